/*
 * Holds one cost line item: id, display name and amount. The amount is a String, so any sum over a
 * cost list must parse it first. The class does no parsing itself.
 */
package com.telvavan.app.module.work.bean;

import java.io.Serializable;

/**
 * 成本项
 */
public class CostTypeBean implements Serializable {
    private String id;
    private String name;
    private String amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
