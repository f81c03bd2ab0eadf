/*
 * Looks up RecommendActivity's tab strip and view pager in the inflated layout, assigns them to
 * the activity's fields, and clears them again on unbind. The one-argument constructor searches
 * the window's decor view and passes it to the two-argument constructor, which does the lookups; a
 * missing or wrongly typed view fails there.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.secondmouse.R;

public class RecommendActivity_ViewBinding implements Unbinder {
    private RecommendActivity target;

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;

        target.tabRecommendDown = Utils.findRequiredViewAsType(source, R.id.tab_recommend_down, "field 'tabRecommendDown'", SlidingTabLayout.class);
        target.pagerRecommendDown = Utils.findRequiredViewAsType(source, R.id.pager_recommend_down, "field 'pagerRecommendDown'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call finds null
        // and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRecommendDown = null;
        target.pagerRecommendDown = null;
    }
}
