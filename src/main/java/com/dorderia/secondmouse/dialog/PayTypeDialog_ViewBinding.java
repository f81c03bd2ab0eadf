/*
 * Connects a PayTypeDialog to its layout. The constructor finds the recycler and title views
 * within source and stores them in the dialog, then routes taps on the close and sure views to
 * onViewClicked. unbind clears the fields and both listeners and may run only once. The dialog's
 * content view must be set first, because every lookup runs inside the constructor.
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

public class PayTypeDialog_ViewBinding implements Unbinder {
  private PayTypeDialog target;

  private View view7f0800d9;

  private View view7f08021b;

  @UiThread
  public PayTypeDialog_ViewBinding(PayTypeDialog target) {
    // Looks up the views from the window's decor view downward.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypeDialog_ViewBinding(final PayTypeDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is absent or not a RecyclerView.
    target.dlgPayRecycler = Utils.findRequiredViewAsType(source, R.id.dlg_pay_recycler, "field 'dlgPayRecycler'", RecyclerView.class);
    target.tv_select_title = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tv_select_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onViewClicked'");
    view7f0800d9 = view;
    // A tap that arrives while an earlier tap is still being handled is dropped, so a fast double
    // tap on sure confirms once.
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
    PayTypeDialog target = this.target;
    // A repeated unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlgPayRecycler = null;
    target.tv_select_title = null;

    // Removes the click listeners so the views no longer reach the dialog.
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
  }
}
