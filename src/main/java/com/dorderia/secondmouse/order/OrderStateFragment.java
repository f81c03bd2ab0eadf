/*
 * Shows one tab of the user's orders as a flat list of header and goods rows, and sends list,
 * confirm-receipt and delete requests through the single call mainPresenter.OrderStateApi(this).
 * setType picks the tab, lazyLoad turns it into a status filter once the views are ready and
 * visible, and onRefresh and onLoadMore both fetch through orderList. Each request method first
 * sets diff, Url and hashMap, which getUrl, getHashMap and type() expose; onSuccess, onFail and
 * onError read diff to tell which request answered. Because these fields are shared, only one
 * request's parameters are held at a time.
 */
package com.dorderia.secondmouse.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.bean.OrderStateBean;
import com.dorderia.current.network.dapter.CustomLinearLayoutManager;
import com.dorderia.current.network.dapter.OrderListAdapter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.current.network.view.OrderStateView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own row click listener, child click listener and OrderStateView result callback.
 */
public class OrderStateFragment extends ReFreshFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OrderStateView {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    @BindView(R.id.tool_smart)
    SmartRefreshLayout toolSmart;
    OrderListAdapter orderListAdapter;
    List<OrderBean> arrayHome;
    QMUIDialog qmuiDialog;
    /**
     * Server filter set from type in lazyLoad; for the all-orders tab it is empty and is then not
     * sent.
     */
    String status;
    /**
     * Becomes 1 after the first successful list response and never goes back; Loading() checks it.
     */
    int first = 0;
    /**
     * Tab index set through setType; lazyLoad maps 0 to 4 to a status and leaves status unchanged
     * for any other value.
     */
    int type;

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Marks the views ready so lazyLoad may run; lazyLoad clears the flag, so the list loads
        // automatically only once until initView runs again.
        isPrepared = true;
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, LinearLayoutManager.VERTICAL, false);
        //设置是否可以滚动
        linearLayoutManager.setScrollEnabled(true);
        toolRecycler.setLayoutManager(linearLayoutManager);
        arrayHome = new ArrayList<OrderBean>();
        // The adapter starts with arrayHome; onSuccess hands the current list back with setNewData
        // after each load.
        orderListAdapter = new OrderListAdapter(R.layout.ry_order_list_son, R.layout.ry_order_list, arrayHome, getActivity());
        orderListAdapter.setOnItemClickListener(this);
        orderListAdapter.setOnItemChildClickListener(this);
        toolRecycler.setAdapter(orderListAdapter);
    }

    @Override
    protected void lazyLoad() {
        // Needs both ready views and a visible fragment; clearing isPrepared stops later
        // visibility changes from reloading.
        if (!isPrepared || !isVisible) return;
        isPrepared = false;
        // For example type 2 gives status "101", while type 0 gives "" so orderList adds no status
        // key.
        switch (type) {
            case 0:
                status = "";
                break;
            case 1:
                status = "100";
                break;
            case 2:
                status = "101";
                break;
            case 3:
                status = "102";
                break;
            case 4:
                status = "103";
                break;
        }
        // Starts the first fetch through the same path as pull-to-refresh.
        onRefresh();
    }


    /**
     * Must be called before the fragment first becomes visible, because lazyLoad reads type only
     * on its one run.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The tv_order_son_sure button acts on the row's pay state; a click on any other child view
     * asks to delete the order.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("TAG", "onItemChildClick: >>>>>>" + position);
        if (view.getId() == R.id.tv_order_son_sure) {
            // Pay state 100 opens OrderPayActivity with the order id, 101 and 102 ask to confirm
            // receipt, 103 shows a toast, and any other state does nothing.
            switch (arrayHome.get(position).t.getPayState()) {
                case 100:
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", "" + arrayHome.get(position).t.getOrderId());
                    Helper.getHelp().Jump(getActivity(), OrderPayActivity.class, bundle);
                    break;
                case 101:
                case 102:
                    // built per click so the action acts on the clicked order
                    qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setMessage("确定已收到商品了吗？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new
                                    QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                            // position is captured from the click, so the row is
                                            // read from arrayHome again at the moment the user
                                            // confirms.
                                            orderSure("" + arrayHome.get(position).t.getOrderId());
                                        }
                                    })
                            .create(R.style.QMUI_Dialog);
                    qmuiDialog.show();
                    break;
                case 103:
                    ToastUtils.showShort("暂未开放评价!");
                    break;
            }
        } else {
            qmuiDialog = new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setMessage("确认删除订单？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction
                            .ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            qmuiDialog.dismiss();
                            // Passes the int id; orderDelete turns it into the order_id parameter.
                            orderDelete(arrayHome.get(position).t.getOrderId());
                        }
                    })
                    .create(R.style.QMUI_Dialog);
            qmuiDialog.show();
        }


    }


    /**
     * Header rows hold the order id in getId() and goods rows in t.getOrderId(); getSampleData
     * fills both from the same order, so any row of an order opens the same details screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("TAG", "onItemClick: >>>>>>>>>");
        Bundle bundle = new Bundle();
        if (arrayHome.get(position).isHeader) {
            bundle.putString("orderId", "" + arrayHome.get(position).getId());
        } else {
            bundle.putString("orderId", "" + arrayHome.get(position).t.getOrderId());
        }
        Helper.getHelp().Jump(getActivity(), OrderStateDataActivity.class, bundle);
    }

    /**
     * Once first is 1 this returns false instead of the base result, for later refreshes, pages
     * and other requests alike.
     */
    @Override
    public boolean Loading() {
        if (first == 1) {
            return false;
        }
        return super.Loading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_state;
    }

    @Override
    public String getUrl() {
        return Url;
    }

    @Override
    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    /**
     * List requests use the typeGet resource; confirm-receipt and delete use typePost, chosen by
     * the diff the request method set.
     */
    @Override
    public String type() {
        if (diff == 1) {
            return getString(R.string.typeGet);
        }
        return getString(R.string.typePost);
    }

    /**
     * diff 2 marks confirm-receipt; id is added to whatever hashMap holds, and onSuccess clears
     * the map after each success.
     */
    public void orderSure(String id) {
        diff = 2;
        Url = "http://shop.example/api/order/receive";
        hashMap.put("id", id);
        mainPresenter.OrderStateApi(this);
    }

    /**
     * diff 1 marks a list request; status is added only when it is not blank.
     */
    public void orderList() {
        diff = 1;
        Url = "http://shop.example/api/order";
        if (!StringUtils.isSpace(status)) {
            hashMap.put("status", status);
        }
        mainPresenter.OrderStateApi(this);
    }


    /**
     * diff 3 marks a delete; the map is cleared first so only order_id is sent.
     */
    public void orderDelete(int id) {
        diff = 3;
        Url = "http://shop.example/api/order/delete";
        hashMap.clear();
        hashMap.put("order_id", "" + id);
        mainPresenter.OrderStateApi(this);
    }

    /**
     * Runs the base refresh step, then fetches; onSuccess treats page 1 as a replacement of the
     * list.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        orderList();
    }

    /**
     * Runs the base load-more step, then fetches; any page other than 1 is appended in onSuccess.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        orderList();
    }

    @Override
    public void onSuccess(OrderStateBean bean) {
        // Cleared on every success so the next request starts with no parameters.
        hashMap.clear();
        if (diff == 1) {
            first = 1;
            if (page == 1) {
                toolSmart.finishRefresh();
                arrayHome = getSampleData(bean.getData());
            } else {
                // A page whose order count is not a multiple of 10, or is zero, ends paging: 7
                // orders gives 7 % 10 = 7 and stops, 20 orders gives 0 and allows another page.
                if (bean.getData().size() % 10 != 0 || bean.getData().size() == 0) {
                    toolSmart.finishLoadMoreWithNoMoreData();
                }
                toolSmart.finishLoadMore();
                arrayHome.addAll(getSampleData(bean.getData()));
            }
            // On page 1 arrayHome was replaced by a new list, so the list is handed to the adapter
            // again.
            orderListAdapter.setNewData(arrayHome);
            orderListAdapter.notifyDataSetChanged();
        } else {
            if (diff == 3) {
                ToastUtils.showShort("删除成功!");
            }
            // A successful confirm-receipt or delete reloads the list through onRefresh.
            onRefresh();
        }
    }

    @Override
    public void onFail(String fail) {
        super.onFail(fail);
        // Only a failed list request resets the refresh and load-more state.
        if (diff == 1) {
            refreshState();
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        if (diff == 1) {
            refreshState();
        }
    }

    /**
     * Flattens orders into one header row per order followed by one row per goods item. For two
     * orders with 2 and 1 items the result is H, I, I, H, I, five rows, and the last item row of
     * each order gets upVisible 1.
     */
    public List<OrderBean> getSampleData(List<OrderStateBean.DataBeanX> orders) {
        List<OrderBean> list = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            // Header rows are built with a null item, so their t is null and they are read through
            // getId().
            OrderBean orderBean = new OrderBean(true, null);
            if (orders.get(i).getStore() != null) {
                orderBean.setName(orders.get(i).getStore().getName());
            }
            orderBean.setOrderNumber(orders.get(i).getOrder_number());
            orderBean.setId(orders.get(i).getId());
            list.add(orderBean);
            for (int j = 0; j < orders.get(i).getOrder_goods().getData().size(); j++) {
                // The image URL is built from the goods' first image only.
                OrderItemBean data = new OrderItemBean("http://shop.example/storage/" + orders.get(i).getOrder_goods().getData().get(j)
                        .getGoods().getImages().get(0), orders.get(i)
                        .getOrder_goods().getData().get(j).getNumber());
                data.setId("" + orders.get(i).getOrder_goods().getData().get(j).getGoods().getId());
                data.setDelete(orders.get(i).getDelete_able());
                data.setOrderId(orders.get(i).getId());
                data.setName(orders.get(i).getOrder_goods().getData().get(j).getGoods().getName());
                data.setSubTitle(orders.get(i).getOrder_goods().getData().get(j).getGoods().getSubtitle());
                data.setMoney(orders.get(i).getOrder_goods().getData().get(j).getGoods().getPrice());
                data.setSumMoney(orders.get(i).getOrder_goods().getData().get(j).getSubtotal());
                // Every item row carries the order's goods count, status and id, so a button on
                // any row acts on the whole order.
                data.setSum(orders.get(i).getOrder_goods().getData().size());
                data.setPayState(orders.get(i).getStatus());
                if (j == orders.get(i).getOrder_goods().getData().size() - 1) {
                    data.setUpVisible(1);
                } else {
                    data.setUpVisible(0);
                }
                list.add(new OrderBean(data));
            }
        }
        return list;
    }


}
