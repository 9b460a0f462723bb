/*
 * Checks the album list screen, reached from the home screen's view_2, against the test server.
 * The covered behaviour is listing albums with cover and photo count, creating an album through
 * the dialog behind view_left, validating the name on screen and on the server, and deleting in
 * the manage mode toggled by view_right. Albums are arranged and read back through server.call
 * with the user's token, while the screen is driven only by clicks. The expected text of a row is
 * an empty line, then the album name, then its photo count.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AlbumActivityTest extends AppTestBase {
    private String token;
    private AlbumActivity screen;

    /**
     * The names are added on the server before the screen opens, so the list shows them on its
     * first load.
     */
    private void open(String... names) {
        token = server.login(loggedIn(newMobile()));
        for (String name : names) server.call(token, "/api/album/addGroup", "name", name);
        click(start(HomeActivity.class).findViewById(R.id.view_2));
        screen = next(AlbumActivity.class);
    }

    private JsonArray albums() {
        // Reads what the server holds for the current user's albums from data.list, independent of
        // what the screen shows.
        return server.call(token, "/api/album/group").getAsJsonObject("data").getAsJsonArray("list");
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recycle_album);
    }

    /**
     * Rows are counted among the RecyclerView's attached children, so only rows that are laid out
     * can be ticked.
     */
    private void tick(int row) {
        ((CheckBox) list().getChildAt(row).findViewById(R.id.check_photo)).performClick();
    }

    /**
     * view_left opens this dialog only outside manage mode; inside manage mode the same button
     * leaves that mode, as the label 新建 coming back shows.
     */
    private Dialog create(String name) {
        click(screen.findViewById(R.id.view_left));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        click(dialog.findViewById(R.id.sp_ensure));
        return dialog;
    }

    @Test
    public void listsMyAlbumsWithCoverAndCount() throws Exception {
        token = server.login(loggedIn(newMobile()));
        server.call(token, "/api/album/addGroup", "name", "家人");
        String id = albums().get(0).getAsJsonObject().get("id").getAsString();
        // Both banner URLs are bound in one call as a comma-separated list, which is why the row's
        // count reads 2.
        server.call(token, "/api/album/image", "id", id, "images", server.baseUrl() + "/media/banner/1.png," + server.baseUrl() + "/media/banner/2.png");
        click(start(HomeActivity.class).findViewById(R.id.view_2));
        screen = next(AlbumActivity.class);
        assertEquals("\n家人\n2\n", texts(list()));
        ImageView cover = list().getChildAt(0).findViewById(R.id.img_album);
        // The cover image arrives asynchronously, so the test waits until the ImageView has a
        // drawable.
        settleUntil(() -> cover.getDrawable() != null);
        assertNotNull(cover.getDrawable());
    }

    @Test
    public void createsAnAlbum() {
        open();
        Dialog dialog = create("旅行");
        assertFalse(dialog.isShowing());
        assertEquals("旅行", albums().get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("\n旅行\n0\n", texts(list()));
    }

    @Test
    public void anEmptyNameIsRefusedOnTheScreenAndABlankOneByTheServer() {
        open();
        // An empty name is stopped by the screen with a toast and the dialog stays open. A single
        // space passes that check and is refused by the server, whose message is the next toast.
        Dialog dialog = create("");
        assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        create(" ");
        assertEquals("相册名称不能为空", ShadowToast.getTextOfLatestToast());
        // Neither attempt created an album on the server.
        assertEquals(0, albums().size());
    }

    @Test
    public void deletesTheSelectedAlbums() {
        open("一", "二", "三");
        // The first click on view_right enters manage mode and relabels it 删除; the second click
        // deletes the ticked rows.
        click(screen.findViewById(R.id.view_right));
        assertEquals("删除", ((TextView) screen.findViewById(R.id.tv_right)).getText().toString());
        // Rows 0 and 2 hold 一 and 三, so only 二 should remain, both on the server and in the list.
        tick(0);
        tick(2);
        click(screen.findViewById(R.id.view_right));
        assertEquals(1, albums().size());
        assertEquals("二", albums().get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("\n二\n0\n", texts(list()));
        assertEquals("管理", ((TextView) screen.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void undoClearsTheSelectionAndDeleteWantsOne() {
        open("一", "二");
        click(screen.findViewById(R.id.view_right));
        tick(0);
        click(screen.findViewById(R.id.view_left));
        assertEquals("新建", ((TextView) screen.findViewById(R.id.tv_left)).getText().toString());
        // Re-entering manage mode shows the earlier tick gone. Deleting with nothing ticked only
        // toasts, and both albums stay.
        click(screen.findViewById(R.id.view_right));
        assertFalse(((CheckBox) list().getChildAt(0).findViewById(R.id.check_photo)).isChecked());
        click(screen.findViewById(R.id.view_right));
        assertEquals("请先选择处理相册", ShadowToast.getTextOfLatestToast());
        assertEquals(2, albums().size());
    }
}
