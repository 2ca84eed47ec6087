/*
 * Callback that passes the selected item's index as one int.
 */
package com.telvavan.app.listener;

/**
 * 选择监听接口
 */
public interface OnSelectionListener {

    void onSelected(int index);
}
