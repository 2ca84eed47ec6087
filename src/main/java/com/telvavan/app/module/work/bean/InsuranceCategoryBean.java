/*
 * Holds one insurance item with an id, a name and an expiry value. OrderBean keeps a list of these
 * as insuranceTypes.
 */
package com.telvavan.app.module.work.bean;

import java.io.Serializable;

/**
 * 保险项目
 */
public class InsuranceCategoryBean implements Serializable {
    private String id;
    private String name;
    /**
     * Primitive long, so an item without an expiry reads as 0, not null.
     */
    private long limitDate; //到期日期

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

    public long getLimitDate() {
        return limitDate;
    }

    public void setLimitDate(long limitDate) {
        this.limitDate = limitDate;
    }
}
