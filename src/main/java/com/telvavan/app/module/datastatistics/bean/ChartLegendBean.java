/*
 * Pairs a legend entry's name with a color stored as a plain int; unlike the chart data beans, it
 * is not Serializable.
 */
package com.telvavan.app.module.datastatistics.bean;

/**
 * 图例Bean
 */
public class ChartLegendBean {
    private String name;
    private int color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
