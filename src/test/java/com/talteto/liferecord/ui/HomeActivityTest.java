/*
 * Enters home through the launch screen's skip button after a login. It checks that the bottom bar
 * shows three tabs and that tapping each one leaves exactly its fragment as the visible page.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.talteto.liferecord.ui.fragment.HomeFragment;
import com.talteto.liferecord.ui.fragment.MineFragment;
import com.talteto.liferecord.ui.fragment.SquareFragment;

import org.junit.Test;

public class HomeActivityTest extends AppTestBase {

    /**
     * Walks every fragment the manager holds and returns the class of the one whose view is shown.
     * The inner assertion fails if a second fragment is also visible, and a null result means none
     * is shown.
     */
    private static Class<?> shown(HomeActivity home) {
        Class<?> page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().isShown()) {
                assertEquals(null, page);
                page = f.getClass();
            }
        }
        return page;
    }

    @Test
    public void theBottomBarSwitchesBetweenHomeSquareAndMine() {
        loggedIn(newMobile());
        click(start(LaunchActivity.class).findViewById(R.id.sp_jump));
        HomeActivity home = next(HomeActivity.class);
        // The three tab views sit in the third child of the navigation bar's layout.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.navigation_bar)).getChildAt(2);
        assertEquals("首页\n广场\n个人中心\n", texts(tabs));
        assertEquals(HomeFragment.class, shown(home));
        click(tabs.getChildAt(1));
        assertEquals(SquareFragment.class, shown(home));
        click(tabs.getChildAt(2));
        assertEquals(MineFragment.class, shown(home));
        click(tabs.getChildAt(0));
        assertEquals(HomeFragment.class, shown(home));
    }
}
