// Stand-in for com.tamsiree.rxui.view.dialog.RxDialogScaleView (RxTool's UI library, not served here):
// a dialog showing one picture.
package com.tamsiree.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Window;
import android.widget.ImageView;

public class RxDialogScaleView extends Dialog {
    private final ImageView imageView;

    public RxDialogScaleView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A plain ImageView, so the picture cannot be pinch-zoomed as in RxTool's scaling dialog.
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        setContentView(imageView);
    }

    public void setImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
