/*
 * Shows one product's details in three tabs and lets the user add it to the cart, buy it, redeem
 * or rush-buy it, share, open the cart or call support. The diffe field steers a shared request
 * flow: 0 loads the details with a GET, while 1 (add to cart) and 2 (buy) post a cart add with the
 * count that SelectNumDialog returns through addSum. onSuccess reads diffe to tell the replies
 * apart. It builds the tabs for 0 and posts a cart refresh event for 1 and 2. An optional status
 * extra switches the bottom bar between the cart buttons and a single pay button.
 */
package com.dorderia.secondmouse.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.bean.OrderBuyBean;
import com.dorderia.current.network.custom.PagerAdapter;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.business.fragment.CommentFragment;
import com.dorderia.secondmouse.business.fragment.ShopDataFragment;
import com.dorderia.secondmouse.business.fragment.ShopMoreDataFragment;
import com.dorderia.secondmouse.dialog.SelectNumDialog;
import com.dorderia.secondmouse.home.integral.IntegralDataActivity;
import com.dorderia.secondmouse.mine.activity.FriendActivity;
import com.dorderia.secondmouse.util.Constants;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;

public class ProductDataActivity extends AppActivity implements OrderView, SelectNumDialog.selectSum {
    @BindView(R.id.tab_product_down)
    SlidingTabLayout tabProductDown;
    @BindView(R.id.pager_product_down)
    ViewPager pagerProductDown;
    PagerAdapter pagerAdapter;
    List<Fragment> fragments;
    ShopDataFragment shopDataFragment;
    ShopMoreDataFragment shopMoreDataFragment;
    CommentFragment commentFragment;
    @BindView(R.id.bt_product_buy)
    Button btProductBuy;
    /**
     * Created on the first buy or cart tap and reused afterwards, so it keeps the inventory value
     * read when it was created.
     */
    SelectNumDialog selectNumDialog;
    @BindView(R.id.ry_shop_bt)
    RelativeLayout ryShopBt;
    @BindView(R.id.ry_integral_bt)
    RelativeLayout ryIntegralBt;
    @BindView(R.id.tv_photo_pay)
    TextView tv_photo_pay;
    QMUIDialog qmuiDialog;
    /**
     * Stock count from the details reply; until that reply arrives it holds int's default of 0.
     */
    int inventory;
    ArrayList<OrderBuyBean.SettlementBean> list;

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        list = new ArrayList<>();
        mainPresenter = new MainPresenter(this);
        // diffe 0 makes type() choose GET and makes onSuccess treat the reply as product details.
        diffe = 0;
        Url = "http://api.example/api/goods/show";
        // Both values come from the starting Intent's extras, which must be present; the same map
        // later also carries the cart request fields.
        hashMap.put("type", getIntent().getExtras().getString("type"));
        hashMap.put("id", getIntent().getExtras().getString("id"));
        mainPresenter.OrderApi(this);
        // A status extra means a redeem or rush-buy entry: only the pay bar is shown, labelled for
        // redemption when status is 1 and for rush buying otherwise. Without the extra, only the
        // cart bar is shown.
        if (getIntent().getExtras().getString("status")!=null){
            ryIntegralBt.setVisibility(View.VISIBLE);
            ryShopBt.setVisibility(View.GONE);
            if (getIntent().getExtras().getString("status").equals("1")){
                tv_photo_pay.setText("立即兑换");
            } else {
                tv_photo_pay.setText("立即抢购");
            }
        }else {
            ryShopBt.setVisibility(View.VISIBLE);
            ryIntegralBt.setVisibility(View.GONE);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_data;
    }

