/*
 * Checks screens that the profile tests do not walk through. Tapping tabs 1 to 3 without logging
 * in must start LoginActivity with type 1 and leave tab 0 shown. Every activity declared in the
 * manifest must open with the extras its callers pass, taken from a table keyed by simple class
 * name, and close again. Failures are rethrown with the activity's name.
 */
package com.dorderia.secondmouse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dorderia.secondmouse.base.BaseActivity;
import com.dorderia.secondmouse.login.LoginActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ScreensTest extends ShopTest {
    @Test
    public void tabsOneToThreeAskForALogInAndTabZeroStays() throws Exception {
        // No logIn here, so tabs 1 to 3 find no token.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab = 1; tab < 4; tab++) {
            main.viewTab.getChildAt(tab).performClick();
            // settle waits until the tab click's requests and posted work are done, so the
            // LoginActivity intent is present before started consumes it.
            settle();
            Intent login = started(main, LoginActivity.class);
            assertEquals(1, login.getIntExtra("type", 0));
            assertEquals(0, main.viewTab.getCurrentTab());
            // The home fragment stays visible and the tapped tab's fragment stays hidden.
            assertTrue(main.fra_home.isVisible() && main.mList.get(tab).isHidden());
        }
        main.viewTab.getChildAt(0).performClick();
        // Tab 0 is open without logging in, so it starts nothing.
        assertNull(nextStarted(main));
    }

    @Test
    public void everyScreenOfTheManifestOpensWithTheExtrasOfItsCallers() throws Exception {
        logIn();
        // The image URL and the pricing_schemes JSON come from the backend's product 40, so
        // RushDataActivity receives the data that its callers would pass.
        String img = server.url() + "/storage/goods/40.png", schemes = new JsonParser().parse(get("/api/goods/show?type=buylimit&id=40"))
                .getAsJsonObject().get("pricing_schemes").toString();
        // Each row holds a simple class name, then key and value pairs. A value is a String, an
        // Integer or an ArrayList, matching how that screen reads the extra.
        Object[][] callers = {{"JoinActivity", "type", "101", "typeName", "社区店"}, {"JoinListActivity", "type", "100", "typeName", "专卖店"},
                {"FactoryActivity", "adcode", "310101"}, {"ProductDataActivity", "type", "community", "id", "10"},
                {"RushBuyActivity", "spikeData", get("/api/goods/limit")},
                {"RushDataActivity", "id", "40", "name", "限时特价白酒", "img", img, "payType", schemes, "price", "59.00", "shipping_fee", "8.00"},
                {"WebHomeActivity", "url", server.url() + "/article/show/13"}, {"CommunityActivity", "type", 1},
                {"PhotoActivity", "imgList", new ArrayList<>(Collections.singletonList(img)), "position", 0},
                {"communityDataActivity", "id", "19", "name", "幸福社区店", "img", img, "desc", "社区", "type", "community"},
                {"IntegralDataActivity", "id", "50", "name", "定制酒杯", "img", img, "score", "200", "price", "0.00", "shipping_fee", "6.00"},
                {"IntegralPhotoActivity", "id", "50", "name", "定制酒杯", "img", img, "score", "200", "shipping_fee", "6.00", "photo", "<p>酒杯</p>"},
                {"IntegralSuccessActivity", "score", "200"}, {"AboutActivity", "type", "0"}, {"BindPhoneActivity", "phone", "", "type", 1},
                {"ForgetActivity", "name", "忘记密码", "type", "1"}, {"LoginActivity", "type", 1},
                {"ResetActivity", "phone", PHONE, "code", "123456", "type", "1"}, {"AssetsActivity", "index", 0},
                {"RealSuccessActivity", "type", 101}, {"RecommendActivity", "index", 0}, {"UpdateInfoActivity", "name", "修改昵称"},
                {"OrderActivity", "cartId", "{\"settlement\":[{\"cart_id\":\"1\"}]}", "orderType", 0},
                {"OrderPayActivity", "order_id", "1003"}, {"OrderStateDataActivity", "orderId", "1003"},
                {"OrderSuccessActivity", "life", "金积分", "order_num", "1", "cash", "0", "djq", "0", "jf", "0", "sum_money", "0"},
                {"AddressEditActivity", "type", 1}, {"AddressListActivity", "typeJoin", 0}, {"AddressSelectActivity", "type", 1}};
        Map<String, Bundle> extras = new HashMap<>();
        for (Object[] caller : callers) {
            Bundle bundle = new Bundle();
            // i starts at 1 and steps by 2, so caller[i] is a key and caller[i + 1] its value.
            for (int i = 1; i < caller.length; i += 2) {
                Object value = caller[i + 1];
                // The type decides the Bundle call, so "1" and 1 arrive as different extras.
                if (value instanceof Integer) bundle.putInt((String) caller[i], (Integer) value);
                else if (value instanceof ArrayList) bundle.putStringArrayList((String) caller[i], (ArrayList<String>) value);
                else bundle.putString((String) caller[i], (String) value);
            }
            extras.put((String) caller[0], bundle);
        }
        // Walks every activity in the manifest; a screen missing from the table gets an empty
        // Bundle.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The key is the text after the last dot, so table names must match the declared class
            // names exactly, as with "communityDataActivity".
            Bundle bundle = extras.get(info.name.substring(info.name.lastIndexOf('.') + 1));
            Intent intent = new Intent().setClassName(app, info.name).putExtras(bundle == null ? new Bundle() : bundle);
            logIn(); // BindPhoneActivity forgets the token when it closes
            try {
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                settle();
                // A BaseActivity must have placed its layout into android.R.id.content.
                if (screen.get() instanceof BaseActivity) assertTrue(((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildCount() > 0);
                // Closing each screen lets the next one start from a clean lifecycle.
                screen.pause().stop().destroy();
            } catch (Throwable e) {
                // Wrapping the error keeps the failing activity's name in the report.
                throw new AssertionError(info.name, e);
            }
        }
    }

    /**
     * A plain GET with no token, used to build extras from backend data.
     */
    private String get(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).build()).execute().body().string();
    }
}
