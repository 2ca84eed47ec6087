/*
 * Drives a customer detail screen: loading the customer, visit records and staff, changing the
 * follow state, transferring the customer, and handling portrait upload. Each public method makes
 * one call on a CustomerDetailModel and passes an anonymous callback, which forwards success data
 * to one view method and errors to the view. The customer load uses a CodedCallback, so its errors
 * keep a numeric code through showErrorWithCode; the other calls report text only, through
 * showError. startUpload needs a token, which fetchUploadToken delivers to the view. The presenter
 * does not chain these calls, so the view must make the second one.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.CustomerManagementContract;
import com.telvavan.app.module.customerrelations.model.CustomerDetailModel;

import java.io.File;
import java.util.List;

public class CustomerDetailPresenter implements CustomerManagementContract.Presenter {


    private CustomerManagementContract.View mView;
    private CustomerManagementContract.Model mModel;
    private Context context;


    public CustomerDetailPresenter(CustomerManagementContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }


    public void attachView(CustomerManagementContract.View view) {
        // The model is rebuilt from the Context stored by the constructor on each attachView call.
        // Callbacks read mView when they fire, so late results go to the currently attached view.
        mModel = new CustomerDetailModel(context);
        mView = view;
    }


    @Override
    public void fetchCustomerDetail(String customerId, long staffId) {

        // CodedCallback reports errors as onError(code, msg), so this is the one path in this
        // class where the view receives a code.
        mModel.loadCustomerDetail(customerId, staffId, new CodedCallback<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean data) {
                mView.showCustomer(data);
            }

            @Override
            public void onError(int code, String msg) {
                mView.showErrorWithCode(code, msg);
            }
        });
    }

    @Override
    public void fetchVisitRecords(String customerId, long staffId) {
        // Two visit record loads exist. This one narrows by customerId and staffId and ends in
        // showVisitRecords. The load by consultantInfoId ends in showCustomerVisitRecords, so the
        // view methods are not named after the argument used.
        mModel.loadCustomerVisitRecords(customerId, staffId, new DataCallback<List<VisitRecordBean>>() {
            @Override
            public void onSuccess(List<VisitRecordBean> data) {
                mView.showVisitRecords(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void followCustomer(long staffId, String customerId, int isFollow) {
        // isFollow is passed to the model unchanged; any range rules are left to the model.
        mModel.followCustomer(staffId, customerId, isFollow, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // onSuccess forwards through handleResult, a method of this anonymous callback,
                // and the follow result string reaches the view unchanged.
                handleResult(result);
            }

            public void handleResult(String result) {

                mView.showFollowResult(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void fetchUploadToken(String customerId) {
        // The presenter does not keep the token result. The view receives it through
        // showUploadToken and must pass the token back into startUpload.
        mModel.requestUploadToken(customerId, new DataCallback<GetUpTokenResult>() {
            @Override
            public void onSuccess(GetUpTokenResult data) {
                mView.showUploadToken(data);

            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);

            }
        });

    }

    @Override
    public void startUpload(File file, String key, String token) {
        // file, key and token go to the model in that order, and the string the upload returns is
        // shown as the uploaded portrait.
        mModel.uploadFile(file, key, token, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                handleResult(result);
            }

            public void handleResult(String result) {

                mView.showUploadedPortrait(result);
            }

            @Override
            public void onFailure(String err) {

                mView.showError(err);
            }
        });

    }

    @Override
    public void fetchVisitRecords(long consultantInfoId) {
        mModel.loadVisitRecords(consultantInfoId, new DataCallback<List<VisitRecordBean>>() {
            @Override
            public void onSuccess(List<VisitRecordBean> data) {
                mView.showCustomerVisitRecords(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void fetchStaffs(long bUnitId, long staffId) {
        // bUnitId comes before staffId here, matching the model's parameter order; mixing the two
        // longs would not be caught by the compiler.
        mModel.loadStaffs(bUnitId, staffId, new DataCallback<List<StaffBean>>() {
            @Override
            public void onSuccess(List<StaffBean> data) {
                mView.showStaffs(data);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void transferCustomer(String customerId, String curStaffName, long toStaffId) {
        // Identifiers are passed in this order: customerId, curStaffName, toStaffId.
        mModel.transferCustomer(customerId, curStaffName, toStaffId, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                handleResult(data);
            }

            public void handleResult(String result) {
                mView.showTransferResult(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void saveCustomerPortrait(String customerId, String portrait) {
        // customerId is a String here, unlike the long ids used elsewhere in this class.
        mModel.saveCustomerPortrait(customerId, portrait, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                handleResult(data);
            }

            public void handleResult(String result) {
                // The text returned by the save reaches the view through showPortraitSaved;
                // failures use the shared showError.
                mView.showPortraitSaved(result);
            }

            @Override
            public void onFailure(String err) {
                mView.showError(err);
            }
        });
    }
}
