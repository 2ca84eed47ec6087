/*
 * A serializable holder for the two fields that every reply shares; each field is read and written
 * only through its plain getter and setter.
 */
package com.telvavan.app.api;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code 为 0 表示成功，msg 为提示信息；data 由子类声明
 */
public class BaseResponse implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
