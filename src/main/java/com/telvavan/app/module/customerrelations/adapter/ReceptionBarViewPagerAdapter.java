/*
 * Pages a prebuilt list of ReceptionBarView objects in a ViewPager, showing at most the first
 * five. The page key object is the view itself: instantiateItem adds it to the container and
 * returns it, isViewFromObject compares by identity, and destroyItem removes it again.
 */
package com.telvavan.app.module.customerrelations.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.app.module.customerrelations.widget.ReceptionBarView;

import java.util.List;

public class ReceptionBarViewPagerAdapter extends PagerAdapter {
    private List<ReceptionBarView> views;

    public ReceptionBarViewPagerAdapter(List<ReceptionBarView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // Caps the page count at five: seven views give five pages, three views give three.
        return views.size() <= 5 ? views.size() : 5;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, so
        // changes in the view list always show.
        return POSITION_NONE;
    }
}
