package com.talteto.liferecord;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.lzy.okgo.OkGo;
import com.talteto.liferecord.base.MyApplication;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * Runs the app under Robolectric against the API stand-in on 127.0.0.1, which the app reaches
 * through the liferecord.api setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;
    private static int users;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("liferecord.api", server.baseUrl());
        }
    }

    /** A fresh mobile number for this test. */
    protected static String newMobile() {
        return String.format("1380000%04d", ++users);
    }

    /** A user who logged in earlier: the app restarts with their saved token and the protocol accepted. */
    protected String loggedIn(String mobile) {
        server.createUser(mobile, "123456", "u" + mobile.substring(7));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        RxSPTool.putBoolean(app, "POTOCOL", true);
        RxSPTool.putBoolean(app, "is_login", true);
        RxSPTool.putString(app, "token", server.login(mobile));
        app.onCreate();
        return mobile;
    }

    /** Lets the network and the main looper finish what they started. */
    protected static void settle() {
        for (int i = 0; i < 500; i++) {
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

    /** The id of the memory category of this name under parent (0: the top), added if missing. */
    protected static int category(String token, int parent, String name) {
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
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts a view tree shows, for checks on what the screen holds. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
