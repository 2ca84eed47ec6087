/*
 * Saves an order from separate fields: a numeric id, order type, comeFrom, customer name and call,
 * car number, VIN, needs and car info. The presenter takes the same fields, and the view shows the
 * returned string or an error.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.module.work.WorkStringCallback;

public interface OrderContract {

    interface OrderModel {
        void saveOrder(long id, int orderType, int comeFrom, String customerName,
                       String customerCall, String carNumber, String carVin, String customerNeeds,
                       String carInfo, WorkStringCallback callback);

    }

    interface OrderPresenter {
        void submitOrder(long id, int orderType, int comeFrom, String customerName, String customerCall, String carNumber, String carVin, String customerNeeds, String carInfo);

    }

    interface OrderView {

        void showSaveResult(String result);

        void showError(String message);


    }
}
