/*
 * Connects a SelectNumDialog to its layout: it fills the dialog's reduce icon and quantity field,
 * and routes clicks on the close icon, the reduce row, the add row and the confirm text to the
 * dialog's onViewClicked. The constructor needs the dialog's views to exist already, and unbind
 * undoes every binding once.
 */
package com.dorderia.secondmouse.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class SelectNumDialog_ViewBinding implements Unbinder {
  private SelectNumDialog target;

  private View viewDlgClose;

  private View viewCarReduce;

  private View viewCarAdd;

  private View viewDlgSure;

  @UiThread
  public SelectNumDialog_ViewBinding(SelectNumDialog target) {
    // Searches the whole dialog window for the bound ids, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectNumDialog_ViewBinding(final SelectNumDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.ivOrderPayCarReduce = Utils.findRequiredViewAsType(source, R.id.iv_order_pay_car_reduce, "field 'ivOrderPayCarReduce'", ImageView.class);
    target.etOrderPayCarNum = Utils.findRequiredViewAsType(source, R.id.et_order_pay_car_num, "field 'etOrderPayCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_dlg_close, "method 'onViewClicked'");
    viewDlgClose = view;
    // All four listeners forward to the one onViewClicked, which tells the views apart by id; the
    // debouncing base ignores a repeat click until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_pay_car_reduce, "method 'onViewClicked'");
    viewCarReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_pay_car_add, "method 'onViewClicked'");
    viewCarAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dlg_sure, "method 'onViewClicked'");
    viewDlgSure = view;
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
    SelectNumDialog target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderPayCarReduce = null;
    target.etOrderPayCarNum = null;

    // Removing the listeners stops the views from holding the dialog after unbinding.
    viewDlgClose.setOnClickListener(null);
    viewDlgClose = null;
    viewCarReduce.setOnClickListener(null);
    viewCarReduce = null;
    viewCarAdd.setOnClickListener(null);
    viewCarAdd = null;
    viewDlgSure.setOnClickListener(null);
    viewDlgSure = null;
  }
}
