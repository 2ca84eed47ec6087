/*
 * Groups two notice sets, the repair order reminder switches and the work report notices, each set
 * and read on its own and null until set.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {

    /**
     * 工单通知
     */
    private RepairOrderNotice repairOrderNotice;

    private WorkNotice workNotice;


    public RepairOrderNotice getRepairOrderNotice() {
        return repairOrderNotice;
    }

    public void setRepairOrderNotice(RepairOrderNotice repairOrderNotice) {
        this.repairOrderNotice = repairOrderNotice;
    }

    public WorkNotice getWorkNotice() {
        return workNotice;
    }

    public void setWorkNotice(WorkNotice workNotice) {
        this.workNotice = workNotice;
    }
}
