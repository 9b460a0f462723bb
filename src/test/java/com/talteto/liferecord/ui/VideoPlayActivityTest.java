/*
 * Tests the video player: one case uploads a short body through the multipart upload endpoint,
 * posts it as a video memory and reaches the player from the square list, then checks the video
 * URI, playback state, the generated cover image and the fullscreen toggle with back handling. The
 * other builds the activity directly to check that pausing and resuming the activity pause and
 * restart playback, and that the back arrow closes it.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class VideoPlayActivityTest extends AppTestBase {

    /**
     * The player's views sit inside the R.id.view container: child 0 is the VideoView and child 1
     * the cover group, as these tests index them.
     */
    private static VideoView video(VideoPlayActivity play) {
        return (VideoView) ((ViewGroup) play.findViewById(R.id.view)).getChildAt(0);
    }

    @Test
    public void aPostsVideoPlaysWithItsCoverGoesFullScreenAndBack() throws Exception {
        String token = server.login(loggedIn(newMobile()));
        // A tiny body is sent as video/mp4 so the upload endpoint stores it and returns its URL,
        // which becomes the post's file.
        RequestBody clip = RequestBody.create(MediaType.parse("video/mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        String url = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/upload_file")
                .header("token", token).post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "clip.mp4", clip).build()).build()).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        // The first category in the user's list is used; type 2 marks the post as a video and
        // user_type 1 matches the value the other tests post with.
        String cat = server.call(token, "/api/memory/category").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsString();
        server.call(token, "/api/memory/release", "id", cat, "info", "视频", "type", "2", "file", url, "user_type", "1");

        HomeActivity home = start(HomeActivity.class);
        // The square tab is clicked through the parent of its label view.
        click((View) withText(home.getWindow().getDecorView(), "广场").getParent());
        click(((RecyclerView) home.findViewById(R.id.recycle_item)).getChildAt(0));
        VideoPlayActivity play = next(VideoPlayActivity.class);
        assertEquals(url, shadowOf(video(play)).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video(play)).getCurrentVideoState());
        ViewGroup cover = (ViewGroup) ((ViewGroup) play.findViewById(R.id.view)).getChildAt(1);
        // The cover appears asynchronously, so the loop settles and sleeps up to 500 times, about
        // five seconds, until the cover group gains its ImageView.
        for (int i = 0; i < 500 && cover.getChildCount() == 0; i++) {
            settle();
            Thread.sleep(10);
        }
        assertNotNull(((BitmapDrawable) ((ImageView) cover.getChildAt(0)).getDrawable()).getBitmap());

        click(withText(play.findViewById(R.id.view), "⛶"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        assertTrue((play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The first back press only leaves fullscreen, restoring portrait and clearing
        // FLAG_FULLSCREEN without finishing; the second press closes the player.
        play.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertEquals(0, play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertFalse(play.isFinishing());
        play.onBackPressed();
        assertTrue(play.isFinishing());
    }

    @Test
    public void playbackPausesWhileHiddenAndTheBackButtonCloses() {
        loggedIn(newMobile());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("url", server.baseUrl() + "/uploads/v.mp4");
        // setup() takes the activity through create, start and resume, so playback has started
        // before pause() is driven.
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity play = controller.get();
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video(play)).getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, shadowOf(video(play)).getCurrentVideoState());
        click(withText(play.findViewById(R.id.view), "←"));
        assertTrue(play.isFinishing());
    }
}
