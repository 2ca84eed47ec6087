/*
 * Submits an update to a sale reception record. The request goes to the model, and the callback
 * shows either the returned Long id or an error message on the view. The constructor must set the
 * context before setView, because setView creates a new model from it on every call.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.contract.UpdateSaleReceptionRecordContract;
import com.telvavan.app.module.customerrelations.model.UpdateSaleReceptionRecordModel;
import com.telvavan.app.module.customerrelations.request.UpdateSaleReceptionRecordRequest;

public class UpdateSaleReceptionRecordPresenterImpl implements UpdateSaleReceptionRecordContract.Presenter {

    private UpdateSaleReceptionRecordContract.Model model;
    private Context context;
    private UpdateSaleReceptionRecordContract.View view;

    public UpdateSaleReceptionRecordPresenterImpl(UpdateSaleReceptionRecordContract.View view, Context context) {
        this.context = context;
        this.setView(view);
    }

    /**
     * Replaces both the view and the model. Callbacks read the view field when they run, so a
     * later setView redirects pending results to the new view.
     */
    public void setView(UpdateSaleReceptionRecordContract.View view) {
        this.model = new UpdateSaleReceptionRecordModel(context);
        this.view = view;
    }

    @Override
    public void submitSaleReceptionRecordUpdate(UpdateSaleReceptionRecordRequest request) {
        // onSuccess receives a boxed Long and hands it straight to showUpdateId, so a null id
        // would reach the view as null.
        model.updateSaleReceptionRecord(request, new DataCallback<Long>() {
            @Override
            public void onSuccess(Long data) {
                view.showUpdateId(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
