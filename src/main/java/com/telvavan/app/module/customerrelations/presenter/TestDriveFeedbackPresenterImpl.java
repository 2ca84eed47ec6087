/*
 * Sends test-drive feedback. sendFeedback hands the request to the model and forwards the outcome
 * to the view: the Long id on success, or the message on failure. setView creates the model from
 * the stored context, so the constructor assigns the context before calling it.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.contract.TestDriveFeedbackContract;
import com.telvavan.app.module.customerrelations.model.TestDriveFeedbackModel;
import com.telvavan.app.module.customerrelations.request.TestDriveFeedbackRequest;

public class TestDriveFeedbackPresenterImpl implements TestDriveFeedbackContract.Presenter {

    private Context context;
    private TestDriveFeedbackContract.Model model;
    private TestDriveFeedbackContract.View view;

    public TestDriveFeedbackPresenterImpl(TestDriveFeedbackContract.View view, Context context) {
        this.context = context;
        this.setView(view);
    }

    /**
     * Every call swaps both collaborators, building a fresh TestDriveFeedbackModel each time, even
     * when the view is unchanged.
     */
    public void setView(TestDriveFeedbackContract.View view) {
        this.model = new TestDriveFeedbackModel(context);
        this.view = view;
    }

    @Override
    public void sendFeedback(TestDriveFeedbackRequest request) {
        // The request is passed through as it is, with no validation here. Empty or null fields
        // reach the model unchanged.
        model.submitFeedback(request, new DataCallback<Long>() {
            @Override
            public void onSuccess(Long data) {
                view.showFeedbackId(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
