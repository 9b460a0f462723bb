/*
 * Tests the screen that edits memory categories on three levels: top-level categories, the classes
 * under the chosen one, and the items under the chosen class. Each test logs in and seeds
 * categories on the test server, then opens the screen. It adds or removes entries through confirm
 * dialogs and reads the server's lists back to check what was saved, alongside the screen's own
 * lists.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MemoriesClassifyActivityTest extends AppTestBase {

    private String token;
    private MemoriesClassifyActivity screen;
    /**
     * Set only by open(), which must run after seeding so that the screen loads the seeded tree.
     */
    private RecyclerView classes, items;

    @Before
    public void login() {
        token = server.login(loggedIn(newMobile()));
    }

    /** The screen as the "mine" tab opens it. */
    private void open() {
        screen = start(MemoriesClassifyActivity.class);
        classes = screen.findViewById(R.id.recycle_classify_second);
        items = screen.findViewById(R.id.recycle_third);
    }

    /**
     * The button opens a dialog, the name goes into edit_name, and sp_ensure confirms it. remove
     * below confirms a row's delete through the latest dialog in the same way.
     */
    private static void add(View button, String name) {
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        click(dialog.findViewById(R.id.sp_ensure));
    }

    private static void remove(View row) {
        click(row.findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sp_ensure));
    }

    /** The names under this category on the server. */
    private String tree(int parent) {
        StringBuilder out = new StringBuilder();
        server.call(token, "/api/memory/category", "id", parent + "").getAsJsonObject("data").getAsJsonArray("list")
                .forEach(c -> out.append(c.getAsJsonObject().get("name").getAsString()).append(' '));
        return out.toString();
    }

    @Test
    public void addsAndDeletesClassesAndItems() {
        int intro = category(token, 0, "个人简介");
        open();
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.recycle_classify_home)).getAdapter().getItemCount());
        // With no class under 个人简介 yet, the empty view's add button creates the first class, and
        // the empty view is then hidden.
        add(screen.findViewById(R.id.empty_data).findViewById(R.id.sp_add), "家乡");
        assertEquals(View.GONE, screen.findViewById(R.id.empty_data).getVisibility());
        int home = category(token, intro, "家乡");
        add(row(items, 0).findViewById(R.id.sp_add), "老屋");
        // Once an entry exists, each list keeps an add row after its entries. Clicking that row
        // opens the same dialog, which is why row 1 is clicked here and for 童年.
        add(row(items, 1), "小河");
        add(row(classes, 1), "童年");
        assertEquals("家乡 童年 ", tree(intro));
        assertEquals("老屋 小河 ", tree(home));
        assertTrue(texts(row(items, 1)).contains("小河"));
        remove(row(items, 0));
        assertEquals("小河 ", tree(home));
        // After 老屋 is removed, the list holds 小河 plus the add row, hence a count of 2. The class
        // count below follows the same rule.
        assertEquals(2, items.getAdapter().getItemCount());
        remove(row(classes, 1));
        assertEquals("家乡 ", tree(intro));
        assertEquals(2, classes.getAdapter().getItemCount());
    }

    @Test
    public void deletingTheChosenLastClassShowsTheFirst() {
        int school = category(token, 0, "求学");
        category(token, category(token, school, "小学"), "一年级");
        category(token, school, "中学");
        open();
        click(row(screen.findViewById(R.id.recycle_classify_home), 2));
        click(row(classes, 1));
        // Row 2 of the home list is 求学, and class row 1 is 中学, which has no items, so only the add
        // row is counted. Deleting that chosen last class falls back to the first class, 小学, and
        // its 一年级 appears at row 0.
        assertEquals(1, items.getAdapter().getItemCount());
        remove(row(classes, 1));
        assertEquals("小学 ", tree(school));
        assertEquals(2, classes.getAdapter().getItemCount());
        assertTrue(texts(row(items, 0)).contains("一年级"));
    }

    @Test
    public void aBlankNameAndAClassWithMemoriesAreRefused() {
        int intro = category(token, 0, "个人简介");
        open();
        add(screen.findViewById(R.id.empty_data).findViewById(R.id.sp_add), "");
        assertEquals("请输入有效数据", ShadowToast.getTextOfLatestToast());
        assertEquals("", tree(intro));
        int home = category(token, intro, "家乡");
        server.call(token, "/api/memory/release", "id", home + "", "info", "老家", "user_type", "1");
        // The dialog left open after the refused blank name is dismissed before the next add opens
        // a new one. The memory released under 家乡 is what makes its delete fail.
        ShadowDialog.getLatestDialog().dismiss();
        add(screen.findViewById(R.id.empty_data).findViewById(R.id.sp_add), "童年");
        remove(row(classes, 0));
        assertEquals("该分类下还有回忆，不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals("家乡 童年 ", tree(intro));
    }
}
