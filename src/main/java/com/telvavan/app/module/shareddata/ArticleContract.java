/*
 * Declares the three roles of the article feature: a view that shows article lists, category lists
 * or an error code with message; a model that fetches both lists and reports through callbacks;
 * and a presenter that starts each load and passes the model's results to the view.
 */
package com.telvavan.app.module.shareddata;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.bean.ArticleTypeBean;
import com.telvavan.app.module.shareddata.request.ArticleRequest;

import java.util.List;

public interface ArticleContract {
    interface ArticleView {
        void showArticleList(List<ArticleBean> articles);

        void showArticleTypes(List<ArticleTypeBean> articleTypes);

        /**
         * The code is the server's non-zero code, 104 from the model for transport or parse
         * failures, or -1 from the presenter for failed category loads.
         */
        void showError(int code, String errMsg);
    }

    /**
     * Model -定义获取DataModel 及错误的接口
     */
    interface ArticleModel {
        void getArticleTypes(DataCallback<List<ArticleTypeBean>> dataCallback);

        void getArticleList(ArticleRequest request, CodedCallback<List<ArticleBean>> codedCallback);
    }

    /**
     * Presenter 层定义连接Model 与 View 的接口，所支持的方法
     */
    interface ArticlePresenter {

        void loadArticleTypes();

        void loadArticleList(ArticleRequest articleRequest);
    }
}
