/*
 * Binds this fragment's RecyclerView field on top of the bindings made by
 * ReFreshFragment_ViewBinding, whose constructor runs first. unbind clears this class's field and
 * its own reference before passing on to the base class's unbind, and it throws if called twice.
 */
package com.dorderia.secondmouse.mine.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshFragment_ViewBinding;

public class AssetsFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  private AssetsFragment target;

  @UiThread
  public AssetsFragment_ViewBinding(AssetsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssetsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;

    super.unbind();
  }
}
