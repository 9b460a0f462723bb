/*
 * Checks the posts list in both of its modes. The user's own posts are opened from the post count
 * on the mine tab, and a friend's posts are opened directly with index false and the friend's user
 * id. Posts are released through the server before the screen opens. Likes and comments are then
 * checked against what the server holds for the post.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.talteto.liferecord.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyDynamicActivityTest extends AppTestBase {

    private static View row(MyDynamicActivity screen, int position) {
        // Reads the row through the layout manager, so a position that is not laid out gives null;
        // callers use only positions 0 and 1.
        return ((RecyclerView) screen.findViewById(R.id.recycle)).getLayoutManager().findViewByPosition(position);
    }

    /** My posts, as the post count on the mine tab opens them. */
    private static MyDynamicActivity myPosts(String count) {
        View info = fragment(home("个人中心"), MineFragment.class).getView().findViewById(R.id.sp_info);
        // The count is tapped as text inside the info block, so the argument must equal the number
        // of posts the user has, here 2 or 1.
        click(withText(info, count));
        return next(MyDynamicActivity.class);
    }

    @Test
    public void myPostsOpenFromTheMineTabWithThePrivateOnes() {
        // The other user's post must not appear; only this user's two posts are listed, the one
        // released with "2" included.
        release(server.login(loggedIn(newMobile())), "别人的", "1");
        String me = server.login(loggedIn(newMobile()));
        release(me, "公开的", "1");
        release(me, "只有我", "2");
        MyDynamicActivity screen = myPosts("2");
        assertEquals("我的动态", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycle)).getAdapter().getItemCount());
        // The newest post comes first: 只有我 was released last and sits at position 0.
        assertTrue(texts(row(screen, 0)).contains("只有我"));
        assertTrue(texts(row(screen, 1)).contains("公开的"));
    }

    @Test
    public void aFriendsPostsAreListedLikedAndCommented() {
        String friend = server.login(loggedIn(newMobile()));
        int post = release(friend, "好友的回忆", "1");
        release(friend, "好友的私密", "2");
        loggedIn(newMobile());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDynamicActivity.class);
        intent.putExtra("index", false);
        intent.putExtra("id", memory(friend, post).get("userId").getAsInt());
        MyDynamicActivity screen = start(MyDynamicActivity.class, intent);
        assertEquals("好友动态", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The friend's post released with "2" is left out, so only one of the two shows.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycle)).getAdapter().getItemCount());
        click(row(screen, 0).findViewById(R.id.sp_zan));
        click(row(screen, 0).findViewById(R.id.sp_common));
        sendComment("赞一个");
        assertFalse(popup().isShowing());
        // The like raised count to 1, and the comment is stored as the first entry of the post's
        // comment array.
        assertEquals(1, memory(friend, post).get("count").getAsInt());
        assertEquals("赞一个", memory(friend, post).getAsJsonArray("comment").get(0).getAsJsonObject().get("info").getAsString());
        assertEquals("1", ((SuperTextView) row(screen, 0).findViewById(R.id.sp_common_num)).getRightString());
    }

    @Test
    public void myOwnPostsTakeNoLikesOrComments() {
        String me = server.login(loggedIn(newMobile()));
        int post = release(me, "自己的", "1");
        MyDynamicActivity screen = myPosts("1");
        click(row(screen, 0).findViewById(R.id.sp_zan));
        click(row(screen, 0).findViewById(R.id.sp_common));
        // On the user's own post the comment tap opens no popup, and the like tap leaves count at
        // 0.
        assertNull(popup());
        assertEquals(0, memory(me, post).get("count").getAsInt());
    }
}
