/*
 * Binds SearchFragment's recyclerSearch field to the RecyclerView with id recycler_search under
 * the given root view, and clears that field on unbind. The lookup throws if the view is absent or
 * of another type. A second unbind throws IllegalStateException because target is already null.
 */
package com.dorderia.secondmouse.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field drops the fragment's reference to the list view once the view is torn
        // down.
        target.recyclerSearch = null;
    }
}
