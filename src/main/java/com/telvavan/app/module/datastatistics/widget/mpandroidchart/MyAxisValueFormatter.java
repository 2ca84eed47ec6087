/*
 * Formats chart axis values with digit grouping and at most two decimals, using one DecimalFormat
 * built once and reused for every label.
 */
package com.telvavan.app.module.datastatistics.widget.mpandroidchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y轴数值格式：千分位，最多两位小数
 */
public class MyAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat format;

    public MyAxisValueFormatter() {
        // Example: 1234567.891 becomes 1,234,567.89 and 5.0 becomes 5; the separators follow the
        // default locale.
        format = new DecimalFormat("###,###,###,##0.##");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
