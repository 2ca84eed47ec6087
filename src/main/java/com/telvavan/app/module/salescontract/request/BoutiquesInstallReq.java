/*
 * Serializable request body for recording boutique installations against a vehicle sales contract.
 * It carries the acting staff id, the vehicle contract id, and a list of items, each naming a
 * boutique stock record, a boutique contract and a quantity to install.
 */
package com.telvavan.app.module.salescontract.request;

import java.io.Serializable;
import java.util.List;

public class BoutiquesInstallReq implements Serializable {

    /**
     * {
     * curStaffId：XXX,//当前登录人ID
     * carSalesContractId：XXX,//整车合同ID
     * installList: [
     * {
     * boutiqueStockId: XXX,//精品库存ID
     * boutiqueContractId: XXX,//精品合同ID
     * count:0//安装数量
     * }
     * ]
     * }
     */

    private long curStaffId;
    private String carSalesContractId;
    /**
     * Null until setInstallList is called; nothing here creates an empty list by default.
     */
    private List<BoutiquesInstallItem> installList;

    public long getCurStaffId() {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId) {
        this.curStaffId = curStaffId;
    }

    public String getCarSalesContractId() {
        return carSalesContractId;
    }

    public void setCarSalesContractId(String carSalesContractId) {
        this.carSalesContractId = carSalesContractId;
    }

    public List<BoutiquesInstallItem> getInstallList() {
        return installList;
    }

    public void setInstallList(List<BoutiquesInstallItem> installList) {
        this.installList = installList;
    }

    /**
     * A non-static inner class, so each item is tied to an enclosing request and is created with
     * request.new BoutiquesInstallItem().
     */
    public class BoutiquesInstallItem {

        /**
         * boutiqueStockId: XXX,//精品库存ID
         * boutiqueContractId: XXX,//精品合同ID
         * count:0//安装数量
         */

        private String boutiqueStockId;
        private String boutiqueContractId;
        /**
         * Held as a double, so a fractional quantity such as 1.5 can be sent; it defaults to 0
         * when unset.
         */
        private double count;

        public String getBoutiqueStockId() {
            return boutiqueStockId;
        }

        public void setBoutiqueStockId(String boutiqueStockId) {
            this.boutiqueStockId = boutiqueStockId;
        }

        public String getBoutiqueContractId() {
            return boutiqueContractId;
        }

        public void setBoutiqueContractId(String boutiqueContractId) {
            this.boutiqueContractId = boutiqueContractId;
        }

        public double getCount() {
            return count;
        }

        public void setCount(double count) {
            this.count = count;
        }
    }
}
