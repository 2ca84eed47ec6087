package com.telvavan.app.module.addressbook;

import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;

import java.util.List;

/**
 * Business units of one region in the drill-down address book.
 */
public interface UnitContract {

    interface UnitView {
        void showUnits(List<BusinessUnitBean> units);

        void showMessage(String msg);
    }
}
