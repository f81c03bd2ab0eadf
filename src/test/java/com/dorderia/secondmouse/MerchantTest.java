/*
 * Tests the franchise flow: the join categories and their policy page, the region drill-down list
 * with back navigation and per-state apply rules, and the application form with region picks, map
 * location, photo uploads and field checks. Private helpers play the device's part: cover() pauses
 * and stops the form and takes the intent it started, pick() and locate() run the picker and map
 * screens on that intent and then restart and resume the form, photo() answers the content picker
 * with a temp image, and lastRecord() reads what the backend stored.
 */
package com.dorderia.secondmouse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dorderia.secondmouse.attract.AttractActivity;
import com.dorderia.secondmouse.attract.JoinActivity;
import com.dorderia.secondmouse.attract.JoinListActivity;
import com.dorderia.secondmouse.attract.MapActivity;
import com.dorderia.secondmouse.attract.PolicyActivity;
import com.dorderia.secondmouse.other.AddressSelectActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import backend.ShopServer;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MerchantTest extends ShopTest {
    @Test
    public void joinCategoriesOpenTheirFormsAndThePolicy() throws Exception {
        AttractActivity attract = Robolectric.buildActivity(AttractActivity.class).setup().get();
        RecyclerView list = attract.findViewById(R.id.recycler_attract);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Each row is the expected started class, type extra and type name; the first category
        // opens the region list, the others the form directly.
        String[][] opens = {{JoinListActivity.class.getName(), "100", "专卖店"}, {JoinActivity.class.getName(), "101", "社区店"},
                {JoinActivity.class.getName(), "102", "厂商直营店"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(opens[i][2] + "加盟", text(row(list, i), R.id.tv_item_attract_name));
            click(row(list, i));
            Intent next = nextStarted(attract);
            // Joining with spaces lets one assertion compare class, type and typeName together.
            assertEquals(String.join(" ", opens[i]), next.getComponent().getClassName() + " " + next.getStringExtra("type")
                    + " " + next.getStringExtra("typeName"));
        }
        // The row's add icon opens the policy screen, whose WebView loads an article.
        click(row(list, 1).findViewById(R.id.iv_item_attract_add));
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, nextStarted(attract)).setup().get();
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.web_policy)).getLastLoadedUrl().endsWith("/article/show/12"));
    }

    @Test
    public void locationsDrillDownGoBackAndApplyByState() throws Exception {
        JoinListActivity join = Robolectric.buildActivity(JoinListActivity.class,
                new Intent().putExtra("type", "100").putExtra("typeName", "专卖店")).setup().get();
        RecyclerView list = join.findViewById(R.id.recycler_join_list);
        // The top level lists provinces, each showing whether it can be applied for and a count.
        waitUntil(() -> "广东省".equals(name(list, 0)));
        assertEquals("可申请 100000", text(row(list, 0), R.id.tv_item_join_state) + " " + text(row(list, 0), R.id.tv_item_join_num));
        click(row(list, 0).findViewById(R.id.tv_item_join_next));
        waitUntil(() -> "广州市".equals(name(list, 0)));
        assertEquals("深圳市 已招募", name(list, 1) + " " + text(row(list, 1), R.id.tv_item_join_state));
        // A recruited city's apply button only toasts.
        check(row(list, 1).findViewById(R.id.tv_item_join_apply), "门店已招募!");
        click(row(list, 1).findViewById(R.id.tv_item_join_next));
        waitUntil(() -> "罗湖区".equals(name(list, 0)));
        // District is the last level: its next button is INVISIBLE, and an already applied
        // district only toasts.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tv_item_join_next).getVisibility());
        check(row(list, 0).findViewById(R.id.tv_item_join_apply), "已提交申请,请等待审核!");
        // Back steps the list up one level instead of closing the screen, until the top level,
        // where it finishes.
        back(join);
        waitUntil(() -> "广州市".equals(name(list, 0)));
        click(row(list, 0).findViewById(R.id.tv_item_join_next));
        waitUntil(() -> "荔湾区".equals(name(list, 0)));
        click(row(list, 1).findViewById(R.id.tv_item_join_apply));
        Intent apply = nextStarted(join);
        // Worked: applying for a district sends level 102 and fee 20000, then code and name for
        // each of the three region levels ("one", "two", "there"), then type 100.
        assertEquals("102 20000 440000广东省 440100广州市 440104越秀区 100", apply.getStringExtra("level") + " " + apply.getStringExtra("fee")
                + " " + code(apply, "one") + " " + code(apply, "two") + " " + code(apply, "there") + " " + apply.getStringExtra("type"));
        JoinActivity form = Robolectric.buildActivity(JoinActivity.class, apply).setup().get();
        assertEquals("广东省广州市越秀区专卖店(平台服务费20000元)", text(form, R.id.tv_join_shop_store));
        // A form opened from the list has its region fixed, so the province and area pickers are
        // disabled.
        assertFalse(form.findViewById(R.id.ry_address_province).isEnabled() || form.findViewById(R.id.ry_address_area).isEnabled());
        back(join);
        waitUntil(() -> "广州市".equals(name(list, 0)));
        back(join);
        waitUntil(() -> "广东省".equals(name(list, 0)));
        click(row(list, 1).findViewById(R.id.tv_item_join_apply));
        apply = nextStarted(join);
        // At province level only code_one is filled; code() would give "nullnull" for a missing
        // extra, so the blank parts show those extras exist but are empty.
        assertEquals("100 330000浙江省  ", apply.getStringExtra("level") + " " + code(apply, "one") + " " + code(apply, "two")
                + " " + code(apply, "there"));
        back(join);
        assertTrue(join.isFinishing());
    }

    @Test
    public void applicationUploadsPhotosAndIsSubmitted() throws Exception {
        logIn();
        // form stays a controller so pick() and locate() can pause, stop, restart and resume it.
        ActivityController<JoinActivity> form = Robolectric.buildActivity(JoinActivity.class,
                new Intent().putExtra("type", "101").putExtra("typeName", "社区店")).setup();
        JoinActivity join = form.get();
        pick(form, R.id.ry_address_province, "广东省");
        pick(form, R.id.ry_address_city, "广州市");
        pick(form, R.id.ry_address_area, "越秀区");
        assertEquals("广东省广州市越秀区社区店(平台服务费2000元)", text(join, R.id.tv_join_shop_store));
        locate(form);
        type(join, R.id.et_join_detailed, "中山五路2号");
        type(join, R.id.et_join_phone, "13800138001");
        type(join, R.id.et_join_lx, "王五");
        type(join, R.id.et_join_zj, "13700137000");
        // Two photos go to recycler_join and one to recycler_join_add; recycler_join's 3 items are
        // the two photos plus its add tile.
        photo(join, R.id.recycler_join);
        photo(join, R.id.recycler_join);
        photo(join, R.id.recycler_join_add);
        assertEquals(3, ((RecyclerView) join.findViewById(R.id.recycler_join)).getAdapter().getItemCount());
        settle();
        ShadowToast.reset();
        synchronized (server) { // the first photo goes up, then the network drops
            click(join.findViewById(R.id.tv_join_apply));
        }
        // Polling OkGo's dispatcher until no call runs makes sure the first upload has finished
        // before the backend address is broken.
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        while (requests.runningCallsCount() > 0) Thread.sleep(10);
        // The unreachable address makes the remaining uploads fail, and the wait is for the
        // resulting toast.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        waitUntil(() -> toast() != null);
        System.setProperty("backend.url", server.url());
        click(join.findViewById(R.id.tv_join_apply));
        // With the real address back, the second submit succeeds, toasts and finishes the form.
        waitForToast("申请已提交，请等待!");
        assertTrue(join.isFinishing());
        JsonObject sent = lastRecord(); // the second submit's ids alone: two photos, then one
        assertEquals("2 1", sent.get("essential_material_ids").getAsString().split(",").length + " "
                + sent.get("other_material_ids").getAsString().split(",").length);
    }

    @Test
    public void applicationChecksEachFieldInTurn() throws Exception {
        logIn();
        ActivityController<JoinActivity> form = Robolectric.buildActivity(JoinActivity.class,
                new Intent().putExtra("type", "102").putExtra("typeName", "厂商直营店")).setup();
        JoinActivity join = form.get();
        View apply = join.findViewById(R.id.tv_join_apply);
        // check() is given a view and the message its tap must toast; the messages follow field
        // order, so each step fills only the field the last message asked for.
        check(apply, "请先选择省级地区!");
        // The city and area pickers refuse to open before a province is chosen.
        check(join.findViewById(R.id.ry_address_city), "请先选择省级地区!");
        check(join.findViewById(R.id.ry_address_area), "请先选择省级地区!");
        pick(form, R.id.ry_address_province, "浙江省");
        check(apply, "请先选择城市地区!");
        check(join.findViewById(R.id.ry_address_area), "请先选择城市地区!");
        pick(form, R.id.ry_address_city, "宁波市");
        check(apply, "请先选择地区!");
        pick(form, R.id.ry_address_area, "海曙区");
        assertEquals("浙江省宁波市海曙区厂商直营店", text(join, R.id.tv_join_shop_store));
        check(apply, "请获取店铺位置!");
        locate(form);
        check(apply, "请输入详情地址!");
        type(join, R.id.et_join_detailed, "港口路1号");
        check(apply, "请输入推荐人号码!");
        // Worked: a ten-digit referrer number is rejected; the eleven-digit one below passes.
        type(join, R.id.et_join_phone, "1380013800");
        check(apply, "请输入正确的推荐人号码!");
        type(join, R.id.et_join_phone, "13800138001");
        check(apply, "请输入联系人!");
        type(join, R.id.et_join_lx, "王五");
        check(apply, "请输入联系电话!");
        // This contact number has eleven digits but starts with 2, and is rejected.
        type(join, R.id.et_join_zj, "23700137000");
        check(apply, "请输入正确的联系电话!");
        // No check let the form submit, so it stays open.
        assertFalse(join.isFinishing());
    }

    /** The record that the backend stored last. */
    private JsonObject lastRecord() throws Exception {
        // Reads the server's private rows list and the private json field of its last element; the
        // list must hold a record, or get(size - 1) throws.
        Field rows = ShopServer.class.getDeclaredField("rows");
        rows.setAccessible(true);
        List<?> all = (List<?>) rows.get(server);
        Field json = all.get(all.size() - 1).getClass().getDeclaredField("json");
        json.setAccessible(true);
        return (JsonObject) json.get(all.get(all.size() - 1));
    }

    private static String name(RecyclerView list, int index) throws Exception {
        // Returns null instead of throwing while the list has fewer rows, so waitUntil can poll
        // across reloads.
        return list.getAdapter().getItemCount() > index ? text(row(list, index), R.id.tv_item_join_address) : null;
    }

    private static String code(Intent intent, String level) {
        // Joins a level's code and name, e.g. "440000" and "广东省"; a missing extra would add the
        // text "null".
        return intent.getStringExtra("code_" + level) + intent.getStringExtra("code_" + level + "_name");
    }

    private static void back(Activity activity) {
        // Both down and up are sent because Activity handles a back key on key up after a tracked
        // key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Opens the region picker from the given row and taps the region with that name. */
    private void pick(ActivityController<JoinActivity> form, int rowId, String name) throws Exception {
        click(form.get().findViewById(rowId));
        // cover() stops the form as the picker covers it and hands over the intent it started.
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, cover(form)).setup().get();
        RecyclerView regions = select.findViewById(R.id.recycler_address_select);
        waitUntil(() -> regions.getAdapter().getItemCount() > 0);
        // Every row whose text equals name is tapped; the loop does not stop at a match.
        for (int i = 0; i < regions.getAdapter().getItemCount(); i++)
            if (name.equals(text(row(regions, i), R.id.tv_item_address_select))) click(row(regions, i));
        // A picked region finishes the picker.
        assertTrue(select.isFinishing());
        // Restart and resume bring the form back to the foreground to show the pick.
        form.restart().resume();
    }

    /** The shop's position from MapActivity, confirmed. */
    private void locate(ActivityController<JoinActivity> form) throws Exception {
        click(form.get().findViewById(R.id.tv_address_seat));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, cover(form)).setup().get();
        // Once located, the map's address text holds the longitude,latitude pair.
        waitUntil(() -> text(map, R.id.tv_map_address).contains("121.4737,31.2304"));
        click(map.findViewById(R.id.tv_map_sure));
        assertTrue(map.isFinishing());
        form.restart().resume();
        assertEquals("获取成功", text(form.get(), R.id.tv_address_seat));
    }

    /** The screen that the form starts covers and stops it, as on a device. */
    private static Intent cover(ActivityController<JoinActivity> form) {
        // Pausing and stopping before taking the intent matches a device, where the covered form
        // stops before the next screen runs.
        form.pause().stop();
        return nextStarted(form.get());
    }

    /** Taps the group's add tile and returns an image from Android's picker. */
    private void photo(JoinActivity join, int listId) throws Exception {
        RecyclerView list = join.findViewById(listId);
        // The add tile is taken to be the group's last item.
        click(row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.iv_item_comments_img));
        // The tap must start a content picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(join).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A small .png file is written to the app cache, and its file Uri becomes the picker's
        // answer.
        File image = File.createTempFile("shop", ".png", app.getCacheDir());
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        // receiveResult delivers RESULT_OK with the Uri to the form, as if the user had picked it.
        shadowOf(join).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }
}
