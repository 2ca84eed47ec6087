/*
 * Connects the group-list screen to GroupListModel. requestGroups passes the caller's request to
 * the model and relays either the list or the coded error to the view. The constructor must store
 * context before calling bindView, because bindView builds the model from it.
 */
package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.contract.GroupListContract.GroupListLoader;
import com.telvavan.app.module.addressbook.contract.GroupListContract.GroupListRequester;
import com.telvavan.app.module.addressbook.contract.GroupListContract.GroupListView;
import com.telvavan.app.module.addressbook.model.GroupListModel;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;

import java.util.List;

public class GroupListPresenter implements GroupListRequester {

    private GroupListView view;
    private GroupListLoader model;

    private Context context;

    public GroupListPresenter(GroupListView view, Context context) {
        this.context = context;
        bindView(view);
    }

    /**
     * Each call builds a new model and replaces the view. A callback from an earlier request reads
     * the view field when it fires, so it reports to whichever view is bound at that moment.
     */
    public void bindView(GroupListView view) {
        this.model = new GroupListModel(context);
        this.view = view;
    }

    @Override
    public void requestGroups(AddressBookRequest request) {
        model.fetchGroupList(request, new CodedCallback<List<GroupBean>>() {
            @Override
            public void onSuccess(List<GroupBean> list) {
                // The list is passed to the view unchanged, with no filtering or copying here.
                view.showGroups(list);
            }

            @Override
            public void onError(int code, String error) {
                // The code and message are forwarded exactly as the model reported them.
                view.showError(code, error);
            }
        });
    }
}
