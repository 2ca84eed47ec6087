/*
 * Declares the MVP roles for the customer list: a count for a staff id, a customer list for a
 * CustomerListReq, creating a temporary customer, and following a customer. The customer list
 * comes through a CodedCallback while the other Model calls use DataCallback. The View's only
 * error method carries a code.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerCount;
import com.telvavan.app.module.customerrelations.request.CustomerListReq;

import java.util.List;

public interface CustomerListContract {
    interface Model {
        void loadCustomerCount(long staffId, DataCallback<CustomerCount> callback);

        void loadCustomers(CustomerListReq request, CodedCallback<List<CustomerBean>> callback);

        /**
         * Takes three numeric ids (staff, region, bUnit) and yields the new CustomerBean, which
         * has a matching View method in showCreatedTempCustomer.
         */
        void createTempCustomer(long staffId, long regionId, long bUnitId, DataCallback<CustomerBean> callback);

        /**
         * The isFollow flag is an int passed through unchanged; the server decides how it is read.
         */
        void followCustomer(long staffId, String customerId, int isFollow, DataCallback<String> callback);
    }

    interface Presenter {
        void fetchCustomerCount(long staffId);

        void fetchCustomers(CustomerListReq request);

        void createTempCustomer(long staffId, long regionId, long bUnitId);

        void followCustomer(long staffId, String customerId, int isFollow);
    }

    interface View {
        void showFollowResult(String msg);

        void showCustomerCount(CustomerCount msg);

        void showErrorWithCode(int code, String msg);

        void showCustomers(List<CustomerBean> list);

        void showCreatedTempCustomer(CustomerBean customerBean);
    }
}
