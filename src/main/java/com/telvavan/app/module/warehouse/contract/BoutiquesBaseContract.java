/*
 * Model-view-presenter contract for loading a BoutiquesBase list from a CommonListRequest. The
 * model returns the list or a coded error through CodedCallback, and the view shows either one.
 */
package com.telvavan.app.module.warehouse.contract;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.warehouse.bean.BoutiquesBase;

import java.util.List;

public interface BoutiquesBaseContract {
    interface BoutiquesBaseView {
        void showError(int code, String msg);
        void showBoutiquesBaseList(List<BoutiquesBase> boutiquesBases);

    }

    interface BoutiquesBasePresenter {
        void loadBoutiquesBaseList(CommonListRequest request);

    }

    interface BoutiquesBaseModel {
        void getBoutiquesBaseList(CommonListRequest request, CodedCallback<List<BoutiquesBase>> callback);

    }
}
