/*
 * Serves a repair customer's detail screen by turning each view request into one call on a single
 * RepairCustomerModel and sending the result back to a matching view method. Six requests are
 * covered: customer detail, staff list, consultant change, portrait update, upload token and file
 * upload. Every failure goes to showError with only the message text. The presenter keeps no data
 * between requests, so the token and key for requestUpload and the portrait string for
 * requestUpdateCustomer must come from the caller.
 */
package com.telvavan.app.module.repaircustomer.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.repaircustomer.api.RepairCustomerContract;
import com.telvavan.app.module.repaircustomer.model.RepairCustomerModel;
import com.telvavan.app.module.repaircustomer.request.RepairCustomerDetailReq;
import com.telvavan.app.module.repaircustomer.response.RepairCustomerDetailRes;

import java.io.File;
import java.util.List;

public class RepairCustomerDetailPresenter implements RepairCustomerContract.RepairCustomerPresenter {

    private Context context;
    private RepairCustomerContract.RepairCustomerView view;
    private RepairCustomerContract.RepairCustomerModel model;

    public RepairCustomerDetailPresenter(RepairCustomerContract.RepairCustomerView view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void attachView(RepairCustomerContract.RepairCustomerView view) {
        // A new RepairCustomerModel is made from the stored context on each call, which is why the
        // constructor assigns context before calling this; a repeat call drops the old model and
        // view.
        model = new RepairCustomerModel(context);
        this.view = view;
    }

    @Override
    public void requestCustomerDetail(RepairCustomerDetailReq req) {

        // This is the only request here that uses CodedCallback, which also hands over a numeric
        // code.
        model.loadCustomerDetail(req, new CodedCallback<RepairCustomerDetailRes>() {
            @Override
            public void onSuccess(RepairCustomerDetailRes res) {
                view.showCustomerDetail(res);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The code is dropped and only the text is passed on, so the view cannot tell this
                // failure apart from the DataCallback failures of the other requests.
                view.showError(errorMsg);
            }
        });

    }

    @Override
    public void requestStaffList(long bUnitId, long staffId) {

        // Both ids reach the model as given; the staff list it returns goes straight to
        // showStaffList without filtering.
        model.loadStaffList(bUnitId, staffId, new DataCallback<List<StaffBean>>() {
            @Override
            public void onSuccess(List<StaffBean> staffList) {
                view.showStaffList(staffList);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    @Override
    public void requestChangeAfterSalesConsultant(long fromStaffId, long toStaffId, String customerId) {

        // The success message goes to showWarning. No detail reload is started here, so the screen
        // shows the new consultant only after the caller asks for the detail again.
        model.changeAfterSalesConsultant(fromStaffId, toStaffId, customerId, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                view.showWarning(message);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });

    }

    @Override
    public void requestUpdateCustomer(String customerId, String portrait) {

        // The portrait string is sent exactly as the caller gives it, and success is reported only
        // as the message passed to showPortraitSaved.
        model.updateCustomer(customerId, portrait, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                view.showPortraitSaved(message);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });

    }

    @Override
    public void requestUploadToken(String customerId) {

        // The GetUpTokenResult is handed to the view without being stored, so the view must keep
        // whatever it later passes to requestUpload.
        model.fetchUploadToken(customerId, new DataCallback<GetUpTokenResult>() {
            @Override
            public void onSuccess(GetUpTokenResult result) {
                view.onUploadTokenLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    @Override
    public void requestUpload(File file, String token, String key) {

        // On success the value is treated as the uploaded file's URL and sent to showUploadedPortrait;
        // failures go to showError.
        model.uploadFile(file, token, key, new DataCallback<String>() {
            @Override
            public void onSuccess(String url) {
                view.showUploadedPortrait(url);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });

    }
}
