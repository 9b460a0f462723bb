/*
 * Tests the square tab of the home screen against the test server: paging of public posts, liking
 * and commenting, refusing empty comments, cleanup after its view is rebuilt, and avatar taps.
 * openSquare stores the shown SquareFragment in the field square, and list, row and pull all read
 * from that fragment's view. Most tests publish posts as one user and then log in as another, so
 * the viewer sees someone else's posts.
 */
package com.talteto.liferecord.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.SquareAdapter;
import com.talteto.liferecord.ui.FriendDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SquareFragmentTest extends AppTestBase {
    private SquareFragment square;

    private void openSquare() {
        // Opens the home screen on the tab labelled 广场 and keeps the SquareFragment found there.
        square = fragment(home("广场"), SquareFragment.class);
    }

    private RecyclerView list() {
        return square.getView().findViewById(R.id.recycle);
    }

    private View row(int position) {
        // Returns null for a position that is not laid out, so the tests only read the first rows.
        return list().getLayoutManager().findViewByPosition(position);
    }

    /** Pulls the list down (refresh) or up (load more). */
    private void pull(boolean down) {
        SmartRefreshLayout refresh = square.getView().findViewById(R.id.refresh);
        // A new pull starts only once the layout is back in RefreshState.None. The loop waits in
        // one-second steps and gives up after ten.
        for (int i = 0; i < 10 && refresh.getState() != RefreshState.None; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        if (down) refresh.autoRefresh();
        else refresh.autoLoadMore();
        // Two simulated seconds let the triggered request and the header or footer animation run
        // before the list is settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    @Test
    public void theSquareShowsPublicPostsNewestFirstAndPagesOnPull() {
        String author = server.login(loggedIn(newMobile()));
        // Twenty-one public posts (type "1") plus one private post (type "2") fill more than one
        // page.
        for (int i = 1; i <= 21; i++) release(author, "公开回忆" + i, "1");
        release(author, "私密回忆", "2");
        loggedIn(newMobile());
        openSquare();
        assertTrue(texts(row(0)).contains("公开回忆21"));
        // The first page holds 20 posts, newest first. Loading more appends the rest, so index 20
        // is the oldest public post, 公开回忆1.
        assertEquals(20, list().getAdapter().getItemCount());
        pull(false);
        assertEquals("公开回忆1", ((SquareAdapter) list().getAdapter()).getData().get(20).getInfo());
        release(author, "新回忆", "1");
        // A refresh replaces the list with one fresh page of 20, and the post just released is now
        // on top.
        pull(true);
        assertEquals(20, list().getAdapter().getItemCount());
        assertTrue(texts(row(0)).contains("新回忆"));
    }

    @Test
    public void aPostIsLikedCommentedAndItsCommentsShownAndHidden() {
        String author = server.login(loggedIn(newMobile()));
        // release returns the new post's id, which memory uses to read the post back from the
        // server.
        int id = release(author, "可评论的回忆", "1");
        loggedIn(newMobile());
        openSquare();
        click(row(0).findViewById(R.id.sp_zan));
        assertEquals(1, memory(author, id).get("count").getAsInt());
        assertEquals("1", ((SuperTextView) row(0).findViewById(R.id.sp_zan)).getRightString());
        click(row(0).findViewById(R.id.sp_common));
        sendComment("写得真好");
        // A sent comment closes the popup.
        assertFalse(popup().isShowing());
        assertEquals("写得真好", memory(author, id).getAsJsonArray("comment").get(0).getAsJsonObject().get("info").getAsString());
        click(row(0).findViewById(R.id.sp_common_show));
        assertTrue(texts(row(0).findViewById(R.id.recycle_common)).contains("写得真好"));
        click(row(0).findViewById(R.id.sp_common_hide));
        assertEquals(View.GONE, row(0).findViewById(R.id.recycle_common).getVisibility());
    }

    @Test
    public void aSecondTapUnlikesAndTappingACommentRepliesUnderIt() {
        String author = server.login(loggedIn(newMobile()));
        int id = release(author, "回忆", "1");
        server.call(author, "/api/memory/comment", "id", "" + id, "info", "作者的话");
        String me = server.login(loggedIn(newMobile()));
        // The viewer has already liked the post through the API, so the tap in the app toggles the
        // like off and the count falls to 0.
        server.call(me, "/api/memory/praise", "id", "" + id, "type", "1");
        openSquare();
        click(row(0).findViewById(R.id.sp_zan));
        assertEquals(0, memory(author, id).get("count").getAsInt());
        click(row(0).findViewById(R.id.sp_common_show));
        // Tapping the first comment in the nested list makes the next comment a reply to it. The
        // server stores replies in that comment's "data" array.
        click(((RecyclerView) row(0).findViewById(R.id.recycle_common)).getChildAt(0));
        sendComment("回复作者");
        JsonObject top = memory(author, id).getAsJsonArray("comment").get(0).getAsJsonObject();
        assertEquals("回复作者", top.getAsJsonArray("data").get(0).getAsJsonObject().get("info").getAsString());
    }

    @Test
    public void noCommentsToShowAndEmptyCommentsAreRefused() {
        String author = server.login(loggedIn(newMobile()));
        int id = release(author, "安静的回忆", "1");
        loggedIn(newMobile());
        openSquare();
        click(row(0).findViewById(R.id.sp_common_show));
        assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
        click(row(0).findViewById(R.id.sp_common));
        // An empty comment is refused with a toast, and the post's comment_count stays 0.
        sendComment("");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, memory(author, id).get("comment_count").getAsInt());
        click(popup().getContentView().findViewById(R.id.img_close));
        assertFalse(popup().isShowing());
    }

    @Test
    public void aRebuiltViewLeavesNoLayoutListenerOnceTheSquareIsGone() {
        loggedIn(newMobile());
        openSquare();
        // The decor view is captured while the fragment is still attached, since requireActivity
        // throws once it has been removed.
        View decor = square.requireActivity().getWindow().getDecorView();
        FragmentManager fragments = square.getFragmentManager();
        // Detaching and reattaching destroys the fragment's view and builds it again.
        fragments.beginTransaction().detach(square).commitNow();
        fragments.beginTransaction().attach(square).commitNow();
        settle();
        fragments.beginTransaction().remove(square).commitNow();
        // The test has no assertion and fails only if this global-layout dispatch throws after the
        // fragment is gone.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void anAvatarOpensItsAuthorButNotOneself() {
        String author = server.login(loggedIn(newMobile()));
        release(author, "别人的回忆", "1");
        String me = server.login(loggedIn(newMobile()));
        // Posting last puts the viewer's own post at row 0 and the other author's post at row 1.
        release(me, "我的回忆", "1");
        openSquare();
        click(row(0).findViewById(R.id.img_icon));
        assertEquals("不可以查看本人详情", ShadowToast.getTextOfLatestToast());
        click(row(1).findViewById(R.id.img_icon));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The launched screen must receive, as the "id" extra, the userId of the tapped row's
        // post.
        assertEquals(((SquareAdapter) list().getAdapter()).getData().get(1).getUserId(), intent.getIntExtra("id", 0));
    }
}
