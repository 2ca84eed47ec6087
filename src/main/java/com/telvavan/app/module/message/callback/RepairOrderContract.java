package com.telvavan.app.module.message.callback;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.request.AuditReq;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;

/**
 * Contract for the repair order audit screen. Loading the order and auditing it report errors
 * through separate view methods.
 */
public interface RepairOrderContract {
    interface View2 {
        void showRepairOrder(RepairOrderRecordBean repairOrderBean);

        void showPassSuccess(String auditID);

        void showRejectSuccess(String auditID);

        void showRepairOrderError(int code, String error);

        void showAuditError(int code, String error);
    }

    interface Presenter {
        /**
         * The to-do ID, user number and pass index are forwarded unchanged to the model's fetch.
         */
        void requestRepairOrder(long toDoId, String userNum, int passIndex);

        void passAudit(AuditReq auditReq);

        void rejectAudit(AuditReq auditReq);
    }

    interface Model {
        void fetchRepairOrder(long toDoId, String userNum, int passIndex, CodedCallback<RepairOrderRecordBean> callback);

        void passAudit(AuditReq auditReq, CodedCallback<String> callback);

        void rejectAudit(AuditReq auditReq, CodedCallback<String> callback);
    }
}
