// Stand-in for the cn.bingoogolapple.photopicker library (not served here): pages through the
// given photos; the check box selects the shown one (up to maxChooseCount) and "完成" returns the
// selection.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_POSITION = "EXTRA_CURRENT_POSITION";
    private ArrayList<String> previews;
    private ArrayList<String> selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(BGAPhotoPickerActivity.EXTRA_MAX, 1);
        previews = getIntent().getStringArrayListExtra(EXTRA_PREVIEW);
        if (previews == null) previews = new ArrayList<>();
        selected = new ArrayList<>(BGAPhotoPickerActivity.getSelectedPhotos(getIntent()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        CheckBox check = new CheckBox(this);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED, selected));
            finish();
        });
        bar.addView(check, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(done);
        root.addView(bar);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return previews.size(); }
            public boolean isViewFromObject(View view, Object o) { return view == o; }
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView image = new ImageView(container.getContext());
                // Each page is a plain ImageView with no pinch-zoom. The library's preview pages
                // can be zoomed.
                Glide.with(BGAPhotoPickerPreviewActivity.this).load(new File(previews.get(i))).into(image);
                container.addView(image);
                return image;
            }
            public void destroyItem(ViewGroup container, int i, Object o) { container.removeView((View) o); }
        });
        ViewPager.SimpleOnPageChangeListener onPage = new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int i) {
                check.setText((i + 1) + "/" + previews.size());
                check.setChecked(selected.contains(previews.get(i)));
            }
        };
        pager.addOnPageChangeListener(onPage);
        check.setOnClickListener(v -> {
            String path = previews.get(pager.getCurrentItem());
            if (selected.contains(path)) selected.remove(path);
            else if (selected.size() < max) selected.add(path);
            else Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            check.setChecked(selected.contains(path));
        });
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        int pos = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (pos >= 0 && pos < previews.size()) {
            pager.setCurrentItem(pos, false);
            onPage.onPageSelected(pos);
        }
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(BGAPhotoPickerActivity.EXTRA_MAX, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_POSITION, position);
            return this;
        }

        /**
         * The flag is dropped, so a preview opened after taking a photo looks and acts like any
         * other. The library changes its preview screen for that case.
         */
        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
