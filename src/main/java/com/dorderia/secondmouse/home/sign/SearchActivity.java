/*
 * Hosts a search screen with five fragment tabs in a ViewPager and an edit box whose text is
 * broadcast over EventBus. The selected tab index picks Constants.searchType[index]. Each search
 * posts an EventBean carrying the text and that type, and subscribed fragments decide from it
 * whether to load. A search starts from the keyboard search action, the search button, or a tab
 * switch. onPageSelected keeps index in step with the pager, so an event uses the visible tab's
 * type.
 */
package com.dorderia.secondmouse.home.sign;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.custom.PagerAdapter;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to its own pager so that changing tab re-runs the search for the new tab.
 */
public class SearchActivity extends AppActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_rush_down)
    SlidingTabLayout tabRushDown;
    @BindView(R.id.pager_rush_down)
    ViewPager pagerRushDown;
    @BindView(R.id.ly_home_search)
    LinearLayout lyHomeSearch;
    @BindView(R.id.tv_home_search)
    EditText tvHomeSearch;
    @BindView(R.id.tv_search_click)
    TextView tvSearchClick;
    SearchFragment searchFragment;
    SearchTwoFragment searchTwoFragment;
    SearchThereFragment searchThereFragment;
    SearchFourFragment searchFourFragment;
    SearchFiveFragment searchFiveFragment;
    PagerAdapter pagerAdapter;

    List<Fragment> fragments;

    /**
     * Position of the selected tab, used to index Constants.searchType; it starts at 0 to match
     * setCurrentItem(0).
     */
    int index;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

        fragments = new ArrayList<>();

        // Each fragment gets the type at its own tab position, so Constants.searchType needs at
        // least five entries in the same order as Constants.searchName.
        searchFragment = new SearchFragment();
        searchFragment.setType(Constants.searchType[0]);
        fragments.add(searchFragment);
        searchTwoFragment = new SearchTwoFragment();
        searchTwoFragment.setType(Constants.searchType[1]);
        fragments.add(searchTwoFragment);
        searchThereFragment = new SearchThereFragment();
        searchThereFragment.setType(Constants.searchType[2]);
        fragments.add(searchThereFragment);
        searchFourFragment = new SearchFourFragment();
        searchFourFragment.setType(Constants.searchType[3]);
        fragments.add(searchFourFragment);
        searchFiveFragment = new SearchFiveFragment();
        searchFiveFragment.setType(Constants.searchType[4]);
        fragments.add(searchFiveFragment);

        // fragments and Constants.searchName are passed together, so tab titles and pages are
        // matched by position.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, Constants.searchName);
        pagerRushDown.setAdapter(pagerAdapter);
        tabRushDown.setViewPager(pagerRushDown, Constants.searchName);
        pagerRushDown.setCurrentItem(0);
        // The offscreen limit equals the number of tab names, so the other pages' views are kept
        // instead of being destroyed while a different tab is shown.
        pagerRushDown.setOffscreenPageLimit(Constants.searchName.length);

        pagerRushDown.addOnPageChangeListener(this);

        tvHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action is consumed; returning false leaves other editor
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Mode 0 shows the empty-text toast, because the user asked for the search
                    // directly.
                    searchData(0);

                    hideSoftKeyboard(SearchActivity.this);
                    return true;
                }

                return false;
            }
        });

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        index = position;
        // Mode 1 searches silently. On a tab switch with empty text, nothing is posted and no
        // toast appears. With text, the new tab's type is sent so that its fragment can load.
        searchData(1);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @OnClick({R.id.ly_search_back, R.id.tv_search_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_search_back://返回
                finish();
                break;
            case R.id.tv_search_click://搜索内容
                // Same check and event as searchData(0), built inline. isSpace treats null, empty
                // and whitespace-only text as empty, so "  " shows the toast.
                if (StringUtils.isSpace(tvHomeSearch.getText().toString())) {
                    ToastUtils.showShort("请输入搜索内容!");
                } else {
                    EventBean eventBean = new EventBean();
                    eventBean.setSearch(tvHomeSearch.getText().toString());
                    eventBean.setSearchType(Constants.searchType[index]);

                    EventBus.getDefault().post(eventBean);
                }

                break;
        }

    }

    /**
     * 搜索
     *
     * @param mode 0 时搜索内容为空会提示
     */
    public void searchData(int mode) {

        if (StringUtils.isSpace(tvHomeSearch.getText().toString())) {

            if (mode == 0) {
                ToastUtils.showShort("请输入搜索内容!");
            }

        } else {
            EventBean eventBean = new EventBean();
            eventBean.setSearch(tvHomeSearch.getText().toString());
            // For example, on the third tab index is 2, so the event carries
            // Constants.searchType[2].
            eventBean.setSearchType(Constants.searchType[index]);

            EventBus.getDefault().post(eventBean);
        }

    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {

        // Only a focused view has a window token to hide the keyboard from; with nothing focused,
        // no call is made.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }
}
