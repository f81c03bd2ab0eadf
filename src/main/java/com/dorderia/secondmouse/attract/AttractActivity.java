/*
 * Shows the franchise-join entry list and routes a tapped row to the matching join screen.
 * initView builds the recycler through RyItem with the ry_attract row layout and
 * iv_item_attract_add registered in itemIds, then asks MainPresenter for data. onSuccess swaps the
 * returned items into the adapter and refreshes it. Row taps open a join screen chosen by
 * position, and the child-view callback always opens PolicyActivity.
 */
package com.dorderia.secondmouse.attract;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorderia.current.network.bean.MainBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.MainView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class AttractActivity extends AppActivity<MainBean.DataBean> implements MainView {

    @BindView(R.id.recycler_attract)
    RecyclerView recyclerAttract;
    ArrayList<Integer> itemIds;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_attract;
    }

    @Override
    protected void initView() {
        init("招商加盟");
        // RyItem gets this activity as its binding before boundControl, and the adapter that
        // boundControl returns is kept in commonAdapter so onSuccess can refill it; arrayList
        // starts empty, so the list is blank until data arrives.
        ryItem = new RyItem<>();
        itemIds = new ArrayList<>();
        itemIds.add(R.id.iv_item_attract_add);

        arrayList = new ArrayList<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(itemIds, commonAdapter, 1, arrayList, recyclerAttract, this, true,
                R.layout.ry_attract, 1, 1);
        mainPresenter = new MainPresenter(this);
        mainPresenter.MainApi(this);
    }

    @Override
    public void bind(MainBean.DataBean dataBean, ViewHolder holder, int position, int subscript) {
        super.bind(dataBean, holder, position, subscript);
        holder.setText(R.id.tv_item_attract_name, dataBean.getTitle());
        // The thumbnail list must hold at least one entry, since get(0) on an empty list throws.
        holder.setImageResource(R.id.iv_item_attract_bg, dataBean.getThumbnail().get(0));
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);
        Bundle bundle = new Bundle();
        // Rows 0, 1 and 2 map to type codes 100, 101 and 102. Row 0 goes to JoinListActivity and
        // rows 1 and 2 go straight to JoinActivity, which picks its fee label from typeName. Any
        // other position does nothing.
        switch (position) {
            case 0:
                bundle.putString("type", "100");
                bundle.putString("typeName", "专卖店");
                Helper.getHelp().Jump(this, JoinListActivity.class, bundle);
                break;
            case 1:
                bundle.putString("type", "101");
                bundle.putString("typeName", "社区店");
                Helper.getHelp().Jump(this, JoinActivity.class, bundle);
                break;
            case 2:
                bundle.putString("type", "102");
                bundle.putString("typeName", "厂商直营店");
                Helper.getHelp().Jump(this, JoinActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {
        super.onBindFollowStatusChange(holder, position, viewId, layoutPosition);
        // Opens PolicyActivity for every callback, whatever the position or viewId value.
        Helper.getHelp().Jump(this, PolicyActivity.class, null);
    }

    @Override
    public String getUrl() {
        return "http://backend.example/api/merchants_join_helps";
    }

    @Override
    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onSuccess(MainBean data) {
        // The cast needs the result to be an ArrayList at runtime; the field is replaced so the
        // field and the adapter hold the same list.
        arrayList = (ArrayList<MainBean.DataBean>) data.getData();
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

}
