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
        void saveServiceRecord(long orderId, int channelName, String channelTime, int appointTime, int channelPicCount, String channelPicUrl, String serviceRecord, final DataCallback callback);
    }

    interface ServiceRecordPresenter {
        void submitServiceRecord(long orderId, int channelName, String channelTime, int appointTime, int channelPicCount, String channelPicUrl, String serviceRecord);
    }

    interface ServiceRecordView {

        void showServiceRecords(List serviceRecords);

        void showError(String message);
    }
}
