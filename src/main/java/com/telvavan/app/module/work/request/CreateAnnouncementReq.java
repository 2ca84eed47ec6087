/*
 * Plain holder for an announcement's title and content as Strings, with no validation. Both are
 * null until set.
 */
package com.telvavan.app.module.work.request;

/**
 * 公告草稿：标题与内容
 */
public class CreateAnnouncementReq {
    private String title;
    private String content;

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
}
