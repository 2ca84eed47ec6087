/*
 * Describes one repair order as a board entry: its id and number, the vehicle's VIN and plate, two
 * timestamps, and the after-sales groups assigned to it together with their working hours. The
 * outer bean owns a list of SaleGroupBean entries. Its toString prints that list through
 * List.toString, which calls each entry's own toString, so one call yields a nested text form of
 * the whole entry. Both classes implement Serializable.
 */
package com.telvavan.app.module.repaircustomer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 维修看板
 */
public class RepairBoardBean implements Serializable {
    private String repairOrderId; // 维修单id

    private String repairOrderNum; // 维修单号

    private String vin; // VIN码

    private String numberPlate; // 车牌号

    /**
     * Held as a raw long with no unit conversion in this class. It reads as 0 if it was never set.
     */
    private long inStockDate; // 进厂时间

    /**
     * Kept separate from inStockDate. Nothing here checks that it falls after the in-stock time.
     */
    private long predictDate; // 预计完成时间

    /**
     * Null until set. The getter returns this same list object, so a caller that adds or removes
     * groups changes this bean's list directly.
     */
    private List<SaleGroupBean> afterSaleGroupList; // 售后班组列表

    public String getRepairOrderId() {
        return repairOrderId;
    }

    public void setRepairOrderId(String repairOrderId) {
        this.repairOrderId = repairOrderId;
    }

    public String getRepairOrderNum() {
        return repairOrderNum;
    }

    public void setRepairOrderNum(String repairOrderNum) {
        this.repairOrderNum = repairOrderNum;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public long getInStockDate() {
        return inStockDate;
    }

    public void setInStockDate(long inStockDate) {
        this.inStockDate = inStockDate;
    }

    public long getPredictDate() {
        return predictDate;
    }

    public void setPredictDate(long predictDate) {
        this.predictDate = predictDate;
    }

    public List<SaleGroupBean> getAfterSaleGroupList() {
        return afterSaleGroupList;
    }

    public void setAfterSaleGroupList(List<SaleGroupBean> afterSaleGroupList) {
        this.afterSaleGroupList = afterSaleGroupList;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation. A null field prints as the word null, and the
        // group list prints each element through SaleGroupBean.toString.
        return "RepairBoardBean{" +
                "repairOrderId='" + repairOrderId + '\'' +
                ", repairOrderNum='" + repairOrderNum + '\'' +
                ", vin='" + vin + '\'' +
                ", numberPlate='" + numberPlate + '\'' +
                ", inStockDate=" + inStockDate +
                ", predictDate=" + predictDate +
                ", afterSaleGroupList=" + afterSaleGroupList +
                '}';
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing RepairBoardBean
     * and must be created through one, as in board.new SaleGroupBean(). Java serialization of an
     * entry also writes that enclosing bean.
     */
    public class SaleGroupBean implements Serializable {
        private String id; // 班组id

        private String name; // 班组名称

        private float workingHoursTotal; // 班组总工时

        /**
         * Set independently of workingHoursTotal. This class neither subtracts anything from the
         * total nor checks that this value stays at or below it.
         */
        private float balanceWorkingHours; // 班组剩余工时

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getWorkingHoursTotal() {
            return workingHoursTotal;
        }

        public void setWorkingHoursTotal(float workingHoursTotal) {
            this.workingHoursTotal = workingHoursTotal;
        }

        public float getBalanceWorkingHours() {
            return balanceWorkingHours;
        }

        public void setBalanceWorkingHours(float balanceWorkingHours) {
            this.balanceWorkingHours = balanceWorkingHours;
        }

        @Override
        public String toString() {
            // Prints the two hour figures as plain float text, so 3 appears as 3.0.
            return "SaleGroupBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", workingHoursTotal=" + workingHoursTotal +
                    ", balanceWorkingHours=" + balanceWorkingHours +
                    '}';
        }
    }
}
