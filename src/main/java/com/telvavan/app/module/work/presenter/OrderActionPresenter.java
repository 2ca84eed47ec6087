/*
 * Submits one order action, built from nine separate fields, through a model created from the
 * stored context. The string the save yields and any failure message are each handed back to the
 * view. Nothing is kept between calls.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.module.work.WorkStringCallback;
import com.telvavan.app.module.work.api.CreateAnnouncementModel;
import com.telvavan.app.module.work.contract.OrderContract;

public class OrderActionPresenter implements OrderContract.OrderPresenter
{
    private OrderContract.OrderModel model;
    private OrderContract.OrderView view;
    private Context                 context;

    public OrderActionPresenter(OrderContract.OrderView view, Context context)
    {
        this.context = context;
        // The context is stored before attachView because the model is built from it there.
        attachView(view);
    }

    public void attachView(OrderContract.OrderView view)
    {
        model = new CreateAnnouncementModel(context);
        this.view = view;
    }

    @Override
    public void submitOrder(long id, int mode, int orderType, String orderId, String visitTime, String carId, String carPlateno, String comments, String uuid)
    {
        // All nine values go to the model in the order they arrive. visitTime, carId and
        // carPlateno are all Strings, so swapping them at the call site would still compile.
        model.saveOrder(id, mode, orderType, orderId, visitTime, carId, carPlateno, comments, uuid, new WorkStringCallback()
        {
            @Override
            public void onSuccess(Object data)
            {
                // The callback's success value is an Object and is cast to String here.
                handleResult((String) data);
            }

            public void handleResult(String result)
            {
                view.showError(result);
            }

            @Override
            public void onFailure(String error)
            {
                view.showSaveResult(error);
            }
        });
    }
}
