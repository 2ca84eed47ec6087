/*
 * Declares the MVP roles for sending feedback text against a complaint id. The Model's call
 * reports a String through a DataCallback, and the View has showResult for a String and showError.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;

public interface TextPairContract {
    interface Model {
        void submitComplaintFeedback(String feedback, String complaintId, DataCallback<String> callback);
    }

    interface Presenter {
        void submitComplaintFeedback(String feedback, String complaintId);
    }

    interface View {
        void showError(String msg);

        void showResult(String result);
    }
}
