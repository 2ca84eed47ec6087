/*
 * Holds one line of a customer-flow line chart: a label and its list of CustomerChartValueBean
 * points.
 */
package com.telvavan.app.module.datastatistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户流量折线图数据Bean
 */
public class CustomerLineChartDataBean implements Serializable {
    private String label;
    /**
     * Serializing this bean also requires the list object to be serializable, and getValue returns
     * the stored list itself, not a copy.
     */
    private List<CustomerChartValueBean> value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<CustomerChartValueBean> getValue() {
        return value;
    }

    public void setValue(List<CustomerChartValueBean> value) {
        this.value = value;
    }
}
