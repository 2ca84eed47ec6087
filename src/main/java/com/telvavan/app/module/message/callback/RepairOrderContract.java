/*
 * Defines the view, presenter and model for the repair order record screen. The presenter loads a
 * record and sends final or modify audits to the model, and the model's CodedCallback results
 * become calls on the view.
 */
package com.telvavan.app.module.message.callback;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.request.AuditReq;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;

public interface RepairOrderContract {
    interface View {
        void showRecord(RepairOrderRecordBean record);

        void onSubmitSuccess(String message);

        void onModifySuccess(String message);

        void showError(int errorCode, String errorMessage);

        void onErrorCode(int errorCode, String errorMessage);
    }

    interface Presenter {
        /**
         * The staff ID, repair order ID and modify audit state are forwarded unchanged to the model.
         */
        void loadRepairRecord(long staffId, String repairId, int modifyAuditState);

        void auditFinal(AuditReq auditReq);

        void auditModify(AuditReq auditReq);
    }

    interface Model {
        /**
         * Fetches the record for the given staff ID, repair order ID and modify audit state, and
         * delivers it through the callback.
         */
        void getRepairOrderRecord(long staffId, String repairOrderId, int modifyAuditState, CodedCallback<RepairOrderRecordBean> callback);

        void auditRepairOrder(AuditReq auditReq, CodedCallback<String> callback);

        void auditModifyRepairOrder(AuditReq auditReq, CodedCallback<String> callback);
    }
}
