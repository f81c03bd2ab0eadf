/*
 * Drives the shop's ordering screens under Robolectric against the test backend: settling the
 * cart, buying a flash-sale item, paying by each method, and working orders in the order center
 * and its detail page. Every test logs in first. Screens are chained by building each next
 * activity from the Intent its predecessor started. The backend's order/show reply then checks the
 * status each order reached: 100 after placing, 101 after paying and 103 after confirming receipt.
 * The helpers place orders straight through the API, so the payment and list tests skip the cart
 * UI. Several list tests rely on orders the backend already holds, such as 1003 in the shipped
 * tab.
 */
package com.dorderia.secondmouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.secondmouse.business.CarListActivity;
import com.dorderia.secondmouse.business.ProductDataActivity;
import com.dorderia.secondmouse.business.RushDataActivity;
import com.dorderia.secondmouse.order.OrderActivity;
import com.dorderia.secondmouse.order.OrderPayActivity;
import com.dorderia.secondmouse.order.OrderStateActivity;
import com.dorderia.secondmouse.order.OrderStateDataActivity;
import com.dorderia.secondmouse.order.OrderSuccessActivity;
import com.dorderia.secondmouse.order.address.AddressListActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.kd.secondmouse.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.dorderia.secondmouse.CartTest.addToCart;
import static com.dorderia.secondmouse.CartTest.api;
import static com.dorderia.secondmouse.CartTest.cart;
import static com.dorderia.secondmouse.CartTest.orderScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * logIn, call, click, waitUntil and the other screen helpers come from ShopTest; the cart helpers
 * come from CartTest.
 */
public class OrderTest extends ShopTest {

    /** Orders through the backend's cart; returns the reply's order. */
    JsonObject placeOrder(int goods, int num) throws Exception {
        addToCart(this, goods, num);
        // Takes the id of the first goods in the first cart group, so the order covers just that
        // one cart line.
        String cartId = call("cart").getAsJsonArray("detail").get(0).getAsJsonObject()
                .getAsJsonArray("goods").get(0).getAsJsonObject().get("id").getAsString();
        // Address 1001 is sent directly, so no address needs picking. The reply's order object
        // carries the id, order_number and order_money that payScreen and the tests read.
        return api(this, "order/store", "{\"address_id\":\"1001\",\"settlement\":[{\"cart_id\":\"" + cartId + "\"}]}").getAsJsonObject("order");
    }

    String status(String orderId) throws Exception {
        // The status comes back as a string code and is compared against literals such as "100".
        return call("order/show?id=" + orderId).get("status").getAsString();
    }

    /** Selects the whole cart and settles it: the OrderActivity that opens. */
    OrderActivity checkout(CarListActivity cart, int rows) throws Exception {
        // Waits for the cart to list `rows` adapter rows first, so the select-all tap has items to
        // select.
        cart(cart, rows);
        click(cart.findViewById(R.id.ly_car_select));
        // Settling with nothing selected gives the toast that checkoutNeedsASelectionAndAnAddress
        // expects, so the total leaving ¥0.00 marks the selection as applied.
        waitUntil(() -> !"¥0.00".equals(text(cart, R.id.tv_car_money)));
        click(cart.findViewById(R.id.tv_car_settlement));
        // orderScreen builds the OrderActivity from the Intent that the settlement tap started.
        return orderScreen(nextStarted(cart));
    }

    /** Picks the first address in the chooser that the screen opens. */
    static void chooseAddress(Activity screen) throws Exception {
        click(screen.findViewById(R.id.ry_order_select_more));
        // Robolectric does not launch started activities, so the address list is built here from
        // the Intent that the tap started.
        RecyclerView list = Robolectric.buildActivity(AddressListActivity.class, nextStarted(screen)).setup().get().findViewById(R.id.recycler_address_list);
        // The backend's address list is expected to hold two rows. Row 0 is picked, and its name
        // must then show on the calling screen.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0));
        assertEquals("张三", text(screen, R.id.tv_item_address_name));
    }

