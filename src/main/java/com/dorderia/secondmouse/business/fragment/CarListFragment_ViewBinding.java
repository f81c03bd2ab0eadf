/*
 * Fills the fragment's three view fields from the inflated layout and sends clicks on the
 * select-all row and the settlement button to onViewClicked. unbind nulls those fields and
 * detaches both listeners.
 */
package com.dorderia.secondmouse.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CarListFragment_ViewBinding implements Unbinder {
  private CarListFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131231009;

  private View view2131231252;

  @UiThread
  public CarListFragment_ViewBinding(final CarListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerShopCar = Utils.findRequiredViewAsType(source, R.id.recycler_shop_car, "field 'recyclerShopCar'", SwipeRecyclerView.class);
    target.ivCarSelect = Utils.findRequiredViewAsType(source, R.id.iv_car_select, "field 'ivCarSelect'", ImageView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_car_select, "method 'onViewClicked'");
    view2131231009 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_settlement, "method 'onViewClicked'");
    view2131231252 = view;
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
    CarListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerShopCar = null;
    target.ivCarSelect = null;
    target.tvCarMoney = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment.
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
  }
}
