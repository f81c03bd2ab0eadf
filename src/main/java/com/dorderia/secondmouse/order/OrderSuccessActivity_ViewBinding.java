/*
 * Connects OrderSuccessActivity to its layout by finding its six text views, storing them in the
 * activity's fields, and wiring both buttons to onViewClicked. The one-argument constructor binds
 * against the window's decor view. unbind reverses all of this and may run only once.
 */
package com.dorderia.secondmouse.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  /**
   * Kept so unbind can remove the button's click listener.
   */
  private View tvSuccessBuy;

  private View tvSuccessOrder;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderLife = Utils.findRequiredViewAsType(source, R.id.tv_order_life, "field 'tvOrderLife'", TextView.class);
    target.tvOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_order_cash, "field 'tvOrderCash'", TextView.class);
    target.tvOrderGold = Utils.findRequiredViewAsType(source, R.id.tv_order_gold, "field 'tvOrderGold'", TextView.class);
    target.tvOrderYh = Utils.findRequiredViewAsType(source, R.id.tv_order_yh, "field 'tvOrderYh'", TextView.class);
    target.tvOrderMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_order_money_sum, "field 'tvOrderMoneySum'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_success_buy, "method 'onViewClicked'");
    tvSuccessBuy = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_success_order, "method 'onViewClicked'");
    tvSuccessOrder = view;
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
    OrderSuccessActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderLife = null;
    target.tvOrderCash = null;
    target.tvOrderGold = null;
    target.tvOrderYh = null;
    target.tvOrderMoneySum = null;
    target.tvOrderId = null;

    // Listeners are removed so the buttons no longer call into the released activity.
    tvSuccessBuy.setOnClickListener(null);
    tvSuccessBuy = null;
    tvSuccessOrder.setOnClickListener(null);
    tvSuccessOrder = null;
  }
}
