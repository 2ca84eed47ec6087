/*
 * Backs a repair-dispatch screen with a RepairDispatchingModel, offering two independent requests.
 * requestRepairGroups loads the groups that can receive a repair and passes them to
 * showRepairGroups. requestDispatch sends a RepairDispatchReq and shows the model's reply through
 * showMessage. Failures from both requests arrive as message-only DataCallback errors and go to
 * showError.
 */
package com.telvavan.app.module.repaircustomer.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.api.RepairGroupContract;
import com.telvavan.app.module.repaircustomer.bean.RepairGroupBean;
import com.telvavan.app.module.repaircustomer.model.RepairDispatchingModel;
import com.telvavan.app.module.repaircustomer.request.RepairDispatchReq;

import java.util.List;

public class RepairDispatchPresenter implements RepairGroupContract.RepairGroupPresenter {

    private Context context;
    private RepairGroupContract.RepairGroupView view;
    private RepairGroupContract.RepairGroupModel model;

    public RepairDispatchPresenter(RepairGroupContract.RepairGroupView view, Context context) {

        this.context = context;
        attachView(view);
    }

    public void attachView(RepairGroupContract.RepairGroupView view) {
        // Reads the context stored by the constructor, so that assignment must come first; each
        // call builds a new model and drops the previous one.
        model = new RepairDispatchingModel(context);
        this.view = view;

    }

    /**
     * Both arguments go to the model unchanged; the presenter does no checks on them.
     */
    @Override
    public void requestRepairGroups(long bUnitId, int saleGroupType) {

        // The group list is forwarded exactly as the model returns it, with no sorting or
        // filtering here.
        model.loadRepairGroups(bUnitId, saleGroupType,new DataCallback<List<RepairGroupBean>>() {
            @Override
            public void onSuccess(List<RepairGroupBean> repairGroups) {
                view.showRepairGroups(repairGroups);
            }

            @Override
            public void onFailure(String errorMsg) {
                 view.showError(errorMsg);
            }
        });
    }

    @Override
    public void requestDispatch(RepairDispatchReq repairDispatchReq) {


        // The request object goes to the model as is. The presenter does not reload the groups
        // after a dispatch, so the view has to request them again if it needs fresh data.
        model.dispatchRepair(repairDispatchReq, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                view.showMessage(message);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        } );

    }
}
