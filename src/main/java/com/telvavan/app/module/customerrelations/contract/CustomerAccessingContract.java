package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;

import java.util.List;

/**
 * MVP contract listing the accessing entries of one staff member, looked up by numeric id.
 */
public interface CustomerAccessingContract {
    interface Model {
        void loadCustomerAccessings(long staffId, DataCallback<List<CustomerAccessingBean>> callback);
    }

    interface Presenter {
        void fetchCustomerAccessings(long staffId);
    }

    interface View {
        void showError(String msg);

        void showCustomerAccessings(List<CustomerAccessingBean> beans);
    }
}
