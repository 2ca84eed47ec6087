/*
 * Serializable page of repair order records as returned by the list call.
 */
package com.telvavan.app.module.repaircustomer.response;

import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;

import java.io.Serializable;
import java.util.List;

/**
 * 维修记录分页：总数与当前页。
 */
public class RepairRecordListRes implements Serializable {
    /**
     * Total across all pages, so it can exceed list.size(); for example, 45 with a first page of
     * 30.
     */
    private int count;
    private List<RepairOrderRecordBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RepairOrderRecordBean> getList() {
        return list;
    }

    public void setList(List<RepairOrderRecordBean> list) {
        this.list = list;
    }
}
