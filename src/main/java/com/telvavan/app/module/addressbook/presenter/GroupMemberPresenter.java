/*
 * Serves the group member screen from GroupSettingsModel with three independent requests: the
 * member list, the group's info for a group number and staff id, and an update of the group's name
 * and image. The list and info requests use CodedCallback, so their errors carry a server code.
 * The update uses DataCallback, whose failures carry no code and are shown through showError with
 * 0. Every error path ends in view.showError.
 */
package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.GroupMemberContract.GroupMemberLoader;
import com.telvavan.app.module.addressbook.contract.GroupMemberContract.GroupMemberRequester;
import com.telvavan.app.module.addressbook.contract.GroupMemberContract.GroupMemberView;
import com.telvavan.app.module.addressbook.model.GroupSettingsModel;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;
import com.telvavan.app.module.message.bean.GroupInfoBean;

import java.util.List;

public class GroupMemberPresenter implements GroupMemberRequester {

    private GroupMemberView view;
    private GroupMemberLoader model;

    private Context context;

    public GroupMemberPresenter(GroupMemberView view, Context context) {
        // context is assigned before bindView because the model is built from it.
        this.context = context;
        bindView(view);
    }

    /**
     * Each call replaces the model and the view; callbacks already queued report to the view held
     * at the moment they fire.
     */
    public void bindView(GroupMemberView view) {
        this.model = new GroupSettingsModel(context);
        this.view = view;
    }

    @Override
    public void requestMembers(GroupMemberListRequest request) {
        model.fetchGroupMembers(request, new CodedCallback<List<StaffBean>>() {
            @Override
            public void onSuccess(List<StaffBean> list) {
                view.showMembers(list);
            }

            @Override
            public void onError(int code, String error) {
                view.showError(code, error);
            }
        });
    }

    @Override
    public void requestGroupInfo(String groupNum, long staffId) {
        // groupNum and staffId go to the model together; the resulting GroupInfoBean is shown
        // without change.
        model.fetchGroupInfo(groupNum, staffId, new CodedCallback<GroupInfoBean>() {
            @Override
            public void onSuccess(GroupInfoBean bean) {
                view.showGroupInfo(bean);
            }

            @Override
            public void onError(int code, String error) {
                view.showError(code, error);
            }
        });
    }

    @Override
    public void requestUpdate(String groupNum, String groupName, String imageUrl) {
        // The raw DataCallback hands over the success value as Object. The model must supply a
        // String message, which onSuccess casts before showing it.
        model.updateGroupInfo(groupNum, groupName, imageUrl, new DataCallback() {
            @Override
            public void onSuccess(Object o) {
                // this is the anonymous callback, so this resolves to the helper below, which
                // forwards to the view; it does not call itself.
                this.showMessage((String) o);
            }

            public void showMessage(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                // DataCallback supplies only a message, so 0 is passed as the code to reuse the
                // view's coded error method.
                view.showError(0, msg);
            }
        });
    }

}
