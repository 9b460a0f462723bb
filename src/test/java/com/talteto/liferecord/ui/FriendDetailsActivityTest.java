/*
 * Covers the friend details screen: a profile header, a public-info list, an album tab, the follow
 * toggle sp_gz and a popup for choosing a group. The first test reaches the screen from the
 * friends tree after seeding a followed friend with a title, two images and an album. The second
 * test opens it by intent for a user who is not followed yet. Every change made on screen is
 * checked back against the test server with the viewer's token.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FriendDetailsActivityTest extends AppTestBase {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAFriendWithPhotosAndAlbumsFollowsAndMovesThem() {
        String token = server.login(loggedIn(newMobile()));
        String mobile = newMobile();
        int friend = server.createUser(mobile, "123456", "阿明");
        String img = server.baseUrl() + "/media/avatar/3.png";
        // The friend's own token sets their public info: the title 我的家 and two images joined by a
        // comma.
        server.call(server.login(mobile), "/api/user/set", "name", "我的家", "images", img + "," + img);
        server.call(server.login(mobile), "/api/album/addGroup", "name", "旅行");
        server.call(token, "/api/friends/join", "id", "" + friend, "type", "1");
        server.call(token, "/api/friends/addGroup", "name", "同学");
        RecyclerView tree = start(FollowActivity.class).findViewById(R.id.recycle);
        // Expand 我的好友, then click row 1, which is the friend listed under it.
        click(tree.getChildAt(0));
        click(tree.getChildAt(1));
        FriendDetailsActivity details = next(FriendDetailsActivity.class);
        assertEquals("阿明", text(details, R.id.tv_name));
        assertEquals("账号：" + mobile, text(details, R.id.tv_account));
        assertEquals("已关注", text(details, R.id.sp_gz));
        RecyclerView info = details.findViewById(R.id.recycle_info);
        // The adapter counts three items for the two images, and its footer layout carries the
        // title 我的家.
        assertEquals(3, info.getAdapter().getItemCount());
        assertEquals("我的家\n", texts(((BaseQuickAdapter<?, ?>) info.getAdapter()).getFooterLayout()));

        click(details.findViewById(R.id.tv_album));
        RecyclerView albums = details.findViewById(R.id.recycle_album);
        // Switching to the album tab hides the info list and shows the friend's album 旅行 with no
        // photos.
        assertEquals(View.GONE, info.getVisibility());
        assertEquals("\n旅行\n0\n", texts(albums));
        click(albums.getChildAt(0));
        assertEquals("旅行", text(next(AlbumDetailsActivity.class), R.id.tv_title));

        // sp_gz toggles. The first click unfollows and empties the viewer's friend list; the
        // second follows again and shows a toast.
        click(details.findViewById(R.id.sp_gz));
        assertEquals("未关注", text(details, R.id.sp_gz));
        assertEquals("[]", server.call(token, "/api/friends/list").getAsJsonObject("data").get("list").toString());
        click(details.findViewById(R.id.sp_gz));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", text(details, R.id.sp_gz));

        // check_group opens a popup listing the viewer's groups. Picking row 1, 同学, and confirming
        // moves the friend there and closes the popup.
        click(details.findViewById(R.id.check_group));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView groups = popup.getContentView().findViewById(R.id.recycle);
        assertEquals("我的好友\n同学\n", texts(groups));
        click(groups.getChildAt(1));
        click(popup.getContentView().findViewById(R.id.tv_ensure));
        assertFalse(popup.isShowing());
        assertEquals("移动分组成功", ShadowToast.getTextOfLatestToast());
        String group = server.call(token, "/api/friends/group").getAsJsonObject("data").getAsJsonArray("list")
                .get(1).getAsJsonObject().get("id").getAsString();
        // Listing the friends of group 同学 by its id must now include the friend.
        assertTrue(server.call(token, "/api/friends/list", "group", group).toString().contains("阿明"));
    }

    @Test
    public void someoneNotFollowedWithoutPublicInfoShowsEmptyAndCanBeFollowed() {
        String token = server.login(loggedIn(newMobile()));
        int other = server.createUser(newMobile(), "123456", "路人");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class)
                .putExtra("id", other).putExtra("name", "路人").putExtra("avg", server.baseUrl() + "/media/avatar/1.png");
        FriendDetailsActivity details = start(FriendDetailsActivity.class, intent);
        assertEquals("未关注", text(details, R.id.sp_gz));
        // With no public info set, the info list shows its empty text 暂无数据.
        assertTrue(texts(details.findViewById(R.id.recycle_info)).contains("暂无数据"));
        click(details.findViewById(R.id.sp_gz));
        assertEquals("已关注", text(details, R.id.sp_gz));
        assertTrue(server.call(token, "/api/friends/list").toString().contains("路人"));
    }
}
