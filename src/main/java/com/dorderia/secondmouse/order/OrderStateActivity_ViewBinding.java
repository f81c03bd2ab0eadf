/*
 * Fills the tab strip and pager fields of an OrderStateActivity from its layout and clears them in
 * unbind. No listeners are attached, and unbind throws if called twice.
 */
package com.dorderia.secondmouse.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.secondmouse.R;

public class OrderStateActivity_ViewBinding implements Unbinder {
  private OrderStateActivity target;

  @UiThread
  public OrderStateActivity_ViewBinding(OrderStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStateActivity_ViewBinding(OrderStateActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or wrong type fails at construction with a message
    // naming the field.
    target.tabProductDown = Utils.findRequiredViewAsType(source, R.id.tab_product_down, "field 'tabProductDown'", SlidingTabLayout.class);
    target.pagerProductDown = Utils.findRequiredViewAsType(source, R.id.pager_product_down, "field 'pagerProductDown'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabProductDown = null;
    target.pagerProductDown = null;
  }
}
