/*
 * Holds a dispatch request for one repair order. id names the order, and each RepairItemGroup
 * pairs a project id with the after-sales group id, group name and area it goes to. Both levels
 * implement Serializable and only store values.
 */
package com.telvavan.app.module.repaircustomer.request;

import java.io.Serializable;
import java.util.List;

/**
 * 待派工
 */
public class RepairDispatchReq implements Serializable {
    private String id;
    private List<RepairItemGroup> repairOrderItemList;

    public List<RepairItemGroup> getRepairOrderItemList() {
        return repairOrderItemList;
    }

    public void setRepairOrderItemList(List<RepairItemGroup> repairOrderItemList) {
        this.repairOrderItemList = repairOrderItemList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This is an inner (non-static) class, so each instance is tied to an enclosing
     * RepairDispatchReq. Creating one in Java code needs that outer instance, e.g. req.new
     * RepairItemGroup().
     */
    public class RepairItemGroup implements Serializable {
        /**
         * 售后组id
         */
        private String afterSaleGroupId;
        /**
         * 售后组名称
         */
        private String afterSaleGroupName;
        /**
         * 区域
         */
        private String areaNum;
        /**
         * 项目ID
         */
        private String id;


        public String getAfterSaleGroupId() {
            return afterSaleGroupId;
        }

        public void setAfterSaleGroupId(String afterSaleGroupId) {
            this.afterSaleGroupId = afterSaleGroupId;
        }

        public String getAreaNum() {
            return areaNum;
        }

        public void setAreaNum(String areaNum) {
            this.areaNum = areaNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAfterSaleGroupName() {
            return afterSaleGroupName;
        }

        public void setAfterSaleGroupName(String afterSaleGroupName) {
            this.afterSaleGroupName = afterSaleGroupName;
        }
    }
}
