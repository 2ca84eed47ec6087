/*
 * Declares the model, presenter and view for a form that saves a non-order record. Departments are
 * loaded for a business unit and a staff member. The chosen department id then drives the income
 * type, cost type and staff lists, and a check order can be looked up by its code. Each model load
 * has a presenter request with the same arguments and a matching view method.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.work.bean.CheckOrderBean;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.NonOrderBean;

import java.util.List;

public interface NonOrderContract {

    interface NonOrderModel {
        void loadDepartments(long businessUnitId, long staffId, DataCallback<List<DepartmentBean>> callback);

        void loadIncomeTypes(long departmentId, DataCallback<List<IncomeTypeBean>> callback);

        void saveNonOrder(NonOrderBean nonOrder, DataCallback<String> callback);
        /**
         * The argument order is department id and then business unit id, while loadDepartments
         * takes the business unit id first. All of these ids are long, so swapped arguments still
         * compile.
         */
        void loadStaff(long departmentId, long businessUnitId, DataCallback<List<StaffBean>> callback);
        void loadCheckOrder(String orderCode, DataCallback<CheckOrderBean> callback);

        void loadCostTypes(long departmentId,DataCallback<List<CostTypeBean>> callback);
    }

    interface NonOrderPresenter {
        void requestDepartments(long businessUnitId, long staffId);

        void requestIncomeTypes(long departmentId);

        void submitNonOrder(NonOrderBean nonOrder);
        void requestStaff(long departmentId, long businessUnitId);
        void requestCheckOrder(String orderCode);
        void requestCostTypes(long departmentId);
    }

    interface NonOrderView {

        void showDepartments(List<DepartmentBean> dept);

        void showIncomeTypes(List<IncomeTypeBean> incomeTypeBeans);
        void showCostTypes(List<CostTypeBean> costTypeBeans);

        void showError(String error);

        void showSaveResult(String msg);
        void showStaff(List<StaffBean> staff);
        void showCheckOrder(CheckOrderBean checkOrderBean);
    }
}
