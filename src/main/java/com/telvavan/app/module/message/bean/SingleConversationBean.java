/*
 * Carries one staff member's details for a single conversation: numeric id, real name, Huanxin
 * account, post name, portrait and region text. Unlike the other beans in this package, it does
 * not implement Serializable, so it cannot be passed as a Serializable extra.
 */
package com.telvavan.app.module.message.bean;

public class SingleConversationBean {
    private long staffId;//员工id
    private String realName;//员工姓名
    /**
     * Kept apart from staffId. The numeric id and this account string are independent fields, and
     * nothing here keeps them in step.
     */
    private String huanxinNum;//环信账号
    private String posName;//岗位名称
    private String portrait;//头像
    private String regionStr;//省 市 区

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHuanxinNum() {
        return huanxinNum;
    }

    public void setHuanxinNum(String huanxinNum) {
        this.huanxinNum = huanxinNum;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getRegionStr() {
        return regionStr;
    }

    public void setRegionStr(String regionStr) {
        this.regionStr = regionStr;
    }
}
