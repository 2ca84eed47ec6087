/*
 * Holds the article id and the collecting user's id for a collect request, read and written
 * through plain getters and setters.
 */
package com.telvavan.app.module.shareddata.request;

public class ArticleCollectRequest {
    private String articleId;
    private long collectorId;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public long getCollectorId() {
        return collectorId;
    }

    public void setCollectorId(long collectorId) {
        this.collectorId = collectorId;
    }
}
