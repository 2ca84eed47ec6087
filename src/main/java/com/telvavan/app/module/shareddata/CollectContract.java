/*
 * Declares the favourite-article feature: a view told of collect or uncollect success or of an
 * error message, a model that sends both requests with string callbacks, and a presenter linking
 * them.
 */
package com.telvavan.app.module.shareddata;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.shareddata.request.ArticleCollectRequest;

public interface CollectContract {
    interface CollectView {
        void showError(String errMsg);

        /**
         * Receives the server's msg text, not article data.
         */
        void onCollectSuccess(String msg);

        void onUncollectSuccess(String msg);
    }

    /**
     * Model -定义获取DataModel 及错误的接口
     */
    interface CollectModel {
        void collectArticle(ArticleCollectRequest request, DataCallback<String> dataCallback);

        void uncollectArticle(ArticleCollectRequest request, DataCallback<String> dataCallback);
    }

    /**
     * Presenter 层定义连接Model 与 View 的接口，所支持的方法
     */
    interface CollectPresenter {
        void collectArticle(ArticleCollectRequest request);

        void uncollectArticle(ArticleCollectRequest request);
    }
}
