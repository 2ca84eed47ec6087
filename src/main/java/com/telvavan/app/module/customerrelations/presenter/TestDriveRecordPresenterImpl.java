/*
 * Loads one test-drive record by its string id through the model. It passes the resulting bean, or
 * the failure message, to the view. The context is stored before setView because setView
 * constructs the detail model from it.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.TestDriveRecordBean;
import com.telvavan.app.module.customerrelations.contract.TestDriveRecordContract;
import com.telvavan.app.module.customerrelations.model.TestDriveRecordDetailModel;

public class TestDriveRecordPresenterImpl implements TestDriveRecordContract.Presenter {

    private TestDriveRecordContract.Model model;
    private TestDriveRecordContract.View view;
    private Context context;

    public TestDriveRecordPresenterImpl(TestDriveRecordContract.View view, Context context) {
        this.context = context;
        this.setView(view);
    }

    /**
     * Rebuilding the model here discards the earlier one on every setView call. Requests already
     * in flight still report to whichever view is set when they complete.
     */
    public void setView(TestDriveRecordContract.View view) {
        this.model = new TestDriveRecordDetailModel(context);
        this.view = view;
    }

    @Override
    public void fetchTestDriveRecord(String recordId) {
        // recordId is forwarded as given, so the model is left to deal with null or empty ids.
        model.loadTestDriveRecord(recordId, new DataCallback<TestDriveRecordBean>() {
            @Override
            public void onSuccess(TestDriveRecordBean data) {
                view.showTestDriveRecord(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
