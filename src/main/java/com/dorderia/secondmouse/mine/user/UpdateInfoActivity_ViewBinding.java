/*
 * Connects UpdateInfoActivity's annotated members to its layout: the constructor finds the
 * EditText and the submit view, failing if either is absent, and sends submit clicks through a
 * debouncing listener to onViewClicked; unbind undoes this once.
 */
package com.dorderia.secondmouse.mine.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  private UpdateInfoActivity target;

  private View viewResetSubmit;

  @UiThread
  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etUpdateTxt = Utils.findRequiredViewAsType(source, R.id.et_update_txt, "field 'etUpdateTxt'", EditText.class);
    // Throws with a message naming the member when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_reset_submit, "method 'onViewClicked'");
    viewResetSubmit = view;
    // Debouncing drops a click that arrives before the previous one's reset, so a quick double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUpdateTxt = null;

    // Removing the listener stops the view from keeping the activity reachable.
    viewResetSubmit.setOnClickListener(null);
    viewResetSubmit = null;
  }
}
