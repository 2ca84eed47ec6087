/*
 * Connects a feedback view to FeedbackListApi: loadFeedback forwards the request and routes the
 * parsed list to showFeedback or the error text to showError. The constructor calls attachView, so
 * the model exists before any load.
 */
package com.telvavan.app.module.user;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.user.bean.FeedbackBean;

import java.util.List;

public class FeedbackListPresenterImpl implements FeedbackContract.FeedbackPresenter {
    private Context context;
    private FeedbackContract.FeedbackView view;
    private FeedbackContract.FeedbackModel model;

    public FeedbackListPresenterImpl(FeedbackContract.FeedbackView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Creates a fresh model on each call. The callbacks read the view field only when a reply
     * arrives, so after a reattach, replies to earlier requests go to the newest view.
     */
    public void attachView(FeedbackContract.FeedbackView view) {
        this.model = new FeedbackListApi(context);
        this.view = view;
    }

    @Override
    public void loadFeedback(CommonListRequest request) {
        model.loadFeedback(request, new DataCallback<List<FeedbackBean>>() {
            @Override
            public void onSuccess(List<FeedbackBean> result) {
                view.showFeedback(result);
            }

            @Override
            public void onFailure(String err) {
                view.showError(err);
            }
        });
    }

}
