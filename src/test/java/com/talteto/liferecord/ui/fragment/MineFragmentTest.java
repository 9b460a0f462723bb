/*
 * Exercises the "mine" tab of HomeActivity for a user logged in against the test server: the
 * profile summary, the screen each entry opens, sharing and dialling, and the VIP badge once an
 * order is paid. The helper opened clicks a view and checks the activity it launched. top and
 * bottom pick the texts inside a SuperTextView column, and badge reads which resource the VIP
 * image was built from.
 */
package com.talteto.liferecord.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.talteto.liferecord.ui.AlbumActivity;
import com.talteto.liferecord.ui.FollowActivity;
import com.talteto.liferecord.ui.HomeActivity;
import com.talteto.liferecord.ui.MemoriesClassifyActivity;
import com.talteto.liferecord.ui.MessageActivity;
import com.talteto.liferecord.ui.ModifyHomeActivity;
import com.talteto.liferecord.ui.MyDynamicActivity;
import com.talteto.liferecord.ui.MyMusicActivity;
import com.talteto.liferecord.ui.PayRecordActivity;
import com.talteto.liferecord.ui.SettingActivity;
import com.talteto.liferecord.ui.VipCenterActivity;
import com.talteto.liferecord.ui.ZxCodeActivity;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MineFragmentTest extends AppTestBase {

    /**
     * Each call takes the next launch from the application's queue of started activities, so
     * successive calls check launches in click order. If the click started nothing, the null
     * intent makes the test fail on getComponent. The intent is returned so a caller can also
     * check its extras.
     */
    private static Intent opened(View entry, Class<?> screen) {
        click(entry);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The top text of a SuperTextView column (1 left, 2 centre, 3 right). */
    private static View top(View row, int column) {
        return ((ViewGroup) ((ViewGroup) row).getChildAt(column)).getChildAt(0);
    }

    private static View bottom(View row, int column) {
        // Child 2 of the column is taken as its bottom text, the counterpart of child 0 used by
        // top.
        return ((ViewGroup) ((ViewGroup) row).getChildAt(column)).getChildAt(2);
    }

    private static int badge(HomeActivity home) {
        // The drawable's source resource id is compared with R.mipmap constants, because the
        // bitmaps themselves cannot be told apart.
        return shadowOf(((ImageView) home.findViewById(R.id.img_vip)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsMySummaryAndEachEntryOpensItsScreen() {
        String mobile = loggedIn(newMobile());
        // Creating one album group is what makes the third summary figure read 1 in the "0 0 1"
        // check below.
        server.call(server.login(mobile), "/api/album/addGroup", "name", "旅行");
        HomeActivity home = mineTab();
        // The expected nickname is "u" followed by the mobile from its eighth character on.
        assertEquals("u" + mobile.substring(7), texts(home.findViewById(R.id.tv_name)).trim());
        assertEquals("账号：" + mobile, texts(home.findViewById(R.id.tv_account)).trim());
        // A fresh account shows the default badge with vip_group visible, unlike the paid case in
        // the last test.
        assertEquals(R.mipmap.icon_mine_vip_default, badge(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.vip_group).getVisibility());
        View info = home.findViewById(R.id.sp_info);
        assertEquals("0 0 1", texts(top(info, 1)).trim() + " " + texts(top(info, 2)).trim() + " " + texts(top(info, 3)).trim());

        // sp6 and sp7 are left out here because they dial and share rather than open an app
        // screen, and the next test covers them.
        opened(home.findViewById(R.id.img_mine_message), MessageActivity.class);
        opened(home.findViewById(R.id.sp1), ModifyHomeActivity.class);
        opened(home.findViewById(R.id.sp2), MemoriesClassifyActivity.class);
        opened(home.findViewById(R.id.sp3), ZxCodeActivity.class);
        opened(home.findViewById(R.id.sp4), MyMusicActivity.class);
        opened(home.findViewById(R.id.sp5), PayRecordActivity.class);
        opened(home.findViewById(R.id.sp8), SettingActivity.class);
        opened(home.findViewById(R.id.img_vip), VipCenterActivity.class);
        opened(home.findViewById(R.id.sp_vip_open), VipCenterActivity.class);
        // The top and bottom texts of each column lead to the same screen. Only the middle column
        // passes the boolean extra "index" as true.
        opened(top(info, 1), FollowActivity.class);
        assertTrue(opened(top(info, 2), MyDynamicActivity.class).getExtras().getBoolean("index"));
        opened(top(info, 3), AlbumActivity.class);
        assertEquals("好友 回忆 相册", texts(bottom(info, 1)).trim() + " " + texts(bottom(info, 2)).trim() + " " + texts(bottom(info, 3)).trim());
        opened(bottom(info, 1), FollowActivity.class);
        assertTrue(opened(bottom(info, 2), MyDynamicActivity.class).getExtras().getBoolean("index"));
        opened(bottom(info, 3), AlbumActivity.class);
    }

    @Test
    public void sharesTheLinkToAChatOrMomentsAndDialsTheServicePhone() {
        loggedIn(newMobile());
        HomeActivity home = mineTab();
        // Clearing the log first makes the count below cover only these two shares.
        ShadowLog.clear();
        for (String target : new String[]{"分享到好友", "分享到朋友圈"}) {
            // Each pass opens the share dialog again, picks one target by its label, and expects
            // the dialog to have closed.
            click(home.findViewById(R.id.sp7));
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), target));
            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        }
        // WeChat is absent: both requests reach the SDK, which finds no WeChat to hand them to
        assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.tag.startsWith("MicroMsg") && l.msg.startsWith("sendReq failed")).count());

        click(home.findViewById(R.id.sp6));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number must match the tel field that /api/agreement returns, fetched here
        // without a token.
        assertEquals("tel:" + server.call(null, "/api/agreement").getAsJsonObject("data").get("tel").getAsString(), dial.getDataString());
    }

    @Test
    public void aPaidVipShowsTheGoldBadgeAndTheChosenMusic() {
        String mobile = loggedIn(newMobile());
        // openVip creates an order, and marking the user's last order paid is what turns the
        // account into a VIP.
        server.call(server.login(mobile), "/api/user/openVip");
        server.markOrderPaid(server.lastOrderId(mobile));
        // The music name is stored in preferences before the tab is built, so sp4 can show it as
        // its right-hand text.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "music_name", "清晨");
        HomeActivity home = mineTab();
        assertEquals(R.mipmap.icon_vip_gold, badge(home));
        assertEquals(View.GONE, home.findViewById(R.id.vip_group).getVisibility());
        assertEquals("清晨", ((SuperTextView) home.findViewById(R.id.sp4)).getRightString());
    }
}
