/*
 * Shows the flash-sale screen as one tab per sale session. initView parses the spikeData extra, a
 * JSON list of UpgradeBean, into one RushFragment per entry holding that entry's goods, plus one
 * tab title per entry. It hands both lists to the pager adapter and the sliding tab bar. The
 * activity then listens for page changes, so the selected tab is painted red and all the others
 * white.
 */
package com.dorderia.secondmouse.business;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorderia.current.network.bean.UpgradeBean;
import com.dorderia.current.network.custom.PagerAdapter;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.business.fragment.RushFragment;

import java.util.ArrayList;
import java.util.List;

public class RushBuyActivity extends AppActivity<String> implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_rush_down)
    SlidingTabLayout tabRushDown;
    @BindView(R.id.pager_rush_down)
    ViewPager pagerRushDown;
    PagerAdapter pagerAdapter;
    List<Fragment> fragments;
    RushFragment rushFragment;
    ArrayList<UpgradeBean> upgradeBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rush_buy;
    }

    @Override
    protected void initView() {
        init("限时抢购");
        fragments = new ArrayList<>();
        arrayList = new ArrayList<>();
        // When the extra is blank nothing is built and no page listener is added, so
        // onPageSelected never runs against the empty fragment list.
        if (StringUtils.isSpace(getIntent().getExtras().getString("spikeData"))) {

        } else {
            upgradeBean = new Gson().fromJson(getIntent().getExtras().getString("spikeData"), new TypeToken<List<UpgradeBean>>() {
            }.getType());
            // fragments and arrayList are filled in the same loop, so index i is the same session
            // in the pager, the adapter titles and the tab bar.
            for (int i = 0; i < upgradeBean.size(); i++) {
                rushFragment = new RushFragment();
                rushFragment.setListData(upgradeBean.get(i).getGoods());
                fragments.add(rushFragment);
                arrayList.add(upgradeBean.get(i).getTitle());
            }
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, arrayList);
            pagerRushDown.setAdapter(pagerAdapter);
            tabRushDown.setViewPager(pagerRushDown, arrayList.toArray(new String[arrayList.size()]));
            pagerRushDown.setCurrentItem(0);
            // The limit equals the page count, so every session fragment stays alive instead of
            // being rebuilt on swipes.
            pagerRushDown.setOffscreenPageLimit(arrayList.size());
            // The first tab is highlighted by hand to match setCurrentItem(0), because the page
            // listener is only added afterwards.
            TextView view0 = tabRushDown.getTitleView(0);
            view0.setHeight(130);
            view0.setBackgroundResource(R.color.font_red);
            pagerRushDown.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Resets every tab to white before painting the selected one; with three sessions and
        // position 2, tabs 0 to 2 turn white, then tab 2 turns red.
        for (int m = 0; m < fragments.size(); m++) {
            TextView view = tabRushDown.getTitleView(m);
            view.setHeight(130);
            view.setBackgroundResource(R.color.white);

        }
        TextView view = tabRushDown.getTitleView(position);
        view.setHeight(130);
        view.setBackgroundResource(R.color.font_red);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
