/*
 * Supplies two kinds of collection pages to a ViewPager: position 0 builds the announcement
 * collections fragment and every other position the article collections fragment. The number of
 * pages and their tab titles both come from the titles array given to the constructor.
 */
package com.telvavan.app.module.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.telvavan.app.module.user.view.FragmentAnnouncementCollections;
import com.telvavan.app.module.user.view.FragmentArticleCollections;

/**
 * 收藏
 */

public class CollectionsFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;    //页名称

    public CollectionsFragmentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment receives its own page index.
        return position == 0 ? FragmentAnnouncementCollections.newInstance(position) : FragmentArticleCollections.newInstance(position);
    }

    @Override
    public int getCount() {
        // Page count follows the title array, so each title becomes one page.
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
