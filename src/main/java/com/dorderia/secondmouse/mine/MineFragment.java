/*
 * Shows the user's profile page: a list of account entries, order counts, balances, and a title
 * bar that fades in on scroll. initView builds the list rows and subscribes to EventBus. lazyLoad
 * wires the scroll fade once and calls getUer, which asks mainPresenter for the user record;
 * onSuccess(MineBean) renders that record and caches parts of it in SharedUtil. The inherited
 * field diff marks which request is in flight and is read by type(), onResume and both onSuccess
 * callbacks: 1 for the user fetch, -2 for fetching auth info, and -1 while an auth code is being
 * uploaded. An auth code arriving by EventBus goes to upZFB, and a successful upload triggers
 * another getUer.
 */
package com.dorderia.secondmouse.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.custom.CustomScrollView;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.net.OkGoManager;
import com.dorderia.current.network.net.StartCallback;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseLazyFragment;
import com.dorderia.secondmouse.bean.HomeBean;
import com.dorderia.secondmouse.login.LoginActivity;
import com.dorderia.secondmouse.mine.activity.AssetsActivity;
import com.dorderia.secondmouse.mine.activity.FriendActivity;
import com.dorderia.secondmouse.mine.activity.RealNameActivity;
import com.dorderia.secondmouse.mine.activity.RecommendActivity;
import com.dorderia.secondmouse.mine.activity.RecommendUpActivity;
import com.dorderia.secondmouse.mine.activity.UserActivity;
import com.dorderia.secondmouse.mine.activity.WithdrawActivity;
import com.dorderia.secondmouse.order.OrderStateActivity;
import com.dorderia.secondmouse.order.address.AddressListActivity;
import com.dorderia.secondmouse.pay.PayZFB;
import com.dorderia.secondmouse.util.Constants;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both MineView and LoginView, so presenter replies arrive either as a user record
 * (onSuccess(MineBean)) or as auth info (onSuccess(LoginBean)). HomeBean is the row type of the
 * list adapter.
 */
public class MineFragment extends BaseLazyFragment<HomeBean> implements MineView, LoginView {

    @BindView(R.id.tv_mine_lv)
    TextView tvMineLv;
    @BindView(R.id.recycler_mine)
    RecyclerView recyclerMine;
    @BindView(R.id.tv_mine_top)
    TextView tvMineTop;
    @BindView(R.id.ly_mine_top)
    LinearLayout lyMineTop;
    @BindView(R.id.view_scroll)
    CustomScrollView viewScroll;

    int textHeight = 0;//根据滑动改变title的文字以及透明度

