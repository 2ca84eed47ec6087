/*
 * Loads one order by its string id; the view then either displays that order bean or shows an
 * error message.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.bean.OrderBean;

public interface OrderDetailContract {
    interface OrderDetailModel {
        void loadOrder(String orderId, DataCallback<OrderBean> callback);
    }

    interface OrderDetailPresenter {
        void requestOrder(String orderId);
    }


    interface OrderDetailView {

        void showOrder(OrderBean orderBean);

        void showError(String message);
    }


}
