/*
 * Serializable filter and paging parameters for listing purchase orders: purchaser, order audit
 * state, void-request audit state, page, search keyword and date type. Values pass through the
 * setters and getters unchanged, with no validation.
 */
package com.telvavan.app.module.warehouse.request;

import java.io.Serializable;

public class PurchaseOrderListRequest implements Serializable {
    private long purchaserId;// 采购人id
    private int orderAuditState;// 采购单审核状态
    private int invalidAuditState;//作废申请审核状态
    /**
     * from is a plain int page number; if it is never set it reads as 0, as do the int state and
     * date codes above.
     */
    private int from;//当前页数
    private String appKeyWord;//搜索关键字
    private int dateType;    //日期类型

    public long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(long purchaserId) {
        this.purchaserId = purchaserId;
    }

    public int getInvalidAuditState() {
        return invalidAuditState;
    }

    public void setInvalidAuditState(int invalidAuditState) {
        this.invalidAuditState = invalidAuditState;
    }

    public int getOrderAuditState() {
        return orderAuditState;
    }

    public void setOrderAuditState(int orderAuditState) {
        this.orderAuditState = orderAuditState;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getAppKeyWord() {
        return appKeyWord;
    }

    public void setAppKeyWord(String appKeyWord) {
        this.appKeyWord = appKeyWord;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }
}
