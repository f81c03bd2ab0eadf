/*
 * Lists stores of one of two kinds, chosen by the int extra type: 0 means community and any other
 * value special, which also sets the title. Refresh and load-more both run storeList, which fills
 * request state kept by the base class and asks MainPresenter to call the store API. onSuccess
 * replaces the list on page 1 and appends on later pages. Each row shows name, logo, distance,
 * hours and a nested list of shipping methods, and a tap opens the store's detail screen.
 */
package com.dorderia.secondmouse.home.community;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.dorderia.current.network.bean.CommunityBean;
import com.dorderia.current.network.dapter.CommonAdapter;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.CommunityView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity;

import java.util.ArrayList;

//社区店
public class CommunityActivity extends ReFreshActivity<CommunityBean.DataBean> implements CommunityView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;

    /**
     * Shared by the nested shipping-method list inside every row.
     */
    CommonAdapter<String> commonAdapter_type;
    RyItem<String> ryItem_type;

    int type;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_community;
    }

    @Override
    protected void initView() {
        type = getIntent().getExtras().getInt("type");
        if (type == 0) {
            init("社区店");
        } else {
            init("智慧酒库");
        }

        SharedUtil.Land(this);
        ryItem = new RyItem<>();
        ryItem_type = new RyItem<>();
        ryItem.setBinding(this);
        arrayList = new ArrayList<>();
        // The adapter built here is the one onSuccess later refills.
        commonAdapter = ryItem.boundControl(null, commonAdapter, LinearLayoutManager.VERTICAL, arrayList,
                toolRecycler, CommunityActivity.this, true, R.layout.ry_community, 1, RecyclerView.VERTICAL);
        mainPresenter = new MainPresenter(this);
        // The first page is requested right away.
        onRefresh();
    }


    @Override
    public void bind(CommunityBean.DataBean dataBean, ViewHolder holder, int position, int subscript) {
        super.bind(dataBean, holder, position, subscript);
        holder.setText(R.id.tv_item_community_name, dataBean.getName());
        // The logo image is set only when the path is not null, empty or whitespace.
        if (!StringUtils.isSpace(dataBean.getShop_logo())) {
            holder.setImageResource(R.id.iv_item_shop_img, "http://api.shop.example/storage/" + dataBean.getShop_logo());
        }
        holder.setText(R.id.tv_item_community_space, dataBean.getDistance() + " m");

        // Needs at least two hour entries, opening then closing: ["09:00", "21:00"] shows 营业时间:
        // 09:00~21:00.
        holder.setText(R.id.tv_item_sale_sum, "营业时间: " + dataBean.getBusiness_hours().get(0) + "~" + dataBean.getBusiness_hours().get(1));

        // The shipping-method list is cast to ArrayList, so it must be one at runtime.
        holder.setRecycler(R.id.ry_community_type, commonAdapter_type, (ArrayList) dataBean.getShipping_methods_text(), ryItem_type, R.layout.ry_community_state);

    }

    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int layoutPosition) {
        super.onBindItemClick(v, holder, position, layoutPosition);

        Bundle bundle = new Bundle();
        bundle.putString("id", arrayList.get(position).getId() + "");
        bundle.putString("name", arrayList.get(position).getName());
        bundle.putString("img", "http://api.shop.example/storage/" + arrayList.get(position).getShop_logo());
        bundle.putString("desc", arrayList.get(position).getDesc());
        // Same mapping from type as in storeList, so the detail screen matches the kind listed
        // here.
        if (type == 0) {
            bundle.putString("type", "community");
        } else {
            bundle.putString("type", "special");
        }
        Helper.getHelp().Jump(this, communityDataActivity.class, bundle);
    }

    @Override
    public void onSuccess(CommunityBean communityBean) {
        if (page == 1) {
            refreshAddress.finishRefresh();
            arrayList = (ArrayList<CommunityBean.DataBean>) communityBean.getData();
        } else {
            // Pages are taken as 10 items: a response of 7 gives 7 % 10 = 7 and ends paging, as
            // does an empty one, while 10 leaves load-more on.
            if (communityBean.getData().size() % 10 != 0 || communityBean.getData().size() == 0) {
                refreshAddress.finishLoadMoreWithNoMoreData();
            }
            refreshAddress.finishLoadMore();
            arrayList.addAll(communityBean.getData());
        }
        // The adapter is handed the list again because page 1 replaces the list object.
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

    //列表
    public void storeList() {
        // diffe = 1 tags this request, so onFail and onError reset the refresh state only for it.
        diffe = 1;
        Url = "http://api.shop.example/api/store";
        if (type == 0) {
            hashMap.put("type", "community");
        } else {
            hashMap.put("type", "special");
        }
        // Sent as longitude,latitude; a missing value becomes the text null.
        hashMap.put("position", SharedUtil.getString("Longitude", null) + "," + SharedUtil.getString("Latitude", null));
        Log.e("second_app", "storeList: >>>>>>Longitude" + SharedUtil.getString("Longitude", null));
        Log.e("second_app", "storeList: >>>>>>Latitude" + SharedUtil.getString("Latitude", null));
        Log.e("second_app", "storeList: >>>>>>11111>>>>" + SharedUtil.getString("Longitude", null) + "," + SharedUtil.getString("Latitude", null));
        mainPresenter.CommunityApi(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        storeList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        storeList();
    }

    @Override
    public boolean Loading() {
        // True only while no store has been loaded.
        return arrayList.size() == 0;
    }

    @Override
    public void onFail(String result) {
        super.onFail(result);
        if (diffe == 1) {
            refreshState();
        }
    }

    @Override
    public void onError(String result) {
        super.onError(result);
        if (diffe == 1) {
            refreshState();
        }
    }
}
