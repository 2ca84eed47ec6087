/*
 * Serializable page of after-sales visit records as returned by the list call.
 */
package com.telvavan.app.module.repaircustomer.response;

import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;

import java.io.Serializable;
import java.util.List;

/**
 * 回访记录分页：总数与当前页。
 */
public class RepairVisitRecordListRes implements Serializable {
    /**
     * Total across all pages, so it can exceed list.size(); for example, 45 with a first page of
     * 30.
     */
    private int count;
    private List<RepairVisitRecordBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RepairVisitRecordBean> getList() {
        return list;
    }

    public void setList(List<RepairVisitRecordBean> list) {
        this.list = list;
    }
}
