/*
 * Holds one bar of a bar chart, a name and a long value; it is Serializable, so it can travel in
 * an Intent or Bundle.
 */
package com.telvavan.app.module.datastatistics.bean;

import java.io.Serializable;

/**
 * 柱状图数据Bean
 */
public class BarChartDataBean implements Serializable {
    private String name;
    private long value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
