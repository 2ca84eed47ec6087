/*
 * Connects a collection view to a CollectionModelImpl. Each load passes the request to the model,
 * then forwards the parsed list to the matching show method, or the message to showError. The
 * constructor stores the context before calling attachView, because attachView builds the model
 * from it.
 */
package com.telvavan.app.module.user;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.request.ArticleRequest;
import com.telvavan.app.module.user.bean.CollectionBean;

import java.util.List;

public class CollectionPresenterImpl implements CollectionContract.CollectionPresenter{

    private CollectionContract.CollectionView view;
    private CollectionContract.CollectionModel model;
    private Context context;

    public CollectionPresenterImpl(CollectionContract.CollectionView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Calling this again replaces both the model and the view. The callbacks read the view field
     * when they fire, so results of loads already in flight go to the most recently attached view.
     */
    public void attachView(CollectionContract.CollectionView view) {
        model = new CollectionModelImpl(context);
        this.view = view;
    }

    @Override
    public void loadCollections(CommonListRequest request) {
        model.loadCollections(request, new DataCallback<List<CollectionBean>>() {
            @Override
            public void onSuccess(List<CollectionBean> data) {
                view.showCollections(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    @Override
    public void loadArticles(ArticleRequest request) {
        model.loadArticles(request, new DataCallback<List<ArticleBean>>() {
            @Override
            public void onSuccess(List<ArticleBean> data) {
                view.showArticles(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
