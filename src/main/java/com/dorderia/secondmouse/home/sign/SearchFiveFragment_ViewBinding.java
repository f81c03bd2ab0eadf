/*
 * Binds SearchFiveFragment's recycler view from the given view tree to its field, and clears the
 * field on unbind. The caller must supply the source view. unbind may run only once.
 */
package com.dorderia.secondmouse.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class SearchFiveFragment_ViewBinding implements Unbinder {
  private SearchFiveFragment target;

  @UiThread
  public SearchFiveFragment_ViewBinding(SearchFiveFragment target, View source) {
    this.target = target;

    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFiveFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSearch = null;
  }
}
