package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.contract.GroupContract.GroupListener;
import com.telvavan.app.module.addressbook.contract.GroupContract.GroupLoader;
import com.telvavan.app.module.addressbook.contract.GroupContract.GroupSaver;
import com.telvavan.app.module.addressbook.model.AddGroupMemberModel;

/**
 * Saves a keyed content value through the group-member model and reports the outcome to the view.
 */
public class RemarkPresenter implements GroupSaver {

    private GroupListener view;
    private GroupLoader model;

    private Context context;

    public RemarkPresenter(GroupListener view, Context context) {
        this.context = context;
        bindView(view);
    }

    public void bindView(GroupListener view) {
        this.model = new AddGroupMemberModel(context);
        this.view = view;
    }

    @Override
    public void save(String key, String content) {
        model.addGroupMember(key, content, new DataCallback() {
            @Override
            public void onSuccess(Object o) {
                this.onError((String) o);
            }

            public void onError(String error) {
                view.onError(error);
            }

            @Override
            public void onFailure(String msg) {
                view.onSuccess(msg);
            }
        });
    }
}
