/*
 * Seeds a memory category tree on the test server before each test, then opens the memories screen
 * from the home tab's view_1. The tests cover three things: the category list; a popup that picks
 * a subcategory and goes on to the release-front screen; and the tree screen for one subcategory,
 * whose rows expand and collapse and whose add buttons pass the node's id to the release screen.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemoriesActivityTest extends AppTestBase {

    /**
     * Ids of 二年级 and 第一课, kept so tests can compare them with the "id" extra that a pick or add
     * passes on.
     */
    private int second, lesson;

    /** 求学 > 小学 > 一年级 > 上学期 > 第一课, and 小学 > 二年级. */
    @Before
    public void tree() {
        String token = server.login(loggedIn(newMobile()));
        // Each category call returns an id that the next call takes as its parent, so nested calls
        // build the chain. Parent 0 places 求学 at the top level.
        int primary = category(token, category(token, 0, "求学"), "小学");
        int first = category(token, primary, "一年级");
        second = category(token, primary, "二年级");
        lesson = category(token, category(token, first, "上学期"), "第一课");
    }

    /** The memory categories, as the home tab's 回忆 shortcut opens them. */
    private static MemoriesActivity memories() {
        click(start(HomeActivity.class).findViewById(R.id.view_1));
        return next(MemoriesActivity.class);
    }

    @Test
    public void picksASubCategoryToWriteIn() {
        MemoriesActivity memories = memories();
        RecyclerView list = memories.findViewById(R.id.recycle);
        // The list holds five rows, and row 2 is the one whose text starts with 求学, which is why
        // index 2 is used throughout.
        assertEquals(5, list.getAdapter().getItemCount());
        View row = row(list, 2);
        assertTrue(texts(row).startsWith("求学\n记录我的求学\n"));
        assertTrue(texts(row(row.findViewById(R.id.item_recycle), 0)).contains("小学"));
        click(row);
        RecyclerView choices = popup().getContentView().findViewById(R.id.recycle);
        assertEquals("求学", ((TextView) popup().getContentView().findViewById(R.id.title)).getText().toString());
        // The popup offers 小学 and its two children only; 上学期 and 第一课 are not listed. Index 2 is
        // therefore 二年级, whose id must reach ReleaseFrontActivity as "id".
        assertEquals("小学\n一年级\n二年级\n", texts(choices));
        click(row(choices, 2));
        click(popup().getContentView().findViewById(R.id.tv_fb));
        assertFalse(popup().isShowing());
        ReleaseFrontActivity front = next(ReleaseFrontActivity.class);
        assertEquals("二年级", ((TextView) front.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(second, front.getIntent().getExtras().getInt("id"));
    }

    @Test
    public void aSubCategoryMustBePickedAndCancelCloses() {
        MemoriesActivity memories = memories();
        click(row(memories.findViewById(R.id.recycle), 2));
        click(popup().getContentView().findViewById(R.id.tv_fb));
        assertEquals("请选择发布分类", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        click(popup().getContentView().findViewById(R.id.tv_qx));
        assertFalse(popup().isShowing());
    }

    @Test
    public void opensACategoryTreeExpandsCollapsesAndWritesUnderANode() {
        MemoriesActivity memories = memories();
        RecyclerView cells = row(memories.findViewById(R.id.recycle), 2).findViewById(R.id.item_recycle);
        click(row(cells, 0));
        MemoriesListActivity tree = next(MemoriesListActivity.class);
        assertEquals("小学", ((TextView) tree.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView nodes = tree.findViewById(R.id.recycle);
        // The tree opens fully expanded in depth-first order. Clicking 上学期 at index 1 hides 第一课,
        // and clicking 一年级 at index 0 hides its whole branch. Reopening 一年级 and then 上学期 restores
        // all four rows, so the add buttons at index 2 and 3 belong to 第一课 and 二年级.
        assertEquals("一年级\n上学期\n第一课\n二年级\n", names(nodes));
        click(row(nodes, 1));
        assertEquals("一年级\n上学期\n二年级\n", names(nodes));
        click(row(nodes, 0));
        assertEquals("一年级\n二年级\n", names(nodes));
        click(row(nodes, 0));
        click(row(nodes, 1));
        assertEquals("一年级\n上学期\n第一课\n二年级\n", names(nodes));
        click(row(nodes, 2).findViewById(R.id.sp_add));
        assertEquals(lesson, next(ReleaseActivity.class).getIntent().getExtras().getInt("id"));
        click(row(nodes, 3).findViewById(R.id.sp_add));
        assertEquals(second, next(ReleaseActivity.class).getIntent().getExtras().getInt("id"));
    }

    /**
     * Reads only each row's tv_name, so any other text on a row stays out of the comparison. Rows
     * are visited by adapter index up to the item count.
     */
    private static String names(RecyclerView nodes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < nodes.getAdapter().getItemCount(); i++) {
            out.append(((TextView) row(nodes, i).findViewById(R.id.tv_name)).getText()).append('\n');
        }
        return out.toString();
    }
}
