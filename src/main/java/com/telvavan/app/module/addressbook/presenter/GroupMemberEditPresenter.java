/*
 * Backs the group member editing screen with GroupTransferModel. requestMembers loads the staff
 * list and shows it through view.showStaffs. transferOwner asks the model to give the group to the
 * staff id passed in and reports the result text through view.onOwnerTransferred. Failures on both
 * paths appear through view.showMessage, so the view cannot tell which request failed.
 */
package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.GroupStaffContract.GroupStaffLoader;
import com.telvavan.app.module.addressbook.contract.GroupStaffContract.GroupStaffRequester;
import com.telvavan.app.module.addressbook.contract.GroupStaffContract.GroupStaffView;
import com.telvavan.app.module.addressbook.model.GroupTransferModel;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;

import java.util.List;

public class GroupMemberEditPresenter implements GroupStaffRequester {

    private GroupStaffView view;
    private GroupStaffLoader model;

    private Context context;

    public GroupMemberEditPresenter(GroupStaffView view, Context context) {
        // context must be set first; bindView uses it to construct the model.
        this.context = context;
        bindView(view);
    }

    /**
     * Replaces both the model and the view on every call; pending callbacks read the view field
     * when they fire.
     */
    public void bindView(GroupStaffView view) {
        this.model = new GroupTransferModel(context);
        this.view = view;
    }

    @Override
    public void requestMembers(GroupMemberListRequest request) {
        model.fetchTransferMembers(request, new DataCallback<List<StaffBean>>() {
            @Override
            public void onSuccess(List<StaffBean> list) {
                view.showStaffs(list);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    @Override
    public void transferOwner(String groupNum, long ownerId) {
        // The raw DataCallback delivers the success value as Object. The model must pass a String
        // here, because onSuccess casts it, and any other type throws ClassCastException.
        model.transferGroupOwner(groupNum, ownerId, new DataCallback() {
            @Override
            public void onSuccess(Object o) {
                // Inside the anonymous class, this is the callback itself, so the call goes to the
                // helper below and not to a presenter method.
                this.onOwnerTransferred((String) o);
            }

            public void onOwnerTransferred(String msg) {
                view.onOwnerTransferred(msg);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

}
