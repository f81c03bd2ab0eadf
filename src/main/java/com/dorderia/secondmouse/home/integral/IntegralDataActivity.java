/*
 * Runs a checkout screen for exchanging one item for points: it shows the item passed in the
 * Intent extras, a delivery address and a shipping method, then submits the exchange order. The
 * shared diffe flag tells which request is in flight. It is 1 while shipping methods load from
 * initView and 2 once the pay button submits, and both type() and onSuccess(IntegralBean) branch
 * on it. The address comes first from SharedUtil and is replaced when an EventBean with an address
 * arrives on EventBus. shipping_id is preset to the first method and changed through
 * DeliveryTypeDialog. A successful order opens OrderPayActivity and closes this screen.
 */
package com.dorderia.secondmouse.home.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.IntegralBean;
import com.dorderia.current.network.bean.IntegralDataBean;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.IntegralDataView;
import com.dorderia.current.network.view.IntegralView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.dialog.DeliveryTypeDialog;
import com.dorderia.secondmouse.order.OrderPayActivity;
import com.dorderia.secondmouse.order.address.AddressListActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralDataActivity extends AppActivity implements IntegralView, IntegralDataView, DeliveryTypeDialog.SelectDeliveryType {
    @BindView(R.id.tv_item_address_info_default)
    TextView tvItemAddressInfoDefault;
    @BindView(R.id.tv_item_address_name)
    TextView tvItemAddressName;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_address_info)
    TextView tvItemAddressInfo;
    @BindView(R.id.ry_order_address)
    RelativeLayout ryOrderAddress;
    @BindView(R.id.ry_order_select_more)
    RelativeLayout ry_order_select_more;
    @BindView(R.id.iv_item_order_pay_next_img)
    ImageView ivItemOrderPayNextImg;
    @BindView(R.id.tv_item_order_next_name)
    TextView tvItemOrderNextName;
    @BindView(R.id.tv_item_order_next_money)
    TextView tvItemOrderNextMoney;

    @BindView(R.id.ry_item_order_life_type)
    RelativeLayout ryItemOrderLifeType;
    @BindView(R.id.tv_order_sum_goods)
    TextView tvOrderSumGoods;
    @BindView(R.id.tv_order_sum_money)
    TextView tvOrderSumMoney;

    @BindView(R.id.tv_data_jifen)
    TextView tvDataJifen;
    @BindView(R.id.tv_data_money)
    TextView tvDataMoney;
    @BindView(R.id.tv_data_jf)
    TextView tv_data_jf;
    @BindView(R.id.tv_order_pay_delivery_type)
    TextView tvOrderPayDeliveryType;
    /**
     * Shipping methods from the first request; the dialog and selectDeliveryType both index into
     * this list.
     */
    ArrayList<OrderApiBean.DataBean> dataBeans;

    Bundle bundle;
    /**
     * Index of the chosen shipping method, passed to DeliveryTypeDialog each time it opens.
     */
    int startPo = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_data;
    }

    /**
     * Null or blank means no address yet, and the pay button refuses to submit until it is set.
     */
    String address_id;

    /**
     * Set from the first loaded shipping method or from the dialog; it must be non-blank to
     * submit.
     */
    String shipping_id;
    String goods_id;


    @Override
    protected void initView() {
        init("积分兑换");
        SharedUtil.Land(this);
        address_id = SharedUtil.getString("addressId", null);
        // getExtras() is used without a null check throughout, so this screen relies on the Bundle
        // that IntegralPhotoActivity builds.
        goods_id = getIntent().getExtras().getString("id");
        tvDataJifen.setText("本次购物可使用" + SharedUtil.getString("integral", null) + "积分");
        tvDataMoney.setText("包装费+运费:  " + getIntent().getExtras().getString("shipping_fee"));
        tv_data_jf.setText(getIntent().getExtras().getString("score") + " 积分");
        tvOrderSumMoney.setText(getIntent().getExtras().getString("shipping_fee"));

        // StringUtils.isSpace is true for null, empty or whitespace-only text, so only a stored
        // address id swaps the select prompt for the filled address card.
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
        Helper.getHelp().headGlide(this, getIntent().getExtras().getString("img"), ivItemOrderPayNextImg);
        tvItemOrderNextName.setText(getIntent().getExtras().getString("name"));

        tvItemOrderNextMoney.setText("秒积分 " + getIntent().getExtras().getString("score"));
        mainPresenter = new MainPresenter(IntegralDataActivity.this);
        bundle = new Bundle();
        // diffe 1: loading shipping methods, 2: submitting the exchange order
        diffe = 1;
        // Url and hashMap are shared request fields read by the presenter, so they must be set
        // before IntegralApi.
        Url = "http://mall.example/api/shipping";
        hashMap.put("type", "platform");
        mainPresenter.IntegralApi(IntegralDataActivity.this);
        // The loading indicator is dismissed in onSuccess once the shipping methods arrive.
        loadShow("正在加载数据");
    }

    @OnClick({R.id.ry_order_select_more, R.id.tv_data_pay, R.id.ry_order_address, R.id.ry_item_order_life_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ry_item_order_life_type:

                // Opens the picker on the methods from the first request, with startPo as the
                // current choice; the pick comes back through selectDeliveryType.
                DeliveryTypeDialog deliveryTypeDialog = new DeliveryTypeDialog(IntegralDataActivity.this, dataBeans, -1, startPo);
                deliveryTypeDialog.setSelectDeliveryType(this);
                deliveryTypeDialog.show();
                break;
            case R.id.ry_order_select_more:
                // The empty prompt and the filled address card both open the same list with
                // typeJoin 1.
                bundle.putInt("typeJoin", 1);
                Helper.getHelp().Jump(IntegralDataActivity.this, AddressListActivity.class, bundle);
                break;
            case R.id.ry_order_address:
                bundle.putInt("typeJoin", 1);
                Helper.getHelp().Jump(IntegralDataActivity.this, AddressListActivity.class, bundle);
                break;
            case R.id.tv_data_pay:
                // Checks run in order, address before shipping, and either one stops the request
                // with a toast.
                if (StringUtils.isSpace(address_id)) {
                    ToastUtils.showShort("请选择配送地址!");
                    return;
                }
                if (StringUtils.isSpace(shipping_id)) {
                    ToastUtils.showShort("请选择配送方式!");
                    return;
                }
                hashMap.put("shipping_id", shipping_id);
                hashMap.put("goods_id", goods_id);
                hashMap.put("address_id",address_id);

                // diffe switches to 2 before the call, so type() and onSuccess(IntegralBean) treat
                // the next response as the order submit.
                diffe = 2;
                Url = "http://mall.example/api/order/exchange";
                mainPresenter.IntegralPayApi(IntegralDataActivity.this);
                break;
        }
    }


    @Override
    public void onSuccess(IntegralBean orderBean) {
        if (diffe == 1) {
            dataBeans = (ArrayList) orderBean.getData();
            // Preselect the first shipping method
            if (dataBeans != null && dataBeans.size() > 0) {
                shipping_id = String.valueOf(dataBeans.get(0).getId());
                tvOrderPayDeliveryType.setText(dataBeans.get(0).getName());

            }
            loaDismiss();

        }
    }



    @Override
    public String type() {
        // Shipping methods use the typeGet request type; the order submit falls back to the
        // parent's type.
        if (diffe == 1) {
            return getString(R.string.typeGet);
        } else {
            return super.type();
        }
    }

    @Override
    public void selectDeliveryType(int position, int sumPosition) {

        startPo = position;
        shipping_id = String.valueOf(dataBeans.get(position).getId());
        tvOrderPayDeliveryType.setText(dataBeans.get(position).getName());
    }


    @Override
    public void onSuccess(IntegralDataBean integralDataBean) {
        if (!integralDataBean.isStatus()) {
            ToastUtils.showShort(integralDataBean.getMsg());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("order_id", integralDataBean.getData().getId() + "");
        bundle.putString("payState", "1");
        bundle.putString("score", getIntent().getExtras().getString("score"));
        Helper.getHelp().Jump(this, OrderPayActivity.class, bundle);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean msg) {
        if (!StringUtils.isSpace(msg.getAddress())) {
            tvItemAddressName.setText(msg.getName());
            tvItemAddressPhone.setText(msg.getPhone());
            tvItemAddressInfo.setText(msg.getAddress());
            address_id = msg.getId();
            ry_order_select_more.setVisibility(View.GONE);
            ryOrderAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps repeated onStart calls from registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy lets address events arrive while another screen is on
        // top.
        EventBus.getDefault().unregister(this);
    }
}
