/*
 * Shows the user's recommendations as tabbed pages, one RecommendFragment per title in
 * Constants.RecommendName, and opens the tab the caller asks for.
 */
package com.dorderia.secondmouse.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.current.network.custom.PagerAdapter;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.mine.fragment.RecommendFragment;
import com.dorderia.secondmouse.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends AppActivity {
    @BindView(R.id.tab_recommend_down)
    SlidingTabLayout tabRecommendDown;
    @BindView(R.id.pager_recommend_down)
    ViewPager pagerRecommendDown;
    List<Fragment> fragments;
    RecommendFragment recommendFragment;
    PagerAdapter pagerAdapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend;
    }


    @Override
    protected void initView() {
        init("我的推荐");
        fragments=new ArrayList<>();
        for (int i = 0; i <Constants.RecommendName.length ; i++) {
            recommendFragment=new RecommendFragment();
            // Each fragment's type is its tab index: 0 for the first title, 1 for the second, and
            // so on.
            recommendFragment.setType(i);
            fragments.add(recommendFragment);
        }
        pagerAdapter=new PagerAdapter(getSupportFragmentManager(),fragments,Constants.RecommendName);
        pagerRecommendDown.setAdapter(pagerAdapter);
        // Called after setAdapter because the tab strip reads the page count from the adapter and
        // expects one title per page.
        tabRecommendDown.setViewPager(pagerRecommendDown, Constants.RecommendName);
        // A missing "index" extra reads as 0, which opens the first tab.
        pagerRecommendDown.setCurrentItem(getIntent().getExtras().getInt("index"));
        // A limit equal to the page count keeps every page alive while swiping, so switching tabs
        // does not rebuild them.
        pagerRecommendDown.setOffscreenPageLimit(Constants.RecommendName.length);
    }

}
