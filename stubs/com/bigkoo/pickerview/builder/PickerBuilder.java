// Stand-in for the com.bigkoo.pickerview library (not served here): the style settings both
// picker builders take; the picker dialogs read them.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

@SuppressWarnings("unchecked")
public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    public final Context context;
    public int bgColor = Color.WHITE, titleBgColor = Color.WHITE, cancelColor = Color.GRAY, submitColor = Color.BLUE;
    public int textColorCenter = Color.BLACK, contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;
    public String cancelText = "取消", submitText = "确定";
    public boolean isDialog;

    PickerBuilder(Context context) {
        this.context = context;
    }

    public B setBgColor(int color) { bgColor = color; return (B) this; }
    public B setTitleBgColor(int color) { titleBgColor = color; return (B) this; }
    public B setCancelColor(int color) { cancelColor = color; return (B) this; }
    public B setSubmitColor(int color) { submitColor = color; return (B) this; }
    public B setTextColorCenter(int color) { textColorCenter = color; return (B) this; }
    public B setContentTextSize(int size) { contentTextSize = size; return (B) this; }
    /**
     * The value is only stored: no picker view here reads it, so the wheel line spacing never
     * changes, unlike the library, where it spaces the wheel items.
     */
    public B setLineSpacingMultiplier(float multiplier) { lineSpacingMultiplier = multiplier; return (B) this; }
    public B setCancelText(String text) { cancelText = text; return (B) this; }
    public B setSubmitText(String text) { submitText = text; return (B) this; }
}
