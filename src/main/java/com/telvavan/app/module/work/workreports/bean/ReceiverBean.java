/*
 * Serializable record of one report receiver: identity, portrait, and review state (time, flag,
 * comment), with plain accessors only.
 */
package com.telvavan.app.module.work.workreports.bean;

import java.io.Serializable;

/**
 * 汇报接收人（审阅人）
 */
public class ReceiverBean implements Serializable {
    private long id;
    private String name;
    private String portrait;
    /**
     * A long with no conversion here; it reads 0 when never set.
     */
    private long checkDate; //审阅时间
    /**
     * Kept as an int rather than a boolean, and this class defines no named values for it.
     */
    private int isCheck; //是否已审阅
    private String comment; //评论

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public long getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(long checkDate) {
        this.checkDate = checkDate;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
