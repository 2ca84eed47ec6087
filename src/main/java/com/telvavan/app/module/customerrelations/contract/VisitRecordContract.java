/*
 * Declares the MVP roles for visit records, loaded as a list by a numeric consultant info id or
 * singly by a record id. Both Model calls use a CodedCallback, which matches the View's single
 * showError carrying a code alongside the message.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;

import java.util.List;

public interface VisitRecordContract {
    interface View {
        void showError(int code, String msg);

        void showVisitRecords(List<VisitRecordBean> beans);

        void showVisitRecord(VisitRecordBean bean);
    }

    interface Presenter {
        void fetchVisitRecords(long consultantInfoId);

        void fetchVisitRecord(String recordId);
    }

    interface Model {
        void loadVisitRecords(long consultantInfoId, CodedCallback<List<VisitRecordBean>> callback);

        void loadVisitRecord(String recordId, CodedCallback<VisitRecordBean> callback);
    }
}
