/* Stand-in for MPAndroidChart (not served here): a small working replacement that holds the chart data and draws it plainly on a Canvas. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a polyline with a dot at each value. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        drawAxes(canvas);
        for (ILineDataSet set : mData.getDataSets()) {
            float width = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f;
            // Line width and circle radius are doubled as raw pixels rather than converted from
            // dp, and values, fills and cubic curves are never drawn, unlike MPAndroidChart.
            mPaint.setStrokeWidth(width * 2);
            mPaint.setColor(set.getColor());
            Entry prev = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (prev != null) {
                    canvas.drawLine(px(prev.getX()), py(prev.getY()), px(e.getX()), py(e.getY()), mPaint);
                }
                prev = e;
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(((LineDataSet) set).getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), ((LineDataSet) set).getCircleRadius() * 2, mPaint);
                }
            }
        }
    }
}
