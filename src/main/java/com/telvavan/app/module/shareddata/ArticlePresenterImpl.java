/*
 * Connects the article view to ArticleModelImpl. Each load call forwards a model callback whose
 * success branch shows the list and whose failure branch shows an error. Callbacks go to whichever
 * view is attached when they fire, because they read the view field at that time.
 */
package com.telvavan.app.module.shareddata;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.bean.ArticleTypeBean;
import com.telvavan.app.module.shareddata.request.ArticleRequest;

import java.util.List;

public class ArticlePresenterImpl implements ArticleContract.ArticlePresenter {
    private Context context;
    private ArticleContract.ArticleModel model;
    private ArticleContract.ArticleView view;

    public ArticlePresenterImpl(ArticleContract.ArticleView view, Context context) {
        this.context = context;
        // context must be set before attachView, because attachView builds the model from it.
        this.attachView(view);
    }

    public void attachView(ArticleContract.ArticleView view) {
        // Each call builds a new model as well as replacing the view.
        this.model = new ArticleModelImpl(this.context);
        this.view = view;
    }

    @Override
    public void loadArticleList(ArticleRequest articleRequest) {
        model.getArticleList(articleRequest, new CodedCallback<List<ArticleBean>>() {
            @Override
            public void onSuccess(List<ArticleBean> data) {
                view.showArticleList(data);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }

    @Override
    public void loadArticleTypes() {
        model.getArticleTypes(new DataCallback<List<ArticleTypeBean>>() {
            @Override
            public void onSuccess(List<ArticleTypeBean> data) {
                view.showArticleTypes(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                // The category callback carries no code, so -1 marks category failures apart from
                // the server and 104 codes on article lists.
                view.showError(-1, errorMsg);
            }
        });
    }
}
