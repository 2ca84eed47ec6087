/*
 * Supplies the address book's filter lists by fetching regions, business units and departments
 * through AddressBookFilterModel. Each request takes the same AddressBookRequest type and delivers
 * its list to a separate view method. All three share view.showError for failures. Nothing here
 * orders the three requests, so the view must accept each list whenever it arrives.
 */
package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.addressbook.contract.FilterContract.FilterModel;
import com.telvavan.app.module.addressbook.contract.FilterContract.FilterRepository;
import com.telvavan.app.module.addressbook.contract.FilterContract.FilterView;
import com.telvavan.app.module.addressbook.model.AddressBookFilterModel;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;

import java.util.List;

public class OrganizationPresenter implements FilterRepository {

    private FilterView view;
    private FilterModel model;

    private Context context;

    public OrganizationPresenter(FilterView view, Context context) {
        // Stored before bindView, which passes it to the AddressBookFilterModel constructor.
        this.context = context;
        bindView(view);
    }

    /**
     * Replaces model and view; a fetch still running will report to the view bound when it
     * completes.
     */
    public void bindView(FilterView view) {
        this.model = new AddressBookFilterModel(context);
        this.view = view;
    }

    @Override
    public void requestRegions(AddressBookRequest request) {
        // The region list goes to showRegions untouched; on failure only the message reaches the
        // view.
        model.getRegionList(request, new DataCallback<List<RegionBean>>() {
            @Override
            public void onSuccess(List<RegionBean> list) {
                view.showRegions(list);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void requestBusinessUnits(AddressBookRequest request) {
        // Same flow as regions, with the business unit list going to showBusinessUnits.
        model.getUnitList(request, new DataCallback<List<BusinessUnitBean>>() {
            @Override
            public void onSuccess(List<BusinessUnitBean> list) {
                view.showBusinessUnits(list);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void requestDepartments(AddressBookRequest request) {
        // Same flow again, with the department list going to showDepartments.
        model.getDepartmentList(request, new DataCallback<List<DepartmentBean>>() {
            @Override
            public void onSuccess(List<DepartmentBean> list) {
                view.showDepartments(list);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

}
