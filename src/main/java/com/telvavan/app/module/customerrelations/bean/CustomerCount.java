/*
 * Serializable holder for three customer counts: total customers, new visits and customers waiting
 * for a follow-up, each 0 until set.
 */
package com.telvavan.app.module.customerrelations.bean;

import java.io.Serializable;

/**
 * 客户统计类
 */
public class CustomerCount implements Serializable {
    /**
     * Plain ints with no checks, so values such as a newVisitCount larger than totalCount are kept
     * exactly as given.
     */
    private int totalCount;
    private int newVisitCount;
    private int waitAccessCount;


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getNewVisitCount() {
        return newVisitCount;
    }

    public void setNewVisitCount(int newVisitCount) {
        this.newVisitCount = newVisitCount;
    }

    public int getWaitAccessCount() {
        return waitAccessCount;
    }

    public void setWaitAccessCount(int waitAccessCount) {
        this.waitAccessCount = waitAccessCount;
    }
}
