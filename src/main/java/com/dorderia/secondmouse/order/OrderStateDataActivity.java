/*
 * Loads one order from api_order_show, using the "orderId" extra as the id parameter, and shows it
 * in the order list's adapter with the confirm and delete buttons hidden. initView sets up the
 * adapter and puts the URL and id on the inherited Url and hashMap fields before the presenter
 * call starts. The reply arrives in onSuccess, which fills the list.
 */
package com.dorderia.secondmouse.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.bean.OrderStateBean;
import com.dorderia.current.network.dapter.OrderListAdapter;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.ApiData;
import com.dorderia.current.network.view.OrderStateView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;

import java.util.ArrayList;

/**
 * One order's details (extra String "orderId"), drawn with the order list's rows without their buttons.
 */
public class OrderStateDataActivity extends AppActivity implements OrderStateView {
    /**
     * Kept in a field so onSuccess can replace the rows that initView's empty list started with.
     */
    OrderListAdapter orderListAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_state_data;
    }

    @Override
    protected void initView() {
        init("订单详情");
        RecyclerView recycler = findViewById(R.id.recycler_order_state_data);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Child (goods) layout first, then group (header) layout, with an empty list; the rows
        // only appear once the reply comes back.
        orderListAdapter = new OrderListAdapter(R.layout.ry_order_list_son, R.layout.ry_order_list, new ArrayList<OrderBean>(), this) {
            @Override
            public void bind(OrderItemBean orderItemBean, BaseViewHolder holder) {
                super.bind(orderItemBean, holder);
                // The order list acts on these buttons; this screen only shows the order.
                holder.getView(R.id.tv_order_son_sure).setVisibility(View.GONE);
                holder.getView(R.id.tv_order_son_delete).setVisibility(View.GONE);
            }
        };
        recycler.setAdapter(orderListAdapter);
        Url = ApiData.api_order_show;
        // A missing extra puts null under "id".
        hashMap.put("id", getIntent().getStringExtra("orderId"));
        mainPresenter = new MainPresenter(this);
        mainPresenter.OrderStateApi(this);
    }

    @Override
    public String type() {
        // The request method, read from a string resource.
        return getString(R.string.typeGet);
    }

    @Override
    public void onSuccess(OrderStateBean bean) {
        // A reply with null data leaves the list empty.
        if (bean.getData() != null) {
            // The order list's header + goods rows, built by the list's own flattening.
            orderListAdapter.setNewData(new OrderStateFragment().getSampleData(bean.getData()));
        }
    }
}
