/*
 * Two password flows are checked end to end: resetting a forgotten password from the login screen,
 * and changing it from the user screen while logged in. Both flows go through the same SMS screen
 * and then the reset screen, so setPassword drives both and is given the title and toast each flow
 * expects. Afterwards, the reset flow tries both passwords on the login screen. The change flow
 * checks that the stored token is gone, that the login screen was started, and that the server now
 * refuses the old password.
 */
package com.dorderia.secondmouse;

import android.app.Activity;

import com.dorderia.current.network.util.SharedUtil;
import com.dorderia.secondmouse.login.ForgetActivity;
import com.dorderia.secondmouse.login.LoginActivity;
import com.dorderia.secondmouse.login.ResetActivity;
import com.dorderia.secondmouse.mine.activity.UserActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 5 and 6: reset a forgotten password, change it while logged in. */
public class AccountPasswordTest extends AccountTest {
    /** Runs the SMS step and sets the password 654321; returns the reset screen after its toast. */
    private ResetActivity setPassword(ForgetActivity forget, String title, String toast) throws Exception {
        type(forget, R.id.et_forget_phone, PHONE);
        // Submitting before a code has been requested must be refused with a toast, not sent on.
        clickFor(forget, R.id.tv_forget_submit, "请先获取验证码");
        click(forget, R.id.tv_forget_code);
        // The code button turns disabled once the request has gone out, so the SMS code is read
        // from the server only after this.
        waitUntil(() -> !forget.findViewById(R.id.tv_forget_code).isEnabled());
        type(forget, R.id.et_forget_code, server.smsCode(PHONE));
        click(forget, R.id.tv_forget_submit);
        ResetActivity reset = next(forget, ResetActivity.class);
        // The title tells the two flows apart: "重置密码" when reached from login, "修改密码" from the
        // user screen.
        assertEquals(title, title(reset));
        type(reset, R.id.et_reset_pwd, "654321");
        type(reset, R.id.et_reset_sure_pwd, "654321");
        clickFor(reset, R.id.tv_reset_submit, toast);
        // Both the reset and SMS screens finish on success, so the screen that opened the flow is
        // the one left.
        assertTrue(reset.isFinishing());
        assertTrue(forget.isFinishing());
        return reset;
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        LoginActivity login = open(LoginActivity.class, null).get();
        click(login, R.id.tv_login_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        assertEquals("忘记密码", title(forget));
        setPassword(forget, "重置密码", "重置密码成功！");
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_pwd, PASSWORD);
        // The old PASSWORD must now fail, and only the new 654321 logs in.
        clickFor(login, R.id.tv_login_submit, "用户名或密码错误");
        type(login, R.id.et_login_pwd, "654321");
        clickFor(login, R.id.tv_login_submit, "登录成功!");
    }

    @Test
    public void changedPasswordLogsOut() throws Exception {
        logIn();
        UserActivity user = open(UserActivity.class, null).get();
        // Row 3 of the user menu opens the SMS screen in change mode.
        click(row(user.findViewById(R.id.recycler_user), 3));
        ForgetActivity forget = next(user, ForgetActivity.class);
        assertEquals("修改密码", title(forget));
        Activity reset = setPassword(forget, "修改密码", "修改密码成功,请重新登录 ！");
        // A changed password logs the user out locally by removing the stored access token.
        assertNull(SharedUtil.getString("access_token", null));
        started(reset, LoginActivity.class);
        // The server is asked directly, so the change is shown to have reached the backend and not
        // just the app.
        assertEquals("用户名或密码错误", call("authorizations", "username", PHONE, "password", PASSWORD).get("message").getAsString());
    }
}
