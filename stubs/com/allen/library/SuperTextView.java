// Stand-in for the com.allen.library SuperTextView (not served here): a row with a left icon and
// left/center/right texts, each with a top and bottom line. From XML it reads android:text as the
// left text, and, by name, attributes such as sLeftBottomTextString or sLeftIconRes.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon;
    private final Map<String, TextView> texts = new HashMap<>();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        column("Left", Gravity.START, 0);
        column("Center", Gravity.CENTER, 1);
        column("Right", Gravity.END, 0);
        // Only sLeftIconRes, android:text and names of the form s…TextString are read, and they
        // are matched by name from any namespace. The library's other attributes, such as text
        // colours, sizes and divider lines, have no effect here.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            if ("sLeftIconRes".equals(name) && res != 0) setLeftIcon(res);
            String key = "text".equals(name) ? "Left" : name.startsWith("s") && name.endsWith("TextString") ? name.substring(1, name.length() - 10) : null;
            if (key != null && texts.containsKey(key)) set(key, res != 0 ? context.getString(res) : attrs.getAttributeValue(i));
        }
    }

    private void column(String key, int gravity, float weight) {
        LinearLayout col = new LinearLayout(getContext());
        col.setOrientation(VERTICAL);
        col.setGravity(gravity | Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        col.setPadding(pad, 0, pad, 0);
        for (String k : new String[]{key + "Top", key, key + "Bottom"}) {
            TextView tv = new TextView(getContext());
            tv.setVisibility(GONE);
            tv.setTextSize(k.equals(key) ? 15 : 13);
            col.addView(tv);
            texts.put(k, tv);
        }
        addView(col, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
    }

    private SuperTextView set(String key, String text) {
        TextView tv = texts.get(key);
        tv.setText(text);
        tv.setVisibility(VISIBLE);
        return this;
    }

    private SuperTextView click(String key, OnTvClickListener l) {
        texts.get(key).setOnClickListener(v -> l.onClickListener());
        return this;
    }

    public SuperTextView setLeftIcon(int res) {
        leftIcon.setImageResource(res);
        leftIcon.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setLeftString(String s) { return set("Left", s); }
    public SuperTextView setCenterString(String s) { return set("Center", s); }
    public SuperTextView setRightString(String s) { return set("Right", s); }
    public SuperTextView setLeftTopString(String s) { return set("LeftTop", s); }
    public SuperTextView setCenterTopString(String s) { return set("CenterTop", s); }
    public SuperTextView setRightTopString(String s) { return set("RightTop", s); }

    public String getRightString() {
        return texts.get("Right").getText().toString();
    }

    public SuperTextView setRightTextColor(int color) {
        texts.get("Right").setTextColor(color);
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener l) {
        setOnClickListener(v -> l.onClickListener(this));
        return this;
    }

    public SuperTextView setLeftTopTvClickListener(OnTvClickListener l) { return click("LeftTop", l); }
    public SuperTextView setLeftBottomTvClickListener(OnTvClickListener l) { return click("LeftBottom", l); }
    public SuperTextView setCenterTopTvClickListener(OnTvClickListener l) { return click("CenterTop", l); }
    public SuperTextView setCenterBottomTvClickListener(OnTvClickListener l) { return click("CenterBottom", l); }
    public SuperTextView setRightTopTvClickListener(OnTvClickListener l) { return click("RightTop", l); }
    public SuperTextView setRightBottomTvClickListener(OnTvClickListener l) { return click("RightBottom", l); }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnTvClickListener {
        void onClickListener();
    }
}
