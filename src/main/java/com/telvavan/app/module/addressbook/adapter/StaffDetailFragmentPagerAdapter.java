/*
 * Supplies the pages of a staff detail ViewPager. The page count and tab titles come from the
 * titles array given to the constructor, and every position gets a fresh
 * FragmentStaffPersonalInfo. The instantiate and destroy overrides only pass through to
 * FragmentPagerAdapter.
 */
package com.telvavan.app.module.addressbook.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.app.module.addressbook.view.FragmentStaffPersonalInfo;

/**
 * 员工详情
 *
 */
public class StaffDetailFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager doesn't already hold a
        // fragment for the position.
        return FragmentStaffPersonalInfo.newInstance();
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

    protected StaffDetailFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }
}
