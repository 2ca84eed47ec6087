package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;

import java.util.List;

/**
 * Contract for saving a service record against an order.
 */
public interface ServiceRecordContract {

    interface ServiceRecordModel {
        /**
         * The callback is raw, so its result type is not checked here.
         */
        void saveServiceRecord(long staffId, int type, String idStr, int paged, int offset, String orderBy, String sortedBy, final DataCallback callback);
    }

    interface ServiceRecordPresenter {
        void submitServiceRecord(long staffId, int type, String idStr, int paged, int offset, String orderBy, String sortedBy);
    }

    interface ServiceRecordView {

        void showServiceRecords(List serviceRecords);

        void showError(String message);
    }
}
