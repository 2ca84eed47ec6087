/*
 * Declares the roles for loading repair groups and dispatching a repair. Presenter methods take
 * the same arguments as the model methods minus the callback, and the view gets the group list,
 * success messages or error text.
 */
package com.telvavan.app.module.repaircustomer.api;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.bean.RepairGroupBean;
import com.telvavan.app.module.repaircustomer.request.RepairDispatchReq;

import java.util.List;

/**
 * 维修组列表接口
 */
public interface RepairGroupContract {

    interface RepairGroupModel {

        /**
         * Groups are filtered by business unit and sale group type.
         */
        void loadRepairGroups(long bUnitId, int saleGroupType, DataCallback<List<RepairGroupBean>> dataCallback);

        /**
         * The dispatch result comes back as a plain string.
         */
        void dispatchRepair(RepairDispatchReq repairDispatchReq, DataCallback<String> dataCallback);
    }

    interface RepairGroupView {

        void showRepairGroups(List<RepairGroupBean> repairGroupBeans);

        void showMessage(String msg);

        void showError(String msg);
    }

    interface RepairGroupPresenter {

        void requestRepairGroups(long bUnitId, int saleGroupType);

        void requestDispatch(RepairDispatchReq repairDispatchReq);
    }
}
