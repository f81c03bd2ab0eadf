package com.dorderia.secondmouse;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderia.current.network.util.SharedUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.ShopServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in per test, the app pointed at it with backend.url,
 * every permission granted, the device placed in Shanghai's Huangpu district and a new EventBus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShopTest.HuangpuGeocoder.class)
public abstract class ShopTest {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected ShopServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // EventBus is a static singleton: screens of earlier tests must not receive this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife takes one click per looper turn, with a static flag that a test may have left off.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        server = ShopServer.start(0);
        System.setProperty("backend.url", server.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2304);
        location.setLongitude(121.4737);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @After
    public void stopBackend() throws Exception {
        settle(); // no answer of this test may reach the screens of the next one
        server.stop();
        System.clearProperty("backend.url");
    }

    /** Stores a token of the seeded user, as a log-in does. */
    protected void logIn() throws Exception {
        logIn(PHONE);
    }

    /** Stores a token of the seeded user with that phone, as a log-in does. */
    protected void logIn(String phone) throws Exception {
        JsonObject body = call("authorizations", "username", phone, "password", PASSWORD);
        SharedUtil.saveString("token_type", body.get("token_type").getAsString());
        SharedUtil.saveString("access_token", body.get("access_token").getAsString());
    }

    /** Asks the backend directly (a form POST when fields are given), with the stored token if any. */
    protected JsonObject call(String path, String... form) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + "/api/" + path);
        String token = SharedUtil.getString("access_token", null);
        if (token != null) request.header("Authorization", "Bearer " + token);
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        return new JsonParser().parse(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** Adds copies of the backend's entry `from` of its map `name` (goods, stores) under the ids first to last - 1. */
    @SuppressWarnings("unchecked")
    protected void copy(String name, int from, int first, int last) throws Exception {
        Field field = ShopServer.class.getDeclaredField(name);
        field.setAccessible(true);
        Map<Integer, JsonObject> map = (Map<Integer, JsonObject>) field.get(server);
        for (int id = first; id < last; id++) {
            JsonObject copy = map.get(from).deepCopy();
            copy.addProperty("id", id);
            map.put(id, copy);
        }
    }

    /** Runs the main looper until the condition holds: answers arrive on okhttp's threads and are posted back. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }

    /** The text of the last toast (blankj's ToastUtils shows it in a view of its own). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        View view = toast.getView();
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** Waits for a toast with the given text. */
    protected static void waitForToast(String text) throws Exception {
        try {
            waitUntil(() -> text.equals(toast()));
        } catch (AssertionError e) {
            fail("no toast " + text + ", the last was " + toast());
        }
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Idles the main looper until no request of the app is under way and no answer is left to deliver. */
    protected static void settle() throws Exception {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The next screen that the activity started, checked to be of the given class. */
    protected static Intent started(Activity activity, Class<?> screen) {
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen that the activity started last, as Android would, checking its class. */
    protected static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** A user's tap: clicks and idles the main looper, which lets ButterKnife take the next click. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the view and waits for the toast that it shows. */
    protected static void check(View view, String toast) throws Exception {
        ShadowToast.reset();
        click(view);
        waitForToast(toast);
    }

    /** Taps the view showing exactly this text in the dialog on screen (its buttons have no ids). */
    protected static void clickDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !(view instanceof TextView) || !text.contentEquals(((TextView) view).getText()));
        assertTrue(text, !found.isEmpty() && found.get(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the bottom picker dialog on screen and confirms it. */
    protected static void choose(int position) throws Exception {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(row(dialog.findViewById(R.id.dlg_pay_recycler), position));
        click(dialog.findViewById(R.id.tv_dlg_sure));
    }

    /** Pulls up for the next page and waits for it. */
    protected static SmartRefreshLayout loadMore(SmartRefreshLayout refresh) throws Exception {
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> !refresh.isLoading());
        return refresh;
    }

    /** The list's row at the adapter position, scrolled into sight as a user would, once it is laid out. */
    protected static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void waitForText(Activity activity, int id, String text) throws Exception {
        waitUntil(() -> text.equals(text(activity, id)));
    }

    @Implements(Geocoder.class)
    public static class HuangpuGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAdminArea("上海市");
            address.setLocality("上海市");
            address.setSubLocality("黄浦区");
            address.setPostalCode("310101");
            return Collections.singletonList(address);
        }
    }
}
