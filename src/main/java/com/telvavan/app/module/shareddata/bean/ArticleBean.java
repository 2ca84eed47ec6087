/*
 * Holds one shared-data article: identity, publisher, text and display fields, its type, counters
 * and whether the current user has collected it. Every field has a plain getter and setter, and
 * the class is Serializable so an article can travel as an intent extra.
 */
package com.telvavan.app.module.shareddata.bean;

import java.io.Serializable;

/**
 * A shared-data article.
 */
public class ArticleBean implements Serializable {
    private String id;
    /**
     * Kept as a long, not as a date object; 0 when never set.
     */
    private long publishDate;
    private String publisher;
    /**
     * Held as a string, as are showUrl and coverImg.
     */
    private String publisherPortrait;
    private String title;
    /**
     * A URL kept apart from content and summary, so the article can be shown from its link or from
     * the stored text.
     */
    private String showUrl;
    private String content;
    private String summary;
    private String coverImg;
    /**
     * The type id and name match the id and name of an ArticleTypeBean.
     */
    private String articleTypeId;
    private String articleTypeName;
    /**
     * How many users collected the article; a long, 0 when never set.
     */
    private long collectCount;
    /**
     * How many times the article was read; a long, 0 when never set.
     */
    private long readedCount;
    /**
     * Whether the current user has collected the article; false when never set.
     */
    private boolean collect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublisherPortrait() {
        return publisherPortrait;
    }

    public void setPublisherPortrait(String publisherPortrait) {
        this.publisherPortrait = publisherPortrait;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getArticleTypeId() {
        return articleTypeId;
    }

    public void setArticleTypeId(String articleTypeId) {
        this.articleTypeId = articleTypeId;
    }

    public String getArticleTypeName() {
        return articleTypeName;
    }

    public void setArticleTypeName(String articleTypeName) {
        this.articleTypeName = articleTypeName;
    }

    public long getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(long collectCount) {
        this.collectCount = collectCount;
    }

    public long getReadedCount() {
        return readedCount;
    }

    public void setReadedCount(long readedCount) {
        this.readedCount = readedCount;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
