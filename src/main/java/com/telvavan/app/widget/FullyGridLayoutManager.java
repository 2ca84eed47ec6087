package com.telvavan.app.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that takes the full height of its rows (for grids inside a scrolling form); the grid
 * itself does not scroll vertically.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
