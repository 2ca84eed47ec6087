/*
 * Holds one pie slice: a name, an int value and a percent. The percent is set separately and is
 * not derived from value here, so callers must keep the two consistent.
 */
package com.telvavan.app.module.datastatistics.bean;

import java.io.Serializable;

/**
 * 饼状图数据Bean
 */
public class PieChartDataBean implements Serializable {
    private String name;
    private int value;
    private double percent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
