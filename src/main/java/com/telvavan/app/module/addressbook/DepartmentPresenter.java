/*
 * Builds a request for one business unit and staff member, asks the filter model for that unit's
 * departments, and passes either the list or the failure message to the view.
 */
package com.telvavan.app.module.addressbook;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.model.AddressBookFilterModel;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;

import java.util.List;

/**
 * Loads the departments of a business unit through the filter model.
 */
public class DepartmentPresenter {

    private DepartmentContract.DepartmentView view;
    /**
     * Each presenter creates its own model from the context passed to the constructor.
     */
    private AddressBookFilterModel model;

    public DepartmentPresenter(DepartmentContract.DepartmentView view, Context context) {
        this.view = view;
        this.model = new AddressBookFilterModel(context);
    }

    public void loadDepartments(long unitId, long userId) {
        AddressBookRequest request = new AddressBookRequest();
        request.setbUnitId(unitId);
        request.setStaffId(userId);
        model.getDepartmentList(request, new DataCallback<List<DepartmentBean>>() {
            @Override
            public void onSuccess(List<DepartmentBean> list) {
                // subList(1, size) drops index 0, so the list must hold at least that entry; the
                // view receives a view backed by the model's list rather than a copy.
                view.showDepartments(list.subList(1, list.size())); // without the filter model's 全部 entry
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
