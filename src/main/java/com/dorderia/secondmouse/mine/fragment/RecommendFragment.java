/*
 * Shows a paged list of entries, each with a name, a phone number and a time, filtered by one of
 * four categories chosen through setType. Pull-to-refresh and load-more come from ReFreshFragment.
 * userList sets the request URL, maps the category to a "type" parameter and calls MineApi, and
 * both refresh and load-more go through it. Tapping a row's phone icon opens a confirmation
 * dialog. Once the user confirms and the call permission is granted, the dialog starts a call to
 * that row's number.
 */
package com.dorderia.secondmouse.mine.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends ReFreshFragment<MineBean.DataBean> implements MineView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    /**
     * The category index read by userList; only the values 0 to 3 lead to a request.
     */
    int type;
    /**
     * Kept in a field because the confirm listener dismisses the dialog through it.
     */
    QMUIDialog qmuiDialog = null;
    ArrayList<Integer> itemIds;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        isPrepared = true;
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayList = new ArrayList<>();
        itemIds = new ArrayList<>();
        // The phone icon's id is handed to the adapter along with the row layout below.
        itemIds.add(R.id.iv_item_phone);
        commonAdapter = ryItem.boundControl(itemIds, commonAdapter, 1, arrayList, toolRecycler, getActivity(), true, R.layout.ry_recommend, 1, 1);
    }

    @Override
    public void bind(MineBean.DataBean mTip, ViewHolder holder, int position, int subscript) {
        super.bind(mTip, holder, position, subscript);
        holder.setText(R.id.tv_item_recommend_name, mTip.getPass_name());
        holder.setText(R.id.tv_item_time, mTip.getCreated_at());
        holder.setText(R.id.tv_item_phone, mTip.getPass_phone());
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder vh, final int position, int viewId, int layoutPosition) {
        super.onBindFollowStatusChange(vh, position, viewId, layoutPosition);
        // A new dialog is built on each tap and stored in qmuiDialog, replacing the previous
        // reference.
        qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage("是否拨打电话？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Dismisses through the field, which holds this dialog once create() has
                        // returned below.
                        qmuiDialog.dismiss();

                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // needs the CALL_PHONE permission: without it, it is asked for and no call
                        // starts.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 identifies this request in the permission result
                            // callback.
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // position is read when confirm is pressed, so it indexes the list as it is at
                        // that moment.
                        Uri data = Uri.parse("tel:" + arrayList.get(position).getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .create(R.style.QMUI_Dialog);
        qmuiDialog.show();
    }


    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onSuccess(MineBean mineBean) {
        // Page 1 replaces the list; later pages append, and load-more ends when the page brought
        // no rows or fewer than 10.
        if (page == 1) {
            toolSmart.finishRefresh();
            arrayList = (ArrayList<MineBean.DataBean>) mineBean.getData();
        } else {
            // For example, a page of 10 rows keeps load-more open, while a page of 4 rows ends it.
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
    public void onSuccessList(List<MineBean> lists) {

    }

    public void userList() {
        // Set on every call, replacing whatever Url held, before the type is chosen.
        Url = "https://api.example/api/user/myinvitees";
        switch (type) {
            case 0:
                // For example, a type of 1 sends "partner".
                hashMap.put("type", "user");
                break;
            case 1:
                hashMap.put("type", "partner");
                break;
            case 2:
                hashMap.put("type", "auth");
                break;
            case 3:
                hashMap.put("type", "un_auth");
                break;
            // Any other value returns before MineApi, so no request is made and hashMap keeps its
            // previous "type" entry.
            default:
                return;
        }
        // Reached only after a type was put, so every request carries one of the four values.
        mainPresenter.MineApi(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        userList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        userList();
    }

    @Override
    protected void lazyLoad() {
        // The same once-only first load as in AssetsFragment: initView sets isPrepared, and this
        // method clears it.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        onRefresh();
    }

    @Override
    public boolean Loading() {
        return false;
    }
}
