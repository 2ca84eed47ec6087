/*
 * Connects a ListView to AddressBookSearchModel. search passes the staff id and keyword to the
 * model and sends the result to view.showList, or the error message to view.showError. bindView
 * rebuilds the model and swaps the view on each call, using the context stored first.
 */
package com.telvavan.app.module.addressbook.presenter;

import android.content.Context;
import android.util.SparseArray;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.contract.ListContract.ListLoader;
import com.telvavan.app.module.addressbook.contract.ListContract.ListUpdater;
import com.telvavan.app.module.addressbook.contract.ListContract.ListView;
import com.telvavan.app.module.addressbook.model.AddressBookSearchModel;

import java.util.List;

/**
 * Runs the staff search for a staff id and a keyword and passes the grouped result to
 * the view.
 */
public class StaffIndexPresenter implements ListUpdater {

    private ListView view;
    private ListLoader model;

    private Context context;

    public StaffIndexPresenter(ListView view, Context context) {
        this.context = context;
        bindView(view);
    }

    public void bindView(ListView view) {
        this.model = new AddressBookSearchModel(context);
        this.view = view;
    }

    @Override
    public void search(long staffId, String keyWord) {
        // The result is a SparseArray keyed by int with raw List values, so element types are not
        // checked here and the view must know what each list holds.
        model.search(staffId, keyWord, new DataCallback<SparseArray<List>>() {
            @Override
            public void onSuccess(SparseArray<List> list) {
                // The SparseArray is handed to the view as the model built it, without copying or
                // sorting.
                view.showList(list);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
