/*
 * Registration is checked in three tests. In the first, a new number is registered with an SMS
 * code and an existing user as referrer, and the app then holds a session for the new account,
 * whose inviter is that referrer. The second walks the form's checks one field at a time and shows
 * that nothing is stored when a check fails. The third opens the agreement page, which loads a
 * bundled asset, and the contact page, which loads a web address from the user menu.
 */
package com.dorderia.secondmouse;

import android.webkit.WebView;

import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.secondmouse.login.AboutActivity;
import com.dorderia.secondmouse.login.LoginActivity;
import com.dorderia.secondmouse.login.RegisterActivity;
import com.dorderia.secondmouse.mine.activity.UserActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: register with an SMS code, the agreement and contact pages. */
public class AccountRegisterTest extends AccountTest {
    private static final String NEW_PHONE = "13900139001";

    @Test
    public void registerLogsTheNewUserIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, null).get();
        click(login, R.id.tv_login_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_register_phone, NEW_PHONE);
        clickFor(register, R.id.tv_forget_code, "验证码已发送!");
        // The code button stays disabled after a successful request.
        assertFalse(register.findViewById(R.id.tv_forget_code).isEnabled());
        type(register, R.id.et_register_pwd, "abc123");
        type(register, R.id.et_register_sure_pwd, "abc123");
        type(register, R.id.et_register_recommend, PHONE);
        type(register, R.id.et_forget_code, server.smsCode(NEW_PHONE));
        click(register, R.id.iv_agree);
        click(register, R.id.tv_forget_submit);
        // On success both the register screen and the login screen under it finish.
        waitUntil(register::isFinishing);
        assertTrue(login.isFinishing());
        // The user returned by the server is NEW_PHONE, so the session now belongs to the newly
        // registered account.
        JsonObject me = call("user");
        assertEquals(NEW_PHONE, me.get("phone").getAsString());
        assertEquals(PHONE, me.get("inviter").getAsString());
    }

    @Test
    public void registerChecksItsInput() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, null).get();
        clickFor(register, R.id.tv_forget_code, "请输入手机号码");
        type(register, R.id.et_register_phone, "23800138000");
        // A number that starts with 2 is rejected by the format check before any request is sent.
        clickFor(register, R.id.tv_forget_code, "请输入正确的手机号码");
        type(register, R.id.et_register_phone, PHONE);
        clickFor(register, R.id.tv_forget_code, "该手机号已注册");
        // each submit fills one more field: phone, password, confirmation, code, agreement
        String[][] cases = {{"", "", "", "", "请输入手机号码"}, {"1380013800", "", "", "", "请输入正确的手机号码"},
                {NEW_PHONE, "", "", "", "请输入密码"}, {NEW_PHONE, "12345", "", "", "密码长度为6-20位"},
                {NEW_PHONE, "123456", "", "", "请再次输入密码"}, {NEW_PHONE, "123456", "1234567", "", "两次输入的密码不一致"},
                {NEW_PHONE, "123456", "123456", "", "请输入验证码"}, {NEW_PHONE, "123456", "123456", "000000", "请同意用户协议"}};
        // The rows follow the form's check order, so each row fails on exactly one more field:
        // "12345" has 5 characters and gets the 6 to 20 length toast, and "1234567" differs from
        // "123456" and gets the mismatch toast.
        for (String[] c : cases) {
            type(register, R.id.et_register_phone, c[0]);
            type(register, R.id.et_register_pwd, c[1]);
            type(register, R.id.et_register_sure_pwd, c[2]);
            type(register, R.id.et_forget_code, c[3]);
            clickFor(register, R.id.tv_forget_submit, c[4]);
        }
        // With the agreement ticked, the wrong code 000000 gets past the app's checks and is
        // refused by the server.
        click(register, R.id.iv_agree);
        clickFor(register, R.id.tv_forget_submit, "验证码错误");
        // iv_agree toggles, so a second click unticks it and the agreement check applies again.
        click(register, R.id.iv_agree);
        clickFor(register, R.id.tv_forget_submit, "请同意用户协议");
        assertFalse(register.isFinishing());
        // No failed attempt registers the user or stores a token.
        assertNull(SharedUtil.getString("access_token", null));
    }

    @Test
    public void agreementAndContactPages() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, null).get();
        click(register, R.id.tv_agree);
        AboutActivity agreement = next(register, AboutActivity.class);
        assertEquals("注册协议", title(agreement));
        // The agreement is a page bundled in the app's assets, not a server page.
        assertEquals("file:///android_asset/bar.html", shadowOf((WebView) agreement.findViewById(R.id.web)).getLastLoadedUrl());
        // Opening the asset throws if bar.html is missing, so the URL above points at a real file.
        app.getAssets().open("bar.html").close();

        logIn();
        UserActivity user = open(UserActivity.class, null).get();
        // Row 4 of the user menu opens the same AboutActivity as a contact page with a remote URL.
        click(row(user.findViewById(R.id.recycler_user), 4));
        AboutActivity contact = next(user, AboutActivity.class);
        assertEquals("联系我们", title(contact));
        assertEquals("http://app.example/article/show/12", shadowOf((WebView) contact.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
