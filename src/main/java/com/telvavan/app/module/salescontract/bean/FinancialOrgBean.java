/*
 * Holds one financial institution as an id and display name, both strings, with getters and
 * setters.
 */
package com.telvavan.app.module.salescontract.bean;

import java.io.Serializable;
/**
 * 金融机构。
 */
public class FinancialOrgBean implements Serializable {
    private String id;
    private String name;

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
}
