/*
 * Groups the model, view and presenter roles for one customer's detail screen: loading the detail,
 * getting an upload token, uploading a file, saving a portrait, loading staff and moving the
 * customer to another after-sales consultant. Each presenter request method matches a model method
 * of the same purpose, with the callback left out. The view has one method per kind of result,
 * plus string-only error and warning messages.
 */
package com.telvavan.app.module.repaircustomer.api;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.repaircustomer.request.RepairCustomerDetailReq;
import com.telvavan.app.module.repaircustomer.response.RepairCustomerDetailRes;

import java.io.File;
import java.util.List;

/**
 * 客户相关信息
 */

public interface RepairCustomerContract {

    interface RepairCustomerModel {

        /**
         * Only the detail load uses a CodedCallback; every other model call here takes a
         * DataCallback.
         */
        void loadCustomerDetail(RepairCustomerDetailReq customerDetailReq, CodedCallback<RepairCustomerDetailRes> customerDetailResCodedCallback);

        void fetchUploadToken(String customerId, DataCallback<GetUpTokenResult> dataCallback);

        void uploadFile(File filePath, String token, String key, DataCallback<String> dataCallback);

        /**
         * Staff are selected by both business unit and staff id.
         */
        void loadStaffList(long bUnitId, long staffId, DataCallback<List<StaffBean>> staffBeanCodedCallback);

        void updateCustomer(String customerId, String portrait, DataCallback<String> dataCallback);

        /**
         * Both the current and the new staff ids are passed along with the customer id, and the
         * result arrives as a string.
         */
        void changeAfterSalesConsultant(long fromStaffId, long toStaffId, String customerId, DataCallback<String> resultCodeCallback);
    }

    interface RepairCustomerView {
        void showCustomerDetail(RepairCustomerDetailRes realCustomerDetailRes);

        void onUploadTokenLoaded(GetUpTokenResult getUpTokenResult);

        void showPortraitSaved(String imgUrl);

        void showStaffList(List<StaffBean> staffBeanList);

        void showError(String msg);

        void showUploadedPortrait(String msg);

        void showWarning(String msg);
    }

    interface RepairCustomerPresenter {

        void requestCustomerDetail(RepairCustomerDetailReq customerDetailReq);

        void requestUploadToken(String customerId);

        void requestUpload(File filePath, String token, String key);

        void requestStaffList(long bUnitId, long staffId);

        void requestUpdateCustomer(String customerId, String portrait);

        void requestChangeAfterSalesConsultant(long fromStaffId, long toStaffId, String customerId);

    }
}
