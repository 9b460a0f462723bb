// Stand-in for com.tamsiree.rxkit.RxActivityTool (RxTool library, not served here): the stack of open
// screens and the start/finish calls made on it.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RxActivityTool {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes the top screen. */
    public static void finishActivity() {
        if (!activities.isEmpty()) finishActivity(activities.get(activities.size() - 1));
    }

    public static void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    public static void skipActivity(Context context, Class<?> goal) {
        skipActivity(context, goal, null);
    }

    public static void skipActivity(Context context, Class<?> goal, Bundle bundle) {
        Intent intent = new Intent(context, goal);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void skipActivityAndFinish(Context context, Class<?> goal) {
        skipActivityAndFinish(context, goal, null);
    }

    public static void skipActivityAndFinish(Context context, Class<?> goal, Bundle bundle) {
        skipActivity(context, goal, bundle);
        ((Activity) context).finish();
    }

    /** Starts goal and finishes every screen on the stack. */
    public static void skipActivityAndFinishAll(Context context, Class<?> goal) {
        skipActivity(context, goal);
        for (Activity activity : new ArrayList<>(activities)) activity.finish();
        activities.clear();
    }
}
