/*
 * Holds the summary of one revenue report in a list: id, order number, department name and two
 * date values. Its id is a String, like the id in OrderBean and NonOrderBean.
 */
package com.telvavan.app.module.work.bean;

/**
 * 营收报表列表项
 */
public class RevenueReportBean {
    private String id;
    private String orderNo;
    private String fromDeptName;
    /**
     * orderDate and orderCreateDate are stored separately, and the class never compares or orders
     * them. As primitives, both read as 0 when absent.
     */
    private long orderDate;
    private long orderCreateDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFromDeptName() {
        return fromDeptName;
    }

    public void setFromDeptName(String fromDeptName) {
        this.fromDeptName = fromDeptName;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public long getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(long orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }
}
