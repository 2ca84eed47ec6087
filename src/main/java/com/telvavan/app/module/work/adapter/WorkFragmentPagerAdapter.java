/*
 * Builds the announcement pages: one FragmentAnnouncement per title, created from the page index.
 * The titles array gives both the page count and each tab label.
 */
package com.telvavan.app.module.work.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvavan.app.module.work.view.FragmentAnnouncement;

/**
 * 公告列表的分类页（集团、单位、部门）
 */
public class WorkFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public WorkFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment gets only the position, not the title, so the order of titles must match
        // the index each page is meant to show.
        return FragmentAnnouncement.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
