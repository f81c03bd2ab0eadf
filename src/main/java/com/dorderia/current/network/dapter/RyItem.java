/*
 * Wires a RecyclerView to a CustomLinearLayoutManager and a freshly built CommonAdapter, then
 * passes binding and click events to one BindAdapter. boundControl sets the layout manager,
 * creates the adapter, attaches it and registers this object as the adapter's click listener, so
 * every click goes through the three callback methods below. Each of these, like convert, first
 * checks whether a BindAdapter is set and does nothing if none is. setBinding should therefore be
 * called before the list is shown, or rows stay unbound.
 */
package com.dorderia.current.network.dapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

public class RyItem<T> implements CommonAdapter.OnItemClickListener {
    /**
     * Receives every bind and click callback. It stays null until setBinding is called.
     */
    BindAdapter<T> bindAdapter;

    /**
     * 拿到RecyclerView对象，返回CommonAdapter
     *
     * @param entities 存放数据集合
     * @param recyclerView 查找控件实列
     * @param context  程序上下文
     */
    public CommonAdapter boundControl(ArrayList<Integer> itemIds, CommonAdapter<T> commonAdapter, int spanCount, ArrayList<T> entities, RecyclerView recyclerView, Context context, boolean scrollEnabled, int layoutId, int gridSpanCount, int orientation) {
        // The layout manager also gets the scrollEnabled flag, which is applied before it is
        // attached to the view.
        CustomLinearLayoutManager linearLayoutManager;
        // orientation picks the constructor: 0 also passes gridSpanCount, orientation and false, and
        // any other value passes only gridSpanCount.
        if (orientation == RecyclerView.HORIZONTAL) {
            linearLayoutManager = new CustomLinearLayoutManager(context, gridSpanCount, orientation, false);
        } else
            linearLayoutManager = new CustomLinearLayoutManager(context, gridSpanCount);

        //是否可以滑动
        linearLayoutManager.setScrollEnabled(scrollEnabled);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The commonAdapter argument is replaced here, so callers must use the returned adapter
        // rather than the one they passed in. subscript comes from CommonAdapter and is passed
        // through unchanged.
        commonAdapter = new CommonAdapter<T>(spanCount, context, layoutId, entities, itemIds) {
            @Override
            public void convert(ViewHolder holder, T entity, int position) {
                if (bindAdapter != null) {
                    bindAdapter.bind(entity, holder, position, subscript);
                }
            }
        };

        recyclerView.setAdapter(commonAdapter);
        // Once registered, taps, long presses and follow-status changes reach this object first
        // and are then passed to bindAdapter.
        commonAdapter.setOnItemClickListener(this);
        return commonAdapter;
    }

    /**
     * position and layoutPosition are passed through as CommonAdapter gives them.
     */
    @Override
    public void onItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
        if (bindAdapter != null) {
            bindAdapter.onBindItemClick(view, holder, position, layoutPosition);
        }
    }

    @Override
    public void onItemLongClick(View view, ViewHolder holder, int position, int layoutPosition) {
        if (bindAdapter != null) {
            bindAdapter.onBindItemLongClick(view, holder, position, layoutPosition);
        }
    }

    @Override
    public void onFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {
        if (bindAdapter != null) {
            bindAdapter.onBindFollowStatusChange(holder, position, viewId, layoutPosition);
        }
    }

    public void setBinding(BindAdapter<T> bindAdapter) {
        this.bindAdapter = bindAdapter;
    }


    /**
     * Implementers fill each row in bind and handle the three events. ViewHolder in this package
     * is one such implementer.
     */
    public interface BindAdapter<T> {
        void bind(T t, ViewHolder holder, int position, int subscript);

        void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition);

        void onBindItemLongClick(View view, ViewHolder holder, int position, int layoutPosition);

        void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition);
    }

}
