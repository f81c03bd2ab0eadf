/*
 * Binds UserActivity's avatar, settings list and logout text, and sends clicks on the avatar and
 * logout views to one onViewClicked method, which tells them apart by view id. The one-argument
 * constructor uses the window's decor view as the search root. Each clickable view is stored in
 * its own field so unbind can clear its listener, and unbind throws on a second call.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserActivity_ViewBinding implements Unbinder {
    private UserActivity target;

    /**
     * These keep the clickable views so their listeners can be cleared even after the activity's
     * fields are nulled.
     */
    private View ivUserHeadView;
    private View tvUserLogoutView;

    @UiThread
    public UserActivity_ViewBinding(UserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserActivity_ViewBinding(final UserActivity target, View source) {
        this.target = target;

        View view;
        // The view is found untyped first, then cast, because the same view is both a field and a
        // click source; a wrong type fails at castView.
        view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
        target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        ivUserHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on because both click sources share one handler.
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerUser = Utils.findRequiredViewAsType(source, R.id.recycler_user, "field 'recyclerUser'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_user_logout, "field 'tvUserLogout' and method 'onViewClicked'");
        target.tvUserLogout = Utils.castView(view, R.id.tv_user_logout, "field 'tvUserLogout'", TextView.class);
        tvUserLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserHead = null;
        target.recyclerUser = null;
        target.tvUserLogout = null;

        // Clearing the listeners drops the anonymous classes' references to the old target.
        ivUserHeadView.setOnClickListener(null);
        ivUserHeadView = null;
        tvUserLogoutView.setOnClickListener(null);
        tvUserLogoutView = null;
    }
}
