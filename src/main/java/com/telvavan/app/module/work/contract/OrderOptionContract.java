/*
 * Declares the model, presenter and view behind an order form whose option lists load on demand
 * and which then saves the whole order bean. Car choices form a chain: brands for a brand type and
 * business unit, then series by brand id, models by series id and colors by model id. Departments
 * come from a business unit and staff id, and the department id then selects income types, cost
 * types and staff. Every model method has a presenter request with the same arguments minus the
 * callback, plus a view method for its result.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;
import com.telvavan.app.module.work.bean.CheckOrderBean;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.InsuranceCategoryBean;
import com.telvavan.app.module.work.bean.OrderBean;
import com.telvavan.app.module.work.bean.OrderTypeBean;

import java.util.List;

public interface OrderOptionContract {

    interface OrderOptionModel {
        void loadOrderTypes(DataCallback<List<OrderTypeBean>> callback);

        void loadDepartments(long businessUnitId, long staffId, DataCallback<List<DepartmentBean>> callback);

        void loadIncomeTypes(long departmentId, DataCallback<List<IncomeTypeBean>> callback);

        /**
         * Each step of the car chain takes the id picked in the step before, so a series list
         * belongs to one brand id and a model list to one series id.
         */
        void loadCarBrands(int brandType, long businessUnitId, DataCallback<List<CarBrandBean>> callback);

        void loadCarSeries(String brandId, DataCallback<List<CarSeriesBean>> callback);

        void loadCarModels(String seriesId, DataCallback<List<CarModelBean>> callback);

        void loadCarColors(String modelId, DataCallback<List<CarColorBean>> callback);

        /**
         * Insurance categories depend on the chosen insurance company, passed as its id.
         */
        void loadInsuranceCategories(String insuranceCompanyId, DataCallback<List<InsuranceCategoryBean>> callback);

        /**
         * The save result arrives as a string and is shown through showSaveResult.
         */
        void saveOrder(OrderBean orderBean, DataCallback<String> callback);

        /**
         * Department id comes before business unit id here, unlike loadDepartments. Both are long,
         * so swapped arguments still compile.
         */
        void loadStaff(long departmentId, long businessUnitId, DataCallback<List<StaffBean>> callback);
        void loadCheckOrder(String orderCode,DataCallback<CheckOrderBean> callback);
        void loadCostTypes(long departmentId, DataCallback<List<CostTypeBean>> callback);
    }

    interface OrderOptionPresenter {
        void requestOrderTypes();

        void requestDepartments(long businessUnitId, long staffId);

        void requestIncomeTypes(long departmentId);

        void requestCarBrands(int brandType, long businessUnitId);

        void requestCarSeries(String brandId);

        void requestCarModels(String seriesId);

        void requestCarColors(String modelId);

        void requestInsuranceCategories(String insuranceCompanyId);

        void submitOrder(OrderBean orderBean);
        void requestStaff(long departmentId, long businessUnitId);
        void requestCheckOrder(String orderCode);
        void requestCostTypes(long departmentId);
    }

    interface OrderOptionView {

        void showOrderTypes(List<OrderTypeBean> orderTypes);

        void showDepartments(List<DepartmentBean> dept);

        void showIncomeTypes(List<IncomeTypeBean> incomeTypeBeans);

        void showCarBrands(List<CarBrandBean> brands);

        void showCarSeries(List<CarSeriesBean> carSeries);

        void showCarModels(List<CarModelBean> carModels);

        void showCarColors(List<CarColorBean> carColors);

        void showInsuranceCategories(List<InsuranceCategoryBean> insuranceCategories);

        /**
         * This one error method serves every load and the save, so the view cannot tell from it
         * which request failed.
         */
        void showError(String error);

        void showSaveResult(String msg);
        void showStaff(List<StaffBean> staff);
        void showCheckOrder(CheckOrderBean checkOrderBean);
        void showCostTypes(List<CostTypeBean> costTypeBean);
    }
}
