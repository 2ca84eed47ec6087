/*
 * Declares the contacts-loading contract: a view shows a contact list or an error, a presenter
 * takes a SelectContactsRequest, and a model fetches results into a DataCallback.
 */
package com.telvavan.app.module.message;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.request.SelectContactsRequest;

import java.util.List;

public interface ContactsContract {

    interface Model {

        void fetchContacts(SelectContactsRequest request, DataCallback callback);


    }

    interface MessagePresenter {

        void loadContacts(SelectContactsRequest request);


    }

    interface MessageView {

        void showError(String error);

        void showContacts(List contacts);


    }
}
