package com.telvavan.app.listener;

/**
 * A list row's check box changed.
 */
public interface OnItemCheckedListener {

    void onItemChecked(int position, boolean checked);
}
