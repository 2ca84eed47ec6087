/*
 * Holds unread flags for work reports: an overall isNewNotice value and one int each for the
 * daily, monthly and yearly reports.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

/**
 * 工作汇报未读标记: 1 where the daily, monthly or yearly reports have unread items.
 */
public class WorkReportNotice implements Serializable {

    /**
     * All four read 0 until set, and nothing here ties isNewNotice to the other three.
     */
    private int isNewNotice;
    private int day;
    private int month;
    private int year;

    public int getIsNewNotice() {
        return isNewNotice;
    }

    public void setIsNewNotice(int isNewNotice) {
        this.isNewNotice = isNewNotice;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
