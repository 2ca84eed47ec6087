/*
 * Holds three on/off switches for repair order reminders: repair, construction and quality
 * inspection. Each defaults to false and is public, and is also exposed through getters and
 * setters.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

public class RepairOrderNotice implements Serializable {

    public boolean repairNotice;   // 维修提醒
    public boolean constructionNotice; // 施工提醒
    public boolean qualityNotice;  // 质检提醒

    public boolean isRepairNotice() {
        return repairNotice;
    }

    public void setRepairNotice(boolean repairNotice) {
        this.repairNotice = repairNotice;
    }

    public boolean isConstructionNotice() {
        return constructionNotice;
    }

    public void setConstructionNotice(boolean constructionNotice) {
        this.constructionNotice = constructionNotice;
    }

    public boolean isQualityNotice() {
        return qualityNotice;
    }

    public void setQualityNotice(boolean qualityNotice) {
        this.qualityNotice = qualityNotice;
    }

    /**
     * Prints all three flags, e.g. "RepairOrderNotice{repairNotice=true, constructionNotice=false,
     * qualityNotice=false}".
     */
    @Override
    public String toString() {
        return "RepairOrderNotice{" +
                "repairNotice=" + repairNotice +
                ", constructionNotice=" + constructionNotice +
                ", qualityNotice=" + qualityNotice +
                '}';
    }
}
