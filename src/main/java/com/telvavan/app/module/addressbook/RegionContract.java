/*
 * Connects the address-book screen of regions and work groups with the presenter calls that fill
 * it; the view receives either a list or a message.
 */
package com.telvavan.app.module.addressbook;

import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;

import java.util.List;

/**
 * Regions and work groups of the drill-down address book.
 */
public interface RegionContract {

    interface RegionView {
        void showRegions(List<RegionBean> regions);

        void showGroups(List<GroupBean> groups);

        void showMessage(String msg);
    }

    interface RegionPresenterOps {
        void loadRegions(long userId, String keyWord, int max, int offset, String sort, String order);

        /**
         * userId is a String here, unlike the long taken by loadRegions.
         */
        void loadGroups(String userId);
    }
}
