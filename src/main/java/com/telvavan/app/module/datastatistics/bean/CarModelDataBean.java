/*
 * Holds one car model's statistics: brand, series and model names, plus revenue, cost and profit
 * amounts and a percentage share for each. Values only pass in and out through the accessors. The
 * class does not derive percentages from amounts, and it does not check profit against revenue
 * minus cost, so whoever fills it supplies every value.
 */
package com.telvavan.app.module.datastatistics.bean;

/**
 * 车型统计数据Bean
 */

public class CarModelDataBean {
    private String carBrand;
    private String carSerie;
    private String carModel;
    /**
     * Stored as given with no scaling or clamping, so whether a share reads as 0–1 or 0–100
     * depends on the code that sets it.
     */
    private double profitPercent;
    private double revenuePercent;
    private double costPercent;
    /**
     * Unset amounts stay at the double default of 0.0, so a bean that is only partly filled
     * reports zero rather than failing.
     */
    private double revenue;
    private double cost;
    private double profit;

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSerie() {
        return carSerie;
    }

    public void setCarSerie(String carSerie) {
        this.carSerie = carSerie;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public double getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(double profitPercent) {
        this.profitPercent = profitPercent;
    }

    public double getRevenuePercent() {
        return revenuePercent;
    }

    public void setRevenuePercent(double revenuePercent) {
        this.revenuePercent = revenuePercent;
    }

    public double getCostPercent() {
        return costPercent;
    }

    public void setCostPercent(double costPercent) {
        this.costPercent = costPercent;
    }

    public double getRevenue() {
        return revenue;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    @Override
    public String toString() {
        // String fields are quoted, and a null name prints as null, so the output is meant for
        // logging rather than parsing.
        return "CarModelDataBean{" +
                "carBrand='" + carBrand + '\'' +
                ", carSerie='" + carSerie + '\'' +
                ", carModel='" + carModel + '\'' +
                ", profitPercent=" + profitPercent +
                ", revenuePercent=" + revenuePercent +
                ", costPercent=" + costPercent +
                ", revenue=" + revenue +
                ", cost=" + cost +
                ", profit=" + profit +
                '}';
    }
}
