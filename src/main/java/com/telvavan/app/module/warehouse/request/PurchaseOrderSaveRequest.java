/*
 * Serializable request for saving one item line of a purchase order: the order's stockId, the
 * logged-in staff id, a dataType that separates accessories (1) from boutiques (2), and the item's
 * ids and quantities. It holds no logic, and getters return exactly what the setters stored.
 * Quantities are doubles, so fractional counts can be carried, and unset primitives read as 0.
 */
package com.telvavan.app.module.warehouse.request;

import java.io.Serializable;

public class PurchaseOrderSaveRequest implements Serializable {
    private double purchaseCount;// 采购数量
    /**
     * id is the generic item id, and dataType says whether it names an accessory or a boutique;
     * boutiqueId and accessoriesId hold the kind-specific ids.
     */
    private String id;// 配件ID或精品ID
    private String boutiqueId;// 精品ID
    private int dataType;// 配件1 精品2
    private String accessoriesId;// 配件ID
    private long curStaffId;//登录人的ID
    private double count;//配件数量
    private String stockId;//采购单Id

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public double getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(double purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBoutiqueId() {
        return boutiqueId;
    }

    public void setBoutiqueId(String boutiqueId) {
        this.boutiqueId = boutiqueId;
    }

    public String getAccessoriesId() {
        return accessoriesId;
    }

    public void setAccessoriesId(String accessoriesId) {
        this.accessoriesId = accessoriesId;
    }
}
