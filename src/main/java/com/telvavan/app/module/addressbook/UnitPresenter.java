/*
 * Fetches the business units of one region from the filter model, filtered by a keyword and paged
 * by max and offset. It passes either the list or the failure message to the view.
 */
package com.telvavan.app.module.addressbook;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;
import com.telvavan.app.module.addressbook.model.AddressBookFilterModel;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;

import java.util.List;

/**
 * Loads the business units of a region through the filter model.
 */
public class UnitPresenter {

    private UnitContract.UnitView view;
    private AddressBookFilterModel model;

    public UnitPresenter(UnitContract.UnitView view, Context context) {
        this.view = view;
        this.model = new AddressBookFilterModel(context);
    }

    public void loadUnits(long bUnitId, long regionId, String keyWord, int max, int offset) {
        AddressBookRequest request = new AddressBookRequest();
        // Both the business unit id and the region id are put on the same request.
        request.setbUnitId(bUnitId);
        request.setRegionId(regionId);
        request.setKeyWord(keyWord);
        request.setMax(max);
        request.setOffset(offset);
        model.getUnitList(request, new DataCallback<List<BusinessUnitBean>>() {
            @Override
            public void onSuccess(List<BusinessUnitBean> list) {
                // subList(1, size) drops index 0, so the list must hold at least that entry; the
                // view receives a view backed by the model's list.
                view.showUnits(list.subList(1, list.size())); // without the filter model's 全部 entry
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
