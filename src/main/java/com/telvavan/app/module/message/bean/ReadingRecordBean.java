package com.telvavan.app.module.message.bean;

/**
 * One staff member in an announcement's reader list; isRead 1 means read.
 */
public class ReadingRecordBean {
    private String staffName;
    private String positionName;
    private String portrait;
    private int isRead;

    public String getStaffName() {
        return staffName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getIsRead() {
        return isRead;
    }
}
