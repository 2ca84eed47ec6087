/*
 * Supplies the fragment for each tab of a report pager, with one page per title string. mode 0
 * builds sent-report fragments from the position and mode. Any other mode builds received-report
 * fragments that also take the report type.
 */
package com.telvavan.app.module.work.workreports.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telvavan.app.module.work.workreports.view.FragmentWorkReportsReceived;
import com.telvavan.app.module.work.workreports.view.FragmentWorkReportsSent;

public class WorkReportsFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private int mode;
    /**
     * Starts at 1, but the constructor always overwrites it, so the value in use is the one passed
     * in.
     */
    private int reportType = 1;

    public WorkReportsFragmentPagerAdapter(FragmentManager fm, String[] titles, int mode, int reportType) {
        super(fm);
        this.titles = titles;
        this.mode = mode;
        this.reportType = reportType;
    }

    @Override
    public Fragment getItem(int position) {
        return mode == 0 ? FragmentWorkReportsSent.newInstance(position, mode) : FragmentWorkReportsReceived.newInstance(position, mode, reportType);
    }

    @Override
    public int getCount() {
        // The page count comes only from the titles array, so each title becomes one page, which
        // getItem builds from that title's index.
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
