/*
 * Fetches a paged, sorted list for one staff member and passes it to the view, or passes the
 * failure message to showError. The model comes from attachView, which the constructor calls after
 * storing the context.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.api.RangeModel;
import com.telvavan.app.module.work.contract.ServiceRecordContract;

import java.util.List;

public class QueryPresenter implements ServiceRecordContract.ServiceRecordPresenter
{
    private ServiceRecordContract.ServiceRecordModel model;
    private ServiceRecordContract.ServiceRecordView  view;
    private Context                                  context;

    public QueryPresenter(ServiceRecordContract.ServiceRecordView view, Context context)
    {
        this.context = context;
        // The context is set before this call so the new model receives it.
        attachView(view);
    }

    public void attachView(ServiceRecordContract.ServiceRecordView view)
    {
        model = new RangeModel(context);
        this.view = view;
    }

    @Override
    public void requestRangeList(long staffId, int type, String idStr, int paged, int offset, String orderBy, String sortedBy)
    {
        // All seven arguments reach the model in the order received, with no checks here. idStr,
        // orderBy and sortedBy are all Strings, and paged and offset are both ints, so a swap
        // within either group still compiles.
        model.loadRangeList(staffId, type, idStr, paged, offset, orderBy, sortedBy, new DataCallback<List>()
        {
            @Override
            public void onSuccess(List data)
            {
                view.showRangeList(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);
            }
        });
    }
}
