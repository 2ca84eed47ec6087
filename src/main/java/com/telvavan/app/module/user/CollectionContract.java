/*
 * Declares the view, presenter and model roles for loading a user's collected items of two kinds:
 * collection entries requested with a CommonListRequest, and articles requested with an
 * ArticleRequest. The presenter calls the model with a DataCallback and hands the resulting list,
 * or an error message, to the view.
 */
package com.telvavan.app.module.user;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.request.ArticleRequest;
import com.telvavan.app.module.user.bean.CollectionBean;

import java.util.List;

public interface CollectionContract {
    interface CollectionView {
        void showCollections(List<CollectionBean> collections);
        void showError(String message);
        void showArticles(List<ArticleBean> articles);
    }

    interface CollectionPresenter {
        void loadCollections(CommonListRequest request);
        void loadArticles(ArticleRequest request);
    }

    interface CollectionModel {
        void loadCollections(CommonListRequest request, DataCallback<List<CollectionBean>> callback);
        void loadArticles(ArticleRequest request, DataCallback<List<ArticleBean>> callback);
    }
}
