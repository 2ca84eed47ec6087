/* Stand-in for MPAndroidChart (not served here): a small working replacement that holds the chart data and draws it plainly on a Canvas. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** Draws the values as slices of a ring, with the centre text in the hole. */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = 0xFFFFFFFF;
    private final RectF mRect = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /**
     * The transparent circle settings, touch rotation and entry label text size are ignored here,
     * whereas MPAndroidChart applies them.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    private void pieRect() {
        float size = Math.min(contentRight() - contentLeft(), contentBottom() - contentTop());
        float cx = (contentLeft() + contentRight()) / 2f, cy = (contentTop() + contentBottom()) / 2f;
        mRect.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        pieRect();
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = mRotationAngle;
        float space = set instanceof PieDataSet ? ((PieDataSet) set).getSliceSpace() : 0f;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : e.getValue() / sum * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mRect, angle, Math.max(0f, sweep - (set.getEntryCount() > 1 ? space : 0f)), true, mPaint);
            if (set.isDrawValuesEnabled() && sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = mRect.width() / 2f * (set instanceof PieDataSet && ((PieDataSet) set).getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? 1.1f : 0.75f);
                float value = mUsePercentValues && sum != 0f ? e.getValue() / sum * 100f : e.getValue();
                IValueFormatter f = set.getValueFormatter();
                String text = f != null ? f.getFormattedValue(value, e, 0, getViewPortHandler()) : String.valueOf(value);
                // The entry label is joined to the value text and is drawn only when values are
                // drawn, whereas MPAndroidChart draws entry labels on their own.
                if (mDrawEntryLabels && e.getLabel() != null) text = e.getLabel() + " " + text;
                mPaint.setColor(set.getValueTextColor());
                // The text size is doubled as raw pixels rather than converted from dp as in
                // MPAndroidChart.
                mPaint.setTextSize(set.getValueTextSize() * 2);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, mRect.centerX() + (float) Math.cos(mid) * r, mRect.centerY() + (float) Math.sin(mid) * r, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), mRect.width() / 2f * mHoleRadiusPercent / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mPaint.setColor(0xFF333333);
            mPaint.setTextSize(mCenterTextSize * 2);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText.toString(), mRect.centerX(), mRect.centerY() + mCenterTextSize / 2f, mPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        pieRect();
        float dx = x - mRect.centerX(), dy = y - mRect.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > mRect.width() / 2f) return null;
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touch - mRotationAngle) % 360f + 360f) % 360f;
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum(), acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += sum == 0f ? 0f : set.getEntryForIndex(i).getValue() / sum * 360f;
            if (rel <= acc) return new Highlight(set.getEntryForIndex(i).getX(), i, 0);
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        pieRect();
        // The marker sits at the pie centre for any slice, while MPAndroidChart places it at the
        // middle of the highlighted slice.
        return new float[]{mRect.centerX(), mRect.centerY()};
    }
}
