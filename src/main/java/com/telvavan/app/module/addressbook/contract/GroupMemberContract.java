package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;
import com.telvavan.app.module.message.bean.GroupInfoBean;

import java.util.List;

public interface GroupMemberContract {

    interface GroupMemberRequester {
        /**
         * Loads the members of a group as StaffBean items.
         */
        void requestMembers(GroupMemberListRequest request);

        /**
         * The reply is text, shown through showMessage.
         */
        void requestUpdate(String token, String title, String notes);

        /**
         * localTime goes with the token, as in the list loader.
         */
        void requestGroupInfo(String token, long localTime);

    }

    interface GroupMemberLoader {
        void fetchGroupMembers(GroupMemberListRequest request, CodedCallback<List<StaffBean>> callback);

        void fetchGroupInfo(String token, long localTime, CodedCallback<GroupInfoBean> callback);

        /**
         * Uses a plain DataCallback, with no error code, unlike the other two loaders here.
         */
        void updateGroupInfo(String token, String title, String notes, DataCallback<String> callback);

    }

    interface GroupMemberView {
        void showMembers(List<StaffBean> data);

        void showMessage(String message);

        /**
         * Member and group-info loads report failures with a code.
         */
        void showError(int code, String error);

        void showGroupInfo(GroupInfoBean data);

    }
}
