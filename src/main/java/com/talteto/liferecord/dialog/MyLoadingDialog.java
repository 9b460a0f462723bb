/*
 * A titleless Dialog whose content is built in code. showDialog sets the message and shows the
 * dialog only if it is hidden; closeDialog dismisses it only if it is shown. Either can be called
 * repeatedly without error.
 */
package com.talteto.liferecord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog shown while requests run: a spinner above a message, built in code.
 */
public class MyLoadingDialog extends Dialog {
    private final TextView tvMsg;

    public MyLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 24 dp is converted to pixels by screen density, e.g. 24 × 3.0 = 72 px; the cast drops
        // any fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvMsg = new TextView(context);
        layout.addView(tvMsg);
        setContentView(layout);
    }

    public void showDialog() {
        showDialog("加载中...");
    }

    public void showDialog(String msg) {
        // The text is updated even while the dialog is already showing, so a visible dialog can
        // change its message without being shown again.
        tvMsg.setText(msg);
        if (!isShowing()) {
            show();
        }
    }

    public void closeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
