/*
 * Connects MineFragment's @BindView fields and its @OnClick handler to the views of a laid-out
 * fragment. The constructor looks up each view by id, assigns it to the matching field, then
 * attaches a listener that forwards to onViewClicked on each of the twelve clickable views,
 * keeping a reference to each one. unbind reverses this: it clears the fields, detaches the
 * listeners and drops the references. It may run only once per binding.
 */
package com.dorderia.secondmouse.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.current.network.custom.CustomScrollView;
import com.dorderia.secondmouse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private MineFragment target;

  private View view2131231015;

  private View view2131231021;

  private View view2131231019;

  private View view2131231020;

  private View view2131231018;

  private View view2131231017;

  private View view2131231131;

  private View view2131231132;

  private View view2131231129;

  private View view2131231130;

  private View view2131231133;

  private View view2131231434;

  /**
   * Must run on the UI thread. All fields and listeners are set in one pass over source, so a
   * layout missing any id fails here rather than later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different type; the quoted field name goes into that message.
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", CircleImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineLv = Utils.findRequiredViewAsType(source, R.id.tv_mine_lv, "field 'tvMineLv'", TextView.class);
    target.recyclerMine = Utils.findRequiredViewAsType(source, R.id.recycler_mine, "field 'recyclerMine'", RecyclerView.class);
    target.tvMineTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_top, "field 'tvMineTop'", TextView.class);
    target.lyMineTop = Utils.findRequiredViewAsType(source, R.id.ly_mine_top, "field 'lyMineTop'", LinearLayout.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'viewScroll'", CustomScrollView.class);
    target.tvMineReceived = Utils.findRequiredViewAsType(source, R.id.tv_mine_received, "field 'tvMineReceived'", TextView.class);
    target.tvMinePaid = Utils.findRequiredViewAsType(source, R.id.tv_mine_paid, "field 'tvMinePaid'", TextView.class);
    target.tvMineUpay = Utils.findRequiredViewAsType(source, R.id.tv_mine_upay, "field 'tvMineUpay'", TextView.class);
    target.tvMineAccepted = Utils.findRequiredViewAsType(source, R.id.tv_mine_accepted, "field 'tvMineAccepted'", TextView.class);
    target.tvMineGold = Utils.findRequiredViewAsType(source, R.id.tv_mine_gold, "field 'tvMineGold'", TextView.class);
    target.tvMineYin = Utils.findRequiredViewAsType(source, R.id.tv_mine_yin, "field 'tvMineYin'", TextView.class);
    target.tvMineDai = Utils.findRequiredViewAsType(source, R.id.tv_mine_dai, "field 'tvMineDai'", TextView.class);
    target.tvMineXy = Utils.findRequiredViewAsType(source, R.id.tv_mine_xy, "field 'tvMineXy'", TextView.class);
    // The reused local variable view holds each clickable view just long enough to store it in its
    // field and attach its listener.
    view = Utils.findRequiredView(source, R.id.ly_mine_personal, "method 'onViewClicked'");
    view2131231015 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. All twelve
    // listeners route to the single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_tui_user, "method 'onViewClicked'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_tui_partner, "method 'onViewClicked'");
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_tui_store, "method 'onViewClicked'");
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_tui_monopoly, "method 'onViewClicked'");
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_tui_mill, "method 'onViewClicked'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_mine_gold, "method 'onViewClicked'");
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_mine_integral, "method 'onViewClicked'");
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_mine_coupon, "method 'onViewClicked'");
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_mine_credit, "method 'onViewClicked'");
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_mine_order_all, "method 'onViewClicked'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout view is wired the same way as the others, so it shares the same debounce and
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_user_logout, "method 'onViewClicked'");
    view2131231434 = view;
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
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the view tree; touching any of them after
    // unbind gives a NullPointerException.
    target.ivMineHead = null;
    target.tvMineName = null;
    target.tvMineLv = null;
    target.recyclerMine = null;
    target.tvMineTop = null;
    target.lyMineTop = null;
    target.viewScroll = null;
    target.tvMineReceived = null;
    target.tvMinePaid = null;
    target.tvMineUpay = null;
    target.tvMineAccepted = null;
    target.tvMineGold = null;
    target.tvMineYin = null;
    target.tvMineDai = null;
    target.tvMineXy = null;

    // Listeners are removed before their references are dropped, because each anonymous listener
    // captures target and would otherwise keep forwarding clicks to the fragment.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
  }
}
