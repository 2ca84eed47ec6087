/*
 * Connects a test-car list view to its model. fetchTestCars passes a branch id to the model, then
 * routes the model's callback to the view: it shows the list on success or the message on failure.
 * setView builds the model from the context field, so the constructor must store the context
 * before it calls setView.
 */
package com.telvavan.app.module.customerrelations.presenter;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.TestCarBean;
import com.telvavan.app.module.customerrelations.contract.TestCarContract;
import com.telvavan.app.module.customerrelations.model.TestCarListModel;

import java.util.List;

public class TestCarListPresenterImpl implements TestCarContract.Presenter {

    private TestCarContract.Model model;
    private TestCarContract.View view;
    private Context context;

    public TestCarListPresenterImpl(TestCarContract.View view, Context context){
        this.context = context;
        this.setView(view);
    }

    /**
     * Each call builds a new TestCarListModel, replacing the earlier model as well as the view. It
     * reads the context field, which is still null if setView runs before the constructor assigns
     * it.
     */
    public void setView(TestCarContract.View view) {
        this.model = new TestCarListModel(context);
        this.view = view;
    }

    @Override
    public void fetchTestCars(long branchId) {
        // The anonymous callback reads the view field when it fires, not when the request starts.
        // So a later setView sends pending results to the newer view.
        model.loadTestCars(branchId, new DataCallback<List<TestCarBean>>() {
            @Override
            public void onSuccess(List<TestCarBean> data) {
                view.showTestCars(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
