/*
 * Binds RecordActivity's record list view on top of the views its refresh base class binds, and
 * releases them in the reverse order. The one-argument constructor uses the window's decor view as
 * the search root.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.ReFreshActivity_ViewBinding;

public class RecordActivity_ViewBinding extends ReFreshActivity_ViewBinding {
    private RecordActivity target;

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target, View source) {
        // The base binding runs first, so the inherited refresh views exist before this class adds
        // its own.
        super(target, source);
        this.target = target;

        target.recyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recyclerRecord'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerRecord = null;

        // The base unbind runs last, after this class's own field is cleared.
        super.unbind();
    }
}
