/*
 * Binds the store list's RecyclerView on top of the base refresh-activity binding and clears it
 * again on unbind.
 */
package com.dorderia.secondmouse.home.community;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity_ViewBinding;

public class CommunityActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private CommunityActivity target;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target, View source) {
    // Base views are bound before this class's field.
    super(target, source);

    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;

    // The base unbind runs after this class's field is cleared.
    super.unbind();
  }
}
