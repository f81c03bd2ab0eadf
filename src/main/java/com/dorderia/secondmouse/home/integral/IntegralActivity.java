/*
 * Lists exchangeable goods in a paged, pull-to-refresh grid and opens a product detail screen for
 * the tapped item. initView sets things up in a fixed order: the adapter helper, the backing list,
 * the adapter and then the presenter. Only after that does it trigger the first refresh. Refresh
 * and load-more both call shopList, which sets the shared Url and request parameters that the
 * presenter reads in OrderApi. The reply reaches onSuccess, which replaces or extends arrayList
 * depending on the inherited page counter and redraws through commonAdapter. bind fills each row
 * from a DataBean, and onBindItemClick packs the same item into a Bundle for the detail screen.
 */
package com.dorderia.secondmouse.home.integral;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity;
import com.dorderia.secondmouse.business.ProductDataActivity;

import java.util.ArrayList;

public class IntegralActivity extends ReFreshActivity<OrderApiBean.DataBean> implements OrderView {
    /**
     * Holds the badge view of whichever row bind filled last; it is reassigned on every bind call.
     */
    TextView tv_item__new;

    @BindView(R.id.integral_recycler)
    RecyclerView integralRecycler;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        init("兑换商城");
        ryItem = new RyItem<>();
        arrayList = new ArrayList<>();
        ryItem.setBinding(this);
        // The adapter is wired to arrayList and integralRecycler before the presenter exists, so
        // the first onRefresh below finds an adapter ready for onSuccess to fill.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, integralRecycler, this, true, R.layout.ry_home_recommend, 2, 1);
        mainPresenter = new MainPresenter(this);
        onRefresh();
    }

    @Override
    public void bind(OrderApiBean.DataBean data, ViewHolder holder, int position, int subscript) {
        super.bind(data, holder, position, subscript);


        tv_item__new = holder.getView(R.id.tv_item__new);
        holder.setText(R.id.tv_item_re_title, data.getName());
        // Takes the first entry of getImages(), so each item is expected to carry at least one
        // image path.
        holder.setImageResource(R.id.iv_item_recommend_img, "http://mall.example/storage/" + data.getImages().get(0));
        // Badge shown only for goods promoted to new users
        if (data.getNew_user_promotion() == 1) {
            tv_item__new.setVisibility(View.VISIBLE);
        }else {
            tv_item__new.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_item_re_price, "积分:" + data.getScore());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);
        Bundle bundle = new Bundle();
        // position indexes arrayList directly, so it must match the adapter's data; onSuccess
        // keeps the two in step by passing arrayList to setData.
        bundle.putString("id", String.valueOf(arrayList.get(position).getId()));
        bundle.putString("photo", arrayList.get(position).getDetail_ext());
        bundle.putString("shipping_fee", arrayList.get(position).getShipping_fee());
        bundle.putString("name", arrayList.get(position).getName());
        bundle.putString("img", "http://mall.example/storage/" + arrayList.get(position).getImages().get(0));
        bundle.putString("score", arrayList.get(position).getScore() + "");
        bundle.putString("type", "exchange");
        bundle.putString("status", "1");
        Helper.getHelp().Jump(IntegralActivity.this, ProductDataActivity.class, bundle);
    }

    @Override
    public void onSuccess(OrderApiBean orderApiBean) {
        // Page 1 means a refresh: the server list replaces arrayList outright, and the cast relies
        // on getData returning an ArrayList.
        if (page == 1) {
            refreshAddress.finishRefresh();
            arrayList = (ArrayList<OrderApiBean.DataBean>) orderApiBean.getData();
        } else {
            // A page with fewer than 10 items marks the end. A page of 7 gives 7 % 10 = 7, so
            // loading stops; a page of 10 gives 0, so more can load. An empty page also stops
            // loading, through the size check.
            if (orderApiBean.getData().size() % 10 != 0 || orderApiBean.getData().size() == 0) {
                refreshAddress.finishLoadMoreWithNoMoreData();
            }
            refreshAddress.finishLoadMore();
            arrayList.addAll(orderApiBean.getData());
        }
        // The adapter is given the list again because the refresh branch swapped in a new list
        // instance rather than filling the old one.
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Supplies the typeGet string resource as this view's request type.
     */
    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        shopList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        shopList();
    }

    /**
     * Url and hashMap are shared fields that the presenter reads during OrderApi, so both must be
     * set before the call. Refresh and load-more send the same request and differ only in what
     * their super calls do first.
     */
    public void shopList() {
        Url = "http://mall.example/api/goods";
        hashMap.put("type", "exchange");
        mainPresenter.OrderApi(this);
    }
}
