/*
 * Fills the activity's web view field from its layout and clears it again on unbind; a missing or
 * wrongly typed view throws when binding.
 */
package com.dorderia.secondmouse.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class WebHomeActivity_ViewBinding implements Unbinder {
  private WebHomeActivity target;

  @UiThread
  public WebHomeActivity_ViewBinding(WebHomeActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebHomeActivity_ViewBinding(WebHomeActivity target, View source) {
    this.target = target;

    target.webHome = Utils.findRequiredViewAsType(source, R.id.web_home, "field 'webHome'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHomeActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webHome = null;
  }
}
