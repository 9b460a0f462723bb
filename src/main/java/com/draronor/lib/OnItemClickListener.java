package com.draronor.lib;

/**
 * Callback for a tapped item; position is the index of the tapped entry.
 */
public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
