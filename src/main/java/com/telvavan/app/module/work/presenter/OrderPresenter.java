/*
 * Loads one order by its id and shows it, passing the model's OrderBean or its error message to
 * the view. The model is created in attachView from the context that the constructor stores first.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.api.OrderModel;
import com.telvavan.app.module.work.bean.OrderBean;
import com.telvavan.app.module.work.contract.OrderDetailContract;

public class OrderPresenter implements OrderDetailContract.OrderDetailPresenter
{
    private OrderDetailContract.OrderDetailModel model;
    private OrderDetailContract.OrderDetailView  view;
    private Context                              context;

    public OrderPresenter(OrderDetailContract.OrderDetailView view, Context context)
    {
        this.context = context;
        attachView(view);
    }

    public void attachView(OrderDetailContract.OrderDetailView view)
    {
        model = new OrderModel(context);
        this.view = view;
    }


    @Override
    public void requestOrder(String orderId) {
        // The String order id is sent as given, with no check here, and the view receives whatever
        // OrderBean the model returns.
        model.loadOrder(orderId, new DataCallback<OrderBean>() {
            @Override
            public void onSuccess(OrderBean data)
            {
                view.showOrder(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);
            }
        });
    }
}
