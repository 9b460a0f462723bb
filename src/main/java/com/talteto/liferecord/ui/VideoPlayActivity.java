/*
 * Plays one video, given by the "url" extra, in a GSY player view with the status bar hidden.
 * initData sets the source, loads a thumbnail from the same url, wires the fullscreen and back
 * buttons, and starts playback. The lifecycle overrides pause, resume and release the player. The
 * OrientationUtils created in initData is shared by the fullscreen button, back handling and
 * onDestroy.
 */
package com.talteto.liferecord.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.base.BaseDefaultPresenter;
import com.talteto.liferecord.databinding.ActivityVideoPlayBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tamsiree.rxkit.RxActivityTool;

public class VideoPlayActivity extends BaseActivity<BaseDefaultPresenter, ActivityVideoPlayBinding> {
    OrientationUtils orientationUtils;
    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

        // getExtras() is read without a null check, so the activity must be started with a bundle
        // that holds "url".
        mBinding.view.setUp(getIntent().getExtras().getString("url"), false, "");
        // Glide decodes a bitmap from the same url. When it is ready, it is wrapped in a
        // center-cropped ImageView and set as the player's thumbnail.
        Glide.with(this).asBitmap().load(getIntent().getExtras().getString("url")).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ImageView imageView = new ImageView(VideoPlayActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(resource);
                mBinding.view.setThumbImageView(imageView);
            }
        });

        mBinding.view.getTitleTextView().setVisibility(View.VISIBLE);
        mBinding.view.getBackButton().setVisibility(View.VISIBLE);

        orientationUtils = new OrientationUtils(this, mBinding.view);
        mBinding.view.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is rotated through OrientationUtils before the player switches into
                // its fullscreen window.
                orientationUtils.resolveByClick();
                mBinding.view.startWindowFullscreen(VideoPlayActivity.this, true, true);
            }
        });

        mBinding.view.setIsTouchWiget(true);

        mBinding.view.getBackButton().setOnClickListener(view -> RxActivityTool.finishActivity(VideoPlayActivity.this));

        mBinding.view.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume follow the activity lifecycle, so playback stops while the screen is
        // hidden and continues on return.
        mBinding.view.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.view.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by GSYVideoManager, not just this view. The null check covers
        // an activity destroyed before initData created orientationUtils.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mBinding.view.getFullscreenButton().performClick();
            return;
        }
        // Clearing the callbacks before leaving keeps player events from reaching the finishing
        // activity.
        mBinding.view.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
