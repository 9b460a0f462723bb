/*
 * Covers the forgotten-password screen, opened from the log-in screen. One test resets the
 * password and then logs in with the new one. The other tries a wrong code and then unequal
 * passwords, each of which must leave the old password in place. The server is asked for the SMS
 * code it sent, and the outcome is judged by which password it then accepts.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ResetPwdActivityTest extends AppTestBase {

    /** Opens the reset screen from the log-in screen and fills it in with a fresh code. */
    private static ResetPwdActivity resetScreen(String mobile, String code, String pwd, String pwd1) {
        click(loginScreen().findViewById(R.id.reset_pwd));
        ResetPwdActivity screen = next(ResetPwdActivity.class);
        type(screen, R.id.edit_phone, mobile);
        click(screen.findViewById(R.id.sp_getCode));
        // The disabled button shows a code was requested before one is read from the server.
        assertFalse(screen.findViewById(R.id.sp_getCode).isEnabled());
        // A null code means the one the server sent for this number; any other value is typed as
        // given.
        type(screen, R.id.edit_code, code != null ? code : server.smsCode(mobile));
        type(screen, R.id.edit_pwd, pwd);
        type(screen, R.id.edit_pwd1, pwd1);
        click(screen.findViewById(R.id.sp_login));
        return screen;
    }

    @Test
    public void resetsThePasswordThenLogsInWithTheNewOne() {
        String mobile = newMobile();
        server.createUser(mobile, "oldpass", null);
        ResetPwdActivity screen = resetScreen(mobile, null, "newpass", "newpass");
        LoginActivity login = next(LoginActivity.class);
        // A successful reset opens a new log-in screen and finishes the reset screen.
        assertTrue(screen.isFinishing());
        type(login, R.id.edit_phone, mobile);
        type(login, R.id.edit_pwd, "newpass");
        click(login.findViewById(R.id.sp_login));
        assertNotNull(next(HomeActivity.class));
        // The old password is refused after the reset.
        assertEquals(0, server.call(null, "/api/user/login", "account", mobile, "password", "oldpass").get("code").getAsInt());
    }

    @Test
    public void aWrongCodeOrUnequalPasswordsKeepTheOldPassword() {
        String mobile = newMobile();
        server.createUser(mobile, "oldpass", null);
        // 99999x is not the code the server sent, so the reset is refused.
        ResetPwdActivity screen = resetScreen(mobile, "99999x", "newpass", "newpass");
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_code, server.smsCode(mobile));
        // One character shorter than the password, so the two no longer match.
        type(screen, R.id.edit_pwd1, "newpas");
        click(screen.findViewById(R.id.sp_login));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        // Neither attempt changed anything: the old password still logs in.
        assertEquals(1, server.call(null, "/api/user/login", "account", mobile, "password", "oldpass").get("code").getAsInt());
    }
}
