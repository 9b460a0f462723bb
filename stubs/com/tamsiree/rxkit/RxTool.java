// Stand-in for com.tamsiree.rxkit.RxTool (RxTool library, not served here): the app context, a
// count-down on a TextView and a fast-click check.
package com.tamsiree.rxkit;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;

public class RxTool {
    private static Context context;
    private static long lastClickTime;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Disables the view and shows the seconds left each interval; at the end shows finishText and enables it. */
    public static void countDown(TextView view, long total, long interval, String finishText) {
        view.setEnabled(false);
        new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setText(finishText);
                view.setEnabled(true);
            }
        }.start();
    }

    /** True when the last accepted click was less than millis ago. */
    public static boolean isFastClick(int millis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < millis) return true;
        lastClickTime = now;
        return false;
    }
}
