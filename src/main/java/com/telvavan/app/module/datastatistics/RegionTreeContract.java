/*
 * Declares the region tree roles: the presenter's loadRegionTree asks the model, which answers
 * through a DataCallback carrying a RegionTreeBean list.
 */
package com.telvavan.app.module.datastatistics;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.datastatistics.bean.RegionTreeBean;

import java.util.List;

public interface RegionTreeContract {
    interface RegionTreeView {
        void showRegionTree(List<RegionTreeBean> data);
        void showError(String message);
    }
    interface Presenter {
        void loadRegionTree();
    }
    interface Model {
        void fetchRegionTree(DataCallback<List<RegionTreeBean>> callback);
    }
}
