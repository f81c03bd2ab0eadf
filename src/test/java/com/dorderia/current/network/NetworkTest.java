/*
 * Tests the network layer under Robolectric against a local MockWebServer. startServer and
 * stopServer wrap each test: they bind a free loopback port and publish its address as the
 * backend.url property. Presenter tests drive MainPresenter with a Screen view, whose callbacks
 * add prefixed strings to seen; call() idles the main looper until a new entry appears. Request
 * tests call OkGoManager directly, and take() returns the request the server recorded. Each
 * request queues its response before it is sent, and the server hands them out in order.
 */
package com.dorderia.current.network;

import android.app.Activity;
import android.os.Looper;

import com.dorderia.current.network.bean.ImgBean;
import com.dorderia.current.network.bean.LoginBean;
import com.dorderia.current.network.bean.MineBean;
import com.dorderia.current.network.net.OkGoManager;
import com.dorderia.current.network.presenter.MainPresenter;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.view.LoginView;
import com.dorderia.current.network.view.MineView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The network layer against a MockWebServer: the presenter's status routing and OkGoManager's request forms. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * The recorded requests show only this path, /api/cart, and they arrive at the local server
     * rather than this host.
     */
    private static final String URL = "https://api.shop.example/api/cart";
    private final MockWebServer server = new MockWebServer();
    /**
     * Holds one entry per view callback, in arrival order; call() reads the entry at the size it
     * saw before the request.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * Drops its reply; these tests check only what was sent.
     */
    private final StringCallback ignore = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
        }
    };
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which getPort then reports.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so that no later test picks up a stopped server's address.
        System.clearProperty("backend.url");
        server.shutdown();
    }

    @Test
    public void presenterRoutesEachStatusToTheView() throws Exception {
        MainPresenter presenter = new MainPresenter(Robolectric.buildActivity(Activity.class).setup().get());
        Screen login = new Screen();
        // The connection drops with no response, and the presenter reports it through onError.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertTrue(call(() -> presenter.login(login)).startsWith("error "));
        server.enqueue(json(200, "{\"access_token\":\"t1\"}"));
        assertEquals("login t1", call(() -> presenter.login(login)));
        // A 204 with no body still reaches onSuccess, with a null bean, which Screen records as
        // "login null".
        server.enqueue(new MockResponse().setResponseCode(204));
        assertEquals("login null", call(() -> presenter.login(login)));
        // A 401 goes to onFail with a fixed re-login message instead of the server's text.
        server.enqueue(json(401, "{\"message\":\"Unauthenticated.\"}"));
        assertEquals("fail 请重新登录!", call(() -> presenter.login(login)));
        // A 422 goes to onFail with the server's message.
        server.enqueue(json(422, "{\"message\":\"验证码错误\"}"));
        assertEquals("fail 验证码错误", call(() -> presenter.login(login)));
        // Other statuses, such as 404 and 503, go to onError with text that contains the code.
        server.enqueue(json(404, "{\"message\":\"gone\"}"));
        assertTrue(call(() -> presenter.login(login)).matches("error .*404.*"));
        server.enqueue(json(503, "{\"message\":\"down\"}"));
        assertTrue(call(() -> presenter.login(login)).matches("error .*503.*"));
    }

    @Test
    public void mineApiSendsAFailingBodyToOnError() throws Exception {
        MainPresenter presenter = new MainPresenter(Robolectric.buildActivity(Activity.class).setup().get());
        Screen mine = new Screen();
        server.enqueue(json(200, "{\"phone\":\"13800138000\"}"));
        assertEquals("mine 13800138000", call(() -> presenter.MineApi(mine)));
        // For MineApi, a 403 with a message goes to onError carrying that message, not to onFail.
        server.enqueue(json(403, "{\"message\":\"已签到\"}"));
        assertEquals("error 已签到", call(() -> presenter.MineApi(mine)));
    }

    @Test
    public void requestTypeSendsParamsInTheQueryOrAsAForm() throws Exception {
        // The null value under adcode is dropped: the GET query holds only page=2.
        HashMap<String, String> params = map("page", "2", "adcode", null);
        // An upper-case "PUT" sends nothing, so the count of 4 at the end covers only get, post,
        // patch and delete.
        OkGoManager.getOkManager().requestType(URL, params, "PUT", ignore);
        RecordedRequest get = send("get", params);
        assertEquals("GET /api/cart?page=2", get.getMethod() + " " + get.getPath());
        // These three send no query string; the params travel as a url-encoded form body.
        for (String type : new String[]{"post", "patch", "delete"}) {
            RecordedRequest form = send(type, params);
            assertEquals(type.toUpperCase() + " /api/cart page=2", form.getMethod() + " " + form.getPath() + " " + form.getBody().readUtf8());
            assertEquals("application/x-www-form-urlencoded", form.getHeader("Content-Type"));
        }
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void headersCarryTheTimestampAndOnlyAStoredToken() throws Exception {
        long before = System.currentTimeMillis();
        SharedUtil.saveString("token_type", "Bearer");
        // A blank token counts as none, so no Authorization header is sent.
        SharedUtil.saveString("access_token", " ");
        RecordedRequest anonymous = send("get", map());
        assertNull(anonymous.getHeader("Authorization"));
        // The timestamp header is in milliseconds and must fall between before and the moment of
        // the check.
        long stamp = Long.parseLong(anonymous.getHeader("timestamp"));
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
        SharedUtil.saveString("access_token", "abc");
        // With a token stored, the header is token_type, a space and the token.
        assertEquals("Bearer abc", send("post", map()).getHeader("Authorization"));
    }

    @Test
    public void requestJsonSendsTheJsonOrFallsBackToTheForm() throws Exception {
        SharedUtil.saveString("token_type", "Bearer");
        SharedUtil.saveString("access_token", "abc");
        HashMap<String, String> params = map("id", "7");
        // A non-blank JSON string is sent as the POST body with a JSON content type; the params
        // are not in the body.
        RecordedRequest json = take(() -> OkGoManager.getOkManager().requestJson(URL, params, "{\"goods\":[1]}", ignore));
        assertEquals("POST {\"goods\":[1]}", json.getMethod() + " " + json.getBody().readUtf8());
        assertTrue(json.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("Bearer abc", json.getHeader("Authorization"));
        assertTrue(json.getHeader("timestamp").matches("\\d+"));
        // A blank JSON string falls back to a form of the params, id=7 here.
        RecordedRequest form = take(() -> OkGoManager.getOkManager().requestJson(URL, params, " ", ignore));
        assertEquals("POST id=7", form.getMethod() + " " + form.getBody().readUtf8());
    }

    @Test
    public void requestTypeImageSendsTheFileAsTheImagePart() throws Exception {
        SharedUtil.saveString("token_type", "Bearer");
        SharedUtil.saveString("access_token", "abc");
        File file = temp.newFile("avatar.png");
        // Seven bytes, which is the Content-Length the image part must show.
        Files.write(file.toPath(), "PNGDATA".getBytes("UTF-8"));
        RecordedRequest upload = take(() -> OkGoManager.getOkManager().requestTypeImage(URL, map("type", "avatar"), file.getPath(), ignore));
        assertEquals("POST /api/cart", upload.getMethod() + " " + upload.getPath());
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertEquals("Bearer abc", upload.getHeader("Authorization"));
        assertTrue(upload.getHeader("timestamp").matches("\\d+"));
        String body = upload.getBody().readUtf8();
        // Passing the body as the message shows it when the check fails; the params become plain
        // form-data parts.
        assertTrue(body, body.contains("name=\"type\"\r\nContent-Length: 6\r\n\r\navatar\r\n"));
        // The file goes in a part named "image", with the file's name and an image/png type.
        assertTrue(body, body.contains("name=\"image\"; filename=\"avatar.png\"\r\nContent-Type: image/png\r\nContent-Length: 7\r\n\r\nPNGDATA\r\n"));
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    private static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        // Reads arguments in key and value pairs; an odd count throws, and no arguments give an
        // empty map.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private RecordedRequest send(String type, HashMap<String, String> params) throws Exception {
        return take(() -> OkGoManager.getOkManager().requestType(URL, params, type, ignore));
    }

    /** Sends a request (answered with an empty JSON object) and returns what reached the server. */
    private RecordedRequest take(Runnable request) throws Exception {
        // Queued before the request runs, so the server's answer is ready.
        server.enqueue(json(200, "{}"));
        request.run();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 10 s; null means nothing arrived.
        RecordedRequest recorded = server.takeRequest(10, TimeUnit.SECONDS);
        if (recorded == null) fail("no request");
        return recorded;
    }

    /** Runs the presenter call and idles the main looper until the view heard back; returns what it heard. */
    private String call(Runnable request) throws Exception {
        int before = seen.size();
        request.run();
        // Gives up after 30 s, idling the main looper every 10 ms so callbacks posted to it run.
        long end = System.currentTimeMillis() + 30000;
        while (seen.size() == before) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
        // The first entry added by this call: with two entries before it, this is seen.get(2).
        return seen.get(before);
    }

    /** A screen's view, with a loading dialog as the screens ask for; records what the presenter hands it. */
    private class Screen implements LoginView, MineView {
        /**
         * The request method the presenter is given for every call.
         */
        public String type() { return "post"; }

        public String getUrl() { return URL; }

        public HashMap<String, String> getHashMap() { return map("phone", "13800138000"); }

        public String getFile() { return null; }

        /**
         * The one remaining flag names (lastRequest, Loading, finishActivity) are fixed for every
         * call; Loading asks for the dialog that getHint labels.
         */
        public boolean lastRequest() { return true; }

        public String getHint() { return "加载中"; }

        public String jsonStr() { return null; }

        public boolean Loading() { return true; }

        /**
         * The "fail " and "error " prefixes are what the tests match on.
         */
        public void onFail(String str) { seen.add("fail " + str); }

        public void onError(String str) { seen.add("error " + str); }

        public boolean finishActivity() { return false; }

        public void onImgSuccess(ImgBean bean) { }

        /**
         * A null bean is recorded as "login null", the case for a 204 reply.
         */
        public void onSuccess(LoginBean bean) { seen.add("login " + (bean == null ? null : bean.getAccess_token())); }

        public void onSuccess(MineBean bean) { seen.add("mine " + bean.getPhone()); }

        public void onSuccessList(List<MineBean> bean) { }
    }
}
