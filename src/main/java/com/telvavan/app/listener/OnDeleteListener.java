/*
 * Callback carrying one int index through its single onDelete method.
 */
package com.telvavan.app.listener;

public interface OnDeleteListener {

    void onDelete(int index);
}
