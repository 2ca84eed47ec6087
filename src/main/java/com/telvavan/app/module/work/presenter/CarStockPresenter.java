/*
 * Serves a car stock screen with two separate lookups: a filtered car list, and a stock count for
 * one branch. Both go through one model built from the stored context. The model's callback hands
 * each result to its own view method. Errors from both lookups go to the same showError, with the
 * numeric code kept.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.work.api.CarInventoryModel;
import com.telvavan.app.module.work.bean.CarStockCount;
import com.telvavan.app.module.work.contract.CarStockContract;
import com.telvavan.app.module.work.request.CarStockListRequest;

import java.util.List;

public class CarStockPresenter implements CarStockContract.CarStockPresenter
{
    private CarStockContract.CarStockModel model;
    private CarStockContract.CarStockView  view;
    private Context                        context;

    public CarStockPresenter(CarStockContract.CarStockView view, Context context)
    {
        this.context = context;
        // Context is assigned before attachView because attachView passes it to the new model.
        attachView(view);
    }

    public void attachView(CarStockContract.CarStockView view)
    {
        // Each call to attachView replaces both the model and the view with the ones given.
        model = new CarInventoryModel(context);
        this.view = view;
    }

    @Override
    public void requestCarList(CarStockListRequest request)
    {
        model.loadCarList(request, new CodedCallback<List<CarInfoBean>>()
        {
            @Override
            public void onSuccess(List<CarInfoBean> data)
            {
                view.showCarList(data);
            }

            @Override
            public void onError(int code, String error)
            {
                view.showError(code, error);
            }
        });
    }

    @Override
    public void requestStockCount(long branchId)
    {
        // Only the branch id is sent, and nothing in this class links the count request to the
        // list request.
        model.loadStockCount(branchId, new CodedCallback<CarStockCount>()
        {
            @Override
            public void onSuccess(CarStockCount data)
            {
                view.showStockCount(data);
            }

            @Override
            public void onError(int code, String error)
            {
                view.showError(code, error);
            }
        });
    }
}
