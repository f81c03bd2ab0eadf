/*
 * Finds the RecyclerView and the Banner in a FactoryActivity's view tree and assigns them to its
 * fields, after the parent binding has bound the views it handles; unbind clears them again.
 */
package com.dorderia.secondmouse.business;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity_ViewBinding;
import com.youth.banner.Banner;

public class FactoryActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private FactoryActivity target;

  @UiThread
  public FactoryActivity_ViewBinding(FactoryActivity target) {
    // Without a source view the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryActivity_ViewBinding(FactoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type.
    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    FactoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;
    target.homeBanner = null;

    // This class clears its own fields before the parent's, the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
