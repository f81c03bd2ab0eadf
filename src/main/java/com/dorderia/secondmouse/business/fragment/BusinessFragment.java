/*
 * Shows a paged list of goods in a RecyclerView and opens a product detail page when a row is
 * tapped. getInstance sets load to 1, and initView then builds the adapter and starts the first
 * load at once through lazyLoad. onRefresh and onLoadMore both call shopList, which sets the goods
 * URL and a partner or special type from orderType before asking the presenter; the presenter's
 * answer comes back to onSuccess. onSuccess replaces or extends arrayList and gives it to the
 * adapter, and the inherited fields page, hashMap, Url, toolSmart and isPrepared carry the state
 * between these steps.
 */
package com.dorderia.secondmouse.business.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshFragment;
import com.dorderia.secondmouse.business.ProductDataActivity;

import java.util.ArrayList;

public class BusinessFragment extends ReFreshFragment<OrderApiBean.DataBean> implements OrderView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;

    /**
     * Both are reassigned on every bind, so they only point to the row bound last.
     */
    TextView tv_item_shop_gold;
    TextView tv_item_old_money;


    /**
     * Equals 1 only when made through getInstance; otherwise it stays 0 and initView starts no
     * load.
     */
    int load;
    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Opens the one-time gate in lazyLoad; lazyLoad closes it again after firing.
        isPrepared = true;
        ryItem = new RyItem<OrderApiBean.DataBean>();
        ryItem.setBinding(this);
        arrayList = new ArrayList<>();
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, toolRecycler, getActivity(), true, R.layout.ry_product_shop, 1, 1);
           // With load 1, isVisible is forced to true so lazyLoad passes its check now instead of
           // waiting for the fragment to show.
           if (load == 1) {
            Log.e("TAG", "initView: >>>>>wo>>> " + isVisible);
            isVisible = true;
            lazyLoad();
        }
    }

    @Override
    public void bind(OrderApiBean.DataBean data, ViewHolder holder, int position, int subscript) {
        super.bind(data, holder, position, subscript);
        holder.setText(R.id.tv_item_product_name,  data.getName());
        // Only the first image path is shown, appended to the storage URL, so each item's image
        // list must have at least one entry.
        holder.setImageResource(R.id.iv_item_shop_img, "http://api.example/storage/" + data.getImages().get(0));
        holder.setText(R.id.tv_item_new_money, "¥" + data.getPrice());
        holder.setText(R.id.tv_item_sale_sum, "已售: " + data.getIs_sale());
         tv_item_old_money = (TextView) holder.getView(R.id.tv_item_old_money);
         tv_item_old_money.setText("¥" + data.getPre_discount_price());
          // ORs the strike-through flag into the current flags so that the other paint flags stay
          // set.
          tv_item_old_money.getPaint().setFlags(tv_item_old_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线 中划线

        tv_item_shop_gold = (TextView) holder.getView(R.id.tv_item_shop_gold);
        // The gold label is hidden on every row.
        tv_item_shop_gold.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);
        Bundle bundle = new Bundle();
        // Same mapping as shopList: 0 gives partner and any other value gives special, so the
        // detail page gets the list's own type.
        if (orderType == 0) {
            bundle.putString("type", "partner");//伙伴
        } else {
            bundle.putString("type", "special");//特卖
        }
        // position indexes arrayList, the same list that onSuccess gives to the adapter.
        bundle.putString("id", arrayList.get(position).getId() + "");
        Helper.getHelp().Jump(getActivity(), ProductDataActivity.class, bundle);
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business;
    }
    @Override
    protected void lazyLoad() {
        // Needs both flags; clearing isPrepared first makes sure this automatic load runs only
        // once.
        if (isPrepared && isVisible) {
            //如果加载数据为true 则加载数据  并将加载完成值改为false;
            isPrepared = false;
            onRefresh();
            Log.e("TAG", "initView: >>>>>>>>执行数据");
        }
    }

    public void startLoad(int load) {
        this.load = load;
    }

    public static BusinessFragment getInstance() {
        BusinessFragment businessFragment = new BusinessFragment();
        businessFragment.startLoad(1);
        return businessFragment;
    }

        @Override
        public void onRefresh() {
            super.onRefresh();
            shopList();
        }

        @Override
        public boolean Loading() {
            if (isPrepared) {
                return super.Loading();
            }
            return false;
        }

        @Override
        public void onLoadMore() {
            super.onLoadMore();
            shopList();
        }

    public void shopList() {
            // put replaces the earlier type value, so repeated calls don't pile up parameters.
            Url = "http://api.example/api/goods";
            if (orderType == 0) {
                hashMap.put("type", "partner");//伙伴
            } else {
                hashMap.put("type", "special");//特卖
            }
            mainPresenter.OrderApi(this);
        }

    @Override
    public void onSuccess(OrderApiBean orderApiBean) {
        // Page 1 replaces the whole list with the response and ends the refresh; any other page is
        // added to the end.
        if (page == 1) {
            toolSmart.finishRefresh();
            arrayList = (ArrayList<OrderApiBean.DataBean>) orderApiBean.getData();
        } else {
            // Judged on the goods that this page brought. With 10 the remainder is 0 and paging
            // stays open. With 5, or none, paging ends.
            if (orderApiBean.getData().size() % 10 != 0 || orderApiBean.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            toolSmart.finishLoadMore();
            arrayList.addAll(orderApiBean.getData());
        }
        // Passed again because the page-1 branch swaps in a new list reference.
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

}
