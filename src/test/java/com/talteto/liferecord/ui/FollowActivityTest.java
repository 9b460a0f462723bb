/*
 * Tests the friends screen, whose list shows each friend group as a row with its name, member
 * count and a 删除 control, with the default group 我的好友 first. Each test logs in a new user,
 * arranges friends and groups through the test server and starts FollowActivity directly. It then
 * compares the list's text with the server's group data. Clicking a group row expands or collapses
 * its friends, sp_add opens the add-group dialog, and a row's tv_delete asks for confirmation
 * before it deletes.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FollowActivityTest extends AppTestBase {

    private String groups(String token) {
        // Returns the whole data element as JSON text, used only for contains checks on group
        // names.
        return server.call(token, "/api/friends/group").get("data").toString();
    }

    /**
     * Returns the dialog so that a caller can check whether it stayed open after a refused name.
     */
    private static Dialog addGroup(FollowActivity follow, String name) {
        click(follow.findViewById(R.id.sp_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        click(dialog.findViewById(R.id.sp_ensure));
        return dialog;
    }

    @Test
    public void friendsShowByGroupAndGroupsAreAddedAndDeleted() {
        String token = server.login(loggedIn(newMobile()));
        int friend = server.createUser(newMobile(), "123456", "阿明");
        server.call(token, "/api/friends/join", "id", "" + friend, "type", "1");
        FollowActivity follow = start(FollowActivity.class);
        RecyclerView list = follow.findViewById(R.id.recycle);
        assertEquals("我的好友\n1\n删除\n", texts(list));
        // The first click expands 我的好友 to show 阿明. The second click collapses it back to a single
        // adapter item.
        click(list.getChildAt(0));
        assertTrue(texts(list).contains("阿明"));
        click(list.getChildAt(0));
        assertEquals(1, list.getAdapter().getItemCount());

        addGroup(follow, "同学");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我的好友\n1\n删除\n同学\n0\n删除\n", texts(list));
        assertTrue(groups(token).contains("同学"));

        // Row 1 is the new group 同学.
        click(list.getChildAt(1).findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要删除分类吗"));
        click(dialog.findViewById(R.id.sp_ensure));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我的好友\n1\n删除\n", texts(list));
        assertFalse(groups(token).contains("同学"));
    }

    @Test
    public void deletingAGroupMovesItsFriendsToMyFriends() {
        String token = server.login(loggedIn(newMobile()));
        int friend = server.createUser(newMobile(), "123456", "阿明");
        server.call(token, "/api/friends/join", "id", "" + friend, "type", "1");
        server.call(token, "/api/friends/addGroup", "name", "同学");
        // Index 1 is 同学, which comes after the default 我的好友 at index 0.
        String group = server.call(token, "/api/friends/group").getAsJsonObject("data").getAsJsonArray("list")
                .get(1).getAsJsonObject().get("id").getAsString();
        // The friend is moved into 同学, so the default group shows 0 members and 同学 shows 1.
        server.call(token, "/api/friends/moveGroup", "id", group, "user_id", "" + friend);
        FollowActivity follow = start(FollowActivity.class);
        RecyclerView list = follow.findViewById(R.id.recycle);
        assertEquals("我的好友\n0\n删除\n同学\n1\n删除\n", texts(list));
        click(list.getChildAt(1).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sp_ensure));
        // After 同学 is deleted, its friend is counted in 我的好友 again and the server still lists
        // them.
        assertEquals("我的好友\n1\n删除\n", texts(list));
        assertTrue(server.call(token, "/api/friends/list").toString().contains("阿明"));
    }

    @Test
    public void myFriendsCannotBeDeletedAndNewGroupsNeedANewName() {
        String token = server.login(loggedIn(newMobile()));
        FollowActivity follow = start(FollowActivity.class);
        RecyclerView list = follow.findViewById(R.id.recycle);
        // The default group's row hides its delete control.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());

        Dialog dialog = addGroup(follow, "");
        // An empty name is stopped by the screen and the dialog stays open. An existing name is
        // refused with 分组已存在, and neither a row nor a server group is added.
        assertEquals("请输入有效数据", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        addGroup(follow, "我的好友");
        assertEquals("分组已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, server.call(token, "/api/friends/group").getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
