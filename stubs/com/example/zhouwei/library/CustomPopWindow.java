// Stand-in for the com.example.zhouwei.library CustomPopWindow (not served here): a PopupWindow
// built from a view; with enableBackgroundDark the activity window is dimmed while it shows.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow popupWindow;
    private final Window window;

    private CustomPopWindow(PopupWindowBuilder b) {
        popupWindow = new PopupWindow(b.view, b.width, b.height, b.focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(b.outsideTouchable);
        if (b.inputMethodMode != -1) popupWindow.setInputMethodMode(b.inputMethodMode);
        if (b.softInputMode != -1) popupWindow.setSoftInputMode(b.softInputMode);
        Context c = b.context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        window = b.dark && c instanceof Activity ? ((Activity) c).getWindow() : null;
        popupWindow.setOnDismissListener(() -> dim(1f));
    }

    private void dim(float alpha) {
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public void showAsDropDown(View anchor) {
        dim(0.5f);
        popupWindow.showAsDropDown(anchor);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width = -2, height = -2, inputMethodMode = -1, softInputMode = -1;
        private boolean dark, outsideTouchable, focusable;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.dark = dark;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            inputMethodMode = mode;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int mode) {
            softInputMode = mode;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
