/*
 * Holds one chat group as plain data, with each private field reached only through a getter and
 * setter that apply no checks. No serialVersionUID is declared, so adding, removing or retyping a
 * field changes the computed one, and copies serialized earlier will no longer load.
 */
package com.telvavan.app.module.addressbook.bean;

import java.io.Serializable;

/**
 * A chat group of the work-group lists; groupState 2 marks a disabled group.
 */
public class GroupBean implements Serializable {
    /**
     * groupId is a long, while groupNum and groupCreateId are Strings; nothing here converts
     * between the two kinds of id.
     */
    private long groupId;
    private String groupName;
    private String groupNum;
    private String imageUrl;
    private long groupCreateDate;
    private String groupCreateId;
    /**
     * An int that reads 0 until it is set.
     */
    private int groupState;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getGroupCreateDate() {
        return groupCreateDate;
    }

    public void setGroupCreateDate(long groupCreateDate) {
        this.groupCreateDate = groupCreateDate;
    }

    public String getGroupCreateId() {
        return groupCreateId;
    }

    public void setGroupCreateId(String groupCreateId) {
        this.groupCreateId = groupCreateId;
    }

    public int getGroupState() {
        return groupState;
    }

    public void setGroupState(int groupState) {
        this.groupState = groupState;
    }
}
