/*
 * Turns the view's load calls into AddressBookRequest objects and sends each one to one of two
 * models. Each result list or error message is then handed back to the same view. Regions go
 * through the filter model with a keyword and paging; groups go through the group model with only
 * the staff id. Each answer comes back through its own callback, and the two loads share no state,
 * so they can run in either order.
 */
package com.telvavan.app.module.addressbook;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.addressbook.model.AddressBookFilterModel;
import com.telvavan.app.module.addressbook.model.GroupListModel;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;

import java.util.List;

/**
 * Loads the regions (through the filter model) and the user's work groups (through the group
 * list model) for the drill-down address book. Sorting is left to the server.
 */
public class RegionPresenter implements RegionContract.RegionPresenterOps {

    private RegionContract.RegionView view;
    private AddressBookFilterModel filterModel;
    private GroupListModel groupModel;

    public RegionPresenter(RegionContract.RegionView view, Context context) {
        this.view = view;
        this.filterModel = new AddressBookFilterModel(context);
        this.groupModel = new GroupListModel(context);
    }

    @Override
    public void loadRegions(long userId, String keyWord, int max, int offset, String sort, String order) {
        AddressBookRequest request = new AddressBookRequest();
        request.setStaffId(userId);
        request.setKeyWord(keyWord);
        request.setMax(max);
        request.setOffset(offset);
        filterModel.getRegionList(request, new DataCallback<List<RegionBean>>() {
            @Override
            public void onSuccess(List<RegionBean> list) {
                view.showRegions(list);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    @Override
    public void loadGroups(String userId) {
        AddressBookRequest request = new AddressBookRequest();
        // userId must be a decimal number: Long.parseLong throws NumberFormatException for values
        // such as "" or "12a", before any request is sent.
        request.setStaffId(Long.parseLong(userId));
        groupModel.fetchGroupList(request, new CodedCallback<List<GroupBean>>() {
            @Override
            public void onSuccess(List<GroupBean> list) {
                view.showGroups(list);
            }

            @Override
            public void onError(int code, String msg) {
                // The error code is dropped; the view gets only the message.
                view.showMessage(msg);
            }
        });
    }
}
