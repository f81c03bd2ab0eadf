/*
 * Shows the order center as one OrderStateFragment per entry of Constants.orderStateName, paged in
 * a ViewPager with a sliding tab strip kept in step with it. Fragment i gets type i, so tab title
 * and fragment type line up by index.
 */
package com.dorderia.secondmouse.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.current.network.custom.PagerAdapter;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class OrderStateActivity extends AppActivity {
    @BindView(R.id.tab_product_down)
    SlidingTabLayout tabProductDown;
    @BindView(R.id.pager_product_down)
    ViewPager pagerProductDown;
    List<Fragment> fragments;
    /**
     * This field holds only the last fragment made in the loop; the fragments list keeps all of
     * them.
     */
    OrderStateFragment orderStateFragment;
    PagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        init("订单中心");
        fragments = new ArrayList<>();
        for (int i = 0; i < Constants.orderStateName.length; i++) {
            orderStateFragment = new OrderStateFragment();
            orderStateFragment.setType(i);
            fragments.add(orderStateFragment);
        }
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, Constants.orderStateName);
        pagerProductDown.setAdapter(pagerAdapter);
        pagerProductDown.setCurrentItem(0);
        // The limit equals the tab count, so every page stays alive and switching tabs does not
        // rebuild fragments.
        pagerProductDown.setOffscreenPageLimit(Constants.orderStateName.length);
        // The tab strip is attached after the adapter is set, since it reads its pages from the
        // pager.
        tabProductDown.setViewPager(pagerProductDown, Constants.orderStateName);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_state;
    }
}
