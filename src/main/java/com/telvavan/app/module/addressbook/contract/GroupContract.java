package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.DataCallback;

public interface GroupContract {
    interface GroupSaver {
        /**
         * Takes only a title and notes; the outcome comes back through GroupListener.
         */
        void save(String title, String notes);
    }

    interface GroupLoader {
        /**
         * Delivers the server's reply as a plain string.
         */
        void addGroupMember(String title, String notes, DataCallback<String> callback);
    }

    interface GroupListener {
        void onSuccess(String data);

        void onError(String error);
    }
}
