// Stand-in for the com.allen.library SuperButton (not served here): a button whose solid
// background colour is set from code.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    private int solidColor;

    public SuperButton(Context context) {
        super(context);
    }

    /**
     * The attrs are only passed on here, so XML shape attributes give no shape. The library's
     * SuperButton reads them.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(shape);
    }
}
