package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;

import java.util.List;

public interface GroupListContract {

    interface GroupListRequester {
        /**
         * Results arrive at GroupListView with a coded error path.
         */
        void request(AddressBookRequest request);
    }

    interface GroupListView {
        void showGroups(List<GroupBean> data);

        void showGroupError(int code, String error);
    }

    interface GroupListLoader {
        void load(AddressBookRequest request, CodedCallback<List<GroupBean>> callback);
    }
}
