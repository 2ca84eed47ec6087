/*
 * Defines the roles for loading one department's work labels: the presenter passes a department id
 * to the model, and the model's label list or error message comes back to the view.
 */
package com.telvavan.app.module.work.workreports;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.workreports.bean.WorkLabelBean;

import java.util.List;

public interface WorkLabelContract {

    interface WorkLabelModel {
        void loadLabels(long deptId, DataCallback<List<WorkLabelBean>> callback);
    }

    interface WorkLabelPresenter {
        void loadLabels(long deptId);
    }

    interface WorkLabelView {
        void showLabels(List<WorkLabelBean> results);
        void showError(String msg);
    }
}
