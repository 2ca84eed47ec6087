/*
 * Holds one labelled series for a line chart: a label string and a list of point values. The list
 * reference is stored and returned as is, so changes made through either side affect the same
 * list.
 */
package com.telvavan.app.module.datastatistics.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 折线图数据Bean
 */

public class LineChartDataBean implements Serializable {
    private String label; //标签
    private List<LineChartValueBean> value; //值列表

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the stored list itself, which may be null if it was never set.
     */
    public List<LineChartValueBean> getValue() {
        return value;
    }

    public void setValue(List<LineChartValueBean> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "LineChartDataBean{" +
                "label='" + label + '\'' +
                ", value=" + value +
                '}';
    }
}
