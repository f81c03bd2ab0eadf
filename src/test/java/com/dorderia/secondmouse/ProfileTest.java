/*
 * Drives the Mine tab, and the screens it opens, against the backend that ShopTest starts for each
 * test. Each test checks what a screen shows, which screens it starts and what reaches the
 * backend. openMine logs in, builds MainActivity and waits until row 4 of the Mine list shows the
 * expected authorisation text, which means the user reply has arrived. mainController keeps that
 * activity's controller, so later steps can pause, stop or resume it. The row helpers read
 * RecyclerView rows by adapter position and return null until a row is laid out, which lets
 * waitUntil poll them.
 */
package com.dorderia.secondmouse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorderia.current.network.bean.EventBean;
import com.dorderia.current.network.util.CustomShareListener;
import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.secondmouse.mine.activity.AssetsActivity;
import com.dorderia.secondmouse.mine.activity.FriendActivity;
import com.dorderia.secondmouse.mine.activity.RealNameActivity;
import com.dorderia.secondmouse.mine.activity.RealSuccessActivity;
import com.dorderia.secondmouse.mine.activity.RecommendActivity;
import com.dorderia.secondmouse.mine.activity.RecommendUpActivity;
import com.dorderia.secondmouse.mine.activity.RecordActivity;
import com.dorderia.secondmouse.mine.activity.UserActivity;
import com.dorderia.secondmouse.mine.activity.WithdrawActivity;
import com.dorderia.secondmouse.mine.user.UpdateInfoActivity;
import com.dorderia.secondmouse.order.OrderStateActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile jobs 8-19 (issue 7), run from the Mine tab of a logged-in user against the backend stand-in. */
public class ProfileTest extends ShopTest {
    /**
     * Controller of the MainActivity built by the last openMine. Pausing and resuming it makes the
     * Mine tab load the user again; stopping it mimics another screen covering it.
     */
    ActivityController<MainActivity> mainController;

    /** Logs the user in, opens MainActivity and taps the Mine tab; returns once the user reply is shown. */
    MainActivity openMine(String phone, String auth) throws Exception {
        // This must come first: MainActivity asks for the user with the token that logIn stores.
        logIn(phone);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Child 3 of the tab bar is the Mine tab; click also idles the main looper.
        click(((ViewGroup) main.findViewById(R.id.view_tab)).getChildAt(3));
        // row returns null until row 4 is laid out, and auth.equals(null) is false, so the wait
        // ends only once the reply has filled that row.
        waitUntil(() -> auth.equals(row(main, R.id.recycler_mine, 4, R.id.tv_item_mine_info)));
        return main;
    }

    /**
     * By default the seeded user PHONE is used, and the expected row-4 text is "已认证".
     */
    MainActivity openMine() throws Exception {
        return openMine(PHONE, "已认证");
    }

