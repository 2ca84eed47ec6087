/*
 * Callback that reports a new count as one int.
 */
package com.telvavan.app.listener;

public interface OnCountChangedListener {

    void onCountChanged(int count);
}
