/*
 * Tests scanning without a camera: pictures are handed straight to the capture fragment's analyze
 * method. A code holding another user's id follows that user, closes the scanner and opens the
 * friends list; a blank picture or the user's own id follows nobody, shows a toast and keeps the
 * scanner open.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ZxScanActivityTest extends AppTestBase {

    /** Holds the picture up to the camera. */
    private static void scan(ZxScanActivity screen, Bitmap picture) {
        ((CaptureFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).analyze(picture);
        // Settling after analyze lets the result, and the toast or screen change it causes, appear
        // before the caller checks them.
        settle();
    }

    @Test
    public void scanningAUsersCodeFollowsThemAndOpensTheFriendsList() {
        String token = server.login(loggedIn(newMobile()));
        int friend = server.createUser(newMobile(), "123456", "阿明");
        ZxScanActivity scan = start(ZxScanActivity.class);
        // The code content is the friend's numeric id as text, the same form ZxCodeActivity
        // encodes.
        scan(scan, CodeUtils.createImage(friend + "", 300, 300, null));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        // The friends list then holds exactly one friend row.
        assertEquals("我的好友\n1\n删除\n", texts(next(FollowActivity.class).findViewById(R.id.recycle)));
        assertTrue(server.call(token, "/api/friends/list").toString().contains("阿明"));
    }

    @Test
    public void aPictureWithoutACodeOrMyOwnCodeFollowsNobody() {
        String me = loggedIn(newMobile());
        String token = server.login(me);
        String id = server.call(token, "/api/user/baseInfo").getAsJsonObject("data").getAsJsonObject("user").get("id").getAsString();
        ZxScanActivity scan = start(ZxScanActivity.class);
        // A plain white bitmap holds no code, so analysis fails and the retry toast appears.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        scan(scan, blank);
        assertEquals("扫描失败，请重试", ShadowToast.getTextOfLatestToast());
        scan(scan, CodeUtils.createImage(id, 300, 300, null));
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("[]", server.call(token, "/api/friends/list").getAsJsonObject("data").get("list").toString());
    }
}
