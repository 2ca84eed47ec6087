package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;

import java.util.List;

public interface StaffSelectContract {

    interface StaffSelectRequester {
        void requestStaffs(GroupMemberListRequest request);

        /**
         * staffIds is passed as one string; its format is set by the caller.
         */
        void requestSubmit(String groupNum, String staffIds);
    }

    interface StaffSelectLoader {
        void fetchRemovableMembers(GroupMemberListRequest request, DataCallback<List<StaffBean>> callback);

        /**
         * Takes the same groupNum as the requester.
         */
        void removeMembers(String groupNum, String staffIds, DataCallback<String> callback);
    }

    interface StaffSelectView {
        void showStaffs(List<StaffBean> data);

        void showMessage(String message);

        void onMembersRemoved(String msg);

    }
}
