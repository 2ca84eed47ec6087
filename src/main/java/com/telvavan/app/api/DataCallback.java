package com.telvavan.app.api;

/**
 * 统一回调接口
 *
 * @param <T> 数据类型
 */
public interface DataCallback<T> {
    /**
     * 请求成功
     *
     * @param data 返回数据
     */
    void onSuccess(T data);

    /**
     * 请求失败
     *
     * @param error 错误信息
     */
    void onFailure(String error);
}
