/*
 * Binds the views of an OrderActivity layout into the activity's fields and wires four clickable
 * views to its single onViewClicked(View) handler, then undoes all of it in unbind. The
 * constructor looks up each required id under the given root view. It also keeps the four
 * clickable views in private fields so unbind can detach their listeners after the target's fields
 * are cleared. Construction must come after the layout is set, and unbind works once: a second
 * call throws because target is already null.
 */
package com.dorderia.secondmouse.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners, since the matching
   * activity fields are nulled before that step.
   */
  private View tvOrderSumMoneyView;
  private View tvOrderPayView;
  private View ryOrderAddressView;
  private View rySelectMoreView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The window's decor view is the lookup root, so every id may sit anywhere in the window, and
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    target.lyAddressPhone = Utils.findRequiredViewAsType(source, R.id.ly_address_phone, "field 'lyAddressPhone'", LinearLayout.class);
    target.tvOrderSumGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_sum_goods, "field 'tvOrderSumGoods'", TextView.class);
    View view;
    // The untyped view is fetched first because the same view both fills the cast field and gets
    // the listener; the description names both, so a missing id reports which field and method
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_order_sum_money, "field 'tvOrderSumMoney' and method 'onViewClicked'");
    target.tvOrderSumMoney = Utils.castView(view, R.id.tv_order_sum_money, "field 'tvOrderSumMoney'", TextView.class);
    tvOrderSumMoneyView = view;
    // The debouncing listener passes the clicked view on, so the one shared handler can tell the
    // four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    tvOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", RecyclerView.class);
    target.tvItemAddressInfoDefault = Utils.findRequiredViewAsType(source, R.id.tv_item_address_info_default, "field 'tvItemAddressInfoDefault'", TextView.class);
    target.tvItemAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tvItemAddressName'", TextView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.tvItemAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_address_info, "field 'tvItemAddressInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_order_address, "field 'ryOrderAddress' and method 'onViewClicked'");
    target.ryOrderAddress = Utils.castView(view, R.id.ry_order_address, "field 'ryOrderAddress'", RelativeLayout.class);
    ryOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_order_select_more, "field 'ry_order_select_more' and method 'onViewClicked'");
    target.ry_order_select_more = Utils.castView(view, R.id.ry_order_select_more, "field 'ry_order_select_more'", RelativeLayout.class);
    rySelectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyOrderBt = Utils.findRequiredViewAsType(source, R.id.ly_order_bt, "field 'lyOrderBt'", RelativeLayout.class);
    target.tvOrderMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_order_money_sum, "field 'tvOrderMoneySum'", TextView.class);
    target.tvOrderMoneyXjSum = Utils.findRequiredViewAsType(source, R.id.tv_order_money_xj_sum, "field 'tvOrderMoneyXjSum'", TextView.class);
    target.tvOrderDjSum = Utils.findRequiredViewAsType(source, R.id.tv_order_dj_sum, "field 'tvOrderDjSum'", TextView.class);
    target.tvOrderXySum = Utils.findRequiredViewAsType(source, R.id.tv_order_xy_sum, "field 'tvOrderXySum'", TextView.class);
    target.tv_order_yf = Utils.findRequiredViewAsType(source, R.id.tv_order_yf, "field 'tv_order_yf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // The null check makes unbind one-shot: target is cleared right after, so a repeated call
    // throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyAddressPhone = null;
    target.tvOrderSumGoods = null;
    target.tvOrderSumMoney = null;
    target.tvOrderPay = null;
    target.recyclerOrder = null;
    target.tvItemAddressInfoDefault = null;
    target.tvItemAddressName = null;
    target.tvItemAddressPhone = null;
    target.tvItemAddressInfo = null;
    target.ryOrderAddress = null;
    target.ry_order_select_more = null;
    target.lyOrderBt = null;
    target.tvOrderMoneySum = null;
    target.tvOrderMoneyXjSum = null;
    target.tvOrderDjSum = null;
    target.tvOrderXySum = null;
    target.tv_order_yf = null;

    // Listeners are removed through the saved views, not the target's fields, which were nulled
    // above; this drops the anonymous listeners' reference to the activity.
    tvOrderSumMoneyView.setOnClickListener(null);
    tvOrderSumMoneyView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
    ryOrderAddressView.setOnClickListener(null);
    ryOrderAddressView = null;
    rySelectMoreView.setOnClickListener(null);
    rySelectMoreView = null;
  }
}
