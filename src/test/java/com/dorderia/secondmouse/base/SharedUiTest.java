/*
 * Runs the app's own screens under Robolectric and checks behaviour that several of them share:
 * lists that page by ten with load-more and refresh, tabs that put off loading until shown,
 * answers that come after a screen has closed, the cache size text and the factory list's rows and
 * clicks. Each test builds an activity with setup(), then polls with waitUntil until network
 * answers reach the views, so every assertion placed after a wait depends on it. Tests that touch
 * account data call logIn first.
 */
package com.dorderia.secondmouse.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorderia.current.network.util.Helper;
import com.dorderia.secondmouse.MainActivity;
import com.dorderia.secondmouse.R;
import com.dorderia.secondmouse.ShopTest;
import com.dorderia.secondmouse.business.FactoryActivity;
import com.dorderia.secondmouse.business.ProductActivity;
import com.dorderia.secondmouse.business.ProductDataActivity;
import com.dorderia.secondmouse.business.fragment.BusinessFragment;
import com.dorderia.secondmouse.business.fragment.UpgradeFragment;
import com.dorderia.secondmouse.home.community.communityDataActivity;
import com.dorderia.secondmouse.mine.MineFragment;
import com.dorderia.secondmouse.mine.activity.UserActivity;
import com.dorderia.secondmouse.order.OrderStateActivity;
import com.dorderia.secondmouse.order.address.AddressListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules that the shared base classes and UI helpers hold, through the app's own screens. */
public class SharedUiTest extends ShopTest {
    /**
     * The first page shows 10 rows, one load-more appends the 11th, the short second page turns
     * load-more off, and a refresh goes back to 10 rows with load-more on again.
     */
    @Test
    public void activityListPagesByTenAppendsAndEndsOnAShortPage() throws Exception {
        // The address list and addresses/store act for the signed-in user, so this must come
        // first.
        logIn();
        // Nine new addresses plus the two the account already holds make 11: a full first page of
        // 10 and a second page of 1.
        for (int i = 0; i < 9; i++) {
            // Each consignee name is distinct, so the name set below reaches 11 only if the second
            // page is appended without repeating or losing a row.
            call("addresses/store", "consignee", "收货人" + i, "phone", "1390013900" + i, "province", "440000", "city", "440100",
                    "district", "440104", "detailed_address", "路" + i);
        }
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        waitUntil(() -> list.arrayList.size() == 10);
        SmartRefreshLayout refresh = loadMore(list.findViewById(R.id.refresh_address));
        assertEquals(2, list.page);
        Set<String> names = new HashSet<>();
        list.arrayList.forEach(row -> names.add(row.getConsignee()));
        assertEquals(11, names.size());
        // The adapter must count the same 11 rows, so the appended rows have reached the
        // RecyclerView and not only the list field.
        assertEquals(11, ((RecyclerView) list.findViewById(R.id.recycler_address_list)).getAdapter().getItemCount());
        assertEquals(11, list.arrayList.size());
        assertFalse(refresh.autoLoadMore()); // the second page brought one row: no more

        assertTrue(refresh.autoRefresh());
        waitUntil(() -> !refresh.isRefreshing());
        // A refresh sets the counter and the page parameter of the request back to 1 and replaces
        // the 11 rows with page 1's 10 instead of appending them.
        assertEquals("1 1 10", list.page + " " + list.hashMap.get("page") + " " + list.arrayList.size());
        // With a full page again, load-more can start once more.
        assertTrue(refresh.autoLoadMore());
    }

    /**
     * The first pager tab loads and pages at once; the second has its view but loads nothing until
     * the pager switches to it.
     */
    @Test
    public void pagerTabLoadsWhenShownAndFragmentListPages() throws Exception {
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class).setup().get();
        BusinessFragment business = fragment(product, BusinessFragment.class);
        UpgradeFragment upgrade = fragment(product, UpgradeFragment.class);
        RecyclerView goods = business.getView().findViewById(R.id.tool_recycler);
        waitUntil(() -> goods.getAdapter().getItemCount() == 3);
        // The second tab is prepared but off-screen, and its list stays empty, so creating a tab's
        // view alone does not load it.
        assertTrue(upgrade.isPrepared && !upgrade.isVisible);
        assertEquals(0, ((RecyclerView) upgrade.getView().findViewById(R.id.tool_recycler)).getAdapter().getItemCount());

        SmartRefreshLayout refresh = loadMore(business.getView().findViewById(R.id.tool_smart));
        // The second page brings nothing, so the counter moves to 2 while the count stays at 3.
        assertEquals("2 3", business.page + " " + goods.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> !refresh.isRefreshing());
        // The refresh resets the counter to 1 and replaces the 3 goods instead of adding another
        // 3.
        assertEquals("1 3", business.page + " " + goods.getAdapter().getItemCount());
        loadMore(refresh);

