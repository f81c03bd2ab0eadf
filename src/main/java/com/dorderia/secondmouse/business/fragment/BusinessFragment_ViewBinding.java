/*
 * Binds toolRecycler for BusinessFragment on top of the base class bindings, which the super
 * constructor sets up first. unbind clears this class's field and then calls super.unbind, so the
 * base bindings are cleared as well; a second call throws before anything changes.
 */
package com.dorderia.secondmouse.business.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshFragment_ViewBinding;

public class BusinessFragment_ViewBinding extends ReFreshFragment_ViewBinding {
    private BusinessFragment target;

    @UiThread
    public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
        super(target, source);
        this.target = target;

        target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BusinessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolRecycler = null;

        super.unbind();
    }
}
