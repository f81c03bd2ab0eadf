/*
 * Connects a DeliveryTypeTwoDialog to its layout. The constructor looks up the recycler and title
 * views in source and assigns them to the dialog. It also sends taps on the close and sure views
 * to onViewClicked. unbind clears those fields and detaches both listeners, and it may run only
 * once. Because the lookups happen at construction, the dialog's content view has to be set
 * beforehand.
 */
package com.dorderia.secondmouse.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class DeliveryTypeTwoDialog_ViewBinding implements Unbinder {
  private DeliveryTypeTwoDialog target;

  private View view7f0800d9;

  private View view7f08021b;

  @UiThread
  public DeliveryTypeTwoDialog_ViewBinding(DeliveryTypeTwoDialog target) {
    // Uses the window's decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryTypeTwoDialog_ViewBinding(final DeliveryTypeTwoDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the quoted field if the id is missing or has another view
    // type.
    target.dlgPayRecycler = Utils.findRequiredViewAsType(source, R.id.dlg_pay_recycler, "field 'dlgPayRecycler'", RecyclerView.class);
    target.tv_select_title = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tv_select_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onViewClicked'");
    view7f0800d9 = view;
    // Ignores a tap that arrives before the previous tap has been handled, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_sure, "method 'onViewClicked'");
    view7f08021b = view;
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
    DeliveryTypeTwoDialog target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlgPayRecycler = null;
    target.tv_select_title = null;

    // Removing the listeners stops the kept views from calling into a dialog whose fields are now
    // null.
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
  }
}
