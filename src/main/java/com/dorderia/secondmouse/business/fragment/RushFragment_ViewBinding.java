/*
 * Binds recyclerRush from the inflated layout and nulls it on unbind, which throws if called
 * twice.
 */
package com.dorderia.secondmouse.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class RushFragment_ViewBinding implements Unbinder {
  private RushFragment target;

  @UiThread
  public RushFragment_ViewBinding(RushFragment target, View source) {
    this.target = target;

    target.recyclerRush = Utils.findRequiredViewAsType(source, R.id.recycler_rush, "field 'recyclerRush'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a repeated unbind finds null and throws.
    RushFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRush = null;
  }
}
