package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;

import java.util.List;

/**
 * MVP contract listing the accessing entries of one customer, looked up by numeric id.
 */
public interface CustomerAccessingContract {
    interface Model {
        void loadCustomerAccessings(long customerId, DataCallback<List<CustomerAccessingBean>> callback);
    }

    interface Presenter {
        void fetchCustomerAccessings(long customerId);
    }

    interface View {
        void showError(String msg);

        void showCustomerAccessings(List<CustomerAccessingBean> beans);
    }
}
