/*
 * Binds integralRecycler on top of the bindings made by ReFreshActivity_ViewBinding and clears it
 * again in unbind.
 */
package com.dorderia.secondmouse.home.integral;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity_ViewBinding;

public class IntegralActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private IntegralActivity target;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    super(target, source);

    this.target = target;

    target.integralRecycler = Utils.findRequiredViewAsType(source, R.id.integral_recycler, "field 'integralRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralRecycler = null;

    // The parent's bindings are released after this class's own field.
    super.unbind();
  }
}
