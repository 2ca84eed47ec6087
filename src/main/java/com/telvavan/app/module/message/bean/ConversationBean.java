package com.telvavan.app.module.message.bean;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * One row of the conversation list: the peer or group shown, its chat type name
 * (EMMessage.ChatType), pin and group state, its unread messages and its last message.
 */
public class ConversationBean {
    private String userName;
    private String userPortrait;
    private String positionName;
    private String type;
    private int groupState;
    private boolean top;
    private List<EMMessage> unReadMsgList;
    private List<EMMessage> chatMsgData;
    private EMMessage lastMessage;

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getType() {
        return type;
    }

    public int getGroupState() {
        return groupState;
    }

    public boolean isTop() {
        return top;
    }

    public List<EMMessage> getUnReadMsgList() {
        return unReadMsgList;
    }

    public int getUnReadMsgCount() {
        return unReadMsgList == null ? 0 : unReadMsgList.size();
    }

    public List<EMMessage> getChatMsgData() {
        return chatMsgData;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }
}
