/*
 * Pages fragments in a ViewPager. Each page's fragment and tab title come from two parallel arrays
 * at the same index.
 */
package com.telvavan.app.module.repaircustomer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * desc:施工阶段ViewPager适配器
 */

public class RepairConstructionFragPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    private Fragment[] fragments;

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The count comes from titles alone; fragments must have at least this many entries or
        // getItem throws.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    /**
     * Defers to FragmentPagerAdapter, which reuses a fragment already held by the manager for this
     * position before asking getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    protected RepairConstructionFragPagerAdapter() {
        super(null);
    }
}
