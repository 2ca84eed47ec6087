/*
 * Connects a repair-board screen to its data source. requestRepairBoards passes the request
 * unchanged to a RepairBoardModel, and the model's callback routes either the board list to
 * showRepairBoards or the numeric code and message to showRepairBoardError.
 */
package com.telvavan.app.module.repaircustomer.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.repaircustomer.api.RepairBoardContract;
import com.telvavan.app.module.repaircustomer.bean.RepairBoardBean;
import com.telvavan.app.module.repaircustomer.model.RepairBoardModel;

import java.util.List;

public class RepairBoardPresenter implements RepairBoardContract.RepairBoardPresenter {

    private Context context;
    private RepairBoardContract.RepairBoardView view;
    private RepairBoardContract.RepairBoardModel model;

    public RepairBoardPresenter(RepairBoardContract.RepairBoardView view, Context context) {

        this.context = context;
        attachView(view);
    }

    /**
     * Builds a new model from the stored context on every call, so the constructor must set
     * context first; calling this again replaces both the view and the model.
     */
    public void attachView(RepairBoardContract.RepairBoardView view) {
        model = new RepairBoardModel(context);
        this.view = view;
    }

    @Override
    public void requestRepairBoards(CommonListRequest request) {

        // The view must still be attached when either callback runs, because both branches call it
        // with no null check.
        model.loadRepairBoards(request, new CodedCallback<List<RepairBoardBean>>() {
            @Override
            public void onSuccess(List<RepairBoardBean> repairBoardBeans) {
                view.showRepairBoards(repairBoardBeans);
            }

            @Override
            public void onError(int code, String errorMsg) {
                 view.showRepairBoardError(code, errorMsg);
            }
        });
    }
}
