/*
 * Lets a subclass supply only convert: rows are inflated from one layout, and onCreateViewHolder
 * wires row taps, long presses and taps on the ids in itemIds once per holder. Each handler looks
 * up the holder's adapter position when the touch happens, drops the event when that is
 * NO_POSITION, and calls whichever listener is set at that moment, so setOnItemClickListener may
 * come after the rows exist.
 */
package com.dorderia.current.network.dapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One-layout list adapter. Rows are filled by convert; taps on a row, long presses and taps on the
 * child views named in itemIds go to the OnItemClickListener with the row's position.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected ArrayList<T> mDatas;
    protected ArrayList<Integer> itemIds;
    // position of the row being converted
    protected int subscript;
    private OnItemClickListener onItemClickListener;

    public CommonAdapter(int spanCount, Context context, int layoutId, ArrayList<T> datas, ArrayList<Integer> itemIds) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
        this.itemIds = itemIds;
    }

    public abstract void convert(ViewHolder holder, T entity, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        // Listeners are attached once here rather than in onBindViewHolder, so recycling a holder
        // never stacks extra handlers.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder, position, holder.getLayoutPosition());
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returning false leaves the long press unconsumed when no one listens or the row
                // is gone.
                if (onItemClickListener == null || position == RecyclerView.NO_POSITION) {
                    return false;
                }
                onItemClickListener.onItemLongClick(v, holder, position, holder.getLayoutPosition());
                return true;
            }
        });
        if (itemIds != null) {
            for (Integer id : itemIds) {
                View child = holder.getView(id);
                // An id not found in this layout is skipped instead of failing, so one id list can
                // serve layouts that lack some of the views.
                if (child == null) {
                    continue;
                }
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                            onItemClickListener.onFollowStatusChange(holder, position, v.getId(), holder.getLayoutPosition());
                        }
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set just before convert so a subclass can read the current row's position from the field
        // as well as from the argument.
        subscript = position;
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so onBindViewHolder never runs against a null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** The caller notifies the change. */
    public void setData(ArrayList<T> datas) {
        this.mDatas = datas;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position, int layoutPosition);

        void onItemLongClick(View view, ViewHolder holder, int position, int layoutPosition);

        /** A child view of itemIds was tapped: position is the row, viewId the view's id. */
        void onFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition);
    }
}
