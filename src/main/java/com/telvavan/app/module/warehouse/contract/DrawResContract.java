/*
 * Model-view-presenter contract for saving or confirming a DrawResReq. The model reports a string
 * result through DataCallback, and the view shows a save or confirm message, or an error that
 * carries only a message and no code.
 */
package com.telvavan.app.module.warehouse.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.warehouse.request.DrawResReq;

public interface DrawResContract {
    interface DrawResView {
        void showSaveSuccess(String message);

        void showConfirmSuccess(String message);

        void showError(String msg);

    }

    interface DrawResPresenter {
        void saveDrawRes(DrawResReq drawRes);

        void confirmDrawRes(DrawResReq drawRes);
    }

    interface DrawResModel {
        void saveDrawRes(DrawResReq drawRes,DataCallback<String> callback);

        void confirmDrawRes(DrawResReq drawRes,DataCallback<String> callback);

    }
}
