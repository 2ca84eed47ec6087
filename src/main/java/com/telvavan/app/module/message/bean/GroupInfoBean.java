/*
 * Holds one chat group's details as plain fields, each with its own getter and setter. Because it
 * implements Serializable, the whole object can be passed through Java serialization, for example
 * as an Intent extra between screens.
 */
package com.telvavan.app.module.message.bean;

import java.io.Serializable;

/**
 * A chat group's details as group/show.json gives them; isOwner 1 when the current user owns it.
 */
public class GroupInfoBean implements Serializable {
    /**
     * The group is identified two ways: groupId is a long and groupNum is a String, so a lookup
     * must use whichever one its call expects.
     */
    private long groupId;
    /**
     * The creator's id is a long, like groupId.
     */
    private long groupCreaterId;
    /**
     * The creation time is held as a raw long, and no unit conversion or formatting is applied
     * here.
     */
    private long groupCreateDate;
    private String groupNum;
    private String groupName;
    private String imageUrl;
    private String remark;
    /**
     * This count is only stored, and nothing in this class keeps it in step with any member list.
     */
    private int groupCount;
    private int isOwner;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupCreaterId() {
        return groupCreaterId;
    }

    public void setGroupCreaterId(long groupCreaterId) {
        this.groupCreaterId = groupCreaterId;
    }

    public long getGroupCreateDate() {
        return groupCreateDate;
    }

    public void setGroupCreateDate(long groupCreateDate) {
        this.groupCreateDate = groupCreateDate;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }
}
