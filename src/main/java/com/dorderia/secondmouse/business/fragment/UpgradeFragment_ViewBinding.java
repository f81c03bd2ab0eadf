/*
 * Assigns UpgradeFragment's recycler view from the inflated layout, failing if the id is missing
 * or has another type, and clears the field on unbind.
 */
package com.dorderia.secondmouse.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class UpgradeFragment_ViewBinding implements Unbinder {
  private UpgradeFragment target;

  @UiThread
  public UpgradeFragment_ViewBinding(UpgradeFragment target, View source) {
    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeFragment target = this.target;
    // Throws on a second unbind, since the first call nulls the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;
  }
}
