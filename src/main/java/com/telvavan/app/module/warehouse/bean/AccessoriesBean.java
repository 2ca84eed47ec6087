/*
 * Carries one accessory record, of the kind the accessory scan lookups in ScanModel hand back. It
 * adds accessory ids, code, number, sub-type and a sale count to the stock, price and location
 * fields it inherits from BoutiquesBase. Every member is a plain field with a getter and setter,
 * and no method checks or derives a value.
 */
package com.telvavan.app.module.warehouse.bean;

import java.io.Serializable;

/**
 * Serializable is declared here as well as on BoutiquesBase, so the fields of both classes are
 * written when the object is serialized.
 */
public class AccessoriesBean extends BoutiquesBase implements Serializable {
    /**
     * accessoriesTypeId : string     配件子类id
     * accessoriesName : string     配件名称
     * accessoriesNum : string     配件编号
     * accessoriesCode : string     配件条码
     * accessoriesId : string     配件id
     * accessoriesStockId : string    配件仓储库存id
     */
    private String accessoriesTypeId;
    private String accessoriesName;
    private String accessoriesNum;
    private String accessoriesCode;
    private String accessoriesId;
    /**
     * A double, so fractional sale quantities such as 1.5 are kept. BoutiqueBean declares its own
     * saleCount, because the base class has none.
     */
    private double saleCount;
    /**
     * Kept apart from the inherited stockId, so code that reads a stock id must choose which of
     * the two it wants.
     */
    private String accessoriesStockId;
    /**
     * accessoriesTypeName : string 配件所属子类名称
     */
    private String accessoriesTypeName;
    /**
     * An int with no range check here; it reads 0 until set.
     */
    private int beApplicableType;

    public String getAccessoriesTypeName() {
        return accessoriesTypeName;
    }

    public void setAccessoriesTypeName(String accessoriesTypeName) {
        this.accessoriesTypeName = accessoriesTypeName;
    }

    public int getBeApplicableType() {
        return beApplicableType;
    }

    public void setBeApplicableType(int beApplicableType) {
        this.beApplicableType = beApplicableType;
    }

    public String getAccessoriesTypeId() {
        return accessoriesTypeId;
    }

    public void setAccessoriesTypeId(String accessoriesTypeId) {
        this.accessoriesTypeId = accessoriesTypeId;
    }

    public String getAccessoriesName() {
        return accessoriesName;
    }

    public void setAccessoriesName(String accessoriesName) {
        this.accessoriesName = accessoriesName;
    }

    public String getAccessoriesNum() {
        return accessoriesNum;
    }

    public void setAccessoriesNum(String accessoriesNum) {
        this.accessoriesNum = accessoriesNum;
    }

    public String getAccessoriesCode() {
        return accessoriesCode;
    }

    public void setAccessoriesCode(String accessoriesCode) {
        this.accessoriesCode = accessoriesCode;
    }

    public String getAccessoriesId() {
        return accessoriesId;
    }

    public void setAccessoriesId(String accessoriesId) {
        this.accessoriesId = accessoriesId;
    }

    public double getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(double saleCount) {
        this.saleCount = saleCount;
    }

    public String getAccessoriesStockId() {
        return accessoriesStockId;
    }

    public void setAccessoriesStockId(String accessoriesStockId) {
        this.accessoriesStockId = accessoriesStockId;
    }
}
