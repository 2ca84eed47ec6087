/*
 * Declares the MVP roles for visit follow-up. Visit records load either by customer id and staff
 * id or by a numeric consultant info id, and each source has its own View method. A new visit is
 * submitted by staff name, temp customer id, staff id and bUnitId. Every Model call uses a
 * DataCallback, and the View has showMessage for text.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;

import java.util.List;

public interface VisitFollowUpContract {
    interface Model {
        void loadCustomerVisitRecords(String customerId, long staffId, DataCallback<List<VisitRecordBean>> callback);

        void loadVisitRecords(long consultantInfoId, DataCallback<List<VisitRecordBean>> callback);

        void submitVisitRecord(String staffName, String customerTempId, long staffId, long bUnitId, DataCallback<String> callback);
    }

    interface Presenter {
        void fetchCustomerVisitRecords(String customerId, long staffId);

        void fetchVisitRecords(long consultantInfoId);

        void submitVisit(String staffName, String customerTempId, long staffId, long bUnitId);
    }

    interface View {

        void showError(String msg);

        void showCustomerVisitRecords(List<VisitRecordBean> beans);

        void showMessage(String msg);

        void showVisitRecords(List<VisitRecordBean> beans);
    }
}
