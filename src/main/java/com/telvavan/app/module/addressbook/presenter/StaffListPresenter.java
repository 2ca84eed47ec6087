/*
 * Connects the staff list screen to StaffListModel. request passes an AddressBookRequest to the
 * model and hands the whole StaffListResponse to view.showStaffs, or a code and message to
 * view.showError. bindView uses the context stored first and replaces the model and view on each
 * call.
 */
package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.contract.StaffContract.StaffLoader;
import com.telvavan.app.module.addressbook.contract.StaffContract.StaffRequester;
import com.telvavan.app.module.addressbook.contract.StaffContract.StaffView;
import com.telvavan.app.module.addressbook.model.StaffListModel;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.addressbook.response.StaffListResponse;

public class StaffListPresenter implements StaffRequester {

    private StaffView view;
    private StaffLoader model;

    private Context context;

    public StaffListPresenter(StaffView view, Context context) {
        this.context = context;
        bindView(view);
    }

    public void bindView(StaffView view) {
        this.model = new StaffListModel(context);
        this.view = view;
    }

    @Override
    public void request(AddressBookRequest request) {
        // The view receives the full response object rather than a list, so any paging or extra
        // fields it carries reach the view unchanged.
        model.fetchStaffList(request, new CodedCallback<StaffListResponse>() {
            @Override
            public void onSuccess(StaffListResponse response) {
                view.showStaffs(response);
            }

            @Override
            public void onError(int code, String error) {
                // The error code and text are forwarded exactly as the model gives them.
                view.showError(code, error);
            }
        });
    }
}
