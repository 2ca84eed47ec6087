/*
 * Callback through which a view receives an integer result code.
 */
package com.telvavan.app.listener2;

public interface BaseView {
    void onResult(int errcode);
}
