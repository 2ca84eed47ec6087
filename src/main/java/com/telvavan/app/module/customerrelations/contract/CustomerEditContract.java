/*
 * Declares the MVP roles for editing a customer: loading a CustomerBean by customer id and staff
 * id, saving one, and loading two separate color lists for a brand id. Loading the customer
 * reports through a CodedCallback, which matches the View's showErrorWithCode. The other Model
 * calls use DataCallback.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;

import java.util.List;

public interface CustomerEditContract {
    interface Model {
        void saveCustomer(CustomerBean bean, DataCallback<String> callback);

        void loadCustomer(String customerId, long staffId, CodedCallback<CustomerBean> callback);

        void loadCarColors(String brandId, DataCallback<List<CarColorBean>> callback);

        /**
         * Has the same parameters and result type as loadCarColors, and the View keeps the two
         * lists apart through showCarColors and showColorOptions.
         */
        void loadColorOptions(String brandId, DataCallback<List<CarColorBean>> callback);
    }

    interface Presenter {
        void fetchCarColors(String brandId);

        void fetchCustomer(String customerId, long staffId);

        void fetchColorOptions(String brandId);

        void submitCustomer(CustomerBean bean);
    }

    interface View {
        void showMessage(String msg);

        void showError(String msg);

        void showCustomer(CustomerBean bean);

        void showErrorWithCode(int code, String msg);

        void showCarColors(List<CarColorBean> beans);

        void showColorOptions(List<CarColorBean> beans);
    }
}
