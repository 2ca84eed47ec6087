/*
 * Supplies the option lists a non-order entry form needs, submits the finished entry, and checks
 * an order code, all through one model built from the stored context. Departments are fetched by
 * business unit and staff, and staff by department and business unit. Income types and cost types
 * are each fetched by department id, which the list sent to showDepartments can supply. The
 * presenter keeps no state between calls, and each callback forwards its result to a matching view
 * method.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.work.api.NonOrderModel;
import com.telvavan.app.module.work.bean.CheckOrderBean;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.NonOrderBean;
import com.telvavan.app.module.work.contract.NonOrderContract;

import java.util.List;

public class NonOrderDataPresenter implements NonOrderContract.NonOrderPresenter
{

    private NonOrderContract.NonOrderModel model;
    private NonOrderContract.NonOrderView  view;
    private Context                        context;

    public NonOrderDataPresenter(NonOrderContract.NonOrderView view, Context context)
    {

        this.context = context;
        // Context is stored before attachView because the model is constructed from it there.
        attachView(view);
    }

    public void attachView(NonOrderContract.NonOrderView view)
    {

        // A fresh model is created on every attachView call, replacing any previous one.
        model = new NonOrderModel(context);
        this.view = view;
    }

    @Override
    public void requestDepartments(long businessUnitId, long staffId)
    {

        // All failures in this class are reported through showError.
        model.loadDepartments(businessUnitId, staffId, new DataCallback<List<DepartmentBean>>()
        {
            @Override
            public void onSuccess(List<DepartmentBean> data)
            {

                view.showDepartments(data);
            }

            @Override
            public void onFailure(String error)
            {

                view.showError(error);
            }
        });
    }

    @Override
    public void requestStaff(long departmentId, long businessUnitId)
    {

        // The department id comes first here, the reverse of requestDepartments, where the
        // business unit id leads. Both are long, so swapped arguments still compile.
        model.loadStaff(departmentId, businessUnitId, new DataCallback<List<StaffBean>>()
        {
            @Override
            public void onSuccess(List<StaffBean> data)
            {

                view.showStaff(data);
            }

            @Override
            public void onFailure(String error)
            {

                view.showError(error);

            }
        });
    }

    @Override
    public void requestIncomeTypes(long departmentId)
    {

        // Income and cost types are keyed by departmentId here, not by an order id.
        model.loadIncomeTypes(departmentId, new DataCallback<List<IncomeTypeBean>>()
        {
            @Override
            public void onSuccess(List<IncomeTypeBean> data)
            {

                view.showIncomeTypes(data);
            }

            @Override
            public void onFailure(String error)
            {

                view.showError(error);

            }
        });
    }

    @Override
    public void requestCostTypes(long departmentId)
    {

        // This request is independent of requestIncomeTypes, and its list goes to its own view
        // method, showCostTypes.
        model.loadCostTypes(departmentId, new DataCallback<List<CostTypeBean>>()
        {
            @Override
            public void onSuccess(List<CostTypeBean> data)
            {

                view.showCostTypes(data);
            }

            @Override
            public void onFailure(String error)
            {

                view.showError(error);

            }
        });
    }

    @Override
    public void submitNonOrder(NonOrderBean nonOrder)
    {

        // The callback has no type argument, so onSuccess receives an Object and casts it to
        // String before passing it on.
        model.saveNonOrder(nonOrder, new DataCallback()
        {
            @Override
            public void onSuccess(Object data)
            {

                handleResult((String) data);
            }

            // handleResult carries no @Override and is only reached from onSuccess above.
            public void handleResult(String msg)
            {

                // The save message goes to showSaveResult, while failures go to showError.
                view.showSaveResult(msg);
            }

            @Override
            public void onFailure(String error)
            {

                view.showError(error);

            }
        });
    }

    @Override
    public void requestCheckOrder(String orderCode)
    {

        // The order code is forwarded untouched to the model.
        model.loadCheckOrder(orderCode, new DataCallback<CheckOrderBean>()
        {
            @Override
            public void onSuccess(CheckOrderBean data)
            {

                // The check result is handed over whole as a CheckOrderBean, and no field of it is
                // read here.
                view.showCheckOrder(data);
            }

            @Override
            public void onFailure(String error)
            {

                view.showError(error);

            }
        });
    }
}
