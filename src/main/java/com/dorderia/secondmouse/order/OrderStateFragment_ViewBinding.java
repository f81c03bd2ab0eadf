/*
 * Finds the fragment's recycler and refresh layout in the inflated view and assigns them to its
 * fields, after the base binding handles its own views. unbind clears both fields and then the
 * base bindings.
 */
package com.dorderia.secondmouse.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderStateFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  private OrderStateFragment target;

  @UiThread
  public OrderStateFragment_ViewBinding(OrderStateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    target.toolSmart = Utils.findRequiredViewAsType(source, R.id.tool_smart, "field 'toolSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderStateFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;
    target.toolSmart = null;

    super.unbind();
  }
}
