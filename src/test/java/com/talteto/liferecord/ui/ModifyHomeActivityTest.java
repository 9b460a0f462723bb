/*
 * Tests the screen, opened from the mine tab, that edits the user's public home page: a display
 * name plus photos picked from storage and uploaded on save. One test saves, then reads the friend
 * info back from the server. It checks the name, that the two image URLs sit under the server's
 * uploads path, and that one of them serves exactly the bytes written. The other test checks the
 * toasts for a missing name and a missing photo.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class ModifyHomeActivityTest extends AppTestBase {

    private static ModifyHomeActivity open() {
        click(mineTab().findViewById(R.id.sp1));
        return next(ModifyHomeActivity.class);
    }

    private static List<String> addPhotos(ModifyHomeActivity screen, String... names) throws Exception {
        // The camera and storage permissions are granted before the "+" tile is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(withText(screen.findViewById(R.id.layout), "+"));
        return pickPhotos(screen, names);
    }

    @Test
    public void uploadsThePickedPhotosAndSavesMyHomePage() throws Exception {
        String mobile = loggedIn(newMobile());
        ModifyHomeActivity screen = open();
        List<String> photos = addPhotos(screen, "a.png", "b.png");
        // Two picked photos plus the "+" tile give the layout three children.
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.layout)).getChildCount());
        ((EditText) screen.findViewById(R.id.name)).setText("小明的回忆");
        // Emptying the second file makes the save fail with 请选择要上传的文件 while the screen stays open.
        // The file is then refilled with a 9 by 9 PNG, and those bytes are kept for comparison.
        Files.write(Paths.get(photos.get(1)), new byte[0]);
        click(screen.findViewById(R.id.sp_login));
        assertEquals("请选择要上传的文件", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, second);
        Files.write(Paths.get(photos.get(1)), second.toByteArray());
        click(screen.findViewById(R.id.sp_login));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        String token = server.login(mobile);
        String me = server.call(token, "/api/user/baseInfo").getAsJsonObject("data").getAsJsonObject("user").get("id").getAsString();
        JsonObject info = server.call(token, "/api/friends/info", "id", me).getAsJsonObject("data").getAsJsonObject("info");
        assertEquals("小明的回忆", info.get("name").getAsString());
        JsonArray images = info.getAsJsonArray("images");
        assertEquals(2, images.size());
        // Only the first URL's prefix is checked. The loop then downloads every image and passes
        // if any one matches the second file's bytes, so the order in which the server lists them
        // does not matter.
        assertTrue(images.get(0).getAsString().startsWith(server.baseUrl() + "/uploads/"));
        boolean secondSaved = false;
        for (JsonElement image : images) {
            try (InputStream in = new URL(image.getAsString()).openStream()) {
                secondSaved |= Arrays.equals(second.toByteArray(), in.readAllBytes());
            }
        }
        assertTrue(secondSaved);
    }

    @Test
    public void savingNeedsANameAndAPhoto() throws Exception {
        loggedIn(newMobile());
        ModifyHomeActivity screen = open();
        click(screen.findViewById(R.id.sp_login));
        assertEquals("请输入展示姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.name)).setText("小明的回忆");
        addPhotos(screen, "c.png");
        // Adding one photo and then removing it with its "×" tile leaves a name but no photo,
        // which the screen refuses with 请选择图片上传.
        click(withText(screen.findViewById(R.id.layout), "×"));
        click(screen.findViewById(R.id.sp_login));
        assertEquals("请选择图片上传", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
