/*
 * Looks up a customer's car by plate number and passes the result to the view. Failures reach the
 * view as a message string, with no numeric code. The constructor stores the context first, and
 * attachView then builds the model from it and binds the view.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.api.CarInfoModel;
import com.telvavan.app.module.work.bean.CustomerCarInfoBean;
import com.telvavan.app.module.work.contract.CustomerCarContract;

public class CustomerCarPresenter implements CustomerCarContract.CustomerCarPresenter
{
    private CustomerCarContract.CustomerCarModel model;
    private CustomerCarContract.CustomerCarView  view;
    private Context                              context;

    public CustomerCarPresenter(CustomerCarContract.CustomerCarView view, Context context)
    {

        this.context = context;
        attachView(view);
    }

    public void attachView(CustomerCarContract.CustomerCarView view)
    {

        model = new CarInfoModel(context);
        this.view = view;
    }

    @Override
    public void requestCustomerCarInfo(String carPlateno)
    {

        // The plate number is forwarded exactly as given, and no check is made on it in this
        // class.
        model.loadCustomerCarInfo(carPlateno, new DataCallback<CustomerCarInfoBean>()
        {
            @Override
            public void onSuccess(CustomerCarInfoBean data)
            {

                view.showCustomerCarInfo(data);
            }

            @Override
            public void onFailure(String error)
            {

                view.showError(error);
            }
        });
    }
}
