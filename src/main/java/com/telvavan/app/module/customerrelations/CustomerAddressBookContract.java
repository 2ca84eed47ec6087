/*
 * Pairs the address-book view with its presenter: the presenter takes a staff id, a keyword, max
 * and offset, and the view receives customers or a message.
 */
package com.telvavan.app.module.customerrelations;

import com.telvavan.app.module.customerrelations.bean.CustomerBean;

import java.util.List;

/**
 * 客户通讯录（列表与搜索）的 MVP 约定
 */
public interface CustomerAddressBookContract {
    interface CustomerAddressBookView {
        /**
         * Receives null for a keyword search with no matches, and otherwise the list as parsed.
         */
        void showCustomers(List<CustomerBean> customers);

        void showMessage(String message);
    }

    interface CustomerAddressBookPresenter {
        void getCustomers(long staffId, String keyWord, int max, int offset);

        void searchCustomers(long staffId, String keyWord, int max, int offset);
    }
}
