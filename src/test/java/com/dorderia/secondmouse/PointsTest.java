/*
 * Exercises the points side of the shop under Robolectric: the exchange-goods mall, placing an
 * exchange and paying it through OrderPayActivity and WeChat's reply, the rule that a user may
 * exchange only once, daily sign-in and the quick-entry screen. As in the order tests, each next
 * screen is built from the Intent its predecessor started. Backend replies are read through call
 * where the UI alone doesn't show the outcome. product and exchangeIntent open the points goods
 * the way the mall does, drawable turns an ImageView's content into a comparable id, and
 * started(Activity) polls for an Intent that is started after a reply.
 */
package com.dorderia.secondmouse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.secondmouse.business.ProductDataActivity;
import com.dorderia.secondmouse.home.integral.IntegralActivity;
import com.dorderia.secondmouse.home.integral.IntegralDataActivity;
import com.dorderia.secondmouse.home.integral.IntegralPhotoActivity;
import com.dorderia.secondmouse.home.integral.IntegralSuccessActivity;
import com.dorderia.secondmouse.home.sign.FastActivity;
import com.dorderia.secondmouse.home.sign.SignActivity;
import com.dorderia.secondmouse.mine.activity.FriendActivity;
import com.dorderia.secondmouse.order.OrderPayActivity;
import com.dorderia.secondmouse.order.OrderStateActivity;
import com.google.gson.JsonObject;
import com.kd.secondmouse.wxapi.WXPayEntryActivity;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointsTest extends ShopTest {
    @Test
    public void mallListsExchangeGoodsAndOpensThemInPointsMode() throws Exception {
        copy("goods", 51, 52, 60); // 10 exchange goods: a full page, then an empty one
        // The mall is opened without logging in.
        IntegralActivity mall = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.integral_recycler);
        // The first page fills with all 10 copied exchange goods.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Title and price read together: goods 50 costs 200 points.
        assertEquals("定制酒杯 积分:200", text(row(list, 0), R.id.tv_item_re_title) + " " + text(row(list, 0), R.id.tv_item_re_price));
        // In this data only the first row carries the new label, and the second row hides it.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_item__new).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_item__new).getVisibility());
        // Loading more brings no rows, so the count stays 10, and autoLoadMore then returns false,
        // starting no further load.
        SmartRefreshLayout refresh = loadMore(mall.findViewById(R.id.refresh_address));
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        click(row(list, 0));
        Intent goods = started(mall, ProductDataActivity.class);
        // The row tap passes id, type, status, score and shipping fee. The type exchange makes the
        // product page label its button 立即兑换.
        assertEquals("50 exchange 1 200 6.00", goods.getStringExtra("id") + " " + goods.getStringExtra("type") + " "
                + goods.getStringExtra("status") + " " + goods.getStringExtra("score") + " " + goods.getStringExtra("shipping_fee"));
        ProductDataActivity product = Robolectric.buildActivity(ProductDataActivity.class, goods).setup().get();
        assertEquals("立即兑换", text(product, R.id.tv_photo_pay));

        IntegralPhotoActivity photo = Robolectric.buildActivity(IntegralPhotoActivity.class, goods).setup().get();
        // IntegralPhotoActivity is built from the same Intent, and its WebView loads the photo
        // extra as HTML data.
        assertEquals(goods.getStringExtra("photo"), shadowOf((WebView) photo.findViewById(R.id.tv_photo_web)).getLastLoadDataWithBaseURL().data);
        click(photo.findViewById(R.id.tv_photo_pay));
        Intent exchange = started(photo, IntegralDataActivity.class);
        // Its pay tap carries the goods id and score on to IntegralDataActivity.
        assertEquals("50 200", exchange.getStringExtra("id") + " " + exchange.getStringExtra("score"));
    }

    @Test
    public void exchangeIsPaidAndEndsOnTheSuccessPage() throws Exception {
        logIn();
        SharedUtil.saveString("addressId", "1001");
        // The goods page stays open through the exchange and is checked to finish once the
        // exchange is paid.
        ProductDataActivity product = product();
        IntegralDataActivity exchange = Robolectric.buildActivity(IntegralDataActivity.class, exchangeIntent(product)).setup().get();
        waitForText(exchange, R.id.tv_order_pay_delivery_type, "快递配送");
        assertEquals("200 积分", text(exchange, R.id.tv_data_jf));
        click(exchange.findViewById(R.id.ry_item_order_life_type));
        choose(1);
        // 快递配送 is the loaded default. Switching to 平台自提 leaves the order without the 6.00 fee,
        // which is why the backend later shows 0.00 shipping.
        assertEquals("平台自提", text(exchange, R.id.tv_order_pay_delivery_type));
        click(exchange.findViewById(R.id.tv_data_pay));
        // started polls for the Intent rather than reading it at once. The tap closes the exchange
        // screen and starts OrderPayActivity with payState 1 and the score.
        Intent payIntent = started(exchange);
        assertTrue(exchange.isFinishing());
        assertEquals(OrderPayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("1 200", payIntent.getStringExtra("payState") + " " + payIntent.getStringExtra("score"));
        JsonObject order = call("order/show?id=" + payIntent.getStringExtra("order_id"));
        // The backend order records the exchange kind, 200 points, no shipping fee and address
        // 1001 taken from SharedUtil.
        assertEquals("exchange 200 0.00 1001", order.get("kind").getAsString() + " " + order.get("pay_credit_score").getAsString()
                + " " + order.get("shipping_fee").getAsString() + " " + order.getAsJsonObject("address").get("id").getAsString());

        ActivityController<OrderPayActivity> payScreen = Robolectric.buildActivity(OrderPayActivity.class, payIntent).setup();
        OrderPayActivity pay = payScreen.get();
        // Paused and stopped as while WeChat is in front. WXPayEntryActivity is only created,
        // which is enough to receive onResp here.
        payScreen.pause().stop();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        // Idling the looper runs the success work, which finishes the pay screen and starts
        // IntegralSuccessActivity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent successIntent = nextStarted(pay);
        assertTrue(pay.isFinishing());
        IntegralSuccessActivity success = Robolectric.buildActivity(IntegralSuccessActivity.class, successIntent).setup().get();
        // The message carries the 200 points passed along as score.
        assertEquals("消费200秒积分兑换商品成功", text(success, R.id.tv_success_score));
        assertTrue(product.isFinishing());
        click(success.findViewById(R.id.tv_success_order));
        assertTrue(success.isFinishing());
        started(success, OrderStateActivity.class);
        // A second success screen from the same Intent checks tv_success_dh, which finishes it
        // without starting anything.
        IntegralSuccessActivity again = Robolectric.buildActivity(IntegralSuccessActivity.class, successIntent).setup().get();
        click(again.findViewById(R.id.tv_success_dh));
        assertTrue(again.isFinishing());
        assertNull(nextStarted(again));
    }

    @Test
    public void exchangeShowsMissingAddressDeliveryAndRefusal() throws Exception {
        logIn();
        // No address is saved yet, so this first screen can load delivery but cannot pay.
        Intent intent = exchangeIntent(product());
        IntegralDataActivity exchange = Robolectric.buildActivity(IntegralDataActivity.class, intent).setup().get();
        // A delivery name showing means the delivery request is done before the tap.
        waitUntil(() -> !text(exchange, R.id.tv_order_pay_delivery_type).isEmpty());
        check(exchange.findViewById(R.id.tv_data_pay), "请选择配送地址!");
        SharedUtil.saveString("addressId", "1001");
        IntegralDataActivity first = Robolectric.buildActivity(IntegralDataActivity.class, intent).setup().get();
        waitUntil(() -> !text(first, R.id.tv_order_pay_delivery_type).isEmpty());
        // The first exchange with an address goes through and closes the screen.
        click(first.findViewById(R.id.tv_data_pay));
        waitUntil(first::isFinishing);
        IntegralDataActivity second = Robolectric.buildActivity(IntegralDataActivity.class, intent).setup().get();
        waitUntil(() -> !text(second, R.id.tv_order_pay_delivery_type).isEmpty());
        // A second exchange of goods 50 by the same user is refused, and the screen stays open.
        check(second.findViewById(R.id.tv_data_pay), "新人专享，每人限兑一次");
        assertFalse(second.isFinishing());

        // With the backend unreachable, delivery never loads. Resetting the toasts first lets
        // toast() turning non-null mark the failed request.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        ShadowToast.reset();
        IntegralDataActivity offline = Robolectric.buildActivity(IntegralDataActivity.class, intent).setup().get();
        waitUntil(() -> toast() != null);
        check(offline.findViewById(R.id.tv_data_pay), "请选择配送方式!");
    }

    @Test
    public void signInOnceADayMarksTheDay() throws Exception {
        logIn();
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        ImageView button = sign.findViewById(R.id.iv_sign), dayOne = sign.findViewById(R.id.iv_sign_one);
        settle(); // the layout already shows the status reply's image: its reply must be in before the tap
        // sign_icon_one is the not-yet-signed image set from the status reply.
        waitUntil(() -> drawable(button) == R.drawable.sign_icon_one);
        click(button);
        waitForToast("签到成功!");
        // After signing, the button shows its signed image, day one its marked number and day two
        // its next-up image.
        waitUntil(() -> drawable(button) == R.drawable.sign_icon_up_one);
        assertEquals(R.drawable.sign_num_one, drawable(dayOne));
        assertEquals(R.drawable.sign_num_two_up, drawable(sign.findViewById(R.id.iv_sign_two)));
        // A second tap starts no HTTP call on OkGo's client and leaves nothing queued on the main
        // looper.
        click(button);
        assertEquals("no request once signed", 0, OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount());
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void quickEntriesShowTheirImagesAndOpenTheirJobs() throws Exception {
        logIn();
        FastActivity fast = Robolectric.buildActivity(FastActivity.class).setup().get();
        ImageView auth = fast.findViewById(R.id.iv_fast_zfb);
        // Negative ids mean all three entries show images loaded by Glide rather than resources.
        waitUntil(() -> drawable(auth) < 0 && drawable(fast.findViewById(R.id.iv_fast_sign)) < 0
                && drawable(fast.findViewById(R.id.iv_fast_share)) < 0);
        // Share opens FriendActivity and sign opens SignActivity.
        click(fast.findViewById(R.id.iv_fast_share));
        started(fast, FriendActivity.class);
        click(fast.findViewById(R.id.iv_fast_sign));
        started(fast, SignActivity.class);
        // With the user already authorised the auth entry just toasts. After zfb is saved as 100,
        // the tap ends with 授权已取消.
        check(auth, "亲,你已认证过了哟!");
        SharedUtil.saveInt("zfb", 100);
        check(auth, "授权已取消");
    }

    /** The points goods' page, opened as the mall opens it. */
    private ProductDataActivity product() {
        // Same extras as the mall's row tap, with the image served by the test server.
        Intent intent = new Intent(app, ProductDataActivity.class).putExtra("id", "50").putExtra("name", "定制酒杯")
                .putExtra("photo", "<p>定制酒杯</p>").putExtra("img", server.url() + "/storage/goods/50-1.png").putExtra("score", "200")
                .putExtra("shipping_fee", "6.00").putExtra("type", "exchange").putExtra("status", "1");
        return Robolectric.buildActivity(ProductDataActivity.class, intent).setup().get();
    }

    /** Taps "立即兑换" on the goods' page. */
    private static Intent exchangeIntent(ProductDataActivity product) {
        click(product.findViewById(R.id.tv_photo_pay));
        return nextStarted(product);
    }

    /** The drawable's resource id, -1 for an image loaded by Glide, 0 while none is shown. */
    private static int drawable(View image) {
        Drawable shown = ((ImageView) image).getDrawable();
        // Robolectric's getCreatedFromResId gives -1 for a drawable not built from a resource,
        // which is how Glide's images show.
        return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
    }

    static Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the Intent it polls for. waitUntil repeats
        // until nextStarted yields one, and unlike ShopTest's started(activity, class) no target
        // class is checked.
        waitUntil(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }
}
