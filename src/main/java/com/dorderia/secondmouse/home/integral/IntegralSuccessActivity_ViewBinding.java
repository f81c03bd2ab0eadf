/*
 * Binds IntegralSuccessActivity's score text to its field. Clicks from the dh and order buttons go
 * to onViewClicked through debouncing listeners, which drop rapid repeat taps. unbind nulls the
 * score field, detaches both listeners and clears target, so it may run only once.
 */
package com.dorderia.secondmouse.home.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class IntegralSuccessActivity_ViewBinding implements Unbinder {
  private IntegralSuccessActivity target;

  /**
   * Neither button has a field on the activity, so these references are the only way unbind can
   * reach them to clear their listeners.
   */
  private View dhView;
  private View orderView;

  @UiThread
  public IntegralSuccessActivity_ViewBinding(IntegralSuccessActivity target) {
    // Looks up views under the window decor view, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralSuccessActivity_ViewBinding(final IntegralSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvSuccessScore = Utils.findRequiredViewAsType(source, R.id.tv_success_score, "field 'tvSuccessScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_success_dh, "method 'onViewClicked'");
    dhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success_order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralSuccessActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuccessScore = null;

    dhView.setOnClickListener(null);
    dhView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
