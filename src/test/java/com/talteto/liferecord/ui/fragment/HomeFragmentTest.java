/*
 * Tests the home tab fragment: a three-level category picker with root tabs and second and third
 * rows, the memory list of the chosen category with refresh and paging, per-memory actions, header
 * shortcuts and starting a new memory. Each test first prepares categories and memories through
 * server calls, then opens the app through LaunchActivity so the fragment loads them, and compares
 * the screen with what the server reports. user() sets the token and first root before each test;
 * open() must run before any helper that reads views.
 */
package com.talteto.liferecord.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.ui.AlbumActivity;
import com.talteto.liferecord.ui.HomeActivity;
import com.talteto.liferecord.ui.LaunchActivity;
import com.talteto.liferecord.ui.MemoriesActivity;
import com.talteto.liferecord.ui.MessageActivity;
import com.talteto.liferecord.ui.MyMusicActivity;
import com.talteto.liferecord.ui.ReleaseActivity;
import com.talteto.liferecord.ui.SquareDetailsActivity;
import com.talteto.liferecord.ui.UserIntroActivity;
import com.talteto.liferecord.ui.VideoPlayActivity;
import com.talteto.liferecord.ui.ZxScanActivity;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public class HomeFragmentTest extends AppTestBase {
    private String token;
    /**
     * Id of the first top-level category; the categories the tests add hang under it.
     */
    private int root;
    /**
     * Root view of the HomeFragment found by open(); v() looks ids up in it, so it is null until
     * open() has run.
     */
    private View home;
    private HomeActivity screen;

    @Before
    public void user() {
        token = server.login(loggedIn(newMobile()));
        // Parent id 0 lists the top-level categories.
        root = cats(0).get(0).getAsJsonObject().get("id").getAsInt();
    }

    private void open() {
        // The launch screen's sp_jump leads to HomeActivity, whose fragments are then searched for
        // the HomeFragment.
        click(start(LaunchActivity.class).findViewById(R.id.sp_jump));
        screen = next(HomeActivity.class);
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) home = f.requireView();
    }

    private View v(int id) {
        return home.findViewById(id);
    }

    private View title(int indicator, int i) {
        // The indicator nests its titles three groups deep; child i is the clickable title for the
        // i-th second- or third-level name.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) v(indicator)).getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    private View row(int i) {
        RecyclerView list = (RecyclerView) v(R.id.recycle);
        // Scrolling first binds the holder for position i; otherwise
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.scrollToPosition(i);
        settle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Pulls the list down (refresh) or up (load more) once the last pull has settled. */
    private void pull(boolean down) {
        // The first idle lets a previous pull finish, and the assert checks that the new refresh
        // or load actually started; the second idle and settle let its results arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SmartRefreshLayout refresh = (SmartRefreshLayout) v(R.id.refresh);
        assertTrue(down ? refresh.autoRefresh() : refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** Waits for a picture the app is loading: the same Glide request joins that load and ends with it. */
    private static void loaded(FutureTarget<?> same) throws Exception {
        // Glide refuses a blocking get on the main thread, where the test runs, so the wait
        // happens on the common pool with a ten-second limit.
        ForkJoinPool.commonPool().submit(() -> same.get()).get(10, TimeUnit.SECONDS);
        settle();
    }

    private int rows() {
        return ((RecyclerView) v(R.id.recycle)).getAdapter().getItemCount();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static PopupWindow window() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View popup(int id) {
        return window().getContentView().findViewById(id);
    }

    private JsonArray cats(int parent) {
        // Lists the children of a category; parent 0 gives the roots.
        return server.call(token, "/api/memory/category", "id", "" + parent).getAsJsonObject("data").getAsJsonArray("list");
    }

    private String names(int parent) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : cats(parent)) out.append(e.getAsJsonObject().get("name").getAsString()).append('\n');
        return out.toString();
    }

    private int cat(int parent, String name) {
        server.call(token, "/api/memory/addCategory", "id", "" + parent, "name", name);
        JsonArray list = cats(parent);
        // The last entry of the parent's list is taken as the category just added.
        return list.get(list.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    /** A third level under a second level under the first root; the home screen selects it first. */
    private int third() {
        return cat(cat(root, "童年"), "游戏");
    }

    private void memory(int cat, String... kv) {
        // The category id becomes the leading id pair, followed by the caller's key and value
        // pairs; any code other than 1 fails the test at once.
        String[] p = new String[kv.length + 2];
        p[0] = "id";
        p[1] = "" + cat;
        System.arraycopy(kv, 0, p, 2, kv.length);
        assertEquals(1, server.call(token, "/api/memory/release", p).get("code").getAsInt());
    }

    private JsonArray mine(int cat) {
        // pageSize 100 fetches all of a category's memories in one call, unlike the app's pages of
        // 20.
        return server.call(token, "/api/memory/user", "category_id", "" + cat, "pageSize", "100").getAsJsonObject("data").getAsJsonArray("list");
    }

    private JsonObject mine(int cat, int i) {
        return mine(cat).get(i).getAsJsonObject();
    }

    @Test
    public void theHeaderShowsMyProfileAndItsShortcutsOpenTheirScreens() throws Exception {
        server.call(token, "/api/user/profile", "nickname", "林晓", "evaluate", "爱旅行的人");
        int id = server.call(token, "/api/user/baseInfo").getAsJsonObject("data").getAsJsonObject("user").get("id").getAsInt();
        open();
        assertEquals("林晓", text(v(R.id.tv_name)));
        assertEquals("爱旅行的人", text(v(R.id.tv_intro)));
        ImageView head = (ImageView) v(R.id.img_head);
        // The request must match the app's own, same URL, circleCrop and view size, for it to be
        // the same load.
        loaded(Glide.with(head).load(server.baseUrl() + "/media/avatar/" + id + ".png").circleCrop().submit(head.getWidth(), head.getHeight()));
        assertNotNull(head.getDrawable());
        // Opening the home screen also stores the user's id under user_id in preferences.
        assertEquals(id, RxSPTool.getInt(RuntimeEnvironment.getApplication(), "user_id"));
        click(v(R.id.view_info));
        assertTrue(next(UserIntroActivity.class).getIntent().getBooleanExtra("modify", false));
        click(v(R.id.view_1));
        next(MemoriesActivity.class);
        click(v(R.id.view_2));
        next(AlbumActivity.class);
        click(v(R.id.img_message));
        next(MessageActivity.class);
        click(v(R.id.img_music));
        next(MyMusicActivity.class);
        click(v(R.id.img_scan));
        next(ZxScanActivity.class);
    }

    @Test
    public void choosingAFirstOrSecondLevelShowsItsChildren() {
        int s1 = cat(root, "童年"), s2 = cat(root, "少年");
        cat(s1, "游戏");
        cat(s1, "玩伴");
        cat(s2, "中学");
        // r2 is the second root, the one behind the second tab.
        int r2 = cats(0).get(1).getAsJsonObject().get("id").getAsInt();
        cat(r2, "初恋");
        open();
        TabLayout tabs = (TabLayout) v(R.id.view_indicator);
        // A new user starts with five roots, the second named 感情.
        assertEquals(5, tabs.getTabCount());
        assertEquals("感情", tabs.getTabAt(1).getText());
        // On open the first root and its first second level are chosen, so that second level's
        // children fill the third row.
        assertEquals("童年\n少年\n", texts(v(R.id.view_second)));
        assertEquals("游戏\n玩伴\n", texts(v(R.id.view_third)));
        click(title(R.id.view_second, 1));
        assertEquals("中学\n", texts(v(R.id.view_third)));
        click(tabs.getTabAt(1).view);
        assertEquals("初恋\n", texts(v(R.id.view_second)));
        // A root whose only second level has no children leaves the third row empty, and a root
        // with no second level leaves both rows empty.
        assertEquals("", texts(v(R.id.view_third)));
        click(tabs.getTabAt(0).view);
        assertEquals("游戏\n玩伴\n", texts(v(R.id.view_third)));
        click(tabs.getTabAt(2).view);
        assertEquals("", texts(v(R.id.view_second)));
        assertEquals("", texts(v(R.id.view_third)));
        // With no second level available the add button adds under the chosen root itself, so the
        // new name is a child of the third root.
        click(v(R.id.third_add));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_name)).setText("小学");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sp_ensure));
        assertEquals("小学\n", names(cats(0).get(2).getAsJsonObject().get("id").getAsInt()));
    }

    @Test
    public void addsAThirdLevelUnderTheChosenSecondAndDeletesTheOneLongPressed() {
        int s1 = cat(root, "童年");
        cat(s1, "游戏");
        cat(s1, "玩伴");
        open();
        click(v(R.id.third_add));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_name)).setText("搬家");
        click(add.findViewById(R.id.sp_ensure));
        assertFalse(add.isShowing());
        assertEquals("游戏\n玩伴\n搬家\n", names(s1));
        assertEquals("游戏\n玩伴\n搬家\n", texts(v(R.id.view_third)));
        click(title(R.id.view_third, 2));
        assertTrue(title(R.id.view_third, 1).performLongClick());
        // The long press on index 1 comes while index 2 is selected; confirming removes 玩伴 from
        // the server and from the row, leaving the others in order.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sp_ensure));
        assertEquals("游戏\n搬家\n", names(s1));
        assertEquals("游戏\n搬家\n", texts(v(R.id.view_third)));
    }

    @Test
    public void aBlankNameOrACategoryStillHoldingMemoriesIsRefused() {
        int t1 = third();
        memory(t1, "info", "捉迷藏");
        open();
        click(v(R.id.third_add));
        Dialog add = ShadowDialog.getLatestDialog();
        // Confirming with an empty name is refused with a toast and the dialog stays open.
        click(add.findViewById(R.id.sp_ensure));
        assertEquals("请输入有效数据", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        title(R.id.view_third, 0).performLongClick();
        // A category still holding a memory is refused on delete; the row keeps its name and the
        // memory remains.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sp_ensure));
        assertEquals("该分类下还有回忆，不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals("游戏\n", texts(v(R.id.view_third)));
        assertEquals(1, mine(t1).size());
    }

    @Test
    public void listsMyMemoriesOfTheChosenCategoryRefreshesAndLoadsMorePages() {
        int t1 = third();
        // t2 is a second third level under the same second level as t1, used to check that
        // switching the third level switches the list.
        int t2 = cat(cats(root).get(0).getAsJsonObject().get("id").getAsInt(), "玩伴");
        // The list is newest first in pages of 20: the first page runs from 游戏25 down to 游戏6,
        // loading more adds the last 5 ending at 游戏1, and refresh returns to one 20-row page
        // headed by 游戏26.
        for (int i = 1; i <= 25; i++) memory(t1, "info", "游戏" + i);
        memory(t2, "info", "捉迷藏");
        open();
        assertEquals(20, rows());
        // Content text starts with a space, so every expected text carries a leading space.
        assertEquals(" 游戏25", text(row(0).findViewById(R.id.tv_content)));
        pull(false);
        assertEquals(25, rows());
        assertEquals(" 游戏1", text(row(24).findViewById(R.id.tv_content)));
        memory(t1, "info", "游戏26");
        pull(true);
        assertEquals(20, rows());
        assertEquals(" 游戏26", text(row(0).findViewById(R.id.tv_content)));
        click(title(R.id.view_third, 1));
        assertEquals(1, rows());
        assertEquals(" 捉迷藏", text(row(0).findViewById(R.id.tv_content)));
    }

    @Test
    public void comingBackFromADetailReloadsTheFirstPageAndLoadsMoreAfterIt() {
        int t1 = third();
        for (int i = 1; i <= 24; i++) memory(t1, "info", "游戏" + i);
        open();
        click(row(0));
        next(SquareDetailsActivity.class);
        // Coming back reloads page one, and the following load-more fetches page two, giving 20
        // then 24 rows with 游戏1 last and none repeated.
        comeBack(screen);
        assertEquals(20, rows());
        pull(false);
        assertEquals(24, rows());
        assertEquals(" 游戏1", text(row(23).findViewById(R.id.tv_content)));
    }

    @Test
    public void aLevelWithoutChildrenListsItsOwnMemoriesAndAnEmptyOneSaysSo() {
        int s1 = cat(root, "童年");
        memory(s1, "info", "出生");
        open();
        // With no third level the second level's own memories are listed; the second root has no
        // categories, so its list shows the empty text.
        assertEquals(" 出生", text(row(0).findViewById(R.id.tv_content)));
        click(((TabLayout) v(R.id.view_indicator)).getTabAt(1).view);
        assertTrue(texts(v(R.id.recycle)).contains("暂无数据"));
    }

    @Test
    public void deletesAMemoryMakesOnePrivateOrOpensOneForEditing() {
        int t1 = third();
        memory(t1, "info", "甲");
        memory(t1, "info", "乙");
        memory(t1, "info", "丙");
        open();
        click(row(0).findViewById(R.id.icon_more));
        click(popup(R.id.sp_delete));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the top row removes 丙, the newest, on the server and in the list, moving 乙 to
        // row 0.
        assertEquals(2, mine(t1).size());
        assertEquals(2, rows());
        assertEquals(" 乙", text(row(0).findViewById(R.id.tv_content)));
        click(row(0).findViewById(R.id.icon_more));
        click(popup(R.id.sp_private));
        assertEquals("设置私密成功", ShadowToast.getTextOfLatestToast());
        // Only the row acted on changes to user_type 2; 甲 keeps 1.
        assertEquals(2, mine(t1, 0).get("user_type").getAsInt());
        assertEquals(1, mine(t1, 1).get("user_type").getAsInt());
        click(row(1).findViewById(R.id.icon_more));
        PopupWindow window = window();
        // Row 1 is 甲; the edit entry closes the popup and passes that row's list bean to
        // ReleaseActivity under the id extra.
        click(popup(R.id.sp_edit));
        assertFalse(window.isShowing());
        SquareBean.ListBean edited = (SquareBean.ListBean) next(ReleaseActivity.class).getIntent().getSerializableExtra("id");
        assertEquals(mine(t1, 1).get("id").getAsInt(), edited.getId());
        assertEquals("甲", edited.getInfo());
    }

    @Test
    public void likesAndUnlikesAMemoryCommentsOnItAndRepliesToAComment() {
        int t1 = third();
        memory(t1, "info", "甲");
        open();
        click(row(0).findViewById(R.id.sp_zan));
        assertEquals(1, mine(t1, 0).get("praise").getAsInt());
        assertEquals("1", ((SuperTextView) row(0).findViewById(R.id.sp_zan)).getRightString());
        // A second tap on the like button takes the like back, dropping the count to 0 on the
        // server and on the row.
        click(row(0).findViewById(R.id.sp_zan));
        assertEquals(0, mine(t1, 0).get("count").getAsInt());
        assertEquals("0", ((SuperTextView) row(0).findViewById(R.id.sp_zan)).getRightString());
        click(row(0).findViewById(R.id.sp_common));
        PopupWindow window = window();
        ((EditText) popup(R.id.sp_common)).setText("真好");
        click(popup(R.id.tv_fb));
        assertFalse(window.isShowing());
        JsonObject comment = mine(t1, 0).getAsJsonArray("comment").get(0).getAsJsonObject();
        assertEquals("真好", comment.get("info").getAsString());
        assertEquals("1", ((SuperTextView) row(0).findViewById(R.id.sp_common_num)).getRightString());
        click(row(0).findViewById(R.id.sp_common_show));
        RecyclerView comments = row(0).findViewById(R.id.recycle_common);
        assertTrue(comments.isShown());
        // Tapping a shown comment opens the comment popup as a reply; the reply is stored as a
        // second comment whose pid is the first comment's id.
        click(comments.getChildAt(0));
        ((EditText) popup(R.id.sp_common)).setText("谢谢");
        click(popup(R.id.tv_fb));
        JsonObject reply = mine(t1, 0).getAsJsonArray("comment").get(1).getAsJsonObject();
        assertEquals("谢谢", reply.get("info").getAsString());
        assertEquals(comment.get("id"), reply.get("pid"));
    }

    @Test
    public void aBlankCommentIsRefusedAndCommentsShowOnlyWhenThereAreSome() {
        int t1 = third();
        memory(t1, "info", "甲");
        open();
        click(row(0).findViewById(R.id.sp_common_show));
        // With no comments, asking to show them only gives a toast.
        assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
        click(row(0).findViewById(R.id.sp_common));
        PopupWindow window = window();
        click(popup(R.id.tv_fb));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(window.isShowing());
        click(popup(R.id.img_close));
        assertFalse(window.isShowing());
        assertEquals(0, mine(t1, 0).getAsJsonArray("comment").size());
        server.call(token, "/api/memory/comment", "id", mine(t1, 0).get("id").getAsString(), "info", "好");
        // A comment added through the server appears only after a refresh, after which the comment
        // list can be shown and hidden.
        pull(true);
        click(row(0).findViewById(R.id.sp_common_show));
        assertTrue(row(0).findViewById(R.id.recycle_common).isShown());
        click(row(0).findViewById(R.id.sp_common_hide));
        assertFalse(row(0).findViewById(R.id.recycle_common).isShown());
    }

    @Test
    public void opensAMemorysDetailItsAuthorItsVideoOrAPhotoFullScreen() throws Exception {
        int t1 = third();
        memory(t1, "info", "照片", "file", server.baseUrl() + "/media/avatar/3.png");
        memory(t1, "info", "视频", "type", "2", "file", server.baseUrl() + "/uploads/clip.mp4");
        open();
        click(row(0));
        assertEquals(mine(t1, 0).get("id").getAsInt(), next(SquareDetailsActivity.class).getIntent().getIntExtra("id", 0));
        click(row(0).findViewById(R.id.img_icon));
        // Tapping the avatar on one's own memory only shows a toast and starts nothing.
        assertEquals("不可以查看本人详情", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Newest first, so row 0 is the video, which opens the player with its URL, and row 1 is
        // the photo, which opens full screen in a dialog once its bitmap has loaded.
        click(((RecyclerView) row(0).findViewById(R.id.recycle_item)).getChildAt(0));
        assertEquals(server.baseUrl() + "/uploads/clip.mp4", next(VideoPlayActivity.class).getIntent().getStringExtra("url"));
        click(((RecyclerView) row(1).findViewById(R.id.recycle_item)).getChildAt(0));
        loaded(Glide.with(home).asBitmap().load(server.baseUrl() + "/media/avatar/3.png").submit());
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        assertNotNull(((ImageView) ((ViewGroup) photo.findViewById(android.R.id.content)).getChildAt(0)).getDrawable());
    }

    @Test
    public void startsANewMemoryUnderTheChosenThirdLevel() {
        int s1 = cat(root, "童年");
        cat(s1, "游戏");
        int t2 = cat(s1, "玩伴");
        open();
        click(title(R.id.view_third, 1));
        click(v(R.id.img_add));
        // The chosen third level's id goes to ReleaseActivity as its id extra.
        assertEquals(t2, next(ReleaseActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void aNewMemoryNeedsAThirdLevelChosenFirst() {
        open();
        // A new user has no third level, so adding a memory is refused with a toast and no
        // activity starts.
        click(v(R.id.img_add));
        assertEquals("请先选择或者添加分类明细", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
