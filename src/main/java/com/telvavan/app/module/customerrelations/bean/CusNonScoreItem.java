/*
 * A customer return-visit item that is answered in words rather than scored: its name and the
 * recorded result, both plain strings.
 */
package com.telvavan.app.module.customerrelations.bean;

import java.io.Serializable;

/**
 * 客户回访不打分项
 */
public class CusNonScoreItem implements Serializable {
    private String name;//回访项名称
    private String result;//回访结果

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
