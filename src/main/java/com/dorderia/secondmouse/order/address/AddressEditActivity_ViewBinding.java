/*
 * Connects AddressEditActivity's annotated fields and click handler to the views of its layout,
 * and later undoes that. The constructor finds each view by id in source, casts it into the
 * target's field and, for the eight ids in the @OnClick list, sets a listener that forwards to
 * onViewClicked. The views that got listeners are kept in their own fields so that unbind can
 * remove the listeners. unbind must run at most once, and after it the target's view fields are
 * null.
 */
package com.dorderia.secondmouse.order.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.current.network.custom.DrawableLeftTextView;
import com.dorderia.secondmouse.R;
import com.suke.widget.SwitchButton;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddressEditActivity target;

  /**
   * Kept only so unbind can clear the listener. The three ry_ views have no field in the activity,
   * so these fields are the binding's only reference to them.
   */
  private View tvAddressProvinceView;
  private View tvAddressCityView;
  private View tvAddressAreaView;
  private View tvAddressKeepView;
  private View tvAddressDeleteView;
  private View ryAddressProvinceView;
  private View ryAddressCityView;
  private View ryAddressAreaView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so a
    // layout missing a bound id fails here rather than later with a null field.
    target.tvAddressConsignee = Utils.findRequiredViewAsType(source, R.id.tv_address_consignee, "field 'tvAddressConsignee'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and given a
    // listener. The message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tv_address_province, "field 'tvAddressProvince' and method 'onViewClicked'");
    target.tvAddressProvince = Utils.castView(view, R.id.tv_address_province, "field 'tvAddressProvince'", TextView.class);
    tvAddressProvinceView = view;
    // DebouncingOnClickListener passes a tap on and ignores taps that arrive before it re-enables,
    // so a quick double tap on keep or delete does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity' and method 'onViewClicked'");
    target.tvAddressCity = Utils.castView(view, R.id.tv_address_city, "field 'tvAddressCity'", TextView.class);
    tvAddressCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'tvAddressArea' and method 'onViewClicked'");
    target.tvAddressArea = Utils.castView(view, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
    tvAddressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressDetailed = Utils.findRequiredViewAsType(source, R.id.tv_address_detailed, "field 'tvAddressDetailed'", TextView.class);
    target.tvAddressDetailedDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_detailed_default, "field 'tvAddressDetailedDefault'", TextView.class);
    target.btnAddressSwitch = Utils.findRequiredViewAsType(source, R.id.btn_address_switch, "field 'btnAddressSwitch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_address_keep, "field 'tvAddressKeep' and method 'onViewClicked'");
    target.tvAddressKeep = Utils.castView(view, R.id.tv_address_keep, "field 'tvAddressKeep'", DrawableLeftTextView.class);
    tvAddressKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_delete, "field 'tvAddressDelete' and method 'onViewClicked'");
    target.tvAddressDelete = Utils.castView(view, R.id.tv_address_delete, "field 'tvAddressDelete'", DrawableLeftTextView.class);
    tvAddressDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressPeople = Utils.findRequiredViewAsType(source, R.id.et_address_people, "field 'etAddressPeople'", EditText.class);
    target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", EditText.class);
    target.etAddressDetailed = Utils.findRequiredViewAsType(source, R.id.et_address_detailed, "field 'etAddressDetailed'", EditText.class);
    // The row containers are click targets only, so the view is checked to exist but is not cast.
    view = Utils.findRequiredView(source, R.id.ry_address_province, "method 'onViewClicked'");
    ryAddressProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_address_city, "method 'onViewClicked'");
    ryAddressCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_address_area, "method 'onViewClicked'");
    ryAddressAreaView = view;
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
    AddressEditActivity target = this.target;
    // Guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    // After this the activity's bound fields are null, and code that uses them after unbind fails
    // with a NullPointerException.
    target.tvAddressConsignee = null;
    target.tvAddressPhone = null;
    target.tvAddressProvince = null;
    target.tvAddressCity = null;
    target.tvAddressArea = null;
    target.tvAddressDetailed = null;
    target.tvAddressDetailedDefault = null;
    target.btnAddressSwitch = null;
    target.tvAddressKeep = null;
    target.tvAddressDelete = null;
    target.etAddressPeople = null;
    target.etAddressPhone = null;
    target.etAddressDetailed = null;

    // Listeners are removed so the views stop holding the target through the anonymous listener
    // classes.
    tvAddressProvinceView.setOnClickListener(null);
    tvAddressProvinceView = null;
    tvAddressCityView.setOnClickListener(null);
    tvAddressCityView = null;
    tvAddressAreaView.setOnClickListener(null);
    tvAddressAreaView = null;
    tvAddressKeepView.setOnClickListener(null);
    tvAddressKeepView = null;
    tvAddressDeleteView.setOnClickListener(null);
    tvAddressDeleteView = null;
    ryAddressProvinceView.setOnClickListener(null);
    ryAddressProvinceView = null;
    ryAddressCityView.setOnClickListener(null);
    ryAddressCityView = null;
    ryAddressAreaView.setOnClickListener(null);
    ryAddressAreaView = null;
  }
}
