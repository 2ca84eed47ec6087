package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.bean.InsuranceCompanyBean;

import java.util.List;

/**
 * Contract loading insurance companies for an id named courtId.
 */
public interface InsuranceCompanyContract {
    interface InsuranceCompanyModel {
        void loadInsuranceCompanies(long courtId, DataCallback<List<InsuranceCompanyBean>> callback);
    }

    interface InsuranceCompanyPresenter {
        void requestInsuranceCompanies(long courtId);
    }


    interface InsuranceCompanyView {

        /**
         * On failure only showError is called, not this with an empty list.
         */
        void showInsuranceCompanies(List<InsuranceCompanyBean> data);

        void showError(String message);
    }


}
