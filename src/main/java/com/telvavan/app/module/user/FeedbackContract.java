/*
 * Declares the view, presenter and model roles for loading a feedback list: the presenter takes a
 * CommonListRequest, and the model answers through a DataCallback that the view receives as a list
 * or an error message.
 */
package com.telvavan.app.module.user;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.user.bean.FeedbackBean;

import java.util.List;

public interface FeedbackContract {
    interface FeedbackView {
        void showFeedback(List<FeedbackBean> feedbackList);

        void showError(String message);
    }

    interface FeedbackPresenter {
        void loadFeedback(CommonListRequest request);
    }

    interface FeedbackModel {
        void loadFeedback(CommonListRequest request, DataCallback<List<FeedbackBean>> callback);
    }
}
