/*
 * Lists goods found by keyword search for the "special" type in a grid. Each row shows a title, a
 * store, a price and a struck-through earlier price, and tapping it opens a product page. A
 * matching EventBean puts the request into the inherited Url and hashMap and calls mainPresenter,
 * and the reply reaches onSuccess, which replaces the adapter's list. initView has to run first,
 * because it creates the list and adapter and registers this fragment on the bus.
 */
package com.dorderia.secondmouse.home.sign;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.OrderApiBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.OrderView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseLazyFragment;
import com.dorderia.secondmouse.business.ProductDataActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchTwoFragment extends BaseLazyFragment<OrderApiBean.DataBean> implements OrderView {
    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    TextView tv_item_re_price_old;
    /**
     * Holds the value from setType, which a tap sends as the "type" extra; it is null until
     * setType is called.
     */
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        isPrepared = true;
        arrayList = new ArrayList<>();
        // Subscribed here and unsubscribed in onDestroyView. Results arrive only through onMoonEvent and
        // onSuccess.
        EventBus.getDefault().register(this);
        ryItem = new RyItem<>();
        // Sends row callbacks here: bind fills each row and onBindItemClick handles its tap.
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerSearch, getActivity(), true, R.layout.ry_home_search, 2, 1);
    }

    @Override
    public void bind(OrderApiBean.DataBean dataBean, ViewHolder holder, int position, int subscript) {
        super.bind(dataBean, holder, position, subscript);
        holder.setText(R.id.tv_item_re_title, dataBean.getName());
        holder.setText(R.id.tv_item_name, dataBean.getStore_name());
        holder.setText(R.id.tv_item_re_price, "¥" + dataBean.getPrice());
        // Uses only the first image; an item whose image list is empty throws here.
        holder.setImageResource(R.id.iv_item_recommend_img, "http://shop.example/storage/" + dataBean.getImages().get(0));
        tv_item_re_price_old = holder.getView(R.id.tv_item_re_price_old);
        // Because rows are recycled, the old price is set on every bind; OR-ing the strike-through
        // flag again is harmless.
        tv_item_re_price_old.setText("¥" + dataBean.getPre_discount_price());
        // Strike-through is added to the paint's other flags (anti-aliasing among them).
        tv_item_re_price_old.getPaint().setFlags(tv_item_re_price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);
        Bundle bundle = new Bundle();
        // Position indexes arrayList, which onSuccess also gave the adapter, so the item matches
        // the tapped row.
        bundle.putString("id", String.valueOf(arrayList.get(position).getId()));
        bundle.putString("name", arrayList.get(position).getName());
        bundle.putString("img", "http://shop.example/storage/" + arrayList.get(position).getImages().get(0));
        bundle.putString("type", type);
        bundle.putString("shipping_fee", arrayList.get(position).getShipping_fee());
        bundle.putString("price", arrayList.get(position).getPrice());
        Helper.getHelp().Jump(getActivity(), ProductDataActivity.class, bundle);
    }

    @Override
    protected void lazyLoad() {
        // Runs past the check at most once per initView, needing a ready and visible view; loading
        // happens only through search events.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;

    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    /**
     * Delivered on the main thread. It acts only when the search text is non-blank and the search
     * type is "special"; with text present, the type must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean event) {
        if (!StringUtils.isSpace(event.getSearch())
                && event.getSearchType().equals("special"))
        {
            Url = "http://shop.example/api/goods";
            hashMap.put("keywords", event.getSearch());
            hashMap.put("type", event.getSearchType());
            mainPresenter.OrderApi(this);
            // Emptying the text on the shared event makes any later subscriber receiving this
            // object skip it.
            event.setSearch("");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView; EventBus throws when an object already registered is
        // registered again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(OrderApiBean orderApiBean) {
        // The cast needs getData() to return an ArrayList; an empty reply leaves the grid empty.
        arrayList = (ArrayList<OrderApiBean.DataBean>) orderApiBean.getData();
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean Loading() {
        return false;
    }
}
