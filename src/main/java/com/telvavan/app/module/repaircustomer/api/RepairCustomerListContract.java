/*
 * Declares the model, view and presenter roles for loading repair customers. The request is an
 * AddressBookRequest from the address book module, and failures reach the view as an int status
 * plus a message.
 */
package com.telvavan.app.module.repaircustomer.api;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.repaircustomer.bean.RepairCustomerBean;

import java.util.List;

/**
 * 维修客户列表
 */
public interface RepairCustomerListContract {

    interface RepairCustomerListModel {

        void loadCustomers(AddressBookRequest request, CodedCallback<List<RepairCustomerBean>> customerCallback);
    }

    interface RepairCustomerListView {
        void showCustomers(List<RepairCustomerBean> customers);

        void showCustomersError(int status, String msg);
    }

    interface RepairCustomerListPresenter {
        void requestCustomers(AddressBookRequest request);
    }
}
