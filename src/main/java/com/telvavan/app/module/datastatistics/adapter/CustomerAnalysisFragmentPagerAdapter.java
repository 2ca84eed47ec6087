/*
 * Pages one FragmentCustomerTypeAnalysis per title. The length of titles sets the page count, each
 * title is the tab label for its position, and the position is passed into the fragment's factory.
 */
package com.telvavan.app.module.datastatistics.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.app.module.datastatistics.view.FragmentCustomerTypeAnalysis;

public class CustomerAnalysisFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    protected CustomerAnalysisFragmentPagerAdapter() {
        super(null);
    }

    public CustomerAnalysisFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // titles is assigned by the constructor that takes a FragmentManager and the titles.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already held
        // by the FragmentManager, so each page is created from its index alone.
        return FragmentCustomerTypeAnalysis.newInstance(position);
    }

    /**
     * This override and destroyItem only delegate to the superclass, so attaching and detaching
     * keep FragmentPagerAdapter's behavior.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
