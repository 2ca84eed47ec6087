/*
 * Declares the MVP roles for updating a sale reception record from an
 * UpdateSaleReceptionRecordRequest, with the Model's call reporting a Long through its
 * DataCallback.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.request.UpdateSaleReceptionRecordRequest;

public interface UpdateSaleReceptionRecordContract {
    interface Model {
        void updateSaleReceptionRecord(UpdateSaleReceptionRecordRequest updateSaleReceptionRecordRequest, final DataCallback<Long> callback);
    }

    interface Presenter {
        void submitSaleReceptionRecordUpdate(UpdateSaleReceptionRecordRequest updateSaleReceptionRecordRequest);
    }

    interface View {
        void showError(String msg);

        /**
         * Takes a primitive long, so a null Long from the Model's callback would throw a
         * NullPointerException if passed here.
         */
        void showUpdateId(long id);
    }
}
