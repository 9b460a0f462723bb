/*
 * Walks the sign-up screen, reached from the log-in screen's link. One test makes a full sign-up
 * with the SMS code the server sent, and another leaves each field out in turn. Success is judged
 * by the server accepting a log-in with the new password, and failure by it refusing one.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {

    private static RegisterActivity registerScreen() {
        TextView link = loginScreen().findViewById(R.id.login_register);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        return next(RegisterActivity.class);
    }

    @Test
    public void signsUpWithPhoneCodeAndPasswordTwice() {
        String mobile = newMobile();
        RegisterActivity screen = registerScreen();
        type(screen, R.id.edit_phone, mobile);
        click(screen.findViewById(R.id.sp_getCode));
        // Requesting a code disables the button, which shows the request went through.
        assertFalse(screen.findViewById(R.id.sp_getCode).isEnabled());
        type(screen, R.id.edit_code, server.smsCode(mobile));
        type(screen, R.id.edit_pwd, "secret1");
        type(screen, R.id.edit_pwd1, "secret1");
        // The agreement box must be checked, or sign-up stops with the agreement toast.
        click(screen.findViewById(R.id.check_box));
        click(screen.findViewById(R.id.sp_login));
        HomeActivity home = next(HomeActivity.class);
        assertTrue(screen.isFinishing());
        // A code of 1 means the log-in succeeded and 0 that it was refused, as the other tests
        // here also rely on.
        assertEquals(1, server.call(null, "/api/user/login", "account", mobile, "password", "secret1").get("code").getAsInt());
        // The home screen shows 用户 plus the number from index 7 on, which for an 11-digit number
        // is its last four digits.
        assertTrue(texts(home.getWindow().getDecorView()).contains("用户" + mobile.substring(7)));
    }

    @Test
    public void eachMissingPieceIsRefusedOnTheScreen() {
        String mobile = newMobile();
        RegisterActivity screen = registerScreen();
        // Each step fills only the field the previous toast named and then expects the next toast,
        // so the screen's checks must keep this order.
        assertEquals("请输入手机号码", signUp(screen));
        type(screen, R.id.edit_phone, mobile);
        assertEquals("请输入验证码", signUp(screen));
        type(screen, R.id.edit_code, "123456");
        assertEquals("请输入登录密码", signUp(screen));
        type(screen, R.id.edit_pwd, "secret1");
        assertEquals("请再次输入登录密码", signUp(screen));
        type(screen, R.id.edit_pwd1, "secret2");
        assertEquals("两次密码输入不一致", signUp(screen));
        type(screen, R.id.edit_pwd1, "secret1");
        assertEquals("请先阅读并同意《用户协议》|《隐私协议》", signUp(screen));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Nothing was started and no account exists, so the log-in is refused.
        assertEquals(0, server.call(null, "/api/user/login", "account", mobile, "password", "secret1").get("code").getAsInt());
    }

    /** Taps the sign-up button and returns the toast it shows. */
    private static String signUp(RegisterActivity screen) {
        click(screen.findViewById(R.id.sp_login));
        return ShadowToast.getTextOfLatestToast();
    }
}
