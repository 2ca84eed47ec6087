package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;

import java.io.File;
import java.util.List;

/**
 * MVP contract for the customer management screen: detail, visit records, staff, notes, file
 * upload and visit notices.
 */
public interface CustomerManagementContract {
    interface Model {
        /**
         * Only the detail load uses a coded callback, so its failures reach showErrorWithCode; the
         * rest report text only.
         */
        void loadCustomerDetail(String key, long shopId, CodedCallback<CustomerBean> callback);

        void loadVisitRecords(long customerId, DataCallback<List<VisitRecordBean>> callback);

        void loadStaffs(long shopId, long groupId, DataCallback<List<StaffBean>> callback);

        /**
         * Loads visits by customer key and shop, as opposed to loadVisitRecords, which takes a
         * numeric customer id.
         */
        void loadCustomerVisitRecords(String key, long shopId, DataCallback<List<VisitRecordBean>> callback);

        void transferCustomer(String key, String remark, long id, DataCallback<String> callback);

        /**
         * Upload needs a token first; fetch it with this call, then pass it to uploadFile.
         */
        void requestUploadToken(String bucket, DataCallback<GetUpTokenResult> callback);

        void saveCustomerPortrait(String key, String remark, DataCallback<String> callback);

        /**
         * The token from requestUploadToken must be passed in; key names the stored file.
         */
        void uploadFile(File file, String key, String token, DataCallback<String> callback);

        void followCustomer(long id, String staff, int repeat, DataCallback<String> callback);
    }

    interface Presenter {
        void fetchCustomerDetail(String key, long shopId);

        void fetchVisitRecords(long customerId);

        void fetchStaffs(long shopId, long groupId);

        /**
         * Overload of fetchVisitRecords; the argument types decide which model load runs.
         */
        void fetchVisitRecords(String key, long shopId);

        void transferCustomer(String key, String remark, long id);

        void fetchUploadToken(String bucket);

        void saveCustomerPortrait(String key, String remark);

        /**
         * Call only after showUploadToken has delivered a token.
         */
        void startUpload(File file, String key, String token);

        /**
         * The repeat value is passed straight through to followCustomer.
         */
        void followCustomer(long id, String staff, int repeat);
    }

    interface View2 {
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
