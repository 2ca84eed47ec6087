/*
 * Drives an order entry form. It loads the option lists the form offers, saves a finished order,
 * and checks an order code. The lists are order types, departments, staff, car brands, series,
 * models and colors, insurance categories, and income and cost types. All requests go through one
 * model created from the stored context, and each answer goes to the view method named for it. The
 * car lookups form a chain: series need a brand id, models need a series id, and colors need a
 * model id. The presenter holds no selection itself, so the view must supply those ids.
 */
package com.telvavan.app.module.work.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;
import com.telvavan.app.module.work.api.CreateDailyOrderReportModel;
import com.telvavan.app.module.work.bean.CheckOrderBean;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.InsuranceCategoryBean;
import com.telvavan.app.module.work.bean.OrderBean;
import com.telvavan.app.module.work.bean.OrderTypeBean;
import com.telvavan.app.module.work.contract.OrderOptionContract;

import java.util.List;

public class OrderDataPresenter implements OrderOptionContract.OrderOptionPresenter
{
    private OrderOptionContract.OrderOptionModel model;
    private OrderOptionContract.OrderOptionView  view;
    private Context                              context;

    public OrderDataPresenter(OrderOptionContract.OrderOptionView view, Context context)
    {
        this.context = context;
        // Context first, because attachView hands it to the model it creates.
        attachView(view);
    }

    public void attachView(OrderOptionContract.OrderOptionView view)
    {
        // attachView replaces both the model and the view, and a second call drops the previous
        // model.
        model = new CreateDailyOrderReportModel(context);
        this.view = view;
    }

    @Override
    public void requestOrderTypes()
    {
        // Every failure in this class goes to showError, so load errors and save errors share
        // one view path.
        model.loadOrderTypes(new DataCallback<List<OrderTypeBean>>()
        {
            @Override
            public void onSuccess(List<OrderTypeBean> data)
            {
                view.showOrderTypes(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);
            }
        });
    }

    @Override
    public void requestDepartments(long businessUnitId, long staffId)
    {
        // businessUnitId comes first here, while requestStaff takes departmentId first. Both are
        // long, so a swapped call still compiles.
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
        // The department id can come from the list sent to showDepartments.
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
    public void requestCarBrands(int brandType, long businessUnitId)
    {
        // brandType and businessUnitId are passed unchanged; their meaning is decided by the model.
        model.loadCarBrands(brandType, businessUnitId, new DataCallback<List<CarBrandBean>>()
        {
            @Override
            public void onSuccess(List<CarBrandBean> data)
            {
                // requestCarSeries takes the brand id as a String, unlike the long ids used for
                // departments and staff.
                view.showCarBrands(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);

            }
        });
    }

    @Override
    public void requestCarSeries(String brandId)
    {
        // Series are looked up by brand id.
        model.loadCarSeries(brandId, new DataCallback<List<CarSeriesBean>>()
        {
            @Override
            public void onSuccess(List<CarSeriesBean> data)
            {
                // No earlier list is kept here, so nothing in this class clears the model or color
                // lists when a new series list arrives.
                view.showCarSeries(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);

            }
        });
    }

    @Override
    public void requestCarModels(String seriesId)
    {
        // Models are looked up by series id, and colors below by model id.
        model.loadCarModels(seriesId, new DataCallback<List<CarModelBean>>()
        {
            @Override
            public void onSuccess(List<CarModelBean> data)
            {
                view.showCarModels(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);

            }
        });
    }

    @Override
    public void requestCarColors(String modelId)
    {
        // Colors are the last step of the car chain, and the String model id is passed on
        // unchanged.
        model.loadCarColors(modelId, new DataCallback<List<CarColorBean>>()
        {
            @Override
            public void onSuccess(List<CarColorBean> data)
            {
                view.showCarColors(data);
            }

            @Override
            public void onFailure(String error)
            {
                view.showError(error);

            }
        });
    }

    @Override
    public void requestInsuranceCategories(String insuranceCompanyId)
    {
        // The insurance company id is passed through as the lookup key.
        model.loadInsuranceCategories(insuranceCompanyId, new DataCallback<List<InsuranceCategoryBean>>()
        {
            @Override
            public void onSuccess(List<InsuranceCategoryBean> data)
            {
                // Insurance categories depend only on the company id, not on the business unit or
                // department used by the other lookups.
                view.showInsuranceCategories(data);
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
        // Income and cost types are both keyed by the same departmentId.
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
        model.loadCostTypes(departmentId, new DataCallback<List<CostTypeBean>>()
        {
            @Override
            public void onSuccess(List<CostTypeBean> data)
            {
                // Cost types arrive through their own view method, separate from the income types
                // requested with the same department id.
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
    public void submitOrder(OrderBean order)
    {
        // The callback has no type argument, so onSuccess receives an Object and casts it to
        // String before handing it on.
        model.saveOrder(order, new DataCallback()
        {
            @Override
            public void onSuccess(Object data)
            {
                handleResult((String) data);
            }

            // The success message is shown with showSaveResult.
            public void handleResult(String msg)
            {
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
        // The order code is passed as is; this presenter does not parse or check it.
        model.loadCheckOrder(orderCode, new DataCallback<CheckOrderBean>()
        {
            @Override
            public void onSuccess(CheckOrderBean data)
            {
                // The check result is delivered whole as a CheckOrderBean, and no field of it is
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
