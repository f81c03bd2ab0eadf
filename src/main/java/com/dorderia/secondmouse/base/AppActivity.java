/*
 * Base for list screens. It adds the fields for a RyItem list with a CommonAdapter, a helper that
 * adds a fragment into a container, and an image-picker launcher. All four RyItem.BindAdapter
 * callbacks are empty, so a subclass overrides only those it needs. Layout, view binding and the
 * request defaults come from BaseActivity.
 */
package com.dorderia.secondmouse.base;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dorderia.current.network.dapter.CommonAdapter;
import com.dorderia.current.network.dapter.RyItem;
import com.dorderia.current.network.dapter.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a RyItem list: the list fields and no-op BindAdapter callbacks that subclasses
 * override (and call through super).
 */
public abstract class AppActivity<T> extends BaseActivity implements RyItem.BindAdapter<T> {
    /**
     * These three are left null here, and each subclass creates and wires them.
     */
    protected ArrayList<T> arrayList;
    protected RyItem<T> ryItem;
    protected CommonAdapter<T> commonAdapter;

    protected void addFragment(Fragment fragment, int containerId) {
        // commit runs later, so the fragment's view exists only after the transaction executes,
        // not when this method returns.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Opens the image picker; the compressed images come back in onActivityResult with requestCode.
     */
    protected void selectImg(List<LocalMedia> selected, int requestCode, int maxNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .selectionMode(maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .compress(true)
                .selectionMedia(selected)
                .forResult(requestCode);
    }

    @Override
    public void bind(T t, ViewHolder holder, int position, int subscript) {
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int layoutPosition) {
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int layoutPosition) {
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int layoutPosition) {
    }
}
