/*
 * Covers listing a group's members who can take over ownership and handing ownership to one of
 * them by id. The loader returns results through DataCallback, and the view receives the staff
 * list, a message, or confirmation text.
 */
package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;

import java.util.List;

public interface GroupStaffContract {

    interface GroupStaffRequester {
        void requestMembers(GroupMemberListRequest request);

        void transferOwner(String groupNum, long ownerId);
    }

    interface GroupStaffLoader {
        void fetchTransferMembers(GroupMemberListRequest request, DataCallback<List<StaffBean>> callback);

        void transferGroupOwner(String groupNum, long ownerId, DataCallback<String> callback);
    }

    interface GroupStaffView {
        void showStaffs(List<StaffBean> data);

        void showMessage(String message);

        void onOwnerTransferred(String msg);
    }
}
