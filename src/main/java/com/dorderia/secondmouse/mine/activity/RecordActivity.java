/*
 * Paged withdrawal-record list built on the inherited refresh base. initView builds the adapter
 * through RyItem over arrayList, sets the request Url and page parameter, and asks the presenter
 * for the first page. Each response lands in onSuccess, which replaces the list for page 1 or
 * appends to it for later pages, then ends the refresh or load-more state. bind fills one row with
 * amount, review status, transfer status and creation time.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.view.MineView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends ReFreshActivity<MineBean.DataBean> implements MineView {

    @BindView(R.id.recycler_record)
    RecyclerView recyclerRecord;
    /**
     * Returned by Loading(); true only until the first response arrives in onSuccess.
     */
    boolean load = true;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView() {
        init("提现记录");
        ryItem = new RyItem<>();
        arrayList = new ArrayList<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerRecord, this, true, R.layout.ry_record_list, 1, 1);
        Url = "https://api.example/api/withdraw";
        // The page parameter is written only here; onRefresh and onLoadMore rely on their super
        // calls for any change to it before requesting again.
        hashMap.put("page", String.valueOf(page));
        mainPresenter = new MainPresenter(this);
        mainPresenter.MineApi(this);
    }

    @Override
    public void bind(MineBean.DataBean o, ViewHolder holder, int position, int subscript) {
        super.bind(o, holder, position, subscript);
        holder.setText(R.id.tv_item_money, "提现金额：¥" + o.getAmount());
        holder.setText(R.id.tv_item_state_shen, "审核状态：" + o.getStatus_text());
        holder.setText(R.id.tv_item_state, "状态：" + o.getTransfer_text());
        holder.setText(R.id.tv_item_time, "申请时间：" + o.getCreated_at());
    }

    @Override
    public boolean Loading() {
        return load;
    }

    @Override
    public void onSuccess(MineBean result) {
        load = false;
        // Page 1 replaces the whole list and ends the pull-to-refresh; later pages are appended
        // and end load-more.
        if (page == 1) {
            refreshAddress.finishRefresh();
            arrayList = (ArrayList<MineBean.DataBean>) result.getData();
        } else {
            // A page counts as full at a multiple of ten: 7 items gives 7 % 10 = 7, so no more
            // data is flagged; 10 items give 0 and loading may continue; an empty page is flagged
            // too.
            if (result.getData().size() % 10 != 0 || result.getData().size() == 0) {
                refreshAddress.finishLoadMoreWithNoMoreData();
            }
            refreshAddress.finishLoadMore();
            arrayList.addAll(result.getData());
        }
        // The adapter gets the list again because page 1 swaps in a new list object.
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessList(List<MineBean> mainBeanList) {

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
}
