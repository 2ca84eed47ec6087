/*
 * One model call loads a page of range entries of the kind chosen by type, given an id string,
 * page, offset and sort fields. The presenter request mirrors it minus the callback.
 */
package com.telvavan.app.module.work.contract;

import com.telvavan.app.api.DataCallback;

import java.util.List;

/**
 * Contract for loading the selectable range lists (regions, units, departments, staff).
 */
public interface ServiceRecordContract {

    interface ServiceRecordModel {
        void loadRangeList(long staffId, int type, String idStr, int paged, int offset, String orderBy, String sortedBy, final DataCallback callback);
    }

    interface ServiceRecordPresenter {
        void requestRangeList(long staffId, int type, String idStr, int paged, int offset, String orderBy, String sortedBy);
    }

    interface ServiceRecordView {

        /**
         * The callback and this list are raw types, so the compiler does not check the element
         * type passed between model and view.
         */
        void showRangeList(List records);

        void showError(String message);
    }
}
