package com.telvavan.app.api;

/**
 * Callback that passes the numeric error code along with the message on failure.
 */
public interface CodedCallback<T> {
    /**
     * @param data 返回的数据
     */
    void onSuccess(T data);

    /**
     * @param code 错误码
     * @param msg  错误信息
     */
    void onError(int code, String msg);
}
