package com.telvavan.app.module.addressbook.contract;

import android.util.SparseArray;

import com.telvavan.app.api.DataCallback;

import java.util.List;

public interface ListContract {

    interface ListView {

        /**
         * The list is keyed by an int in a SparseArray, with raw List values; callers must know
         * each key's element type.
         */
        void showList(SparseArray<List> list);

        void showError(String error);
    }

    interface ListLoader {

        /**
         * staffId is sent with the keyWord; what the server does with it is not shown.
         */
        void search(long staffId, String keyWord, DataCallback<SparseArray<List>> callback);
    }

    interface ListUpdater {
        void search(long staffId, String keyWord);
    }
}
