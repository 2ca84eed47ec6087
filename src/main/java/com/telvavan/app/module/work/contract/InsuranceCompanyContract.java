/*
 * The model passes the company list for a numeric business unit id to a callback. The presenter
 * takes the same id, and the view receives either the list or an error message.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.bean.InsuranceCompanyBean;

import java.util.List;

/**
 * Contract loading the insurance companies of a business unit.
 */
public interface InsuranceCompanyContract {
    interface InsuranceCompanyModel {
        void loadInsuranceCompanies(long businessUnitId, DataCallback<List<InsuranceCompanyBean>> callback);
    }

    interface InsuranceCompanyPresenter {
        void requestInsuranceCompanies(long businessUnitId);
    }


    interface InsuranceCompanyView {

        void showInsuranceCompanies(List<InsuranceCompanyBean> data);

        void showError(String message);
    }


}
