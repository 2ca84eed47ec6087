/*
 * Serializable holder for one suggested repair project, with its name, type code, project number
 * and retail price, exposed only through getters and setters.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;

/**
 * 建议维修项目。
 */
public class SuggestProjectBean implements Serializable {
    private String name;
    /**
     * Kept as the raw int code; no values are defined or checked in this class, and it is 0 until
     * set.
     */
    private int type;
    private String projectNum;
    private double retailPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }
}
