/*
 * Logs in on the password screen against the test server and checks what follows. The login screen
 * finishes, home opens and shows the user's name, and "is_login" and a token are stored. The
 * second test checks that an empty phone, an empty password and a wrong password each raise their
 * own toast, with no screen started and the stored token left empty.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void logsInWithPhoneAndPassword() {
        String mobile = newMobile();
        server.createUser(mobile, "secret1", "Ann");
        LoginActivity login = loginScreen();
        type(login, R.id.edit_phone, mobile);
        type(login, R.id.edit_pwd, "secret1");
        click(login.findViewById(R.id.sp_login));
        HomeActivity home = next(HomeActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(RxSPTool.getBoolean(login, "is_login"));
        // A code of 1 from baseInfo shows that the stored token is accepted by the server.
        assertEquals(1, server.call(RxSPTool.getString(login, "token"), "/api/user/baseInfo").get("code").getAsInt());
        assertTrue(texts(home.getWindow().getDecorView()).contains("Ann"));
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreenAndAWrongPasswordShowsTheServersMessage() {
        String mobile = newMobile();
        // The user is created with a null name because only the password matters in this test.
        server.createUser(mobile, "secret1", null);
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.sp_login));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_phone, mobile);
        click(login.findViewById(R.id.sp_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_pwd, "wrong1");
        click(login.findViewById(R.id.sp_login));
        // This message is the server's reply, unlike the two earlier toasts, which the screen
        // raises before any call.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(RxSPTool.getString(login, "token").isEmpty());
    }
}
