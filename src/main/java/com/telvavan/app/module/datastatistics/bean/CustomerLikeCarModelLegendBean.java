/*
 * Holds one legend row for liked car models: a name, an int color and a people count. Unlike the
 * serializable data beans, it is not Serializable.
 */
package com.telvavan.app.module.datastatistics.bean;

/**
 * 意向车型图例Bean
 */
public class CustomerLikeCarModelLegendBean {
    private String name;
    private int color;
    private int peopleCount;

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

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }
}
