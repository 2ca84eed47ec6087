/*
 * Declares the MVP roles for one customer's detail: loading the customer, loading its visit
 * records in two ways, loading the staff for a bUnitId and staff id, transferring the customer,
 * following it, and replacing its portrait. The portrait path spans three Model calls.
 * requestUploadToken yields a GetUpTokenResult for the customer, uploadFile sends a file with a
 * key and token, and saveCustomerPortrait stores a portrait string against the customer id. Only
 * loadCustomerDetail reports through a CodedCallback, which matches the View's showErrorWithCode.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;

import java.io.File;
import java.util.List;

public interface CustomerManagementContract {
    interface Model {
        void loadCustomerDetail(String customerId, long staffId, CodedCallback<CustomerBean> callback);

        void loadVisitRecords(long consultantInfoId, DataCallback<List<VisitRecordBean>> callback);

        void loadStaffs(long bUnitId, long staffId, DataCallback<List<StaffBean>> callback);

        /**
         * Loads visits by customer id and staff id, as opposed to loadVisitRecords, which takes a
         * numeric consultant info id.
         */
        void loadCustomerVisitRecords(String customerId, long staffId, DataCallback<List<VisitRecordBean>> callback);

        /**
         * The target staff member is given by numeric id, while the current one is passed by name.
         */
        void transferCustomer(String customerId, String curStaffName, long toStaffId, DataCallback<String> callback);

        void requestUploadToken(String customerId, DataCallback<GetUpTokenResult> callback);

        void saveCustomerPortrait(String customerId, String portrait, DataCallback<String> callback);

        /**
         * Takes the key and token as plain strings; requestUploadToken is the call in this
         * contract that yields upload token data.
         */
        void uploadFile(File file, String key, String token, DataCallback<String> callback);

        void followCustomer(long staffId, String customerId, int isFollow, DataCallback<String> callback);
    }

    interface Presenter {
        void fetchCustomerDetail(String customerId, long staffId);

        void fetchVisitRecords(long consultantInfoId);

        void fetchStaffs(long bUnitId, long staffId);

        /**
         * Overloads fetchVisitRecords. A String customer id with a staff id selects this form, and
         * a single long selects the consultant info id form.
         */
        void fetchVisitRecords(String customerId, long staffId);

        void transferCustomer(String customerId, String curStaffName, long toStaffId);

        void fetchUploadToken(String customerId);

        void saveCustomerPortrait(String customerId, String portrait);

        void startUpload(File file, String key, String token);

        /**
         * The isFollow value is passed straight through to followCustomer.
         */
        void followCustomer(long staffId, String customerId, int isFollow);
    }

    interface View {
        void showUploadedPortrait(String msg);

        void showErrorWithCode(int code, String msg);

        void showCustomer(CustomerBean bean);

        void showCustomerVisitRecords(List<VisitRecordBean> beans);

        void showError(String msg);

        void showVisitRecords(List<VisitRecordBean> beans);

        void showUploadToken(GetUpTokenResult result);

        void showTransferResult(String msg);

        void showFollowResult(String result);

        void showPortraitSaved(String msg);

        void showStaffs(List<StaffBean> beans);
    }
}
