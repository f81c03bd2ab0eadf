package com.dorderia.secondmouse.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorderia.current.network.custom.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.List;

/**
 * A fragment that loads when first seen. Subclasses set isPrepared in initView; lazyLoad runs when
 * the fragment becomes visible (pager hint, tab shown, or already visible once its view exists)
 * and should load only while isPrepared && isVisible, then clear isPrepared.
 */
public abstract class BaseLazyFragment<T> extends BaseFragment<T> {
    protected boolean isPrepared;
    protected boolean isVisible;

    protected abstract void lazyLoad();

    /** Status bar styling for this page, applied each time it becomes visible. */
    public void initImmersionBar() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view has to be prepared again before the next load.
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isVisible = false;
        } else {
            onVisible();
        }
    }

    private void onVisible() {
        isVisible = true;
        if (getActivity() != null) {
            initImmersionBar();
        }
        lazyLoad();
    }

    /** An auto-playing image banner. */
    public void addBanner(Banner banner, final List<?> images) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }
}
