/*
 * Callback pairing an untyped result object with a success flag.
 */
package com.telvavan.app.listener;

/**
 * 回调监听
 */
public interface ResultListener {

    void onResult(Object obj, boolean success);
}
