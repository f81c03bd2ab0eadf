/*
 * Fills AttractActivity's recyclerAttract field by finding R.id.recycler_attract under the given
 * view, which defaults to the activity's window decor view, and clears the field again on unbind.
 */
package com.dorderia.secondmouse.attract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class AttractActivity_ViewBinding implements Unbinder {
  private AttractActivity target;

  @UiThread
  public AttractActivity_ViewBinding(AttractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttractActivity_ViewBinding(AttractActivity target, View source) {
    this.target = target;

    target.recyclerAttract = Utils.findRequiredViewAsType(source, R.id.recycler_attract, "field 'recyclerAttract'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttractActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAttract = null;
  }
}
