package com.talteto.liferecord.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tamsiree.rxkit.RxTool;

/**
 * Image loading through Glide; url is an http address or a local file path.
 */
public class ImageUtils {

    /**
     * Glide.with(imageView) ties the load to the view's screen and cancels any earlier load still
     * going into the same view.
     */
    public static void setImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Centre-cropped with 8dp rounded corners. */
    public static void setRoundImage(String url, ImageView imageView) {
        // The 8dp radius in pixels, e.g. 16 px at density 2.0; the cast truncates any fraction.
        int radius = (int) (8 * imageView.getResources().getDisplayMetrics().density);
        // Crop comes first so the corners are cut from the cropped image's visible edges, not from
        // parts that are cropped away.
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void setCircleImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    /** Loads url as a bitmap and hands it to back on the main thread; nothing is called if it fails. */
    public static void bitmap(String url, BitmapBack back) {
        // The load is not tied to any view, so reusing a view does not cancel it.
        Glide.with(RxTool.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                back.back(resource);
            }

            // The bitmap is only passed on, never drawn here, so there is nothing to release when
            // Glide clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Receives the loaded bitmap from bitmap(); not called when the load fails.
     */
    public interface BitmapBack {
        void back(Bitmap bitmap);
    }
}
