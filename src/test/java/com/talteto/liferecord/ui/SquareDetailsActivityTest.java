/*
 * Exercises the post detail screen against the test's server: posts and comments are created
 * through server calls, the screen is opened by tapping a square item or by an intent carrying the
 * post id, and results are checked on screen and by reading the post back from the server. Cases
 * cover comments, replies and likes, the owner's private, edit and delete menu, sharing to WeChat,
 * a menu tap made before the post has loaded, hidden owner controls for other users, and video
 * playback.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.SquareDetailsBean;
import com.talteto.liferecord.ui.fragment.SquareFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SquareDetailsActivityTest extends AppTestBase {

    /** The detail screen as a tap on the post in the square opens it. */
    private static SquareDetailsActivity details(int id) {
        // The int extra named id carries the post id returned by release; building the intent
        // directly skips the square list when the test only needs the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareDetailsActivity.class);
        intent.putExtra("id", id);
        return start(SquareDetailsActivity.class, intent);
    }

    /**
     * Each call taps the more icon again and returns the newest popup's content, so every menu
     * action starts from a freshly opened menu.
     */
    private static View menu(SquareDetailsActivity screen) {
        click(screen.findViewById(R.id.icon_more));
        return popup().getContentView();
    }

    @Test
    public void aPostOpensFromTheSquareWithMediaAndCommentsAndTakesCommentsRepliesAndLikes() {
        String author = server.login(loggedIn(newMobile()));
        int id = release(author, "带图的回忆", "1", "file", server.baseUrl() + "/media/avatar/1.png," + server.baseUrl() + "/media/avatar/2.png");
        server.call(author, "/api/memory/comment", "id", "" + id, "info", "第一条评论");
        // A second, newly logged-in user opens the post, so the viewer is not its author and sees
        // the author's profile line.
        loggedIn(newMobile());
        RecyclerView square = fragment(home("广场"), SquareFragment.class).getView().findViewById(R.id.recycle);
        click(square.getChildAt(0));
        SquareDetailsActivity screen = next(SquareDetailsActivity.class);
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("带图的回忆") && shown.contains("个人简介") && shown.contains("第一条评论"));
        // Two media items are expected because the file field joined two image URLs with a comma.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycle_item)).getAdapter().getItemCount());
        EditText box = screen.findViewById(R.id.sp_common);
        box.setText("评论一下");
        click(screen.findViewById(R.id.tv_fb));
        // Tapping the first comment row turns the box into a reply, which the hint shows; the next
        // send goes to that comment instead of to the post.
        click(((RecyclerView) screen.findViewById(R.id.recycle_common)).getChildAt(0));
        assertTrue(box.getHint().toString().startsWith("回复："));
        box.setText("回复一下");
        click(screen.findViewById(R.id.tv_fb));
        click(screen.findViewById(R.id.sp_zan));
        // Read back from the server: comment 0, the one posted first through the server, now holds
        // the reply in its data array, the new top-level comment sits at index 1, and count is 1
        // from the single like.
        JsonObject post = memory(author, id);
        assertEquals(1, post.get("count").getAsInt());
        assertEquals("回复一下", post.getAsJsonArray("comment").get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("info").getAsString());
        assertEquals("评论一下", post.getAsJsonArray("comment").get(1).getAsJsonObject().get("info").getAsString());
        assertEquals("1", ((SuperTextView) screen.findViewById(R.id.sp_zan)).getRightString());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("回复一下"));
    }

    @Test
    public void theOwnerMakesThePostPrivateEditsAndDeletesIt() {
        String me = server.login(loggedIn(newMobile()));
        int id = release(me, "要管理的回忆", "1");
        SquareDetailsActivity screen = details(id);
        // Making the post private sets its user_type to 2 on the server and is confirmed by a
        // toast.
        click(menu(screen).findViewById(R.id.sp_private));
        assertEquals("设置私密成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, memory(me, id).get("user_type").getAsInt());
        click(menu(screen).findViewById(R.id.sp_edit));
        // The edit entry starts ReleaseActivity with the loaded post bean under the extra named
        // id; its user_type of 2 shows the screen also updated its own copy, not only the
        // server's.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("要管理的回忆", ((SquareDetailsBean.InfoBean) edit.getSerializableExtra("id")).getInfo());
        assertEquals(2, ((SquareDetailsBean.InfoBean) edit.getSerializableExtra("id")).getUser_type());
        click(menu(screen).findViewById(R.id.sp_delete));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // After deletion the details endpoint no longer answers with code 1, the success code the
        // release helpers check for.
        assertNotEquals(1, server.call(me, "/api/memory/details", "id", "" + id).get("code").getAsInt());
    }

    @Test
    public void aPostIsSharedToAWeChatChatAndToMoments() {
        String me = server.login(loggedIn(newMobile()));
        SquareDetailsActivity screen = details(release(me, "分享的回忆", "1"));
        // Clearing the log first means only the two send requests logged by the SDK during this
        // loop are counted.
        ShadowLog.clear();
        for (String target : new String[]{"分享到好友", "分享到朋友圈"}) {
            click(screen.findViewById(R.id.icon_share));
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Each pass reopens the share sheet, taps one target by its label and expects the
            // sheet to close.
            click(withText(sheet.getWindow().getDecorView(), target));
            assertFalse(sheet.isShowing());
        }
        long sent = ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("sendReq")).count();
        assertEquals(2, sent);
    }

    @Test
    public void theMenuWaitsForThePost() {
        String me = server.login(loggedIn(newMobile()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareDetailsActivity.class).putExtra("id", release(me, "回忆", "1"));
        synchronized (server) { // the server answers once the tap is made
            opening(SquareDetailsActivity.class, intent).findViewById(R.id.icon_more).performClick();
        }
        // A tap on the more icon before the post has arrived opens no popup, since the owner menu
        // depends on the loaded post.
        assertNull(popup());
    }

    @Test
    public void anotherUsersPostHasNoShareAndNoOwnerMenu() {
        String author = server.login(loggedIn(newMobile()));
        int id = release(author, "别人的回忆", "1");
        loggedIn(newMobile());
        SquareDetailsActivity screen = details(id);
        // GONE rather than INVISIBLE: a viewer who is not the owner gets neither the share icon
        // nor the more icon.
        assertEquals(View.GONE, screen.findViewById(R.id.icon_share).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.icon_more).getVisibility());
    }

    @Test
    public void aVideoOpensInThePlayer() {
        String me = server.login(loggedIn(newMobile()));
        String video = server.baseUrl() + "/uploads/v.mp4";
        // type 2 marks the post as a video, so tapping the first media item starts
        // VideoPlayActivity with the file URL in its url extra.
        RecyclerView media = details(release(me, "视频", "1", "type", "2", "file", video)).findViewById(R.id.recycle_item);
        click(media.getChildAt(0));
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("url"));
    }
}
