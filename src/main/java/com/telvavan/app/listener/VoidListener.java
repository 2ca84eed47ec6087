/*
 * Callback that signals completion and carries no value back.
 */
package com.telvavan.app.listener;

/**
 * 无返参回调监听
 */
public interface VoidListener {

    void onComplete();
}
