// Stand-in for the com.bigkoo.alertview library (not served here).
package com.bigkoo.alertview;

/**
 * Callback for a tapped item; position is the index of the tapped entry.
 */
public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
