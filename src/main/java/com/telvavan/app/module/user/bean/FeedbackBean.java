/*
 * Holds one piece of feedback the user sent, with its title, content, creation time, reply text
 * and an int state. It is Serializable with plain getters and setters.
 */
package com.telvavan.app.module.user.bean;

import java.io.Serializable;

/**
 * A feedback (suggestion) the user sent, with the reply.
 */
public class FeedbackBean implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * Kept as a long, not as a date object; 0 when never set.
     */
    private long createDate;
    /**
     * The reply text; null when never set.
     */
    private String replyContent;
    /**
     * An int state code; 0 when never set.
     */
    private int auitState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getAuitState() {
        return auitState;
    }

    public void setAuitState(int auitState) {
        this.auitState = auitState;
    }
}
