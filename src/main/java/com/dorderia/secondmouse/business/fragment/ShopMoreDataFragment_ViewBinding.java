/*
 * Assigns ShopMoreDataFragment's web view field from the inflated layout, requiring the id and
 * type to match, and clears the field again on unbind.
 */
package com.dorderia.secondmouse.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.current.network.custom.SPWebView;
import com.dorderia.secondmouse.R;

public class ShopMoreDataFragment_ViewBinding implements Unbinder {
  private ShopMoreDataFragment target;

  @UiThread
  public ShopMoreDataFragment_ViewBinding(ShopMoreDataFragment target, View source) {
    this.target = target;

    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", SPWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMoreDataFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeb = null;
  }
}
