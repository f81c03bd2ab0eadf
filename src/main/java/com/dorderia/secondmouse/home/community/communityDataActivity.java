/*
 * Shows a community or store page. A header shows the name, description and optional avatar from
 * the intent extras, and below it two swipeable tabs hold ShopFragment and StoreFragment. The
 * header background is a drawable for type factory and red otherwise. Both fragments are created
 * without arguments, so they read the same intent extras as this activity.
 */
package com.dorderia.secondmouse.home.community;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorderia.current.network.custom.PagerAdapter;
import com.dorderia.current.network.util.Helper;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.base.AppActivity;
import com.dorderia.secondmouse.util.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class communityDataActivity extends AppActivity {

    @BindView(R.id.iv_community_head)
    CircleImageView ivCommunityHead;
    @BindView(R.id.tab_down)
    SlidingTabLayout tabDown;
    @BindView(R.id.pager_down)
    ViewPager pagerDown;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.ry_community_title)
    RelativeLayout ry_community_title;

    PagerAdapter pagerAdapter;
    List<Fragment> fragments;
    ShopFragment shopFragment;
    StoreFragment storeFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_community_data;
    }

    @Override
    protected void initView() {
        init(getIntent().getExtras().getString("name"));
        tvItemTitle.setText(getIntent().getExtras().getString("name"));
        tvItemContent.setText(getIntent().getExtras().getString("desc"));
        // isSpace is true for null, empty or whitespace-only text, so the avatar is loaded only
        // for a non-blank path.
        if(!StringUtils.isSpace(getIntent().getExtras().getString("img")))
            Helper.getHelp().headGlide(this,getIntent().getExtras().getString("img"),ivCommunityHead);
        if(getIntent().getExtras().getString("type").equals("factory")){
            ry_community_title.setBackgroundResource(R.drawable.community_shop_bg);
        }else{
            ry_community_title.setBackgroundResource(R.color.font_red);
        }
        {
            fragments = new ArrayList<>();
            shopFragment = new ShopFragment();
            fragments.add(shopFragment);
            storeFragment = new StoreFragment();
            fragments.add(storeFragment);
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, Constants.communityTitles);
            pagerDown.setAdapter(pagerAdapter);
            pagerDown.setCurrentItem(0);
            // A limit equal to the page count keeps both fragments alive while swiping; each still
            // waits until it is visible before its lazyLoad fetches.
            pagerDown.setOffscreenPageLimit(fragments.size());
            tabDown.setViewPager(pagerDown, Constants.communityTitles);
            // Bolds the first tab title, which matches page 0, set as current above.
            tabDown.getTitleView(0).getPaint().setFakeBoldText(true);
        }
    }

}
