/*
 * Connects the recycler view in a SearchTwoFragment's inflated view to its recyclerSearch field
 * and clears it again on unbind.
 */
package com.dorderia.secondmouse.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class SearchTwoFragment_ViewBinding implements Unbinder {
    private SearchTwoFragment target;

    @UiThread
    public SearchTwoFragment_ViewBinding(SearchTwoFragment target, View source) {
        this.target = target;

        // Throws if the view has no child with this id or that child is not a RecyclerView.
        target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared first, a second unbind hits the check above and throws.
        this.target = null;

        target.recyclerSearch = null;
    }
}
