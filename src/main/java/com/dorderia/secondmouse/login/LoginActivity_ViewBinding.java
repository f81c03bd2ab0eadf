/*
 * Connects LoginActivity's phone and password XEditTexts, submit Button and three TextViews to
 * views in the layout. Clicks on submit, forget, register and WeChat all go to the single
 * onViewClicked, which switches on the view id. unbind detaches all four listeners and nulls every
 * field. Every lookup is required, so the binding must be built after the content view is set.
 */
package com.dorderia.secondmouse.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.xw.repo.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clickable view, each kept only so unbind can remove its listener. This one holds
   * submit, then forget, register and WeChat follow.
   */
  private View view2131231348;

  private View view2131231346;

  private View view2131231347;

  private View view2131231349;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an XEditText. The
    // message names the field, for example 'etLoginPwd'.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", XEditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_submit, "field 'tvLoginSubmit' and method 'onViewClicked'");
    // castView checks the found view against the declared type, Button here and TextView for the
    // other three.
    target.tvLoginSubmit = Utils.castView(view, R.id.tv_login_submit, "field 'tvLoginSubmit'", Button.class);
    view2131231348 = view;
    // DebouncingOnClickListener drops a repeat click arriving before the UI thread re-enables
    // clicks. A double tap on submit therefore sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
    target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    view2131231346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "field 'tvLoginWx' and method 'onViewClicked'");
    target.tvLoginWx = Utils.castView(view, R.id.tv_login_wx, "field 'tvLoginWx'", TextView.class);
    view2131231349 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six view fields are nulled so the activity no longer holds the layout's views.
    target.etLoginPhone = null;
    target.etLoginPwd = null;
    target.tvLoginSubmit = null;
    target.tvLoginForget = null;
    target.tvLoginRegister = null;
    target.tvLoginWx = null;

    // Each listener is removed before its reference is dropped, so none of the four views can call
    // back into the activity after unbind.
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131231346.setOnClickListener(null);
    view2131231346 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
  }
}
