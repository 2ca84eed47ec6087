/*
 * Groups work report notices: an int flag for unread messages and two WorkReportNotice objects.
 * One object holds reports the user submitted and the other holds reports the user received.
 */
package com.telvavan.app.module.common.bean;

import java.io.Serializable;

public class WorkNotice implements Serializable {


    /**
     * 是否有未读消息
     */
    private int isNewNotice;



    /**
     * 我提交的
     */
    private WorkReportNotice myWorkNotice;


    /**
     * 收到的
     */
    private WorkReportNotice receiveWorkNotice;


    /**
     * The getter keeps the field's is-prefix, giving getIsNewNotice, because the flag is an int
     * and not a boolean.
     */
    public int getIsNewNotice() {
        return isNewNotice;
    }

    public void setIsNewNotice(int isNewNotice) {
        this.isNewNotice = isNewNotice;
    }

    /**
     * Submitted and received reports are separate objects, and either may be null until set.
     */
    public WorkReportNotice getMyWorkNotice() {
        return myWorkNotice;
    }

    public void setMyWorkNotice(WorkReportNotice myWorkNotice) {
        this.myWorkNotice = myWorkNotice;
    }

    public WorkReportNotice getReceiveWorkNotice() {
        return receiveWorkNotice;
    }

    public void setReceiveWorkNotice(WorkReportNotice receiveWorkNotice) {
        this.receiveWorkNotice = receiveWorkNotice;
    }
}
