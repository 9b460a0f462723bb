/*
 * Covers both start paths of the launch screen. With no login, a privacy dialog appears, and the
 * test checks its accept, cancel and link actions. Accepting stores true under "POTOCOL" in shared
 * preferences, and refusing leaves it false. With a login, no dialog appears; instead a three-page
 * guide banner with a dot row is shown, and its enter view or the skip button leads home.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import com.youth.banner.Banner;

import org.robolectric.shadows.ShadowDialog;

public class LaunchActivityTest extends AppTestBase {

    @Test
    public void acceptingThePrivacyDialogLeadsToTheLoginScreenAndIsRemembered() {
        LaunchActivity launch = start(LaunchActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("隐私协议"));
        click(dialog.findViewById(R.id.sp_ensure));
        assertNotNull(next(LoginActivity.class));
        assertTrue(launch.isFinishing());
        assertTrue(RxSPTool.getBoolean(launch, "POTOCOL"));
    }

    @Test
    public void refusingThePrivacyDialogClosesTheApp() {
        LaunchActivity launch = start(LaunchActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sp_cancel));
        assertTrue(launch.isFinishing());
        assertEquals(false, RxSPTool.getBoolean(launch, "POTOCOL"));
    }

    @Test
    public void thePrivacyLinkOpensTheAgreement() {
        LaunchActivity launch = start(LaunchActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_permission);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        assertNotNull(next(ProtocolActivity.class));
        assertTrue(dialog.isShowing());
        assertFalse(launch.isFinishing());
    }

    @Test
    public void aLoggedInUserSeesTheGuideBannerWithDotsFollowingAndEntersHome() {
        loggedIn(newMobile());
        LaunchActivity launch = start(LaunchActivity.class);
        // A logged-in start shows no privacy dialog at all, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        Banner<?, ?> banner = launch.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        assertEquals(0, chosenDot(launch));
        View enter = launch.findViewById(R.id.view_3);
        assertEquals(View.GONE, enter.getVisibility());
        // Item 3 brings up the last of the three pages, so the chosen dot moves to index 2 and the
        // enter view turns from GONE to VISIBLE.
        banner.setCurrentItem(3);
        settle();
        assertEquals(2, chosenDot(launch));
        assertEquals(View.VISIBLE, enter.getVisibility());
        click(enter);
        assertNotNull(next(HomeActivity.class));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void skippingTheGuideLeadsHome() {
        loggedIn(newMobile());
        LaunchActivity launch = start(LaunchActivity.class);
        click(launch.findViewById(R.id.sp_jump));
        assertNotNull(next(HomeActivity.class));
        assertTrue(launch.isFinishing());
    }

    /** The index of the one dot that shows as chosen. */
    private static int chosenDot(LaunchActivity launch) {
        RecyclerView dots = launch.findViewById(R.id.recycle_btn);
        // A RecyclerView creates no child rows until it is measured and laid out, so a 1000 by 100
        // layout is forced before the three dot rows are counted.
        dots.measure(0, 0);
        dots.layout(0, 0, 1000, 100);
        int chosen = -1;
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Only the chosen dot's view_2 is visible. A second visible one fails the assertion,
            // and -1 comes back if none is visible.
            if (dots.getChildAt(i).findViewById(R.id.view_2).getVisibility() == View.VISIBLE) {
                assertEquals(-1, chosen);
                chosen = i;
            }
        }
        return chosen;
    }
}
