/*
 * Shows the user's saved addresses in a paged, refreshable list and opens the editor for them.
 * initView sets up the adapter and asks the presenter for page 1. onSuccess replaces the list on
 * page 1 and appends on later pages, and bind fills each row. When the screen is started with
 * typeJoin 1, a tap returns the chosen address as an EventBean and closes the screen; otherwise
 * taps and long taps open AddressEditActivity in edit mode. A refresh event from the editor
 * reloads the list.
 */
package com.dorderia.secondmouse.order.address;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends ReFreshActivity<MineBean.DataBean> implements MineView {
    @BindView(R.id.recycler_address_list)
    RecyclerView recyclerAddressList;
    /**
     * Set by each bind call to that row's default tag, so it holds only the last row bound.
     */
    TextView tv_item_address_info_default;
    Bundle bundle;
    /**
     * Returned by Loading. A refresh or load-more from the user sets it true, and the reload
     * triggered by the editor sets it false.
     */
    boolean load = true;

    @Override
    protected int provideContentViewId() {//新建布局id
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        init("地址管理");
        ryItem = new RyItem<>();
        arrayList = new ArrayList<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerAddressList, this, true
                , R.layout.ry_address, 1, 1);

        bundle = new Bundle();
        // The first request asks for page 1.
        hashMap.put("page", "1");
        mainPresenter = new MainPresenter(this);
        mainPresenter.MineApi(this);
    }

    @Override
    public void bind(MineBean.DataBean item, ViewHolder holder, int position, int subscript) {
        super.bind(item, holder, position, subscript);
        holder.setText(R.id.tv_item_address_name, item.getConsignee());
        holder.setText(R.id.tv_item_address_phone, item.getPhone());
        tv_item_address_info_default = holder.getView(R.id.tv_item_address_info_default);
        // The tag is set in both cases, to VISIBLE or GONE, because rows are recycled and may
        // still show an earlier row's state.
        if (item.isIs_default()) {
            tv_item_address_info_default.setVisibility(View.VISIBLE);
        } else {
            tv_item_address_info_default.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_item_address_info, item.getDetailed_address());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(view, holder, position, layoutPosition);
        // typeJoin 1 means selection. The picked row's id, consignee, phone and detailed address
        // go out on EventBus to any subscriber.
        if (getIntent().getExtras().getInt("typeJoin") == 1) {
            EventBean eventBean = new EventBean();
            eventBean.setId(arrayList.get(position).getId() + "");
            eventBean.setName(arrayList.get(position).getConsignee());
            eventBean.setPhone(arrayList.get(position).getPhone());
            eventBean.setAddress(arrayList.get(position).getDetailed_address());
            EventBus.getDefault().post(eventBean);
            finish();
        } else {
            updateAddress(position);
        }
    }

    @Override
    public void onBindItemLongClick(View v, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemLongClick(v, holder, position, layoutPosition);
        updateAddress(position);
    }

    public void updateAddress(int pos) {
        bundle.putInt("type", 0);
        // The keys and value types match what AddressEditActivity reads in initView for type 0.
        bundle.putInt("id", arrayList.get(pos).getId());
        bundle.putString("name", arrayList.get(pos).getConsignee());
        bundle.putString("phone", arrayList.get(pos).getPhone());
        bundle.putString("province_code", arrayList.get(pos).getProvince() + "");
        // Region names are cut from full_address on "-". For "P-C-D", index 0 gives P, 1 gives C
        // and 2 gives D. The codes come from the numeric fields and are turned into strings.
        bundle.putString("province", arrayList.get(pos).getFull_address().split("-")[0]);
        bundle.putString("city_code", arrayList.get(pos).getCity() + "");
        bundle.putString("city", arrayList.get(pos).getFull_address().split("-")[1]);
        bundle.putString("district_code", arrayList.get(pos).getDistrict() + "");
        bundle.putString("district", arrayList.get(pos).getFull_address().split("-")[2]);
        bundle.putString("detailed_address", arrayList.get(pos).getDetailed_address());
        bundle.putBoolean("is_default", arrayList.get(pos).isIs_default());
        Helper.getHelp().Jump(this, AddressEditActivity.class, bundle);
    }

    @OnClick(R.id.tv_address_add)
    public void onViewClicked() {
        // Add mode. The shared bundle may still hold extras from an earlier edit, but the editor
        // reads those only for type 0.
        bundle.putInt("type", 1);
        Helper.getHelp().Jump(this, AddressEditActivity.class, bundle);
    }

    @Override
    public String getUrl() {
        return "https://api.shop.example/api/addresses";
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
    public void onSuccess(MineBean result) {
        if (page == 1) {
            refreshAddress.finishRefresh();
            // Page 1 swaps in the returned list object itself, so later pages append to that
            // object.
            arrayList = (ArrayList<MineBean.DataBean>) result.getData();
        } else {
            // Judged on the rows that this page brought. For example, 10 rows keeps loading,
            // while 5 or 0 marks no more data.
            if (result.getData().size() % 10 != 0 || result.getData().size() == 0) {
                refreshAddress.finishLoadMoreWithNoMoreData();
            }
            refreshAddress.finishLoadMore();
            arrayList.addAll(result.getData());
        }
        // The adapter is handed the list again because page 1 may have replaced the object.
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean Loading() {
        return load;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        load = true;
        mainPresenter.MineApi(this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        load = true;
        mainPresenter.MineApi(this);
    }

    //地址列表页接收编辑页的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBean eventBean) {
        // Sent by AddressEditActivity after a save or delete. It reloads page 1 with load false and
        // diffe 1.
        if (eventBean.isRefresh()) {
            load = false;
            diffe = 1;
            // Calls the base onRefresh directly, because this class's own onRefresh would set load
            // back to true.
            super.onRefresh();
            mainPresenter.MineApi(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, so this check keeps a second
        // onStart from failing. Staying registered until onDestroy lets the list hear the editor's
        // refresh while the list is covered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessList(List<MineBean> result) {

    }
}
