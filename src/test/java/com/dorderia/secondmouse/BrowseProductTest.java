/*
 * Drives the product screens under Robolectric against the test backend and checks what they show
 * and which screen each tap starts. It covers the partner and special lists with their paging, the
 * upgrade packages that put goods into the cart, and the product detail screen in community,
 * exchange and limited-buy modes. Each test builds its activity, waits for the asynchronous load
 * to fill the views, then asserts texts, visibilities and the extras of the started intents.
 */
package com.dorderia.secondmouse;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.dorderia.secondmouse.business.CarListActivity;
import com.dorderia.secondmouse.business.MonopolyActivity;
import com.dorderia.secondmouse.business.ProductActivity;
import com.dorderia.secondmouse.business.ProductDataActivity;
import com.dorderia.secondmouse.mine.activity.FriendActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BrowseProductTest extends BrowseTest {
    @Test
    public void partnerAndSpecialGoodsArePaged() throws Exception { // job 32
        // setup() runs create, start and resume, so the first list request goes out here; the rows
        // arrive later, which is why the adapter's count is polled next.
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class).setup().get();
        RecyclerView list = product.findViewById(R.id.tool_recycler);
        waitUntil(() -> count(list) == 3);
        assertEquals("创客入门礼包", text(row(list, 0), R.id.tv_item_product_name));
        assertEquals("已售: 56", text(row(list, 0), R.id.tv_item_sale_sum));
        // loadMore hands back the refresh layout; autoLoadMore() returning false shows it will not
        // start another load, so the three rows are the whole list.
        SmartRefreshLayout refresh = loadMore(product.findViewById(R.id.tool_smart));
        assertFalse(refresh.autoLoadMore());
        click(row(list, 2));
        Intent good = started(product, ProductDataActivity.class);
        // The row's click puts the goods id and the list type as string extras; "32 partner" means
        // id 32 opened from the partner list.
        assertEquals("32 partner", extras(good, "id", "type"));

        copy("goods", 16, 90, 96); // ten specials: a full first page, then none
        MonopolyActivity special = Robolectric.buildActivity(MonopolyActivity.class).setup().get();
        RecyclerView specials = special.findViewById(R.id.tool_recycler);
        waitUntil(() -> count(specials) == 10);
        // Ten rows fill the first page exactly, yet a further page must still be refused once the
        // backend returns none.
        assertFalse(loadMore(special.findViewById(R.id.tool_smart)).autoLoadMore());
        click(row(specials, 0));
        good = started(special, ProductDataActivity.class);
        assertEquals("16 special", extras(good, "id", "type"));
    }

    @Test
    public void upgradePackagesGoIntoTheCart() throws Exception { // job 33
        logIn();
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class).setup().get();
        ((ViewPager) product.findViewById(R.id.pager_product_down)).setCurrentItem(1);
        // Both pager pages use the id tool_recycler, so the upgrade list is looked up inside the
        // second fragment's view rather than through the activity.
        RecyclerView list = product.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tool_recycler);
        waitUntil(() -> count(list) == 6);
        assertEquals("创客全套", text(row(list, 3), R.id.tv_item_upgrade_title));
        // Rows differ in which buy control they show: row 0 has no title buy button and row 4 no
        // item buy button, so the taps below go to rows 1 and 3.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_item_title_buy).getVisibility());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.tv_item_buy).getVisibility());
        click(row(list, 1).findViewById(R.id.tv_item_buy));
        waitForToast("添加成功");
        // The add is confirmed by the toast and by the cart screen opening.
        started(product, CarListActivity.class);
        click(row(list, 3).findViewById(R.id.tv_item_title_buy));
        // The title button's target screen is not asserted, only that one starts.
        waitUntil(() -> nextStarted(product) != null);

        CarListActivity cart = Robolectric.buildActivity(CarListActivity.class).setup().get();
        RecyclerView goods = cart.findViewById(R.id.recycler_shop_car);
        // Four rows are one store header plus the three packages, so names are read from rows 1 to
        // 3; the trailing space comes from appending after every name.
        waitUntil(() -> count(goods) == 4);
        StringBuilder names = new StringBuilder();
        for (int i = 1; i < 4; i++) names.append(text(row(goods, i), R.id.tv_item_order_next_name)).append(' ');
        assertEquals("创客入门礼包 创客进阶礼包 创客品鉴套装 ", names.toString());
    }

    @Test
    public void productDetailsInEachMode() throws Exception { // job 35
        // The pager gets its adapter only after the product data arrives and has three children
        // only after layout, so both are awaited in turn before titles or fragments are read.
        ProductDataActivity product = Robolectric.buildActivity(ProductDataActivity.class,
                new Intent().putExtra("type", "community").putExtra("id", "10")).setup().get();
        ViewPager pager = product.findViewById(R.id.pager_product_down);
        waitUntil(() -> pager.getAdapter() != null);
        waitUntil(() -> pager.getChildCount() == 3);
        assertEquals("评价", pager.getAdapter().getPageTitle(2));
        View data = product.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("清香白酒500ml", text(data, R.id.tv_shop_name));
        assertEquals("商品编号 : SKU10\n纯粮酿造", text(data, R.id.tv_shop_number));
        assertEquals("¥99.00 ¥128.00", text(data, R.id.tv_shop_new_money) + " " + text(data, R.id.tv_shop_old_money));
        assertEquals(2, count(data.findViewById(R.id.recycler_shop_data)));
        assertEquals(3, count(data.findViewById(R.id.recycler_data_type)));
        BrowseHomeTest.clickPage(data.findViewById(R.id.home_banner), 0); // the picture opens nothing
        assertNull(nextStarted(product));
        pager.setCurrentItem(1);
        WebView web = product.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tv_web);
        // The description page is a WebView loaded from the backend's h5 path with the product id.
        assertEquals(server.url() + "/h5/goods/10", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, product.findViewById(R.id.ry_shop_bt).getVisibility());
        click(product.findViewById(R.id.ly_product_data_share));
        started(product, FriendActivity.class);
        click(product.findViewById(R.id.tv_product_car));
        started(product, CarListActivity.class);
        click(product.findViewById(R.id.tv_product_kf));
        // With the phone permission available, confirming the customer-service dialog starts a
        // tel: intent.
        clickDialog("确定");
        assertEquals("tel:4000000000", nextStarted(product).getData().toString());
        // With CALL_PHONE denied the same confirm starts Android's permission request instead; the
        // action string is the value of PackageManager.ACTION_REQUEST_PERMISSIONS.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(product.findViewById(R.id.tv_product_kf));
        clickDialog("确定");
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(product).getAction()); // asked for, no call
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(product).getLastRequestedPermission().requestedPermissions);

        // Each row holds id, type, status, expected button label and expected price text.
        String[][] modes = {{"50", "exchange", "1", "立即兑换", "积分：200"}, {"40", "buylimit", "2", "立即抢购", "¥59.00"}};
        for (String[] mode : modes) {
            // product is reassigned, so each mode gets a freshly built activity.
            product = Robolectric.buildActivity(ProductDataActivity.class, new Intent().putExtra("id", mode[0])
                    .putExtra("type", mode[1]).putExtra("status", mode[2])).setup().get();
            ViewPager tabs = product.findViewById(R.id.pager_product_down);
            waitUntil(() -> tabs.getChildCount() == 3);
            View page = product.getSupportFragmentManager().getFragments().get(0).getView();
            // ry_shop_bt, visible in community mode above, is hidden in both of these modes.
            assertEquals(View.GONE, product.findViewById(R.id.ry_shop_bt).getVisibility());
            assertEquals(mode[3] + " " + mode[4], text(product, R.id.tv_photo_pay) + " " + text(page, R.id.tv_shop_new_money));
            // Worked: exchange has status 1, so recycler_data_type is GONE; buylimit has status 2,
            // so it is VISIBLE.
            assertEquals(mode[2].equals("1") ? View.GONE : View.VISIBLE, page.findViewById(R.id.recycler_data_type).getVisibility());
        }
    }
}
