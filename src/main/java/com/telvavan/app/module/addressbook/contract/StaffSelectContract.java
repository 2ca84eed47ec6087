package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;

import java.util.List;

public interface StaffSelectContract {

    interface StaffSelectRequester {
        void requestStaffs(GroupMemberListRequest request);

        /**
         * members is passed as one string; its format is set by the caller.
         */
        void requestSubmit(String title, String members);
    }

    interface StaffSelectLoader {
        void fetchRemovableMembers(GroupMemberListRequest request, DataCallback<List<StaffBean>> callback);

        /**
         * Takes a token where the requester takes a title.
         */
        void removeMembers(String token, String members, DataCallback<String> callback);
    }

    interface StaffSelectView {
        void showStaffs(List<StaffBean> data);

        void showMessage(String message);

        void showError(String error);

    }
}
