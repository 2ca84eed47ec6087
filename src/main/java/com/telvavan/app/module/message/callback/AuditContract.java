package com.telvavan.app.module.message.callback;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.request.AuditReq;

/**
 * Contract for the sales-contract audit screen: the controller forwards the final, invalid and
 * modify audits, and the view hears back with the reply message or an error code.
 */
public interface AuditContract {
    interface AuditView {

        void onAuditSuccess(String data);

        void onInvalidSuccess(String data);

        void onModifySuccess(String data);

        void onError(int code, String msg);
    }


    interface AuditController {
        void submitAudit(AuditReq auditReq);

        void submitInvalidAudit(AuditReq auditReq);

        void submitModifyAudit(AuditReq auditReq);
    }

    /**
     * Model callbacks deliver a String result for each audit action, or an error through the coded
     * callback.
     */
    interface Model {
        void auditSaleContract(AuditReq auditReq, CodedCallback<String> callback);

        void auditInvalidSaleContract(AuditReq auditReq, CodedCallback<String> callback);

        void auditModifySaleContract(AuditReq auditReq, CodedCallback<String> callback);
    }
}
