/*
 * Links a phone number to the account in two requests: one sends a verification code, then one
 * submits the phone plus that code. Before calling mainPresenter.login, each click writes the
 * request target into the inherited Url field, the step into diffe (0 send, 1 bind) and the form
 * into hashMap. onSuccess branches on that same diffe. A successful bind sets bind to 1 and posts
 * an EventBean for other screens. Leaving the screen any other way makes onDestroy wipe the stored
 * tokens.
 */
package com.dorderia.secondmouse.login;

import android.util.Log;
import android.view.View;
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
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.secondmouse.MainActivity;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends AppActivity implements LoginView {

    @BindView(R.id.et_bind_phone)
    XEditText etBindPhone;
    @BindView(R.id.et_bind_code)
    XEditText etBindCode;
    @BindView(R.id.tv_bind_code)
    TextView tvBindCode;

    /**
     * Countdown on the code button, built with 60000 and 1000 ms arguments. It is started only
     * after a code is sent and is cancelled in onDestroy.
     */
    StartTime startTime;
    /**
     * Stays 0 until the bind request succeeds; onDestroy reads it to decide whether to discard the
     * stored tokens.
     */
    int bind=0;

    @Override
    protected void initView() {
        init("绑定账户");
        startTime=new StartTime(60000L,1000L,tvBindCode,this);
        mainPresenter=new MainPresenter(this);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.tv_bind_code, R.id.bt_bind_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_code:
                // The phone is checked for emptiness before RegexUtils.isMobileExact, so a blank
                // field shows the empty-phone message, not the format one.
                if (StringUtils.isEmpty(etBindPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.login_phone));
                } else if (!RegexUtils.isMobileExact(etBindPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.upPhone));
                } else {
                    Url="https://app.example/api/sendsms";
                    // diffe must be set before login, because getHint and onSuccess read it to
                    // tell the send-code step from the bind step.
                    diffe=0;
                    hashMap.put("phone",etBindPhone.getText().toString());
                    mainPresenter.login(this);
                }
                break;
            case R.id.bt_bind_submit:
                // Submit repeats both phone checks and also needs a non-empty code. The phone is
                // put again in case the field changed after the code was sent.
                if (StringUtils.isEmpty(etBindPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.login_phone));
                } else if (!RegexUtils.isMobileExact(etBindPhone.getText())) {
                    ToastUtils.showShort(getString(R.string.upPhone));
                } else if (StringUtils.isEmpty(etBindCode.getText())) {
                    ToastUtils.showShort(getString(R.string.txt_register_code));
                }else {
                    Url="https://app.example/api/bind_phone";
                    diffe=1;
                    hashMap.put("phone",etBindPhone.getText().toString());
                    hashMap.put("verification_code",etBindCode.getText().toString());
                    mainPresenter.login(this);
                }
                break;
        }
    }

    @Override
    public String getHint() {
        return diffe==0?"正在发送验证码":"正在注册";
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        // diffe 1 means the bind succeeded. Mark it, post upLogin=1 (LoginActivity finishes itself
        // on this), then store the tokens from the response's meta.
        if (diffe == 1) {
            bind=1;

            EventBean bean=new EventBean();
            bean.setUpLogin(1);
            EventBus.getDefault().post(bean);

            SharedUtil.saveString("access_token", loginBean.getMeta().getAccess_token());
            SharedUtil.saveString("token_type", loginBean.getMeta().getToken_type());

            ToastUtils.showShort("绑定成功!");
            // finish only schedules teardown, so the extras checks below still run. type is the
            // int LoginActivity forwards and reads 0 when absent, so only 1 and -1 lead anywhere.
            finish();
            if (getIntent().getExtras()!=null) {
                if (getIntent().getExtras().getInt("type") ==1 ) {
                    // The same bean is posted a second time with mineLogin also set, so that
                    // delivery carries both flags.
                    bean.setMineLogin(1);
                    EventBus.getDefault().post(bean);
                } else if (getIntent().getExtras().getInt("type") ==-1 ){
                    //jump到mainactivity
                    Helper.getHelp().Jump(this, MainActivity.class,null);
                }
            }
        } else {
            // Send-code succeeded: start the countdown and clear hashMap, so the bind request
            // holds only the fields put at submit time.
            startTime.start();
            hashMap.clear();
            ToastUtils.showShort("验证码已发送!");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        startTime.cancel();
        Log.e("second_app", "onDestroy: >>>>>>>>销毁" );
        // Leaving without a successful bind calls SharedUtil.Land and nulls bearer, access_token
        // and addressId. This way tokens stored for an unbound account do not outlive this screen.
        if (bind==0) {
            Log.e("second_app", "onDestroy: >>>>>>>>执行" );
            SharedUtil.Land(this);
            SharedUtil.saveString("bearer", null);
            SharedUtil.saveString("access_token", null);
            SharedUtil.saveString("addressId",null);

        }
    }
}
