/*
 * Connects a DeliveryTypeDialog to its layout. The constructor finds the recycler and title views
 * inside source and stores them in the dialog's fields, then routes clicks on the close and sure
 * views to onViewClicked. unbind undoes all of this, once. The lookups run at once, so the
 * dialog's content view must already be set.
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

public class DeliveryTypeDialog_ViewBinding implements Unbinder {
  private DeliveryTypeDialog target;

  private View view7f0800d9;

  private View view7f08021b;

  @UiThread
  public DeliveryTypeDialog_ViewBinding(DeliveryTypeDialog target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryTypeDialog_ViewBinding(final DeliveryTypeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RecyclerView. The quoted text names the
    // field in that error.
    target.dlgPayRecycler = Utils.findRequiredViewAsType(source, R.id.dlg_pay_recycler, "field 'dlgPayRecycler'", RecyclerView.class);
    target.tv_select_title = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tv_select_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onViewClicked'");
    view7f0800d9 = view;
    // Drops a tap that comes before the previous tap's handling has finished, so a quick double
    // tap on sure reaches onViewClicked once.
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
    DeliveryTypeDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlgPayRecycler = null;
    target.tv_select_title = null;

    // Detaches the listeners so the views no longer call into the dialog.
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
  }
}
