/*
 * Covers a group's members and its details. GroupMemberRequester starts member, info and update
 * requests. GroupMemberLoader does the same work asynchronously: the member list and group info
 * come back through CodedCallback, and the update returns a String through DataCallback.
 * GroupMemberView receives the members, the group info, a message, or an error with its code.
 */
package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;
import com.telvavan.app.module.message.bean.GroupInfoBean;

import java.util.List;

public interface GroupMemberContract {

    interface GroupMemberRequester {
        void requestMembers(GroupMemberListRequest request);

        void requestUpdate(String groupNum, String groupName, String imageUrl);

        /**
         * staffId goes with the groupNum, as in the list loader.
         */
        void requestGroupInfo(String groupNum, long staffId);

    }

    interface GroupMemberLoader {
        void fetchGroupMembers(GroupMemberListRequest request, CodedCallback<List<StaffBean>> callback);

        void fetchGroupInfo(String groupNum, long staffId, CodedCallback<GroupInfoBean> callback);

        void updateGroupInfo(String groupNum, String groupName, String imageUrl, DataCallback<String> callback);

    }

    interface GroupMemberView {
        void showMembers(List<StaffBean> data);

        void showMessage(String message);

        void showError(int code, String error);

        void showGroupInfo(GroupInfoBean data);

    }
}
