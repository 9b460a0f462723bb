/*
 * Checks the personal QR code screen: the code image must decode back to the user's server id, the
 * name line shows the default nickname, and tapping save inserts a PNG into the media store and
 * confirms with a toast.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ZxCodeActivityTest extends AppTestBase {

    @Test
    public void showsMyCodeAndNameAndSavesTheCodeToTheGallery() {
        String me = loggedIn(newMobile());
        String id = server.call(server.login(me), "/api/user/baseInfo").getAsJsonObject("data").getAsJsonObject("user").get("id").getAsString();
        ZxCodeActivity code = start(ZxCodeActivity.class);
        assertEquals("u" + me.substring(7) + "\n", texts(code.findViewById(R.id.tv_name)));
        // Decoding the displayed bitmap with CodeUtils proves the encoded content is exactly the
        // user id string.
        assertEquals(id, CodeUtils.decode(((BitmapDrawable) ((ImageView) code.findViewById(R.id.img_code)).getDrawable()).getBitmap()));

        click(code.findViewById(R.id.sp_share));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Robolectric's content resolver records inserts; the first one holds the saved image's
        // metadata, checked for PNG type and name.
        ContentValues saved = shadowOf(code.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"));
    }
}
