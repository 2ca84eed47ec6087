/*
 * Loads one non-order record by id and hands it, or the failure message, to the view. The model is
 * built in attachView from the context that the constructor stores just before.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.api.NonOrderDetailModel;
import com.telvavan.app.module.work.bean.NonOrderBean;
import com.telvavan.app.module.work.contract.NonOrderDetailContract;

public class NonOrderPresenter implements NonOrderDetailContract.NonOrderDetailPresenter
{
    private NonOrderDetailContract.NonOrderDetailModel model;
    private NonOrderDetailContract.NonOrderDetailView  view;
    private Context                                    context;

    public NonOrderPresenter(NonOrderDetailContract.NonOrderDetailView view, Context context)
    {
        this.context = context;
        // The context must be set first, since attachView passes it to the new model.
        attachView(view);
    }

    public void attachView(NonOrderDetailContract.NonOrderDetailView view)
    {
        model = new NonOrderDetailModel(context);
        this.view = view;
    }


    @Override
    public void requestNonOrder(String nonOrderId) {
        // The id is passed to the model unchanged, and the record arrives as a single NonOrderBean
        // for showNonOrder.
        model.loadNonOrder(nonOrderId, new DataCallback<NonOrderBean>() {
            @Override
            public void onSuccess(NonOrderBean data)
            {
                view.showNonOrder(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);
            }
        });
    }
}
