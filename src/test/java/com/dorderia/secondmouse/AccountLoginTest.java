/*
 * Drives the real screens under Robolectric through the account flows. The first test logs in from
 * the Mine tab and checks the saved token and the name shown. The second checks that each bad
 * phone or password only gets its toast. The third completes a WeChat login by hand and follows it
 * to phone binding. The last logs out, and also checks that a session whose user has no phone ends
 * logged out. Screens that a device would cover are paused and stopped, and toasts are waited for
 * by their text.
 */
package com.dorderia.secondmouse;

import android.content.Intent;
import android.widget.TextView;

import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.current.network.util.UMAuthListener;
import com.dorderia.secondmouse.login.BindPhoneActivity;
import com.dorderia.secondmouse.login.LoginActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1, 2 and 7: log in, WeChat login with phone binding, log out. */
public class AccountLoginTest extends AccountTest {
    @Test
    public void logInFromTheMineTabShowsTheUser() throws Exception {
        // Opened with no intent extras.
        ActivityController<MainActivity> controller = open(MainActivity.class, null);
        MainActivity main = controller.get();
        settle(); // the cart's load answers 401 with a toast: it must not come after the log-in's toast
        CommonTabLayout tabs = main.findViewById(R.id.view_tab);
        // Index 3 is the Mine tab ("我的" in homeTitles); with nobody logged in, tapping it starts
        // LoginActivity.
        tabs.getTitleView(3).performClick();
        Intent intent = nextStarted(main);
        // The Mine tab opens the login screen with type 1.
        assertEquals(1, intent.getIntExtra("type", 0));
        // MainActivity is paused and stopped while the login screen covers it, and restarted
        // below.
        controller.pause().stop();
        LoginActivity login = open(LoginActivity.class, intent).get();
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_pwd, PASSWORD);
        clickFor(login, R.id.tv_login_submit, "登录成功!");
        settle(); // the Mine tab loads the user with the saved token: no "请重新登录!" follows
        assertEquals("登录成功!", toast());
        assertTrue(login.isFinishing());
        // A successful login saves both the token type and the token.
        assertEquals("Bearer", SharedUtil.getString("token_type", null));
        assertNotNull(SharedUtil.getString("access_token", null));
        controller.restart().resume();
        TextView name = main.findViewById(R.id.tv_mine_name);
        waitUntil(() -> "演示用户".equals(name.getText().toString()));
        // After logging in, the app returns to the Mine tab rather than to home.
        assertEquals(3, tabs.getCurrentTab());
    }

    @Test
    public void logInChecksItsInput() throws Exception {
        LoginActivity login = open(LoginActivity.class, null).get();
        // Each row is phone, password and the expected toast: 10 digits fail the phone check, 5
        // and 21 characters fail the 6-20 length rule, and a valid but wrong password is refused
        // by the server.
        String[][] cases = {{"", "", "请输入手机号码"}, {"1380013800", "", "请输入正确的手机号码"}, {PHONE, "", "请输入密码"},
                {PHONE, "12345", "密码长度为6-20位"}, {PHONE, "123456789012345678901", "密码长度为6-20位"},
                {PHONE, "654321", "用户名或密码错误"}};
        for (String[] c : cases) {
            type(login, R.id.et_login_phone, c[0]);
            type(login, R.id.et_login_pwd, c[1]);
            clickFor(login, R.id.tv_login_submit, c[2]);
        }
        // No case logs in: the screen stays open and no token is saved.
        assertFalse(login.isFinishing());
        assertNull(SharedUtil.getString("access_token", null));
    }

    @Test
    public void weChatLogInBindsAPhone() throws Exception {
        ActivityController<LoginActivity> loginScreen = open(LoginActivity.class, new Intent().putExtra("type", 1));
        LoginActivity login = loginScreen.get();
        // Tapping WeChat with no real authorisation ends in the cancelled toast.
        clickFor(login, R.id.tv_login_wx, "授权取消");
        Map<String, String> profile = new HashMap<>();
        profile.put("name", "微信昵称");
        profile.put("openid", "openid-1");
        profile.put("unionid", "unionid-1");
        profile.put("iconurl", "http://wx.example/head.png");
        // Hands the profile straight to the listener as a finished WeChat authorisation.
        new UMAuthListener(login).onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        waitForToast("请绑定手机号码");
        // A token is saved even before a phone is bound.
        assertNotNull(SharedUtil.getString("access_token", null));
        ActivityController<BindPhoneActivity> unbound = open(BindPhoneActivity.class, nextStarted(login));
        unbound.close();
        // Leaving the binding screen without binding removes that token.
        assertNull(SharedUtil.getString("access_token", null));

        // Cleared so that the wait matches the second prompt, not the first.
        ShadowToast.reset();
        new UMAuthListener(login).onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        waitForToast("请绑定手机号码");
        loginScreen.pause().stop(); // covered by the binding screen, as on a device
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        assertEquals(1, bind.getIntent().getIntExtra("type", 0));
        type(bind, R.id.et_bind_phone, "13900139000");
        clickFor(bind, R.id.tv_bind_code, "验证码已发送!");
        // The code is read back from the test server for this number.
        type(bind, R.id.et_bind_code, server.smsCode("13900139000"));
        clickFor(bind, R.id.bt_bind_submit, "绑定成功!");
        assertTrue(bind.isFinishing());
        // Finishing the binding also finishes the login screen under it.
        assertTrue(login.isFinishing());
        // The bound account now holds the new phone and the WeChat nickname.
        assertEquals("13900139000", call("user").get("phone").getAsString());
        assertEquals("微信昵称", call("user").get("nickname").getAsString());
    }

    @Test
    public void logOutFromTheMineTab() throws Exception {
        logIn();
        MainActivity main = open(MainActivity.class, null).get();
        CommonTabLayout tabs = main.findViewById(R.id.view_tab);
        tabs.getTitleView(3).performClick();
        // Waits until the Mine tab has stored an addressId, so logging out has one to clear.
        waitUntil(() -> SharedUtil.getString("addressId", null) != null);
        assertEquals(3, tabs.getCurrentTab());
        click(main, R.id.tv_user_logout);
        assertNull(SharedUtil.getString("access_token", null));
        assertNull(SharedUtil.getString("addressId", null));
        // Logging out clears both saved values, moves to the home tab and opens the login screen.
        assertEquals(0, tabs.getCurrentTab());
        started(main, LoginActivity.class);

        // a session whose user has no phone (WeChat, unbound) is logged out the same way
        String token = call("socials/weixin/authorizations", "openid", "openid-2", "nickname", "微信用户")
                .getAsJsonObject("meta").get("access_token").getAsString();
        // A token for a WeChat user with no bound phone.
        SharedUtil.saveString("access_token", token);
        MainActivity again = open(MainActivity.class, null).get();
        // Opening MainActivity with that token clears it and sends the user to LoginActivity.
        waitUntil(() -> SharedUtil.getString("access_token", null) == null);
        started(again, LoginActivity.class);
    }
}
