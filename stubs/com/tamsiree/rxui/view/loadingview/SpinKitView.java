// Stand-in for com.tamsiree.rxui.view.loadingview.SpinKitView (RxTool's UI library, not served here):
// a spinning progress view.
package com.tamsiree.rxui.view.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
