/*
 * Connects WithdrawActivity's annotated fields to views in its layout, and routes clicks on the
 * submit button and the toolbar's right-hand text to onViewClicked. The constructor looks up each
 * view in the source view, casts it and stores it in the activity. unbind reverses this by nulling
 * those fields and removing the listeners. The two View fields keep the clickable views so unbind
 * can still reach them after the activity's fields are cleared.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view2131231437;

  private View view2131231432;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.etWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.et_withdraw_number, "field 'etWithdrawNumber'", EditText.class);
    target.etWithdrawName = Utils.findRequiredViewAsType(source, R.id.et_withdraw_name, "field 'etWithdrawName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_submit, "field 'tvWithdrawSubmit' and method 'onViewClicked'");
    target.tvWithdrawSubmit = Utils.castView(view, R.id.tv_withdraw_submit, "field 'tvWithdrawSubmit'", Button.class);
    view2131231437 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = Utils.castView(view, R.id.tv_tool_right, "field 'tvToolRight'", TextView.class);
    view2131231432 = view;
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
    WithdrawActivity target = this.target;
    // A second unbind fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the check above catches any later call.
    this.target = null;

    target.etWithdrawMoney = null;
    target.etWithdrawNumber = null;
    target.etWithdrawName = null;
    target.tvWithdrawSubmit = null;
    target.tvToolRight = null;

    // The listeners are removed as well, because the anonymous listeners hold a reference to the
    // activity.
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
  }
}
