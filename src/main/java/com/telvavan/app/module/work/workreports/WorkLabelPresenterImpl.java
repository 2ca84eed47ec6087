/*
 * Forwards label loading from the view to its model, and hands the asynchronous list or error
 * message back to the view through showLabels or showError.
 */
package com.telvavan.app.module.work.workreports;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.workreports.bean.WorkLabelBean;

import java.util.List;

public class WorkLabelPresenterImpl implements WorkLabelContract.WorkLabelPresenter {

    private WorkLabelContract.WorkLabelModel model;
    private WorkLabelContract.WorkLabelView view;

    /**
     * Must be assigned before attachView, which builds the model from it; the constructor keeps
     * that order.
     */
    private Context context;

    public WorkLabelPresenterImpl(WorkLabelContract.WorkLabelView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Replacing the view also builds a new model, and callbacks from earlier loads deliver to the
     * view that is current when they return.
     */
    public void attachView(WorkLabelContract.WorkLabelView view) {
        this.model = new WorkLabelModelImpl(context);
        this.view = view;
    }

    @Override
    public void loadLabels(long deptId) {
        model.loadLabels(deptId, new DataCallback<List<WorkLabelBean>>() {
            @Override
            public void onSuccess(List<WorkLabelBean> data) {
                view.showLabels(data);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);

            }
        });
    }

}
