package com.draronor.lib;

/**
 * Callback fired when the alert view is dismissed; the argument is the dismissed object.
 */
public interface OnDismissListener {

    void onDismiss(Object o);
}
