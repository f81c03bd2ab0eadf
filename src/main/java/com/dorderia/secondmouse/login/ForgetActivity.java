/*
 * First step of a password reset. It sends an SMS code to the entered phone, then passes the
 * phone, the code and the caller's type extra on to ResetActivity. Unlike the other login screens,
 * it overrides getUrl, getHashMap and getHint instead of writing Url and diffe before the call,
 * and it has a single request. codeSent keeps submit blocked until a send succeeds.
 */
package com.dorderia.secondmouse.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.custom.StartTime;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseActivity;
import com.xw.repo.XEditText;

import java.util.HashMap;

public class ForgetActivity extends BaseActivity implements LoginView {


    @BindView(R.id.et_forget_phone)
    XEditText etForgetPhone;
    @BindView(R.id.et_forget_code)
    XEditText etForgetCode;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;


    StartTime startTime;
    /**
     * Becomes 1 on the first successful send and is never reset, so later submits skip the
     * get-a-code-first message.
     */
    int codeSent=0;
    /**
     * Assigned inside getHashMap when the request map is built. It keeps the number the code went
     * to even if the field is edited afterwards.
     */
    String phone;
    @Override
    protected void initView() {
        // The title comes from the "name" extra. LoginActivity supplies it together with type "1".
        init(getIntent().getExtras().getString("name"));
        startTime=new StartTime(60000L,1000L,tvForgetCode,this);
        mainPresenter=new MainPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget;
    }

    @OnClick({R.id.tv_forget_code, R.id.tv_forget_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_code://发送验证码，成功之后才让点击开始下一步
                if (StringUtils.isEmpty(etForgetPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.login_phone));
                } else if (!RegexUtils.isMobileExact(etForgetPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.upPhone));
                } else {
                    mainPresenter.login(this);
                }
                break;
            case R.id.tv_forget_submit://跳转到重置页面，携带参数过去
                // Submit needs a prior successful send and a non-empty code. The code is not
                // verified here; it travels to ResetActivity with the phone and type.
                if (codeSent == 0) {
                    ToastUtils.showShort(getString(R.string.txt_register_code_get));
                } else if (StringUtils.isEmpty(etForgetCode.getText())) {
                    ToastUtils.showShort(getString(R.string.txt_register_code));
                } else {
                    Bundle bundle=new Bundle();
                    bundle.putString("phone",phone);
                    bundle.putString("code",etForgetCode.getText().toString());
                    bundle.putString("type",getIntent().getExtras().getString("type"));
                    Helper.getHelp().Jump(this,ResetActivity.class,bundle);
                    // This activity is not finished. It is handed to ActivityManager after
                    // ResetActivity is started.
                    ActivityManager.getInstance().addActivity(this);
                }
                break;
            default:
        }
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        // The countdown and codeSent change only on success, so a failed send leaves the button
        // clickable and submit blocked.
        startTime.start();
        codeSent=1;
    }

    @Override
    public void onError(String errorBody) {
        super.onError(errorBody);
        // After the base handling, any error body that contains "404" anywhere also shows a
        // sending-too-often toast.
        if (errorBody.indexOf("404")!=-1) {
            ToastUtils.showShort("短信发送太频繁");
        }
    }

    @Override
    public HashMap<String,String> getHashMap() {
        // The assignment inside put captures the phone that is sent, which submit later forwards.
        hashMap.put("phone",phone=etForgetPhone.getText().toString());
        return hashMap;
    }

    @Override
    public String getUrl() {
        return "https://app.example/api/sendsms";
    }

    @Override
    public String getHint() {
        return "正在发送验证码";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        startTime.cancel();
    }
}
