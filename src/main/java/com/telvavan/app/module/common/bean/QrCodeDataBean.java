/*
 * Generic serializable holder for the content behind a QR code: a key, an int type code, an
 * operator id and a payload of type T. T is not bound to Serializable, so serializing works only
 * when the runtime payload object is itself serializable.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

public class QrCodeDataBean<T> implements Serializable {

    /**
     * 二维码的key
     */
    private String key;
    /**
     * 二维码类型
     */
    private int codeType;
    /**
     * 操作人id
     */
    private long operatorId;

    /**
     * 二维码返回的主要数据
     */
    private T data;


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Returns the payload as the T the caller declared, with no check on its real type.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
