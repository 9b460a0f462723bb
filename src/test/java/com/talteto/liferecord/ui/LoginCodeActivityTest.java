/*
 * Tests the code-login screen, reached from the password screen's login_code link. Asking for a
 * code makes the test server record an SMS code and turns the button into a disabled countdown.
 * Typing that code logs in and lands on home. An empty or short phone, or an empty or wrong code,
 * raises a toast and keeps the screen open.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginCodeActivityTest extends AppTestBase {

    private static LoginCodeActivity codeScreen() {
        click(loginScreen().findViewById(R.id.login_code));
        return next(LoginCodeActivity.class);
    }

    @Test
    public void askingForACodeCountsTheButtonDown() {
        String mobile = newMobile();
        LoginCodeActivity screen = codeScreen();
        TextView getCode = screen.findViewById(R.id.sp_getCode);
        type(screen, R.id.edit_phone, mobile);
        click(getCode);
        assertNotNull(server.smsCode(mobile));
        assertFalse(getCode.isEnabled());
        // Both 60s and 59s are accepted because the first tick may already have fired when the
        // text is read. The 30s or 29s check below allows the same one-second slack.
        assertTrue(getCode.getText().toString().matches("(60|59)s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(getCode.getText().toString().matches("(30|29)s"));
        // Idling 30 and then 31 more seconds, 61 in all, carries the countdown past zero. The
        // button then reads 请重试 and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("请重试", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void anEmptyOrWrongPhoneGetsNoCodeAndNoCountdown() {
        LoginCodeActivity screen = codeScreen();
        TextView getCode = screen.findViewById(R.id.sp_getCode);
        click(getCode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // "12345" is not empty, so it reaches the format check and gets a different toast than the
        // empty case. No countdown starts, so the button stays enabled.
        type(screen, R.id.edit_phone, "12345");
        click(getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void logsInWithPhoneAndCode() {
        String mobile = newMobile();
        LoginCodeActivity screen = codeScreen();
        type(screen, R.id.edit_phone, mobile);
        click(screen.findViewById(R.id.sp_getCode));
        type(screen, R.id.edit_pwd, server.smsCode(mobile));
        click(screen.findViewById(R.id.sp_login));
        HomeActivity home = next(HomeActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals(1, server.call(RxSPTool.getString(home, "token"), "/api/user/baseInfo").get("code").getAsInt());
        // Home shows 用户 followed by mobile.substring(7), the characters from index 7 onward. For
        // an 11-digit number, that is the last four digits.
        assertTrue(texts(home.getWindow().getDecorView()).contains("用户" + mobile.substring(7)));
    }

    @Test
    public void anEmptyOrWrongCodeIsRefused() {
        String mobile = newMobile();
        LoginCodeActivity screen = codeScreen();
        type(screen, R.id.edit_phone, mobile);
        click(screen.findViewById(R.id.sp_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.sp_getCode));
        // A real code is requested before "99999x" is typed, so the refusal comes from a wrong
        // code and not from a missing request.
        type(screen, R.id.edit_pwd, "99999x");
        click(screen.findViewById(R.id.sp_login));
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