    /** OrderPayActivity with OrderActivity's extras (first schemes are all cash). */
    static ActivityController<OrderPayActivity> payScreen(JsonObject order) {
        // cash and sum_money both get order_money while djq and jf are "0", matching an order
        // settled wholly in cash.
        String cash = order.get("order_money").getAsString();
        return Robolectric.buildActivity(OrderPayActivity.class, new Intent().putExtra("order_id", order.get("id").getAsString())
                .putExtra("order_num", order.get("order_number").getAsString()).putExtra("cash", cash).putExtra("djq", "0")
                .putExtra("jf", "0").putExtra("sum_money", cash)).setup();
    }

    static void pay(OrderPayActivity pay, int method) throws Exception {
        // method is a row index in the pay list. In these tests 2 pays with gold points, 1 is
        // WeChat, and 0 ends with 支付已取消.
        click(row(pay.findViewById(R.id.recycler_pay), method));
        click(pay.findViewById(R.id.tv_pay_sure));
    }

    /** The order center on the given tab, once its list has `rows` rows. */
    static RecyclerView orders(OrderStateActivity center, int tab, int rows) throws Exception {
        // Tapping the tab's title view makes the pager show that tab's fragment, whose view holds
        // the list.
        click(((SlidingTabLayout) center.findViewById(R.id.tab_product_down)).getTitleView(tab));
        ViewPager pager = center.findViewById(R.id.pager_product_down);
        // Reads the list from the fragment's own view, so the tab must already be shown and its
        // view created.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.tool_recycler);
        // Counts are adapter rows, not orders: one freshly placed order shows as two rows in the
        // pending tab. With rows 0 this waits for an empty list.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    static OrderStateActivity orderCenter() {
        // Builds a fresh order center on every call, so no list state carries over from another
        // one.
        return Robolectric.buildActivity(OrderStateActivity.class).setup().get();
    }

    @Test
    public void checkoutReckonsSchemesAndDeliveryThenPlacesTheOrder() throws Exception {
        logIn();
        SharedUtil.saveString("addressId", "1001");
        // Goods 10 twice and goods 14 once: the order screen totals them at 257.00 with free
        // delivery (免邮).
        addToCart(this, 10, 2);
        addToCart(this, 14, 1);
        CarListActivity cart = Robolectric.buildActivity(CarListActivity.class).setup().get();
        // Two goods give four cart rows, and checkout selects all of them.
        OrderActivity order = checkout(cart, 4);
        assertEquals("257.00", text(order, R.id.tv_order_sum_money));
        assertEquals("免邮", text(order, R.id.tv_order_yf));
        RecyclerView list = order.findViewById(R.id.recycler_order);
        // Row 1's pay-scheme option 1 is 现金+代金券. It moves 40.00 into vouchers, so 257.00 - 40.00
        // leaves 217.00 in cash.
        click(row(list, 1).findViewById(R.id.ry_item_order_pay_type));
        choose(1);
        waitForText(order, R.id.tv_order_money_xj_sum, "¥ 217.00");
        assertEquals("¥ 40.00", text(order, R.id.tv_order_dj_sum));
        assertEquals("现金+代金券", text(row(list, 1), R.id.tv_item_order_pay_next_money));
        // Row 3's delivery option 1 costs 5.0, which raises the total from 257.00 to 262.00 while
        // vouchers stay at 40.00.
        click(row(list, 3).findViewById(R.id.ry_item_order_life_type));
        choose(1);
        waitForText(order, R.id.tv_order_yf, "¥ 5.0");
        assertEquals("262.00", text(order, R.id.tv_order_sum_money));
        click(order.findViewById(R.id.tv_order_pay));
        waitUntil(order::isFinishing);
        Intent next = started(order, OrderPayActivity.class);
        // The cash passed on includes delivery: 217.00 + 5.00 = 222.0. Adding djq 40.0 gives
        // sum_money 262.0.
        assertEquals("222.0", next.getStringExtra("cash"));
        assertEquals("40.0", next.getStringExtra("djq"));
        assertEquals("262.0", next.getStringExtra("sum_money"));
        // The order now exists in the backend, still unpaid (100).
        assertEquals("100", status(next.getStringExtra("order_id")));
        // Placing the order also closes the cart screen and empties the backend cart, whose reply
        // then has no detail.
        assertTrue(cart.isFinishing());
        assertNull(call("cart").get("detail"));
    }

