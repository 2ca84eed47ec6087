/*
 * Submits complaint feedback text for a complaint and reports the outcome to the view. The
 * constructor stores the Context and calls attachView, which creates a ComplaintModel and keeps
 * the view. content and complaintId go to the model in that order. The returned text reaches
 * showResult through handleResult, and failure text goes to showError.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.contract.TextPairContract;
import com.telvavan.app.module.customerrelations.model.ComplaintModel;

public class SubmitPresenter implements TextPairContract.Presenter {
    private TextPairContract.View mView;
    private TextPairContract.Model mModel;
    private Context context;

    public SubmitPresenter(TextPairContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(TextPairContract.View view) {
        mModel = new ComplaintModel(context);
        mView = view;
    }

    @Override
    public void submitComplaintFeedback(String content, String complaintId) {
        mModel.submitComplaintFeedback(content, complaintId, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                handleResult(result);
            }

            public void handleResult(String result) {

                mView.showResult(result);

            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }


}
