// Stand-in for com.tamsiree.rxkit.view.RxToast (RxTool library, not served here): plain Android toasts.
package com.tamsiree.rxkit.view;

import android.widget.Toast;

import com.tamsiree.rxkit.RxTool;

public class RxToast {

    /**
     * Plain toast here; RxToast colours and adds icons to info and error toasts.
     */
    public static void info(String msg) {
        showToast(msg);
    }

    public static void error(String msg) {
        showToast(msg);
    }

    public static void showToast(String msg) {
        Toast.makeText(RxTool.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
