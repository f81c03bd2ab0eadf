/*
 * Connects the annotated fields of IntegralDataActivity to views in its layout and routes clicks
 * on four views to onViewClicked, then undoes both in unbind. Each lookup goes through
 * Butterknife's required-view helpers, which fail with the given description if the id is missing
 * or the view has the wrong type. The four clickable views are also kept in private fields here,
 * so unbind can detach their listeners after it has nulled the activity's fields.
 */
package com.dorderia.secondmouse.home.integral;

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

public class IntegralDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private IntegralDataActivity target;

  /**
   * Clickable views are held here apart from the activity fields because unbind nulls the activity
   * fields before it removes the listeners.
   */
  private View ryOrderAddressView;

  private View ryOrderSelectMoreView;

  private View ryItemOrderLifeTypeView;

  /**
   * tv_data_pay has no field on the activity, so this is the only reference to it.
   */
  private View tvDataPayView;

  @UiThread
  public IntegralDataActivity_ViewBinding(IntegralDataActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDataActivity_ViewBinding(final IntegralDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found once, cast into the field, kept and
    // given a listener.
    View view;
    target.tvItemAddressInfoDefault = Utils.findRequiredViewAsType(source, R.id.tv_item_address_info_default, "field 'tvItemAddressInfoDefault'", TextView.class);
    target.tvItemAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tvItemAddressName'", TextView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.tvItemAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_address_info, "field 'tvItemAddressInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_order_address, "field 'ryOrderAddress' and method 'onViewClicked'");
    target.ryOrderAddress = Utils.castView(view, R.id.ry_order_address, "field 'ryOrderAddress'", RelativeLayout.class);
    ryOrderAddressView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_order_select_more, "field 'ry_order_select_more' and method 'onViewClicked'");
    target.ry_order_select_more = Utils.castView(view, R.id.ry_order_select_more, "field 'ry_order_select_more'", RelativeLayout.class);
    ryOrderSelectMoreView = view;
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
    ryItemOrderLifeTypeView = view;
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
    // Only the click is bound for this id, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_data_pay, "method 'onViewClicked'");
    tvDataPayView = view;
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
    IntegralDataActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached so the views no longer reach the activity through them after unbind.
    ryOrderAddressView.setOnClickListener(null);
    ryOrderAddressView = null;
    ryOrderSelectMoreView.setOnClickListener(null);
    ryOrderSelectMoreView = null;
    ryItemOrderLifeTypeView.setOnClickListener(null);
    ryItemOrderLifeTypeView = null;
    tvDataPayView.setOnClickListener(null);
    tvDataPayView = null;
  }
}
