package com.telvavan.app.module.message.bean;

/**
 * A work group as the conversation list shows it; groupState 2 is a group whose chat is
 * disabled.
 */
public class GroupConversationBean {
    private String groupNum;
    private String imageUrl;
    private String groupName;
    private int groupState;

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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupState() {
        return groupState;
    }

    public void setGroupState(int groupState) {
        this.groupState = groupState;
    }
}
