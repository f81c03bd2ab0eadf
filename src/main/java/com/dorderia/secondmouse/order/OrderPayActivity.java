/*
 * Shows the payment choices as a single-select list, sends the chosen method with the order id
 * through the presenter, and hands the server's reply to WeChat, Alipay or an in-app points
 * result. initView fills arrayList from Constants.payName and payImg with index 0 preselected. A
 * row click moves the selection and updates payment_type and life. The confirm button puts
 * order_id and payment_type into hashMap and shows a loading dialog that the PayView callbacks
 * dismiss. Completion from the external payment apps arrives as an EventBean, which opens one of
 * two success screens and closes this one.
 */
package com.dorderia.secondmouse.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.PayView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.bean.HomeBean;
import com.dorderia.secondmouse.home.integral.IntegralSuccessActivity;
import com.dorderia.secondmouse.pay.PayZFB;
import com.dorderia.secondmouse.util.Constants;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayActivity extends AppActivity<HomeBean> implements PayView {

    /**
     * The dialog is built on the first confirm click and reused for later attempts.
     */
    QMUITipDialog tipDialog;
    @BindView(R.id.recycler_pay)
    RecyclerView recyclerPay;
    @BindView(R.id.tv_pay_sure)
    TextView tvPaySure;
    ImageView iv_item_pay_select;
    IWXAPI api;

    PayZFB payZFB;

    /**
     * These defaults pair with row 0, which initView marks selected and onBindItemClick maps to
     * alipay, so confirming without a row click pays with the first method.
     */
    String payment_type = "alipay";
    String life = "支付宝";

    @Override
    protected void initView() {
        init("订单支付");
        arrayList = new ArrayList<>();
        payZFB = new PayZFB(this);
        // The same registered instance is later passed to weiXin to send the PayReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Each payName entry becomes one row, so payImg needs at least as many entries as payName.
        for (int i = 0; i < Constants.payName.length; i++) {
            HomeBean homeBean = new HomeBean();
            homeBean.setName(Constants.payName[i]);
            homeBean.setIcon(Constants.payImg[i]);
            arrayList.add(homeBean);
        }
        ryItem = new RyItem<HomeBean>();
        ryItem.setBinding(this);
        // The first row is marked selected before binding, so the list opens with a checked item
        // that matches the default payment_type.
        arrayList.get(0).setSelectType(1);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerPay, this, false, R.layout.ry_pay, 1, 1);
        Url = "https://shop.example/api/order/payment";
        mainPresenter = new MainPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void bind(HomeBean homeBean, ViewHolder holder, int position, int subscript) {
        super.bind(homeBean, holder, position, subscript);
        iv_item_pay_select = holder.getView(R.id.iv_item_pay_select);
        // A selectType of 1 draws the checked icon and any other value the unchecked one;
        // onBindItemClick keeps exactly one row at 1.
        if (homeBean.getSelectType() == 1) {
            iv_item_pay_select.setImageResource(R.drawable.pay_select_up);
        } else {
            iv_item_pay_select.setImageResource(R.drawable.pay_select);
        }
        holder.setText(R.id.tv_item_pay_name, homeBean.getName());
        holder.setImageResource(R.id.iv_item_pay_img, homeBean.getIcon());
    }


    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);
        // Every row is cleared before the clicked one is set, so the selection stays single;
        // notifyDataSetChanged redraws all icons through bind.
        for (HomeBean homeBean : arrayList) {
            homeBean.setSelectType(0);
        }
        arrayList.get(position).setSelectType(1);
        commonAdapter.notifyDataSetChanged();
        // Position maps to the method by fixed order: 0 alipay, 1 wechat, 2 gold_score. Any other
        // position moves the highlight but keeps the previous payment_type and life, so the row
        // order in Constants must follow these cases.
        switch (position) {
            case 0:
                payment_type = "alipay";
                life = "支付宝";
                break;
            case 1:
                payment_type = "wechat";
                life = "微信";
                break;
            case 2:
                payment_type = "gold_score";
                life = "金积分";
                break;
        }
    }

    @OnClick(R.id.tv_pay_sure)
    public void onViewClicked() {
        // WeChat availability is checked before anything is sent, so no request or dialog is made
        // when the client cannot take the payment.
        if (payment_type.equals("wechat")) {
            if (!isWXAppInstalledAndSupported()) {
                ToastUtils.showShort("请先安装微信客户端");
                return;
            }
        }
        // Both request values go into the shared hashMap before payLife is called; order_id is
        // read from the launching intent's extras.
        hashMap.put("order_id", getIntent().getExtras().getString("order_id"));
        hashMap.put("payment_type", payment_type);
        if (tipDialog == null) {
            tipDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("正在请求支付")
                    .create();
        }
        tipDialog.show();
        mainPresenter.payLife(this);
    }

    //调起微信支付的方法
    public void weiXin(LoginBean loginBean, IWXAPI wxapi) {
        // The server's prepay fields are copied into a PayReq, with the numeric timestamp turned
        // into a string. Any exception, such as a reply without data, is shown as a toast instead
        // of ending the activity.
        try {
            PayReq request = new PayReq();
//微信开放平台审核通过的应用APPID
            request.appId = loginBean.getData().getAppid();
            //微信支付分配的商户号
            request.partnerId = loginBean.getData().getPartnerid();
            //微信返回的支付交易会话ID
            request.prepayId = loginBean.getData().getPrepayid();
            //微信返回的随机字符串
            request.nonceStr = loginBean.getData().getNoncestr();

            request.timeStamp = String.valueOf(loginBean.getData().getTimestamp());
            request.packageValue = loginBean.getData().getPackageX();
            //微信返回的签名
            request.sign = loginBean.getData().getSign();   //签名
            //用来调起微信支付的方法
            wxapi.sendReq(request);
        } catch (Exception e) {
            Toast.makeText(this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isWXAppInstalledAndSupported() {
        // A separate IWXAPI with a null app id is built just for this check; the method returns
        // true only when WeChat is installed and its version supports the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        return msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
    }

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
        // Both failure paths only hide the loading dialog after the base handling, leaving the
        // selection in place for another try.
        tipDialog.dismiss();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        tipDialog.dismiss();
    }

    @Override
    public void onSuccess(String msg) {
        // The reply format depends on payment_type: WeChat JSON is parsed into LoginBean, Alipay
        // takes its order string from the data field, and gold_score carries a status flag.
        tipDialog.dismiss();
        if (payment_type.equals("wechat")) {
            LoginBean loginBean = new Gson().fromJson(msg, LoginBean.class);
            weiXin(loginBean, api);
        } else if (payment_type.equals("alipay")) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(msg);
                // Alipay gets the raw data string; a parse failure is only logged and the screen
                // stays open.
                payZFB.payZfb(jsonObject.getString("data"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // A points payment completes within this reply, so the screen closes here rather
                // than through onMoonEvent; a false status shows the insufficient-points message.
                if (jsonObject.getBoolean("status")) {
                    finish();
                    ToastUtils.showShort("支付成功!");
                } else {
                    ToastUtils.showShort("支付失败,金积分不足!");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once until onDestroy, so the paid answer arrives while WeChat or Alipay
        // covers this screen.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() { //解除注册
        super.onDestroy();
        // This pairs with the register in onStart, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean event) {
        // Only a positive isPay counts as paid; zero or negative events are ignored.
        if (event.getIsPay() > 0) {
            Bundle bundle = new Bundle();
            // A payState of "1" goes to the points-success screen with only score; any other or
            // missing value goes to the order-success screen with the method name and the amount
            // extras passed through.
            if (getIntent().getExtras().getString("payState") != null && getIntent().getExtras().getString("payState").equals("1")) {
                bundle.putString("score", getIntent().getExtras().getString("score"));
                Helper.getHelp().Jump(OrderPayActivity.this, IntegralSuccessActivity.class, bundle);
            } else {
                bundle.putString("life", life);
                bundle.putString("order_num", getIntent().getExtras().getString("order_num"));
                bundle.putString("cash", getIntent().getExtras().getString("cash"));
                bundle.putString("djq", getIntent().getExtras().getString("djq"));
                bundle.putString("jf", getIntent().getExtras().getString("jf"));
                bundle.putString("sum_money", getIntent().getExtras().getString("sum_money"));
                Helper.getHelp().Jump(OrderPayActivity.this, OrderSuccessActivity.class, bundle);
            }
            // This screen closes after either jump, so going back does not return to payment.
            finish();
        }
    }

}
