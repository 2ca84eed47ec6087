/*
 * Holds a conversation list split into one-to-one and group conversations, each kept in its own
 * list.
 */
package com.telvavan.app.module.message.result;

import com.telvavan.app.module.message.bean.GroupConversationBean;
import com.telvavan.app.module.message.bean.SingleConversationBean;

import java.util.List;

public class ConversationListResult {
    /**
     * Both lists are stored exactly as passed to their setters, with no copy, and stay null until
     * set, so readers should expect null.
     */
    private List<SingleConversationBean> singleConversationList;
    private List<GroupConversationBean> groupConversationList;

    public List<SingleConversationBean> getSingleConversationList() {
        return singleConversationList;
    }

    public void setSingleConversationList(List<SingleConversationBean> singleConversationList) {
        this.singleConversationList = singleConversationList;
    }

    public List<GroupConversationBean> getGroupConversationList() {
        return groupConversationList;
    }

    public void setGroupConversationList(List<GroupConversationBean> groupConversationList) {
        this.groupConversationList = groupConversationList;
    }
}
