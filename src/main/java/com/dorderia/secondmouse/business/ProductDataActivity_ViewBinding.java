/*
 * Binds the product-detail screen's views from a root view into fields of ProductDataActivity, and
 * routes clicks on seven views to the activity's single onViewClicked handler. The constructor
 * finds each view by id, casts the ones the activity keeps as fields, and puts a debouncing
 * listener on every clickable one, saving that view in a private field. unbind reverses this: it
 * nulls the activity's fields, then detaches each saved listener, and it may run only once per
 * binding.
 */
package com.dorderia.secondmouse.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.secondmouse.R;

public class ProductDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks a binding that has already been released.
   */
  private ProductDataActivity target;

  /**
   * These seven fields hold the views that got a click listener, so unbind can remove each
   * listener even for views the activity has no field for.
   */
  private View viewBtProductBuy;
  private View viewTvPhotoPay;
  private View viewLyProductDataBack;
  private View viewLyProductDataShare;
  private View viewBtProductCar;
  private View viewTvProductKf;
  private View viewTvProductCar;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public ProductDataActivity_ViewBinding(ProductDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDataActivity_ViewBinding(final ProductDataActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout change fails here at bind time rather than later as a null field.
    target.tabProductDown = Utils.findRequiredViewAsType(source, R.id.tab_product_down, "field 'tabProductDown'", SlidingTabLayout.class);
    target.pagerProductDown = Utils.findRequiredViewAsType(source, R.id.pager_product_down, "field 'pagerProductDown'", ViewPager.class);
    // btProductBuy is both a field and a click target, so the view is found once, then cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_product_buy, "field 'btProductBuy' and method 'onViewClicked'");
    target.btProductBuy = Utils.castView(view, R.id.bt_product_buy, "field 'btProductBuy'", Button.class);
    viewBtProductBuy = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending;
    // all clickable views share target.onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ryIntegralBt = Utils.findRequiredViewAsType(source, R.id.ry_integral_bt, "field 'ryIntegralBt'", RelativeLayout.class);
    target.ryShopBt = Utils.findRequiredViewAsType(source, R.id.ry_shop_bt, "field 'ryShopBt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_pay, "field 'tv_photo_pay' and method 'onViewClicked'");
    target.tv_photo_pay = Utils.castView(view, R.id.tv_photo_pay, "field 'tv_photo_pay'", TextView.class);
    viewTvPhotoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, share, car and kf views have no field in the activity; only the saved reference
    // keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.ly_product_data_back, "method 'onViewClicked'");
    viewLyProductDataBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_product_data_share, "method 'onViewClicked'");
    viewLyProductDataShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_product_car, "method 'onViewClicked'");
    viewBtProductCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_kf, "method 'onViewClicked'");
    viewTvProductKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_car, "method 'onViewClicked'");
    viewTvProductCar = view;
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
    ProductDataActivity target = this.target;
    // A second unbind throws instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabProductDown = null;
    target.pagerProductDown = null;
    target.btProductBuy = null;
    target.ryIntegralBt = null;
    target.ryShopBt = null;
    target.tv_photo_pay = null;

    // Removing the listeners means the views no longer hold the inner listener classes, which
    // refer to the activity.
    viewBtProductBuy.setOnClickListener(null);
    viewBtProductBuy = null;
    viewTvPhotoPay.setOnClickListener(null);
    viewTvPhotoPay = null;
    viewLyProductDataBack.setOnClickListener(null);
    viewLyProductDataBack = null;
    viewLyProductDataShare.setOnClickListener(null);
    viewLyProductDataShare = null;
    viewBtProductCar.setOnClickListener(null);
    viewBtProductCar = null;
    viewTvProductKf.setOnClickListener(null);
    viewTvProductKf = null;
    viewTvProductCar.setOnClickListener(null);
    viewTvProductCar = null;
  }
}
