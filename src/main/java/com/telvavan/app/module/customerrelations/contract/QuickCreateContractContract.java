/*
 * Declares the MVP roles for quickly creating a contract from a QuickCreateContractReq, together
 * with two color list loads for a brand id. Every Model call uses a DataCallback. The View has one
 * show method per color list, plus showMessage for text and showError.
 */
package com.telvavan.app.module.customerrelations.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.customerrelations.request.QuickCreateContractReq;

import java.util.List;

public interface QuickCreateContractContract {
    interface Model {
        void loadCarColors(String brandId, DataCallback<List<CarColorBean>> callback);

        void createQuickContract(QuickCreateContractReq req, DataCallback<String> callback);

        void loadColorOptions(String brandId, DataCallback<List<CarColorBean>> callback);
    }

    interface Presenter {
        void fetchCarColors(String brandId);

        void submitQuickContract(QuickCreateContractReq req);

        void fetchColorOptions(String brandId);
    }

    interface View {
        void showError(String msg);

        void showCarColors(List<CarColorBean> beans);

        void showMessage(String msg);

        void showColorOptions(List<CarColorBean> beans);
    }
}
