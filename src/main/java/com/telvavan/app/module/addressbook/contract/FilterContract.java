/*
 * Groups the three interfaces of the address book filter screen. FilterRepository starts a request
 * for regions, business units or departments from an AddressBookRequest. FilterModel fetches the
 * same three lists and returns each asynchronously through a DataCallback. FilterView receives
 * each list, or an error string, for display.
 */
package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;

import java.util.List;

public interface FilterContract {

    interface FilterRepository {

        void requestRegions(AddressBookRequest request);

        void requestBusinessUnits(AddressBookRequest request);

        void requestDepartments(AddressBookRequest request);
    }

    interface FilterView {

        void showRegions(List<RegionBean> regions);

        void showBusinessUnits(List<BusinessUnitBean> units);

        void showDepartments(List<DepartmentBean> departments);

        void showError(String error);

    }

    interface FilterModel {

        void getRegionList(AddressBookRequest request, DataCallback<List<RegionBean>> callback);

        void getUnitList(AddressBookRequest request, DataCallback<List<BusinessUnitBean>> callback);

        void getDepartmentList(AddressBookRequest request, DataCallback<List<DepartmentBean>> callback);
    }
}
