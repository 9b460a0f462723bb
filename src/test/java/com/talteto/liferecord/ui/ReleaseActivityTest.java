/*
 * Exercises the memory editor: publishing text with photos, publishing a video picked from the
 * device, refusing an empty memory, choosing who may see a post, and editing an existing one. Each
 * test logs in a new user and creates a category, and the editor is opened with that category's
 * id. Pickers and choosers are answered by handing their results back through the editor's shadow.
 * The published post is then read back from the server's list of the user's memories, where its
 * visibility shows as user_type: 1 by default, 2 for only me, 3 for chosen friends and 4 for all
 * friends.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

public class ReleaseActivityTest extends AppTestBase {

    /**
     * Session token of the user logged in before each test, used for every server call the tests
     * make themselves.
     */
    private String token;
    /**
     * Id of the 求学 category created before each test, passed to the editor as its id extra.
     */
    private int category;

    /** The device's media store: rows inserted as the media scanner would, answered to queries. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Rows are kept in insertion order, and a row's _ID is its 1-based position.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The id is set before adding, so the first insert gets 1, matching the id appended to
            // the returned URI.
            values.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        /**
         * Each query sets this to whether it ran on the main looper's thread; the video test
         * asserts false, so the video list must query off the main thread.
         */
        static boolean queriedOnMainThread;

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queriedOnMainThread = Looper.myLooper() == Looper.getMainLooper();
            // Only the requested columns are returned, for every row whatever the selection or
            // order; a column the row lacks comes back as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void grant() {
        // AndPermission checks on an AsyncTask; run it in place so settle() sees its answer.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Camera and storage permissions are granted up front so the editor's permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        token = server.login(loggedIn(newMobile()));
        category = category(token, 0, "求学");
    }

    /** The editor as ReleaseFrontActivity opens it. */
    private ReleaseActivity open(String topic) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", category);
        bundle.putString("name", topic);
        return start(ReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class).putExtras(bundle));
    }

    /**
     * Writes a real 8 by 8 PNG into the app's files directory, so the paths handed to the editor
     * point at decodable images.
     */
    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Hands the result of the screen the caller started for a result back to the caller. */
    private static void answer(Activity caller, int code, Intent data) {
        // Takes the next unconsumed intent the caller started for a result and delivers code and
        // data against it, then settles so the caller's handling has run; the caller must have
        // started a screen for a result, or the lookup gives null.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, code, data);
        settle();
    }

    private static void answer(Activity caller, Activity screen) {
        // Forwards whatever the screen passed to setResult, so the screen must have set its result
        // before this is called.
        answer(caller, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void type(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.edit_info)).setText(text);
    }

    private JsonObject newestPost() {
        // The first list entry is the newest, so right after a publish this returns the post just
        // made.
        return server.call(token, "/api/memory/user").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    private int friend(String group) {
        // The friend's name is "f" plus the group, which gives "fnull" when no group is given.
        int id = server.createUser(newMobile(), "123456", "f" + group);
        server.call(token, "/api/friends/join", "id", id + "");
        if (group != null) {
            server.call(token, "/api/friends/addGroup", "name", group);
            int g = server.call(token, "/api/friends/group").getAsJsonObject("data").getAsJsonArray("list")
                    .get(1).getAsJsonObject().get("id").getAsInt();
            server.call(token, "/api/friends/moveGroup", "id", g + "", "user_id", id + "");
        }
        return id;
    }

    @Test
    public void publishesTextAndPhotosAndLandsOnMyPosts() throws Exception {
        ReleaseActivity release = open("我的童年");
        // The photo button starts the picker for a result, which answer() then replies to with two
        // selected files.
        click(release.findViewById(R.id.sp_1));
        ArrayList<String> photos = new ArrayList<>();
        photos.add(file("a.png").getPath());
        photos.add(file("b.png").getPath());
        answer(release, Activity.RESULT_OK, new BGAPhotoPickerActivity.IntentBuilder(release).selectedPhotos(photos).build());
        type(release, "第一次上学");
        click(release.findViewById(R.id.sp_login));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        MyDynamicActivity mine = next(MyDynamicActivity.class);
        JsonObject post = newestPost();
        assertEquals("第一次上学", post.get("info").getAsString());
        assertEquals("我的童年", post.get("topic").getAsString());
        assertEquals(2, post.getAsJsonArray("file").size());
        // Type 1 marks a photo post, and user_type 1 is the default visibility, since none was
        // chosen.
        assertEquals(1, post.get("type").getAsInt());
        assertEquals(1, post.get("user_type").getAsInt());
        assertTrue(texts(mine.findViewById(R.id.recycle)).contains("第一次上学"));
    }

    @Test
    public void publishesOneVideoPickedFromTheDevice() throws Exception {
        File clip = file("clip.mp4");
        // Registering under the media store authority sends the app's media store queries to the
        // provider above.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        row.put(MediaStore.Video.Media.DATA, clip.getPath());
        row.put(MediaStore.Video.Media.DURATION, 3000L);
        row.put(MediaStore.Video.Media.SIZE, clip.length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        ReleaseActivity release = open("");
        click(release.findViewById(R.id.sp_2));
        VideoListActivity videos = next(VideoListActivity.class);
        RecyclerView grid = videos.findViewById(R.id.recycle);
        // The grid fills asynchronously, so the test waits for its one row before checking which
        // thread queried.
        settleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertFalse(MediaStoreProvider.queriedOnMainThread);
        assertEquals(1, grid.getAdapter().getItemCount());
        click(row(grid, 0));
        // Tapping the clip sets the list screen's result, which is then returned to the editor.
        answer(release, videos);
        assertEquals(1, ((RecyclerView) release.findViewById(R.id.recycle)).getAdapter().getItemCount());
        click(release.findViewById(R.id.sp_login));
        next(MyDynamicActivity.class);
        JsonObject post = newestPost();
        // Type 2 marks a video post with its single file.
        assertEquals(2, post.get("type").getAsInt());
        assertEquals(1, post.getAsJsonArray("file").size());
    }

    @Test
    public void anEmptyMemoryIsRefusedOnTheScreen() {
        ReleaseActivity release = open("");
        click(release.findViewById(R.id.sp_login));
        assertEquals("请输入内容或选择图片、视频", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        // Nothing was sent to the server.
        assertEquals(0, server.call(token, "/api/memory/user").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void choosesAGroupAndASingleFriendToSeeIt() {
        int a = friend(null), b = friend("家人"), c = friend("家人");
        ReleaseActivity release = open("");
        click(release.findViewById(R.id.r2));
        ReleaseFriendActivity chooser = next(ReleaseFriendActivity.class);
        RecyclerView list = chooser.findViewById(R.id.recycle);
        assertEquals(5, list.getAdapter().getItemCount());
        click(row(list, 2));
        // The two taps together select all three friends, sent as their ids joined by commas in
        // creation order.
        click(row(list, 1));
        click(chooser.findViewById(R.id.sp_login));
        answer(release, chooser);
        type(release, "只给家人和a看");
        click(release.findViewById(R.id.sp_login));
        JsonObject post = newestPost();
        assertEquals(3, post.get("user_type").getAsInt());
        assertEquals(a + "," + b + "," + c, post.get("user_ids").getAsString());
    }

    @Test
    public void selectAllGivesAllFriendsAndNoneIsRefused() {
        friend(null);
        ReleaseActivity release = open("");
        click(release.findViewById(R.id.sp_3));
        ReleaseFriendActivity chooser = next(ReleaseFriendActivity.class);
        click(chooser.findViewById(R.id.sp_login));
        // Confirming with nobody selected is refused with a toast.
        assertEquals("请选择指定好友", ShadowToast.getTextOfLatestToast());
        click(chooser.findViewById(R.id.ra_all));
        click(chooser.findViewById(R.id.sp_login));
        answer(release, chooser);
        // Choosing all friends also checks the chosen-friends radio button.
        assertTrue(((RadioButton) release.findViewById(R.id.r2)).isChecked());
        click(release.findViewById(R.id.sp_3));
        ReleaseFriendActivity again = next(ReleaseFriendActivity.class);
        // Reopening the chooser and confirming at once is accepted, so the all-friends choice
        // carries over to the new chooser.
        click(again.findViewById(R.id.sp_login));
        answer(release, again);
        type(release, "所有好友");
        click(release.findViewById(R.id.sp_login));
        assertEquals(4, newestPost().get("user_type").getAsInt());
    }

    @Test
    public void onlyMeAndChosenFriendsWithoutFriendsAreKeptApart() {
        ReleaseActivity release = open("");
        type(release, "秘密");
        click(release.findViewById(R.id.r2));
        // Cancelling the chooser leaves no friends chosen, so publishing with r2 checked is
        // refused.
        answer(release, Activity.RESULT_CANCELED, null);
        click(release.findViewById(R.id.sp_login));
        assertEquals("请选择指定好友", ShadowToast.getTextOfLatestToast());
        click(release.findViewById(R.id.r3));
        click(release.findViewById(R.id.sp_login));
        // The only-me choice publishes as user_type 2 and needs no friends.
        assertEquals(2, newestPost().get("user_type").getAsInt());
    }

    @Test
    public void editsAMemoryWithItsFieldsFilledIn() {
        int a = friend(null);
        String image = server.baseUrl() + "/media/avatar/1.png";
        // The post is made through the server rather than the editor, so editing must load every
        // field from the stored post.
        server.call(token, "/api/memory/release", "id", category + "", "info", "旧的回忆", "topic", "初恋", "type", "1",
                "user_type", "3", "file", image, "user_ids", a + "");
        int id = newestPost().get("id").getAsInt();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        SquareDetailsActivity details = start(SquareDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SquareDetailsActivity.class).putExtras(bundle));
        click(details.findViewById(R.id.icon_more));
        // The edit entry sits in the popup the more icon opens, found as the latest popup window.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sp_edit));
        ReleaseActivity release = next(ReleaseActivity.class);
        assertEquals("旧的回忆", ((EditText) release.findViewById(R.id.edit_info)).getText().toString());
        assertEquals("初恋", ((TextView) release.findViewById(R.id.edit_topic)).getText().toString());
        assertEquals(2, ((RecyclerView) release.findViewById(R.id.recycle)).getAdapter().getItemCount());
        // A stored user_type of 3 checks the chosen-friends button on load.
        assertTrue(((RadioButton) release.findViewById(R.id.r2)).isChecked());
        type(release, "新的回忆");
        click(release.findViewById(R.id.sp_login));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());
        JsonObject post = newestPost();
        assertEquals("新的回忆", post.get("info").getAsString());
        // Editing only the text keeps the stored file, visibility and friend ids.
        assertEquals(image, post.getAsJsonArray("file").get(0).getAsString());
        assertEquals(3, post.get("user_type").getAsInt());
        assertEquals(a + "", post.get("user_ids").getAsString());
    }
}
