/*
 * Declares the model, view and presenter roles for the repair board list. The presenter's request
 * and the model's load take the same CommonListRequest, and the model's coded callback carries the
 * list the view shows, with an int code and a message for errors.
 */
package com.telvavan.app.module.repaircustomer.api;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.repaircustomer.bean.RepairBoardBean;

import java.util.List;

/**
 * 维修看板单
 */
public interface RepairBoardContract {

    interface RepairBoardModel {
        void loadRepairBoards(CommonListRequest commonListRequest, CodedCallback<List<RepairBoardBean>> dataCallback);
    }

    interface RepairBoardView {
        void showRepairBoards(List<RepairBoardBean> repairBoards);

        void showRepairBoardError(int code, String msg);
    }

    interface RepairBoardPresenter {
        void requestRepairBoards(CommonListRequest commonListRequest);
    }
}
