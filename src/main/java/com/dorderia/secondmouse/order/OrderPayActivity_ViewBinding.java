/*
 * Binds the payment list and confirm button of an OrderPayActivity and sends confirm clicks to its
 * no-argument onViewClicked, then reverses both in unbind. The button view is kept privately so
 * its listener can be removed after the activity's fields are nulled, and a second unbind throws.
 */
package com.dorderia.secondmouse.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View tvPaySureView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Lookups are rooted at the decor view, so this constructor must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    target.recyclerPay = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recyclerPay'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay_sure, "field 'tvPaySure' and method 'onViewClicked'");
    target.tvPaySure = Utils.castView(view, R.id.tv_pay_sure, "field 'tvPaySure'", TextView.class);
    tvPaySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPay = null;
    target.tvPaySure = null;

    tvPaySureView.setOnClickListener(null);
    tvPaySureView = null;
  }
}
