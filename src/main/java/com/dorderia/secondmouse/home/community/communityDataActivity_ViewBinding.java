/*
 * ButterKnife binding for communityDataActivity: it looks up six header and tab views and assigns
 * them to the activity's fields, and unbind sets them back to null.
 */
package com.dorderia.secondmouse.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.secondmouse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class communityDataActivity_ViewBinding implements Unbinder {
  private communityDataActivity target;

  @UiThread
  public communityDataActivity_ViewBinding(communityDataActivity target) {
    // Binding from the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public communityDataActivity_ViewBinding(communityDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so the layout must contain all six views.
    target.ivCommunityHead = Utils.findRequiredViewAsType(source, R.id.iv_community_head, "field 'ivCommunityHead'", CircleImageView.class);
    target.tabDown = Utils.findRequiredViewAsType(source, R.id.tab_down, "field 'tabDown'", SlidingTabLayout.class);
    target.pagerDown = Utils.findRequiredViewAsType(source, R.id.pager_down, "field 'pagerDown'", ViewPager.class);
    target.ry_community_title = Utils.findRequiredViewAsType(source, R.id.ry_community_title, "field 'ry_community_title'", RelativeLayout.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    communityDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws above instead of
    // running twice.
    this.target = null;

    target.ivCommunityHead = null;
    target.tabDown = null;
    target.pagerDown = null;
    target.ry_community_title = null;
    target.tvItemTitle = null;
    target.tvItemContent = null;
  }
}
