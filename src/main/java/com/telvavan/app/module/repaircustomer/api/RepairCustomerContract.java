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

    /**
     * Loads customer detail, uploads files using a token fetched first, lists staff and updates
     * customer fields.
     */
    interface RepairCustomerModel {

        void loadCustomerDetail(RepairCustomerDetailReq customerDetailReq, CodedCallback<RepairCustomerDetailRes> customerDetailResCodedCallback);

        /**
         * The upload token returned here is the token that uploadFile takes.
         */
        void fetchUploadToken(String accessToken, DataCallback<GetUpTokenResult> dataCallback);

        /**
         * The key is passed with the token. On success the callback receives a String result.
         */
        void uploadFile(File filePath, String token, String key, DataCallback<String> dataCallback);

        /**
         * Staff are selected by both shop and department id.
         */
        void loadStaffList(long shopId, long deptId, DataCallback<List<StaffBean>> staffBeanCodedCallback);

        void updateCustomer(String inCustomerId, String customerName, DataCallback<String> dataCallback);

        void changeAfterSalesConsultant(long fromStaffId, long toStaffId, String customerId, DataCallback<String> resultCodeCallback);
    }

    interface RepairCustomerView {
        void showCustomerDetail(RepairCustomerDetailRes realCustomerDetailRes);

        void onUploadTokenLoaded(GetUpTokenResult getUpTokenResult);

        void showUploadResult(String imgUrl);

        void showStaffList(List<StaffBean> staffBeanList);

        void showError(String msg);

        void showMessage(String msg);

        void showWarning(String msg);
    }

    interface RepairCustomerPresenter {

        void requestCustomerDetail(RepairCustomerDetailReq customerDetailReq);

        void requestUploadToken(String accessToken);

        /**
         * The token should come from a prior requestUploadToken, delivered through
         * onUploadTokenLoaded.
         */
        void requestUpload(File filePath, String token, String key);

        /**
         * The second argument is named customerId here, while the model's matching argument is
         * deptId.
         */
        void requestStaffList(long shopId, long customerId);

        void requestUpdateCustomer(String customerId, String customerName);

        void requestChangeAfterSalesConsultant(long fromStaffId, long toStaffId, String customerId);

    }
}
