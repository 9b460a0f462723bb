/*
 * Shows device videos in a three-column grid and returns the tapped one to the caller as a result.
 * The grid starts empty. A worker thread reads the videos through FileManager, filters them and
 * posts the filtered list back to the adapter. Tapping an item packs its id and path into an
 * OrderDataBean under the "data" extra, sets RESULT_OK and finishes.
 */
package com.talteto.liferecord.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talteto.liferecord.adapter.VideoListAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.base.BaseDefaultPresenter;
import com.talteto.liferecord.bean.OrderDataBean;
import com.talteto.liferecord.databinding.ActivityVideoListBinding;
import com.talteto.liferecord.utils.file.FileManager;
import com.talteto.liferecord.utils.file.Video;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxThreadPoolTool;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity<BaseDefaultPresenter, ActivityVideoListBinding> {
    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void initData() {
        mBinding.recycle.setLayoutManager(new GridLayoutManager(this, 3));
        VideoListAdapter adapter = new VideoListAdapter(new ArrayList<>());
        mBinding.recycle.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The launching intent is reused as the result intent, so its original extras go back
            // to the caller alongside "data".
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", new OrderDataBean(1, adapter.getData().get(position).getId(), adapter.getData().get(position).getPath()));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            RxActivityTool.finishActivity();
        });

        RxThreadPoolTool rxThreadPoolTool = new RxThreadPoolTool(RxThreadPoolTool.Type.FixedThread, 3);
        rxThreadPoolTool.execute(() -> {
            // Reading the video store runs on the pool thread, and only the final adapter update
            // is posted with runOnUiThread, because views may be touched only on the UI thread.
            List<Video> videos = FileManager.getInstance(VideoListActivity.this).getVideos();
            List<Video> videoList = new ArrayList<>();
            for (Video v : videos) {
                if (v.getDuration() > 0 && v.getDuration() < 100 * 1024 * 1024) videoList.add(v);
            }
            runOnUiThread(() -> adapter.setList(videoList));
        });
        // The pool exists only for this one task, so it is shut down right after the task is
        // submitted.
        rxThreadPoolTool.shutDown();
    }
}
