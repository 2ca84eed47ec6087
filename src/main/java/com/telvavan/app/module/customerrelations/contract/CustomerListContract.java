package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerCount;
import com.telvavan.app.module.customerrelations.request.CustomerListReq;

import java.util.List;

/**
 * MVP contract for the customer list screen, with counts, paged loads, single lookups and
 * per-customer actions.
 */
public interface CustomerListContract {
    interface Model {
        void loadCustomerCount(long shopId, DataCallback<CustomerCount> callback);

        /**
         * Only the list load is coded, so showErrorWithCode belongs to this path.
         */
        void loadCustomers(CustomerListReq request, CodedCallback<List<CustomerBean>> callback);

        void loadCustomer(long custId, long shopId, long userId, DataCallback<CustomerBean> callback);

        /**
         * The remove flag is an int passed through unchanged; the server decides how it is read.
         */
        void submitCustomerAction(long custId, String remark, int remove, DataCallback<String> callback);
    }

    interface Presenter {
        void fetchCustomerCount(long shopId);

        void fetchCustomers(CustomerListReq request);

        void fetchCustomer(long custId, long shopId, long userId);

        void sendCustomerAction(long custId, String remark, int remove);
    }

    interface View2 {
        void showError(String msg);

        void showCustomerCount(CustomerCount msg);

        void showErrorWithCode(int code, String msg);

        void showCustomers(List<CustomerBean> list);

        void showCustomer(CustomerBean customerBean);
    }
}
