// Stand-in for the com.bigkoo.alertview library (not served here).
package com.bigkoo.alertview;

/**
 * Callback fired when the alert view is dismissed; the argument is the dismissed object.
 */
public interface OnDismissListener {

    void onDismiss(Object o);
}