    @BindView(R.id.iv_mine_head)
    CircleImageView ivMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_received)
    TextView tvMineReceived;
    @BindView(R.id.tv_mine_paid)
    TextView tvMinePaid;
    @BindView(R.id.tv_mine_upay)
    TextView tvMineUpay;
    @BindView(R.id.tv_mine_accepted)
    TextView tvMineAccepted;
    @BindView(R.id.tv_mine_gold)
    TextView tvMineGold;
    @BindView(R.id.tv_mine_yin)
    TextView tvMineYin;
    @BindView(R.id.tv_mine_dai)
    TextView tvMineDai;
    @BindView(R.id.tv_mine_xy)
    TextView tvMineXy;

    /**
     * Holds the info TextView of whichever row was bound most recently; each bind call overwrites
     * it.
     */
    TextView tv_item_mine_info;
    int reLoad = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Setting isPrepared lets the next lazyLoad pass its guard once. The register here is
        // balanced by the unregister in onDestroy.
        isPrepared = true;
        EventBus.getDefault().register(this);

        arrayList = new ArrayList<HomeBean>();
        // Builds one row per entry of Constants.mineListName and takes the icon at the same index
        // from mineListImg, so the two arrays are expected to be the same length. Row positions
        // here are the positions switched on in onBindItemClick and indexed in onSuccess (0 and
        // 4).
        for (int i = 0; i < Constants.mineListName.length; i++) {
            HomeBean bean = new HomeBean();
            bean.setName(Constants.mineListName[i]);
            bean.setIcon(Constants.mineListImg[i]);
            arrayList.add(bean);
        }
        bundle = new Bundle();

        ryItem = new RyItem<>();
        // setBinding(this) hands this fragment to ryItem, whose bind and onBindItemClick overrides
        // fill and handle the rows.
        ryItem.setBinding(this);
        recyclerMine.setFocusable(false);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerMine,
                getActivity(), false, R.layout.ry_mine, 1, 1);
    }

    @Override
    public void bind(HomeBean item, ViewHolder holder, int position, int subscript) {
        super.bind(item, holder, position, subscript);
        tv_item_mine_info = holder.getView(R.id.tv_item_mine_info);

        holder.setText(R.id.tv_item_mine_name, item.getName());
        holder.setImageResource(R.id.iv_item_mine_img, item.getIcon());
        tv_item_mine_info.setText(item.getState());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);
        // Row 0 opens the recommender form only while its state still equals the placeholder set
        // when the user has no inviter. Rows 3 and 4 branch on is_auth, which stays -1 until the
        // first user fetch succeeds, so until then row 3 goes to withdrawal and row 4 shows the
        // already-verified toast.
        switch (position) {
            case 0:
                if (arrayList.get(0).getState().equals("暂无推荐人")) {
                    Helper.getHelp().Jump(getActivity(), RecommendUpActivity.class,
                            null);
                } else {
                    ToastUtils.showShort("亲,你已填写过推荐人了哟!");
                }
                break;
            case 1:
                Helper.getHelp().Jump(getActivity(), FriendActivity.class, null);
                break;
            case 2:
                // Writes into the current shared bundle, so any extras that onViewClicked put
                // there ride along to the address list.
                bundle.putInt("typeJoin", 0);
                Helper.getHelp().Jump(getActivity(), AddressListActivity.class, bundle);
                break;
            case 3:
                if (is_auth == 100) {
                    ToastUtils.showShort("请先进行实名认证!");
                    Helper.getHelp().Jump(getActivity(), RealNameActivity.class, null);
                } else {
                    Helper.getHelp().Jump(getActivity(), WithdrawActivity.class, null);
                }
                break;
            case 4:
                if (is_auth == 100) {
                    // diff -2 makes type() return POST. It also tells onSuccess(LoginBean) to
                    // start the authorization with the returned auth info, rather than treat the
                    // reply as a finished verification.
                    diff = -2;
                    Url = "https://dev.mallhost.example/api/alipay_auth_info";
                    // Clearing hashMap means the request carries no parameters left over from an
                    // earlier call.
                    hashMap.clear();
                    mainPresenter.login(this);


                } else {
                    ToastUtils.showShort("亲,你已认证过了哟!");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity()).statusBarDarkFont(false, 0.1f).init();
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the view is both prepared and visible. Clearing isPrepared means the
        // scroll listener is installed once per initView; later refreshes come from onResume.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;

        // Posting defers the height read until after layout, when getHeight no longer returns 0.
        // textHeight is the scroll distance over which the bar fades in.
        lyMineTop.post(new Runnable() {
            @Override
            public void run() {
                textHeight = lyMineTop.getHeight();
                viewScroll.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                        if (y <= 0) {
                            //设置标题栏背景透明
                            lyMineTop.setAlpha(0);
                            // 改变标题栏文字颜色
                            tvMineTop.setTextColor(Color.argb(0, 255, 255, 255));
                        } else if (y > 0 && y <= textHeight) {
                            //在判断范围中设置标题栏背景颜色渐变
                            float scale = (float) y / textHeight;
                            // For example, y = 50 with textHeight = 200 gives scale 0.25 and alpha
                            // 63.75, which the int cast truncates to 63.
                            float alpha = (255 * scale);
                            // 改变标题栏背景透明度
                            lyMineTop.setAlpha(scale);
                            // 标题栏文字颜色渐变
                            tvMineTop.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {
                            //设置标题栏背景为不透明
                            lyMineTop.setAlpha(1);
                            // 文字不透明
                            tvMineTop.setTextColor(Color.argb(255, 255, 255, 255));
                        }
                    }
                });
            }
        });
        getUer();//加载我的界面
    }

    /**
     * Shared by both click handlers. onViewClicked replaces it on every click, so extras from one
     * target do not carry into the next.
     */
    Bundle bundle;

    @OnClick({R.id.ly_mine_personal, R.id.ry_mine_gold, R.id.ry_mine_integral,
            R.id.ry_mine_coupon, R.id.ry_mine_credit, R.id.ry_mine_order_all, R.id.ly_mine_tui_user, R.id.ly_mine_tui_partner,
            R.id.ly_mine_tui_store, R.id.ly_mine_tui_monopoly, R.id.ly_mine_tui_mill, R.id.tv_user_logout})
    public void onViewClicked(View view) {
        bundle = new Bundle();
        switch (view.getId()) {
            // Clears the stored bearer, access token and address id, posts an EventBean with
            // outLogin set for other subscribers, then opens the login screen. onSuccess(MineBean)
            // runs the same steps when the phone is blank.
            case R.id.tv_user_logout://退出登陆
                SharedUtil.Land(getActivity());
                SharedUtil.saveString("bearer", null);
                SharedUtil.saveString("access_token", null);
                SharedUtil.saveString("addressId", null);

                EventBean bean1 = new EventBean();
                bean1.setOutLogin(true);
                EventBus.getDefault().post(bean1);

                Helper.getHelp().Jump(getActivity(), LoginActivity.class, null);
                break;
            // The index extra picks the AssetsActivity tab: gold 0, integral 1, credit 2, coupon
            // 3. Note that coupon uses 3 and credit uses 2.
            case R.id.ry_mine_gold://金币
                bundle.putInt("index", 0);
                Helper.getHelp().Jump(getActivity(), AssetsActivity.class, bundle);
                break;
            case R.id.ry_mine_integral://积分
                bundle.putInt("index", 1);
                Helper.getHelp().Jump(getActivity(), AssetsActivity.class, bundle);
                break;
            case R.id.ry_mine_coupon://代金卷
                bundle.putInt("index", 3);
                Helper.getHelp().Jump(getActivity(), AssetsActivity.class, bundle);
                break;
            case R.id.ry_mine_credit://信用分
                bundle.putInt("index", 2);
                Helper.getHelp().Jump(getActivity(), AssetsActivity.class, bundle);
                break;
            case R.id.ry_mine_order_all://全部订单
                Helper.getHelp().Jump(getActivity(), OrderStateActivity.class, null);
                break;
            case R.id.ly_mine_personal://个人信息

                Helper.getHelp().Jump(getActivity(), UserActivity.class, null);
                break;
            // The five recommend entries all open RecommendActivity, with index 0 to 4 in the
            // order user, partner, store, monopoly, mill.
            case R.id.ly_mine_tui_user:
                bundle.putInt("index", 0);
                Helper.getHelp().Jump(getActivity(), RecommendActivity.class, bundle);
                break;
            case R.id.ly_mine_tui_partner:
                bundle.putInt("index", 1);
                Helper.getHelp().Jump(getActivity(), RecommendActivity.class, bundle);
                break;
            case R.id.ly_mine_tui_store:
                bundle.putInt("index", 2);
                Helper.getHelp().Jump(getActivity(), RecommendActivity.class, bundle);
                break;
            case R.id.ly_mine_tui_monopoly:
                bundle.putInt("index", 3);
                Helper.getHelp().Jump(getActivity(), RecommendActivity.class, bundle);
                break;
            case R.id.ly_mine_tui_mill:
                bundle.putInt("index", 4);
                Helper.getHelp().Jump(getActivity(), RecommendActivity.class, bundle);
                break;
        }
    }


    @Override
    public String type() {
       // A negative diff, as set for the auth-info request, selects POST; the user fetch (diff 1)
       // selects GET. Both verbs come from string resources.
       if (diff<0){
           return getString(R.string.typePost);
       }else {
           return getString(R.string.typeGet);
       }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipping here stops a resume from calling getUer, which would reset diff to 1 while the
        // upload is still pending.
        if (diff==-1){//diff为-1时不重新加载
            return;
        }
        getUer();//加载我的界面
    }

    /**
     * Sets diff to 1 so that type() chooses GET and the reply is handled as user data; the cleared
     * hashMap means the request sends no parameters. Because diff is overwritten, calling this
     * while an auth request is pending changes how that reply is handled.
     */
    public void getUer() {
        Url = "https://dev.mallhost.example/api/user";
        diff = 1;
        hashMap.clear();
        mainPresenter.MineApi(this);
    }

    /**
     * Auth flag from the last user fetch; it stays -1 until one succeeds.
     */
    int is_auth = -1;

    @Override
    public void onSuccess(MineBean bean) {
        // Drops a user reply that lands while an auth-code upload is pending.
        if (diff==-1){
            return;
        }
        // isSpace treats null, empty and whitespace-only strings alike as blank.
        if (StringUtils.isSpace(bean.getPhone())){//登陆失效时跳转登陆页面
            SharedUtil.Land(getActivity());
            SharedUtil.saveString("bearer", null);
            SharedUtil.saveString("access_token", null);
            SharedUtil.saveString("addressId", null);

            EventBean bean1 = new EventBean();
            bean1.setOutLogin(true);
            EventBus.getDefault().post(bean1);

            Helper.getHelp().Jump(getActivity(), LoginActivity.class, null);
            return;
        }
        is_auth = bean.getIs_auth();//100未认证  101已认证
        SharedUtil.saveInt("zfb", is_auth);//保存
        reLoad = 1;
        // Any value other than 101 marks row 4 as not applied. Rows 0 and 4 must exist, so the row
        // arrays need at least five entries.
        if (is_auth == 101) {
            arrayList.get(4).setState("已认证");
        } else {
            arrayList.get(4).setState("未申请");
        }
        if (StringUtils.isSpace(bean.getInviter())) {//判断有无推荐人
            // This placeholder text is the exact string that onBindItemClick compares against for
            // row 0.
            arrayList.get(0).setState("暂无推荐人");
        } else {
            arrayList.get(0).setState(bean.getInviter());
        }
        commonAdapter.notifyDataSetChanged();//刷新状态

        // Concatenating with "" turns the count into a String; an int passed to setText would be
        // read as a string resource id.
        tvMineReceived.setText(bean.getWait_recieve() + "");
        tvMineLv.setText(bean.getType_tips());

        tvMinePaid.setText(bean.getWait_shipping() + "");
        tvMineUpay.setText(bean.getWait_pay() + "");
        tvMineAccepted.setText(bean.getComplete() + "");

        tvMineGold.setText("¥" + bean.getGold_score());
        tvMineYin.setText("¥" + bean.getSilver_score());
        tvMineDai.setText("¥" + bean.getCoupons_total());
        tvMineXy.setText(String.valueOf(bean.getCredit_score()));
        tvMineName.setText(bean.getNickname());

        // Caches phone, avatar, nickname and credit score in SharedUtil, with the credit score
        // stored as text.
        SharedUtil.Land(getActivity());//保存一些基本信息
        SharedUtil.saveString("userPhone", bean.getPhone());
        SharedUtil.saveString("avatar", bean.getAvatar());
        SharedUtil.saveString("nickname", bean.getNickname());
        SharedUtil.saveString("integral", String.valueOf(bean.getCredit_score()));

        // The avatar is loaded only when the URL is not blank; otherwise the head image keeps what
        // it already shows.
        if (!StringUtils.isSpace(bean.getAvatar())) {
            Helper.getHelp().headGlide(getActivity(), bean.getAvatar(), ivMineHead);
        }
    }

    @Override
    public void onSuccessList(List<MineBean> list) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean event) {
        if (!StringUtils.isSpace(event.getAfbCode()) ) {
            upZFB(event.getAfbCode());
            event.setAfbCode("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView.
        EventBus.getDefault().unregister(this);//解除订阅
    }

    @Override
    public void onSuccess(LoginBean bean) {//得到认证信息
        // diff -2 means the reply carries auth info for starting the external authorization. Any
        // other diff is treated as a completed verification and refreshes the user data.
        if (diff==-2){
            PayZFB payZFB=new PayZFB(getActivity());
            payZFB.authZfb(bean.getData().getAuth_info());//支付宝认证
        }else {
            ToastUtils.showShort("认证成功");
            getUer();//更新支付宝状态
        }

    }

    @Override
    public boolean Loading() {
        return false;
    }

    /**
     * 认证成功更新认证
     */
    public void upZFB( String code){
        // diff -1 makes onResume and onSuccess(MineBean) ignore refreshes until this request ends.
        // Both failure paths set it back to 1, and success calls getUer, which sets it to 1.
        diff=-1;
        hashMap.clear();
        hashMap.put("auth_code",code);
        // Posts directly through OkGoManager rather than the presenter, with hashMap holding only
        // auth_code.
        OkGoManager.getOkManager().requestType("https://dev.mallhost.example/api/alipay_auth",
                hashMap,"post",new StartCallback<LoginBean>(getActivity(),
                        "",false,false) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        // Only 200, 201 and 204 count as success; any other code shows the message
                        // from the response body.
                        if (response.code() == 200 || response.code() == 201 || response.code() == 204) {
                            ToastUtils.showShort("认证成功");
                            getUer();//更新认证状态
                        }else {
                            diff = 1;
                            ToastUtils.showShort(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        // Resetting diff re-enables refreshes; the toast shows the transport
                        // exception's message.
                        diff = 1;
                        ToastUtils.showShort(response.getException().getMessage());
                    }

                });
    }
}
