package com.telvavan.app.module.addressbook;

import com.telvavan.app.module.addressbook.bean.DepartmentBean;

import java.util.List;

/**
 * Departments of one business unit in the drill-down address book.
 */
public interface DepartmentContract {

    interface DepartmentView {
        void showDepartments(List<DepartmentBean> departments);

        void showMessage(String msg);
    }
}
