/*
 * Shows picked media as thumbnails and appends one extra add tile while fewer than MAX items are
 * picked. The add tile is the position equal to the image count; it gets a null media and a hidden
 * delete control, and both image and delete taps report the holder's current position to the
 * listener. The adapter never changes the list itself; setData only swaps the reference and does
 * not notify.
 */
package com.dorderia.current.network.dapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorderia.current.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picked images, each with a delete control, followed by an "add" tile while fewer than 9 are
 * picked. Every callback carries this adapter's type, so one listener can serve several groups.
 */
public class CommentsUpAdapter extends RecyclerView.Adapter<CommentsUpAdapter.Holder> {
    private static final int MAX = 9;
    private Context context;
    private List<LocalMedia> images;
    private OnItemClickListener listener;
    private int type;

    public CommentsUpAdapter(Context context, List<LocalMedia> images, OnItemClickListener listener, int type) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        this.type = type;
    }

    public void setData(List<LocalMedia> images) {
        this.images = images;
    }

    private int size() {
        // A null list counts as empty, so the adapter then shows only the add tile.
        return images == null ? 0 : images.size();
    }

    @Override
    public int getItemCount() {
        // Examples: 0 images give 1 row (just the add tile), 8 give 9 rows, and 9 give 9 rows with
        // no add tile, since no position then equals size().
        return size() < MAX ? size() + 1 : size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ry_comments_up, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final boolean add = position == size();
        final LocalMedia media = add ? null : images.get(position);
        if (add) {
            // Cancels any load still running for this recycled view, so an earlier thumbnail
            // cannot land on top of the add image.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.drawable.comments_add_img);
        } else {
            // Prefers the compressed file when one exists, otherwise the original path.
            Glide.with(context).load(media.getCompressPath() != null ? media.getCompressPath() : media.getPath()).into(holder.image);
        }
        holder.delete.setVisibility(add ? View.GONE : View.VISIBLE);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Position is read at tap time, not bind time, so it stays correct after rows
                    // before it were removed.
                    listener.addImageClickListener(v, media, holder.getAdapterPosition(), type);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deleteImageClickListener(v, media, holder.getAdapterPosition(), type);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView image;
        View delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_comments_img);
            delete = itemView.findViewById(R.id.tv_item_comments_delete);
        }
    }

    public interface OnItemClickListener {
        /** Any tile; the "add" tile is the one at position == number of images (media null). */
        void addImageClickListener(View v, LocalMedia localMedia, int position, int type);

        void deleteImageClickListener(View v, LocalMedia localMedia, int position, int type);
    }
}
