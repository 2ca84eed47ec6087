/*
 * Connects a repair-customer list screen to a RepairCustomerListModel. requestCustomers passes an
 * AddressBookRequest to the model unchanged. The callback sends either the customer list to
 * showCustomers or the numeric code and message to showCustomersError.
 */
package com.telvavan.app.module.repaircustomer.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.repaircustomer.api.RepairCustomerListContract;
import com.telvavan.app.module.repaircustomer.bean.RepairCustomerBean;
import com.telvavan.app.module.repaircustomer.model.RepairCustomerListModel;

import java.util.List;

public class RepairCustomerListPresenter implements RepairCustomerListContract.RepairCustomerListPresenter {

    private Context context;
     private RepairCustomerListContract.RepairCustomerListView view;
    private RepairCustomerListContract.RepairCustomerListModel model;
    public RepairCustomerListPresenter(RepairCustomerListContract.RepairCustomerListView contractView, Context context) {

        this.context = context;
        attachView(contractView);
    }

    /**
     * Builds the model from the stored context, so context must be set before this runs, as the
     * constructor does; calling it again swaps in a new model and view.
     */
    public void attachView(RepairCustomerListContract.RepairCustomerListView view) {
        model = new RepairCustomerListModel(context);
        this.view = view;
    }

    @Override
    public void requestCustomers(AddressBookRequest repairCustomerListReq) {
        // The view must still be attached when the callback fires, since neither branch checks it
        // for null.
        model.loadCustomers(repairCustomerListReq, new CodedCallback<List<RepairCustomerBean>>() {
            @Override
            public void onSuccess(List<RepairCustomerBean> repairCustomers) {
                 view.showCustomers(repairCustomers);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Unlike the DataCallback presenters, this one keeps the code, so the view can
                // react to specific failure codes.
                view.showCustomersError(code, errorMsg);
            }
        });
    }
}
