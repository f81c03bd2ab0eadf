/*
 * Binds RealNameActivity's input, image and submit fields to their views. Clicks on both photo
 * slots and the submit button go to the single onViewClicked, which tells them apart by view id.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewJust;
  private View viewBack;
  private View viewSure;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or holds a view of another type.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etRealCardNum = Utils.findRequiredViewAsType(source, R.id.et_real_card_num, "field 'etRealCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_real_just, "field 'ivRealJust' and method 'onViewClicked'");
    target.ivRealJust = Utils.castView(view, R.id.iv_real_just, "field 'ivRealJust'", ImageView.class);
    viewJust = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so a quick
    // double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, since one handler serves all three ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_back, "field 'ivRealBack' and method 'onViewClicked'");
    target.ivRealBack = Utils.castView(view, R.id.iv_real_back, "field 'ivRealBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealOpenBank = Utils.findRequiredViewAsType(source, R.id.et_real_open_bank, "field 'etRealOpenBank'", EditText.class);
    target.etRealBackNum = Utils.findRequiredViewAsType(source, R.id.et_real_back_num, "field 'etRealBackNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_real_sure, "field 'tvRealSure' and method 'onViewClicked'");
    target.tvRealSure = Utils.castView(view, R.id.tv_real_sure, "field 'tvRealSure'", TextView.class);
    viewSure = view;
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
    RealNameActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than nulling everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etRealCardNum = null;
    target.ivRealJust = null;
    target.ivRealBack = null;
    target.etRealOpenBank = null;
    target.etRealBackNum = null;
    target.tvRealSure = null;

    // Removing the listeners stops a late tap from calling into an activity whose fields are
    // already null.
    viewJust.setOnClickListener(null);
    viewJust = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
