/*
 * Inserts a media store entry first and then streams the PNG into it, removing the entry again if
 * nothing usable was written.
 */
package com.talteto.liferecord.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.OutputStream;

public class SaveUtils {

    /**
     * Writes the bitmap as a PNG into the media store's pictures, so the gallery shows it, and
     * toasts the outcome. Returns whether it was saved.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond suffix gives repeated saves under the same fileName distinct display
        // names, for example "poster" becomes "poster_<millis>.png".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + "_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from Android 10 on; older versions place the image where the
        // media store chooses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        boolean saved = false;
        // insert returns null when the entry cannot be created; then nothing is written and the
        // failure toast is shown.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // compress returns false if encoding fails; PNG is lossless, so the quality value
                // 100 has no effect.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without this delete, a failed save would leave an empty entry in the gallery.
            if (!saved) resolver.delete(uri, null, null);
        }
        Toast.makeText(context, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        return saved;
    }
}
