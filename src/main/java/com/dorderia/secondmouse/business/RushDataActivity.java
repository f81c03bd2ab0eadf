/*
 * Collects what a flash-sale purchase needs and submits it as an order. initView fills the screen
 * from intent extras and the saved address, parses the price schemes from the payType extra, and
 * requests the delivery-method list; onSuccess(IntegralBean) then preselects the first method. The
 * two dialogs and the address list, whose choice arrives through onMoonEvent, update the chosen
 * indices and ids. Pressing pay builds a RushBean from these, serialises it for jsonStr and sends
 * it; onSuccess(CarBean) then opens OrderPayActivity with the order totals. diffe tells the
 * callbacks which request is running: 1 for the delivery list, 2 for the order.
 */
package com.dorderia.secondmouse.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorderia.current.network.bean.CarBean;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.IntegralBean;
import com.dorderia.current.network.bean.IntegralDataBean;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.bean.RushBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.CarView;
import com.dorderia.current.network.view.IntegralDataView;
import com.dorderia.current.network.view.IntegralView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.dialog.DeliveryTypeDialog;
import com.dorderia.secondmouse.dialog.PayTypeDialog;
import com.dorderia.secondmouse.order.OrderPayActivity;
import com.dorderia.secondmouse.order.address.AddressListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//限时抢购——--提交并支付
public class RushDataActivity extends AppActivity implements IntegralView, IntegralDataView, DeliveryTypeDialog.SelectDeliveryType, PayTypeDialog.SelectType, CarView {

