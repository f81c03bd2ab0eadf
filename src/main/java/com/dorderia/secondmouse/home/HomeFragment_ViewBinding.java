/*
 * Binds a HomeFragment's layout views to its fields and routes clicks on five of them to its
 * onViewClicked method, then undoes both in unbind. The constructor calls the base binding first,
 * so the refresh views it handles are bound before these. Unbind clears these fields and listeners
 * and calls the base unbind last. Every lookup is required: a missing id or a view of another type
 * throws at bind time, with the quoted text naming the field or method.
 */
package com.dorderia.secondmouse.home;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.current.network.custom.CustomScrollView;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshFragment_ViewBinding;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding extends ReFreshFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which reads it to reject a second call.
   */
  private HomeFragment target;

  /**
   * The five clicked views are kept here so unbind can remove their listeners; three of them have
   * no field on the fragment, so these are their only references.
   */
  private View tvHomeAddressView;

  private View fbHomeTopView;

  private View ivHomeSignView;

  private View lyHomeSearchView;

  private View tvHomeMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Found once as a plain view and then cast, because the same view both fills a field and gets
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_home_address, "field 'tvHomeAddress' and method 'onViewClicked'");
    target.tvHomeAddress = Utils.castView(view, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
    tvHomeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class passes the clicked view, so onViewClicked has to tell the
        // five views apart, for example by id. Clicks go through ButterKnife's debouncing
        // listener, which drops rapid repeat clicks.
        target.onViewClicked(p0);
      }
    });
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.homeBannerTwo = Utils.findRequiredViewAsType(source, R.id.home_banner_two, "field 'homeBannerTwo'", Banner.class);
    target.homeBannerThere = Utils.findRequiredViewAsType(source, R.id.home_banner_there, "field 'homeBannerThere'", Banner.class);
    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecycler'", RecyclerView.class);
    target.homeRecyclerLog = Utils.findRequiredViewAsType(source, R.id.home_recycler_log, "field 'homeRecyclerLog'", RecyclerView.class);
    target.homeRecyclerSpike = Utils.findRequiredViewAsType(source, R.id.home_recycler_spike, "field 'homeRecyclerSpike'", RecyclerView.class);
    target.homeRecyclerRecommend = Utils.findRequiredViewAsType(source, R.id.home_recycler_recommend, "field 'homeRecyclerRecommend'", RecyclerView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'viewScroll'", CustomScrollView.class);
    view = Utils.findRequiredView(source, R.id.fb_home_top, "field 'fb_home_top' and method 'onViewClicked'");
    target.fb_home_top = Utils.castView(view, R.id.fb_home_top, "field 'fb_home_top'", FloatingActionButton.class);
    fbHomeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_home_sign, "method 'onViewClicked'");
    ivHomeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_home_search, "method 'onViewClicked'");
    lyHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_more, "method 'onViewClicked'");
    tvHomeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeAddress = null;
    target.tvHomeSearch = null;
    target.homeBanner = null;
    target.homeBannerTwo = null;
    target.homeBannerThere = null;
    target.homeRecycler = null;
    target.homeRecyclerLog = null;
    target.homeRecyclerSpike = null;
    target.homeRecyclerRecommend = null;
    target.viewScroll = null;
    target.fb_home_top = null;

    // Listeners are removed before the references are dropped, so a late click cannot call into
    // the fragment after unbinding.
    tvHomeAddressView.setOnClickListener(null);
    tvHomeAddressView = null;
    fbHomeTopView.setOnClickListener(null);
    fbHomeTopView = null;
    ivHomeSignView.setOnClickListener(null);
    ivHomeSignView = null;
    lyHomeSearchView.setOnClickListener(null);
    lyHomeSearchView = null;
    tvHomeMoreView.setOnClickListener(null);
    tvHomeMoreView = null;

    super.unbind();
  }
}
