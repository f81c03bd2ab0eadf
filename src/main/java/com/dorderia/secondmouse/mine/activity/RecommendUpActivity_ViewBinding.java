/*
 * Binds RecommendUpActivity's phone input and wires its submit view to onViewClicked, then
 * detaches both on unbind. The one-argument constructor uses the window's decor view as the search
 * root. The submit view is kept in a field only so unbind can remove its listener.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.xw.repo.XEditText;

public class RecommendUpActivity_ViewBinding implements Unbinder {
    private RecommendUpActivity target;

    /**
     * Kept after construction so unbind can clear the click listener; the activity itself holds no
     * field for this view.
     */
    private View tvResetSubmitView;

    @UiThread
    public RecommendUpActivity_ViewBinding(RecommendUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendUpActivity_ViewBinding(final RecommendUpActivity target, View source) {
        this.target = target;

        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", XEditText.class);
        View view;
        // Looked up as a plain View because only its click is bound, not a typed field.
        view = Utils.findRequiredView(source, R.id.tv_reset_submit, "method 'onViewClicked'");
        tvResetSubmitView = view;
        // ButterKnife's debouncing listener drops clicks that arrive right after another, which
        // limits double submits of the referrer number.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginPhone = null;

        // Removing the listener drops the anonymous class's reference to the old target.
        tvResetSubmitView.setOnClickListener(null);
        tvResetSubmitView = null;
    }
}
