/*
 * Pairs an insurance company's name with its share; percent is a String, so callers must parse it
 * before doing any arithmetic.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * 维修单的保险公司及其承担比例。
 */
public class RepairInsuranceCompany implements Serializable {
    private String name;
    private String percent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
