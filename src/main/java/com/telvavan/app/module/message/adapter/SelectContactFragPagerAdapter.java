/*
 * Supplies the pages of the contact picker's ViewPager: one FragmentContact per title, created
 * with its page index. The titles array sets both the page count and each tab label.
 */
package com.telvavan.app.module.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.app.module.message.view.FragmentContact;

/**
 * 选择联系人 fragment pager adapter
 */
public class SelectContactFragPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public SelectContactFragPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment for the
        // page yet. The page position is passed straight to newInstance.
        return FragmentContact.newInstance(position);
    }

    @Override
    public int getCount() {
        // The page count equals the number of titles, so titles must not be null.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Delegates unchanged to FragmentPagerAdapter, which detaches the page's fragment rather
        // than removing it, so its state can be restored later.
        super.destroyItem(container, position, object);
    }


}
