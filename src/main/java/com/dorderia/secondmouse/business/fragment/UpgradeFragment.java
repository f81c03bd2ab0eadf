/*
 * Lists upgrade offers as sections of goods and lets the user add one item, or a whole section, to
 * the cart. The first visible load requests the upgrade list, and onSuccess flattens it into
 * header and item rows that both the adapter and the click handler index. Clicks set the shared
 * request fields (Url, diff, and either hashMap or jsonShop) before calling the presenter, and
 * type and jsonStr hand those values back out. Either cart success posts a refresh event and opens
 * CarListActivity.
 */
package com.dorderia.secondmouse.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.bean.UpgradeBean;
import com.dorderia.current.network.bean.UpgradeJsonBean;
import com.dorderia.current.network.dapter.CustomLinearLayoutManager;
import com.dorderia.current.network.dapter.PersonalUpgradeAdapter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.current.network.view.UpgradeJsonView;
import com.dorderia.current.network.view.UpgradeView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseLazyFragment;
import com.dorderia.secondmouse.business.CarListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UpgradeFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, UpgradeView, OrderView, UpgradeJsonView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;

    /**
     * The rows the adapter shows; onSuccess replaces this list and the adapter's data together, so
     * click positions match the rows.
     */
    List<OrderBean> arrayHome;
    PersonalUpgradeAdapter personalAdapter;
    /**
     * JSON body for the multi-add request, returned by jsonStr and emptied after that request
     * succeeds.
     */
    String jsonShop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upgrade;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        isPrepared = true;

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, 1, false);
        linearLayoutManager.setScrollEnabled(true);
        toolRecycler.setLayoutManager(linearLayoutManager);
        arrayHome = new ArrayList<>();
        personalAdapter = new PersonalUpgradeAdapter(R.layout.ry_upgrade_content, R.layout.ry_upgrade_title, arrayHome, getActivity());
        personalAdapter.setOnItemClickListener(this);
        personalAdapter.setOnItemChildClickListener(this);
        toolRecycler.setAdapter(personalAdapter);
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Cleared so the upgrade list is requested only once per prepare.
        isPrepared = false;
        Url = "http://shop.example/api/goods/upgrade";
        mainPresenter.upgradeApi(this);
    }


    /**
     * Flattens each upgrade group into a section header followed by one entry per goods item.
     */
    public List<OrderBean> getSampleData(List<UpgradeBean> mainArrays) {
        // Worked example: groups with 3 goods and 1 goods give 6 rows: a header, 3 items, a
        // header, 1 item. Each header carries its group's whole goods list so a section buy can
        // add all of them, and each goods needs at least one image, since index 0 is read for the
        // photo.
        List<OrderBean> arrayHome = new ArrayList<>();
        for (int i = 0; i < mainArrays.size(); i++) {
            OrderBean item = new OrderBean(true, null);
            item.setName(mainArrays.get(i).getName_text());
            item.setGoods(mainArrays.get(i).getGoods());
            item.setTitle(mainArrays.get(i).getBuy_method_text());
            item.setBuy_method(mainArrays.get(i).getBuy_method());
            arrayHome.add(item);
            for (int j = 0; j < mainArrays.get(i).getGoods().size(); j++) {
                OrderItemBean order = new OrderItemBean();
                order.setId("" + mainArrays.get(i).getGoods().get(j).getId());
                order.setPhoto("http://shop.example/storage/" + mainArrays.get(i).getGoods().get(j).getImages().get(0));
                order.setName(mainArrays.get(i).getGoods().get(j).getName());
                order.setPrice(mainArrays.get(i).getGoods().get(j).getPrice());
                order.setBuy_method(mainArrays.get(i).getBuy_method());
                order.setIs_sale(mainArrays.get(i).getGoods().get(j).getIs_sale());
                order.setPre_discount_price(mainArrays.get(i).getGoods().get(j).getPre_discount_price());
                item = new OrderBean(order);
                arrayHome.add(item);
            }
        }
        return arrayHome;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes arrayHome, the same list the adapter holds, so it names the tapped row.
        OrderBean bean = arrayHome.get(position);
        switch (view.getId()) {
            case R.id.tv_item_title_buy:
                // Section buy on a header row: every goods item of the section goes into one JSON
                // body, each with quantity 1 and type partner.
                UpgradeJsonBean upgradeJson = new UpgradeJsonBean();
                List<UpgradeJsonBean.GoodsBean> goodsList = new ArrayList<>();
                for (int i = 0; i < bean.getGoods().size(); i++) {
                    UpgradeJsonBean.GoodsBean order = new UpgradeJsonBean.GoodsBean();
                    order.setGoods_id("" + bean.getGoods().get(i).getId());
                    order.setNum("1");
                    order.setGoods_type("partner");
                    goodsList.add(order);
                }
                upgradeJson.setGoods(goodsList);
                Url = "http://shop.example/api/cart/multi_add";
                // diff 1 makes type() return the POST string.
                diff = 1;
                jsonShop = new Gson().toJson(upgradeJson);
                mainPresenter.upgradeJsonApi(this);
                break;
            case R.id.tv_item_buy:
                Url = "http://shop.example/api/cart/add";
                diff = 1;
                // Cleared first so parameters from an earlier request do not carry over; bean.t is
                // the item row's goods entry.
                hashMap.clear();
                hashMap.put("num", "1");
                hashMap.put("goods_type", "partner");
                hashMap.put("goods_id", bean.t.getId());
                mainPresenter.OrderApi(this);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean bean = arrayHome.get(position);
    }

    @Override
    public String type() {
        // Only diff 0 yields the GET string; any other value yields POST.
        if (diff == 0) {
            return getString(R.string.typeGet);
        } else {
            return getString(R.string.typePost);
        }
    }

    @Override
    public String jsonStr() {
        return jsonShop;
    }

    @Override
    public void onSuccess(List<UpgradeBean> mainArrays) {
        // Assigning the field inside the call keeps arrayHome and the adapter's data the same
        // list.
        personalAdapter.setNewData(arrayHome = getSampleData(mainArrays));
        personalAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(OrderApiBean result) {
        ToastUtils.showShort("添加成功");
        // Posts a refresh flag of 1 on the default EventBus before opening the cart screen.
        EventBean eventBean = new EventBean();
        eventBean.setOrderRefresh(1);
        EventBus.getDefault().post(eventBean);
        Helper.getHelp().Jump(getActivity(), CarListActivity.class, null);
    }

    @Override
    public void onSuccess(UpgradeJsonBean state) {
        // The JSON body is emptied once the section add succeeds, then the same refresh-and-jump
        // steps as a single add follow.
        jsonShop = "";
        ToastUtils.showShort("添加成功");
        EventBean eventBean = new EventBean();
        eventBean.setOrderRefresh(1);
        EventBus.getDefault().post(eventBean);
        Helper.getHelp().Jump(getActivity(), CarListActivity.class, null);
    }

}
