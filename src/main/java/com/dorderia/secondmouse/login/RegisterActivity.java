/*
 * Runs a three-step sign-up screen: sending an SMS code, creating the account and then logging in
 * with the new credentials. The inherited field diffe records the step (0, 1 or 2). Each click or
 * success sets Url and hashMap for that step before calling mainPresenter.login(this). onSuccess
 * reads diffe to decide what comes next, and getHint reads it to choose the progress text.
 * verificationKey carries the key from the SMS reply into the registration request. On the final
 * success the screen saves the tokens and closes itself and LoginActivity.
 */
package com.dorderia.secondmouse.login;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.custom.StartTime;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseActivity;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements LoginView {
    @BindView(R.id.et_register_phone)
    XEditText etRegisterPhone;
    @BindView(R.id.et_register_pwd)
    XEditText etRegisterPwd;
    @BindView(R.id.et_register_sure_pwd)
    XEditText etRegisterSurePwd;
    @BindView(R.id.et_register_recommend)
    XEditText etRegisterRecommend;
    @BindView(R.id.iv_forget_code)
    ImageView ivForgetCode;
    @BindView(R.id.et_forget_code)
    XEditText etForgetCode;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    @BindView(R.id.tv_forget_submit)
    Button tvForgetSubmit;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Stays null until an SMS request succeeds. If the user submits before that, the registration
     * map carries a null verification_key.
     */
    String verificationKey;
    StartTime startTime;
    /**
     * Starts true, so submit is refused until the agreement image has been tapped an odd number of
     * times.
     */
    boolean notAgreed=true;

    @Override
    protected void initView() {
        init("新用户注册");
        tvAgree.setText(Html.fromHtml(getResources().getString(R.string.login_agree)));
        // Countdown tied to the code button, built with 60*1000 = 60 000 ms total in 1000 ms
        // steps. It is started only after a successful SMS request and cancelled in onDestroy.
        startTime=new StartTime(60*1000, 1000, tvForgetCode,this);
        // Must exist before any click reaches the branches below, since each one ends in
        // mainPresenter.login.
        mainPresenter=new MainPresenter(this);
    }

    @OnClick({R.id.iv_agree, R.id.tv_agree, R.id.tv_forget_code, R.id.tv_forget_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                // When notAgreed is true the image switches to re_check_up and notAgreed becomes false,
                // the state that lets submit through.
                if (notAgreed){
                    ivAgree.setImageResource(R.drawable.re_check_up);
                }else{
                    ivAgree.setImageResource(R.drawable.re_check);
                }
                notAgreed=!notAgreed;
                break;
            case R.id.tv_agree:
                // Opens AboutActivity with the extra "type" set to the string "0", not an int.
                Bundle bundle=new Bundle();
                bundle.putString("type",0+"");
                Helper.getHelp().Jump(this,AboutActivity.class,bundle);
                break;
            case R.id.tv_forget_code:
                // The SMS request is only sent for a non-empty phone number that passes
                // RegexUtils.isMobileExact.
                if (StringUtils.isEmpty(etRegisterPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.login_phone));
                    break;
                }
                if (!RegexUtils.isMobileExact(etRegisterPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.upPhone));
                    break;
                }
                Url="https://shop.example/api/sendsms";
                // Step 0 makes onSuccess start the countdown and keep the returned key.
                diffe=0;
                hashMap.put("phone",etRegisterPhone.getText().toString());
                hashMap.put("sms_type","add_user");
                mainPresenter.login(this);
                break;
            case R.id.tv_forget_submit:
                if (StringUtils.isEmpty(etRegisterPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.login_phone));
                    break;
                }
                if (!RegexUtils.isMobileExact(etRegisterPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.upPhone));
                    break;
                }
                if (StringUtils.isEmpty(etRegisterPwd.getText())) {
                    ToastUtils.showShort(getString(R.string.login_pwd));
                    break;
                }
                // The accepted length range is 6 to 20 inclusive. For example, "abc12" (5) is
                // refused and "abc123" (6) passes.
                if (etRegisterPwd.getText().length() < 6 || etRegisterPwd.getText().length() > 20) {
                    ToastUtils.showShort(getString(R.string.inputPwd));
                    break;
                }
                if (StringUtils.isEmpty(etRegisterSurePwd.getText())) {
                    ToastUtils.showShort(getString(R.string.login_pwd_sure));
                    break;
                }
                // Compares the full strings, so any extra space makes the two passwords differ.
                if (!etRegisterSurePwd.getText().toString().equals(etRegisterPwd.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.login_pwd_sure_up));
                    break;
                }
                if (StringUtils.isEmpty(etForgetCode.getText())) {
                    ToastUtils.showShort(getString(R.string.txt_register_code));
                    break;
                }
                if (notAgreed){
                    ToastUtils.showShort("请同意用户协议");
                    break;
                }
                // Step 1 makes onSuccess chain straight into a login request.
                Url="https://shop.example/api/users";
                diffe=1;
                // The phone number doubles as the account name, and the same value is later sent
                // as username.
                hashMap.put("name",etRegisterPhone.getText().toString());
                hashMap.put("password",etRegisterPwd.getText().toString());
                hashMap.put("inviter",etRegisterRecommend.getText().toString());
                hashMap.put("type",100+"");
                hashMap.put("verification_code",etForgetCode.getText().toString());
                // The key that the SMS answer carried tells the server which code was sent.
                hashMap.put("verification_key",verificationKey);
                mainPresenter.login(this);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }


    @Override
    public String getHint() {
        if (diffe==0){
            return "正在发送验证码";
        }else if (diffe==1){
            return "正在注册";
        }else  {
            return "注册成功,正在登录";
        }
    }

    @Override
    public void onSuccess(LoginBean bean) {
        if (diffe==0){
            startTime.start();
            // Clears the phone and sms_type keys so they do not go out with the registration
            // fields.
            hashMap.clear();
            verificationKey=bean.getKey();
            ToastUtils.showShort("验证码已发送!");
        } else if (diffe==1){
            // Clears the registration fields, then switches to step 2 and sends only username and
            // password, reusing the text still in the edit fields.
            hashMap.clear();
            diffe=2;
            Url="https://shop.example/api/authorizations";
            hashMap.put("username",etRegisterPhone.getText().toString());
            hashMap.put("password",etRegisterPwd.getText().toString());
            mainPresenter.login(this);
        }else {
            // A caller that started this screen with an int extra "type" of 1 is notified through
            // EventBus with mineLogin set to 1.
            if (getIntent().getExtras()!=null&&getIntent().getExtras().getInt("type")==1){
                EventBean bean2=new EventBean();
                bean2.setMineLogin(1);
                EventBus.getDefault().post(bean2);
            }
            finish();
            // Closes the login screen below, so the user lands past both screens once signed in.
            ActivityManager.getInstance().finishActivity(LoginActivity.class);
            // The tokens are read from the step-2 reply.
            SharedUtil.saveString("access_token",bean.getAccess_token());
            SharedUtil.saveString("token_type",bean.getToken_type());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer drives tvForgetCode after the activity is gone.
        startTime.cancel();
    }

}
