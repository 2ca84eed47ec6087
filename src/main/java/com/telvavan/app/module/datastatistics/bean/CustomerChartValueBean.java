/*
 * Holds one customer-statistics value: an id, a name, a count, a date-time string, a percent and
 * an int color. The two-argument constructor sets only id and name, so count, percent and color
 * stay 0 and dateTime stays null until their setters run.
 */
package com.telvavan.app.module.datastatistics.bean;

import java.io.Serializable;

/**
 * 客户统计值Bean
 */
public class CustomerChartValueBean implements Serializable {
    private long id;
    private String name;
    private int count;
    /**
     * Kept as a raw string; nothing here parses or formats it.
     */
    private String dateTime;
    private double percent;
    private int color;

    public CustomerChartValueBean() {
    }

    public CustomerChartValueBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
