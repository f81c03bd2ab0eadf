/*
 * Connects a RushDataActivity's layout views to the activity's fields and sends clicks on five of
 * them to its single onViewClicked method. The constructor looks up each view under the source
 * view and assigns it to the matching target field, failing at once if a required view is absent.
 * The five clickable views are also kept in this object's own fields, so unbind can reach them.
 * unbind undoes all of this once; calling it a second time throws.
 */
package com.dorderia.secondmouse.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class RushDataActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are already cleared, which is what
     * the unbind guard checks.
     */
    private RushDataActivity target;
    /**
     * These five keep every view that got a click listener, including the two with no activity
     * field, so unbind can detach each listener.
     */
    private View view2131231134;
    private View view2131231135;
    private View view2131231126;
    private View view2131231258;
    private View view2131231128;

    @UiThread
    public RushDataActivity_ViewBinding(RushDataActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be in its window before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RushDataActivity_ViewBinding(final RushDataActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description only feeds the error message raised when the view is missing or
        // has another type.
        target.tvItemAddressInfoDefault = Utils.findRequiredViewAsType(source, R.id.tv_item_address_info_default, "field 'tvItemAddressInfoDefault'", TextView.class);
        target.tvItemAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tvItemAddressName'", TextView.class);
        target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
        target.tvItemAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_address_info, "field 'tvItemAddressInfo'", TextView.class);
        // Lookup and cast are split because the same view is needed twice: typed for the field and
        // as a plain View for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.ry_order_address, "field 'ryOrderAddress' and method 'onViewClicked'");
        target.ryOrderAddress = Utils.castView(view, R.id.ry_order_address, "field 'ryOrderAddress'", RelativeLayout.class);
        view2131231134 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart from that view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_order_select_more, "field 'ry_order_select_more' and method 'onViewClicked'");
        target.ry_order_select_more = Utils.castView(view, R.id.ry_order_select_more, "field 'ry_order_select_more'", RelativeLayout.class);
        view2131231135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivItemOrderPayNextImg = Utils.findRequiredViewAsType(source, R.id.iv_item_order_pay_next_img, "field 'ivItemOrderPayNextImg'", ImageView.class);
        target.tvItemOrderNextName = Utils.findRequiredViewAsType(source, R.id.tv_item_order_next_name, "field 'tvItemOrderNextName'", TextView.class);
        target.tvItemOrderNextMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_order_next_money, "field 'tvItemOrderNextMoney'", TextView.class);
        target.tvOrderPayDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_delivery_type, "field 'tvOrderPayDeliveryType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ry_item_order_life_type, "field 'ryItemOrderLifeType' and method 'onViewClicked'");
        target.ryItemOrderLifeType = Utils.castView(view, R.id.ry_item_order_life_type, "field 'ryItemOrderLifeType'", RelativeLayout.class);
        view2131231126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDataJifen = Utils.findRequiredViewAsType(source, R.id.tv_data_jifen, "field 'tvDataJifen'", TextView.class);
        target.tvOrderSumGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_sum_goods, "field 'tvOrderSumGoods'", TextView.class);
        target.tvOrderSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_sum_money, "field 'tvOrderSumMoney'", TextView.class);
        target.tvDataMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_money, "field 'tvDataMoney'", TextView.class);
        target.tv_data_jf = Utils.findRequiredViewAsType(source, R.id.tv_data_jf, "field 'tv_data_jf'", TextView.class);
        target.tv_item_order_pay_next_money = Utils.findRequiredViewAsType(source, R.id.tv_item_order_pay_next_money, "field 'tv_item_order_pay_next_money'", TextView.class);
        target.tvOrderMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_order_money_sum, "field 'tvOrderMoneySum'", TextView.class);
        target.tvOrderMoneyXjSum = Utils.findRequiredViewAsType(source, R.id.tv_order_money_xj_sum, "field 'tvOrderMoneyXjSum'", TextView.class);
        target.tvOrderDjSum = Utils.findRequiredViewAsType(source, R.id.tv_order_dj_sum, "field 'tvOrderDjSum'", TextView.class);
        target.tvOrderXySum = Utils.findRequiredViewAsType(source, R.id.tv_order_xy_sum, "field 'tvOrderXySum'", TextView.class);
        target.tv_order_yf = Utils.findRequiredViewAsType(source, R.id.tv_order_yf, "field 'tv_order_yf'", TextView.class);
        // This view and the next are bound for clicks only; the local field is the only reference
        // this binding keeps to them.
        view = Utils.findRequiredView(source, R.id.tv_data_pay, "method 'onViewClicked'");
        view2131231258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_item_order_pay_type, "method 'onViewClicked'");
        view2131231128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RushDataActivity target = this.target;
        // Makes a repeated unbind fail loudly instead of clearing fields that may have been set
        // again since.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so that any later call trips the guard above.
        this.target = null;

        // Nulling each field lets the activity drop its view references after unbind; touching
        // them afterwards gives a NullPointerException.
        target.tvItemAddressInfoDefault = null;
        target.tvItemAddressName = null;
        target.tvItemAddressPhone = null;
        target.tvItemAddressInfo = null;
        target.ryOrderAddress = null;
        target.ry_order_select_more = null;
        target.ivItemOrderPayNextImg = null;
        target.tvItemOrderNextName = null;
        target.tvItemOrderNextMoney = null;
        target.tvOrderPayDeliveryType = null;
        target.ryItemOrderLifeType = null;
        target.tvDataJifen = null;
        target.tvOrderSumGoods = null;
        target.tvOrderSumMoney = null;
        target.tvDataMoney = null;
        target.tv_data_jf = null;
        target.tv_item_order_pay_next_money = null;
        target.tvOrderMoneySum = null;
        target.tvOrderMoneyXjSum = null;
        target.tvOrderDjSum = null;
        target.tvOrderXySum = null;
        target.tv_order_yf = null;

        // Removing the listeners stops the views from holding the anonymous listeners, each of
        // which captures the activity.
        view2131231134.setOnClickListener(null);
        view2131231134 = null;
        view2131231135.setOnClickListener(null);
        view2131231135 = null;
        view2131231126.setOnClickListener(null);
        view2131231126 = null;
        view2131231258.setOnClickListener(null);
        view2131231258 = null;
        view2131231128.setOnClickListener(null);
        view2131231128 = null;
    }
}
