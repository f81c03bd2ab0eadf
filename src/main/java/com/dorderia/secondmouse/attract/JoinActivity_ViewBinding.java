/*
 * Binds JoinActivity's views: the constructor finds each view by id under a root view, stores it
 * in the matching activity field, and gives five clickable views debounced click listeners that
 * all call the activity's onViewClicked. The bound clickable views are also kept in this object so
 * that unbind can remove their listeners later. Construction must come before unbind, and unbind
 * can run once; a second call throws. After unbind, every bound activity field is null.
 */
package com.dorderia.secondmouse.attract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class JoinActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and a null value marks the bindings
   * as already cleared.
   */
  private JoinActivity target;

  /**
   * Each of these five holds a view that got a click listener, so unbind can detach it; the apply
   * button is held only here, since the activity has no field for it.
   */
  private View view2131231247;
  private View view2131231120;
  private View view2131231119;
  private View view2131231118;
  private View view2131231339;

  @UiThread
  public JoinActivity_ViewBinding(JoinActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinActivity_ViewBinding(final JoinActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type, so a layout change fails here at bind time.
    target.recyclerJoin = Utils.findRequiredViewAsType(source, R.id.recycler_join, "field 'recyclerJoin'", RecyclerView.class);
    target.tvAddressProvince = Utils.findRequiredViewAsType(source, R.id.tv_address_province, "field 'tvAddressProvince'", TextView.class);
    target.tvAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tvAddressCity'", TextView.class);
    target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
    // The view is looked up once, then cast for the field and reused as the click target, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_address_seat, "field 'tvAddressSeat' and method 'onViewClicked'");
    target.tvAddressSeat = Utils.castView(view, R.id.tv_address_seat, "field 'tvAddressSeat'", TextView.class);
    view2131231247 = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls this same method, so the activity must tell the views apart by the
        // passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.etJoinDetailed = Utils.findRequiredViewAsType(source, R.id.et_join_detailed, "field 'etJoinDetailed'", EditText.class);
    target.etJoinPhone = Utils.findRequiredViewAsType(source, R.id.et_join_phone, "field 'etJoinPhone'", EditText.class);
    target.etJoinLx = Utils.findRequiredViewAsType(source, R.id.et_join_lx, "field 'etJoinLx'", EditText.class);
    target.etJoinZj = Utils.findRequiredViewAsType(source, R.id.et_join_zj, "field 'etJoinZj'", EditText.class);
    target.tvJoinShopStore = Utils.findRequiredViewAsType(source, R.id.tv_join_shop_store, "field 'tvJoinShopStore'", TextView.class);
    target.recyclerJoinAdd = Utils.findRequiredViewAsType(source, R.id.recycler_join_add, "field 'recyclerJoinAdd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ry_address_province, "field 'ry_address_province' and method 'onViewClicked'");
    target.ry_address_province = Utils.castView(view, R.id.ry_address_province, "field 'ry_address_province'", RelativeLayout.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_address_city, "field 'ry_address_city' and method 'onViewClicked'");
    target.ry_address_city = Utils.castView(view, R.id.ry_address_city, "field 'ry_address_city'", RelativeLayout.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_address_area, "field 'ry_address_area' and method 'onViewClicked'");
    target.ry_address_area = Utils.castView(view, R.id.ry_address_area, "field 'ry_address_area'", RelativeLayout.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The apply button gets only a listener; the failure text names the method, not a field.
    view = Utils.findRequiredView(source, R.id.tv_join_apply, "method 'onViewClicked'");
    view2131231339 = view;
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
    JoinActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above.
    this.target = null;

    target.recyclerJoin = null;
    target.tvAddressProvince = null;
    target.tvAddressCity = null;
    target.tvAddressArea = null;
    target.tvAddressSeat = null;
    target.etJoinDetailed = null;
    target.etJoinPhone = null;
    target.etJoinLx = null;
    target.etJoinZj = null;
    target.tvJoinShopStore = null;
    target.recyclerJoinAdd = null;
    target.ry_address_province = null;
    target.ry_address_city = null;
    target.ry_address_area = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, so the views
    // no longer reach it.
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
  }
}
