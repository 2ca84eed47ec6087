/*
 * Declares a Model that loads one SaleReceptionRecordBean by record id through a DataCallback, and
 * a Presenter whose two methods receive that bean or an error string.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.SaleReceptionRecordBean;

public interface SaleReceptionRecordContract {
    interface Model {
        void loadSaleReceptionRecord(String recordId, DataCallback<SaleReceptionRecordBean> callback);
    }

    interface Presenter {
        void showSaleReceptionRecord(SaleReceptionRecordBean receptionRecordBean);

        void showError(String error);
    }
}
