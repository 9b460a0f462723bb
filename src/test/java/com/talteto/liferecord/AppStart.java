package com.talteto.liferecord;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.talteto.liferecord.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * The README's start command (not part of the test run): starts the API stand-in, points the app at
 * it, starts the app from its launcher activity as a phone does, and saves a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        ApiServer server = ApiServer.start(0);
        System.setProperty("liferecord.api", server.baseUrl());
        System.out.println("API stand-in at " + server.baseUrl());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Runs the main-looper work that setup posted, such as showing a dialog, before the screen
        // is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = launch.getWindow().getDecorView();
        // The size comes from the qualifiers: 360 by 640 dp at xhdpi, which has a density of 2,
        // gives 720 by 1280 pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        // A dialog has its own window outside the activity's decor view, so it is drawn onto the
        // same canvas over the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        // The path is relative to the working directory the run starts in.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file);
        server.stop();
    }
}