    @Test
    public void checkoutKeepsTheFirstGoodsSavedSchemeAndDelivery() throws Exception {
        logIn();
        SharedUtil.saveString("addressId", "1001");
        addToCart(this, 10, 1);
        String cartId = call("cart").getAsJsonArray("detail").get(0).getAsJsonObject()
                .getAsJsonArray("goods").get(0).getAsJsonObject().get("id").getAsString();
        // an earlier checkout saved 现金+代金券 (79.00 and 20.00) and 同城配送 (8.00) in the cart
        api(this, "cart/checkout", "{\"settlement\":[{\"cart_id\":\"" + cartId
                + "\",\"shipping_id\":\"4\",\"pricing_schemes\":{\"desc\":\"现金+代金券\",\"cash\":\"79.00\"}}]}");
        // The checkout screen starts from the saved scheme and delivery rather than the defaults,
        // so paying at once sends those.
        OrderActivity order = checkout(Robolectric.buildActivity(CarListActivity.class).setup().get(), 2);
        click(order.findViewById(R.id.tv_order_pay));
        waitUntil(order::isFinishing);
        Intent next = started(order, OrderPayActivity.class);
        // The cash is the saved 79.00 plus 8.00 delivery = 87.0, and the vouchers keep 20.0.
        assertEquals("87.0", next.getStringExtra("cash"));
        assertEquals("20.0", next.getStringExtra("djq"));
    }

    @Test
    public void checkoutNeedsASelectionAndAnAddress() throws Exception {
        logIn();
        addToCart(this, 10, 1);
        CarListActivity cart = Robolectric.buildActivity(CarListActivity.class).setup().get();
        cart(cart, 2);
        // Without select-all nothing is chosen, so settling stays on the cart and shows a toast.
        click(cart.findViewById(R.id.tv_car_settlement));
        assertEquals("请选择购物车里的商品!", toast());
        OrderActivity order = checkout(cart, 2);
        // No addressId is saved in this test, so the order screen has no address until
        // chooseAddress picks one.
        click(order.findViewById(R.id.tv_order_pay));
        assertEquals("请选择配送地址!", toast());
        chooseAddress(order);
        click(order.findViewById(R.id.tv_order_pay));
        waitUntil(order::isFinishing);
        started(order, OrderPayActivity.class);
    }

    @Test
    public void flashSaleOrderGoesToPayment() throws Exception {
        logIn();
        Intent intent = new Intent().putExtra("id", "40").putExtra("name", "限时特价白酒").putExtra("img", "goods/40.png")
                .putExtra("type", "buylimit").putExtra("status", "2").putExtra("shipping_fee", "8.00").putExtra("price", "59.00");
        // These are the extras a buylimit goods arrives with. The pager getting its adapter marks
        // the product page as loaded.
        ProductDataActivity product = Robolectric.buildActivity(ProductDataActivity.class, intent).setup().get();
        waitUntil(() -> ((ViewPager) product.findViewById(R.id.pager_product_down)).getAdapter() != null);
        click(product.findViewById(R.id.tv_photo_pay));
        // The buy tap starts RushDataActivity, which loads the delivery options and shows 快递配送 as
        // the default.
        RushDataActivity rush = Robolectric.buildActivity(RushDataActivity.class, nextStarted(product)).setup().get();
        waitForText(rush, R.id.tv_order_pay_delivery_type, "快递配送");
        click(rush.findViewById(R.id.tv_data_pay));
        assertEquals("请选择配送地址!", toast());
        chooseAddress(rush);
        click(rush.findViewById(R.id.ry_item_order_pay_type));
        // Scheme option 1 lowers the cash from 59.00 to 49.00. Delivery option 1 is then 平台自提.
        choose(1);
        assertEquals("¥ 49.00", text(rush, R.id.tv_order_money_xj_sum));
        click(rush.findViewById(R.id.ry_item_order_life_type));
        choose(1);
        assertEquals("平台自提", text(rush, R.id.tv_order_pay_delivery_type));
        click(rush.findViewById(R.id.tv_data_pay));
        waitUntil(rush::isFinishing);
        Intent next = started(rush, OrderPayActivity.class);
        // cash is the scheme's 49.0 with no delivery fee added for 平台自提, while sum_money is 149.0.
        assertEquals("49.0", next.getStringExtra("cash"));
        assertEquals("149.0", next.getStringExtra("sum_money"));
        assertEquals("100", status(next.getStringExtra("order_id")));
    }

