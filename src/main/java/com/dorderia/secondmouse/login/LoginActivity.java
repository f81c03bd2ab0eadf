/*
 * Signs in either with phone and password or through WeChat. The password path posts the
 * credentials directly. The WeChat path starts a Umeng platform-info request, and a later
 * EventBean carrying a nickname sends the social profile to the server. Each request sets the
 * inherited Url, diffe (0 password, 1 WeChat) and hashMap before mainPresenter.login, and
 * onSuccess branches on diffe. A WeChat account without a phone is sent on to BindPhoneActivity,
 * and an EventBean with upLogin 1 closes this screen.
 */
package com.dorderia.secondmouse.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.util.UMAuthListener;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.secondmouse.MainActivity;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginView {


    @BindView(R.id.et_login_phone)
    XEditText etLoginPhone;
    @BindView(R.id.et_login_pwd)
    XEditText etLoginPwd;
    @BindView(R.id.tv_login_submit)
    Button tvLoginSubmit;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login_wx)
    TextView tvLoginWx;


    @Override
    protected void initView() {
        init("登录");
        mainPresenter=new MainPresenter(this);

        SharedUtil.Land(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_login_wx,R.id.tv_login_submit, R.id.tv_login_forget, R.id.tv_login_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_submit:
                if (StringUtils.isEmpty(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.login_phone));
                } else if (!RegexUtils.isMobileExact(etLoginPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.upPhone));
                } else if (StringUtils.isEmpty(etLoginPwd.getText())) {
                    ToastUtils.showShort(getString(R.string.login_pwd));
                }else if (etLoginPwd.getText().length() < 6 || etLoginPwd.getText().length() > 20) {
                    ToastUtils.showShort(getString(R.string.inputPwd));
                } else {
                    Url="https://app.example/api/authorizations";
                    diffe=0;
                    hashMap.put("username",etLoginPhone.getText().toString());
                    hashMap.put("password",etLoginPwd.getText().toString());
                    mainPresenter.login(this);
                }
                break;
            case R.id.tv_login_forget:
                Bundle bundle = new Bundle();
                bundle.putString("name", "忘记密码");
                bundle.putString("type", "1");
                Helper.getHelp().Jump(this, ForgetActivity.class, bundle);
                break;
            case R.id.tv_login_register:
                // This screen is handed to ActivityManager and kept open while registration runs.
                ActivityManager.getInstance().addActivity(this);
                Helper.getHelp().Jump(this, RegisterActivity.class, null);
                break;
            case R.id.tv_login_wx:
                // This only starts the Umeng request. The server login happens in onMoonEvent once
                // an EventBean with a non-blank nickname is received.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener(this));
                break;

        }
    }
    /**
     * Shared by both login paths. finish only schedules teardown, so the extras check still runs.
     * type 1 posts mineLogin, type -1 opens MainActivity, and no extras or any other type simply
     * closes.
     */
    public void loginSuccess() {
        ToastUtils.showShort("登录成功!");
        finish();
        if (getIntent().getExtras()!=null) {
            if (getIntent().getExtras().getInt("type") ==1 ) {
                EventBean bean=new EventBean();
                bean.setMineLogin(1);
                EventBus.getDefault().post(bean);
            } else if (getIntent().getExtras().getInt("type") ==-1 ){
                //jump到mainactivity
                Helper.getHelp().Jump(this, MainActivity.class,null);
            }
        }
    }
    @Override
    public void onSuccess(LoginBean loginBean) {
        // Password login reads the tokens from the top level of LoginBean, while WeChat login
        // reads them from getMeta(). The saves still run after loginSuccess, because finish does
        // not leave the method.
        if (diffe == 0) {//账号登录
            loginSuccess();
            SharedUtil.saveString("access_token", loginBean.getAccess_token());
            SharedUtil.saveString("token_type", loginBean.getToken_type());
        } else if (diffe == 1) {//wx登录
            // isSpace counts null, empty and whitespace-only phones alike as not bound.
            if (!StringUtils.isSpace(loginBean.getPhone())) {//已经绑定手机号直接就登录成功
                loginSuccess();
                SharedUtil.saveString("access_token", loginBean.getMeta().getAccess_token());
                SharedUtil.saveString("token_type", loginBean.getMeta().getToken_type());

            } else {//没有绑定手机号，保存token并跳转到绑定手机页
                // Unbound account: the tokens are saved anyway, and BindPhoneActivity wipes them
                // if it closes without a successful bind. The int type is forwarded only when this
                // screen had extras.
                ActivityManager.getInstance().addActivity(this);

                ToastUtils.showShort("请绑定手机号码");
                SharedUtil.saveString("access_token", loginBean.getMeta().getAccess_token());
                SharedUtil.saveString("token_type", loginBean.getMeta().getToken_type());

                Bundle bundle=new Bundle();
                bundle.putString("phone",loginBean.getPhone());
                if (getIntent().getExtras()!=null) {
                    bundle.putInt("type",getIntent().getExtras().getInt("type"));
                }
                Helper.getHelp().Jump(this,BindPhoneActivity.class,bundle);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's auth flow returns through activity results, so they are forwarded here for the
        // WeChat request to complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean bean) {
        // A non-blank nickname starts WeChat login. The map is cleared first, so no username or
        // password keys are sent with the profile.
        if (!StringUtils.isSpace(bean.getNickname())) {
            Url = "https://app.example/api/socials/weixin/authorizations";
            hashMap.clear();
            diffe = 1;
            hashMap.put("nickname", bean.getNickname());
            hashMap.put("openid", bean.getOpenid());
            hashMap.put("unionid", bean.getUnionid());
            hashMap.put("avatar", bean.getAvatar());
            mainPresenter.login(this);
        }
        // BindPhoneActivity posts upLogin 1 after a successful bind. Both checks are independent,
        // so one event can trigger a login and also close the screen.
        if (bean.getUpLogin()==1) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once until onDestroy, so BindPhoneActivity's upLogin arrives while it is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getHint() {
        return "正在登录...";
    }
}
