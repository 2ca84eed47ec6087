/*
 * Pairs a group list request with a loader that returns the groups through a CodedCallback, and a
 * view that shows them or a numbered error.
 */
package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;

import java.util.List;

public interface GroupListContract {

    interface GroupListRequester {
        void requestGroups(AddressBookRequest request);
    }

    interface GroupListView {
        void showGroups(List<GroupBean> data);

        void showError(int code, String error);
    }

    interface GroupListLoader {
        void fetchGroupList(AddressBookRequest request, CodedCallback<List<GroupBean>> callback);
    }
}
