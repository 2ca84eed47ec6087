/*
 * Holds the header of one purchase receipt: order number and date, supplier, purchaser, business
 * unit, payment, invoice and tax data, and a remark. It is Serializable, with a plain setter for
 * every field and a plain getter for every field except bUnitId.
 */
package com.telvavan.app.module.warehouse.bean;

import java.io.Serializable;
/**
 * 采购入库单。
 */
public class PurchaseOrderBean implements Serializable {
    private String id;
    private String orderNo;
    /**
     * Kept as a long, not as a date object; 0 when never set.
     */
    private long purchaseDate;
    /**
     * The supplier id and name are kept together so the name can be shown without a lookup.
     */
    private String supplierId;
    private String supplierName;
    private String purchaser;
    /**
     * A long id, while the name beside it is a string.
     */
    private long bUnitId;
    private String bUnitName;
    /**
     * An int code, as are payType and invoiceType; each is 0 when never set.
     */
    private int fromType;
    private int payType;
    private int invoiceType;
    /**
     * Kept as a string, not as a number.
     */
    private String taxRate;
    private String remark;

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

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public String getbUnitName() {
        return bUnitName;
    }

    public void setbUnitName(String bUnitName) {
        this.bUnitName = bUnitName;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
