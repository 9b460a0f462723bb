// Stand-in for com.tamsiree.rxkit.RxSPTool (RxTool library, not served here): values in the app's
// default shared preferences.
package com.tamsiree.rxkit;

import android.content.Context;
import android.content.SharedPreferences;

public class RxSPTool {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** "" when unset. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** -1 when unset, so it matches no user id. */
    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, -1);
    }
}
