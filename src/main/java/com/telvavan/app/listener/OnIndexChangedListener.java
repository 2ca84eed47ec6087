/*
 * Callback that passes the new index as one int.
 */
package com.telvavan.app.listener;

/**
 * 索引改变监听接口
 */
public interface OnIndexChangedListener {

    void onIndexChanged(int index);
}
