/*
 * Holds one point of a financial line chart: an id, a name, and the revenue total, cost total and
 * profit as doubles.
 */
package com.telvavan.app.module.datastatistics.bean;

import java.io.Serializable;

/**
 * 折线图单个值Bean
 */
public class LineChartValueBean implements Serializable {
    private long id;
    private String name;
    private double revenueTotal; //收入合计
    private double costTotal; //成本合计
    /**
     * profit is stored as given; nothing here computes it from revenueTotal minus costTotal, so
     * the three values agree only if callers set them consistently.
     */
    private double profit; //利润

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

    public double getRevenueTotal() {
        return revenueTotal;
    }

    public void setRevenueTotal(double revenueTotal) {
        this.revenueTotal = revenueTotal;
    }

    public double getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(double costTotal) {
        this.costTotal = costTotal;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }
}
