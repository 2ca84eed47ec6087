/*
 * Declares the MVP roles for submitting test drive feedback from a TestDriveFeedbackRequest, with
 * the Model's call yielding a Long through its DataCallback.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.request.TestDriveFeedbackRequest;

public interface TestDriveFeedbackContract {
    interface Model {
        void submitFeedback(TestDriveFeedbackRequest req, DataCallback<Long> callback);
    }

    interface Presenter {
        void sendFeedback(TestDriveFeedbackRequest req);
    }

    interface View {
        void showError(String msg);

        /**
         * Takes a primitive long while the Model yields a Long, so passing a null Long here would
         * throw a NullPointerException on unboxing.
         */
        void showFeedbackId(long id);
    }
}
