/*
 * Shows the asset history screen as tabbed, swipeable pages, one AssetsFragment per title in
 * Constants.AssetsName. initView builds the fragments, gives them with the titles to a
 * PagerAdapter, links the tab strip to the pager and opens the page the caller asked for.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.current.network.custom.PagerAdapter;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.mine.fragment.AssetsFragment;
import com.dorderia.secondmouse.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class AssetsActivity extends AppActivity {
    @BindView(R.id.tab_recommend_down)
    SlidingTabLayout tabRecommendDown;
    @BindView(R.id.pager_recommend_down)
    ViewPager pagerRecommendDown;
    List<Fragment> fragments;
    AssetsFragment assetsFragment;
    PagerAdapter pagerAdapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_assets;
    }

    @Override
    protected void initView() {
        init("资产历史");
        fragments = new ArrayList<>();
        // Index i pairs AssetsName[i] with AssetsType[i], so AssetsType needs at least as many
        // entries as AssetsName.
        for (int i = 0; i < Constants.AssetsName.length; i++) {
            assetsFragment = new AssetsFragment();
            assetsFragment.setType(Constants.AssetsType[i]);
            fragments.add(assetsFragment);
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, Constants.AssetsName);
        pagerRecommendDown.setAdapter(pagerAdapter);
        // The adapter is attached first because the tab strip reads the page count from it and
        // expects one title per page.
        tabRecommendDown.setViewPager(pagerRecommendDown, Constants.AssetsName);
        // Bundle.getInt yields 0 when "index" is absent, which opens the first tab.
        pagerRecommendDown.setCurrentItem(getIntent().getExtras().getInt("index"));
        pagerRecommendDown.setOffscreenPageLimit(Constants.AssetsName.length);
    }



}
