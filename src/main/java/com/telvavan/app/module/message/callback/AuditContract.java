package com.telvavan.app.module.message.callback;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.request.AuditReq;

/**
 * Contract for the audit screen: the controller forwards pass, reject and revoke requests, and the
 * view hears back by audit ID or an error code.
 */
public interface AuditContract {
    interface AuditView {

        void showPassSuccess(String auditID);

        void showRejectSuccess(String auditID);

        void showRevokeSuccess(String auditID);

        void showError(int code, String error);
    }


    interface AuditController {
        void pass(AuditReq auditReq);

        void reject(AuditReq auditReq);

        void revoke(AuditReq auditReq);
    }

    /**
     * Model callbacks deliver a String result for each audit action, or an error through the coded
     * callback.
     */
    interface Model {
        void pass(AuditReq auditReq, CodedCallback<String> callback);

        void reject(AuditReq auditReq, CodedCallback<String> callback);

        void revoke(AuditReq auditReq, CodedCallback<String> callback);
    }
}
