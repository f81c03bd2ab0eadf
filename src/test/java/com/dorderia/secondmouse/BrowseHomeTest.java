/*
 * The home page and the screens it leads to are checked: the feed and its sections, the tiles,
 * banners and buttons that start other screens, the back-to-top button, and loading from a
 * location fix even while the page is covered. Also covered are a feed with no flash sales, banner
 * ads on the home and factory screens, search across its tabs after returning from a result, and
 * the flash-sale tabs. Most checks click a view and then read the Intent the screen started,
 * comparing its extras, rather than opening the next screen. home builds the main screen and waits
 * until the feed has arrived.
 */
package com.dorderia.secondmouse;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.dorderia.secondmouse.attract.AttractActivity;
import com.dorderia.secondmouse.business.FactoryActivity;
import com.dorderia.secondmouse.business.ProductActivity;
import com.dorderia.secondmouse.business.ProductDataActivity;
import com.dorderia.secondmouse.business.RushBuyActivity;
import com.dorderia.secondmouse.home.WebHomeActivity;
import com.dorderia.secondmouse.home.community.CommunityActivity;
import com.dorderia.secondmouse.home.integral.IntegralActivity;
import com.dorderia.secondmouse.home.sign.FastActivity;
import com.dorderia.secondmouse.home.sign.SearchActivity;
import com.dorderia.secondmouse.home.sign.SignActivity;
import com.dorderia.secondmouse.login.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseHomeTest extends BrowseTest {
    /**
     * The spike list filling is used as the sign that the feed has arrived.
     */
    MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> count(main.findViewById(R.id.home_recycler_spike)) > 0);
        settle(); // the cart tab's load too: without a token it answers with a toast
        return main;
    }

    static void clickPage(Banner banner, int page) {
        // The banner's first child is its ViewPager, and page is an index among the pager's child
        // views.
        click(((ViewPager) banner.getChildAt(0)).getChildAt(page));
    }

    @Test
    public void homePageShowsTheFeedAndOpensItsScreens() throws Exception { // job 25
        MainActivity main = home();
        RecyclerView tiles = main.findViewById(R.id.home_recycler), recommend = main.findViewById(R.id.home_recycler_recommend);
        // The district shown matches the fix that the location test feeds in by hand, with adcode
        // 310101.
        assertEquals("黄浦区", text(main, R.id.tv_home_address));
        assertEquals(3, count(main.findViewById(R.id.home_recycler_log)));
        assertEquals(4, count(recommend));
        assertEquals("清香白酒500ml", text(row(recommend, 0), R.id.tv_item_re_title));
        assertEquals("¥59.00", text(row(main.findViewById(R.id.home_recycler_spike), 0), R.id.tv_item_money));
        for (int id : new int[]{R.id.home_banner, R.id.home_banner_two, R.id.home_banner_there}) {
            // Each of the three banners has two pages.
            assertEquals(2, ((ViewPager) ((Banner) main.findViewById(id)).getChildAt(0)).getAdapter().getCount());
        }
        click(row(tiles, 0));
        // Before login, a tile starts the login screen with type 1 instead of its own screen.
        assertEquals(1, started(main, LoginActivity.class).getIntExtra("type", 0));

        logIn();
        Class<?>[] screens = {CommunityActivity.class, ProductActivity.class, FactoryActivity.class, CommunityActivity.class,
                AttractActivity.class, FastActivity.class, RushBuyActivity.class, IntegralActivity.class};
        Intent[] opened = new Intent[8];
        for (int i = 0; i < 8; i++) {
            click(row(tiles, i));
            opened[i] = started(main, screens[i]);
        }
        assertEquals(1, opened[0].getIntExtra("type", -1));
        // The factory tile passes the location's adcode on.
        assertEquals("310101", opened[2].getStringExtra("adcode"));
        assertEquals(0, opened[3].getIntExtra("type", -1));
        assertTrue(opened[6].getStringExtra("spikeData").contains("限时特价白酒"));
        click(row(main.findViewById(R.id.home_recycler_spike), 0));
        Intent spike = started(main, ProductDataActivity.class);
        // The extras are joined with spaces, so "40 buylimit 2" means id 40, type buylimit, status
        // 2.
        assertEquals("40 buylimit 2", extras(spike, "id", "type", "status"));
        click(row(recommend, 0));
        Intent good = started(main, ProductDataActivity.class);
        assertEquals("10 community", extras(good, "id", "type"));
        click(main.findViewById(R.id.iv_home_sign));
        started(main, SignActivity.class);
        click(main.findViewById(R.id.ly_home_search));
        started(main, SearchActivity.class);
        click(main.findViewById(R.id.tv_home_more));
        assertEquals(opened[6].getStringExtra("spikeData"), started(main, RushBuyActivity.class).getStringExtra("spikeData"));

        View scroll = main.findViewById(R.id.view_scroll), top = main.findViewById(R.id.fb_home_top);
        scroll.scrollTo(0, 1000);
        // Scrolling 1000 pixels down shows the back-to-top button.
        assertEquals(View.VISIBLE, top.getVisibility());
        click(top);
        // Clicking starts a smooth scroll that needs the looper's time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.computeScroll(); // what the next frame's drawing does
        assertEquals(0, scroll.getScrollY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After another second the button hides as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, top.getVisibility());
    }

    @Test
    public void eachLocationFixLoadsTheFeedOnceEvenWhileCovered() throws Exception { // job 25
        // With no last known location, the feed cannot load until onLocationChanged brings a fix.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        settle();
        screen.pause().stop(); // another screen covers the home page before the location is known
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setDistrict("黄浦区");
        fix.setAdCode("310101");
        // The fix arrives while the page is stopped and still loads the feed.
        main.onLocationChanged(fix);
        waitUntil(() -> count(main.findViewById(R.id.home_recycler_spike)) > 0);
        screen.restart().resume();
        main.onLocationChanged(fix); // a later fix loads the feed again
        settle();
        // After the second load there are still 2 pages per banner and 4 recommendations, so a
        // reload replaces the sections instead of adding to them.
        for (int id : new int[]{R.id.home_banner, R.id.home_banner_two, R.id.home_banner_there}) {
            assertEquals(2, ((ViewPager) ((Banner) main.findViewById(id)).getChildAt(0)).getAdapter().getCount());
        }
        assertEquals(4, count(main.findViewById(R.id.home_recycler_recommend)));
    }

    @Test
    public void homeShowsNoFlashSalesWhenThereAreNone() throws Exception { // job 25
        // The server's private data is reached by reflection so that "flash" is an empty list
        // before the screen asks for it.
        Field data = ShopServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server)).add("flash", new JsonArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait is on the recommendations, since the spike list would stay at 0.
        waitUntil(() -> count(main.findViewById(R.id.home_recycler_recommend)) == 4);
        settle();
        assertEquals(0, count(main.findViewById(R.id.home_recycler_spike)));
    }

    @Test
    public void bannerAdsOpenTheGoodOrTheArticle() throws Exception { // job 26
        MainActivity main = home();
        for (int id : new int[]{R.id.home_banner, R.id.home_banner_two, R.id.home_banner_there}) {
            clickPage(main.findViewById(id), 0);
            // Page 0 of each banner opens a partner good.
            assertEquals("partner", started(main, ProductDataActivity.class).getStringExtra("type"));
        }
        // Page 1 of the first banner is an article, opened in WebHomeActivity from the server's
        // URL.
        clickPage(main.findViewById(R.id.home_banner), 1);
        WebHomeActivity article = open(main, WebHomeActivity.class);
        assertEquals(server.url() + "/article/show/13", shadowOf((WebView) article.findViewById(R.id.web_home)).getLastLoadedUrl());
        clickPage(main.findViewById(R.id.home_banner_there), 0);
        // The same click on the third banner passes good id 32.
        assertEquals("32", started(main, ProductDataActivity.class).getStringExtra("id"));

        // The factory screen has its own banner: page 0 is an article and page 1 is good 30.
        FactoryActivity factories = Robolectric.buildActivity(FactoryActivity.class, new Intent().putExtra("adcode", "310101")).setup().get();
        Banner banner = factories.findViewById(R.id.home_banner);
        waitUntil(() -> ((ViewPager) banner.getChildAt(0)).getChildCount() == 2);
        clickPage(banner, 0);
        started(factories, WebHomeActivity.class);
        clickPage(banner, 1);
        assertEquals("30", started(factories, ProductDataActivity.class).getStringExtra("id"));
    }

    @Test
    public void searchQueriesEachTabAndStillWorksAfterOpeningAResult() throws Exception { // job 27
        MainActivity main = home();
        click(main.findViewById(R.id.ly_home_search));
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, started(main, SearchActivity.class)).setup();
        SearchActivity search = controller.get();
        EditText box = search.findViewById(R.id.tv_home_search);
        ViewPager pager = search.findViewById(R.id.pager_rush_down);
        click(search.findViewById(R.id.tv_search_click));
        // An empty query is refused with a toast.
        assertEquals("请输入搜索内容!", toast());

        box.setText("酒");
        // The keyboard's search action searches just as the button does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Fragment 0 is the factory tab; "酒" finds one good there.
        View factoryTab = search.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> count(factoryTab.findViewById(R.id.recycler_search)) == 1);
        assertEquals("原浆散酒5斤", text(row(factoryTab.findViewById(R.id.recycler_search), 0), R.id.tv_item_re_title));
        // Switching to tab 3, exchange, loads that tab's results for the same query.
        pager.setCurrentItem(3);
        View exchangeTab = search.getSupportFragmentManager().getFragments().get(3).getView();
        RecyclerView exchange = exchangeTab.findViewById(R.id.recycler_search);
        waitUntil(() -> count(exchange) == 1);
        click(row(exchange, 0));
        Intent result = started(search, ProductDataActivity.class);
        // The result passes id 50, type exchange, status 1 and score 200.
        assertEquals("50 exchange 1 200", extras(result, "id", "type", "status", "score"));

        // The search screen is stopped and restarted as if returning from the result, and a new
        // query must still reach tab 3's list.
        controller.pause().stop().restart().start().resume();
        box.setText("开瓶");
        click(search.findViewById(R.id.tv_search_click));
        waitUntil(() -> "品牌开瓶器".equals(text(row(exchange, 0), R.id.tv_item_re_title)));
    }

    @Test
    public void flashSalesShowOneTabPerGroup() throws Exception { // job 34
        MainActivity main = home();
        logIn();
        click(row(main.findViewById(R.id.home_recycler), 6));
        RushBuyActivity rush = open(main, RushBuyActivity.class);
        ViewPager pager = rush.findViewById(R.id.pager_rush_down);
        // Page titles come from the flash-sale groups; page 1 is the 20:00 group.
        assertEquals("20:00场", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        // Fragment 1 belongs to page 1.
        RecyclerView list = rush.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_rush);
        assertEquals("秒杀果酒", text(row(list, 1), R.id.tv_item_re_title));
        click(row(list, 1));
        Intent good = started(rush, ProductDataActivity.class);
        // The flash-sale price, 19.90, is passed to the good as an extra.
        assertEquals("43 buylimit 2 19.90", extras(good, "id", "type", "status", "price"));
    }
}
