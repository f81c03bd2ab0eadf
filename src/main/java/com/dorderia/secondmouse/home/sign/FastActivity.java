/*
 * Quick-entry screen that first requests the earn endpoint and loads the three image URLs it
 * returns into its buttons. It then reuses the same presenter login call for the zfb
 * authorization. Url and diffe are set together before each login call, and onSuccess branches on
 * diffe alone. A value of 1 means the image response; any other value means the auth-info
 * response, which is handed to PayZFB.
 */
package com.dorderia.secondmouse.home.sign;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.mine.activity.FriendActivity;
import com.dorderia.secondmouse.pay.PayZFB;

public class FastActivity extends AppActivity<LoginBean> implements LoginView {


    @BindView(R.id.iv_fast_zfb)
    ImageView ivFastZfb;
    @BindView(R.id.iv_fast_share)
    ImageView ivFastShare;
    @BindView(R.id.iv_fast_sign)
    ImageView ivFastSign;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fast;
    }

    @Override
    protected void initView() {

        init("快捷入口");
        Url = "http://api.example/api/earn";
        // A diffe of 1 tells onSuccess that the next response is the one carrying the button
        // images.
        diffe = 1;
        mainPresenter = new MainPresenter(this);
        mainPresenter.login(this);

    }

    @Override
    public void onSuccess(LoginBean bean) {

        // Only diffe 1 loads images; the else branch runs after a zfb tap has set diffe to -2.
        if (diffe == 1) {
            Glide.with(this).load(bean.getAuth()).into(ivFastZfb);
            Glide.with(this).load(bean.getSign()).into(ivFastSign);
            Glide.with(this).load(bean.getShare()).into(ivFastShare);
        } else {
            PayZFB payZFB = new PayZFB(this);//支付宝授权
            payZFB.authZfb(bean.getData().getAuth_info());
        }

    }

    @OnClick({R.id.iv_fast_zfb, R.id.iv_fast_share, R.id.iv_fast_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fast_zfb:

                // The auth request goes out only when the stored "zfb" int equals 100. Any other
                // value, including the default 0 when the key is absent, shows the toast instead.
                if (SharedUtil.Land(this).getInt("zfb", 0) == 100) {
                    diffe = -2;
                    Url = "https://api.example/api/alipay_auth_info";
                    // Clears any entries left in hashMap before the auth call.
                    hashMap.clear();
                    mainPresenter.login(this);
                } else {
                    ToastUtils.showShort("亲,你已认证过了哟!");
                }


                break;
            case R.id.iv_fast_share:
                Helper.getHelp().Jump(this, FriendActivity.class, null);
                break;
            case R.id.iv_fast_sign:
                Helper.getHelp().Jump(this, SignActivity.class, null);
                break;
        }
    }
}
