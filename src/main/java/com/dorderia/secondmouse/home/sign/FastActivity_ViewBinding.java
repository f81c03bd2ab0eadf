/*
 * Connects FastActivity's zfb, share and sign image views to its fields. Each view's clicks go to
 * onViewClicked through debouncing listeners. Every view is both a field and a click source, so
 * each is found once, cast to ImageView and kept locally for unbind. unbind nulls the fields,
 * removes all three listeners and clears target, and throws if called again.
 */
package com.dorderia.secondmouse.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class FastActivity_ViewBinding implements Unbinder {
  private FastActivity target;

  /**
   * Separate View references let unbind remove listeners without going through the activity's
   * fields, which it nulls first.
   */
  private View zfbView;
  private View shareView;
  private View signView;

  @UiThread
  public FastActivity_ViewBinding(FastActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastActivity_ViewBinding(final FastActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_fast_zfb, "field 'ivFastZfb' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the field description
    // otherwise.
    target.ivFastZfb = Utils.castView(view, R.id.iv_fast_zfb, "field 'ivFastZfb'", ImageView.class);
    zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fast_share, "field 'ivFastShare' and method 'onViewClicked'");
    target.ivFastShare = Utils.castView(view, R.id.iv_fast_share, "field 'ivFastShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fast_sign, "field 'ivFastSign' and method 'onViewClicked'");
    target.ivFastSign = Utils.castView(view, R.id.iv_fast_sign, "field 'ivFastSign'", ImageView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the null check above.
    this.target = null;

    target.ivFastZfb = null;
    target.ivFastShare = null;
    target.ivFastSign = null;

    zfbView.setOnClickListener(null);
    zfbView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
