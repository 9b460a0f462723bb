// Stand-in for the net.lucode.hackware MagicIndicator library (not served here): a horizontally
// scrolling row of the adapter's title views; selecting a page tells each title whether it is
// the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends HorizontalScrollView implements IPagerNavigator {
    private final LinearLayout row;
    private CommonNavigatorAdapter adapter;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Unlike the library's CommonNavigator, which also asks the adapter for its indicator and
     * draws it under the titles, this stub never calls getIndicator, so no indicator appears.
     */
    @Override
    public void onAttachToMagicIndicator() {
        row.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            row.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        int count = row.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) row.getChildAt(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        if (position >= 0 && position < count) {
            View v = row.getChildAt(position);
            post(() -> smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0));
        }
    }
}
