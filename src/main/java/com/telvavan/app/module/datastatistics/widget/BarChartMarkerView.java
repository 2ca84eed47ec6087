/*
 * Draws the popup shown over a highlighted bar, reading "x label: y value" built with the two axis
 * formatters passed in, and places it centred above the touched point.
 */
package com.telvavan.app.module.datastatistics.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.telvavan.app.R;

import java.text.DecimalFormat;

public class BarChartMarkerView extends MarkerView {

    private IAxisValueFormatter xAxisValueFormatter;
    private IAxisValueFormatter yAxisValueFormatter;
    private TextView tvContent;
    private DecimalFormat format;

    public BarChartMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, IAxisValueFormatter yAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);

        this.xAxisValueFormatter = xAxisValueFormatter;
        this.yAxisValueFormatter = yAxisValueFormatter;

        tvContent = findViewById(R.id.tvContent);
        format = new DecimalFormat("##0.##");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast throws for any entry that is not a BarEntry. A null entry passes the cast and
        // is skipped, so the marker is not refreshed.
        BarEntry stackBarEntry = (BarEntry) e;

        if (stackBarEntry != null) {
            // Both formatters are given a null axis, so they must work without one.
            tvContent.setText(xAxisValueFormatter.getFormattedValue(stackBarEntry.getX(), null) + ": " + yAxisValueFormatter.getFormattedValue(stackBarEntry.getY(), null));
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height, so its bottom centre
        // sits on the point. A 120×40 marker gets (-60, -40), and integer division gives -60 for a
        // width of 121 as well.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
