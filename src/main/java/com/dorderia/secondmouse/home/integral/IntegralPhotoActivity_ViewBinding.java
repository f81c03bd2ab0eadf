/*
 * Wires IntegralPhotoActivity's views to its fields and its click handler. The constructor looks
 * up each view by id under the source view and stores it on the activity. Clicks on the right
 * toolbar text and the pay text go to onViewClicked through debouncing listeners, which drop rapid
 * repeat taps. unbind may run only once: it nulls the activity's view fields, removes both
 * listeners, and throws if called again.
 */
package com.dorderia.secondmouse.home.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.current.network.custom.SPWebView;
import com.dorderia.secondmouse.R;

public class IntegralPhotoActivity_ViewBinding implements Unbinder {
  private IntegralPhotoActivity target;

  /**
   * These references let unbind detach the listeners later; the pay view has no field on the
   * activity, so this is its only reference.
   */
  private View toolRightView;
  private View photoPayView;

  @UiThread
  public IntegralPhotoActivity_ViewBinding(IntegralPhotoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralPhotoActivity_ViewBinding(final IntegralPhotoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with this description instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = Utils.castView(view, R.id.tv_tool_right, "field 'tvToolRight'", TextView.class);
    toolRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotoWeb = Utils.findRequiredViewAsType(source, R.id.tv_photo_web, "field 'tvPhotoWeb'", SPWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_pay, "method 'onViewClicked'");
    photoPayView = view;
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
    IntegralPhotoActivity target = this.target;
    // Because target is cleared next, a repeated unbind fails here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolRight = null;
    target.tvPhotoWeb = null;

    toolRightView.setOnClickListener(null);
    toolRightView = null;
    photoPayView.setOnClickListener(null);
    photoPayView = null;
  }
}
