/*
 * Screen where the user enters a referrer's phone number and submits it. initView sets the title,
 * the inherited request Url and the presenter. The submit click checks the number, puts it into
 * the inherited hashMap and calls the presenter's login with this view. On success the screen
 * shows a toast and closes.
 */
package com.dorderia.secondmouse.mine.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.xw.repo.XEditText;

public class RecommendUpActivity extends AppActivity<LoginBean> implements LoginView {

    @BindView(R.id.et_login_phone)
    XEditText etLoginPhone;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend_up;
    }

    @Override
    protected void initView() {
        init("添加推荐人");
        // Url and hashMap are inherited request state, so they must be set before the presenter
        // call in onViewClicked.
        Url = "http://api.example/api/inviter/update";
        mainPresenter = new MainPresenter(this);
    }

    @OnClick(R.id.tv_reset_submit)
    public void onViewClicked() {
        // isSpace is true for null, empty or whitespace-only text, so "   " is rejected here and
        // never sent.
        if (StringUtils.isSpace(etLoginPhone.getText().toString())) {
            ToastUtils.showShort("推荐人号码不能为空!");
            return;
        }
        hashMap.put("phone", etLoginPhone.getText().toString());
        mainPresenter.login(this);
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        ToastUtils.showShort("添加成功");
        // Closing the screen is the only success handling; no result is passed back to the caller.
        finish();
    }
}
