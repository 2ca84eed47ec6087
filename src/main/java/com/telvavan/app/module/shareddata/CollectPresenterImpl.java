/*
 * Connects the collect view to CollectModelImpl. Collect and uncollect each forward a callback
 * that routes success to the matching view method and any failure to showError, so the view tells
 * the two outcomes apart by method, not by payload.
 */
package com.telvavan.app.module.shareddata;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.shareddata.request.ArticleCollectRequest;

public class CollectPresenterImpl implements CollectContract.CollectPresenter {
    private Context context;
    private CollectContract.CollectModel model;
    private CollectContract.CollectView view;

    public CollectPresenterImpl(CollectContract.CollectView view, Context context) {
        this.context = context;
        // attachView reads this.context, so context is assigned first.
        this.attachView(view);
    }

    public void attachView(CollectContract.CollectView view) {
        this.model = new CollectModelImpl(this.context);
        this.view = view;
    }

    @Override
    public void collectArticle(ArticleCollectRequest request) {
        model.collectArticle(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // data is the server's message, which the view may show directly.
                view.onCollectSuccess(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    @Override
    public void uncollectArticle(ArticleCollectRequest request) {
        model.uncollectArticle(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                view.onUncollectSuccess(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
