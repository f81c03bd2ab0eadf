/*
 * Profile screen: a fixed list of rows (account, nickname, gender, password, about, cache size,
 * version) filled from stored values, plus an avatar and a logout button. Row clicks open other
 * screens, a gender dialog, a cache-clear dialog or an upgrade check. Changing the avatar takes
 * two requests: after the picker returns, an image upload with diffe 1, then in onImgSuccess a
 * user update with diffe 2 carrying the new image id. Nickname changes arrive through EventBus,
 * and cache clearing runs on a worker thread that reports back through handler.
 */
package com.dorderia.secondmouse.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.ImgBean;
import com.dorderia.current.network.bean.MainBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.MainView;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.bean.HomeBean;
import com.dorderia.secondmouse.login.AboutActivity;
import com.dorderia.secondmouse.login.ForgetActivity;
import com.dorderia.secondmouse.mine.user.UpdateInfoActivity;
import com.dorderia.secondmouse.util.Constants;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.bugly.beta.Beta;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserActivity extends AppActivity<HomeBean> implements MainView, MineView {

    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;

    @BindView(R.id.recycler_user)
    RecyclerView recyclerUser;
    @BindView(R.id.tv_user_logout)
    TextView tvUserLogout;
    /**
     * Holds the picked images; getFile uploads the compressed path of the first one, so it must
     * not be empty when an upload starts.
     */
    List<LocalMedia> selectList;
    QMUIDialog qmuiDialog;
    /**
     * checkedIndex indexes items and is saved as "sex", so 0 shows 男 and 1 shows 女.
     */
    String[] items = new String[]{"男", "女"};
    int checkedIndex = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initView() {
        init("个人资料");
        SharedUtil.Land(this);
        arrayList = new ArrayList<>();
        selectList = new ArrayList<>();
        mainPresenter = new MainPresenter(this);
        // Rows are built from two parallel constant arrays; userListImg must be at least as long
        // as userListName, and later code reads rows 0 to 6, so there must be at least seven.
        for (int i = 0; i < Constants.userListName.length; i++) {
            HomeBean homeBean = new HomeBean();
            homeBean.setName(Constants.userListName[i]);
            homeBean.setIcon(Constants.userListImg[i]);
            arrayList.add(homeBean);
        }
        // The avatar loads only when a non-blank path is stored; otherwise the layout's default
        // image stays.
        if (!StringUtils.isSpace(SharedUtil.getString("avatar", null))) {
            Helper.getHelp().headGlide(this, SharedUtil.getString("avatar", null), ivUserHead);
        }
        arrayList.get(0).setContent(SharedUtil.getString("userPhone", null));
        arrayList.get(1).setContent(SharedUtil.getString("nickname", null));
        // The stored value must be 0 or 1, because it indexes the two-entry items array.
        checkedIndex = SharedUtil.getInt("sex", 0);
        arrayList.get(2).setContent(items[checkedIndex]);
        arrayList.get(6).setContent("v" + AppUtils.getAppVersionName());
        // If the size can't be read, the exception is printed and row 5 keeps no content.
        try {
            arrayList.get(5).setContent(Helper.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        recyclerUser.setFocusable(false);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerUser, this, false, R.layout.ry_mine, 1, 1);
    }

    @Override
    public void bind(HomeBean o, ViewHolder holder, int position, int subscript) {
        super.bind(o, holder, position, subscript);
        holder.setText(R.id.tv_item_mine_name, o.getName());
        holder.setImageResource(R.id.iv_item_mine_img, o.getIcon());
        holder.setText(R.id.tv_item_mine_info, o.getContent());
    }

    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(v, holder, position, layoutPosition);
        Bundle bundle = new Bundle();
        // The position is the row index, so the cases follow the order of Constants.userListName.
        switch (position) {
            case 0:
                ToastUtils.showShort("用户账号暂不支持修改!");
                break;
            case 1:
                bundle.putString("name", "修改昵称");
                Helper.getHelp().Jump(this, UpdateInfoActivity.class, bundle);
                break;
            case 2:
                showSingleChoiceDialog();
                break;
            case 3:
                bundle.putString("name", "修改密码");
                bundle.putString("type", "2");
                Helper.getHelp().Jump(this, ForgetActivity.class, bundle);
                break;
            case 4:
                bundle.putString("type", "1");
                Helper.getHelp().Jump(this, AboutActivity.class, bundle);
                break;
            case 5:
                // "0KB" is the text handler writes after a successful clear, so a cleared cache
                // skips the dialog.
                if (arrayList.get(5).getContent().equals("0KB")) {
                    ToastUtils.showShort("暂无更多缓存!");
                } else {
                    // The dialog is built once and reused on later clicks.
                    if (qmuiDialog == null) {
                        qmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                                .setTitle("提示")
                                .setMessage("是否清除缓存？")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        qmuiDialog.dismiss();
                                        // The loading indicator shown here is dismissed by handler
                                        // when the worker thread reports back.
                                        loadShow("正在清除中");
                                        clearAppCache();
                                    }
                                })
                                .create(R.style.QMUI_Dialog);
                    }
                    qmuiDialog.show();
                }
                break;
            case 6:
                Beta.checkUpgrade(true, false);
                break;
        }
    }

    @OnClick({R.id.iv_user_head, R.id.tv_user_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_head:
                // The picked images come back in onActivityResult, which starts the upload.
                Helper.getHelp().ImageSwitcher(this, selectList);
                break;
            case R.id.tv_user_logout:
                logOut();
                break;
        }
    }

    /**
     * Shows the logout toast and runs logOut.
     */
    @Override
    public void onSuccess(MainBean mainBean) {
        ToastUtils.showShort("退出登录成功!");
        logOut();
    }

    /**
     * Second avatar step: the path is stored and shown at once, then diffe 2 makes type() return
     * the patch string and the user is updated with the uploaded image's id.
     */
    @Override
    public void onImgSuccess(ImgBean imgBean) {
        super.onImgSuccess(imgBean);
        SharedUtil.saveString("avatar", imgBean.getPath());
        Helper.getHelp().headGlide(this, imgBean.getPath(), ivUserHead);
        diffe = 2;
        Url = "https://api.example/api/user";
        // The map is cleared so the upload's "type" entry isn't sent with the user update.
        hashMap.clear();
        hashMap.put("avatar_image_id", imgBean.getId() + "");
        mainPresenter.MineApi(this);
    }

    @Override
    public String getUrl() {
        return Url;
    }

    @Override
    public String getFile() {
        return selectList.get(0).getCompressPath();
    }

    /**
     * diffe picks the request method: 1 gives typePost for the image upload, 2 gives typePatch for
     * the user update, and any other value gives typeDelete.
     */
    @Override
    public String type() {
        if (diffe == 1) {
            return getString(R.string.typePost);
        } else if (diffe == 2) {
            return getString(R.string.typePatch);
        } else {
            return getString(R.string.typeDelete);
        }
    }

    private void showSingleChoiceDialog() {
        new QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is saved and only row 2 is redrawn.
                        checkedIndex = which;
                        arrayList.get(2).setContent(items[checkedIndex]);
                        SharedUtil.saveInt("sex", checkedIndex);
                        commonAdapter.notifyItemChanged(2);
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First avatar step: only a successful pick with the picture request code starts the
        // upload, with diffe 1 and type "avatar".
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            diffe = 1;
            Url = "https://api.example/api/images";
            hashMap.clear();
            hashMap.put("type", "avatar");
            mainPresenter.ImageApi(this);
        }
    }

    @Override
    public boolean Loading() {
        return false;
    }

    /**
     * Runs on the main thread, so the adapter can be touched directly; a blank name leaves row 1
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean eventBean) {
        if (!StringUtils.isSpace(eventBean.getName())) {
            arrayList.get(1).setContent(eventBean.getName());
            commonAdapter.notifyItemChanged(1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once until onDestroy, so UpdateInfoActivity's name arrives while it is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so events stop once the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(MineBean result) {
        ToastUtils.showShort("修改成功！");
    }

    @Override
    public void onSuccessList(List<MineBean> mainBeanList) {

    }

    private void loadUpgradeInfo() {
        if (Beta.getUpgradeInfo() == null) {
            ToastUtils.showShort("暂无升级信息");
        } else {
            Beta.getUpgradeInfo();
        }
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates it, here the
     * activity's, so this code runs on that thread even though the worker sends the message; what
     * 0 means cleared and 1 means failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loaDismiss();
            switch (msg.what) {
                case 0:
                    try {
                        arrayList.get(5).setContent("0KB");
                        commonAdapter.notifyItemChanged(5);
                        ToastUtils.showShort("清除成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    ToastUtils.showShort("清除失败");
                    break;
            }
        }
    };

    /**
     * 清除缓存
     */
    public void clearAppCache() {
        // The worker waits one second, clears the cache and sends 0, or sends 1 if the wait or the
        // clear throws; the result always reaches handler, which hides the loading indicator.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    Thread.sleep(1000);
                    Helper.clearAllCache(UserActivity.this);
                    msg.what = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = 1;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

}
