/*
 * Links the sign screen's eight image views to their fields and click handler, and later undoes
 * that link. The constructor looks up each id under the source view, casts it to ImageView, stores
 * it in the activity's field and attaches a listener that passes clicks to onViewClicked. It keeps
 * its own reference to each view so that unbind can remove the listeners after the activity's
 * fields are cleared. unbind works once per binding.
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

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private SignActivity target;

  /**
   * Kept apart from the activity's fields so the listeners can still be detached after those
   * fields are nulled.
   */
  private View ivSignOneView;
  private View ivSignTwoView;
  private View ivSignThereView;
  private View ivSignFourView;
  private View ivSignFiveView;
  private View ivSignSexView;
  private View ivSignSevenView;
  private View ivSignView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // With no source given, ids are looked up in the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method in the
    // error message. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_sign_one, "field 'ivSignOne' and method 'onViewClicked'");
    target.ivSignOne = Utils.castView(view, R.id.iv_sign_one, "field 'ivSignOne'", ImageView.class);
    ivSignOneView = view;
    // Debounces rapid repeat clicks, then forwards the clicked view so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_two, "field 'ivSignTwo' and method 'onViewClicked'");
    target.ivSignTwo = Utils.castView(view, R.id.iv_sign_two, "field 'ivSignTwo'", ImageView.class);
    ivSignTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_there, "field 'ivSignThere' and method 'onViewClicked'");
    target.ivSignThere = Utils.castView(view, R.id.iv_sign_there, "field 'ivSignThere'", ImageView.class);
    ivSignThereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_four, "field 'ivSignFour' and method 'onViewClicked'");
    target.ivSignFour = Utils.castView(view, R.id.iv_sign_four, "field 'ivSignFour'", ImageView.class);
    ivSignFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_five, "field 'ivSignFive' and method 'onViewClicked'");
    target.ivSignFive = Utils.castView(view, R.id.iv_sign_five, "field 'ivSignFive'", ImageView.class);
    ivSignFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_sex, "field 'ivSignSex' and method 'onViewClicked'");
    target.ivSignSex = Utils.castView(view, R.id.iv_sign_sex, "field 'ivSignSex'", ImageView.class);
    ivSignSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_seven, "field 'ivSignSeven' and method 'onViewClicked'");
    target.ivSignSeven = Utils.castView(view, R.id.iv_sign_seven, "field 'ivSignSeven'", ImageView.class);
    ivSignSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The sign button is the only view whose click sends a request; it uses the same listener as
    // the seven day images.
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field so the activity no longer holds the views after unbinding.
    target.ivSignOne = null;
    target.ivSignTwo = null;
    target.ivSignThere = null;
    target.ivSignFour = null;
    target.ivSignFive = null;
    target.ivSignSex = null;
    target.ivSignSeven = null;
    target.ivSign = null;

    // Removes each listener so the views no longer call back into the activity.
    ivSignOneView.setOnClickListener(null);
    ivSignOneView = null;
    ivSignTwoView.setOnClickListener(null);
    ivSignTwoView = null;
    ivSignThereView.setOnClickListener(null);
    ivSignThereView = null;
    ivSignFourView.setOnClickListener(null);
    ivSignFourView = null;
    ivSignFiveView.setOnClickListener(null);
    ivSignFiveView = null;
    ivSignSexView.setOnClickListener(null);
    ivSignSexView = null;
    ivSignSevenView.setOnClickListener(null);
    ivSignSevenView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
  }
}
