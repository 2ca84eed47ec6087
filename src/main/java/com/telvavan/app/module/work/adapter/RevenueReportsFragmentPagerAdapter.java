/*
 * Supplies one FragmentRevenueReports page per title and passes the page index to newInstance. The
 * page count and the tab titles both come from the titles array given to the constructor, so that
 * array must not be null.
 */
package com.telvavan.app.module.work.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.app.module.work.view.FragmentRevenueReports;

public class RevenueReportsFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public RevenueReportsFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for this
        // position yet. Existing fragments are reused without a new call.
        return FragmentRevenueReports.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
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