    @BindView(R.id.ry_order_address)
    RelativeLayout ryOrderAddress;
    @BindView(R.id.ry_item_order_life_type)
    RelativeLayout ryItemOrderLifeType;
    @BindView(R.id.ry_order_select_more)
    RelativeLayout ry_order_select_more;
    @BindView(R.id.tv_item_address_name)
    TextView tvItemAddressName;

    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_address_info_default)
    TextView tvItemAddressInfoDefault;
    @BindView(R.id.tv_item_address_info)
    TextView tvItemAddressInfo;

    @BindView(R.id.iv_item_order_pay_next_img)
    ImageView ivItemOrderPayNextImg;
    @BindView(R.id.tv_item_order_next_name)
    TextView tvItemOrderNextName;
    @BindView(R.id.tv_item_order_pay_next_money)
    TextView tv_item_order_pay_next_money;
    @BindView(R.id.tv_item_order_next_money)
    TextView tvItemOrderNextMoney;
    @BindView(R.id.tv_order_yf)
    TextView tv_order_yf;
    @BindView(R.id.tv_order_sum_money)
    TextView tvOrderSumMoney;
    @BindView(R.id.tv_order_money_xj_sum)
    TextView tvOrderMoneyXjSum;
    @BindView(R.id.tv_order_dj_sum)
    TextView tvOrderDjSum;
    @BindView(R.id.tv_order_xy_sum)
    TextView tvOrderXySum;
    @BindView(R.id.tv_order_sum_goods)
    TextView tvOrderSumGoods;
    @BindView(R.id.tv_order_money_sum)
    TextView tvOrderMoneySum;
    @BindView(R.id.tv_order_pay_delivery_type)
    TextView tvOrderPayDeliveryType;
    @BindView(R.id.tv_data_money)
    TextView tvDataMoney;
    @BindView(R.id.tv_data_jf)
    TextView tv_data_jf;
    @BindView(R.id.tv_data_jifen)
    TextView tvDataJifen;

    /**
     * Delivery methods from the list request; null until that request succeeds.
     */
    ArrayList<OrderApiBean.DataBean> dataBeans;
    //订单价格方案
    ArrayList<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean> schemesBean;
    String payType, address_id, goods_id, shipping_id;
    /**
     * startPo indexes dataBeans and startPoType indexes schemesBean; both start at 0, so the first
     * delivery method and the first price scheme are shown and submitted by default.
     */
    int startPo = 0, startPoType = 0;
    Bundle bundle;
    /**
     * The serialised RushBean of the last submit, which jsonStr returns for the order request.
     */
    String jsonString;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rush_data;
    }

    @Override
    protected void initView() {
        init("订单支付");
        SharedUtil.Land(this);
        // A non-blank saved address id counts as an address already chosen; submit checks this
        // same field.
        address_id = SharedUtil.getString("addressId", null);
        goods_id = getIntent().getExtras().getString("id");
        payType = getIntent().getExtras().getString("payType");
        // The payType extra holds the price schemes as JSON; every price label and the submitted
        // scheme are read from this list at startPoType.
        schemesBean = new Gson().fromJson(payType, new TypeToken<List<CarBean.DetailBeanX.GoodsBeanX.GoodsBean.PricingSchemesBean>>() {
        }.getType());
        tv_order_yf.setText("¥ " + getIntent().getExtras().getString("shipping_fee"));
        tvOrderSumMoney.setText(schemesBean.get(startPoType).getCash());
        tv_item_order_pay_next_money.setText(schemesBean.get(startPoType).getDesc());
        tvOrderMoneyXjSum.setText("¥ " + schemesBean.get(startPoType).getCash());
        tvOrderDjSum.setText("¥ " + schemesBean.get(startPoType).getCoupons());
        tvOrderXySum.setText(schemesBean.get(startPoType).getCredit_score() + "分");
        // With a saved address, the filled address block replaces the select prompt; without one,
        // only the default label is hidden and the rest stays as the layout has it.
        if (!StringUtils.isSpace(address_id)) {
            ry_order_select_more.setVisibility(View.GONE);
            ryOrderAddress.setVisibility(View.VISIBLE);
            tvItemAddressName.setText(SharedUtil.getString("consignee", null));
            tvItemAddressPhone.setText(SharedUtil.getString("phone", null));
            tvItemAddressInfo.setText(SharedUtil.getString("addressData", null));
            tvItemAddressInfoDefault.setVisibility(View.VISIBLE);
        } else {
            tvItemAddressInfoDefault.setVisibility(View.GONE);
        }
        //加载商品图片
        Helper.getHelp().headGlide(this, getIntent().getExtras().getString("img"), ivItemOrderPayNextImg);
        tvItemOrderNextName.setText(getIntent().getExtras().getString("name"));
        tvItemOrderNextMoney.setText("¥ " + getIntent().getExtras().getString("price"));
        mainPresenter = new MainPresenter(this);
        bundle = new Bundle();
        // diffe must be 1 before the request, so that type(), onSuccess(IntegralBean), onFail and
        // onError treat the response as the delivery-method list.
        diffe = 1;
        Url = "http://api.dev.example/api/shipping";
        hashMap.put("type", "platform");
        mainPresenter.IntegralApi(this);
        // For this request, the dialog is closed in onSuccess(IntegralBean), or in onFail or
        // onError, while diffe is 1.
        loadShow("正在加载数据");
    }

    @Override
    public void onSuccess(IntegralBean bean) {
        // Acts only for the delivery-list request; an empty or missing list leaves shipping_id
        // null, and submit is then blocked with a toast.
        if (diffe == 1) {
            dataBeans = (ArrayList) bean.getData();
            if (dataBeans != null && dataBeans.size() > 0) {
                shipping_id = String.valueOf(dataBeans.get(0).getId());
                tvOrderPayDeliveryType.setText(dataBeans.get(0).getName());
            }
            loaDismiss();
        }
    }

    @Override
    public String type() {
        // The delivery-list request uses the typeGet resource string; the order submit falls back
        // to the base class's value.
        if (diffe == 1) {
            return getString(R.string.typeGet);
        } else {
            return super.type();
        }
    }

    /**
     * Called by DeliveryTypeDialog with the chosen index into dataBeans; storing it in startPo
     * lets the dialog reopen on the same choice.
     */
    @Override
    public void selectDeliveryType(int startPo, int sum_position) {
        this.startPo = startPo;
        shipping_id = String.valueOf(dataBeans.get(startPo).getId());
        tvOrderPayDeliveryType.setText(dataBeans.get(startPo).getName());
    }

    /**
     * selectPosition indexes schemesBean; since the dialog was opened with startPoType it starts
     * on the current scheme, and every total label is refreshed from the new one.
     */
    @Override
    public void selectType(String name, int sum_position, int title_position, int selectPosition) {
        this.startPoType = selectPosition;
        tv_item_order_pay_next_money.setText(schemesBean.get(startPoType).getDesc());
        tvOrderSumMoney.setText("¥ " + schemesBean.get(this.startPoType).getCash());
        tvOrderMoneyXjSum.setText("¥ " + schemesBean.get(this.startPoType).getCash());
        tvOrderDjSum.setText("¥ " + schemesBean.get(startPoType).getCoupons());
        tvOrderXySum.setText(schemesBean.get(startPoType).getCredit_score() + "分");
    }

    @OnClick({R.id.ry_order_address, R.id.ry_item_order_pay_type, R.id.ry_item_order_life_type, R.id.tv_data_pay, R.id.ry_order_select_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ry_order_address://地址
                // Both address entries reuse the same bundle with typeJoin 1 for
                // AddressListActivity; the chosen address comes back through onMoonEvent.
                bundle.putInt("typeJoin", 1);
                Helper.getHelp().Jump(this, AddressListActivity.class, bundle);
                break;
            case R.id.ry_order_select_more://地址
                bundle.putInt("typeJoin", 1);
                Helper.getHelp().Jump(this, AddressListActivity.class, bundle);
                break;
            case R.id.ry_item_order_pay_type://支付方式
                // The current scheme index is passed so the dialog marks it as selected.
                PayTypeDialog payTypeDialog = new PayTypeDialog(this, schemesBean, 0, 0, startPoType);
                payTypeDialog.setSelectType(this);
                payTypeDialog.show();
                break;
            case R.id.ry_item_order_life_type://配送方式
                DeliveryTypeDialog deliveryTypeDialog = new DeliveryTypeDialog(this, dataBeans, -1, startPo);
                deliveryTypeDialog.setSelectDeliveryType(this);
                deliveryTypeDialog.show();
                break;
            case R.id.tv_data_pay://提交并支付
                // Both ids must be set before anything is sent; returning early leaves diffe and
                // the dialog unchanged.
                if (StringUtils.isSpace(address_id)) {
                    ToastUtils.showShort("请选择配送地址!");
                    return;
                }
                if (StringUtils.isSpace(shipping_id)) {
                    ToastUtils.showShort("请选择配送方式!");
                    return;
                }
                // The submitted price scheme is the one at startPoType, copied field by field into
                // the request bean.
                RushBean rushBean = new RushBean();
                rushBean.setAddress_id(address_id);
                rushBean.setGoods_id(goods_id);
                rushBean.setShipping_id(shipping_id);
                RushBean.PriceSchemesBean priceSchemesBean = new RushBean.PriceSchemesBean();
                priceSchemesBean.setCash(schemesBean.get(startPoType).getCash());
                priceSchemesBean.setCoupons(schemesBean.get(startPoType).getCoupons());
                priceSchemesBean.setCredit_score(schemesBean.get(startPoType).getCredit_score());
                priceSchemesBean.setDesc(schemesBean.get(startPoType).getDesc());
                rushBean.setPrice_schemes(priceSchemesBean);
                jsonString = new Gson().toJson(rushBean);
                // diffe switches to 2 before the call, so type() returns the base value and onFail
                // or onError close the order dialog; jsonString is set first because the presenter
                // reads it through jsonStr.
                diffe = 2;
                Url = "http://api.dev.example/api/order/limit";
                loadShow("正在生成订单");
                mainPresenter.CarJsonApi(this);
                break;
        }
    }

    @Override
    public void onSuccess(IntegralDataBean bean) {

        // On success, passes on the new order id with payState 1 and this activity's score extra,
        // then finishes so the form is not returned to.
        if (!bean.isStatus()) {
            ToastUtils.showShort(bean.getMsg());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", bean.getData().getId() + "");
            bundle.putString("payState", "1");
            bundle.putString("score", getIntent().getExtras().getString("score"));
            Helper.getHelp().Jump(this, OrderPayActivity.class, bundle);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean bean) {
        // An event with a blank address is ignored; otherwise the shown address and the address_id
        // used by submit are replaced, and the address block is shown.
        if (!StringUtils.isSpace(bean.getAddress())) {
            tvItemAddressName.setText(bean.getName());
            tvItemAddressPhone.setText(bean.getPhone());
            tvItemAddressInfo.setText(bean.getAddress());
            address_id = bean.getId();
            ry_order_select_more.setVisibility(View.GONE);
            ryOrderAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered once until onDestroy, so the address list's choice arrives while it is stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, which registers at most once because of the
        // isRegistered check.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String jsonStr() {
        return jsonString;
    }

    @Override
    public void onSuccess(CarBean bean) {
        // The dialog is closed before the status check, so it is also closed when the order is
        // refused and only a toast is shown.
        loaDismiss();
        if (bean.getData() != null && bean.isStatus()) {
            //准备跳转
            bundle = new Bundle();
            bundle.putString("order_id", bean.getData().getId() + "");
            bundle.putString("order_num", bean.getData().getOrder_number() + "");
            bundle.putString("cash", bean.getData().getOrder_money() + "");
            bundle.putString("djq", bean.getData().getPay_coupons_number() + "");
            bundle.putString("jf", bean.getData().getPay_credit_score() + "");
            // Adds coupons, credit score and order money, each scaled by 10000, then divides back;
            // for coupons "2", credit score "100" and money 30.5 it gives (20000 + 1000000 +
            // 305000) / 10000 = 132.5. parseDouble throws if either string is null or not a
            // number.
            bundle.putString("sum_money", (Double.parseDouble(bean.getData().getPay_coupons_number()) * 10000 + Double.parseDouble(bean.getData().getPay_credit_score()) * 10000
                    + bean.getData().getOrder_money() * 10000) / 10000 + "");
            Helper.getHelp().Jump(this, OrderPayActivity.class, bundle);
            finish();
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
        // Both requests of this class close their loading dialog when they fail: the
        // delivery-method list (1) and the order submission (2).
        if (diffe == 1 || diffe == 2) {
            loaDismiss();
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Mirrors onFail: after the base handling, the dialog of either request is closed.
        if (diffe == 1 || diffe == 2) {
            loaDismiss();
        }
    }

    @Override
    public boolean Loading() {
        return false;
    }
}
