/*
 * Renders a sectioned order list in which header rows show an order's name and number and item
 * rows show one OrderItemBean taken from the section entry's t field. bind fills the text and
 * image, shows or hides the pay and delete areas from 0/1 flags, and sets up the confirm button
 * from a numeric payment state. The view fields are shared by every row, so each bind call
 * overwrites them with the views of the row being bound. Taps on the confirm and delete buttons
 * are registered as child clicks, so they reach whichever child-click listener the caller set on
 * the adapter.
 */
package com.dorderia.current.network.dapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderia.current.R;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.util.Helper;

import java.util.List;

public class OrderListAdapter<T> extends BaseSectionQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Used for the Glide image load and for resolving color resources in bind.
     */
    Context context;

    public OrderListAdapter(int layoutResId, int sectionHeadResId, List data, Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_title, item.getName());
        helper.setText(R.id.tv_order_number, item.getOrderNumber());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Item rows carry their data in t, while header rows go to convertHead instead and never
        // reach bind.
        bind(item.t, helper);
    }

    /**
     * These fields hold only the most recently bound row's views, not state kept per row.
     */
    ImageView iv_item_order_pay_img;
    TextView tv_order_son_delete;
    RelativeLayout ry_item_order_pay;
    TextView tv_order_son_sure;

    public void bind(OrderItemBean orderItemBean, BaseViewHolder holder) {
        iv_item_order_pay_img = holder.getView(R.id.iv_item_order_pay_img);
        ry_item_order_pay = holder.getView(R.id.ry_item_order_pay);
        tv_order_son_delete = holder.getView(R.id.tv_order_son_delete);

        Helper.getHelp().headGlide(context, orderItemBean.getPhoto(), iv_item_order_pay_img);
        holder.setText(R.id.tv_item_order_name, orderItemBean.getName());
        holder.setText(R.id.tv_item_order_money, "¥" + orderItemBean.getMoney());
        holder.setText(R.id.tv_item_order_content, orderItemBean.getSubTitle());
        holder.setText(R.id.tv_item_order_sum, "X " + orderItemBean.getNum());
        holder.setText(R.id.tv_order_sum_goods, orderItemBean.getSum() + "");
        holder.setText(R.id.tv_order_sum_money, orderItemBean.getSumMoney());

        // Both branches set visibility because holders are reused, and a hidden area would
        // otherwise stay hidden on a row that should show it. Only the value 1 shows the pay area.
        if (orderItemBean.getUpVisible() == 1) {
            //显示支付
            ry_item_order_pay.setVisibility(View.VISIBLE);
        } else {
            //隐藏支付
            ry_item_order_pay.setVisibility(View.GONE);
        }

        if (orderItemBean.getDelete() == 1) {
            //显示删除
            tv_order_son_delete.setVisibility(View.VISIBLE);
        } else {
            //隐藏删除
            tv_order_son_delete.setVisibility(View.GONE);
        }

        tv_order_son_sure = holder.getView(R.id.tv_order_son_sure);
        // 100 gives a filled red "pay" button with white text, 102 and 103 give outlined red
        // buttons, and 101 hides the button.
        switch (orderItemBean.getPayState()) {
            //待付款
            case 100:
                tv_order_son_sure.setText("支付订单");
                tv_order_son_sure.setVisibility(View.VISIBLE);
                tv_order_son_sure.setTextColor(ContextCompat.getColor(context, R.color.withe));
                tv_order_son_sure.setBackgroundResource(R.drawable.app_click_red_fillet_bg);
                break;
            //已付款
            case 101:
                // The text, color and background are still reset while hidden, so the reused view
                // has a known style if it is later shown again.
                tv_order_son_sure.setText("");
                tv_order_son_sure.setVisibility(View.GONE);
                tv_order_son_sure.setTextColor(ContextCompat.getColor(context, R.color.font_red));
                tv_order_son_sure.setBackgroundResource(R.drawable.order_red_bg);
                break;
            //已发货
            case 102:
                tv_order_son_sure.setText("确认收货");
                tv_order_son_sure.setVisibility(View.VISIBLE);
                tv_order_son_sure.setTextColor(ContextCompat.getColor(context, R.color.font_red));
                tv_order_son_sure.setBackgroundResource(R.drawable.order_red_bg);
                break;
            //已收货
            case 103:
                tv_order_son_sure.setText("我要评价");
                tv_order_son_sure.setVisibility(View.VISIBLE);
                tv_order_son_sure.setTextColor(ContextCompat.getColor(context, R.color.font_red));
                tv_order_son_sure.setBackgroundResource(R.drawable.order_red_bg);
                break;
        }
        // Registering both ids on every bind keeps reused holders wired to the current row.
        holder.addOnClickListener(R.id.tv_order_son_sure);
        holder.addOnClickListener(R.id.tv_order_son_delete);
    }
}