    @Test
    public void flashSaleAsksForDeliveryWhenNoneLoaded() throws Exception {
        logIn();
        SharedUtil.saveString("addressId", "1001");
        // Port 1 on localhost refuses connections, so the delivery request fails. payType comes in
        // the Intent, so a scheme is still available.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        Intent intent = new Intent().putExtra("id", "40").putExtra("payType", "[{\"desc\":\"抢购价\",\"cash\":\"59.00\",\"credit_score\":\"0\",\"coupons\":\"0\"}]");
        RushDataActivity rush = Robolectric.buildActivity(RushDataActivity.class, intent).setup().get();
        // The failed request's toast marks the load as over, and by then the loading dialog must
        // be closed.
        waitUntil(() -> toast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog is gone
        click(rush.findViewById(R.id.tv_data_pay));
        assertEquals("请选择配送方式!", toast());
    }

    @Test
    public void goldPointsPayTheOrder() throws Exception {
        logIn();
        JsonObject order = placeOrder(10, 1);
        OrderPayActivity pay = payScreen(order).get();
        // Row 2 pays with gold points. One of goods 10 is within the user's balance, so the screen
        // closes and the order becomes paid (101).
        pay(pay, 2);
        waitForToast("支付成功!");
        assertTrue(pay.isFinishing());
        assertEquals("101", status(order.get("id").getAsString()));
    }

    @Test
    public void paymentFailuresAndStandIns() throws Exception {
        logIn();
        // Four of goods 11 cost more than the gold points held, so row 2 fails and the screen
        // stays open for the other methods.
        JsonObject order = placeOrder(11, 4);
        OrderPayActivity pay = payScreen(order).get();
        pay(pay, 2);
        waitForToast("支付失败,金积分不足!");
        pay(pay, 1);
        // WeChat is not installed under Robolectric, so row 1 stops with this toast. Row 0 then
        // ends cancelled, and none of the three attempts moves the order from 100.
        assertEquals("请先安装微信客户端", toast());
        pay(pay, 0);
        waitForToast("支付已取消");
        assertEquals("100", status(order.get("id").getAsString()));
    }

    @Test
    public void aPaidAnswerOpensTheSuccessScreen() throws Exception {
        logIn();
        JsonObject order = placeOrder(10, 1);
        ActivityController<OrderPayActivity> screen = payScreen(order);
        OrderPayActivity pay = screen.get();
        click(row(pay.findViewById(R.id.recycler_pay), 1));
        // The pay screen is paused and stopped, as while WeChat is in front, before the reply is
        // delivered.
        screen.pause().stop();
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code, and WXPayEntryActivity relays it to the pay
        // screen.
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        // Idling the main looper runs the work that onResp posted. After it the pay screen has
        // finished and has started OrderSuccessActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
        OrderSuccessActivity success = Robolectric.buildActivity(OrderSuccessActivity.class, nextStarted(pay)).setup().get();
        assertEquals("微信", text(success, R.id.tv_order_life));
        assertEquals(order.get("order_number").getAsString(), text(success, R.id.tv_order_id));
        // One of goods 10 comes to 99.00, the same amount that makes up 79.00 cash plus 20.00
        // vouchers in the saved-scheme test.
        assertEquals("99.00", text(success, R.id.tv_order_money_sum));
        // tv_success_order opens the order center, and tv_success_buy closes the success screen.
        click(success.findViewById(R.id.tv_success_order));
        started(success, OrderStateActivity.class);
        click(success.findViewById(R.id.tv_success_buy));
        assertTrue(success.isFinishing());
    }

    @Test
    public void myOrdersListByStatusWithPaging() throws Exception {
        logIn();
        // Eleven new unpaid orders on top of the backend's own are enough to overflow the first
        // page.
        for (int i = 0; i < 11; i++) placeOrder(15, 1);
        OrderStateActivity center = orderCenter();
        // The all tab's first page stops at 20 rows.
        RecyclerView all = orders(center, 0, 20);
        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.tool_smart)).autoLoadMore();
        // autoLoadMore on the list's SmartRefreshLayout fetches the next page and adds 6 rows.
        waitUntil(() -> all.getAdapter().getItemCount() == 26);
        // Tab 1 lists unpaid orders with a pay button and tab 2 is empty. Tabs 3 and 4 hold the
        // backend's seeded orders, offering confirm receipt and review respectively.
        assertEquals("支付订单", text(row(orders(center, 1, 20), 1), R.id.tv_order_son_sure));
        orders(center, 2, 0);
        assertEquals("确认收货", text(row(orders(center, 3, 2), 1), R.id.tv_order_son_sure));
        RecyclerView done = orders(center, 4, 2);
        assertEquals("干红葡萄酒750ml", text(row(done, 1), R.id.tv_item_order_name));
        assertEquals("我要评价", text(row(done, 1), R.id.tv_order_son_sure));
    }

    @Test
    public void confirmReceiptMovesTheOrderToReceived() throws Exception {
        logIn();
        RecyclerView shipped = orders(orderCenter(), 3, 2);
        // Confirming asks in a dialog. After 确定 the order leaves the shipped tab, and order 1003
        // becomes received (103).
        click(row(shipped, 1).findViewById(R.id.tv_order_son_sure));
        clickDialog("确定");
        waitUntil(() -> shipped.getAdapter().getItemCount() == 0);
        assertEquals("103", status("1003"));
    }

    @Test
    public void deleteRemovesTheOrder() throws Exception {
        logIn();
        RecyclerView done = orders(orderCenter(), 4, 2);
        // Deleting also goes through a dialog, and the list empties after the success toast.
        click(row(done, 1).findViewById(R.id.tv_order_son_delete));
        clickDialog("确定");
        waitForToast("删除成功!");
        waitUntil(() -> done.getAdapter().getItemCount() == 0);
    }

    @Test
    public void payAPendingOrderFromTheList() throws Exception {
        logIn();
        JsonObject order = placeOrder(10, 1);
        OrderStateActivity center = orderCenter();
        // The pending row's button starts the pay screen for that order, passing its id as
        // order_id.
        click(row(orders(center, 1, 2), 1).findViewById(R.id.tv_order_son_sure));
        Intent next = nextStarted(center);
        assertEquals(order.get("id").getAsString(), next.getStringExtra("order_id"));
        pay(Robolectric.buildActivity(OrderPayActivity.class, next).setup().get(), 2);
        waitForToast("支付成功!");
        assertEquals("101", status(order.get("id").getAsString()));
    }

    @Test
    public void reviewIsNotOpenYet() throws Exception {
        logIn();
        // In tab 4 the row's main button reads 我要评价 and answers with a not-open toast.
        click(row(orders(orderCenter(), 4, 2), 1).findViewById(R.id.tv_order_son_sure));
        assertEquals("暂未开放评价!", toast());
    }

    @Test
    public void anOrderRowOpensItsDetails() throws Exception {
        logIn();
        OrderStateActivity center = orderCenter();
        // Row 2 of the all tab belongs to order 1003. Tapping it starts the detail screen with
        // orderId set.
        click(row(orders(center, 0, 4), 2));
        Intent next = nextStarted(center);
        assertEquals("1003", next.getStringExtra("orderId"));
        OrderStateDataActivity details = Robolectric.buildActivity(OrderStateDataActivity.class, next).setup().get();
        RecyclerView list = details.findViewById(R.id.recycler_order_state_data);
        // Row 1 of the details is the goods line, and its confirm and delete buttons are hidden on
        // this screen.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("清香白酒500ml", text(row(list, 1), R.id.tv_item_order_name));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_order_son_sure).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_order_son_delete).getVisibility());
    }
}
