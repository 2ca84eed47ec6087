package com.telvavan.app.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telvavan.app.R;

/**
 * Banner of pages: a ViewPager that shows a strip of the neighbouring pages at its sides. The
 * caller gives the pages through getViewPager().
 */
public class MZBannerView extends FrameLayout {

    private final ViewPager viewPager;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.kit_banner_pager);
        int side = (int) (20 * getResources().getDisplayMetrics().density);
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(side / 2);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
