/*
 * Fetches one non-order record by its string id and passes it to the view, or shows an error
 * message instead.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.bean.NonOrderBean;

public interface NonOrderDetailContract {

    interface NonOrderDetailModel {
        void loadNonOrder(String nonOrderId, DataCallback<NonOrderBean> callback);
    }

    interface NonOrderDetailPresenter {
        void requestNonOrder(String nonOrderId);
    }


    interface NonOrderDetailView {

        void showNonOrder(NonOrderBean nonOrderBean);

        void showError(String message);
    }


}
