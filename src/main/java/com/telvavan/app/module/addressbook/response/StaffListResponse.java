/*
 * Serializable holder for a staff query result, pairing a list of staff beans with a separate
 * integer count; both are filled and read through plain setters and getters, and the staff list
 * screen appends the list to its rows.
 */
package com.telvavan.app.module.addressbook.response;

import com.telvavan.app.module.addressbook.bean.StaffBean;

import java.io.Serializable;
import java.util.List;

public class StaffListResponse implements Serializable {
    private List<StaffBean> staffList;
    private int totalCount;

    public List<StaffBean> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<StaffBean> staffList) {
        this.staffList = staffList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
