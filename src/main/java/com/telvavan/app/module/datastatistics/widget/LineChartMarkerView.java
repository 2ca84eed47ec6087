/*
 * Draws the popup over a highlighted line-chart point, showing only its y value through the
 * formatter passed in, and places it centred above the point.
 */
package com.telvavan.app.module.datastatistics.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.telvavan.app.R;

import java.text.DecimalFormat;

public class LineChartMarkerView extends MarkerView {

    private IAxisValueFormatter yAxisValueFormatter;
    private TextView tvContent;
    private DecimalFormat format;

    public LineChartMarkerView(Context context, IAxisValueFormatter yAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);

        this.yAxisValueFormatter = yAxisValueFormatter;

        tvContent = findViewById(R.id.tvContent);
        format = new DecimalFormat("##0.##");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // No x label is shown here, unlike the bar marker, and the formatter is given a null axis,
        // so it must work without one.
        tvContent.setText(yAxisValueFormatter.getFormattedValue(e.getY(), null));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left and the full height up, so a 100×30 marker gets (-50, -30)
        // and its bottom centre rests on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
