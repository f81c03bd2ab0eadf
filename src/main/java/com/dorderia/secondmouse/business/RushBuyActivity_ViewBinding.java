/*
 * Binds RushBuyActivity's tab bar and pager fields from a root view, by default the window's decor
 * view, and nulls them again in unbind. A lookup throws if an id is missing or its view has
 * another type.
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

public class RushBuyActivity_ViewBinding implements Unbinder {
  private RushBuyActivity target;

  @UiThread
  public RushBuyActivity_ViewBinding(RushBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RushBuyActivity_ViewBinding(RushBuyActivity target, View source) {
    this.target = target;

    target.tabRushDown = Utils.findRequiredViewAsType(source, R.id.tab_rush_down, "field 'tabRushDown'", SlidingTabLayout.class);
    target.pagerRushDown = Utils.findRequiredViewAsType(source, R.id.pager_rush_down, "field 'pagerRushDown'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushBuyActivity target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRushDown = null;
    target.pagerRushDown = null;
  }
}
