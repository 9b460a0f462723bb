/*
 * A vertical LinearLayout, made in code, of a fragment container, a divider and a tab row. Setters
 * only store values or colour the child views. build turns the settings into tab views, adds all
 * fragments to the container with all but the first hidden, and selects tab 0. A later tab tap
 * goes through select, which consults the click listener and swaps the shown fragment with hide
 * and show; refresh then recolours icons and titles from current. build needs fragmentManager set,
 * icon arrays at least as long as titleItems, and one fragment per tab.
 */
package com.talteto.liferecord.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: a fragment container above a divider and a row of icon + title tabs.
 * Settings take effect in build(). Swiping between tabs and a centre button are not supported.
 */
public class EasyNavigationBar extends LinearLayout {

    /**
     * Fragments are tagged with this prefix plus their index, e.g. "easy_navigation_0", so build
     * can find them again after recreation.
     */
    private static final String TAG = "easy_navigation_";
    private final FrameLayout content;
    private final View line;
    private final LinearLayout tabs;
    private String[] titleItems;
    private int[] normalIconItems, selectIconItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private float iconSize;
    private int tabTextSize, tabTextTop, normalTextColor, selectTextColor, mode, navigationHeight, lineHeight, textSizeType;
    private ImageView.ScaleType scaleType;
    private boolean hasPadding;
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;
    /**
     * Both arrays start empty, so refresh does nothing before build.
     */
    private ImageView[] icons = new ImageView[0];
    private TextView[] texts = new TextView[0];
    /**
     * Index of the selected tab; -1 until build sets it to 0.
     */
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // A generated id gives fragment transactions a container to target, since this container
        // has no id from XML.
        content.setId(View.generateViewId());
        // Height 0 with weight 1 gives the container all the height the divider and tab row leave
        // over.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        line = new View(context);
        // The divider and tab row start at zero height; build sets their real heights in pixels.
        addView(line, LayoutParams.MATCH_PARENT, 0);
        tabs = new LinearLayout(context);
        addView(tabs, LayoutParams.MATCH_PARENT, 0);
        defaultSetting();
    }

    /**
     * Resets the stored settings and the divider and tab-row colours. fragmentManager and the
     * listeners are kept, and nothing is rebuilt until build runs.
     */
    public EasyNavigationBar defaultSetting() {
        titleItems = new String[0];
        // Both icon fields start as the same empty array; the setters replace them separately.
        normalIconItems = selectIconItems = new int[0];
        fragmentList = new ArrayList<>();
        iconSize = 22;
        tabTextSize = 12;
        tabTextTop = 2;
        normalTextColor = Color.GRAY;
        selectTextColor = Color.BLACK;
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
        mode = 0;
        navigationHeight = 60;
        lineHeight = 1;
        textSizeType = TypedValue.COMPLEX_UNIT_SP;
        hasPadding = false;
        line.setBackgroundColor(Color.LTGRAY);
        tabs.setBackgroundColor(Color.WHITE);
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Icon width and height in dp. */
    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Title size, in the unit given by textSizeType (a TypedValue unit: 1 dp, 2 sp). */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Gap between icon and title in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        // Applied to the tab row at once, unlike the size and text settings, which wait for build.
        tabs.setBackgroundColor(color);
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /** Ignored: tabs switch without a paging animation. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    /** Ignored: tabs switch only by tapping. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    /** 0 icon and title, 1 icon only, 2 title only. */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Ignored: the bar has no centre button. */
    public EasyNavigationBar centerTextStr(String centerTextStr) {
        return this;
    }

    /** Tab row height in dp, not counting the divider. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    /** Divider height in dp. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        line.setBackgroundColor(lineColor);
        return this;
    }

    public EasyNavigationBar hasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
        return this;
    }

    public EasyNavigationBar textSizeType(int textSizeType) {
        this.textSizeType = textSizeType;
        return this;
    }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener onTabLoadListener) {
        this.onTabLoadListener = onTabLoadListener;
        return this;
    }

    /** Builds the tabs, adds every fragment to the container and shows the first one. */
    public EasyNavigationBar build() {
        // Heights are converted from dp here, so changing lineHeight or navigationHeight has no
        // effect until build runs again.
        line.getLayoutParams().height = dp(lineHeight);
        tabs.getLayoutParams().height = dp(navigationHeight);
        int pad = hasPadding ? dp(4) : 0;
        tabs.setPadding(0, pad, 0, pad);
        // Old tab views are cleared so calling build again does not duplicate tabs.
        tabs.removeAllViews();
        // The tab count comes from titleItems alone, even in icon-only mode.
        int n = titleItems.length;
        icons = new ImageView[n];
        texts = new TextView[n];
        for (int i = 0; i < n; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            icons[i] = new ImageView(getContext());
            icons[i].setScaleType(scaleType);
            // An icon and a title are created for every tab, but mode 2 leaves the icon out of the
            // layout and mode 1 leaves out the title. refresh still updates the views that were
            // left out.
            if (mode != 2) tab.addView(icons[i], dp(iconSize), dp(iconSize));
            texts[i] = new TextView(getContext());
            texts[i].setText(titleItems[i]);
            texts[i].setTextSize(textSizeType, tabTextSize);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The gap applies only when both icon and title are shown.
            if (mode == 0) lp.topMargin = dp(tabTextTop);
            if (mode != 1) tab.addView(texts[i], lp);
            final int position = i;
            tab.setOnClickListener(v -> select(position));
            // Width 0 with weight 1 splits the row evenly, e.g. four tabs get a quarter each.
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            // fragments restored after a recreation belong to an old container, so they are dropped
            Fragment old = fragmentManager.findFragmentByTag(TAG + i);
            if (old != null) transaction.remove(old);
            transaction.add(content.getId(), fragmentList.get(i), TAG + i);
            // Only the first fragment stays visible. The rest are added hidden, so a later tab
            // switch is a hide and a show rather than a new add.
            if (i > 0) transaction.hide(fragmentList.get(i));
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
        // The first tab is selected without calling the click listener; refresh then colours it.
        current = 0;
        refresh();
        if (onTabLoadListener != null) onTabLoadListener.onTabLoadCompleteEvent();
        return this;
    }

    /** The listener is asked first; when it returns true the click is consumed and nothing switches. */
    private void select(int position) {
        View tab = tabs.getChildAt(position);
        if (onTabClickListener != null && (position == current
                ? onTabClickListener.onTabReSelectEvent(tab, position)
                : onTabClickListener.onTabSelectEvent(tab, position))) return;
        // Tapping the tab that is already selected never swaps fragments, whatever the listener
        // returned.
        if (position == current) return;
        // Example: from tab 0, tapping tab 2 hides fragment 0, shows fragment 2 and then marks tab
        // 2 selected. fragmentList needs an entry at position.
        fragmentManager.beginTransaction().hide(fragmentList.get(current)).show(fragmentList.get(position)).commit();
        current = position;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < icons.length; i++) {
            boolean selected = i == current;
            // Reads selectIconItems and normalIconItems by tab index, so both arrays need an entry
            // for every title.
            icons[i].setImageResource(selected ? selectIconItems[i] : normalIconItems[i]);
            texts[i].setTextColor(selected ? selectTextColor : normalTextColor);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates, e.g. 22 dp at density 2.75 is 60.5, giving 60 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTabClickListener {
        /**
         * Return true to consume a tap on a tab other than the selected one; the fragments then
         * stay as they are.
         */
        boolean onTabSelectEvent(View view, int position);

        /**
         * Called when the selected tab is tapped again. Its return value only decides whether
         * select stops at once, since a reselect never switches anyway.
         */
        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        /**
         * Called once at the end of each build, after the first tab is selected.
         */
        void onTabLoadCompleteEvent();
    }
}
