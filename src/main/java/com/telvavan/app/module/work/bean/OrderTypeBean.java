/*
 * Holds an order type as an int value and a display name. OrderBean stores the same pair as
 * orderTypeKey and orderTypeName.
 */
package com.telvavan.app.module.work.bean;

/**
 * 订单类型
 */
public class OrderTypeBean {
    private int value;
    private String name;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
