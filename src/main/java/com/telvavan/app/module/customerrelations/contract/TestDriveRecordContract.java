/*
 * Declares the MVP roles for showing one test drive record. The Presenter takes a record id, the
 * Model's call hands a TestDriveRecordBean to a DataCallback, and the View shows it or an error.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.TestDriveRecordBean;

public interface TestDriveRecordContract {
    interface Model {
        void loadTestDriveRecord(String recordId, final DataCallback<TestDriveRecordBean> callback);
    }

    interface Presenter {
        void fetchTestDriveRecord(String recordId);
    }

    interface View {
        void showError(String msg);

        void showTestDriveRecord(TestDriveRecordBean bean);
    }
}
