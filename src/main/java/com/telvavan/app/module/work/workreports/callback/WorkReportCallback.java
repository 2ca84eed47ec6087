/*
 * Gives DataCallback empty success and failure handlers and requires subclasses to supply onError,
 * which takes the message first, then the code.
 */
package com.telvavan.app.module.work.workreports.callback;

import com.telvavan.app.api.DataCallback;

public abstract class WorkReportCallback<T> implements DataCallback<T> {
    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onFailure(String msg) {

    }

    public abstract void onError(String msg, int code);
}
