/*
 * Holds one staff member as plain data, with each private field reached only through a getter and
 * setter that apply no checks, so null names or portrait strings pass through unchanged. No
 * serialVersionUID is declared, so any change to the fields changes the computed one, and copies
 * serialized earlier will no longer load.
 */
package com.telvavan.app.module.addressbook.bean;

import java.io.Serializable;

/**
 * A staff member as the address-book and group lists show it.
 */
public class StaffBean implements Serializable {
    /**
     * staffId is a long, the same type that AddressBookRequest.setStaffId takes in the presenters.
     */
    private long staffId;
    private String realName;
    private String nickname;
    private String positionName;
    private String regStr;
    private String portrait;
    /**
     * memberType and jobStatus are raw ints with no named values here; both read 0 until set.
     */
    private int memberType;
    private int jobStatus;
    private boolean checked;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getRegStr() {
        return regStr;
    }

    public void setRegStr(String regStr) {
        this.regStr = regStr;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
