/*
 * Backs a ViewPager with a fixed set of fragments and tab titles passed in at construction, where
 * index i of each array makes one page. FragmentPagerAdapter keeps created pages in the
 * FragmentManager, so getItem's array is only read the first time a position is needed.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class RepairRecordDetailFragPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    private Fragment[] fragments;

    public RepairRecordDetailFragPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The count comes from titles; fragments must be at least as long or getItem throws.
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
        // FragmentPagerAdapter detaches rather than removes the fragment, so the same instance is
        // reused when the page returns.
        super.destroyItem(container, position, object);
    }
}