    @OnClick({R.id.ly_product_data_back, R.id.ly_product_data_share, R.id.bt_product_car, R.id.bt_product_buy, R.id.tv_product_kf, R.id.tv_product_car, R.id.tv_photo_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_product_buy:
                // diffe is set to 2 before the dialog opens, so the later addSum reply is handled
                // as a buy and opens the cart list.
                diffe = 2;
                if (selectNumDialog == null) {
                    selectNumDialog = new SelectNumDialog(ProductDataActivity.this, inventory);
                    selectNumDialog.setSelectSum(this);
                }
                selectNumDialog.show();
                break;
            case R.id.bt_product_car:
                if (selectNumDialog == null) {
                    selectNumDialog = new SelectNumDialog(ProductDataActivity.this, inventory);
                    selectNumDialog.setSelectSum(this);
                }
                selectNumDialog.show();
                // Dialog show does not block, so diffe is already 1 before the user can confirm a
                // count and addSum sends the request.
                diffe = 1;
                break;
            case R.id.ly_product_data_back:
                finish();
                break;
            case R.id.ly_product_data_share:
                Helper.getHelp().Jump(this, FriendActivity.class,null);
                break;
            case R.id.tv_photo_pay:
                ActivityManager.getInstance().addActivity(this);
                // Expects the status extra to be present. Status 1 forwards the redemption fields,
                // including score, to the points screen; any other value forwards payType to the
                // rush-buy screen.
                if (getIntent().getExtras().getString("status").equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("photo", getIntent().getExtras().getString("photo"));
                    bundle.putString("name", getIntent().getExtras().getString("name"));
                    bundle.putString("img", getIntent().getExtras().getString("img"));
                    bundle.putString("score", getIntent().getExtras().getString("score"));
                    bundle.putString("id", getIntent().getExtras().getString("id"));
                    bundle.putString("price",getIntent().getExtras().getString("price"));
                    bundle.putString("shipping_fee", getIntent().getExtras().getString("shipping_fee"));
                    Helper.getHelp().Jump(this, IntegralDataActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", getIntent().getExtras().getString("name"));
                    bundle.putString("img", getIntent().getExtras().getString("img"));
                    bundle.putString("id", getIntent().getExtras().getString("id"));
                    // payType is null if the details reply has not arrived yet.
                    bundle.putString("payType",payType);
                    bundle.putString("price",getIntent().getExtras().getString("price"));
                    bundle.putString("shipping_fee", getIntent().getExtras().getString("shipping_fee"));
                    Helper.getHelp().Jump(this, RushDataActivity.class, bundle);
                }
                break;
            case R.id.tv_product_car:
                Helper.getHelp().Jump(ProductDataActivity.this, CarListActivity.class, null);
                break;
            case R.id.tv_product_kf:
                // The call dialog is built on the first tap and reused on later taps.
                if (qmuiDialog == null) {
                    qmuiDialog = new QMUIDialog.MessageDialogBuilder(ProductDataActivity.this)
                            .setMessage("是否拨打客服电话？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    qmuiDialog.dismiss();
                                    // ACTION_CALL places the call directly, so it needs the
                                    // CALL_PHONE permission granted at runtime. Without it the
                                    // permission is asked for and no call is started.
                                    if (ContextCompat.checkSelfPermission(ProductDataActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(ProductDataActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        return;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // telPhone holds the default number unless the details reply
                                    // supplied a non-blank support number.
                                    Uri data = Uri.parse("tel:" + telPhone);
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }).create(R.style.QMUI_Dialog);
                }
                qmuiDialog.show();
                break;
        }
    }

    /**
     * Replaced in onSuccess by the support number from the details reply when that value is not
     * null or only whitespace.
     */
    String telPhone = "4000000000";
    /**
     * Pricing schemes from the details reply, serialized to JSON with Gson and passed on to the
     * rush-buy screen.
     */
    String payType;
    @Override
    public String getUrl() {
        return Url;
    }

    @Override
    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    @Override
    public String getHint() {
        // Cart adds and buys show an adding message; the details load uses the parent's hint.
        if (diffe == 1 || diffe == 2){
            return "正在添加";
        }
        return super.getHint();
    }

    @Override
    public String type() {
        // Only the details load is a GET; both cart requests use the typePost method.
        if (diffe == 0) {
            return getString(R.string.typeGet);
        }
        return getString(R.string.typePost);
    }

    @Override
    public void onSuccess(OrderApiBean bean) {
        // diffe still holds the value set before the request, so each reply is matched to the last
        // request started.
        if (diffe == 0) {
            //客服电话
            if (!StringUtils.isSpace(bean.getKefu_tel())){
                telPhone = bean.getKefu_tel();
            }
            payType = new Gson().toJson(bean.getPricing_schemes());
            //获取库存
            inventory = bean.getInventory();
            // Both detail fragments receive the bean before they are added, and the order of
            // adding must match the three titles in Constants.producTitle.
            shopDataFragment = new ShopDataFragment();
            shopDataFragment.orderData(bean);
            fragments.add(shopDataFragment);
            shopMoreDataFragment = new ShopMoreDataFragment();
            shopMoreDataFragment.orderData(bean);
            fragments.add(shopMoreDataFragment);
            commentFragment = new CommentFragment();
            fragments.add(commentFragment);
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, Constants.producTitle);
            pagerProductDown.setAdapter(pagerAdapter);
            pagerProductDown.setCurrentItem(0);
            //保持页面展开个数
            pagerProductDown.setOffscreenPageLimit(3);
            tabProductDown.setViewPager(pagerProductDown, Constants.producTitle);
            // The first title is drawn bold to mark the tab that opens at start.
            tabProductDown.getTitleView(0).getPaint().setFakeBoldText(true);
        }else {
            // Both cart outcomes post an EventBean with orderRefresh 1 on the default EventBus;
            // add to cart then shows a toast and stays here, while buy opens the cart list.
            if (diffe == 1){
                EventBean eventBean = new EventBean();
                eventBean.setOrderRefresh(1);
                EventBus.getDefault().post(eventBean);
                ToastUtils.showShort("添加成功!");
            }else {
                EventBean eventBean = new EventBean();
                eventBean.setOrderRefresh(1);
                EventBus.getDefault().post(eventBean);
                Helper.getHelp().Jump(ProductDataActivity.this, CarListActivity.class, null);
            }
        }
    }

    @Override
    public void addSum(String sum) {
        Url = "http://api.example/api/cart/add";
        hashMap.put("num", sum);
        hashMap.put("goods_type", getIntent().getExtras().getString("type"));
        hashMap.put("goods_id", getIntent().getExtras().getString("id"));
        mainPresenter.OrderApi(this);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // AutoSize's density conversion is reapplied before each view is created, so every
        // inflated view is sized with the adjusted density.
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(name, context, attrs);

    }
}
