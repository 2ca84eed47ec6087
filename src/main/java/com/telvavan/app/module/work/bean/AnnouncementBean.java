/*
 * Holds one announcement as the app receives it: id, publish time, title, page address, content,
 * cover, type and a read flag. It implements Serializable, so an instance can pass whole through
 * Java serialization, for example as an Intent extra.
 */
package com.telvavan.app.module.work.bean;

import java.io.Serializable;

/**
 * 公告
 */
public class AnnouncementBean implements Serializable {
    private long id;
    /**
     * Primitive long, so a missing value reads as 0, not null.
     */
    private long publishDate; //发布时间
    private String title;
    private String showUrl; //公告网页地址
    private String content;
    private String coverImg; //封面图
    /**
     * This is the same key name that ReleaseAnnouncementModel uses when it sends messageType.
     */
    private int msgTypeId; //公告类型

    /**
     * Defaults to false until set. The class does not derive it from any other field.
     */
    private boolean unread; // 未读

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getMsgTypeId() {
        return msgTypeId;
    }

    public void setMsgTypeId(int msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
