/*
 * Supplies the address-book tabs to a ViewPager. Position 0 is always the internal address book
 * fragment and every other position is the customer address book fragment, while the page count
 * and tab labels come from the titles array passed in.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.app.module.addressbook.view.FragmentInternalAddressBook;
import com.telvavan.app.module.customerrelations.view.FragmentCustomerAddressBook;

/**
 * 通讯录FragmentAdapter
 */

public class AddressBookFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    /**
     * The length of titles alone sets the page count, so an array of three titles yields two
     * customer pages after the internal one.
     */
    public AddressBookFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FragmentInternalAddressBook.newInstance();
        } else {
            return FragmentCustomerAddressBook.newInstance();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Labels are indexed by position in the same array that gives the count, so every page has
        // a title.
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
