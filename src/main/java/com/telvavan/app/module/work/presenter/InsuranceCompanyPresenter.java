/*
 * Fetches the insurance companies for one business unit and shows them, routing the model's list
 * or its error message to the view. The model is created in attachView from the context that the
 * constructor stores just before calling it, so the order of those two steps matters.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.api.InsuranceCompanyModel;
import com.telvavan.app.module.work.bean.InsuranceCompanyBean;
import com.telvavan.app.module.work.contract.InsuranceCompanyContract;

import java.util.List;

public class InsuranceCompanyPresenter implements InsuranceCompanyContract.InsuranceCompanyPresenter
{
    private InsuranceCompanyContract.InsuranceCompanyModel model;
    private InsuranceCompanyContract.InsuranceCompanyView  view;
    private Context                                        context;

    public InsuranceCompanyPresenter(InsuranceCompanyContract.InsuranceCompanyView view, Context context)
    {
        this.context = context;
        attachView(view);
    }

    public void attachView(InsuranceCompanyContract.InsuranceCompanyView view)
    {
        // Calling attachView again swaps both the model and the view, and nothing here refers to
        // the earlier model after that.
        model = new InsuranceCompanyModel(context);
        this.view = view;
    }


    @Override
    public void requestInsuranceCompanies(long businessUnitId) {
        // businessUnitId is not checked here; the model decides what an invalid id returns.
        model.loadInsuranceCompanies(businessUnitId, new DataCallback<List<InsuranceCompanyBean>>()
        {
            @Override
            public void onSuccess(List<InsuranceCompanyBean> data)
            {
                // The list is handed on exactly as the model delivered it, without sorting or
                // filtering.
                view.showInsuranceCompanies(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);
            }
        });
    }
}
