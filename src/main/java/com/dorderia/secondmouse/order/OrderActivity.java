/*
 * Runs a checkout screen. The cart JSON passed in the intent is posted to a checkout endpoint, and
 * the reply is flattened into store header rows and goods rows, with the totals shown below.
 * Picking a pricing scheme or a delivery method in a dialog records that choice, rebuilds the
 * request JSON in orderSend and runs checkout again to refresh the totals. Paying needs an
 * address, either saved in SharedUtil or received from the address list through an EventBus event.
 * It then posts the rebuilt JSON to the order endpoint and opens the payment screen. diffe records
 * which request was sent last, so onSuccess can tell a checkout reply from a created order.
 */
package com.dorderia.secondmouse.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorderia.current.network.bean.CarBean;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderBuyBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.dapter.CustomLinearLayoutManager;
import com.dorderia.current.network.dapter.PersonalBuyAdapter;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.ActivityManager;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.CarView;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseActivity;
import com.dorderia.secondmouse.business.CarListActivity;
import com.dorderia.secondmouse.dialog.DeliveryTypeTwoDialog;
import com.dorderia.secondmouse.dialog.PayTypeDialog;
import com.dorderia.secondmouse.order.address.AddressListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, PayTypeDialog.SelectType, DeliveryTypeTwoDialog.SelectDeliveryType, CarView, OrderView {
    @BindView(R.id.tv_item_address_name)
    TextView tvItemAddressName;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_address_info)
    TextView tvItemAddressInfo;
    @BindView(R.id.tv_item_address_info_default)
    TextView tvItemAddressInfoDefault;
    @BindView(R.id.ry_order_address)
    RelativeLayout ryOrderAddress;
    @BindView(R.id.ry_order_select_more)
    RelativeLayout ry_order_select_more;
    @BindView(R.id.ly_address_phone)
    LinearLayout lyAddressPhone;
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.ly_order_bt)
    RelativeLayout lyOrderBt;
    @BindView(R.id.tv_order_dj_sum)
    TextView tvOrderDjSum;
    @BindView(R.id.tv_order_money_sum)
    TextView tvOrderMoneySum;
    @BindView(R.id.tv_order_xy_sum)
    TextView tvOrderXySum;
    @BindView(R.id.tv_order_money_xj_sum)
    TextView tvOrderMoneyXjSum;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_yf)
    TextView tv_order_yf;
    @BindView(R.id.tv_order_sum_money)
    TextView tvOrderSumMoney;
    @BindView(R.id.tv_order_sum_goods)
    TextView tvOrderSumGoods;
    /**
     * Flat rows shown by personalAdapter: each store's header row, followed by that store's goods
     * rows. Adapter positions from clicks and dialogs index straight into this list.
     */
    List<OrderBean> arrayHome;
    /**
     * Last pricing choice as store index, goods index within that store, and scheme index. The
     * store index starts at -1, so before any choice no goods matches in orderSend and each is sent
     * with its cart scheme.
     */
    int type_position_select, type_position_father = -1, type_position_son;
    /**
     * Last delivery choice, indexed the same way. The select value indexes that store's shippings
     * list; the store index is also -1 before any choice, so each goods keeps its cart shipping.
     */
    int delivery_type_position_select, delivery_type_position_father = -1, delivery_type_position_son;
    PersonalBuyAdapter personalAdapter;
    /**
     * Last checkout reply. orderSend rebuilds the request from it, so it must hold a checkout
     * result before any dialog choice or pay tap calls orderSend.
     */
    CarBean carAll;
    /**
     * Chosen address id, copied into the order request. While it is blank, the pay button only
     * shows a toast.
     */
    String address_id;
    /**
     * Body for the next request. At first it is the intent's cartId JSON unchanged; after each
     * orderSend it is that call's serialized OrderBuyBean.
     */
    String jsonString;
    /**
     * Reused by every orderSend, which clears it first so repeated calls don't add the same goods
     * twice.
     */
    List<OrderBuyBean.SettlementBean> settlementBeanList;
    /**
     * Shared extras for address taps, which reuse it. It is replaced with a fresh Bundle before
     * the payment screen is opened.
     */
    Bundle bundle;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        init("结算订单");
        SharedUtil.Land(this);
        // A non-blank saved addressId shows the saved consignee block. Otherwise the
        // select-address row stays visible and the default tag is hidden.
        address_id = SharedUtil.getString("addressId", null);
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
        // The intent must carry extras. The first checkout posts this cart JSON as it is.
        jsonString = getIntent().getExtras().getString("cartId");
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setScrollEnabled(true);
        recyclerOrder.setLayoutManager(mLayoutManager);
        arrayHome = new ArrayList<>();
        settlementBeanList = new ArrayList<>();
        personalAdapter = new PersonalBuyAdapter(R.layout.ry_order_pay_next, R.layout.ry_order_pay_highest, arrayHome, this);
        personalAdapter.setOnItemClickListener(this);
        personalAdapter.setOnItemChildClickListener(this);
        recyclerOrder.setAdapter(personalAdapter);
        mainPresenter = new MainPresenter(this);
        bundle = new Bundle();
        // Starts the first checkout with diffe 0; its reply fills the list and the totals.
        orderData();
        loadShow("正在加载数据");
    }

    @OnClick({R.id.ry_order_select_more, R.id.tv_order_sum_money, R.id.tv_order_pay, R.id.ry_order_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ry_order_address:
                // Both address views open the same list with typeJoin 1. The chosen address comes
                // back through onMoonEvent, not as an activity result.
                bundle.putInt("typeJoin", 1);
                Helper.getHelp().Jump(this, AddressListActivity.class, bundle);
                break;
            case R.id.ry_order_select_more:
                bundle.putInt("typeJoin", 1);
                Helper.getHelp().Jump(this, AddressListActivity.class, bundle);
                break;
            case R.id.tv_order_pay:
                // Without an address no request is made, so the order endpoint never receives an
                // empty address_id from here.
                if (StringUtils.isSpace(address_id)) {
                    ToastUtils.showShort("请选择配送地址!");
                    return;
                }
                // orderSend runs before the request so jsonString carries the current address_id
                // and the latest pricing and delivery choices. Setting diffe to 1 routes the reply
                // to the order branch of onSuccess.
                orderSend();
                diffe = 1;
                Url = "https://smm.example/api/order/store";
                loadShow("正在生成订单");
                mainPresenter.CarJsonApi(this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean Loading() {
        return false;
    }

    @Override
    public String getUrl() {
        return Url;
    }

    @Override
    public String jsonStr() {
        return jsonString;
    }

    @Override
    public String type() {
        // Only when diffe is 3 does this return the typeGet string; the checkout and order
        // requests use the base class's type.
        if (3 == diffe) {
            return getString(R.string.typeGet);
        }
        return super.type();
    }

    //获取订单确认界面
    @Override
    public void onSuccess(CarBean carAllOne) {
        loaDismiss();
        // diffe 0 is a checkout reply: it replaces carAll, the rows and every total label.
        if (0 == diffe) {
            this.carAll = carAllOne;
            arrayHome = getSampleData(carAllOne.getDetail());
            personalAdapter.setNewData(arrayHome);
            personalAdapter.notifyDataSetChanged();
            tvOrderSumMoney.setText(carAllOne.getTotal().getAmount() + "");
            tvOrderSumGoods.setText(carAllOne.getTotal().getGoods_number() + "");
            tvOrderMoneySum.setText("¥ " + carAllOne.getTotal().getAmount());
            tvOrderMoneyXjSum.setText("¥ " + carAllOne.getTotal().getCash_total());
            tvOrderDjSum.setText("¥ " + carAllOne.getTotal().getCoupons_total());
            tvOrderXySum.setText(carAllOne.getTotal().getCredit_score_total() + "分");
            // A shipping total of exactly 0 is shown as the free-shipping label instead of a
            // price.
            if (carAllOne.getTotal().getShipping_total() == 0) {
                tv_order_yf.setText("免邮");
            } else {
                tv_order_yf.setText("¥ " + carAllOne.getTotal().getShipping_total());
            }
        } else if (1 == diffe) {
            // An order reply with no order shows the server's message and leaves the screen open,
            // so the user can try again.
            if (carAllOne.getOrder() == null) {
                ToastUtils.showShort(carAllOne.getMsg());
                return;
            }
            bundle = new Bundle();
            bundle.putString("order_id", carAllOne.getOrder().getId() + "");
            bundle.putString("order_num", carAllOne.getOrder().getOrder_number() + "");
            bundle.putString("cash", carAllOne.getOrder().getOrder_money() + "");
            bundle.putString("djq", carAllOne.getOrder().getPay_coupons_number() + "");
            bundle.putString("jf", carAllOne.getOrder().getPay_credit_score() + "");
            // Scales each part by 10000, adds them, then divides back. For example, coupons 2,
            // credit 3 and money 1.5 give (20000 + 30000 + 15000) / 10000 = 6.5.
            bundle.putString("sum_money", (carAllOne.getOrder().getPay_coupons_number() * 10000.0 + carAllOne.getOrder().getPay_credit_score() * 10000.0 + carAllOne.getOrder().getOrder_money() * 10000.0) / 10000.0 + "");
            EventBean bean = new EventBean();
            // When orderType is 1 the event asks for an order refresh. Otherwise it signals that
            // the order finished, and the cart list activity is closed too.
            if (getIntent().getExtras().getInt("orderType") == 1) {
                bean.setOrderRefresh(1);
            } else {
                bean.setOrderFinish(1);
                ActivityManager.getInstance().finishActivity(CarListActivity.class);
            }
            EventBus.getDefault().post(bean);
            Helper.getHelp().Jump(this, OrderPayActivity.class, bundle);
            // Closing this screen means going back from payment does not return to a checkout that
            // has already been submitted.
            finish();
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        loaDismiss();
    }

    @Override
    public void onFail(String msg) {
        super.onFail(msg);
        loaDismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onSuccess(OrderApiBean data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean bean) {
        // Events without an address are ignored here. A chosen address updates address_id, so the
        // next orderSend sends it.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * item_father item_son 区分class
     */
    public List<OrderBean> getSampleData(List<CarBean.DetailBeanX> data) {
        // For store i, a header row built with OrderBean(true, "") comes first, then one row per
        // goods. Both kinds of row carry i as getIndex, and each goods row's t carries its goods
        // index j. Two stores with 2 and 1 goods give rows H0, G0, G0, H1, G1.
        List<OrderBean> array = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            OrderBean header = new OrderBean(true, "");
            header.setName(data.get(i).getStore().getName());
            header.setId(data.get(i).getStore().getId());
            header.setIndex(i);
            array.add(header);
            for (int j = 0; j < data.get(i).getGoods().size(); j++) {
                // The image URL uses the first image, so each goods needs at least one image.
                OrderItemBean item_one = new OrderItemBean("https://smm.example/storage/" + data.get(i).getGoods().get(j).getGoods().getImages().get(0), data.get(i).getGoods().get(j).getNumber());
                item_one.setName(data.get(i).getGoods().get(j).getGoods().getName());
                item_one.setIndex(j);
                item_one.setShippings(data.get(i).getStore().getShippings());
                item_one.setSelectNum(data.get(i).getGoods().get(j).getNumber());
                // A shipping_id of 0 means the cart has no shipping choice yet. The store's first
                // shipping is shown and position_son keeps its default. A non-zero id is matched
                // by id to set its name and position; if nothing matches, the name stays unset.
                if (0 == data.get(i).getGoods().get(j).getShipping_id()) {
                    item_one.setBuydeliveryType(data.get(i).getStore().getShippings().get(0).getName());
                    item_one.setBuydeliveryTypeId(data.get(i).getStore().getShippings().get(0).getId());
                } else {
                    item_one.setBuydeliveryTypeId(data.get(i).getGoods().get(j).getShipping_id());
                    for (int l = 0; l < data.get(i).getStore().getShippings().size(); l++) {
                        if (data.get(i).getStore().getShippings().get(l).getId() == data.get(i).getGoods().get(j).getShipping_id()) {
                            item_one.setBuydeliveryType(data.get(i).getStore().getShippings().get(l).getName());
                            item_one.setPosition_son(l);
                        }
                    }
                }
                // The cart's scheme key is used as an index into the goods' scheme list. buyTypeId
                // therefore holds a list index, the same kind of value selectType writes back.
                item_one.setBuyTypeId(data.get(i).getGoods().get(j).getPricing_schemes().getKey());
                item_one.setBuyType(data.get(i).getGoods().get(j).getGoods().getPricing_schemes().get(data.get(i).getGoods().get(j).getPricing_schemes().getKey()).getDesc());
                item_one.setId(data.get(i).getGoods().get(j).getId() + "");
                item_one.setSum(data.get(i).getGoods().get(j).getGoods().getInventory());
                item_one.setMoney(data.get(i).getGoods().get(j).getGoods().getPrice());
                item_one.setSelected(data.get(i).getGoods().get(j).getSelected());
                item_one.setPricingSchemesBean(data.get(i).getGoods().get(j).getGoods().getPricing_schemes());
                OrderBean goodsRow = new OrderBean(item_one);
                goodsRow.setName(data.get(i).getStore().getName());
                goodsRow.setId(data.get(i).getStore().getId());
                goodsRow.setIndex(i);
                array.add(goodsRow);
            }
        }
        Log.e("second_app", "getSampleData:我的总数据是 >>>>>>" + new Gson().toJson(array));
        return array;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean item_son = arrayHome.get(position);
        if (view.getId() == R.id.ry_item_order_pay_type) {
            //dialog  商品规格 选择
            Log.e("second_app", "onItemChildClick: >>>>>" + arrayHome.get(position).getIndex());
            // selectType stores its storeIndex as the store index that orderSend compares with i, so
            // that argument must come back as the getIndex() value passed here.
            PayTypeDialog payTypeDialog = new PayTypeDialog(this, (ArrayList) item_son.t.getPricingSchemesBean(), position, item_son.getIndex(), item_son.t.getBuyTypeId());
            payTypeDialog.setSelectType(this);
            payTypeDialog.show();
        } else {
            //配送方式
            DeliveryTypeTwoDialog deliveryDialog = new DeliveryTypeTwoDialog(this, (ArrayList) item_son.t.getShippings(), position, item_son.t.getPosition_son());
            deliveryDialog.setSelectDeliveryType(this);
            deliveryDialog.show();
        }
    }

    //选型重新计算订单总金额
    @Override
    public void selectType(String type, int position, int storeIndex, int typePosition) {
        // Only the latest pricing choice is kept. In orderSend a goods matched by an earlier
        // choice reverts to the scheme in carAll.
        this.type_position_select = typePosition;
        this.type_position_father = storeIndex;
        Log.e("second_app", "selectType: type_position_father>>>>" + this.type_position_father);
        Log.e("second_app", "selectType: sum_position>>>>" + position);
        // The goods index comes from the row itself, so orderSend can match it against j.
        this.type_position_son = arrayHome.get(position).t.getIndex();
        arrayHome.get(position).t.setBuyTypeId(typePosition);
        Log.e("second_app", "selectDeliveryType: >>>>>>" + typePosition);
        arrayHome.get(position).t.setBuyType(type);
        // The row's label updates right away; the totals change only when the new checkout reply
        // arrives.
        personalAdapter.notifyDataSetChanged();
        // orderSend must run before orderData, or the checkout would post the previous JSON and
        // the new choice would not change the totals.
        orderSend();
        orderData();
    }

    //选择配送方式，重新计算订单总金额
    @Override
    public void selectDeliveryType(int position_son, int position_father) {
        // Converts the adapter position into a store index and a goods index, so orderSend can
        // match them against its loop indexes i and j.
        this.delivery_type_position_father = arrayHome.get(position_father).getIndex();
        this.delivery_type_position_son = arrayHome.get(position_father).t.getIndex();
        this.delivery_type_position_select = position_son;
        arrayHome.get(position_father).t.setPosition_son(position_son);
        // Only the row's position and name change here. orderSend picks up the shipping id from
        // the store's shippings list at delivery_type_position_select.
        arrayHome.get(position_father).t.setBuydeliveryType(arrayHome.get(position_father).t.getShippings().get(position_son).getName());
        personalAdapter.notifyDataSetChanged();
        orderSend();
        orderData();
    }

    public void orderData() {
        // diffe 0 tells onSuccess the reply is a checkout, even if a pay request was sent earlier.
        diffe = 0;
        Url = "https://smm.example/api/cart/checkout";
        mainPresenter.CarJsonApi(this);
    }

    public void orderSend() {
        settlementBeanList.clear();
        OrderBuyBean orderBuyBean = new OrderBuyBean();
        // A blank address_id is sent as it is on recalculations; only the pay button checks it.
        orderBuyBean.setAddress_id(address_id);
        // Builds one settlement per goods, walking stores and goods in the order of carAll. With a
        // delivery choice at store 1, goods 0 and select 2, only i = 1, j = 0 gets shippings[2];
        // every other goods keeps the shipping id from its cart, or the store's first shipping
        // when that id is 0.
        for (int i = 0; i < carAll.getDetail().size(); i++) {
            Log.e("second_app", "orderSend: >carAll.getDetail().size()>>>" + carAll.getDetail().size());
            for (int j = 0; j < carAll.getDetail().get(i).getGoods().size(); j++) {
                Log.e("second_app", "orderSend: >>carAll.getDetail().get(i).getGoods().size()>>" + carAll.getDetail().get(i).getGoods().size());
                OrderBuyBean.SettlementBean settlementBean = new OrderBuyBean.SettlementBean();
                settlementBean.setCart_id(carAll.getDetail().get(i).getGoods().get(j).getId() + "");
                if ((i == this.delivery_type_position_father) && (j == this.delivery_type_position_son)) {
                    settlementBean.setShipping_id(carAll.getDetail().get(i).getStore().getShippings().get(this.delivery_type_position_select).getId() + "");
                } else {
                    if (0 == carAll.getDetail().get(i).getGoods().get(j).getShipping_id()) {
                        settlementBean.setShipping_id(carAll.getDetail().get(i).getStore().getShippings().get(0).getId() + "");
                    } else {
                        settlementBean.setShipping_id(carAll.getDetail().get(i).getGoods().get(j).getShipping_id() + "");
                    }
                }
                OrderBuyBean.SettlementBean.PricingSchemesBean pricingSchemesBean = new OrderBuyBean.SettlementBean.PricingSchemesBean();
                // The goods matching the last pricing choice takes cash, coupons, credit and
                // description from the chosen scheme index. Every other goods uses the scheme at
                // its cart key, so a store index of -1 matches nothing.
                if ((i == this.type_position_father) && (j == this.type_position_son)) {//根据商品规格重新计算订单总金额
                    pricingSchemesBean.setCash(carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(this.type_position_select).getCash());
                    Log.e("second_app", "orderSend: >>>>>>>输出的是1111" + carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(this.type_position_select).getCash());
                    pricingSchemesBean.setCoupons(carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(this.type_position_select).getCoupons());
                    pricingSchemesBean.setCredit_score(carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(this.type_position_select).getCredit_score());
                    pricingSchemesBean.setDesc(carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(this.type_position_select).getDesc());
                } else {
                    pricingSchemesBean.setCash(carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(carAll.getDetail().get(i).getGoods().get(j).getPricing_schemes().getKey()).getCash());
                    Log.e("second_app", "orderSend: >>>>>>>输出的是2222" + carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(carAll.getDetail().get(i).getGoods().get(j).getPricing_schemes().getKey()).getCash());
                    pricingSchemesBean.setCoupons(carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(carAll.getDetail().get(i).getGoods().get(j).getPricing_schemes().getKey()).getCoupons());
                    pricingSchemesBean.setCredit_score(carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(carAll.getDetail().get(i).getGoods().get(j).getPricing_schemes().getKey()).getCredit_score());
                    pricingSchemesBean.setDesc(carAll.getDetail().get(i).getGoods().get(j).getGoods().getPricing_schemes().get(carAll.getDetail().get(i).getGoods().get(j).getPricing_schemes().getKey()).getDesc());
                }
                settlementBean.setPricing_schemes(pricingSchemesBean);
                settlementBeanList.add(settlementBean);
            }
        }
        orderBuyBean.setSettlement(settlementBeanList);
        // The serialized bean becomes the body of the next checkout or order request.
        jsonString = new Gson().toJson(orderBuyBean);
        Log.e("second_app", "orderSend: >jsonString>>>" + jsonString);
    }
}
