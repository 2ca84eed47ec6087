/*
 * Callback receiving an alpha value together with the index it applies to.
 */
package com.telvavan.app.listener;

/**
 * 透明监听接口
 */
public interface OnAlphaChangedListener {

    void onAlphaChanged(float alpha, int index);
}
