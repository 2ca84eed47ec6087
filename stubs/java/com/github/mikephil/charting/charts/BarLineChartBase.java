/* Stand-in for MPAndroidChart (not served here): a small working replacement that holds the chart data and draws it plainly on a Canvas. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Charts with an X axis and a left Y axis: maps values to pixels and draws the axes. */
public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * The right axis can be configured but is never drawn or used for scaling here, whereas
     * MPAndroidChart draws a right Y axis by default.
     */
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The visible X range limits are only stored and the whole data range is always drawn, unlike
     * MPAndroidChart, which narrows the viewport to them.
     */
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Dragging, scaling, pinch zoom and the maximum visible value count are ignored here;
     * MPAndroidChart acts on them.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setExtraLeftOffset(float offset) {
        // Adds the raw value to the left margin on each call, so repeated calls accumulate,
        // whereas MPAndroidChart sets the extra offset and converts it from dp.
        mOffsetLeft += offset;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    /** Extra room left and right of the X range, e.g. half a bar. */
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void onDataSet() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax() <= yMin ? yMin + 1f : mData.getYMax() * 1.1f;
        mAxisLeft.calculate(yMin, yMax);
    }

    protected float px(float x) {
        float min = mXAxis.getAxisMinimum() - xSpace();
        float max = mXAxis.getAxisMaximum() + xSpace();
        if (max <= min) max = min + 1f;
        return contentLeft() + (x - min) / (max - min) * (contentRight() - contentLeft());
    }

    protected float py(float y) {
        float min = mAxisLeft.getAxisMinimum();
        float max = mAxisLeft.getAxisMaximum();
        if (max <= min) max = min + 1f;
        return contentBottom() - (y - min) / (max - min) * (contentBottom() - contentTop());
    }

    protected void drawAxes(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1f);
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(contentLeft(), contentBottom(), contentRight(), contentBottom(), mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextSize(24f);
                mPaint.setTextAlign(Paint.Align.CENTER);
                int count = mXAxis.getLabelCount();
                float min = mXAxis.getAxisMinimum(), max = mXAxis.getAxisMaximum();
                for (int i = 0; i < count; i++) {
                    float v = count == 1 ? min : min + i * (max - min) / (count - 1);
                    canvas.drawText(mXAxis.getFormattedLabel(v), px(v), contentBottom() + 28f, mPaint);
                }
            }
        }
        if (mAxisLeft.isEnabled()) {
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(contentLeft(), contentTop(), contentLeft(), contentBottom(), mPaint);
            }
            if (mAxisLeft.isDrawLabelsEnabled()) {
                mPaint.setColor(mAxisLeft.getTextColor());
                mPaint.setTextSize(22f);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                float min = mAxisLeft.getAxisMinimum(), max = mAxisLeft.getAxisMaximum();
                // Always draws five left-axis labels, ignoring the label count, and draws no grid
                // lines even when they are enabled, unlike MPAndroidChart.
                for (int i = 0; i < 5; i++) {
                    float v = min + i * (max - min) / 4;
                    canvas.drawText(mAxisLeft.getFormattedLabel(v), contentLeft() - 4f, py(v), mPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<?> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(px(e.getX()) - x) + Math.abs(py(e.getY()) - y) / 4f;
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{px(h.getX()), py(h.getY())};
    }
}
