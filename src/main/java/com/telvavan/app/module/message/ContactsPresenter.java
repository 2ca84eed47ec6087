/*
 * Connects a contacts view to a ContactsModel: loadContacts forwards the request to the model and
 * routes the asynchronous result to showContacts, or the error message to showError.
 */
package com.telvavan.app.module.message;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.request.SelectContactsRequest;

import java.util.List;

public class ContactsPresenter implements ContactsContract.MessagePresenter {


    private ContactsContract.MessageView view;
    private ContactsContract.Model model;

    private Context context;

    public ContactsPresenter(ContactsContract.MessageView view, Context context) {

        this.context = context;
        attachView(view);
    }

    /**
     * Creates a new ContactsModel on every call, so context must already be set, which the
     * constructor does before calling this.
     */
    public void attachView(ContactsContract.MessageView view) {
        model = new ContactsModel(context);
        this.view = view;
    }


    @Override
    public void loadContacts(SelectContactsRequest request) {

        model.fetchContacts(request, new DataCallback<List>() {
            @Override
            public void onSuccess(List data) {
                view.showContacts(data);
            }

            @Override
            public void onFailure(String error) {
                view.showError(error);
            }
        });

    }
}
