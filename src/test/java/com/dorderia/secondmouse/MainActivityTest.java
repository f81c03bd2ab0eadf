/*
 * Opens the main screen, checks its bottom tabs, then waits for the located district and the
 * recommended feed to appear. The tab string marks with '*' each tab whose fragment is not hidden,
 * so the expected value means only the first tab shows at start.
 */
package com.dorderia.secondmouse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends ShopTest {
    @Test
    public void homeShowsTheDistrictAndTheFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < main.viewTab.getChildCount(); i++) {
            tabs.append(main.viewTab.getTitleView(i).getText()).append(main.mList.get(i).isHidden() ? " " : "* ");
        }
        assertEquals("首页* 分类 购物车 我的 ", tabs.toString());
        TextView address = main.findViewById(R.id.tv_home_address);
        // The district appears only once location resolves, so it is polled.
        waitUntil(() -> "黄浦区".equals(address.getText().toString()));
        RecyclerView recommend = main.findViewById(R.id.home_recycler_recommend);
        waitUntil(() -> recommend.getChildCount() > 0);
        assertEquals("清香白酒500ml", ((TextView) recommend.getChildAt(0).findViewById(R.id.tv_item_re_title)).getText().toString());
    }
}
