/*
 * Tests the profile editor: it is reached from the home header, each row is changed through its
 * own dialog, either a text box or a wheel picker, and saving posts the profile, which is then
 * read back from the server and from a reopened editor. Two more cases check that a save tapped
 * before the profile has loaded sends nothing and that fields never edited are saved empty.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;

import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserIntroActivityTest extends AppTestBase {

    private static UserIntroActivity open(HomeActivity home) {
        click(home.findViewById(R.id.view_info));
        return next(UserIntroActivity.class);
    }

    private static SuperTextView row(UserIntroActivity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Text rows open a dialog with a name box and a confirm button; the helper fills the box and
     * confirms in the newest dialog.
     */
    private static void type(UserIntroActivity screen, int id, String text) {
        click(row(screen, id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(text);
        click(dialog.findViewById(R.id.sp_ensure));
    }

    /**
     * Picker rows open a dialog holding a NumberPicker somewhere in its view tree; index -1
     * confirms without moving the wheel, which for the birthday row saves today's date, as the
     * expected values below show.
     */
    private static void pick(UserIntroActivity screen, int id, int index) {
        click(row(screen, id));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (index >= 0) wheel(root).setValue(index);
        click(withText(root, "确认"));
    }

    /**
     * Depth-first search for the first NumberPicker; a non-group view ends the loop at once, and
     * null means none was found, which would make pick throw for an index of 0 or more.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Logs in again with the mobile to get a token and returns the user object from baseInfo, the
     * server's copy of the profile.
     */
    private static JsonObject profile(String mobile) {
        return server.call(server.login(mobile), "/api/user/baseInfo").getAsJsonObject("data").getAsJsonObject("user");
    }

    @Test
    public void editsEveryFieldAndTheAvatarAndSavesTheProfile() throws Exception {
        String mobile = loggedIn(newMobile());
        HomeActivity home = start(HomeActivity.class);
        UserIntroActivity intro = open(home);
        // A new user's default nickname is u followed by the mobile's characters from index 7 on,
        // and the phone row shows the mobile itself.
        assertEquals("u" + mobile.substring(7), row(intro, R.id.sp_1).getRightString());
        assertEquals(mobile, row(intro, R.id.sp_2).getRightString());

        type(intro, R.id.sp_1, "小明");
        type(intro, R.id.sp_3, "王小明");
        pick(intro, R.id.sp_4, -1);
        pick(intro, R.id.sp_5, 1);
        type(intro, R.id.sp_6, "汉族");
        pick(intro, R.id.sp_7, 4);
        pick(intro, R.id.sp_8, 3);
        type(intro, R.id.sp_9, "杭州");
        type(intro, R.id.sp_10, "真诚");
        type(intro, R.id.sp_11, "杭州一中");
        type(intro, R.id.sp_12, "日日是好日");
        ((RatingBar) intro.findViewById(R.id.simpleRatingBar)).setRating(4);
        // Camera and storage permissions are granted before the avatar tap so the photo picker
        // opens without a permission check holding it up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(intro.findViewById(R.id.img_head));
        List<String> face = pickPhotos(intro, "face.png");
        click(intro.findViewById(R.id.tv_fb));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(intro.isFinishing());

        JsonObject saved = profile(mobile);
        StringBuilder values = new StringBuilder();
        // The twelve keys are read in a fixed order and joined with spaces, so one string
        // comparison checks every field; picker indexes show up as saved values, gender index 1 as
        // 1, constellation index 4 as 狮子座 and education index 3 as 大学本科.
        for (String k : "nickname name birthday gender nation constellation education healthy faith desire evaluate score".split(" ")) {
            values.append(saved.get(k).getAsString()).append(' ');
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("小明 王小明 " + today + " 1 汉族 狮子座 大学本科 杭州 真诚 杭州一中 日日是好日 4 ", values.toString());
        String avatar = saved.get("avatar").getAsString();
        assertTrue(avatar.startsWith(server.baseUrl() + "/uploads/"));
        // The avatar must be an uploads URL whose content length equals the picked file's size,
        // showing that the chosen picture itself was uploaded.
        assertEquals(new File(face.get(0)).length(), new URL(avatar).openConnection().getContentLengthLong());

        UserIntroActivity again = open(home);
        assertEquals("小明", row(again, R.id.sp_1).getRightString());
        assertEquals("女", row(again, R.id.sp_5).getRightString());
        assertEquals("日日是好日", row(again, R.id.sp_12).getRightString());
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.simpleRatingBar)).getRating(), 0);
    }

    @Test
    public void savingBeforeTheProfileArrivesSendsNothing() {
        String mobile = loggedIn(newMobile());
        // The modify extra set to true is the same one the home header passes when it opens the
        // editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserIntroActivity.class).putExtra("modify", true);
        UserIntroActivity intro;
        synchronized (server) { // the server answers once the tap is made
            intro = opening(UserIntroActivity.class, intent);
            intro.findViewById(R.id.tv_fb).performClick();
        }
        settle();
        assertFalse(intro.isFinishing());
        // The screen stays open and the nickname is still the default, so no save reached the
        // server.
        assertEquals("u" + mobile.substring(7), profile(mobile).get("nickname").getAsString());
    }

    @Test
    public void savingLeavesUneditedEmptyFieldsEmpty() {
        String mobile = loggedIn(newMobile());
        UserIntroActivity intro = open(start(HomeActivity.class));
        type(intro, R.id.sp_1, "小明");
        click(intro.findViewById(R.id.tv_fb));
        JsonObject saved = profile(mobile);
        assertEquals("小明", saved.get("nickname").getAsString());
        // Joining three fields lets one assertion show that faith, desire and evaluate were all
        // saved as empty strings.
        assertEquals("", saved.get("faith").getAsString() + saved.get("desire").getAsString() + saved.get("evaluate").getAsString());
    }
}
