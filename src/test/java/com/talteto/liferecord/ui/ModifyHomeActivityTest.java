package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ModifyHomeActivityTest extends AppTestBase {

    private static ModifyHomeActivity open() {
        click(mineTab().findViewById(R.id.sp1));
        return next(ModifyHomeActivity.class);
    }

    private static void addPhotos(ModifyHomeActivity screen, String... names) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(withText(screen.findViewById(R.id.layout), "+"));
        pickPhotos(screen, names);
    }

    @Test
    public void uploadsThePickedPhotosAndSavesMyHomePage() throws Exception {
        String mobile = loggedIn(newMobile());
        ModifyHomeActivity screen = open();
        addPhotos(screen, "a.png", "b.png");
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.layout)).getChildCount());
        ((EditText) screen.findViewById(R.id.name)).setText("小明的回忆");
        click(screen.findViewById(R.id.sp_login));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        String token = server.login(mobile);
        String me = server.call(token, "/api/user/baseInfo").getAsJsonObject("data").getAsJsonObject("user").get("id").getAsString();
        JsonObject info = server.call(token, "/api/friends/info", "id", me).getAsJsonObject("data").getAsJsonObject("info");
        assertEquals("小明的回忆", info.get("name").getAsString());
        JsonArray images = info.getAsJsonArray("images");
        assertEquals(2, images.size());
        assertTrue(images.get(0).getAsString().startsWith(server.baseUrl() + "/uploads/"));
    }

    @Test
    public void savingNeedsANameAndAPhoto() throws Exception {
        loggedIn(newMobile());
        ModifyHomeActivity screen = open();
        click(screen.findViewById(R.id.sp_login));
        assertEquals("请输入展示姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.name)).setText("小明的回忆");
        addPhotos(screen, "c.png");
        click(withText(screen.findViewById(R.id.layout), "×"));
        click(screen.findViewById(R.id.sp_login));
        assertEquals("请选择图片上传", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
