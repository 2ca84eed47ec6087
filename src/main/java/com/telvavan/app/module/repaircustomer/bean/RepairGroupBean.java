/*
 * Pairs an after-sales group's name and id with its list of WorkStation entries. Implementing
 * IPickerViewData lets a picker display the group, and the label it shows is the group name.
 */
package com.telvavan.app.module.repaircustomer.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 班组及其工位
 */
public class RepairGroupBean implements IPickerViewData, Serializable {
    private String afterSaleGroupName; // 售后班组名称

    private String afterSaleGroupId; // 售后班组ID

    /**
     * Null until set. The getter hands back this same list, so changes made through it affect this
     * bean.
     */
    private List<WorkStation> repairAreaList; // 售后班组的工位列表

    public String getAfterSaleGroupName() {
        return afterSaleGroupName;
    }

    public void setAfterSaleGroupName(String afterSaleGroupName) {
        this.afterSaleGroupName = afterSaleGroupName;
    }

    public String getAfterSaleGroupId() {
        return afterSaleGroupId;
    }

    public void setAfterSaleGroupId(String afterSaleGroupId) {
        this.afterSaleGroupId = afterSaleGroupId;
    }

    public List<WorkStation> getRepairAreaList() {
        return repairAreaList;
    }

    public void setRepairAreaList(List<WorkStation> repairAreaList) {
        this.repairAreaList = repairAreaList;
    }

    /**
     * Returns afterSaleGroupName unchanged, so a group whose name was never set gives a null
     * label. The id plays no part in what is displayed.
     */
    @Override
    public String getPickerViewText() {
        return afterSaleGroupName;
    }
}
