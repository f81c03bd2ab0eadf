/*
 * Binds ReFreshFragment's toolSmart field to the SmartRefreshLayout with id tool_smart inside the
 * given root view, and clears it on unbind. A missing or wrongly typed view makes the lookup
 * throw. A second unbind throws IllegalStateException because target is already null.
 */
package com.dorderia.secondmouse.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReFreshFragment_ViewBinding implements Unbinder {
  private ReFreshFragment target;

  @UiThread
  public ReFreshFragment_ViewBinding(ReFreshFragment target, View source) {
    this.target = target;

    target.toolSmart = Utils.findRequiredViewAsType(source, R.id.tool_smart, "field 'toolSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReFreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With toolSmart null, the fragment's refresh methods skip the layout through their null
    // checks.
    target.toolSmart = null;
  }
}
