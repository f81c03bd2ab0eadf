/*
 * Shows two tabs in a ViewPager: a business fragment with order type 0, then an upgrade fragment,
 * both titled from Constants.productName. The adapter and the tab layout share that title array,
 * so the order of the fragments list decides which title each page gets. The tab layout is linked
 * last, after the pager has its adapter.
 */
package com.dorderia.secondmouse.business;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.current.network.custom.PagerAdapter;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.BaseActivity;
import com.dorderia.secondmouse.business.fragment.BusinessFragment;
import com.dorderia.secondmouse.business.fragment.UpgradeFragment;
import com.dorderia.secondmouse.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends BaseActivity {
    @BindView(R.id.tab_product_down)
    SlidingTabLayout tabProductDown;
    @BindView(R.id.pager_product_down)
    ViewPager pagerProductDown;
    PagerAdapter pagerAdapter;
    List<Fragment> fragments;
    BusinessFragment businessFragment;
    UpgradeFragment upgradeFragment;

    @Override
    protected void initView() {
        init("创客活动");
        fragments = new ArrayList<>();
        businessFragment = new BusinessFragment();
        businessFragment.setOrderType(0);
        fragments.add(businessFragment);
        upgradeFragment = new UpgradeFragment();
        fragments.add(upgradeFragment);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, Constants.productName);
        pagerProductDown.setAdapter(pagerAdapter);
        pagerProductDown.setCurrentItem(0);
        //保持页面展开个数
        pagerProductDown.setOffscreenPageLimit(2);
        // The tab layout is linked after the adapter is set so that it can read the pages.
        tabProductDown.setViewPager(pagerProductDown, Constants.productName);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product;
    }
}
