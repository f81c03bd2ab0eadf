/*
 * Serves as a RecyclerView holder that looks up each child view by id once, keeps it in a
 * SparseArray, and offers chainable setters for text, color, rating, alpha and Glide images.
 * setResource loads a bitmap and sizes the view to the screen width minus 100 px, with its height
 * scaled in proportion. The holder also implements RyItem.BindAdapter<String>, so setRecycler can
 * fill a nested list of strings. Each string goes into tv_item_shop_gold of the inner row, and the
 * three event callbacks do nothing.
 */
package com.dorderia.current.network.dapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dorderia.current.R;

import java.text.NumberFormat;
import java.util.ArrayList;

public class ViewHolder extends BaseViewHolder implements RyItem.BindAdapter<String> {
    private Context context;
    /**
     * Keyed by view id. A lookup that returns null is stored as null, so that id is searched again
     * on the next call.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    /**
     * This is a percent formatter with at least two decimal places, so in a US English locale 0.5
     * formats as "50.00%".
     */
    private NumberFormat numberFormat;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
        numberFormat = NumberFormat.getPercentInstance();//获取数字格式化实例
        numberFormat.setMinimumFractionDigits(2);//设置保留小数位
    }

    /**
     * Inflating with attachToRoot false uses the parent only for layout parameters and leaves
     * adding the view to the RecyclerView.
     */
    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(context, itemView);
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the result is assigned.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * The text must parse as a whole number, so "4" sets four stars and "4.5" throws
     * NumberFormatException.
     */
    public ViewHolder setRatingBar(int viewId, String text) {
        SimpleRatingBar ratingBar = getView(viewId);
        ratingBar.setRating(Integer.parseInt(text));
        return this;
    }

    /**
     * color is an ARGB color value, not a resource id.
     */
    public ViewHolder setColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    @SuppressLint("NewApi")
    public ViewHolder setAlpha(int viewId, float value) {
        // From API 11 the view's alpha is set directly. On older versions a zero-length
        // AlphaAnimation with fillAfter keeps the view at that alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getView(viewId).setAlpha(value);
        } else {
            //使用 AlphaAnimation 设置透明度
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * path can be any model Glide accepts, such as a URL, file or resource id. The same drawable
     * is used as placeholder and error image, and dontAnimate stops the fade-in on reused rows.
     */
    public ViewHolder setImageResource(int viewId, Object path) {
        ImageView view = getView(viewId);
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.app_error)
                        .error(R.drawable.app_error)
                        .centerInside()
                        .dontAnimate())
                .into(view);
        return this;
    }

    /**
     * context must be an Activity, because the callback casts it to get the WindowManager.
     */
    public ViewHolder setResource(int viewId, Object layoutImage) {
        final ImageView view = getView(viewId);
        Glide.with(context)
                .asBitmap() //必须
                .load(layoutImage)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //拿到屏幕的宽度
                        WindowManager wm = ((Activity) context).getWindowManager();
                        int width = wm.getDefaultDisplay().getWidth();
                        // A 1080 px wide screen gives 980 px, which is both the view's width and
                        // the limit used for scaling.
                        int windowsWidthPix = width - 100;
                        int imageWidth = resource.getWidth();
                        float scale = windowsWidthPix;
                        //判断图片的宽度，如果图片的宽度大于手机的宽度就按照图片的1:1比例显示，如果图片宽度小于屏幕宽度就按照 手机的宽度（windowsWidthPix） / Pic图片宽度 = 比例，在用Pic图片的高度x比例，使得图片的宽度充满全屏幕。
                        if (imageWidth > windowsWidthPix) {
                            scale = 1;
                        } else {
                            // A 400 px wide image gives 980 / 400 = 2.45. Any image wider than
                            // 980 keeps scale 1.
                            scale = (float) windowsWidthPix / imageWidth;
                        }
                        //Pic的图片高度
                        int imageHeights = resource.getHeight();

                        //获取图片控件的布局参数
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Width is fixed and height wraps, capped by the scaled image height. A
                        // 400 x 300 image on that screen caps at 300 × 2.45 = 735 px.
                        params.width = windowsWidthPix;//图片宽度
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//自适应
                        view.setLayoutParams(params);
                        view.setMaxWidth(windowsWidthPix);
                        //乘上它的比例
                        view.setMaxHeight((int) (imageHeights * scale));
                        view.setImageBitmap(resource);
                    }
                });
        return this;
    }

    /**
     * Turning off focus keeps the inner list from taking focus from the surrounding row. This
     * holder binds the inner rows through its own bind method.
     */
    public ViewHolder setRecycler(int viewId, CommonAdapter<String> commonAdapter, ArrayList<String> arrayList, RyItem<String> ryItem, int layoutId) {
        RecyclerView recyclerView = getView(viewId);
        recyclerView.setFocusable(false);
        ryItem.setBinding(this);
        // The call passes null item ids, span 1, scrolling off, LinearLayoutManager.VERTICAL (1) as
        // the grid span and horizontal orientation, so the longer layout manager constructor is used.
        ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerView, context, false, layoutId, LinearLayoutManager.VERTICAL, RecyclerView.HORIZONTAL);
        return this;
    }

    //绑定参入的数据
    @Override
    public void bind(String s, ViewHolder holder, int position, int subscript) {
        // holder is the inner row's holder, not this one, so the text lands in the nested item.
        holder.setText(R.id.tv_item_shop_gold, s);
    }

    //绑定从外面来的点击事件
    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
    }

    //绑定从外面来的长按事件
    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int layoutPosition) {
    }

    //绑定从外面来的跟随状态的事件
    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {
    }
}
