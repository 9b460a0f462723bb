// Stand-in for the cn.bingoogolapple.photopicker library (not served here): a three-column grid of
// square photo tiles, each with a delete mark, and a "+" tile while fewer than the maximum are
// shown. Taps go to the Delegate. The list given to setData is kept, not copied.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int gap;
    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : photos;
        refresh();
    }

    public void removeItem(int position) {
        data.remove(position);
        refresh();
    }

    /**
     * The limit is fixed at 9 in this stub. In the library, 9 is only the default, and the maximum
     * can be changed by an XML attribute or a setter.
     */
    public int getMaxItemCount() {
        return 9;
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            int position = i;
            FrameLayout tile = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(new File(data.get(i))).into(image);
            tile.addView(image);
            TextView delete = text("×", 16);
            delete.setBackgroundColor(0x88000000);
            tile.addView(delete, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            image.setOnClickListener(v -> {
                if (delegate != null) delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
            });
            delete.setOnClickListener(v -> {
                if (delegate != null) delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
            });
            addView(tile);
        }
        // The "+" tile appears whenever fewer than 9 photos are shown, and every tile always gets
        // a delete mark. The library can turn off both the add tile and the edit marks.
        if (data.size() < getMaxItemCount()) {
            TextView add = text("+", 36);
            add.setTextColor(Color.GRAY);
            add.setBackgroundColor(0xFFEEEEEE);
            add.setOnClickListener(v -> {
                if (delegate != null) delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
            });
            addView(add);
        }
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(gap, 0, gap, 0);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int x = getPaddingLeft() + (i % COLUMNS) * (size + gap), y = getPaddingTop() + (i / COLUMNS) * (size + gap);
            child.layout(x, y, x + size, y + size);
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        /**
         * This stub never calls this method, because its tiles cannot be dragged. The library
         * reorders tiles by long-press dragging and reports each swap here.
         */
        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
