/*
 * Binds a sectioned list with selectable groups and items, such as a cart. Header rows show a
 * group name and a checked or unchecked icon, and item rows show name, price, image, a selection
 * icon and an editable quantity. An item whose close flag is 1 has its swipe menu closed once, and
 * the flag is then cleared on the bean itself. Taps on the right swipe button and on the add and
 * reduce containers are registered as child clicks for the caller's listener.
 */
package com.dorderia.current.network.dapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorderia.current.R;
import com.dorderia.current.network.bean.OrderBean;
import com.dorderia.current.network.bean.OrderItemBean;
import com.dorderia.current.network.util.Helper;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.util.List;

public class PersonalAdapter<T> extends BaseSectionQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Holds the same list that is handed to the base adapter.
     */
    List<OrderBean> arrayHome;
    Context context;

    public PersonalAdapter(int layoutResId, int sectionHeadResId, List arrayHome, Context context) {
        super(layoutResId, sectionHeadResId, arrayHome);
        this.arrayHome = arrayHome;
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_item_order_highest_name, item.getName());
        ImageView iv_item_order_highest_select = helper.getView(R.id.iv_item_order_highest_select);
        // It is forced visible on every bind so that a reused header never keeps an earlier hidden
        // state.
        iv_item_order_highest_select.setVisibility(View.VISIBLE);
        // Only 1 counts as selected, and any other value shows the unselected image.
        if (item.getSelected() == 1) {
            //选中
            iv_item_order_highest_select.setImageResource(R.drawable.car_select);
        } else {
            //未选中
            iv_item_order_highest_select.setImageResource(R.drawable.car_up_select);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        bind(item.t, helper);
    }

    /**
     * Shared by all rows, these fields refer to the views of whichever item was bound last.
     */
    TextView tv_order_pay_car_right;
    SwipeMenuLayout swipe_layout;
    TextView tv_item_order_next_money;
    ImageView iv_order_pay_car_reduce;
    ImageView iv_item_order_highest_select_son;
    ImageView iv_order_pay_car_add;
    EditText et_order_pay_car_num;

    public void bind(OrderItemBean item, BaseViewHolder holder) {
        ImageView iv_item_order_pay_next_img = holder.getView(R.id.iv_item_order_pay_next_img);
        TextView tv_item_order_next_name = holder.getView(R.id.tv_item_order_next_name);
        tv_item_order_next_money = holder.getView(R.id.tv_item_order_next_money);
        tv_item_order_next_name.setText(item.getName());
        tv_item_order_next_money.setText("¥ " + item.getMoney());
        Helper.getHelp().headGlide(context, item.getPhoto(), iv_item_order_pay_next_img);
        tv_order_pay_car_right = holder.getView(R.id.tv_order_pay_car_right);
        swipe_layout = holder.getView(R.id.swipe_layout);
        iv_order_pay_car_reduce = holder.getView(R.id.iv_order_pay_car_reduce);
        iv_item_order_highest_select_son = holder.getView(R.id.iv_item_order_highest_select_son);
        iv_order_pay_car_add = holder.getView(R.id.iv_order_pay_car_add);
        et_order_pay_car_num = holder.getView(R.id.et_order_pay_car_num);

        if (item.getSelected() == 1) {
            //选中
            iv_item_order_highest_select_son.setImageResource(R.drawable.car_select);
        } else {
            //未选中
            iv_item_order_highest_select_son.setImageResource(R.drawable.car_up_select);
        }

        //是否关掉滑动
        if (item.getClose() == 1) {
            // Setting the flag back to 0 uses up the request, so later rebinds of the same item
            // leave the menu open or closed as the user left it.
            swipe_layout.smoothCloseMenu();
            item.setClose(0);
        }

        // Appending an empty string turns the value into text, so the text overload of setText is
        // used.
        et_order_pay_car_num.setText(item.getNum() + "");
        holder.getView(R.id.ly_order_pay_car_add);
        holder.getView(R.id.ly_order_pay_car_reduce);
        // The add and reduce taps are registered on the ly_ containers, not on the icon views, so
        // listeners must match those ids.
        holder.addOnClickListener(R.id.tv_order_pay_car_right);
        holder.addOnClickListener(R.id.ly_order_pay_car_reduce);
        holder.addOnClickListener(R.id.ly_order_pay_car_add);
    }
}
