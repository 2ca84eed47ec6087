/*
 * Callback with no arguments, called when the mask view is clicked.
 */
package com.telvavan.app.listener;

public interface OnMaskClickListener {

    void onMaskViewClicked();
}
