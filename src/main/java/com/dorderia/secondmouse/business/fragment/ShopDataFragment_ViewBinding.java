/*
 * Connects ShopDataFragment's annotated view fields to the views in an inflated layout and
 * releases them again. The constructor looks each view up by id in the source view and assigns it
 * to the matching field. unbind clears the same fields and drops the fragment reference, so it can
 * succeed only once.
 */
package com.dorderia.secondmouse.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.youth.banner.Banner;

public class ShopDataFragment_ViewBinding implements Unbinder {
  private ShopDataFragment target;

  @UiThread
  public ShopDataFragment_ViewBinding(ShopDataFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under the source and to match the given type; the
    // quoted field name goes into the error message when it does not.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    target.tvShopNewMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_new_money, "field 'tvShopNewMoney'", TextView.class);
    target.tvShopOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_old_money, "field 'tvShopOldMoney'", TextView.class);
    target.tv_shop_data_new = Utils.findRequiredViewAsType(source, R.id.tv_shop_data_new, "field 'tv_shop_data_new'", TextView.class);
    target.recyclerShopData = Utils.findRequiredViewAsType(source, R.id.recycler_shop_data, "field 'recyclerShopData'", RecyclerView.class);
    target.recycler_data_type = Utils.findRequiredViewAsType(source, R.id.recycler_data_type, "field 'recycler_data_type'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataFragment target = this.target;
    // A second unbind finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBanner = null;
    target.tvShopName = null;
    target.tvShopNumber = null;
    target.tvShopNewMoney = null;
    target.tvShopOldMoney = null;
    target.tv_shop_data_new = null;
    target.recyclerShopData = null;
    target.recycler_data_type = null;
  }
}
