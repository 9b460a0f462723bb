package com.talteto.liferecord;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import android.graphics.Bitmap;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.google.gson.JsonElement;
import com.lzy.okgo.OkGo;
import com.talteto.liferecord.base.MyApplication;
import com.talteto.liferecord.ui.HomeActivity;
import com.talteto.liferecord.ui.LaunchActivity;
import com.talteto.liferecord.ui.LoginActivity;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * Runs the app under Robolectric against the API stand-in on 127.0.0.1, which the app reaches
 * through the liferecord.api setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Started once and shared by every test in the run.
     */
    protected static ApiServer server;
    private static int users;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            // Set once, before any test starts the app, since the app reads it for its API
            // address.
            System.setProperty("liferecord.api", server.baseUrl());
        }
    }

    /** AsyncTasks (AndPermission checks permissions in one) run at once, so settle() sees their results. */
    @Before
    public void runAsyncTasksAtOnce() {
        // Runs each AsyncTask inline on the thread that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A fresh mobile number for this test. */
    protected static String newMobile() {
        // Eleven digits, e.g. the first call gives 13800000001; from the 10000th call the suffix
        // grows to five digits.
        return String.format("1380000%04d", ++users);
    }

    /** A user who logged in earlier: the app restarts with their saved token and the protocol accepted. */
    protected String loggedIn(String mobile) {
        // The name is "u" plus the last four digits, e.g. u0001.
        server.createUser(mobile, "123456", "u" + mobile.substring(7));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        RxSPTool.putBoolean(app, "POTOCOL", true);
        RxSPTool.putBoolean(app, "is_login", true);
        RxSPTool.putString(app, "token", server.login(mobile));
        // Runs again after the preferences are written, so the app reads them as at a restart.
        app.onCreate();
        return mobile;
    }

    /** Lets the network and the main looper finish what they started. */
    protected static void settle() {
        // Gives up silently after 500 rounds of 10 ms, about 5 s, even if work is still pending.
        for (int i = 0; i < 500; i++) {
            // Idles first, so callbacks already queued can start new calls before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Settles until done holds, for work on threads settle() does not see (Glide's image loads). */
    protected static void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Also returns silently after 500 rounds if done never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(10);
        }
    }

    /** The id of the memory category of this name under parent (0: the top), added if missing. */
    protected static int category(String token, int parent, String name) {
        // Second pass reads the list again after adding; if the name is still missing, the test
        // fails.
        for (int pass = 0; pass < 2; pass++) {
            for (JsonElement c : server.call(token, "/api/memory/category", "id", parent + "").getAsJsonObject("data").getAsJsonArray("list"))
                if (c.getAsJsonObject().get("name").getAsString().equals(name)) return c.getAsJsonObject().get("id").getAsInt();
            server.call(token, "/api/memory/addCategory", "id", parent + "", "name", name);
        }
        throw new AssertionError(name);
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = opening(screen, intent);
        settle();
        return activity;
    }

    /** Starts a screen without letting its requests answer, as a tap right after it opens finds it. */
    protected static <T extends Activity> T opening(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Kept so closeScreens can destroy it and comeBack can find it.
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens a test opened, so none of them acts during the next test. */
    @After
    public void closeScreens() {
        // Newest first, as screens close on a device; ones already destroyed are skipped.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** Pauses this screen, as when another opens over it, and resumes it, as when the user comes back. */
    protected static void comeBack(Activity screen) {
        // Only works for screens opened through start or opening.
        for (ActivityController<?> controller : opened) if (controller.get() == screen) controller.pause().stop().restart().start().resume();
        settle();
    }

    /** Opens the screen the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        // Takes the intent off the queue, so each started screen is seen once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** A list's row as the screen shows it (the list laid out first). */
    protected static View row(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        // 1080 px wide and up to 20000 px tall, so the rows exist before the holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Null if the row was not laid out, which then fails here.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts a view tree shows, for checks on what the screen holds. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // EditTexts count too, as they are TextViews; texts come depth first, one per line.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Seeds a post of this user in their first category (user_type "1" public, "2" only me, more params in kv); returns its id. */
    protected static int release(String token, String info, String userType, String... kv) {
        // The post goes into the first category the server lists.
        List<String> params = new ArrayList<>(Arrays.asList("info", info, "user_type", userType, "id",
                server.call(token, "/api/memory/category").getAsJsonObject("data").getAsJsonArray("list")
                        .get(0).getAsJsonObject().get("id").getAsString()));
        params.addAll(Arrays.asList(kv));
        server.call(token, "/api/memory/release", params.toArray(new String[0]));
        // Takes the first post in the user's list, so this expects the newest post to be listed
        // first.
        return server.call(token, "/api/memory/user").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** A post as this user's details request gets it. */
    protected static JsonObject memory(String token, int id) {
        return server.call(token, "/api/memory/details", "id", "" + id).getAsJsonObject("data").getAsJsonObject("info");
    }

    /** The home screen as the launch screen opens it, switched to the tab with this title. */
    protected static HomeActivity home(String tab) {
        HomeActivity home = start(HomeActivity.class);
        // Clicks the title's parent, since the tab's click handler is on its container.
        click((View) withText(home.getWindow().getDecorView(), tab).getParent());
        return home;
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // The first fragment of that type, in the order the fragment manager returns them.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static PopupWindow popup() {
        // The popup shown last in the app, whichever screen opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into the comment box of the popup shown last and sends it. */
    protected static void sendComment(String text) {
        View box = popup().getContentView();
        ((EditText) box.findViewById(R.id.sp_common)).setText(text);
        click(box.findViewById(R.id.tv_fb));
    }

    /** The home screen with its mine tab (the third) tapped. */
    protected static HomeActivity mineTab() {
        HomeActivity home = start(HomeActivity.class);
        ViewGroup bar = home.findViewById(R.id.navigation_bar);
        // The third child of the third item in the bar.
        click(((ViewGroup) bar.getChildAt(2)).getChildAt(2));
        return home;
    }

    /** The first view under root that shows exactly this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Answers the photo picker the screen just opened with new PNG files of these names. */
    protected static ArrayList<String> pickPhotos(Activity screen, String... names) throws IOException {
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (picker == null || !BGAPhotoPickerActivity.class.getName().equals(picker.getComponent().getClassName())) {
            throw new AssertionError("expected the photo picker, got " + picker);
        }
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            // Real 8×8 PNGs in the app's external files folder, so the screen can read them.
            File file = new File(screen.getExternalFilesDir(null), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        // Built with the picker's own IntentBuilder, so the screen reads the result as the picker
        // would send it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(screen).selectedPhotos(paths).build());
        settle();
        return paths;
    }

    /** A new user's way to the log-in screen: start the app and accept the privacy dialog. */
    protected static LoginActivity loginScreen() {
        start(LaunchActivity.class);
        // sp_ensure accepts the privacy dialog a new user sees first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sp_ensure));
        return next(LoginActivity.class);
    }

    /**
     * Only sets the text; nothing is clicked and nothing settles.
     */
    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
