/*
 * Holds one announcement the user has collected: its id, texts, link, cover image, publish and
 * collect dates and a message type. All fields have plain getters and setters, and the class is
 * Serializable.
 */
package com.telvavan.app.module.user.bean;

import java.io.Serializable;

/**
 * A collected announcement (message) of the user's collections.
 */
public class CollectionBean implements Serializable {
    /**
     * A long here, while the article and feedback beans use string ids.
     */
    private long id;
    private String title;
    private String summary;
    private String content;
    /**
     * Kept as a long, not as a date object; 0 when never set.
     */
    private long publishDate;
    /**
     * A URL kept next to content, so the item can be shown from either one.
     */
    private String showUrl;
    private String coverImg;
    /**
     * When the user collected the message, kept apart from publishDate.
     */
    private long msgCollectDate;
    /**
     * An int type code; 0 when never set.
     */
    private int msgTypeId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public long getMsgCollectDate() {
        return msgCollectDate;
    }

    public void setMsgCollectDate(long msgCollectDate) {
        this.msgCollectDate = msgCollectDate;
    }

    public int getMsgTypeId() {
        return msgTypeId;
    }

    public void setMsgTypeId(int msgTypeId) {
        this.msgTypeId = msgTypeId;
    }
}
