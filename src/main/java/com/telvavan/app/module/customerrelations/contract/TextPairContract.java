package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;

/**
 * MVP contract that submits two text values together and shows the string reply.
 */
public interface TextPairContract {
    interface Model {
        void submitTextPair(String text1, String text2, DataCallback<String> callback);
    }

    interface Presenter {
        void submitPair(String text1, String text2);
    }

    interface View2 {
        void showError(String msg);

        void showResult(String result);
    }
}
