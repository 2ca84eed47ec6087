/*
 * Carries one boutique record, of the kind the boutique scan lookups in ScanModel hand back. It
 * adds the boutique's number, code, sub-type, contract id, stock id and a sale count to the shared
 * fields of BoutiquesBase. It only holds state: every member is a field with a plain getter and
 * setter.
 */
package com.telvavan.app.module.warehouse.bean;

import java.io.Serializable;

public class BoutiqueBean extends BoutiquesBase implements Serializable {
    /**
     * boutiqueNum : string     精品编号
     * boutiqueCode : string     精品条码
     * boutiqueTypeId : string     精品子类ID
     * boutiqueTypeName : string     精品子类名称
     * boutiqueName : string     精品名称
     * boutiqueContractId : string     精品合同id
     * boutiqueStockId : string     精品仓储库存id
     */

    private String boutiqueNum;
    /**
     * The barcode that the scan lookups match; ScanModel sends it under the boutiqueCode key.
     */
    private String boutiqueCode;
    /**
     * A double, so fractional sale quantities are kept. AccessoriesBean has its own field of the
     * same name, since the base class declares none.
     */
    private double saleCount;
    private String boutiqueTypeId;
    private String boutiqueTypeName;
    private String boutiqueName;
    private String boutiqueContractId;
    /**
     * Separate from the inherited stockId, and either may be set without the other.
     */
    private String boutiqueStockId;

    public String getBoutiqueNum() {
        return boutiqueNum;
    }

    public void setBoutiqueNum(String boutiqueNum) {
        this.boutiqueNum = boutiqueNum;
    }

    public String getBoutiqueCode() {
        return boutiqueCode;
    }

    public void setBoutiqueCode(String boutiqueCode) {
        this.boutiqueCode = boutiqueCode;
    }

    public double getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(double saleCount) {
        this.saleCount = saleCount;
    }

    public String getBoutiqueTypeId() {
        return boutiqueTypeId;
    }

    public void setBoutiqueTypeId(String boutiqueTypeId) {
        this.boutiqueTypeId = boutiqueTypeId;
    }

    public String getBoutiqueTypeName() {
        return boutiqueTypeName;
    }

    public void setBoutiqueTypeName(String boutiqueTypeName) {
        this.boutiqueTypeName = boutiqueTypeName;
    }

    public String getBoutiqueName() {
        return boutiqueName;
    }

    public void setBoutiqueName(String boutiqueName) {
        this.boutiqueName = boutiqueName;
    }

    public String getBoutiqueContractId() {
        return boutiqueContractId;
    }

    public void setBoutiqueContractId(String boutiqueContractId) {
        this.boutiqueContractId = boutiqueContractId;
    }

    public String getBoutiqueStockId() {
        return boutiqueStockId;
    }

    public void setBoutiqueStockId(String boutiqueStockId) {
        this.boutiqueStockId = boutiqueStockId;
    }
}
