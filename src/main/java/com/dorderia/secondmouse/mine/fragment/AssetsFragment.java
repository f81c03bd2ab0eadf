/*
 * Shows a paged list of asset history entries in a RecyclerView, with pull-to-refresh and
 * load-more from the base ReFreshFragment. The first load runs through lazyLoad once the view is
 * prepared and the fragment is visible. Refresh and load-more both call MineApi, and the fragment
 * supplies the URL through getUrl and the parameters through getHashMap. onSuccess replaces the
 * list on page 1 and appends on later pages, then hands the list to the adapter.
 */
package com.dorderia.secondmouse.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssetsFragment extends ReFreshFragment<MineBean.DataBean> implements MineView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    /**
     * Set by setType and sent as the "type" parameter; it stays null if setType is never called.
     */
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assets;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // lazyLoad clears this after the first load, so that load happens only once.
        isPrepared = true;
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayList = new ArrayList<>();

        // Passes null where RecommendFragment passes its list of item view ids.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, toolRecycler, getActivity(), true, R.layout.ry_assets, 1, 1);
    }

    @Override
    public void bind(MineBean.DataBean mTip, ViewHolder holder, int position, int subscript) {
        super.bind(mTip, holder, position, subscript);
        holder.setText(R.id.tv_item_assets_name, mTip.getOrigin_event_name());
        holder.setText(R.id.tv_item_assets_time, mTip.getCreated_at());
        // For example, a number of 5 and a type name of "pts" show "+ 5 pts".
        holder.setText(R.id.tv_item_assets_jf, "+ " + mTip.getNumber() + " " + mTip.getType_name());
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onSuccess(MineBean mineBean) {
        if (page == 1) {
            toolSmart.finishRefresh();
            // The reply's own list becomes arrayList, so later pages append into that same object.
            arrayList = (ArrayList<MineBean.DataBean>) mineBean.getData();
        } else {
            // Judged on the rows that this page brought: 3 rows, or none, ends load-more; 10 rows
            // does not.
            if (mineBean.getData().size() % 10 != 0 || mineBean.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            toolSmart.finishLoadMore();
            arrayList.addAll(mineBean.getData());
        }
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

 

    @Override
    public HashMap<String, String> getHashMap() {
        // The type is put on every call, so a type set after the first load applies to the next
        // request.
        hashMap.put("type", type);
        return hashMap;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true; isVisible comes from the base class.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mainPresenter.MineApi(this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mainPresenter.MineApi(this);
    }

    @Override
    public void onSuccessList(List<MineBean> lists) {

    }

    @Override
    public String getUrl() {
        return "https://api.example/api/AssetHistory/show";
    }
}
