/*
 * Forwards sale-contract audit requests from a view to SaleContractAuditModel and routes the
 * results back. Each of the three submit methods calls a different model method and reports
 * success through its own view callback. All errors go to the same view.onError. The model is
 * built in attachView from the stored context, so the constructor assigns context before calling
 * attachView.
 */
package com.telvavan.app.module.message.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.callback.AuditContract;
import com.telvavan.app.module.message.model.SaleContractAuditModel;
import com.telvavan.app.module.message.request.AuditReq;

public class AuditPresenter implements AuditContract.AuditController {
    private Context context;
    private AuditContract.AuditView view;
    private AuditContract.Model model;

    public AuditPresenter(AuditContract.AuditView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Creates a fresh SaleContractAuditModel on every call, so re-attaching a view also replaces
     * the model. It reads this.context, which must already be assigned.
     */
    public void attachView(AuditContract.AuditView view) {
        model = new SaleContractAuditModel(context);
        this.view = view;
    }

    @Override
    public void submitAudit(AuditReq auditReq) {
        // The anonymous callback reads the presenter's view field when the result arrives. If
        // attachView swaps views meanwhile, the new view receives the result.
        model.auditSaleContract(auditReq, new CodedCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                view.onAuditSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                view.onError(code, msg);
            }
        });
    }

    /**
     * Calls auditInvalidSaleContract.
     */
    @Override
    public void submitInvalidAudit(AuditReq auditReq) {
        model.auditInvalidSaleContract(auditReq, new CodedCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                view.onInvalidSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                view.onError(code, msg);
            }
        });
    }

    /**
     * Calls auditModifySaleContract, and success is reported as a modify result.
     */
    @Override
    public void submitModifyAudit(AuditReq auditReq) {
        model.auditModifySaleContract(auditReq, new CodedCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                view.onModifySuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                view.onError(code, msg);
            }
        });
    }

}
