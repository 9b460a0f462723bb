/*
 * Drives the app from its launch screen with a stored login and checks how the session reaches the
 * home screen. The first test expires the stored token on the test server, then expects the login
 * screen to open, the home screen to finish and the is_login flag to be cleared. The second test
 * expects the home screen to stay open and to show a name built from the user's mobile number.
 */
package com.talteto.liferecord;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talteto.liferecord.ui.HomeActivity;
import com.talteto.liferecord.ui.LaunchActivity;
import com.talteto.liferecord.ui.LoginActivity;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SessionTest extends AppTestBase {

    /** From the app's start, a logged-in user skips the guide to the home screen. */
    private static HomeActivity home() {
        click(start(LaunchActivity.class).findViewById(R.id.sp_jump));
        return next(HomeActivity.class);
    }

    @Test
    public void aRequestAnswered401SendsTheUserToLoginAndClosesTheOtherScreens() {
        loggedIn(newMobile());
        // The token is read from the same shared preferences the app keeps it in, so the server
        // forgets exactly the token the home screen will send.
        server.expire(RxSPTool.getString(RuntimeEnvironment.getApplication(), "token"));
        HomeActivity home = home();
        assertNotNull(next(LoginActivity.class));
        assertTrue(home.isFinishing());
        assertFalse(RxSPTool.getBoolean(home, "is_login"));
    }

    @Test
    public void afterARestartALoggedInUsersRequestsCarryTheToken() {
        String mobile = loggedIn(newMobile());
        HomeActivity home = home();
        // The expected name is "u" followed by the mobile number from index 7 on; for example, a
        // number 13800001234 gives u1234.
        assertTrue(texts(home.getWindow().getDecorView()).contains("u" + mobile.substring(7)));
        assertFalse(home.isFinishing());
    }
}
