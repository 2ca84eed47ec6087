/*
 * Declares the MVP roles for a temporary customer. One is loaded by staff id, bUnitId and temp
 * customer id, and one is saved, updated or deleted through a TempCustomerRequest. The three write
 * calls share that request type and a String result. The View splits errors into showError and
 * showFailure, and outcomes into showMessage and showSuccess.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.request.TempCustomerRequest;

public interface TempCustomerContract {
    interface Model {
        void loadTempCustomer(long staffId, long bUnitId, String customerTempId, DataCallback<CustomerBean> callback);

        void saveTempCustomer(TempCustomerRequest req, DataCallback<String> callback);

        void updateTempCustomer(TempCustomerRequest req, DataCallback<String> callback);

        void deleteTempCustomer(TempCustomerRequest req, DataCallback<String> callback);
    }

    interface Presenter {
        void fetchTempCustomer(long staffId, long bUnitId, String customerTempId);

        void submitTempCustomer(TempCustomerRequest bean);

        void submitTempCustomerUpdate(TempCustomerRequest bean);

        void submitTempCustomerDelete(TempCustomerRequest request);
    }

    interface View {
        void showError(String msg);

        void showFailure(String msg);

        void showMessage(String msg);

        void showCustomer(CustomerBean bean);

        void showSuccess(String result);
    }
}
