/*
 * Binds RealSuccessActivity's two back buttons and two panels to their views, sends clicks on
 * either button to onViewClicked, and reverses all of this in unbind.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class RealSuccessActivity_ViewBinding implements Unbinder {
  private RealSuccessActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields are nulled.
   */
  private View successBackView;
  private View waitBackView;

  @UiThread
  public RealSuccessActivity_ViewBinding(RealSuccessActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealSuccessActivity_ViewBinding(final RealSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the listener, so the error thrown when the id is
    // missing names both uses.
    view = Utils.findRequiredView(source, R.id.tv_success_back, "field 'tvSuccessBack' and method 'onViewClicked'");
    target.tvSuccessBack = Utils.castView(view, R.id.tv_success_back, "field 'tvSuccessBack'", TextView.class);
    successBackView = view;
    // Debounced so that a quick double tap calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_back, "field 'tvWaitBack' and method 'onViewClicked'");
    target.tvWaitBack = Utils.castView(view, R.id.tv_wait_back, "field 'tvWaitBack'", TextView.class);
    waitBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The panels take no clicks, so plain typed lookups are enough.
    target.lyRealSuccess = Utils.findRequiredViewAsType(source, R.id.ly_real_success, "field 'lyRealSuccess'", LinearLayout.class);
    target.lyRealWait = Utils.findRequiredViewAsType(source, R.id.ly_real_wait, "field 'lyRealWait'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealSuccessActivity target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuccessBack = null;
    target.tvWaitBack = null;
    target.lyRealSuccess = null;
    target.lyRealWait = null;

    successBackView.setOnClickListener(null);
    successBackView = null;
    waitBackView.setOnClickListener(null);
    waitBackView = null;
  }
}
