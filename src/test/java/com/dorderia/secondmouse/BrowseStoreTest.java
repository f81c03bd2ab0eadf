/*
 * Checks the store screens against the test backend: the community and cellar store lists opened
 * from the home grid, a store's goods filtered by category, the store info page with its phone,
 * map and photo actions, the paged factory list, and the main screen's category tab. store19()
 * supplies the extras a store row would put, so the store screen can be built directly without
 * first going through the list. Each test waits for the loaded rows, then asserts texts and the
 * extras of started intents.
 */
package com.dorderia.secondmouse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.secondmouse.business.FactoryActivity;
import com.dorderia.secondmouse.business.ProductDataActivity;
import com.dorderia.secondmouse.home.community.CommunityActivity;
import com.dorderia.secondmouse.home.community.PhotoActivity;
import com.dorderia.secondmouse.home.community.PhotoFragment;
import com.dorderia.secondmouse.home.community.communityDataActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseStoreTest extends BrowseTest {
    /** The extras that CommunityActivity's row puts for store 19. */
    static Intent store19() {
        return new Intent().putExtra("id", "19").putExtra("name", "幸福社区店").putExtra("img", "").putExtra("desc", "社区便民酒水店")
                .putExtra("type", "community");
    }

    @Test
    public void communityAndCellarStoresListNearbyStores() throws Exception { // job 28
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A longitude is stored before logging in, so both nearby-store lists open with a location
        // already saved.
        waitUntil(() -> SharedUtil.getString("Longitude", null) != null);
        logIn();
        String[] first = {"幸福社区店", "智慧酒库·天河"};
        for (int type = 0; type < 2; type++) {
            // Home grid row 3 opens the community stores and row 0 the cellar stores; both land on
            // CommunityActivity and are told apart by title and by the type the first row passes.
            click(row(main.findViewById(R.id.home_recycler), type == 0 ? 3 : 0));
            CommunityActivity stores = open(main, CommunityActivity.class);
            RecyclerView list = stores.findViewById(R.id.tool_recycler);
            waitUntil(() -> count(list) == 2);
            assertEquals(type == 0 ? "社区店" : "智慧酒库", text(stores, R.id.tv_tool_title));
            assertEquals(first[type], text(row(list, 0), R.id.tv_item_community_name));
            // Two rows and a refused auto-load show the list ended after one page.
            SmartRefreshLayout refresh = loadMore(stores.findViewById(R.id.refresh_address));
            assertFalse(refresh.autoLoadMore());
            click(row(list, 0));
            Intent data = started(stores, communityDataActivity.class);
            // Cellar stores pass type "special" to the store screen.
            assertEquals(type == 0 ? "19 community" : "21 special", extras(data, "id", "type"));
        }
    }

    @Test
    public void storeGoodsByCategory() throws Exception { // job 29
        communityDataActivity store = Robolectric.buildActivity(communityDataActivity.class, store19()).setup().get();
        RecyclerView categories = store.findViewById(R.id.recycler_type), goods = store.findViewById(R.id.recycler_shop);
        // The goods list filling signals that the categories and the first category's goods have
        // both arrived.
        waitUntil(() -> count(goods) == 2);
        assertEquals("幸福社区店", text(store, R.id.tv_item_title));
        assertEquals("白酒", text(row(categories, 0), R.id.tv_item_title));
        // The selected category is marked by white text, and row 0 is selected on open.
        assertEquals(store.getResources().getColor(R.color.white), ((TextView) row(categories, 0).findViewById(R.id.tv_item_title)).getCurrentTextColor());
        assertEquals("清香白酒500ml", text(row(goods, 0), R.id.tv_item_shop_title));
        click(row(categories, 1));
        // Tapping a category reloads the goods; the wait is on the first title changing to that
        // category's wine.
        waitUntil(() -> "干红葡萄酒750ml".equals(text(row(goods, 0), R.id.tv_item_shop_title)));
        click(row(goods, 1));
        Intent good = started(store, ProductDataActivity.class);
        assertEquals("13 community", extras(good, "id", "type"));
    }

    @Test
    public void storeInfoCallsNavigatesAndShowsPhotos() throws Exception { // job 30
        communityDataActivity store = Robolectric.buildActivity(communityDataActivity.class, store19()).setup().get();
        View info;
        synchronized (server) { // the store answers after the first call is confirmed
            ((ViewPager) store.findViewById(R.id.pager_down)).setCurrentItem(1);
            // Page 1 of pager_down is the info page, whose view comes from the second fragment.
            info = store.getSupportFragmentManager().getFragments().get(1).getView();
            click(info.findViewById(R.id.ry_phone));
            clickDialog("确定");
            assertNull(nextStarted(store)); // no number yet
        }
        // Once the block ends the data can arrive; two photos in recycler_photo mark the info page
        // as loaded.
        waitUntil(() -> count(info.findViewById(R.id.recycler_photo)) == 2);
        assertEquals("广东省-广州市-越秀区 东风路8号", text(info, R.id.tv_store_address));
        assertEquals("02088880001  13700137001", text(info, R.id.tv_store_phone));
        assertEquals("配送服务：到店自提,同城配送", text(info, R.id.tv_store_car));
        assertEquals("营业时间: 09:00~22:00", text(info, R.id.tv_store_time));

        // The phone tap is tried three times: before data (no intent), with CALL_PHONE denied (a
        // permission request only) and granted (an ACTION_CALL to the second listed number).
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(info.findViewById(R.id.ry_phone));
        clickDialog("确定");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(store).getAction()); // asked for, no call placed
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(store).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(info.findViewById(R.id.ry_phone));
        clickDialog("确定");
        Intent call = nextStarted(store);
        assertEquals(Intent.ACTION_CALL + " tel:13700137001", call.getAction() + " " + call.getData());

        // Without a map app installed the address tap only toasts; once the map app's package is
        // installed in the shadow package manager, the same tap starts a map URI with the store's
        // coordinates.
        click(info.findViewById(R.id.ry_store_address));
        assertEquals("请先下载安装一个本地地图！", toast());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(store.getPackageManager()).installPackage(map);
        click(info.findViewById(R.id.ry_store_address));
        assertTrue(nextStarted(store).getData().toString().startsWith("baidumap://map/marker?location=23.1064,113.3245"));

        click(row(info.findViewById(R.id.recycler_photo), 1));
        // turned: the fragment manager brings the pages back
        PhotoActivity photos = Robolectric.buildActivity(PhotoActivity.class, started(store, PhotoActivity.class)).setup().recreate().get();
        // Tapping photo index 1 shows "2/2": the counter is 1-based over two photos, and the pager
        // keeps item 1.
        assertEquals("2/2", text(photos, R.id.tv_photo_index));
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.vp_photo)).getCurrentItem());
        Field model = SingleRequest.class.getDeclaredField("model"); // the address that Glide loads into a page
        model.setAccessible(true);
        Set<Object> loaded = new HashSet<>();
        for (Fragment page : photos.getSupportFragmentManager().getFragments()) {
            // Glide keeps its request as the image view's tag; the request's private model gives
            // the URL each restored page loads, and a set ignores page order.
            if (page instanceof PhotoFragment) loaded.add(model.get(page.getView().findViewById(R.id.photo_view).getTag()));
        }
        assertEquals(new HashSet<>(Arrays.asList("http://api.shop.example/storage/store/19-1.png", "http://api.shop.example/storage/store/19-2.png")), loaded);
    }

    @Test
    public void factoriesListTheirGoods() throws Exception { // job 31
        copy("stores", 24, 25, 46); // 23 factories: pages of 10, 10 and 3
        FactoryActivity factories = Robolectric.buildActivity(FactoryActivity.class, new Intent().putExtra("adcode", "310101")).setup().get();
        RecyclerView list = factories.findViewById(R.id.tool_recycler);
        // Fourteen rows for the first ten factories because goods rows sit between factory rows
        // (row 1 is a product); the two further pages bring it to 27.
        waitUntil(() -> count(list) == 14);
        assertEquals("山泉酒厂", text(row(list, 0), R.id.tv_item_factory_name));
        assertEquals("原浆散酒5斤", text(row(list, 1), R.id.tv_item_product_name));
        // loadMore returns the layout, so two calls chain to fetch the second and third pages.
        SmartRefreshLayout refresh = loadMore(loadMore(factories.findViewById(R.id.refresh_address)));
        assertEquals(27, count(list));
        assertFalse(refresh.autoLoadMore());
        click(row(list, 1));
        Intent good = started(factories, ProductDataActivity.class);
        assertEquals("20 factory", extras(good, "id", "type"));
        // Row 3 is a factory row whose enter button opens the store screen; for a factory,
        // ry_store_time is GONE.
        click(row(list, 3).findViewById(R.id.tv_item_factory_enter));
        communityDataActivity factory = open(factories, communityDataActivity.class);
        assertEquals("海港酿造厂", text(factory, R.id.tv_item_title));
        assertEquals(View.GONE, factory.findViewById(R.id.ry_store_time).getVisibility());
    }

    @Test
    public void categoryTabShowsCategoriesAndGoods() throws Exception { // job 56
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logIn();
        // Child 1 of view_tab is the category tab, whose fragment is the second in the manager.
        click(((ViewGroup) main.findViewById(R.id.view_tab)).getChildAt(1));
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView categories = tab.findViewById(R.id.recycler_type), goods = tab.findViewById(R.id.recycler_shop);
        waitUntil(() -> count(goods) == 2);
        assertEquals("葡萄酒", text(row(categories, 1), R.id.tv_item_title));
        click(row(categories, 1));
        waitUntil(() -> "干红葡萄酒750ml".equals(text(row(goods, 0), R.id.tv_item_shop_title)));
        click(row(goods, 0));
        Intent good = started(main, ProductDataActivity.class);
        // The category tab's goods open with type community, like a community store's.
        assertEquals("12 community", extras(good, "id", "type"));
    }
}
