/*
 * Tests the friend home screen: name, intro, first-level category tabs, rows for the second and
 * third levels, a paged list of public memories, and an album tab. openFriendHome seeds all of
 * this through the test server with the friend's own token. It then reaches the screen by clicking
 * the first row of the friend details screen's info list. The first page of memories holds 20
 * posts, so 21 posts test one load-more, and a refresh returns to the first page. The helpers find
 * a clickable view by its text, drive the refresh layout, and check which activity a click
 * started.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talteto.liferecord.adapter.SquareAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class FriendHomeActivityTest extends AppTestBase {
    private int friend;
    private String img, friendToken;

    /** A friend with a public intro photo, an album and posts under 个人简介 › 童年 › 小学 and 个人简介 › 少年. */
    private FriendHomeActivity openFriendHome() {
        img = server.baseUrl() + "/media/avatar/3.png";
        String token = server.login(loggedIn(newMobile()));
        String mobile = newMobile();
        friend = server.createUser(mobile, "123456", "阿明");
        // friendToken is kept so that tests can read posts back from the friend's side.
        String ft = friendToken = server.login(mobile);
        server.call(token, "/api/friends/join", "id", "" + friend, "type", "1");
        server.call(ft, "/api/user/profile", "evaluate", "爱旅行的人");
        server.call(ft, "/api/user/set", "name", "我的家", "images", img);
        server.call(ft, "/api/album/addGroup", "name", "旅行");
        // root is the first existing category under id 0, which the tabs show as 个人简介. 童年 and 少年
        // are added under root, and 小学 under 童年. third and leaf are where the posts go.
        int root = addOrFindCategory(ft, 0, null), third = addOrFindCategory(ft, addOrFindCategory(ft, root, "童年"), "小学"), leaf = addOrFindCategory(ft, root, "少年");
        // Twenty-one public posts under 小学 overflow the first page by one, and the last one
        // released, 回忆21, is listed first.
        for (int i = 1; i <= 21; i++) server.call(ft, "/api/memory/release", "id", "" + third, "info", "回忆" + i, "user_type", "1");
        server.call(ft, "/api/memory/release", "id", "" + leaf, "info", "少年视频", "user_type", "1", "type", "2", "file", img);
        // This post differs from 少年视频 in user_type, and the 少年 list expects a single post, so this
        // one must stay out of the friend's view.
        server.call(ft, "/api/memory/release", "id", "" + leaf, "info", "秘密", "user_type", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class)
                .putExtra("id", friend).putExtra("name", "阿明").putExtra("avg", img);
        // Row 0 of the details screen's info list leads to FriendHomeActivity.
        click(((RecyclerView) start(FriendDetailsActivity.class, intent).findViewById(R.id.recycle_info)).getChildAt(0));
        return next(FriendHomeActivity.class);
    }

    /** Adds a category (or with a null name, finds the first) under parent; returns its id. */
    private static int addOrFindCategory(String token, int parent, String name) {
        // A null name skips the add and returns the first category under parent. Otherwise the new
        // category is taken as the last in the list: after adding 少年 under root, the list reads
        // 童年, 少年, and index 1 gives 少年.
        if (name != null) server.call(token, "/api/memory/addCategory", "id", "" + parent, "name", name);
        JsonArray list = server.call(token, "/api/memory/category", "id", "" + parent).getAsJsonObject("data").getAsJsonArray("list");
        return list.get(name == null ? 0 : list.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    private static void pull(SmartRefreshLayout refresh, boolean more) {
        // Idles up to ten seconds of looper time until any earlier refresh or load is over, so the
        // new gesture starts from the None state.
        for (int i = 0; i < 10 && refresh.getState() != RefreshState.None; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        if (more) refresh.autoLoadMore(); else refresh.autoRefresh();
        // Two seconds of looper time let the triggered refresh or load proceed, and settle then
        // lets it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    private static View titled(View root, String text) {
        // Depth-first, finds the first TextView whose text equals text, then climbs to the nearest
        // view, itself included, that has a click listener. Returns null when no TextView matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            while (!root.hasOnClickListeners()) root = (View) root.getParent();
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = titled(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static Intent started(Class<?> screen) {
        // Consumes the next started-activity intent, so successive calls check the launches in the
        // order they happened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsTheFriendsCategoriesPagedMemoriesAndAlbums() {
        FriendHomeActivity home = openFriendHome();
        assertEquals("阿明\n", texts(home.findViewById(R.id.tv_name)));
        assertEquals("爱旅行的人\n", texts(home.findViewById(R.id.tv_intro)));
        assertEquals("个人简介\n感情\n求学\n事业\n业余生活\n", texts(home.findViewById(R.id.view_indicator)));
        assertEquals("童年\n少年\n", texts(home.findViewById(R.id.view_second)));
        assertEquals("小学\n", texts(home.findViewById(R.id.view_third)));
        RecyclerView list = home.findViewById(R.id.recycle);
        assertEquals(20, list.getAdapter().getItemCount());
        // Newest first: the first row holds 回忆21.
        assertTrue(texts(list.getChildAt(0)).contains("回忆21"));
        // Loading more brings in the 21st post, and refreshing goes back to the first page of 20.
        pull(home.findViewById(R.id.refresh), true);
        assertEquals(21, list.getAdapter().getItemCount());
        pull(home.findViewById(R.id.refresh), false);
        assertEquals(20, list.getAdapter().getItemCount());
        click(list.getChildAt(0));
        // A row click opens SquareDetailsActivity carrying the post's id.
        assertTrue(started(SquareDetailsActivity.class).getIntExtra("id", 0) > 0);

        // view_2 shows the album list, and view_1 later hides it again.
        click(home.findViewById(R.id.view_2));
        RecyclerView albums = home.findViewById(R.id.recycle_album);
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals("\n旅行\n0\n", texts(albums));
        click(albums.getChildAt(0));
        assertEquals("旅行", started(AlbumDetailsActivity.class).getStringExtra("name"));
        click(home.findViewById(R.id.view_1));
        assertEquals(View.GONE, albums.getVisibility());
    }

    @Test
    public void aSecondLevelWithoutThirdShowsItsOwnPublicPostsWhoseAuthorAndMediaOpen() {
        FriendHomeActivity home = openFriendHome();
        TabLayout tabs = home.findViewById(R.id.view_indicator);
        // Tab 1 has no categories seeded, so view_third is empty.
        click(tabs.getTabAt(1).view);
        assertEquals("", texts(home.findViewById(R.id.view_third)));
        click(tabs.getTabAt(0).view);
        // 少年 has no third level, so the list shows that category's own public posts, which here is
        // only 少年视频.
        click(titled(home.findViewById(R.id.view_second), "少年"));
        RecyclerView list = home.findViewById(R.id.recycle);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("少年视频"));
        // The author icon opens the friend's details with the friend's id, and the media item
        // opens VideoPlayActivity with the file URL.
        click(row.findViewById(R.id.img_icon));
        assertEquals(friend, started(FriendDetailsActivity.class).getIntExtra("id", 0));
        click(((RecyclerView) row.findViewById(R.id.recycle_item)).getChildAt(0));
        assertEquals(img, started(VideoPlayActivity.class).getStringExtra("url"));
    }

    @Test
    public void likesAndUnlikesAFriendsPostCommentsOnItAndRepliesToTheComment() {
        FriendHomeActivity home = openFriendHome();
        click(titled(home.findViewById(R.id.view_second), "少年"));
        RecyclerView list = home.findViewById(R.id.recycle);
        // The post id comes from the adapter's data, so the post can be read back with the
        // friend's token.
        int post = ((SquareAdapter) list.getAdapter()).getData().get(0).getId();
        // sp_zan toggles the like, and both the server count and the row's number go from 0 to 1
        // and back to 0.
        click(row(list, 0).findViewById(R.id.sp_zan));
        assertEquals(1, memory(friendToken, post).get("count").getAsInt());
        assertEquals("1", ((SuperTextView) row(list, 0).findViewById(R.id.sp_zan)).getRightString());
        click(row(list, 0).findViewById(R.id.sp_zan));
        assertEquals(0, memory(friendToken, post).get("count").getAsInt());
        assertEquals("0", ((SuperTextView) row(list, 0).findViewById(R.id.sp_zan)).getRightString());
        click(row(list, 0).findViewById(R.id.sp_common));
        sendComment("真好");
        assertFalse(popup().isShowing());
        JsonObject comment = memory(friendToken, post).getAsJsonArray("comment").get(0).getAsJsonObject();
        assertEquals("真好", comment.get("info").getAsString());
        assertEquals("1", ((SuperTextView) row(list, 0).findViewById(R.id.sp_common_num)).getRightString());
        // sp_common_show expands the comments. Clicking the first comment starts a reply, which
        // the server nests in that comment's data array.
        click(row(list, 0).findViewById(R.id.sp_common_show));
        click(((RecyclerView) row(list, 0).findViewById(R.id.recycle_common)).getChildAt(0));
        sendComment("谢谢");
        JsonObject reply = memory(friendToken, post).getAsJsonArray("comment").get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("谢谢", reply.get("info").getAsString());
    }
}
