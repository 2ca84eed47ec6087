/*
 * Lets a user pick group members and remove them through RemoveMemberModel. requestStaffs loads
 * the members that can be removed and shows them through view.showStaffs. requestSubmit sends the
 * group number and the chosen staff ids and reports the server's text through
 * view.onMembersRemoved. Both requests report failures through view.showMessage.
 */
package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.StaffSelectContract.StaffSelectLoader;
import com.telvavan.app.module.addressbook.contract.StaffSelectContract.StaffSelectRequester;
import com.telvavan.app.module.addressbook.contract.StaffSelectContract.StaffSelectView;
import com.telvavan.app.module.addressbook.model.RemoveMemberModel;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;

import java.util.List;

public class GroupSettingPresenter implements StaffSelectRequester {

    private StaffSelectView view;
    private StaffSelectLoader model;

    private Context context;

    public GroupSettingPresenter(StaffSelectView view, Context context) {
        // bindView needs context to construct the model, so it is stored first.
        this.context = context;
        bindView(view);
    }

    /**
     * Rebuilds the model and swaps the view on every call.
     */
    public void bindView(StaffSelectView view) {
        this.model = new RemoveMemberModel(context);
        this.view = view;
    }

    @Override
    public void requestStaffs(GroupMemberListRequest request) {
        model.fetchRemovableMembers(request, new DataCallback<List<StaffBean>>() {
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
    public void requestSubmit(String groupNum, String staffIds) {
        // staffIds travels as a single String, and its format is set by the caller and the model,
        // not checked here. The success value must be a String because of the cast in onSuccess.
        model.removeMembers(groupNum, staffIds, new DataCallback() {
            @Override
            public void onSuccess(Object o) {
                // this names the anonymous callback, so this reaches the helper below, which
                // forwards to the view.
                this.onMembersRemoved((String) o);
            }

            public void onMembersRemoved(String msg) {
                view.onMembersRemoved(msg);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

}