        ((ViewPager) product.findViewById(R.id.pager_product_down)).setCurrentItem(1);
        // Switching to the second tab clears isPrepared at once, before its list has filled.
        assertFalse(upgrade.isPrepared);
        RecyclerView groups = upgrade.getView().findViewById(R.id.tool_recycler);
        waitUntil(() -> groups.getAdapter().getItemCount() == 6);
    }

    @Test
    public void hiddenMainTabLoadsWhenShown() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = fragment(main, MineFragment.class);
        // MineFragment starts added but hidden: its view is prepared, yet it does not count as
        // visible.
        assertTrue(mine.isHidden() && mine.isPrepared && !mine.isVisible);
        ((ViewGroup) main.findViewById(R.id.view_tab)).getChildAt(3).performClick();
        waitUntil(() -> !mine.isHidden());
        assertTrue(!mine.isPrepared && mine.isVisible);
        RecyclerView rows = mine.getView().findViewById(R.id.recycler_mine);
        // Waits until the fifth row (adapter position 4) is laid out and shows the expected info
        // text; the null check is needed because that holder exists only after layout.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(4) != null
                && "已认证".equals(text(rows.findViewHolderForAdapterPosition(4).itemView, R.id.tv_item_mine_info)));
        ((ViewGroup) main.findViewById(R.id.view_tab)).getChildAt(0).performClick();
        waitUntil(() -> mine.isHidden());
        assertFalse(mine.isVisible);
    }

    /**
     * Two screens are closed before their requests are answered; with no assertion, the test fails
     * only if handling a late answer throws.
     */
    @Test
    public void answersToAScreenLeftBeforeThemAreDropped() throws Exception {
        logIn();
        synchronized (server) { // the backend answers once the screens are gone
            for (ActivityController<?> screen : Arrays.asList(Robolectric.buildActivity(ProductDataActivity.class,
                    new Intent().putExtra("type", "community").putExtra("id", "10")).setup(), Robolectric.buildActivity(OrderStateActivity.class).setup())) {
                // Each screen goes back, then pause, stop and destroy, so it is fully gone before
                // any answer arrives.
                screen.get().onBackPressed();
                screen.pause().stop().destroy();
            }
        }
        // Once the lock is released the backend answers, and settle lets those answers be
        // delivered to the destroyed screens.
        settle();
    }

    @Test
    public void cacheSizeTextCountsNestedFilesAndIsZeroWhenCleared() throws Exception {
        assertEquals("0KB", userCacheRow());
        File dir = new File(app.getCacheDir(), "img");
        // mkdirs returns true only when it creates the folder, so the cache did not already hold
        // img.
        assertTrue(dir.mkdirs());
        write(new File(dir, "a.bin"), 2048);
        // 2048 bytes in the nested folder plus 1024 at the top make 3072 bytes, shown as 3.00KB;
        // counting only the top level would give 1.00KB.
        write(new File(app.getCacheDir(), "b.bin"), 1024);
        assertEquals("3.00KB", userCacheRow());
        Helper.clearAllCache(app);
        assertFalse(new File(dir, "a.bin").exists());
        // Zero shows as 0KB, with no decimals, unlike 3.00KB.
        assertEquals("0KB", Helper.getTotalCacheSize(app));
    }

    /**
     * Each factory shows as a header row followed by its goods; the enter button and a goods row
     * open different screens, while the header row itself opens nothing.
     */
    @Test
    public void factoryListShowsFactoriesWithTheirGoodsAndOpensThem() throws Exception {
        FactoryActivity factories = Robolectric.buildActivity(FactoryActivity.class, new Intent().putExtra("adcode", "310101")).setup().get();
        RecyclerView list = factories.findViewById(R.id.tool_recycler);
        // With the second factory's header at position 3, the first factory fills rows 0 to 2 and
        // the second fills rows 3 to 5.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        View header = row(list, 0), goods = row(list, 1);
        assertEquals("山泉酒厂 五十年酿造工艺", text(header, R.id.tv_item_factory_name) + " " + text(header, R.id.tv_item_factory_desc));
        assertEquals("原浆散酒5斤 ¥150.00", text(goods, R.id.tv_item_product_name) + " " + text(goods, R.id.tv_item_new_money));
        assertEquals("海港酿造厂", text(row(list, 3), R.id.tv_item_factory_name));

        header.findViewById(R.id.tv_item_factory_enter).performClick();
        Intent store = started(factories, communityDataActivity.class);
        assertEquals("23 山泉酒厂 五十年酿造工艺 factory", store.getStringExtra("id") + " " + store.getStringExtra("name") + " "
                + store.getStringExtra("desc") + " " + store.getStringExtra("type"));
        goods.performClick();
        Intent product = started(factories, ProductDataActivity.class);
        assertEquals("20 factory", product.getStringExtra("id") + " " + product.getStringExtra("type"));
        // A click on the header outside its enter button starts no activity, so nextStarted gives
        // null.
        header.performClick();
        assertEquals(null, nextStarted(factories));
    }

    /**
     * Builds a new UserActivity on each call so the text reflects the cache at that moment.
     */
    private String userCacheRow() throws Exception {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        return text(row(user.findViewById(R.id.recycler_user), 5), R.id.tv_item_mine_info);
    }

    private static void write(File file, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    /**
     * Returns the first fragment of the given type in the activity's support fragment manager, or
     * throws an AssertionError that names the class, which fails the test.
     */
    private static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getName());
    }
}
