/*
 * Invite-a-friend screen. On open it asks the presenter for the user's invite data and shows the
 * returned image, and its toolbar button shares that image. After a share succeeds, it switches
 * the shared request state (Url, diffe, hashMap) to a share report, sends it with login, and
 * confirms with a toast when the reply arrives.
 */
package com.dorderia.secondmouse.mine.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ShareActivity;

import java.util.List;

public class FriendActivity extends ShareActivity implements MineView {
    @BindView(R.id.iv_friend)
    ImageView ivFriend;
    @BindView(R.id.tv_tool_right)
    TextView tvToolRight;
    String imageUrl;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initView() {
        init("推荐给好友");
        Url = "http://api.example/api/user/invite";
        mainPresenter = new MainPresenter(this);
        mainPresenter.MineApi(this);
        Drawable drawable = getResources().getDrawable(R.drawable.product_data_share_img);
        tvToolRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onSuccess(MineBean bean) {
        // Kept for the share button, and it stays null until this callback has run.
        imageUrl=bean.getImage();
        Glide.with(this).load(bean.getImage()).into(ivFriend);
    }

    @Override
    public boolean Loading() {
        // Only onShareSuccess sets diffe to 10, so this returns false for the share report and
        // true for every other request.
        if (diffe != 10) {
            return true;
        }
        return false;
    }

    @Override
    public void onSuccessList(List<MineBean> body) {

    }

    @OnClick(R.id.tv_tool_right)
    public void onViewClicked() {
      Helper.getHelp().share(this,imageUrl,this);
    }

    @Override
    public void onShareSuccess(String type) {
        Url="http://api.example/api/user/share/success";
        diffe=10;
        // Cleared so that only the share type goes with this request.
        hashMap.clear();
        hashMap.put("type",type);
        mainPresenter.login(this);
    }

    @Override
    public void onSuccess(LoginBean bean) {
        ToastUtils.showShort("分享成功");
    }
}
