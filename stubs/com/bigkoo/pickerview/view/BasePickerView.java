// Stand-in for the com.bigkoo.pickerview library (not served here): a dialog with a cancel/submit
// bar above a row of NumberPicker wheels; at the bottom of the screen unless isDialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.PickerBuilder;

public abstract class BasePickerView {
    final PickerBuilder<?> options;
    final Dialog dialog;
    final LinearLayout wheels;

    BasePickerView(PickerBuilder<?> options) {
        this.options = options;
        dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.addView(button(options.cancelText, options.cancelColor, v -> dialog.dismiss()), new LinearLayout.LayoutParams(0, -2, 1));
        TextView submit = button(options.submitText, options.submitColor, v -> {
            dialog.dismiss();
            onSubmit(v);
        });
        submit.setGravity(Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        dialog.setContentView(root);
        if (!options.isDialog && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color, View.OnClickListener l) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(l);
        return tv;
    }

    NumberPicker wheel(String label) {
        NumberPicker p = new NumberPicker(options.context);
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker accepts a text colour and size only from API 29. On older devices the
        // builder's centre colour and content size reach only the labels, whereas the library's
        // own wheels apply them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextColor(options.textColorCenter);
            p.setTextSize(options.contentTextSize * options.context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheels.addView(p);
        if (label != null) {
            TextView tv = new TextView(options.context);
            tv.setText(label);
            tv.setTextColor(options.textColorCenter);
            tv.setTextSize(options.contentTextSize);
            wheels.addView(tv);
        }
        return p;
    }

    abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }
}
