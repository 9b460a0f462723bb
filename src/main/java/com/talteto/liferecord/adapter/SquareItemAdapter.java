/*
 * Shows a post's media files as rounded thumbnails, one cell per URL string. The isVideo flag, set
 * once for the whole list, decides both whether the play overlay appears and what a tap does:
 * videos open VideoPlayActivity with the URL, and images are fetched as a bitmap and shown in a
 * zoomable dialog.
 */
package com.talteto.liferecord.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.talteto.liferecord.R;
import com.talteto.liferecord.ui.VideoPlayActivity;
import com.talteto.liferecord.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxui.view.dialog.RxDialogScaleView;

import java.util.List;

public class SquareItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The initial true is always replaced by the constructor argument.
     */
    private boolean isVideo = true;

    public SquareItemAdapter(boolean isVideo, List<String> data) {
        super(R.layout.item_video, data);
        this.isVideo = isVideo;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        // The play overlay is gone for images and shown for videos.
        baseViewHolder.setGone(R.id.img_play, !isVideo);
        ImageUtils.setRoundImage(item, baseViewHolder.getView(R.id.img_video));
        baseViewHolder.itemView.setOnClickListener(v -> {
            if (isVideo) {
                Bundle bundle = new Bundle();
                bundle.putString("url", item);
                RxActivityTool.skipActivity(getContext(), VideoPlayActivity.class, bundle);
            } else {
                RxDialogScaleView scaleView = new RxDialogScaleView(getContext());
                // The dialog is shown only from onResourceReady, so it appears after the bitmap
                // has loaded and not at all if loading never succeeds.
                Glide.with(getContext())
                        .asBitmap()
                        .load(item) //url为网络图片的地址
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                scaleView.setImage(resource);
                                scaleView.show();
                            }
                        });
            }
        });
    }
}
