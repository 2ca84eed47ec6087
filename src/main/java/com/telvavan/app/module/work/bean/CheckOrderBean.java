/*
 * Plain holder for three values, modifyType, modifyDate as a long and modifyCount, all set and
 * read through accessors with no checks. As primitives, all three read as 0 when unset.
 */
package com.telvavan.app.module.work.bean;

/**
 * 报表修改检查结果
 */
public class CheckOrderBean {
    private int modifyType;
    private long modifyDate;
    private int modifyCount;

    public int getModifyType() {
        return modifyType;
    }

    public void setModifyType(int modifyType) {
        this.modifyType = modifyType;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public int getModifyCount() {
        return modifyCount;
    }

    public void setModifyCount(int modifyCount) {
        this.modifyCount = modifyCount;
    }
}
