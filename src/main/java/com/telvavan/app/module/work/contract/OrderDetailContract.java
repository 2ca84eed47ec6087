package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.bean.OrderBean;

/**
 * Contract loading a single order by a String id.
 */
public interface OrderDetailContract {
    interface OrderDetailModel {
        void loadOrder(String courtId, DataCallback<OrderBean> callback);
    }

    interface OrderDetailPresenter {
        void requestOrder(String courtId);
    }


    interface OrderDetailView {

        void showOrder(OrderBean orderBean);

        void showError(String message);
    }


}
