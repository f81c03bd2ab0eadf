/*
 * The shipping-address screens are checked: listing with refresh and load more, adding with the
 * three region pickers, editing, deleting, per-field validation, and choosing an address for a
 * points order that is then sent with it. Instead of separate screens, the tests keep a stack of
 * ActivityControllers that behaves like a device's back stack. open stops the screen on top and
 * pushes the new one, next opens whatever the top screen started, and back pops the finished top
 * screen and restarts the one below. The list relies on that restart to reload after an add, edit
 * or delete. closeScreens then stops and destroys whatever is left.
 */
package com.dorderia.secondmouse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.secondmouse.home.integral.IntegralDataActivity;
import com.dorderia.secondmouse.order.address.AddressEditActivity;
import com.dorderia.secondmouse.order.address.AddressListActivity;
import com.dorderia.secondmouse.other.AddressSelectActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressTest extends ShopTest {
    /**
     * The head of the deque is the visible screen; push, peek and pop all work on it.
     */
    private final Deque<ActivityController<?>> screens = new ArrayDeque<>();
    private static final String[] ZHANG = {"张三", "13800138000", "中山五路1号"}, LI = {"李四", "13900139000", "深南大道100号"};

    @Test
    public void listShowsAddressesDefaultFirstWithRefreshAndLoadMore() throws Exception {
        logIn();
        // typeJoin 0 opens the list for managing addresses; it waits for the two starting rows.
        AddressListActivity list = list(0, 2);
        assertRow(list, 0, ZHANG, true);
        assertRow(list, 1, LI, false);
        SmartRefreshLayout refresh = loadMore(list.findViewById(R.id.refresh_address));
        // Loading more brings no further page, so the count stays at 2.
        assertFalse(refresh.autoLoadMore());
        assertEquals(2, rows(list).getAdapter().getItemCount());
        // The address is deleted through the server directly, so only the pull-to-refresh can make
        // the list drop from 2 rows to 1.
        call("addresses/destroy/1002");
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(1, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void addWithRegionPickersReloadsTheList() throws Exception {
        logIn();
        AddressListActivity list = list(0, 2);
        click(list.findViewById(2131231237));
        AddressEditActivity edit = next(AddressEditActivity.class);
        type(edit, R.id.et_address_people, "王五");
        type(edit, R.id.et_address_phone, "13700137000");
        // Province, then city, then area: each picker depends on the one before it, as
        // editChecksEachFieldInTurn shows.
        pick(edit, R.id.ry_address_province, "浙江省");
        pick(edit, R.id.ry_address_city, "杭州市");
        pick(edit, R.id.ry_address_area, "上城区");
        assertEquals("上城区", text(edit, R.id.tv_address_area));
        type(edit, R.id.et_address_detailed, "延安路1号");
        click(edit.findViewById(R.id.btn_address_switch));
        click(edit.findViewById(R.id.tv_address_keep));
        waitForToast("增加成功!");
        // Resuming the list reloads it, so the new row appears only after back.
        back();
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 3);
        assertRow(list, 0, new String[]{"王五", "13700137000", "延安路1号"}, true);
        assertRow(list, 1, ZHANG, false);
    }

    @Test
    public void editPrefillsSavesAndMovesTheDefaultMark() throws Exception {
        logIn();
        AddressListActivity list = list(0, 2);
        SmartRefreshLayout refresh = loadMore(list.findViewById(R.id.refresh_address));
        // A long click on row 1 (LI) opens it for editing, filled with its saved fields.
        assertTrue(row(list, 1).performLongClick());
        AddressEditActivity edit = next(AddressEditActivity.class);
        assertEquals("李四", text(edit, R.id.et_address_people));
        assertEquals("13900139000", text(edit, R.id.et_address_phone));
        assertEquals("广东省 深圳市 福田区", text(edit, R.id.tv_address_province) + " " + text(edit, R.id.tv_address_city)
                + " " + text(edit, R.id.tv_address_area));
        assertEquals("深南大道100号", text(edit, R.id.et_address_detailed));
        type(edit, R.id.et_address_detailed, "深南大道200号");
        // The switch makes LI the default, so after saving it moves to row 0.
        click(edit.findViewById(R.id.btn_address_switch));
        click(edit.findViewById(R.id.tv_address_keep));
        waitForToast("修改成功!");
        back();
        waitUntil(() -> "李四".equals(text(row(list, 0), R.id.tv_item_address_name)));
        assertRow(list, 0, new String[]{"李四", "13900139000", "深南大道200号"}, true);
        assertRow(list, 1, ZHANG, false);
    }

    @Test
    public void deleteRemovesTheRow() throws Exception {
        logIn();
        AddressListActivity list = list(0, 2);
        // In manage mode a plain click also opens the address for editing.
        click(row(list, 1));
        AddressEditActivity edit = next(AddressEditActivity.class);
        click(edit.findViewById(R.id.tv_address_delete));
        waitForToast("删除成功!");
        back();
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        assertRow(list, 0, ZHANG, true);
    }

    @Test
    public void chosenAddressGoesBackToTheOrderAndIsSent() throws Exception {
        logIn();
        open(MainActivity.class, new Intent());
        // Once the home screen has loaded the default address, it stores it in SharedUtil; here
        // the default is ZHANG.
        waitUntil(() -> SharedUtil.getString("addressId", null) != null);
        assertEquals("张三", SharedUtil.getString("consignee", null));
        // The order screen reads these string extras for the item, its points price and its
        // shipping fee.
        Intent intent = new Intent(app, IntegralDataActivity.class).putExtra("id", "50").putExtra("name", "定制酒杯")
                .putExtra("score", "200").putExtra("shipping_fee", "10.00");
        IntegralDataActivity order = open(IntegralDataActivity.class, intent);
        // The delivery type text fills in only after the screen has loaded, so the address rows
        // below are read after that.
        waitUntil(() -> !text(order, R.id.tv_order_pay_delivery_type).isEmpty());
        assertEquals("张三", text(order, R.id.tv_item_address_name));
        click(order.findViewById(R.id.ry_order_address));
        AddressListActivity list = next(AddressListActivity.class);
        // Opened from an order, the list gets typeJoin 1, choose mode.
        assertEquals(1, list.getIntent().getIntExtra("typeJoin", 0));
        waitUntil(() -> rows(list).getChildCount() == 2);
        // In choose mode a tap selects LI and finishes the list; back asserts that it finished.
        click(row(list, 1));
        back();
        assertEquals(LI[0] + LI[1] + LI[2], text(order, R.id.tv_item_address_name) + text(order, R.id.tv_item_address_phone)
                + text(order, R.id.tv_item_address_info));
        // Paying finishes the order screen and starts the next one with the new order's id.
        click(order.findViewById(R.id.tv_data_pay));
        waitUntil(() -> order.isFinishing());
        String id = nextStarted(order).getStringExtra("order_id");
        JsonObject shown = call("order/show?id=" + id).getAsJsonObject("address");
        // The server's order holds LI, the chosen address, and not ZHANG, the stored default.
        assertEquals("李四", shown.get("consignee").getAsString());
    }

    @Test
    public void editChecksEachFieldInTurn() throws Exception {
        logIn();
        AddressListActivity list = list(0, 2);
        click(list.findViewById(2131231237));
        AddressEditActivity edit = next(AddressEditActivity.class);
        View keep = edit.findViewById(R.id.tv_address_keep), city = edit.findViewById(R.id.ry_address_city);
        View area = edit.findViewById(R.id.ry_address_area);
        // Each check expects the toast for the first field still missing, in the form's order.
        check(keep, "请输入收货人姓名!");
        type(edit, R.id.et_address_people, "王五");
        check(keep, "请输入收货人电话号码!");
        type(edit, R.id.et_address_phone, "1370013700");
        check(keep, "请输入正确的电话号码!");
        type(edit, R.id.et_address_phone, "13700137000");
        check(keep, "请先选择省级地区!");
        // Before a province is chosen, the city and area rows refuse to open their pickers.
        check(city, "请先选择省级地区!");
        check(area, "请先选择省级地区!");
        pick(edit, R.id.ry_address_province, "浙江省");
        check(keep, "请先选择城市地区!");
        check(area, "请先选择城市地区!");
        pick(edit, R.id.ry_address_city, "宁波市");
        check(keep, "请先选择地区!");
        pick(edit, R.id.ry_address_area, "江北区");
        check(keep, "请输入详细地址!");
        type(edit, R.id.et_address_detailed, "中山东路1号");
        // Picking another province clears city and area, so saving asks for the city again.
        pick(edit, R.id.ry_address_province, "广东省");
        assertEquals("", text(edit, R.id.tv_address_city) + text(edit, R.id.tv_address_area));
        check(keep, "请先选择城市地区!");
    }

    /** Starts a screen over the top one, which (full-screen) it stops, as a device does. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Only the top screen needs stopping; the ones below it were stopped when they were
        // covered.
        if (!screens.isEmpty()) screens.peek().pause().stop();
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.push(screen);
        return screen.get();
    }

    /** Opens the screen that the top one has started. */
    private <T extends Activity> T next(Class<T> type) {
        // started checks that the top screen started this class and gives the Intent it used.
        return open(type, started(screens.peek().get(), type));
    }

    /** The top screen has finished: it goes and the one below comes back. */
    private void back() {
        // The screen must have finished itself; back only carries out what the device would do
        // next.
        assertTrue(screens.peek().get().isFinishing());
        screens.pop().pause().stop().destroy();
        // Restarting the screen below runs its restart and resume callbacks, which the list uses
        // to reload.
        screens.peek().restart().resume();
    }

    @After
    public void closeScreens() throws Exception {
        settle();
        // Every screen below the top was already stopped by open, so only the top is paused and
        // stopped before all are destroyed.
        if (!screens.isEmpty()) screens.peek().pause().stop();
        while (!screens.isEmpty()) screens.pop().destroy();
    }

    private AddressListActivity list(int typeJoin, int rows) throws Exception {
        AddressListActivity list = open(AddressListActivity.class, new Intent().putExtra("typeJoin", typeJoin));
        // Waiting on child views, not the adapter count, means the rows are laid out before row
        // reads them.
        waitUntil(() -> rows(list).getChildCount() == rows);
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recycler_address_list);
    }

    private static View row(Activity list, int index) throws Exception {
        return row(rows(list), index);
    }

    private static void assertRow(Activity list, int index, String[] address, boolean isDefault) throws Exception {
        View row = row(list, index);
        // All three texts are compared as one string, so a failure shows the whole row.
        assertEquals(address[0] + " " + address[1] + " " + address[2], text(row, R.id.tv_item_address_name) + " "
                + text(row, R.id.tv_item_address_phone) + " " + text(row, R.id.tv_item_address_info));
        // The default mark is visible only on the default address's row.
        assertEquals(isDefault, row.findViewById(R.id.tv_item_address_info_default).getVisibility() == View.VISIBLE);
    }

    /** Opens the region picker from the given row and taps the region with that name. */
    private void pick(AddressEditActivity edit, int rowId, String name) throws Exception {
        click(edit.findViewById(rowId));
        AddressSelectActivity select = next(AddressSelectActivity.class);
        RecyclerView regions = select.findViewById(R.id.recycler_address_select);
        // The region list loads asynchronously, so the picker has no rows at first.
        waitUntil(() -> regions.getChildCount() > 0);
        for (int i = 0; i < regions.getChildCount(); i++)
            if (name.equals(text(regions.getChildAt(i), R.id.tv_item_address_select))) click(regions.getChildAt(i));
        back();
    }
}
