package com.telvavan.app.module.message.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.callback.RepairOrderContract;
import com.telvavan.app.module.message.model.TodoRepairOrderModel;
import com.telvavan.app.module.message.request.AuditReq;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;

public class RepairRecordPresenter implements RepairOrderContract.Presenter {
    private Context context;
    private RepairOrderContract.View view;
    private RepairOrderContract.Model model;

    public RepairRecordPresenter(RepairOrderContract.View view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void attachView(RepairOrderContract.View view) {
        model = new TodoRepairOrderModel(context);
        this.view = view;
    }

    @Override
    public void loadRepairRecord(long staffId,String repairId,int modifyAuditState) {
        model.getRepairOrderRecord(staffId,repairId,modifyAuditState, new CodedCallback<RepairOrderRecordBean>() {
            @Override
            public void onSuccess(RepairOrderRecordBean recordBean) {
                // The callback reads the view field at delivery time, so the view set by the
                // latest attachView call is the one shown the record.
                view.showRecord(recordBean);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code,msg);
            }
        });
    }


    @Override
    public void auditFinal(AuditReq auditReq) {
        // Uses the model's auditRepairOrder, not auditModifyRepairOrder. This is what separates a
        // final audit from a modify audit.
        model.auditRepairOrder(auditReq, new CodedCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onSubmitSuccess(s);
            }

            @Override
            public void onError(int code, String s) {
                view.onErrorCode(code,s);
            }
        });
    }

    /**
     * Calls auditModifyRepairOrder, so this action audits a modification. Errors share
     * onErrorCode with auditFinal.
     */
    @Override
    public void auditModify(AuditReq auditReq) {
        model.auditModifyRepairOrder(auditReq, new CodedCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onModifySuccess(s);
            }

            @Override
            public void onError(int code, String s) {
                view.onErrorCode(code,s);
            }
        });

    }

}
