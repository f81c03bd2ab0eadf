/*
 * Shows product results for the "partner" search type and opens the product details on a tap.
 * While its view exists it is subscribed to EventBus. When an EventBean with non-blank text and
 * type "partner" arrives, it puts the keywords and type into hashMap and asks mainPresenter for
 * goods. onSuccess swaps the returned list into the adapter. RyItem calls back into bind for each
 * row and into onBindItemClick for taps, and both read from arrayList.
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

public class SearchFiveFragment extends BaseLazyFragment<OrderApiBean.DataBean> implements OrderView {


    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;

    /**
     * Type given by SearchActivity; it is only forwarded in the detail bundle, while the event
     * filter compares against the literal "partner".
     */
    String type;
    TextView tv_item_re_price_old;

    /**
     * Delivered on the main thread regardless of which thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean eventBean) {
        //主线程
        if (!StringUtils.isSpace(eventBean.getSearch())) {//不为空
            // Events for other search types are ignored, so only a "partner" search sends this
            // request.
            if (eventBean.getSearchType().equals("partner")){//这是搜索逻辑
                Url = "http://api.example/api/goods";
                hashMap.put("keywords", eventBean.getSearch());
                hashMap.put("type", eventBean.getSearchType());
                mainPresenter.OrderApi(this);
                // Clearing the text on the event object means any subscriber that receives this
                // same object later sees blank search text.
                eventBean.setSearch("");
            }

        }

    }
    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {


        isPrepared = true;
        arrayList = new ArrayList<>();
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        //订阅

        ryItem = new RyItem<>();//子项
        ryItem.setBinding(this);

        // The adapter is built over arrayList with ry_home_search as the row layout that bind
        // fills in.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerSearch, getActivity(), true, R.layout.ry_home_search, 2, 1);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void bind(OrderApiBean.DataBean dataBean, ViewHolder holder, int position, int subscript) {
        super.bind(dataBean, holder, position, subscript);
        holder.setText(R.id.tv_item_re_title, dataBean.getName());
        holder.setText(R.id.tv_item_name, dataBean.getStore_name());
        holder.setText(R.id.tv_item_re_price, "¥" + dataBean.getPrice());
        // Each item needs at least one image path; only the first is shown, appended to the
        // storage prefix.
        holder.setImageResource(R.id.iv_item_recommend_img,"http://api.example/storage/"+dataBean.getImages().get(0));
        // The field is reassigned on every bind, so it always refers to the price view of the row
        // bound most recently.
        tv_item_re_price_old = holder.getView(R.id.tv_item_re_price_old);
        tv_item_re_price_old.setText("¥" + dataBean.getPre_discount_price());
        // OR-ing the strike flag into the current paint flags adds the strike-through without
        // clearing flags already set.
        tv_item_re_price_old.getPaint().setFlags(tv_item_re_price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//原价加删除线

    }


    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(v, holder, position, layoutPosition);

        Bundle bundle = new Bundle();

        // layoutPosition indexes arrayList, so the list must still match what the adapter shows
        // when the tap is handled.
        bundle.putString("id", String.valueOf(arrayList.get(layoutPosition).getId()));
        bundle.putString("name", arrayList.get(layoutPosition).getName());
        bundle.putString("img", "http://api.example/storage/"+arrayList.get(layoutPosition).getImages().get(0));
        bundle.putString("type", type);
        bundle.putString("shipping_fee", arrayList.get(layoutPosition).getShipping_fee());
        bundle.putString("price", arrayList.get(layoutPosition).getPrice());

        Helper.getHelp().Jump(getActivity(), ProductDataActivity.class, bundle);

    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true to continue. This method then only clears isPrepared and loads
        // nothing; results arrive only through search events.
        if (!isPrepared || !isVisible) {
            return;//不执行
        }

        //只刷新一次
        isPrepared = false;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public String type() {
        // Returns a string resource, not the type field set by setType.
        return getString(R.string.typeGet);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView, so the fragment stops receiving events once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onSuccess(OrderApiBean orderApiBean) {

        // Replaces the whole list rather than appending to it; the cast requires getData to return
        // an ArrayList.
        arrayList = (ArrayList<OrderApiBean.DataBean>) orderApiBean.getData();

        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean Loading() {
        return false;
    }
}
