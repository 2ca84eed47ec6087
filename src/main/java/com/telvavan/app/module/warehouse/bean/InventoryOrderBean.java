/*
 * Holds one order record: its id, number, staff, business unit, warehouse, areas, amount, remark
 * and creation date. It is a plain Serializable holder with a getter and setter for each field and
 * no logic.
 */
package com.telvavan.app.module.warehouse.bean;

import java.io.Serializable;

//盘点单据
public class InventoryOrderBean implements Serializable {
    /**
     * id : string
     * bUnitName : string
     * orderNo : string
     * staffName : string
     */
    private String id;
    private String remark;
    private String bUnitName;
    private String orderNo;
    private String staffName;
    /**
     * A long here, while BoutiquesBase keeps bUnitId as a String.
     */
    private long bUnitId;
    private String warehouseName;
    /**
     * One String for the areas rather than a list; any splitting is left to the caller.
     */
    private String areaNums;
    /**
     * A long, so only whole amounts fit; it reads 0 until set.
     */
    private long inventoryAmount;
    /**
     * Held as a number with no formatting here. It reads 0 until set, and a caller has to tell
     * that apart from a real date.
     */
    private long createDate;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The b after get and set is lower case, the JavaBeans form for a property whose second letter
     * is upper case.
     */
    public String getbUnitName() {
        return bUnitName;
    }

    public void setbUnitName(String bUnitName) {
        this.bUnitName = bUnitName;
    }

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

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public long getbUnitId() {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId) {
        this.bUnitId = bUnitId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getAreaNums() {
        return areaNums;
    }

    public void setAreaNums(String areaNums) {
        this.areaNums = areaNums;
    }

    public long getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(long inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
