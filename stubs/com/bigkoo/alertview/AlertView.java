// Stand-in for the com.bigkoo.alertview library (not served here): an action sheet at the bottom of the
// screen. Positions count the destructive entries first, then the others, from 0; the cancel entry
// reports -1. The listener receives this AlertView.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public enum Style {
        ActionSheet
    }

    private final Dialog dialog;

    /**
     * The style argument is ignored, so this stub always builds a bottom action sheet; the library
     * also offers an Alert style, shown as a dialog in the middle of the screen.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) root.addView(item(context, title, Color.GRAY, null));
        if (msg != null) root.addView(item(context, msg, Color.GRAY, null));
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        int destructiveCount = items.size();
        if (others != null) items.addAll(Arrays.asList(others));
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            root.addView(item(context, items.get(i), i < destructiveCount ? Color.RED : Color.BLACK,
                    v -> click(onItemClickListener, position)));
        }
        if (cancel != null) {
            TextView cancelView = item(context, cancel, Color.BLACK, v -> click(onItemClickListener, -1));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
            root.addView(cancelView, lp);
        }
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView item(Context context, String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setBackgroundColor(Color.WHITE);
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }

    private void click(OnItemClickListener listener, int position) {
        dismiss();
        if (listener != null) listener.onItemClick(this, position);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
