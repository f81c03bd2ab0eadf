/*
 * Shows the shopping cart as a flat list of store header rows, each followed by that store's goods
 * rows. It keeps the ids of the chosen cart items in selectShop. Every selection change reloads
 * the cart, sending that list as the request body, and the reply's selected flags and total redraw
 * the screen. All requests share the Url, hashMap and diffe fields, and getUrl, getHashMap, type
 * and jsonStr answer from them. The busy flag drops taps until the current reply or failure
 * arrives. Settlement passes the chosen ids on as JSON to OrderActivity.
 */
package com.dorderia.secondmouse.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorderia.current.network.bean.CarBean;
import com.dorderia.current.network.bean.CarJsonBean;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderBuyBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.dapter.CustomLinearLayoutManager;
import com.dorderia.current.network.dapter.PersonalAdapter;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.CarView;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseFragment;
import com.dorderia.secondmouse.order.OrderActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车列表
 */
public class CarListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener,
        CarView, OrderView {
    @BindView(R.id.recycler_shop_car)
    SwipeRecyclerView recyclerShopCar;
    @BindView(R.id.iv_car_select)
    ImageView ivCarSelect;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;

    PersonalAdapter personalAdapter;
    /**
     * selectCarAll copies the total selected flag of the last cart list reply, and busy is 1 while
     * a request is in flight.
     */
    int selectCarAll = 0, busy = 0;
    boolean selectUp = true;
    /**
     * Last cart list reply; header rows find their goods through its detail list by index.
     */
    CarBean carAll;
    List<OrderBean> arrayHome;
    /**
     * Chosen cart item ids, kept as strings built with + "" so equals matches the ids stored on
     * the rows.
     */
    List<String> selectShop;
    List<OrderBuyBean.SettlementBean> settlementBeanList;
    Gson gson;
    /**
     * number is the working quantity of the row being edited. diffe names the current request (0
     * list, 1 update, 2 summary) and picks both the request type and how a CarBean reply is
     * handled.
     */
    int number = 1, diffe;
    /**
     * Stays 0 until the first cart list reply arrives, which is when Loading starts answering
     * false.
     */
    int first = 0;

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {

        CustomLinearLayoutManager mRecyclerViewLayoutHomeManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewLayoutHomeManager.setScrollEnabled(true);
        recyclerShopCar.setLayoutManager(mRecyclerViewLayoutHomeManager);

        arrayHome = new ArrayList<>();
        gson = new Gson();
        selectShop = new ArrayList<>();
        settlementBeanList = new ArrayList<>();
        personalAdapter = new PersonalAdapter<>(R.layout.ry_order_pay_car, R.layout.ry_order_pay_highest, arrayHome, getActivity());
        personalAdapter.setOnItemClickListener(this);
        personalAdapter.setOnItemChildClickListener(this);
        recyclerShopCar.setAdapter(personalAdapter);
        mainPresenter = new MainPresenter(getActivity());
        // Fetches the cart once the adapter is attached, so the first reply has a list to fill.
        carList();
    }

    public static CarListFragment getInstance(int type) {
        CarListFragment f = new CarListFragment();
        f.setOrderType(type);
        return f;
    }

    @OnClick({R.id.ly_car_select, R.id.tv_car_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_car_select://选中全部
                // Taken only while no request is in flight: all requests share Url, hashMap and
                // diffe, so a reload sent now would take an update's reply for the list.
                if (busy == 1) return;
                if (arrayHome.size() <= 0) {
                    ToastUtils.showShort("购物车暂无商品!");
                    return;
                }
                // With selectCarAll 0 every goods id is collected: two stores holding 2 and 1
                // goods give 3 ids. Otherwise the list stays empty, which clears the choice on the
                // reload.
                selectShop.clear();
                if (selectCarAll == 0) {
                    for (int k = 0; k < carAll.getDetail().size(); k++) {
                        for (int l = 0; l < carAll.getDetail().get(k).getGoods().size(); l++) {
                            selectShop.add(carAll.getDetail().get(k).getGoods().get(l).getId() + "");
                        }
                    }
                }
                carList();
                break;
            case R.id.tv_car_settlement://去结算
                if (arrayHome.size() <= 0) {
                    ToastUtils.showShort("购物车暂无商品!");
                    return;
                }
                if (selectShop.size() == 0) {
                    ToastUtils.showShort("请选择购物车里的商品!");
                    return;
                }
                // Each chosen id becomes one SettlementBean with that cart_id. The whole bean is
                // serialized with Gson into the cartId extra, together with orderType.
                settlementBeanList.clear();
                Bundle bundle = new Bundle();
                OrderBuyBean orderBuyBean = new OrderBuyBean();
                for (int i = 0; i < selectShop.size(); i++) {
                    OrderBuyBean.SettlementBean settlementBean = new OrderBuyBean.SettlementBean();
                    settlementBean.setCart_id(selectShop.get(i));
                    settlementBeanList.add(settlementBean);
                }
                orderBuyBean.setSettlement(settlementBeanList);
                bundle.putString("cartId", gson.toJson(orderBuyBean));
                bundle.putInt("orderType", orderType);
                Helper.getHelp().Jump(getActivity(), OrderActivity.class, bundle);
                break;

        }
    }

    /**
     * 修改购物车
     */
    public void updateCar(String cartId, String type, String num) {
        // busy is a busy flag. Edits are dropped while a request is in flight, and a cart
        // list reply or a failed request sets it back to 0.
        if (busy == 1)  return;
        // Set before the fields, so no second request can change them while this one is being
        // built.
        busy = 1;
        Url = "https://api.shop.example/api/cart/update";
        // diffe 1 makes type() answer typePatch and makes the CarBean reply start a list reload.
        diffe = 1;
        hashMap.clear();
        hashMap.put("cart_id", cartId);
        // Blank or null type is left out, so only the delete path sends a type.
        if (!StringUtils.isSpace(type)) hashMap.put("type", type);
        hashMap.put("num", num);
        mainPresenter.CarApi(this);
    }

    /**
     * 购物车List
     */
    @Override
    public void carList() {
        // Sets busy without checking it, so callers check it first.
        busy = 1;
        Url = "https://api.shop.example/api/cart";
        // diffe 0 gives typePost; hashMap is cleared because the body comes from jsonStr.
        diffe = 0;
        hashMap.clear();
        mainPresenter.CarJsonApi(this);
    }

    /**
     * 购物车计算总价
     */
    public void carSum() {
        // Does not set busy. Its reply goes to onSuccess(OrderApiBean), which writes the total.
        Url = "https://api.shop.example/api/cart/summary";
        diffe = 2;
        hashMap.clear();
        mainPresenter.OrderApi(this);
    }

    @Override
    public String getUrl() {
        return this.Url;
    }

    @Override
    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    @Override
    public String type() {//设置请求类型
        // Example: carList sets diffe 0, so typePost; updateCar sets 1, so typePatch; carSum sets
        // 2, which takes the last branch.
        if (diffe == 0) {
            return getString(R.string.typePost);

        } else if (diffe == 1) {
            return getString(R.string.typePatch);

        } else {
            return getString(R.string.typeGet);
        }
    }

    @Override
    public String jsonStr() {//传参
        // An empty choice sends an empty body with no parameters.
        if (selectShop.size() == 0) {
            Log.e("TAG", "jsonStr: >>>>>>>>>请求");
            hashMap.clear();
            return "";
        }
        CarJsonBean carReqBean = new CarJsonBean();
        carReqBean.setCart_id(selectShop);
        return gson.toJson(carReqBean);
    }

    /**
     * 条目的子布局点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap while a request is in flight is dropped whole, so the row keeps the quantity that
        // was sent.
        if (busy == 1) return;
        OrderBean orderItemBean = arrayHome.get(position);
        // Starts from the quantity shown on the row, so each tap moves it by exactly one.
        number = orderItemBean.t.getNum();
        orderItemBean.t.setClose(1);
        switch (view.getId()) {
            case R.id.tv_order_pay_car_right:///删除一行
                updateCar(orderItemBean.t.getId(), "delete", String.valueOf(number));
                break;
            case R.id.ly_order_pay_car_add:///增加
                number = number + 1;
                // Capped at the stock set from the inventory: with quantity 3 and stock 3, number
                // becomes 4 > 3, so the method returns with no request and no redraw.
                if (number > orderItemBean.t.getSum()) {
                    number = orderItemBean.t.getSum();
                    return;
                }
                updateCar(orderItemBean.t.getId(), null, String.valueOf(number));
                // The row takes the new quantity before the reply, so the redraw below shows it at
                // once. The reply then starts a full reload.
                orderItemBean.t.setNum(number);
                break;
            case R.id.ly_order_pay_car_reduce://减少
                number = number - 1;
                // Example: quantity 1 gives 0 < 1, so nothing is sent and one item stays the
                // floor.
                if (number < 1) {
                    number = 1;
                    return;
                }
                updateCar(orderItemBean.t.getId(), null, String.valueOf(number));
                orderItemBean.t.setNum(number);
                break;
        }
        personalAdapter.notifyItemChanged(position);
    }

    /**
     * 条目点击事件处理
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dropped while a request is in flight, as in the select-all case.
        if (busy == 1) return;
        OrderBean orderItemBean = arrayHome.get(position);
        // A header's index is its store's position in carAll's detail list, set in getSampleData.
        if (orderItemBean.isHeader) {//标题点击
            if (orderItemBean.getSelected() == 0) {//判断是否被选中
                for (int j = 0; j < carAll.getDetail().get(orderItemBean.getIndex()).getGoods().size(); j++) {
                    // Removed first, so goods picked one by one are not listed twice.
                    selectShop.remove("" + carAll.getDetail().get(orderItemBean.getIndex()).getGoods().get(j).getId());
                    selectShop.add("" + carAll.getDetail().get(orderItemBean.getIndex()).getGoods().get(j).getId());
                }
            } else {
                for (int i = 0; i < carAll.getDetail().get(orderItemBean.getIndex()).getGoods().size(); i++) {
                    // Walked from the end, so every copy of the id is removed.
                    for (int j = selectShop.size() - 1; j >= 0; j--) {
                        if (selectShop.get(j).equals("" + carAll.getDetail().get(orderItemBean.getIndex()).getGoods().get(i).getId())) {
                            selectShop.remove(j);//从选中列表移除
                        }
                    }
                }
            }
            // Reloads, so the reply's selected flags repaint the header and its goods.
            carList();
        } else {//条目点击
            orderItemBean.t.setClose(1);
            // Goods rows toggle: a chosen row drops every copy of its id, and an unchosen one adds
            // it.
            if (orderItemBean.t.getSelected() == 1) {//1为选中,
                for (int i = selectShop.size() - 1; i >= 0; i--) {
                    if (selectShop.get(i).equals(orderItemBean.t.getId())) {
                        selectShop.remove(i);//删除选中商品
                    }
                }
            } else {
                selectShop.add(orderItemBean.t.getId());//添加到选中列表
            }
            carList();
        }
    }

    @Override
    public void onSuccess(CarBean carBean) {
        // diffe still holds the value of the request whose reply this is, since busy blocked any
        // new one.
        if (diffe == 0) {
            carAll = carBean;
            // Cleared only on a list reply. After an update the flag stays 1 through the reload
            // that follows.
            busy = 0;
            first = 1;
            // A null reply is stored and leaves the old rows on screen.
            if (carAll == null) return;
            selectCarAll = carAll.getTotal().getSelected();
            if (carAll.getTotal().getSelected() == 1) {
                ivCarSelect.setImageResource(R.drawable.car_select);
            } else {
                ivCarSelect.setImageResource(R.drawable.car_up_select);
            }
            tvCarMoney.setText("¥" + carAll.getTotal().getAmount());//总价
            // No detail means an empty cart, so the rows are cleared instead of rebuilt.
            if (carAll.getDetail() == null) {
                arrayHome.clear();
                personalAdapter.setNewData(arrayHome);
                personalAdapter.notifyDataSetChanged();
            } else {
                arrayHome = getSampleData(carAll.getDetail());
                personalAdapter.setNewData(arrayHome);
                personalAdapter.notifyDataSetChanged();
            }
        } else if (diffe == 1) {
            // An update reply starts a fresh list request, so quantities and totals come from the
            // server.
            busy = 1;
            carList();
        } else if (diffe == 2) {

        }
    }

    /////构建列表数据
    public List<OrderBean> getSampleData(List<CarBean.DetailBeanX> carBeans) {

        // Example: store A with goods a1 and a2 and store B with b1 give [A, a1, a2, B, b1], five
        // rows. A and B carry index 0 and 1.
        List<OrderBean> res = new ArrayList<>();
        for (int i = 0; i < carBeans.size(); i++) {
            OrderBean bean = new OrderBean(true, null);//标题数据
            bean.setName(carBeans.get(i).getStore().getName());
            bean.setId(carBeans.get(i).getStore().getId());
            bean.setIndex(i);
            bean.setSelected(carBeans.get(i).getStore().getSelected());
            res.add(bean);
            for (int j = 0; j < carBeans.get(i).getGoods().size(); j++) {
                // Reads the first image of each goods item, so every item must carry at least one.
                OrderItemBean orderItemBean = new OrderItemBean("https://api.shop.example/storage/" + carBeans.get(i).getGoods().get(j).getGoods().getImages().get(0), carBeans.get(i).getGoods().get(j).getNumber());
                orderItemBean.setName(carBeans.get(i).getGoods().get(j).getGoods().getName());
                // Stored as a string to match the form kept in selectShop.
                orderItemBean.setId(carBeans.get(i).getGoods().get(j).getId() + "");
                orderItemBean.setIndex(i);
                orderItemBean.setSum(carBeans.get(i).getGoods().get(j).getGoods().getInventory());//总数量
                orderItemBean.setMoney(carBeans.get(i).getGoods().get(j).getGoods().getPrice());//商品单价
                orderItemBean.setSelected(carBeans.get(i).getGoods().get(j).getSelected());
                res.add(new OrderBean(orderItemBean));//数据
            }
        }
        return res;
    }

    @Override
    public boolean Loading() {
        // Answers true only until the first cart list reply has set first.
        if (first == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onFail(String str) {
        super.onFail(str);
        // Clears the flag on failure so the screen accepts taps again. diffe keeps its last value.
        busy = 0;
    }

    @Override
    public void onError(String str) {
        super.onError(str);
        busy = 0;
    }

    @Override
    public void onSuccess(OrderApiBean bean) {
        tvCarMoney.setText("¥" + bean.getTotal());//总价
    }

    /**
     * EventBus消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean event) {
        // Acts only for order type 1. It drops the whole choice before reloading.
        if (event.getOrderRefresh() == 1 && orderType == 1) {
            selectShop.clear();
            carList();
        }
    }

    /**
     * Registered once until onDestroy, so the refresh posted by the product and order screens
     * arrives while they cover the cart tab.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOrderClear() {
        super.setOrderClear();
        // Resets the view to an empty cart with a zero total. selectShop and carAll are left as
        // they are.
        arrayHome.clear();
        personalAdapter.notifyDataSetChanged();
        ivCarSelect.setImageResource(R.drawable.car_up_select);
        tvCarMoney.setText("¥0");
    }

    @Override
    public boolean upOrderSize() {
        // Counts every row, so a lone store header also answers true.
        if (arrayHome.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_list;
    }
}
