/*
 * Binds RegisterActivity's ten view fields to views found by id under a root view and routes
 * clicks on four of them to onViewClicked. The constructor fills the fields and attaches the
 * listeners. unbind later clears the fields and detaches the listeners, and can run only once per
 * instance.
 */
package com.dorderia.secondmouse.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.xw.repo.XEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private RegisterActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View tvForgetCodeView;
  private View tvForgetSubmitView;
  private View ivAgreeView;
  private View tvAgreeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", XEditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", XEditText.class);
    target.etRegisterSurePwd = Utils.findRequiredViewAsType(source, R.id.et_register_sure_pwd, "field 'etRegisterSurePwd'", XEditText.class);
    target.etRegisterRecommend = Utils.findRequiredViewAsType(source, R.id.et_register_recommend, "field 'etRegisterRecommend'", XEditText.class);
    target.ivForgetCode = Utils.findRequiredViewAsType(source, R.id.iv_forget_code, "field 'ivForgetCode'", ImageView.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", XEditText.class);
    // A clickable view is found once, cast into its field and given a listener, so the field and
    // the listener share one view object.
    view = Utils.findRequiredView(source, R.id.tv_forget_code, "field 'tvForgetCode' and method 'onViewClicked'");
    target.tvForgetCode = Utils.castView(view, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
    tvForgetCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after another one. It
    // passes the clicked view on, so the switch in onViewClicked can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_submit, "field 'tvForgetSubmit' and method 'onViewClicked'");
    target.tvForgetSubmit = Utils.castView(view, R.id.tv_forget_submit, "field 'tvForgetSubmit'", Button.class);
    tvForgetSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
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
    RegisterActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhone = null;
    target.etRegisterPwd = null;
    target.etRegisterSurePwd = null;
    target.etRegisterRecommend = null;
    target.ivForgetCode = null;
    target.etForgetCode = null;
    target.tvForgetCode = null;
    target.tvForgetSubmit = null;
    target.ivAgree = null;
    target.tvAgree = null;

    // Removing the listeners drops the references they hold to the activity through target.
    tvForgetCodeView.setOnClickListener(null);
    tvForgetCodeView = null;
    tvForgetSubmitView.setOnClickListener(null);
    tvForgetSubmitView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
