/*
 * Declares the three MVP roles for adding one access record. A Presenter receives an
 * AddAccessRecordRequest, the Model's call reports a VisitRecordBean through a DataCallback, and
 * the View shows either that bean or an error message.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.request.AddAccessRecordRequest;

public interface AddAccessRecordContract {
    interface Model {
        void addAccessRecord(AddAccessRecordRequest request, DataCallback<VisitRecordBean> callback);
    }

    interface Presenter {
        void submitAccessRecord(AddAccessRecordRequest request);
    }

    interface View {
        void showAccessRecordError(String msg);

        void showAccessRecord(VisitRecordBean bean);
    }
}
