/*
 * Binds ReFreshActivity's refreshAddress field to the SmartRefreshLayout with id refresh_address
 * and clears the field on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if the view is missing or of another type, so a layout bound
 * through this class must contain that id.
 */
package com.dorderia.secondmouse.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReFreshActivity_ViewBinding implements Unbinder {
  private ReFreshActivity target;

  @UiThread
  public ReFreshActivity_ViewBinding(ReFreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReFreshActivity_ViewBinding(ReFreshActivity target, View source) {
    this.target = target;

    target.refreshAddress = Utils.findRequiredViewAsType(source, R.id.refresh_address, "field 'refreshAddress'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReFreshActivity target = this.target;
    // A second unbind throws here, which is why BaseActivity clears its unbinder after the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, the null checks in ReFreshActivity skip the refresh layout.
    target.refreshAddress = null;
  }
}
