/*
 * Binds SearchActivity's tab strip, pager, search edit box, search layout and search button to its
 * fields. Clicks on the search button and the back layout go to onViewClicked through debouncing
 * listeners. The back layout has no field, so the local reference kept here is the only way to
 * reach it. unbind nulls all five fields, detaches both listeners and clears target; a second call
 * throws.
 */
package com.dorderia.secondmouse.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.secondmouse.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchClickView;
  private View backView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the lookup root, so the activity's content must be set before binding;
    // otherwise the required views are missing and the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and type-checks each view, failing with the given description
    // if the id is missing or the class differs.
    target.tabRushDown = Utils.findRequiredViewAsType(source, R.id.tab_rush_down, "field 'tabRushDown'", SlidingTabLayout.class);
    target.pagerRushDown = Utils.findRequiredViewAsType(source, R.id.pager_rush_down, "field 'pagerRushDown'", ViewPager.class);
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", EditText.class);
    target.lyHomeSearch = Utils.findRequiredViewAsType(source, R.id.ly_home_search, "field 'lyHomeSearch'", LinearLayout.class);
    // The search button is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_search_click, "field 'tvSearchClick' and method 'onViewClicked'");
    target.tvSearchClick = Utils.castView(view, R.id.tv_search_click, "field 'tvSearchClick'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_search_back, "method 'onViewClicked'");
    backView = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared means a repeated unbind hits the check above.
    this.target = null;

    target.tabRushDown = null;
    target.pagerRushDown = null;
    target.tvHomeSearch = null;
    target.lyHomeSearch = null;
    target.tvSearchClick = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
