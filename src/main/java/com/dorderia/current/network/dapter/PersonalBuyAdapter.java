/*
 * Binds the sectioned item list of a checkout screen, with header rows showing a group name and
 * item rows showing one OrderItemBean. Each item row shows name, delivery type, price, image, the
 * selected quantity and the buy type. Taps on the pay-type and delivery-type rows are registered
 * as child clicks for the caller's listener.
 */
package com.dorderia.current.network.dapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderia.current.R;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.util.Helper;

import java.util.List;

public class PersonalBuyAdapter<T> extends BaseSectionQuickAdapter<OrderBean, BaseViewHolder> {
    List<OrderBean> arrayHome;
    Context context;

    public PersonalBuyAdapter(int layoutResId, int sectionHeadResId, List arrayHome, Context context) {
        super(layoutResId, sectionHeadResId, arrayHome);
        this.arrayHome = arrayHome;
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_item_order_highest_name, item.getName());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        bind(item.t, helper);
    }

    public void bind(OrderItemBean item, BaseViewHolder holder) {
        ImageView iv_item_order_pay_next_img = holder.getView(R.id.iv_item_order_pay_next_img);
        TextView tv_item_order_next_name = holder.getView(R.id.tv_item_order_next_name);
        // Despite its variable name, this view shows the buy type, set below from getBuyType.
        TextView tv_item_order_next_money_type = holder.getView(R.id.tv_item_order_pay_next_money);
        TextView tv_item_order_next_money = holder.getView(R.id.tv_item_order_next_money);
        TextView tv_item_order_next_num = holder.getView(R.id.tv_item_order_next_num);
        TextView tv_order_pay_delivery_type = holder.getView(R.id.tv_order_pay_delivery_type);

        tv_item_order_next_name.setText(item.getName());
        tv_order_pay_delivery_type.setText(item.getBuydeliveryType());
        tv_item_order_next_money.setText("¥" + item.getMoney());
        Helper.getHelp().headGlide(context, item.getPhoto(), iv_item_order_pay_next_img);
        // The count shown is getSelectNum, prefixed with "X ", so 2 selected shows "X 2".
        tv_item_order_next_num.setText("X " + item.getSelectNum());
        tv_item_order_next_money_type.setText(item.getBuyType());
        // The two ids are registered on every bind, so a reused holder stays wired to the row it
        // currently shows.
        holder.addOnClickListener(R.id.ry_item_order_pay_type);
        holder.addOnClickListener(R.id.ry_item_order_life_type);
    }
}
