/*
 * Finds JoinListActivity's list view under a root view and assigns it to the activity's field;
 * unbind sets that field back to null. The one-argument constructor searches the window's decor
 * view. A second unbind throws, because the target reference is cleared on the first.
 */
package com.dorderia.secondmouse.attract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class JoinListActivity_ViewBinding implements Unbinder {
  private JoinListActivity target;

  @UiThread
  public JoinListActivity_ViewBinding(JoinListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinListActivity_ViewBinding(JoinListActivity target, View source) {
    this.target = target;

    // Fails with an exception naming recyclerJoinList if the id is missing or is not a
    // RecyclerView.
    target.recyclerJoinList = Utils.findRequiredViewAsType(source, R.id.recycler_join_list, "field 'recyclerJoinList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerJoinList = null;
  }
}
