/*
 * Looks up a customer's car information by a car number string. The model answers through a
 * callback, and the view shows either the result or an error message.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.bean.CustomerCarInfoBean;

public interface CustomerCarContract {
    interface CustomerCarModel {
        void loadCustomerCarInfo(String carNo, DataCallback<CustomerCarInfoBean> callback);
    }

    interface CustomerCarPresenter {
        void requestCustomerCarInfo(String carNo);
    }


    interface CustomerCarView{

        void showCustomerCarInfo(CustomerCarInfoBean customerCarInfoBean);

        void showError(String message);
    }



}
