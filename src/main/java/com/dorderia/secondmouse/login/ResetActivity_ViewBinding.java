/*
 * Binds ResetActivity's two password fields by id and sends submit clicks to its no-argument
 * onViewClicked. unbind clears both fields and the listener, and can run only once.
 */
package com.dorderia.secondmouse.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.xw.repo.XEditText;

public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  private View tvResetSubmitView;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    this.target = target;

    View view;
    target.etResetPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'etResetPwd'", XEditText.class);
    target.etResetSurePwd = Utils.findRequiredViewAsType(source, R.id.et_reset_sure_pwd, "field 'etResetSurePwd'", XEditText.class);
    // The submit button has no field. It is kept only to receive a listener and to have that
    // listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_reset_submit, "method 'onViewClicked'");
    tvResetSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetActivity target = this.target;
    // Throws on a repeated call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etResetPwd = null;
    target.etResetSurePwd = null;

    tvResetSubmitView.setOnClickListener(null);
    tvResetSubmitView = null;
  }
}
