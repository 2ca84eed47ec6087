/*
 * Declares the roles for visit records. A single record is fetched by its id as a VisitRecordBean
 * from the customer relations module, while the list for a customer, repair order and business
 * unit comes back as RepairVisitRecordBean items.
 */
package com.telvavan.app.module.repaircustomer.api;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;

import java.util.List;

/**
 * 回访记录相关接口
 */
public interface VisitRecordContract {

    interface VisitRecordModel {

        void loadVisitRecord(String id, DataCallback<VisitRecordBean> requestCallBack);

        /**
         * All three filter ids are passed as strings.
         */
        void loadVisitRecordList(String customerId, String repairOrderId, String bUnitId, DataCallback<List<RepairVisitRecordBean>> dataCallback);
    }

    interface VisitRecordView {

        void showVisitRecord(VisitRecordBean visitRecordBean);

        void showError(String msg);

        void showVisitRecordList(List<RepairVisitRecordBean> visitRecordBeanList);
    }

    interface VisitRecordPresenter {

        void requestVisitRecord(String visitRecordId);

        void requestVisitRecordList(String customerId, String repairOrderId, String bUnitId);
    }
}
