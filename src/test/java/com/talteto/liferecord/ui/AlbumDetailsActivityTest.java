/*
 * Covers the photo screen of one album, opened from the user's own album list or from a friend's
 * details screen. album seeds a new user with one album, 毕业, and binds the given number of banner
 * images one call at a time. open walks from home to the album list and clicks its first row, and
 * shown reads back what the server holds. Photos added today sit under a single date header row,
 * so n photos give n + 1 list children, and the row indexes used by tick count that header. The
 * tests cover full-screen viewing, upload through the BGA photo picker, deleting in edit mode, and
 * the read-only view of a friend's album.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

public class AlbumDetailsActivityTest extends AppTestBase {
    private String token;
    private AlbumDetailsActivity screen;

    /** A new user with one album holding the given number of photos; returns the album id. */
    private String album(int photos) {
        token = server.login(loggedIn(newMobile()));
        server.call(token, "/api/album/addGroup", "name", "毕业");
        // The new user owns only this album, so element 0 of the group list is it.
        String id = server.call(token, "/api/album/group").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        for (int i = 1; i <= photos; i++) server.call(token, "/api/album/image", "id", id, "images", server.baseUrl() + "/media/banner/" + i + ".png");
        return id;
    }

    private JsonArray shown(String id) {
        return server.call(token, "/api/album/show", "id", id).getAsJsonObject("data").getAsJsonArray("list");
    }

    private void open() {
        click(start(HomeActivity.class).findViewById(R.id.view_2));
        RecyclerView albums = next(AlbumActivity.class).findViewById(R.id.recycle_album);
        // Row 0 is the only album the new user has.
        click(albums.getChildAt(0));
        screen = next(AlbumDetailsActivity.class);
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recycle_album);
    }

    private void tick(int row) {
        ((CheckBox) list().getChildAt(row).findViewById(R.id.check_photo)).performClick();
    }

    @Test
    public void showsPhotosUnderTheirDateAndOpensOneFullScreen() throws Exception {
        album(2);
        open();
        assertEquals("毕业", texts(screen.findViewById(R.id.tv_title)).trim());
        assertEquals(3, list().getChildCount());
        // Row 0 is the date header, and photos added during the run carry today's date in
        // yyyy-MM-dd.
        assertTrue(texts(list().getChildAt(0)).contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // Row 1 is a photo, and tapping it should open an RxDialogScaleView. The dialog may appear
        // only after later work runs, so the test waits until it is the latest dialog.
        click(list().getChildAt(1));
        settleUntil(() -> ShadowDialog.getLatestDialog() instanceof RxDialogScaleView);
        RxDialogScaleView full = (RxDialogScaleView) ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        // The first child of the dialog's content root is the ImageView, which must hold a
        // drawable.
        assertNotNull(((ImageView) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0)).getDrawable());
    }

    @Test
    public void uploadsPickedPhotosIntoTheAlbum() throws Exception {
        String id = album(0);
        open();
        assertTrue(texts(list()).contains("暂无照片"));
        // Granting these permissions up front keeps the picker from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<byte[]> files = new ArrayList<>();
        File second = null;
        // Two images are registered in the MediaStore for the picker to list. Their bitmaps differ
        // in width, 4 and 5 pixels, so their PNG bytes differ and each served file can be matched
        // to its source.
        for (int i = 0; i < 2; i++) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(4 + i, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            // The DATA column gives the file path behind the new row. Its directory may not exist
            // yet, hence mkdirs.
            try (Cursor c = screen.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                File file = new File(c.getString(0));
                file.getParentFile().mkdirs();
                // The second photo is still empty at first, so its upload fails.
                Files.write(file.toPath(), i == 0 ? png.toByteArray() : new byte[0]);
                second = file;
            }
            // files keeps the real PNG bytes of both images, even the one whose file on disk is
            // still empty.
            files.add(png.toByteArray());
        }
        // AsyncTask work runs inline on the calling thread, so it finishes inside the clicks
        // below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Two passes. The first ticks both photos, and because the second file is empty, nothing
        // gets bound. The second pass ticks nothing in the grid, yet the asserts after the loop
        // require both photos to end up in the album.
        for (int pass = 0; pass < 2; pass++) {
            click(screen.findViewById(R.id.upload));
            BGAPhotoPickerActivity picker = next(BGAPhotoPickerActivity.class);
            // In the picker's layout, child 0 is clicked to confirm the choice and child 1 is the
            // photo grid.
            ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            GridView grid = (GridView) root.getChildAt(1);
            for (int i = 0; pass == 0 && i < 2; i++) grid.performItemClick(grid.getChildAt(i), i, i);
            click(root.getChildAt(0));
            // Robolectric does not route the picker's result back by itself, so its result code
            // and intent are handed to the album screen here.
            shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            settle();
            // Picked again once the second photo is whole: only that batch is bound.
            if (pass == 0) assertEquals(0, shown(id).size());
            // From the first pass on, the second file holds its real PNG bytes.
            Files.write(second.toPath(), files.get(1));
        }
        JsonArray photos = shown(id);
        assertEquals(2, photos.size());
        List<byte[]> served = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each stored image URL is fetched, and its bytes are matched, in either order,
            // against the two source PNGs.
            try (InputStream in = new URL(photos.get(i).getAsJsonObject().get("image").getAsString()).openStream()) {
                served.add(in.readAllBytes());
            }
        }
        assertTrue(served.stream().anyMatch(b -> java.util.Arrays.equals(b, files.get(0))));
        assertTrue(served.stream().anyMatch(b -> java.util.Arrays.equals(b, files.get(1))));
        // The list shows the date header and two photos, and the owner's add button stays visible.
        assertEquals(3, list().getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_add).getVisibility());
    }

    @Test
    public void deletesTheSelectedPhotos() {
        String id = album(3);
        open();
        click(screen.findViewById(R.id.tv_modify));
        // Rows 1 and 3 are the outer two of the three photos, so banner 2 is the one left.
        tick(1);
        tick(3);
        click(screen.findViewById(R.id.tv_delete));
        assertEquals(1, shown(id).size());
        assertEquals(server.baseUrl() + "/media/banner/2.png", shown(id).get(0).getAsJsonObject().get("image").getAsString());
        assertEquals(2, list().getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_modify).getVisibility());
    }

    @Test
    public void untickingKeepsAPhotoAndCancelClearsTheSelection() {
        String id = album(2);
        open();
        click(screen.findViewById(R.id.tv_modify));
        tick(1);
        // Cancel drops the tick, so re-entering edit mode shows row 1 unchecked, and deleting at
        // once only toasts.
        click(screen.findViewById(R.id.tv_cancel));
        click(screen.findViewById(R.id.tv_modify));
        assertFalse(((CheckBox) list().getChildAt(1).findViewById(R.id.check_photo)).isChecked());
        click(screen.findViewById(R.id.tv_delete));
        assertEquals("请先选择需要删除图片", ShadowToast.getTextOfLatestToast());
        // Row 1 is ticked and then unticked, so only row 2 is deleted. The assert expects banner 2
        // to remain, so row 2 holds banner 1.
        tick(1);
        tick(2);
        tick(1);
        click(screen.findViewById(R.id.tv_delete));
        assertEquals(1, shown(id).size());
        assertEquals(server.baseUrl() + "/media/banner/2.png", shown(id).get(0).getAsJsonObject().get("image").getAsString());
    }

    @Test
    public void aFriendsAlbumOpensReadOnly() {
        album(1);
        // The owner's user id is read before a second user logs in, and that second user then
        // views the album as a friend.
        int friend = server.call(token, "/api/user/baseInfo").getAsJsonObject("data").getAsJsonObject("user").get("id").getAsInt();
        token = server.login(loggedIn(newMobile()));
        Bundle extras = new Bundle();
        extras.putInt("id", friend);
        extras.putString("name", "好友");
        extras.putString("avg", "");
        FriendDetailsActivity details = start(FriendDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class).putExtras(extras));
        click(details.findViewById(R.id.tv_album));
        click(((RecyclerView) details.findViewById(R.id.recycle_album)).getChildAt(0));
        screen = next(AlbumDetailsActivity.class);
        // The friend's single photo under its date header gives two rows.
        assertEquals(2, list().getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_modify).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.img_add).getVisibility());
        // Even a click sent to the hidden tv_modify leaves tv_delete invisible, so no delete
        // control can be reached.
        click(screen.findViewById(R.id.tv_modify));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_delete).getVisibility());
    }
}
