/*
 * Sets a new password using a verification code and phone number passed in the intent extras. The
 * string extra "type" chooses between two modes: "1" for resetting, anything else for changing. In
 * the second mode the user is also logged out on success. Clicking submit only validates the two
 * fields. The request itself comes from the overrides getHashMap, getUrl and type.
 */
package com.dorderia.secondmouse.login;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseActivity;
import com.xw.repo.XEditText;

import java.util.HashMap;

public class ResetActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_reset_pwd)
    XEditText etResetPwd;
    @BindView(R.id.et_reset_sure_pwd)
    XEditText etResetSurePwd;

    @Override
    protected void initView() {
        // Assumes the intent carries extras with a string "type". The title depends on whether it
        // equals "1".
        if(getIntent().getExtras().getString("type").equals(1+"")){
            init("重置密码");
        }else{
            init("修改密码");
        }
        mainPresenter=new MainPresenter(this);
    }

    @OnClick(R.id.tv_reset_submit)
    public void onViewClicked() {
        // Same checks and order as registration: required, length 6 to 20, confirmation present,
        // confirmation identical.
        if (StringUtils.isEmpty(etResetPwd.getText())) {
            ToastUtils.showShort(getString(R.string.login_pwd));
            return;
        }
        if (etResetPwd.getText().length() < 6 || etResetPwd.getText().length() > 20) {
            ToastUtils.showShort(getString(R.string.inputPwd));
            return;
        }
        if (StringUtils.isEmpty(etResetSurePwd.getText())) {
            ToastUtils.showShort(getString(R.string.login_pwd_sure));
            return;
        }
        if (!etResetSurePwd.getText().toString().equals(etResetPwd.getText().toString())) {
            ToastUtils.showShort(getString(R.string.login_pwd_sure_up));
            return;
        }
        // Nothing is put into hashMap here. getHashMap fills it when it is called.
        mainPresenter.login(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rest;
    }

    @Override
    public void onSuccess(LoginBean bean) {
        if(getIntent().getExtras().getString("type").equals(1+"")){
            ToastUtils.showShort("重置密码成功！");
        }else{
            ToastUtils.showShort("修改密码成功,请重新登录 ！");
            // Only the change-password mode ends the session.
            logOut();
        }
        finish();
        // Also closes ForgetActivity, so the user returns to whatever was beneath it.
        ActivityManager.getInstance().finishActivity(ForgetActivity.class);
    }

    @Override
    public HashMap<String, String> getHashMap() {
        // Each call overwrites the same four keys, so repeated calls send the latest field text.
        // The code and phone come from the previous screen's extras.
        hashMap.put("verification_code",getIntent().getExtras().getString("code"));
        hashMap.put("password",etResetPwd.getText().toString());
        hashMap.put("name",getIntent().getExtras().getString("phone"));
        hashMap.put("password_confirmation",etResetSurePwd.getText().toString());
        return hashMap;
    }

    @Override
    public String type() {
        return getString(R.string.typePatch);
    }

    @Override
    public String getHint() {
        if(getIntent().getExtras().getString("type").equals(1+"")){
            return "正在重置密码";
        }
        return "正在修改密码";
    }

    @Override
    public String getUrl() {
        return "https://shop.example/api/forgetPassword";
    }
}
