/*
 * A repair work station that can feed a picker wheel; the picker shows the area number, and the
 * area id travels with it.
 */
package com.telvavan.app.module.repaircustomer.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 售后班组的工位。
 */
public class WorkStation implements IPickerViewData, Serializable {
    private String areaNum;
    private String repairAreaId;

    public String getAreaNum() {
        return areaNum;
    }

    public void setAreaNum(String areaNum) {
        this.areaNum = areaNum;
    }

    public String getRepairAreaId() {
        return repairAreaId;
    }

    public void setRepairAreaId(String repairAreaId) {
        this.repairAreaId = repairAreaId;
    }

    @Override
    public String getPickerViewText() {
        return areaNum;
    }
}
