/*
 * Tests the shopping cart end to end against the test backend: adding from the product screen,
 * buying now, selection and totals, quantity limits, deletion, taps made while a request is
 * pending, the cart tab and cart screen sharing one cart, and the quantity dialog's checks. Static
 * helpers seed the cart through the backend API with the stored access token, build the product,
 * cart and order screens, and wait until their lists hold the expected rows, so each test acts on
 * loaded data.
 */
package com.dorderia.secondmouse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.secondmouse.business.CarListActivity;
import com.dorderia.secondmouse.business.ProductDataActivity;
import com.dorderia.secondmouse.order.OrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ShopTest {

    /** Posts JSON to the backend as the logged-in user. */
    static JsonObject api(ShopTest t, String path, String json) throws Exception {
        // The token saved at login is read from SharedUtil and sent as a Bearer header, so api()
        // acts for a user only after logIn().
        Request request = new Request.Builder().url(t.server.url() + "/api/" + path).header("Authorization", "Bearer "
                + SharedUtil.getString("access_token", "")).post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The call runs synchronously on a fresh OkHttpClient, apart from the app's own client;
        // the reply must be a JSON object or getAsJsonObject throws.
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    static ProductDataActivity product(String id) throws Exception {
        Intent intent = new Intent().putExtra("type", "community").putExtra("id", id);
        ProductDataActivity product = Robolectric.buildActivity(ProductDataActivity.class, intent).setup().get();
        // The pager's adapter appears once the product data has loaded, so callers can tap the buy
        // buttons right away.
        waitUntil(() -> ((ViewPager) product.findViewById(R.id.pager_product_down)).getAdapter() != null);
        return product;
    }

    /** Adds community goods to the cart through the backend. */
    static void addToCart(ShopTest t, int goods, int num) throws Exception {
        // Worked: addToCart(this, 13, 2) posts {"goods_id":13,"goods_type":"community","num":2}.
        api(t, "cart/add", "{\"goods_id\":" + goods + ",\"goods_type\":\"community\",\"num\":" + num + "}");
    }

    /** The cart's list once it shows the given number of rows (store headers and goods). */
    static RecyclerView cart(Activity activity, int rows) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_shop_car);
        // rows counts store headers too: one store with one item is 2, and 0 waits until the cart
        // is empty.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** OrderActivity once its checkout has arrived. */
    static OrderActivity orderScreen(Intent intent) throws Exception {
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        RecyclerView list = order.findViewById(R.id.recycler_order);
        // Any row in recycler_order means the checkout data has arrived.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return order;
    }

    static ActivityController<MainActivity> cartTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Child 2 of view_tab is the cart tab; the tabs run home, category, cart, mine.
        click(((ViewGroup) main.get().findViewById(R.id.view_tab)).getChildAt(2));
        settle(); // the tab's cart loads twice (the fragment's start, the tab's selection): both answers before a tap
        // The controller is returned so a test can pause and stop the main screen when another
        // screen covers it.
        return main;
    }

    @Test
    public void addToCartShowsInTheCartTab() throws Exception {
        logIn();
        ProductDataActivity product = product("13");
        click(product.findViewById(R.id.bt_product_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The add button raises the dialog's quantity from 1 to 2, the quantity the cart row then
        // shows.
        click(dialog.findViewById(R.id.ly_order_pay_car_add));
        click(dialog.findViewById(R.id.tv_dlg_sure));
        waitForToast("添加成功!");
        // Two rows: the store header and the added goods.
        RecyclerView list = cart(cartTab().get(), 2);
        assertEquals("桃红起泡酒", text(row(list, 1), R.id.tv_item_order_next_name));
        assertEquals("2", text(row(list, 1), R.id.et_order_pay_car_num));
    }

    @Test
    public void buyNowOpensTheCartWithTheItem() throws Exception {
        logIn();
        ProductDataActivity product = product("13");
        click(product.findViewById(R.id.bt_product_buy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_sure));
        // Buy now confirms with the default quantity 1 and starts the cart screen, whose intent
        // then builds that screen.
        waitUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        Intent next = started(product, CarListActivity.class);
        RecyclerView list = cart(Robolectric.buildActivity(CarListActivity.class, next).setup().get(), 2);
        assertEquals("桃红起泡酒", text(row(list, 1), R.id.tv_item_order_next_name));
        assertEquals("1", text(row(list, 1), R.id.et_order_pay_car_num));
    }

    @Test
    public void selectingItemsStoresAndAllChangesTheTotal() throws Exception {
        logIn();
        addToCart(this, 10, 1);
        addToCart(this, 12, 1);
        addToCart(this, 14, 1);
        CarListActivity activity = Robolectric.buildActivity(CarListActivity.class).setup().get();
        // Worked totals: rows 1 and 2 sit under the first store's header, row 4 under the second
        // at row 3. Goods 10 alone gives 99.00; the first header selects its store, 257.00, so its
        // other item is 158.00; tapping it again clears; select-all adds the second store's 59.00
        // for 316.00.
        RecyclerView list = cart(activity, 5);
        assertEquals("¥0.00", text(activity, R.id.tv_car_money));
        assertEquals("阳光社区店", text(row(list, 3), R.id.tv_item_order_highest_name));
        click(row(list, 1));
        waitForText(activity, R.id.tv_car_money, "¥99.00");
        click(row(list, 0));
        waitForText(activity, R.id.tv_car_money, "¥257.00");
        click(row(list, 0));
        waitForText(activity, R.id.tv_car_money, "¥0.00");
        click(activity.findViewById(R.id.ly_car_select));
        waitForText(activity, R.id.tv_car_money, "¥316.00");
        click(activity.findViewById(R.id.ly_car_select));
        waitForText(activity, R.id.tv_car_money, "¥0.00");
    }

    @Test
    public void quantityFollowsTheStockAndDeleteEmptiesTheCart() throws Exception {
        logIn();
        addToCart(this, 13, 2);
        CarListActivity activity = Robolectric.buildActivity(CarListActivity.class).setup().get();
        RecyclerView list = cart(activity, 2);
        click(row(list, 1));
        // Goods 13 at quantity 2 totals 176.00, so one costs 88.00; adding makes 3 and 264.00.
        waitForText(activity, R.id.tv_car_money, "¥176.00");
        click(row(list, 1).findViewById(R.id.ly_order_pay_car_add));
        waitForText(activity, R.id.tv_car_money, "¥264.00");
        // A second add leaves 3: the stock caps the quantity, the same limit the dialog test hits
        // at 4.
        click(row(list, 1).findViewById(R.id.ly_order_pay_car_add));
        assertEquals("3", text(row(list, 1), R.id.et_order_pay_car_num));
        click(row(list, 1).findViewById(R.id.ly_order_pay_car_reduce));
        waitForText(activity, R.id.tv_car_money, "¥176.00");
        assertEquals("2", text(row(list, 1), R.id.et_order_pay_car_num));
        // Deleting the only item removes its store header as well, and settlement then only
        // toasts.
        click(row(list, 1).findViewById(R.id.tv_order_pay_car_right));
        cart(activity, 0);
        click(activity.findViewById(R.id.tv_car_settlement));
        assertEquals("购物车暂无商品!", toast());
    }

    @Test
    public void selectionTapsWaitForTheRequestInFlightAndSurviveAFailedOne() throws Exception {
        logIn();
        addToCart(this, 13, 1);
        CarListActivity activity = Robolectric.buildActivity(CarListActivity.class).setup().get();
        RecyclerView list = cart(activity, 2);
        View item = row(list, 1);
        // performClick, not click(), so the add's request is still in flight when the row is
        // tapped.
        item.findViewById(R.id.ly_order_pay_car_add).performClick();
        click(item); // while the new quantity is being sent: not taken
        settle();
        // Worked: the add took quantity 1 to 2, but the selection tap was dropped, so the total
        // stays 0.00.
        assertEquals("2 ¥0.00", text(row(list, 1), R.id.et_order_pay_car_num) + " " + text(activity, R.id.tv_car_money));
        // Port 1 on loopback normally has no listener, so requests made while this property is set
        // cannot connect; the server's address is put back afterwards.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        // Clearing toasts first lets the wait below see only the failure's toast.
        ShadowToast.reset();
        click(row(list, 1)); // its reload fails, so the row still shows unselected and is tapped again
        waitUntil(() -> toast() != null);
        System.setProperty("backend.url", server.url());
        // With the server back, a fresh tap selects the row: 2 × 88.00 = 176.00; the next tap
        // deselects it.
        click(row(list, 1));
        waitForText(activity, R.id.tv_car_money, "¥176.00");
        click(row(list, 1));
        waitForText(activity, R.id.tv_car_money, "¥0.00");
    }

    @Test
    public void theCartTabAndTheCartScreenAreOneCart() throws Exception {
        logIn();
        addToCart(this, 10, 1);
        CarListActivity activity = Robolectric.buildActivity(CarListActivity.class).setup().get();
        click(row(cart(activity, 2), 1));
        waitForText(activity, R.id.tv_car_money, "¥99.00");
        click(activity.findViewById(R.id.tv_car_settlement));
        // The cart screen's settlement intent is kept to compare with the tab's.
        Intent fromScreen = nextStarted(activity);
        ActivityController<MainActivity> tab = cartTab();
        MainActivity main = tab.get();
        RecyclerView list = cart(main, 2);
        assertEquals("清香白酒500ml", text(row(list, 1), R.id.tv_item_order_next_name));
        click(row(list, 1));
        waitForText(main, R.id.tv_car_money, "¥99.00");
        click(main.findViewById(R.id.tv_car_settlement));
        Intent fromTab = nextStarted(main);
        // orderType tells the two entry points apart (0 screen, 1 tab) while cartId matches, so
        // both check out the same cart.
        assertEquals(0, fromScreen.getIntExtra("orderType", -1));
        assertEquals(1, fromTab.getIntExtra("orderType", -1));
        assertEquals(fromScreen.getStringExtra("cartId"), fromTab.getStringExtra("cartId"));
        waitUntil(() -> SharedUtil.getString("addressId", null) != null);
        // The tab is paused and stopped as if covered by the order screen.
        tab.pause().stop();
        OrderActivity order = orderScreen(fromTab);
        click(order.findViewById(R.id.tv_order_pay));
        // Paying empties the cart and the tab's list follows to zero rows, while the separate cart
        // screen keeps running.
        cart(main, 0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void selectNumDialogKeepsTheQuantityWithinStock() throws Exception {
        logIn();
        ProductDataActivity product = product("13");
        click(product.findViewById(R.id.bt_product_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText num = dialog.findViewById(R.id.et_order_pay_car_num);
        // Reducing at 1 keeps 1; three adds then stop at the stock of 3.
        click(dialog.findViewById(R.id.ly_order_pay_car_reduce));
        assertEquals("1", num.getText().toString());
        for (int i = 0; i < 3; i++) click(dialog.findViewById(R.id.ly_order_pay_car_add));
        assertEquals("3", num.getText().toString());
        // Typing 0 is rejected at once with a toast, and the field goes back to 1.
        num.setText("0");
        assertEquals("该宝贝不能再减少了哟!", toast());
        assertEquals("1", num.getText().toString());
        num.setText("4");
        // Both 4 and an 11-digit value beyond int range fail confirmation with the stock message.
        check(dialog.findViewById(R.id.tv_dlg_sure), "该宝贝库存不足了哟!");
        num.setText("12345678901");
        check(dialog.findViewById(R.id.tv_dlg_sure), "该宝贝库存不足了哟!");
        // An empty field blocks confirmation with its own message and leaves the dialog open.
        num.setText("");
        click(dialog.findViewById(R.id.tv_dlg_sure));
        assertEquals("宝贝数量不能为空哟!", toast());
        assertTrue(dialog.isShowing());
    }
}
