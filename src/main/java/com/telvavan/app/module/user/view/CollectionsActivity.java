/*
 * Shows a two-tab screen with a back button that closes the activity. A ViewPager fed by
 * CollectionsFragmentPagerAdapter with the two titles is linked to a fixed-mode TabLayout, whose
 * indicator is sized once the tabs exist.
 */
package com.telvavan.app.module.user.view;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.user.adapter.CollectionsFragmentPagerAdapter;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.TabLayoutUtil;

public class CollectionsActivity extends BaseMvpActivity {

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.layout_content)
    CoordinatorLayout layoutContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collections);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        setupTabs();
    }

    private void setupTabs() {
        // The same array sets the adapter titles and the offscreen page limit, so adding a title
        // keeps every page alive without another change.
        String[] titles = {"内部公告","共享资料"};

        CollectionsFragmentPagerAdapter adapter = new CollectionsFragmentPagerAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(adapter);
        // With two titles the limit is 2, more than the one neighbour either page can have, so
        // neither page is destroyed when swiping.
        viewpager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Deferred with post so the indicator is sized after the tabs created by
        // setupWithViewPager have been laid out. The same 10 dp value is passed for both width
        // arguments.
        tabLayout.post(() -> {
            Context context = tabLayout.getContext();
            int indicatorWidth = DensityUtils.dp2px(context, 10);
            TabLayoutUtil.setIndicator(tabLayout, indicatorWidth, indicatorWidth);
        });

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
