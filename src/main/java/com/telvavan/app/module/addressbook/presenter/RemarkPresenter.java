/*
 * Routes one action from a GroupListener view to AddGroupMemberModel. addGroupMembers forwards the
 * group number and a staff id string, then calls view.onMembersAdded with the success text or
 * view.onAddMembersFailed with the error message. Each call to bindView replaces the model and the
 * view.
 */
package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.contract.GroupContract.GroupListener;
import com.telvavan.app.module.addressbook.contract.GroupContract.GroupLoader;
import com.telvavan.app.module.addressbook.contract.GroupContract.GroupSaver;
import com.telvavan.app.module.addressbook.model.AddGroupMemberModel;

/**
 * Adds staff to a group through the group-member model and reports the outcome to the view.
 */
public class RemarkPresenter implements GroupSaver {

    private GroupListener view;
    private GroupLoader model;

    private Context context;

    public RemarkPresenter(GroupListener view, Context context) {
        // context must be in place before bindView builds the model from it.
        this.context = context;
        bindView(view);
    }

    public void bindView(GroupListener view) {
        this.model = new AddGroupMemberModel(context);
        this.view = view;
    }

    @Override
    public void addGroupMembers(String groupNum, String staffIds) {
        // The raw DataCallback returns success as Object. The model must supply a String, because
        // onSuccess casts it before passing it on.
        model.addGroupMember(groupNum, staffIds, new DataCallback() {
            @Override
            public void onSuccess(Object o) {
                // this is the callback, so the call goes to the helper below rather than to a
                // presenter method.
                this.onMembersAdded((String) o);
            }

            public void onMembersAdded(String msg) {
                view.onMembersAdded(msg);
            }

            @Override
            public void onFailure(String msg) {
                view.onAddMembersFailed(msg);
            }
        });
    }
}
