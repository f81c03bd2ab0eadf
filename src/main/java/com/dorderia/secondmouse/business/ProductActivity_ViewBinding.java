/*
 * Finds the tab layout and the ViewPager in a ProductActivity's view tree and assigns them to its
 * fields; unbind sets them to null again and may run only once.
 */
package com.dorderia.secondmouse.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.secondmouse.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    target.tabProductDown = Utils.findRequiredViewAsType(source, R.id.tab_product_down, "field 'tabProductDown'", SlidingTabLayout.class);
    target.pagerProductDown = Utils.findRequiredViewAsType(source, R.id.pager_product_down, "field 'pagerProductDown'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // target is nulled first, so any second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabProductDown = null;
    target.pagerProductDown = null;
  }
}
