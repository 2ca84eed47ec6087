/*
 * Connects a CarAssignmentView to a CarAssignmentModelImpl. Each presenter call hands its argument
 * to the model and relays the callback, sending success to the matching show method and every
 * failure to showError with the same code and message.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.CarAssignmentContract.CarAssignmentModel;
import com.telvavan.app.module.salescontract.CarAssignmentContract.CarAssignmentPresenter;
import com.telvavan.app.module.salescontract.CarAssignmentContract.CarAssignmentView;
import com.telvavan.app.module.salescontract.bean.ContractCarAssignment;
import com.telvavan.app.module.salescontract.request.CarAssignmentReq;

/**
 * 车辆分配协议项目Presenter层实现类
 */
public class CarAssignmentPresenterImpl implements CarAssignmentPresenter {

    private CarAssignmentView view;

    private CarAssignmentModel model;

    private Context context;

    public CarAssignmentPresenterImpl(CarAssignmentView view, Context context) {
        // The context is set before attachView, which constructs the model with it.
        this.context = context;
        attachView(view);
    }


    /**
     * Each call replaces both the view and the model, so a re-attached view is served by a new
     * model instance.
     */
    public void attachView(CarAssignmentView view) {
        this.model = new CarAssignmentModelImpl(context);
        this.view = view;
    }

    /**
     * 获取车辆分配详情
     */
    @Override
    public void loadCarAssignmentDetail(String contractId) {
        model.fetchCarAssignmentDetail(contractId, new CodedCallback<ContractCarAssignment>() {
            @Override
            public void onSuccess(ContractCarAssignment data) {
                // The mapped ContractCarAssignment goes to the view exactly as the model built it.
                view.showCarAssignmentDetail(data);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code,msg);
            }
        });
    }
    /**
     * 提交车辆分配
     */
    @Override
    public void saveCarAssignment(CarAssignmentReq request) {
        model.submitCarAssignment(request, new CodedCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                // The view gets the server's msg text as the saved message.
                view.showCarAssignmentSaved(msg);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code,msg);
            }
        });
    }

}
