/*
 * Connects ForgetActivity's two XEditText fields and its code TextView to views in the layout.
 * Clicks on the code and submit views are routed to onViewClicked, and unbind undoes every
 * assignment. Every lookup is required, so it must run after the content view is set.
 */
package com.dorderia.secondmouse.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.xw.repo.XEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * Code view, kept so unbind can detach its listener; the next field holds the submit view for
   * the same reason.
   */
  private View view2131231263;

  private View view2131231264;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The message
    // names the field, for example 'etForgetPhone'.
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", XEditText.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_code, "field 'tvForgetCode' and method 'onViewClicked'");
    target.tvForgetCode = Utils.castView(view, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
    view2131231263 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the UI thread
    // re-enables clicks, so a double tap sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_submit, "method 'onViewClicked'");
    view2131231264 = view;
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
    ForgetActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPhone = null;
    target.etForgetCode = null;
    target.tvForgetCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
  }
}
