/*
 * ButterKnife binding for StoreFragment. The constructor finds the fragment's views in the
 * inflated layout, assigns them to its fields and wires the phone and address rows to
 * onViewClicked, and unbind undoes all of it. The two row views are kept in fields only so that
 * unbind can remove their listeners.
 */
package com.dorderia.secondmouse.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  private View ryPhoneView;
  private View ryStoreAddressView;

  @UiThread
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvStoreCar = Utils.findRequiredViewAsType(source, R.id.tv_store_car, "field 'tvStoreCar'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.viewRy = Utils.findRequiredView(source, R.id.view_ry, "field 'viewRy'");
    target.ry_store_time = Utils.findRequiredViewAsType(source, R.id.ry_store_time, "field 'ry_store_time'", RelativeLayout.class);
    // The address row is both a field and a click source, so one lookup serves both, and the
    // description names both uses in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ry_store_address, "field 'ry_store_address' and method 'onViewClicked'");
    target.ry_store_address = Utils.castView(view, R.id.ry_store_address, "field 'ry_store_address'", RelativeLayout.class);
    ryStoreAddressView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ry_phone, "method 'onViewClicked'");
    ryPhoneView = view;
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
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind reaches the throw above.
    this.target = null;

    target.tvStoreAddress = null;
    target.tvStorePhone = null;
    target.tvStoreCar = null;
    target.tvStoreTime = null;
    target.recyclerPhoto = null;
    target.viewRy = null;
    target.ry_store_time = null;
    target.ry_store_address = null;

    // Removing the listeners stops the rows from calling into the released fragment.
    ryStoreAddressView.setOnClickListener(null);
    ryStoreAddressView = null;
    ryPhoneView.setOnClickListener(null);
    ryPhoneView = null;
  }
}
