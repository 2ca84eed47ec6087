/*
 * Passes loadRegionTree to a RegionTreeModel and delivers the parsed tree to view.showRegionTree,
 * or the failure message to view.showError. attachView creates a new model from the stored context
 * and swaps the view. Pending callbacks read the view field, so they reach whichever view is
 * attached when they finish.
 */
package com.telvavan.app.module.datastatistics;

import android.content.Context;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.datastatistics.bean.RegionTreeBean;

import java.util.List;

public class RegionTreePresenter implements RegionTreeContract.Presenter {
    private RegionTreeContract.RegionTreeView view;
    private RegionTreeContract.Model model;
    private Context context;

    public RegionTreePresenter(RegionTreeContract.RegionTreeView view, Context context) {
        // context must be set before attachView, because the new model keeps it to resolve the
        // "all" labels.
        this.context = context;
        attachView(view);
    }

    public void attachView(RegionTreeContract.RegionTreeView view) {
        model = new RegionTreeModel(context);
        this.view = view;
    }

    @Override
    public void loadRegionTree() {
        model.fetchRegionTree(new DataCallback<List<RegionTreeBean>>() {
            @Override
            public void onSuccess(List<RegionTreeBean> data) {
                view.showRegionTree(data);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
