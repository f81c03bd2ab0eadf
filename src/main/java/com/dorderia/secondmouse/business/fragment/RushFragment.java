/*
 * Shows a list of discounted goods that is filled only when the tab becomes visible. The owner
 * hands the goods in through setListData. lazyLoad then pushes that list into the adapter once, on
 * the first visible pass after initView. Each row shows the title, price, first image and
 * struck-through pre-discount price. A tap opens ProductDataActivity with the item's details, type
 * "buylimit" and status "2".
 */
package com.dorderia.secondmouse.business.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorderia.current.network.bean.UpgradeBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.util.Helper;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseLazyFragment;
import com.dorderia.secondmouse.business.ProductDataActivity;

import java.util.ArrayList;
import java.util.List;

public class RushFragment extends BaseLazyFragment<UpgradeBean.GoodsBean> {
    @BindView(R.id.recycler_rush)
    RecyclerView recyclerRush;
    TextView tv_item_re_price_old;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rush;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Marks the adapter as ready, so lazyLoad's guard can pass once the fragment is visible.
        isPrepared = true;
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerRush, getActivity(), true, R.layout.ry_home_recommend, 2, 1);
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        } else {
            // Cleared so later visibility changes skip the reload.
            isPrepared = false;
        }

        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

    public void setListData(List<UpgradeBean.GoodsBean> arrayList) {
        // The cast needs an ArrayList, and any other List type throws ClassCastException.
        this.arrayList = (ArrayList<UpgradeBean.GoodsBean>) arrayList;

    }


    @Override
    public void bind(UpgradeBean.GoodsBean data, ViewHolder holder, int position, int subscript) {
        super.bind(data, holder, position, subscript);
        holder.setText(R.id.tv_item_re_title, data.getName());
        holder.setText(R.id.tv_item_re_price,"¥"+data.getPrice());
        holder.setImageResource(R.id.iv_item_recommend_img, "https://api.shop.example/storage/" + data.getImages().get(0));
        // The field is overwritten on every bind and ends up holding the last bound row's view.
        tv_item_re_price_old=(TextView) holder.getView(R.id.tv_item_re_price_old);
        tv_item_re_price_old.setText("¥"+data.getPre_discount_price());
        // OR-ing keeps the existing paint flags and adds strike-through to them.
        tv_item_re_price_old.getPaint().setFlags(tv_item_re_price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);
        Bundle bundle = new Bundle();
        // position indexes arrayList, the same list handed to the adapter in lazyLoad.
        bundle.putString("id", String.valueOf(arrayList.get(position).getId()));
        bundle.putString("name", arrayList.get(position).getName());
        bundle.putString("img", "https://api.shop.example/storage/" + arrayList.get(position).getImages().get(0));
        bundle.putString("type", "buylimit");
        bundle.putString("shipping_fee", arrayList.get(position).getShipping_fee());
        bundle.putString("price", arrayList.get(position).getPrice());
        bundle.putString("status", "2");
        Helper.getHelp().Jump(getActivity(), ProductDataActivity.class, bundle);
    }
}
