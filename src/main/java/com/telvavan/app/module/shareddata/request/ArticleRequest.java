/*
 * Extends the common list request, whose offset, page size and keyword the list screen sets, with
 * an article type filter and the id of the user whose collect state is wanted.
 */
package com.telvavan.app.module.shareddata.request;

import com.telvavan.app.module.common.request.CommonListRequest;

public class ArticleRequest extends CommonListRequest {
    private String articleTypeId;
    private long collectorId;

    public String getArticleTypeId() {
        return articleTypeId;
    }

    public void setArticleTypeId(String articleTypeId) {
        this.articleTypeId = articleTypeId;
    }

    public long getCollectorId() {
        return collectorId;
    }

    public void setCollectorId(long collectorId) {
        this.collectorId = collectorId;
    }
}
