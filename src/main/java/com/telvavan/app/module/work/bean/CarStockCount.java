/*
 * Carries vehicle stock counts for each status alongside a total. totalCount is stored as received
 * and is not computed from inStockCount, onWayCount and onAssignationCount, so nothing here checks
 * that the parts add up to it.
 */
package com.telvavan.app.module.work.bean;

/**
 * 车辆库存各状态数量
 */
public class CarStockCount {
    private int totalCount;
    private int inStockCount; //在库
    private int onWayCount; //在途
    private int onAssignationCount; //调拨中

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getInStockCount() {
        return inStockCount;
    }

    public void setInStockCount(int inStockCount) {
        this.inStockCount = inStockCount;
    }

    public int getOnWayCount() {
        return onWayCount;
    }

    public void setOnWayCount(int onWayCount) {
        this.onWayCount = onWayCount;
    }

    public int getOnAssignationCount() {
        return onAssignationCount;
    }

    public void setOnAssignationCount(int onAssignationCount) {
        this.onAssignationCount = onAssignationCount;
    }
}
