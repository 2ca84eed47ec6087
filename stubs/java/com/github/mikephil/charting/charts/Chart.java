/* Stand-in for MPAndroidChart (not served here): a small working replacement that holds the chart data and draws it plainly on a Canvas. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Base chart: holds the data, draws the no-data text or the chart, and reports taps on values. */
public abstract class Chart<T extends ChartData> extends View {
    protected T mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.GRAY;
    /**
     * The description and legend can be configured but are never drawn here, unlike
     * MPAndroidChart.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private IMarker mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    protected Highlight mHighlight;
    protected Entry mHighlightEntry;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed pixel margins around the content, whereas MPAndroidChart computes its offsets from the
     * axes and legend.
     */
    protected float mOffsetLeft = 40f, mOffsetTop = 20f, mOffsetRight = 20f, mOffsetBottom = 40f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // Adds raw pixels to the current margins, so repeated calls accumulate, whereas
        // MPAndroidChart sets extra offsets converted from dp.
        mOffsetLeft += left;
        mOffsetTop += top;
        mOffsetRight += right;
        mOffsetBottom += bottom;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        if (data != null) {
            data.notifyDataChanged();
            onDataSet();
        }
        invalidate();
    }

    /** Lets the subclass fit its axes to new data. */
    protected void onDataSet() {
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void animateX(int durationMillis) {
        // No animation runs and the chart is simply redrawn at once, unlike MPAndroidChart, which
        // animates over the given duration.
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Highlights the given values, or clears the highlight when null. */
    public void highlightValues(Highlight[] highs) {
        if (highs == null || highs.length == 0) {
            mHighlight = null;
            mHighlightEntry = null;
        } else {
            // Only the first highlight is kept and drawn, unlike MPAndroidChart, which can
            // highlight several values at once.
            mHighlight = highs[0];
            mHighlightEntry = findEntry(mHighlight);
        }
        invalidate();
    }

    /** Selects the value at the given position, as a tap does, and tells the listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        mHighlight = high;
        mHighlightEntry = high == null ? null : findEntry(high);
        if (mHighlightEntry == null) mHighlight = null;
        invalidate();
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(mHighlightEntry, mHighlight);
        }
    }

    protected Entry findEntry(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        com.github.mikephil.charting.interfaces.datasets.IDataSet<?> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && (this instanceof PieChart ? i == (int) h.getY() : true)) return e;
        }
        return null;
    }

    /** The value under a touch position, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of the highlighted value is drawn. */
    protected abstract float[] getMarkerPosition(Highlight h);

    protected abstract void drawChart(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || (mHighlight != null && h.getX() == mHighlight.getX() && h.getDataSetIndex() == mHighlight.getDataSetIndex())) {
                highlightValue(null, true);
            } else {
                highlightValue(h, true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected float contentLeft() {
        return mOffsetLeft;
    }

    protected float contentTop() {
        return mOffsetTop;
    }

    protected float contentRight() {
        return getWidth() - mOffsetRight;
    }

    protected float contentBottom() {
        return getHeight() - mOffsetBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextSize(36f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawChart(canvas);
        if (mMarker != null && mHighlight != null && mHighlightEntry != null) {
            float[] pos = getMarkerPosition(mHighlight);
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }
}