    /** Answers the picker that the activity opened (ACTION_GET_CONTENT) with a small PNG file. */
    void pick(Activity activity, String name) throws Exception {
        // getNextStartedActivityForResult consumes the request, so each pick needs a fresh picker
        // request from the activity.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // name keeps the files of separate picks apart, such as "front" and "back" in the
        // real-name test.
        File file = new File(app.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        // The same Intent is handed back, so the activity's request code matches and
        // onActivityResult receives a file URI as the picked content.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * ShopTest.row scrolls the list to the position and waits until that row is laid out before it
     * is tapped.
     */
    static void clickRow(Activity a, int recycler, int position) throws Exception {
        click(row(a.findViewById(recycler), position));
    }

    /** The row at the position, null while it is not laid out. */
    static View rowView(View root, int recycler, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. Unlike
        // ShopTest.row, this does not scroll, so it suits polling.
        RecyclerView.ViewHolder holder = ((RecyclerView) root.findViewById(recycler)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Passing the null along keeps waitUntil conditions from throwing before the list has filled.
     */
    static String row(View root, int recycler, int position, int id) {
        View row = rowView(root, recycler, position);
        return row == null ? null : text(row, id);
    }

    static String row(Activity a, int recycler, int position, int id) {
        return row(a.getWindow().getDecorView(), recycler, position, id);
    }

    /**
     * Counts the adapter's items, including rows that are not laid out. Tests use it to show that
     * a load-more added nothing.
     */
    static int rows(View root, int recycler) {
        return ((RecyclerView) root.findViewById(recycler)).getAdapter().getItemCount();
    }

    /** The page of a tabbed screen (RecommendActivity, AssetsActivity) at this tab. */
    static View page(Activity a, int tab) {
        // RecommendActivity and AssetsActivity both use the pager id pager_recommend_down, and the
        // page is reached through the adapter's getItem at that tab.
        ViewPager pager = a.findViewById(R.id.pager_recommend_down);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    @Test
    public void dashboardShowsTheUserAndOpensEachScreen() throws Exception {
        // The expected texts and figures are those of the seeded user PHONE on the backend.
        MainActivity main = openMine();
        assertEquals("演示用户", text(main, R.id.tv_mine_name));
        assertEquals("普通会员", text(main, R.id.tv_mine_lv));
        assertEquals("0", text(main, R.id.tv_mine_upay));
        assertEquals("0", text(main, R.id.tv_mine_paid));
        assertEquals("1", text(main, R.id.tv_mine_received));
        assertEquals("1", text(main, R.id.tv_mine_accepted));
        assertEquals("¥1000.00", text(main, R.id.tv_mine_gold));
        assertEquals("¥50.00", text(main, R.id.tv_mine_yin));
        assertEquals("¥200.00", text(main, R.id.tv_mine_dai));
        assertEquals("500", text(main, R.id.tv_mine_xy));
        assertEquals("暂无推荐人", row(main, R.id.recycler_mine, 0, R.id.tv_item_mine_info));
        // Loading the Mine tab has stored the phone under "userPhone" and the value 101 under
        // "zfb" in SharedUtil.
        assertEquals(PHONE, SharedUtil.getString("userPhone", null));
        assertEquals(101, SharedUtil.getInt("zfb", 0));

        // Each click starts a screen, and started consumes it and checks its class, so the four
        // checks must keep this order.
        click(main, R.id.ly_mine_personal);
        started(main, UserActivity.class);
        click(main, R.id.ry_mine_order_all);
        started(main, OrderStateActivity.class);
        click(main, R.id.ry_mine_credit);
        // The credit row and the store-referral row both pass index 2, which chooses the tab their
        // screen opens on.
        assertEquals(2, started(main, AssetsActivity.class).getIntExtra("index", -1));
        click(main, R.id.ly_mine_tui_store);
        assertEquals(2, started(main, RecommendActivity.class).getIntExtra("index", -1));
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        MainActivity main = openMine();
        click(main, R.id.ly_mine_personal);
        UserActivity user = open(main, UserActivity.class);
        // Tapping the head image opens a content picker. pick answers it with a PNG, and the app
        // uploads it.
        click(user, R.id.iv_user_head);
        pick(user, "head");
        waitForToast("修改成功！");
        String avatar = call("user").get("avatar").getAsString();
        // The backend stores uploads as /storage/uploads/<digits>.png. The same URL must also be
        // cached locally under "avatar".
        assertTrue(avatar, avatar.matches(".*/storage/uploads/\\d+\\.png"));
        assertEquals(avatar, SharedUtil.getString("avatar", null));
    }

    @Test
    public void nicknameIsChangedAndShown() throws Exception {
        MainActivity main = openMine();
        click(main, R.id.ly_mine_personal);
        // UserActivity is built by hand from the started intent, instead of through open, so the
        // test keeps its controller and can stop and restart it around the editor.
        ActivityController<UserActivity> userScreen = Robolectric.buildActivity(UserActivity.class, started(main, UserActivity.class)).setup();
        UserActivity user = userScreen.get();
        // Row 1 of the user list is the nickname; tapping it starts UpdateInfoActivity.
        clickRow(user, R.id.recycler_user, 1);
        userScreen.pause().stop(); // covered by the editor, as on a device
        UpdateInfoActivity update = open(user, UpdateInfoActivity.class);
        assertEquals("修改昵称", text(update, R.id.tv_tool_title));
        assertEquals("演示用户", text(update, R.id.et_update_txt));
        // A lone space is refused as an empty nickname.
        type(update, R.id.et_update_txt, " ");
        click(update, R.id.tv_reset_submit);
        assertEquals("昵称不能为空", toast());
        type(update, R.id.et_update_txt, "新昵称");
        click(update, R.id.tv_reset_submit);
        waitForToast("修改成功！");
        assertTrue(update.isFinishing());
        // Restarting and resuming makes UserActivity reload the user, so row 1 shows the new
        // nickname only after that reply.
        userScreen.restart().resume();
        waitUntil(() -> "新昵称".equals(row(user, R.id.recycler_user, 1, R.id.tv_item_mine_info)));
        assertEquals("新昵称", call("user").get("nickname").getAsString());
    }

    @Test
    public void localSettingsGenderCacheUpgradeAndVersion() throws Exception {
        MainActivity main = openMine();
        // 4096 bytes in the cache directory give the cache row something to clear. Afterwards the
        // row shows "0KB", and a second tap reports that there is nothing left.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        click(main, R.id.ly_mine_personal);
        UserActivity user = open(main, UserActivity.class);
        // Row 6 shows the version and row 0 the phone. Row 0 cannot be edited, so tapping it only
        // shows a toast.
        assertEquals("v1.0", row(user, R.id.recycler_user, 6, R.id.tv_item_mine_info));
        assertEquals(PHONE, row(user, R.id.recycler_user, 0, R.id.tv_item_mine_info));
        clickRow(user, R.id.recycler_user, 0);
        assertEquals("用户账号暂不支持修改!", toast());

        clickRow(user, R.id.recycler_user, 2);
        // Choosing "女" stores 1 under "sex" at once; the row text follows on a later looper turn.
        clickDialog("女");
        assertEquals(1, SharedUtil.getInt("sex", 0));
        waitUntil(() -> "女".equals(row(user, R.id.recycler_user, 2, R.id.tv_item_mine_info)));

        clickRow(user, R.id.recycler_user, 5);
        clickDialog("确定");
        waitForToast("清除成功");
        assertEquals("0KB", row(user, R.id.recycler_user, 5, R.id.tv_item_mine_info));
        clickRow(user, R.id.recycler_user, 5);
        assertEquals("暂无更多缓存!", toast());

        clickRow(user, R.id.recycler_user, 6);
        assertEquals("已是最新版本", toast());
    }

    @Test
    public void referrerIsAddedOnceAndShown() throws Exception {
        // A second user is registered through sendsms and users, with the code the backend
        // recorded, so an existing referrer number is available.
        String referrer = "13900139000";
        String key = call("sendsms", "phone", referrer).get("key").getAsString();
        call("users", "name", referrer, "password", PASSWORD, "verification_code", server.smsCode(referrer), "verification_key", key);
        MainActivity main = openMine();
        clickRow(main, R.id.recycler_mine, 0);
        RecommendUpActivity up = open(main, RecommendUpActivity.class);
        click(up, R.id.tv_reset_submit);
        assertEquals("推荐人号码不能为空!", toast());
        // 13700137000 belongs to no registered user, so the backend refuses it.
        type(up, R.id.et_login_phone, "13700137000");
        click(up, R.id.tv_reset_submit);
        waitForToast("推荐人不存在");
        type(up, R.id.et_login_phone, referrer);
        click(up, R.id.tv_reset_submit);
        waitForToast("添加成功");
        assertTrue(up.isFinishing());

        // Pausing and resuming makes MainActivity ask for the user again, so row 0 changes from
        // "暂无推荐人" to the referrer.
        mainController.pause().resume();
        waitUntil(() -> referrer.equals(row(main, R.id.recycler_mine, 0, R.id.tv_item_mine_info)));
        clickRow(main, R.id.recycler_mine, 0);
        // With a referrer stored, the row refuses a second one by toast and starts nothing.
        assertEquals("亲,你已填写过推荐人了哟!", toast());
    }

    @Test
    public void friendSeesThePosterAndASharedPosterIsReported() throws Exception {
        MainActivity main = openMine();
        clickRow(main, R.id.recycler_mine, 1);
        FriendActivity friend = open(main, FriendActivity.class);
        ImageView poster = friend.findViewById(R.id.iv_friend);
        // The poster loads asynchronously; the wait ends once the ImageView holds a bitmap.
        waitUntil(() -> poster.getDrawable() instanceof BitmapDrawable);
        // In the test no share completes, so the share button ends in the cancelled toast.
        click(friend, R.id.tv_tool_right);
        assertEquals("分享取消", toast());
        // Calling onResult for WEIXIN, as a finished share would, makes the listener report the
        // share, and the backend answer shows "分享成功".
        new CustomShareListener(friend, friend).onResult(SHARE_MEDIA.WEIXIN);
        waitForToast("分享成功");
    }

    @Test
    public void inviteesAreListedByTypeAndCalled() throws Exception {
        MainActivity main = openMine();
        click(main, R.id.ly_mine_tui_user);
        RecommendActivity recommend = open(main, RecommendActivity.class);
        // Page 0 lists invited users and page 1 partners. Both views are taken before the pager is
        // switched.
        View users = page(recommend, 0), partners = page(recommend, 1);
        waitUntil(() -> "小王".equals(row(users, R.id.tool_recycler, 0, R.id.tv_item_recommend_name)));
        // The list shows the phone with its middle four digits masked.
        assertEquals("138****8001", row(users, R.id.tool_recycler, 0, R.id.tv_item_phone));
        loadMore(users.findViewById(R.id.tool_smart));
        // The backend has no second page, so loading more leaves one row.
        assertEquals(1, rows(users, R.id.tool_recycler));
        ((ViewPager) recommend.findViewById(R.id.pager_recommend_down)).setCurrentItem(1);
        // The partners page fills only after its tab is selected.
        waitUntil(() -> "小李".equals(row(partners, R.id.tool_recycler, 0, R.id.tv_item_recommend_name)));

        // The phone icon asks for confirmation. CALL_PHONE was granted in ShopTest, so confirming
        // starts ACTION_CALL with the unmasked number.
        click(rowView(users, R.id.tool_recycler, 0).findViewById(R.id.iv_item_phone));
        clickDialog("确定");
        Intent call = nextStarted(recommend);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800138001", call.getDataString());

        // After the denial, confirming asks for the permission instead of calling.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE); // not granted: asked for, no call
        click(rowView(users, R.id.tool_recycler, 0).findViewById(R.id.iv_item_phone));
        clickDialog("确定");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(recommend).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity; null after it shows
        // that no call was placed.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(recommend).getAction());
        assertNull(nextStarted(recommend));
    }

    @Test
    public void assetHistoryIsListedByType() throws Exception {
        MainActivity main = openMine();
        click(main, R.id.ry_mine_gold);
        AssetsActivity assets = open(main, AssetsActivity.class);
        View gold = page(assets, 0);
        // Both conditions are needed: two items in the adapter, and row 1 actually laid out so its
        // text can be read.
        waitUntil(() -> rows(gold, R.id.tool_recycler) == 2 && row(gold, R.id.tool_recycler, 1, R.id.tv_item_assets_jf) != null);
        assertEquals("推荐奖励", row(gold, R.id.tool_recycler, 0, R.id.tv_item_assets_name));
        // Amounts are shown with a sign and two decimals, followed by the asset name.
        assertEquals("+ 500.00 金积分", row(gold, R.id.tool_recycler, 1, R.id.tv_item_assets_jf));
        loadMore(gold.findViewById(R.id.tool_smart));
        assertEquals(2, rows(gold, R.id.tool_recycler));
        // Each of the eight withdrawals of 50 adds one gold entry on the backend, so after a
        // refresh the list holds 2 + 8 = 10 rows.
        for (int i = 0; i < 8; i++) call("withdraw/store", "amount", "50", "account", "a@example.com", "account_name", "张三");
        SmartRefreshLayout refresh = gold.findViewById(R.id.tool_smart);
        refresh.autoRefresh();
        waitUntil(() -> rows(gold, R.id.tool_recycler) == 10);
        // loadMore asserts that its own pull is accepted. The second autoLoadMore is refused
        // because that page came back empty.
        assertFalse(loadMore(refresh).autoLoadMore()); // ten rows, then an empty page: no more
        assertEquals(10, rows(gold, R.id.tool_recycler));
        // Page 3 is the coupon history; it loads only after its tab is selected.
        View coupons = page(assets, 3);
        ((ViewPager) assets.findViewById(R.id.pager_recommend_down)).setCurrentItem(3);
        waitUntil(() -> "活动赠送".equals(row(coupons, R.id.tool_recycler, 0, R.id.tv_item_assets_name)));
    }

    @Test
    public void alipayIsAuthorisedOnlyWithAnAuthCode() throws Exception {
        // The seeded user 13800138001 starts unauthorised, so row 4 reads "未申请".
        MainActivity main = openMine("13800138001", "未申请");
        clickRow(main, R.id.recycler_mine, 3);
        assertEquals("请先进行实名认证!", toast());
        // Row 4 starts Alipay authorisation, which ends cancelled in the test, so is_auth on the
        // backend stays 100.
        clickRow(main, R.id.recycler_mine, 4);
        waitForToast("授权已取消");
        assertEquals(100, call("user").get("is_auth").getAsInt());

        EventBean code = new EventBean();
        code.setAfbCode("auth-code-1");
        // MainActivity receives the EventBean on the EventBus that ShopTest reset for this test
        // and submits the auth code. The backend then sets is_auth to 101 and row 4 becomes "已认证".
        EventBus.getDefault().post(code);
        waitForToast("认证成功");
        waitUntil(() -> "已认证".equals(row(main, R.id.recycler_mine, 4, R.id.tv_item_mine_info)));
        assertEquals(101, call("user").get("is_auth").getAsInt());
        clickRow(main, R.id.recycler_mine, 4);
        // Once authorised, row 4 refuses a second authorisation by toast.
        assertEquals("亲,你已认证过了哟!", toast());
    }

    @Test
    public void realNameIsOpenedFromWithdrawThenChecksEachFieldAndUploadsBothPhotos() throws Exception {
        MainActivity main = openMine("13800138001", "未申请");
        // Without a real name, the withdraw row shows a toast and starts RealNameActivity.
        clickRow(main, R.id.recycler_mine, 3);
        assertEquals("请先进行实名认证!", toast());
        // MainActivity is stopped, as it would be under the real-name screen.
        mainController.pause().stop();
        RealNameActivity real = open(main, RealNameActivity.class);
        // Each step holds the toast expected while that field is still missing, then either the
        // text to type or, for a photo, null together with the name of the file to pick.
        String[][] steps = {{"请输入真实姓名!", "name", "张三"}, {"请输入身份证号码!", "card", "110101199003071234"},
                {"请选择身份证正面照!", "front", null}, {"请先选择身份证背面照!", "back", null},
                {"请输入开户银行!", "bank", "招商银行"}, {"请输入银行卡号!", "account", "6225880112345678"}};
        int[] ids = {R.id.et_real_name, R.id.et_real_card_num, R.id.iv_real_just, R.id.iv_real_back, R.id.et_real_open_bank, R.id.et_real_back_num};
        // Each pass taps submit, expects the toast for field i, then fills field i, which moves
        // the refusal on to the next field. Photos are picked through pick, text is typed.
        for (int i = 0; i < steps.length; i++) {
            click(real, R.id.tv_real_sure);
            assertEquals(steps[i][0], toast());
            if (steps[i][2] == null) {
                click(real, ids[i]);
                pick(real, steps[i][1]);
            } else {
                type(real, ids[i], steps[i][2]);
            }
        }
        click(real, R.id.tv_real_sure);
        // With all six fields filled, the submission goes to the backend and the screen finishes
        // when it succeeds.
        waitUntil(real::isFinishing);
        // The success screen is started with type 101.
        assertEquals(101, started(real, RealSuccessActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void withdrawIsSubmittedAndARefusalShown() throws Exception {
        MainActivity main = openMine();
        clickRow(main, R.id.recycler_mine, 3);
        WithdrawActivity withdraw = open(main, WithdrawActivity.class);
        type(withdraw, R.id.et_withdraw_money, "100");
        type(withdraw, R.id.et_withdraw_number, "zhangsan@example.com");
        type(withdraw, R.id.et_withdraw_name, "张三");
        click(withdraw, R.id.tv_withdraw_submit);
        waitForToast("已提交申请提现！");
        // Withdrawing 100 lowers gold_score on the backend from 1000.00 to 900.00.
        assertEquals("900.00", call("user").get("gold_score").getAsString());
        // 5000 exceeds the 900.00 left, so the backend refuses it with "余额不足".
        type(withdraw, R.id.et_withdraw_money, "5000");
        click(withdraw, R.id.tv_withdraw_submit);
        waitForToast("余额不足");
    }

    @Test
    public void withdrawChecksAmountAccountAndName() throws Exception {
        logIn();
        // WithdrawActivity is built directly after logIn, without MainActivity.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Each step fills amount, account and name, then expects the toast of the first field
        // refused. 49 fails the amount check, 50 passes it, and the account and name are checked
        // after it.
        String[][] steps = {{"", "", "", "请输入提现金额"}, {"49", "", "", "提现金额必须要大于50元"},
                {"50", "", "", "请输入提现账号"}, {"50", "a@example.com", "", "请输入真实姓名"}};
        for (String[] step : steps) {
            type(withdraw, R.id.et_withdraw_money, step[0]);
            type(withdraw, R.id.et_withdraw_number, step[1]);
            type(withdraw, R.id.et_withdraw_name, step[2]);
            click(withdraw, R.id.tv_withdraw_submit);
            assertEquals(step[3], toast());
        }
        // No refused attempt reached the backend, so gold_score is still 1000.00.
        assertEquals("1000.00", call("user").get("gold_score").getAsString());
    }

    @Test
    public void withdrawalRecordsRefreshAndLoadMore() throws Exception {
        logIn();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        click(withdraw, R.id.tv_tool_right);
        RecordActivity record = open(withdraw, RecordActivity.class);
        // The records load asynchronously; the wait ends once row 1 is laid out.
        waitUntil(() -> row(record, R.id.recycler_record, 1, R.id.tv_item_money) != null);
        assertEquals("提现金额：¥60.00", row(record, R.id.recycler_record, 0, R.id.tv_item_money));
        assertEquals("审核状态：审核通过", row(record, R.id.recycler_record, 1, R.id.tv_item_state_shen));
        assertEquals("状态：已打款", row(record, R.id.recycler_record, 1, R.id.tv_item_state));
        // The backend has no second page, so loading more keeps two rows, and a refresh reloads
        // the same two.
        SmartRefreshLayout refresh = loadMore(record.findViewById(R.id.refresh_address));
        assertEquals(2, rows(record.getWindow().getDecorView(), R.id.recycler_record));
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(2, rows(record.getWindow().getDecorView(), R.id.recycler_record));
    }
}
