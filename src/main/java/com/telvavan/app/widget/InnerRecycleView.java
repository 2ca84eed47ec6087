package com.telvavan.app.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView inside a scrolling form: it takes the full height of all its rows, so the outer
 * view does the scrolling.
 */
public class InnerRecycleView extends RecyclerView {

    public InnerRecycleView(Context context) {
        super(context);
    }

    public InnerRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
