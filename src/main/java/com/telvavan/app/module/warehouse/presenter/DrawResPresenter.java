/*
 * Sends a DrawResReq to a DrawResModel in one of two ways: save or confirm. Each outcome is
 * reported back to the view. The two operations use the same request type and separate success
 * callbacks. Their failures share one error callback that carries only a message.
 */
package com.telvavan.app.module.warehouse.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.warehouse.contract.DrawResContract;
import com.telvavan.app.module.warehouse.model.DrawResModel;
import com.telvavan.app.module.warehouse.request.DrawResReq;

public class DrawResPresenter implements DrawResContract.DrawResPresenter {

    private DrawResContract.DrawResView view;
    private DrawResContract.DrawResModel model;
    private Context context;
    public DrawResPresenter(DrawResContract.DrawResView view,  Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * The constructor assigns the context before calling this, because the new DrawResModel is
     * built from it.
     */
    public void attachView(DrawResContract.DrawResView view) {
        this.model = new DrawResModel(context);
        this.view = view;
    }

    @Override
    public void saveDrawRes(DrawResReq request) {
        // A successful save is reported through showSaveSuccess with the server's string result.
        this.model.saveDrawRes(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.showSaveSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void confirmDrawRes(DrawResReq request) {
        // Same flow as saveDrawRes, but success goes to showConfirmSuccess, so the view can tell
        // the two apart.
        this.model.confirmDrawRes(request, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.showConfirmSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
