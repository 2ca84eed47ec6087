package com.telvavan.app.module.addressbook.contract;

import com.telvavan.app.api.DataCallback;

public interface GroupContract {
    interface GroupSaver {
        /**
         * Takes only a group number and staff ids; the outcome comes back through GroupListener.
         */
        void addGroupMembers(String groupNum, String staffIds);
    }

    interface GroupLoader {
        /**
         * Delivers the server's reply as a plain string.
         */
        void addGroupMember(String groupNum, String staffIds, DataCallback<String> callback);
    }

    interface GroupListener {
        void onAddMembersFailed(String msg);

        void onMembersAdded(String msg);
    }
}
