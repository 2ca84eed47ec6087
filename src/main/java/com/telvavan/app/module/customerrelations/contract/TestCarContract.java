/*
 * Declares the MVP roles for listing test cars. The Presenter takes a numeric branch id, the
 * Model's call returns a list of TestCarBean through a DataCallback, and the View shows the list
 * or an error.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.TestCarBean;

import java.util.List;

public interface TestCarContract {
    interface Model {
        void loadTestCars(long branchId, DataCallback<List<TestCarBean>> callback);
    }

    interface Presenter {
        void fetchTestCars(long branchId);
    }

    interface View {
        void showError(String msg);

        void showTestCars(List<TestCarBean> beans);
    }
}
