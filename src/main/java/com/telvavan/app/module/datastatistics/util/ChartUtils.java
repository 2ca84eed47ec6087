/*
 * Styles and fills MPAndroidChart line, bar and pie charts. Each chart kind has a setup method
 * that applies fixed styling and returns the chart it was given, plus fill methods that bind data
 * and redraw. The setup methods hold styling the fill methods never reapply, so a chart shows that
 * styling only if its setup method has run. Every fill method returns early on a null chart; on
 * null or empty data it clears any existing data and shows a no-data text. The two line fillers
 * differ only in value type, in dividing double values by 10000, and in guarding marker creation
 * with a try block.
 */
package com.telvavan.app.module.datastatistics.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.telvavan.app.R;
import com.telvavan.app.module.datastatistics.widget.BarChartMarkerView;
import com.telvavan.app.module.datastatistics.widget.LineChartMarkerView;
import com.telvavan.app.module.datastatistics.widget.mpandroidchart.MyAxisValueFormatter;
import com.telvavan.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设置MPAndroidChart样式
 */

public class ChartUtils {

    /**
     * 初始化折线图样式
     */
    public static LineChart setupLineChart(Context mContext, LineChart mChart) {
        mChart.getDescription().setEnabled(false);  // 不显示描述
        mChart.setTouchEnabled(true); // 可以触摸
        mChart.setDragDecelerationFrictionCoef(0.9f);  // 拖拽减速摩擦系数
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);  // 不可以缩放
        mChart.setDrawGridBackground(false);   // 不显示表格底色
        mChart.setHighlightPerDragEnabled(false);   // 拖拽时不高亮
        mChart.setPinchZoom(false);   // 不能同时缩放XY
        mChart.setBackgroundColor(Color.TRANSPARENT);   //设置透明背景
        mChart.getAxisRight().setEnabled(false);  // 隐藏右侧Y轴
        mChart.setNoDataText(mContext.getString(R.string.no_data_text));   //没有数据时的显示文字
        mChart.setNoDataTextColor(Color.GRAY);   //当没有数据时文字的颜色

        // The entry animation also runs again at the end of each line fill.
        mChart.animateX(1500);   // 入场动画1.5s
        //缩放X轴1.5倍
        Matrix m = new Matrix();
        // Stretches X by 1.5 and leaves Y at 1. refresh installs this matrix as the starting
        // viewport even though user scaling is disabled above, so the chart opens zoomed in along
        // X. The false argument skips an immediate redraw.
        m.postScale(1.5f, 1f);
        //设置缩放比例
        mChart.getViewPortHandler().refresh(m, mChart, false);
        //隐藏图例
        mChart.getLegend().setEnabled(false);
        // 设置X轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(11f);  //字体大小
        xAxis.setTextColor(mContext.getResources().getColor(R.color.textColor_main));  //字体颜色
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  // X坐标轴显示在底端
        xAxis.setDrawLabels(true);   // 启用绘制坐标轴标签
        xAxis.enableGridDashedLine(DensityUtils.dp2px(mContext, 1f), DensityUtils.dp2px(mContext, 2f), 0f); //设置虚线样式
        xAxis.setDrawAxisLine(true); // 启用绘制X坐标轴的线
        xAxis.setAxisLineColor(0xFFEBEBEB);  // 坐标轴和刻度线的颜色
        xAxis.setDrawGridLines(false);  // 不绘制平行X坐标轴的网格线
        // A step of 1 keeps axis labels on whole numbers. The fill methods' formatter truncates to
        // int, so fractional steps would repeat a day, month or year label.
        xAxis.setGranularity(1f);  //设置最小间隔

        // 设置Y轴
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.textColor_main));   // 设置Y轴坐标文字颜色
        leftAxis.setDrawLabels(true);  // 启用绘制坐标轴标签
        leftAxis.setAxisLineColor(0xFFEBEBEB);  // 坐标轴和刻度线的颜色
        leftAxis.enableAxisLineDashedLine(DensityUtils.dp2px(mContext, 1f), DensityUtils.dp2px(mContext, 2f), 0f); //设置虚线样式
        leftAxis.enableGridDashedLine(DensityUtils.dp2px(mContext, 1f), DensityUtils.dp2px(mContext, 2f), 0f); //设置虚线样式
        leftAxis.setDrawGridLines(false);   // 不绘制平行Y坐标轴的网格线

        // Returns the same instance it received, so a call can be chained or assigned.
        return mChart;
    }

    /**
     * 填充线形图数据
     */
    public static void fillLineChart(final Context mContext, Map<Integer, List<Double>> datas, LineChart mChart, int line_num, List<String> lineNames, List<Integer> mColors, final int max, final int type) {
        if (mChart == null) {
            return;
        }
        // A chart is cleared and redrawn only if it already holds data. The no-data text and
        // colour are then set again, so the empty state looks the same whether or not setup ran.
        if (datas == null || datas.size() == 0) {
            if (mChart.getData() != null) {
                mChart.clear();
                mChart.invalidate();
            }
            //加载数据时候显示的文字
            mChart.setNoDataText(mContext.getString(R.string.no_data_text));
            //画笔的颜色
            mChart.setNoDataTextColor(Color.GRAY);
            return;
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        XAxis xAxis = mChart.getXAxis();

        // type picks the X range: 0 gives days 1..max, 1 gives months 1..12, 2 gives years
        // 2015..max. For type 2 with max 2019 the axis runs 2015 to 2019 with 2019 - 2015 + 1 = 5
        // labels. Any other type leaves the axis range as it was.
        switch (type) {
            case 0:
                //设置X轴最小值
                xAxis.setAxisMinimum(1f);
                //设置X轴最大值
                xAxis.setAxisMaximum((float) max);
                //设置X轴标签数量
                xAxis.setLabelCount(max);
                break;
            case 1:
                //设置X轴最小值
                xAxis.setAxisMinimum(1f);
                //设置X轴最大值
                xAxis.setAxisMaximum(12f);
                //设置X轴标签数量
                xAxis.setLabelCount(12);
                break;
            case 2:
                //设置X轴最小值
                xAxis.setAxisMinimum(2015f);
                //设置X轴最大值
                xAxis.setAxisMaximum((float) max);
                //设置X轴标签数量
                xAxis.setLabelCount(max - 2015 + 1);
                break;
        }

        // 设置X内容
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                // Truncates the value and appends a unit suffix. Type 0 gives 日, type 1 gives 月,
                // and every other type gives 年, so a value of 3.0 with type 1 reads "3月".
                return index + (type == 0 ? "日" : type == 1 ? "月" : "年");
            }
        });
        // 设置Y轴数值格式
        MyAxisValueFormatter myAxisValueFormatter = new MyAxisValueFormatter();
        mChart.getAxisLeft().setValueFormatter(myAxisValueFormatter);
        //图表中点击显示数据区域
        LineChartMarkerView lineChartMarkerView = new LineChartMarkerView(mContext, new MyAxisValueFormatter());
        // The marker is bound to this chart before it is installed. A new marker replaces any
        // earlier one on each fill.
        lineChartMarkerView.setChartView(mChart);
        mChart.setMarker(lineChartMarkerView);

        //设置显示几条线
        for (int k = 0; k < line_num; k++) {
            ArrayList<Entry> values = new ArrayList<>();
            List<Double> data = datas.get(k);
            for (int i = 0; i < data.size(); i++) {
                //xAxis.getAxisMinimum()是X轴的起始值
                values.add(new Entry(i + xAxis.getAxisMinimum(), (float) (data.get(i) / 10000)));
            }

            LineDataSet mLineDataSet = new LineDataSet(values, lineNames.get(k));

            // 设置线形
            mLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            // 启用左侧Y轴
            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            //折线颜色
            mLineDataSet.setColor(mColors.get(k));
            // Line and point circles share the colour at index k, so line k keeps one colour
            // throughout.
            mLineDataSet.setCircleColor(mColors.get(k));
            //折线宽度
            mLineDataSet.setLineWidth(2f);
            //当前点的圆点大小
            mLineDataSet.setCircleRadius(3f);
            //选取点的高亮线的颜色
            mLineDataSet.setHighLightColor(Color.BLUE);
            // 启用绘制值
            mLineDataSet.setDrawValues(true);
            //绘制折线点
            mLineDataSet.setDrawCircles(true);
            //不显示下方虚线
            mLineDataSet.setDrawFilled(false);
            //添加进LineDataSet
            dataSets.add(mLineDataSet);
        }
        // The data-level settings below apply to every set. setDrawValues(false) therefore
        // overrides the per-set true above, and no point values are drawn.
        LineData lineData = new LineData(dataSets);
        //设置字体颜色
        lineData.setValueTextColor(Color.WHITE);
        //设置字体大小
        lineData.setValueTextSize(9f);
        //不显示X轴下面的值
        lineData.setDrawValues(false);
        // 将线形数据设置给图表Chart
        mChart.setData(lineData);
        // 具体的值
        LineData data = mChart.getData();
        // Ranges are recomputed from the new data before the redraw.
        data.notifyDataChanged();
        mChart.invalidate();
        //设置图表显示的X的值的个数
        mChart.setVisibleXRangeMaximum(Math.min(xAxis.getAxisMaximum() - xAxis.getAxisMinimum(), 9));
        mChart.setVisibleXRangeMinimum(Math.min(xAxis.getAxisMaximum() - xAxis.getAxisMinimum(), 9));

        mChart.animateX(1500);
    }

    /**
     * 填充线形图数据
     */
    public static void fillIntegerLineChart(final Context mContext, Map<Integer, List<Integer>> datas, LineChart mChart, int line_num, List<String> lineNames, List<Integer> mColors, final int max, final int type) {
        if (mChart == null) {
            return;
        }
        if (datas == null || datas.size() == 0) {
            if (mChart.getData() != null) {
                mChart.clear();
                mChart.invalidate();
            }
            //加载数据时候显示的文字
            mChart.setNoDataText(mContext.getString(R.string.no_data_text));
            //画笔的颜色
            mChart.setNoDataTextColor(Color.GRAY);
            return;
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        XAxis xAxis = mChart.getXAxis();

        // Uses the same X ranges and label counts as fillLineChart, so both line fillers lay out
        // identical axes.
        switch (type) {
            case 0:
                //设置X轴最小值
                xAxis.setAxisMinimum(1f);
                //设置X轴最大值
                xAxis.setAxisMaximum((float) max);
                //设置X轴标签数量
                xAxis.setLabelCount(max);
                break;
            case 1:
                //设置X轴最小值
                xAxis.setAxisMinimum(1f);
                //设置X轴最大值
                xAxis.setAxisMaximum(12f);
                //设置X轴标签数量
                xAxis.setLabelCount(12);
                break;
            case 2:
                //设置X轴最小值
                xAxis.setAxisMinimum(2015f);
                //设置X轴最大值
                xAxis.setAxisMaximum((float) max);
                //设置X轴标签数量
                xAxis.setLabelCount(max - 2015 + 1);
                break;
        }

        // 设置X内容
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                return index + (type == 0 ? "日" : type == 1 ? "月" : "年");
            }
        });
        // 设置Y轴数值格式
        MyAxisValueFormatter myAxisValueFormatter = new MyAxisValueFormatter();
        mChart.getAxisLeft().setValueFormatter(myAxisValueFormatter);
        // If the marker cannot be built, the exception is printed and the chart is still filled,
        // only without a marker.
        try {
            //图表中点击显示数据区域
            LineChartMarkerView lineChartMarkerView = new LineChartMarkerView(mContext, new MyAxisValueFormatter());
            lineChartMarkerView.setChartView(mChart);
            mChart.setMarker(lineChartMarkerView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置显示几条线
        for (int k = 0; k < line_num; k++) {
            ArrayList<Entry> values = new ArrayList<>();
            List<Integer> data = datas.get(k);
            for (int i = 0; i < data.size(); i++) {
                //xAxis.getAxisMinimum()是X轴的起始值
                values.add(new Entry(i + xAxis.getAxisMinimum(), data.get(i)));
            }

            LineDataSet mLineDataSet = new LineDataSet(values, lineNames.get(k));

            // 设置线形
            mLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            // 启用左侧Y轴
            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            //折线颜色
            mLineDataSet.setColor(mColors.get(k));
            mLineDataSet.setCircleColor(mColors.get(k));
            //折线宽度
            mLineDataSet.setLineWidth(2f);
            //当前点的圆点大小
            mLineDataSet.setCircleRadius(3f);
            //选取点的高亮线的颜色
            mLineDataSet.setHighLightColor(Color.BLUE);
            // 启用绘制值
            mLineDataSet.setDrawValues(true);
            //绘制折线点
            mLineDataSet.setDrawCircles(true);
            //不显示下方虚线
            mLineDataSet.setDrawFilled(false);
            //添加进LineDataSet
            dataSets.add(mLineDataSet);
        }
        LineData lineData = new LineData(dataSets);
        //设置字体颜色
        lineData.setValueTextColor(Color.WHITE);
        //设置字体大小
        lineData.setValueTextSize(9f);
        //不显示X轴下面的值
        lineData.setDrawValues(false);
        // 将线形数据设置给图表Chart
        mChart.setData(lineData);
        // 具体的值
        LineData data = mChart.getData();
        data.notifyDataChanged();
        mChart.invalidate();
        //设置图表显示的X的值的个数
        mChart.setVisibleXRangeMaximum(Math.min(xAxis.getAxisMaximum() - xAxis.getAxisMinimum(), 9));
        mChart.setVisibleXRangeMinimum(Math.min(xAxis.getAxisMaximum() - xAxis.getAxisMinimum(), 9));

        mChart.animateX(1500);
    }


    /**
     * 初始化柱状图样式
     */
    public static BarChart setupBarChart(Context mContext, BarChart mChart) {
        mChart.setDrawBarShadow(false);
        mChart.getDescription().setEnabled(false);  // 不显示描述
        // Point values are drawn only while fewer than 60 entries are visible. fillBarChart also
        // turns value drawing off per set.
        mChart.setMaxVisibleValueCount(60);  // 最多显示数值的数量
        mChart.setPinchZoom(false);  // 不能同时缩放XY
        mChart.setDrawGridBackground(false);   // 不显示表格底色
        // The extra left offset here and the Y-axis X offset below make room for the Y labels
        // drawn outside the chart.
        mChart.setExtraLeftOffset(12f);
        mChart.setDrawValueAboveBar(false); // 数值不显示在柱子上方
        mChart.getLegend().setEnabled(false); // 隐藏图例
        mChart.setNoDataText(mContext.getString(R.string.no_data_text));   //没有数据时的显示文字
        mChart.setNoDataTextColor(Color.GRAY);   //当没有数据时文字的颜色

        //缩放X轴1.5倍
        Matrix m = new Matrix();
        // Applies the same 1.5 stretch along X as the line chart setup.
        m.postScale(1.5f, 1f);
        //设置缩放比例
        mChart.getViewPortHandler().refresh(m, mChart, false);

        // 设置X轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X labels are hidden, so a bar is named only by the marker's label formatter in
        // fillBarChart.
        xAxis.setDrawLabels(false);
        xAxis.setGranularity(1f); // 设置最小间隔
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawAxisLine(false);

        // 设置Y轴
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); //标签显示在外侧
        leftAxis.setDrawLabels(true);//纵坐标标签显示
        leftAxis.enableGridDashedLine(DensityUtils.dp2px(mContext, 1f), DensityUtils.dp2px(mContext, 2f), 0f); //设置虚线样式
        leftAxis.setXOffset(6f);
        // Fixing the Y minimum at 0 keeps every bar rising from zero, whatever the smallest value.
        leftAxis.setAxisMinimum(0f); // 设置Y轴最小值为0
        leftAxis.setDrawAxisLine(false);

        mChart.getAxisRight().setEnabled(false); // 关闭右侧Y轴
        return mChart;
    }

    /**
     * 填充柱状图数据
     */
    public static void fillBarChart(final Context mContext, BarChart mChart, ArrayList<BarEntry> entries, List<Integer> colors, final List<String> labels, int type) {
        if (mChart == null) {
            return;
        }
        // A null or empty entry list gets the same clear-and-no-data handling as the line fillers.
        if (entries == null || entries.size() == 0) {
            if (mChart.getData() != null) {
                mChart.clear();
                mChart.invalidate();
            }
            //加载数据时候显示的文字
            mChart.setNoDataText(mContext.getString(R.string.no_data_text));
            //画笔的颜色
            mChart.setNoDataTextColor(Color.GRAY);
            return;
        }

        // 设置Y轴数值格式
        MyAxisValueFormatter myAxisValueFormatter = new MyAxisValueFormatter();
        // One formatter instance serves both the Y axis labels and the marker's value text.
        mChart.getAxisLeft().setValueFormatter(myAxisValueFormatter);

        /********************柱状图数据模型************************/
        /***************************Start**************************/
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setHighlightEnabled(false); // 不高亮显示明细数据
        barDataSet.setDrawValues(false); // 不显示X上不连续的数据
        // The colours are applied to the bars in turn, cycling when there are more bars than
        // colours.
        barDataSet.setColors(colors); // 设置主体颜色内容

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f); // 绘制每个标签的大小
        // A width of 0.7 X units leaves a 0.3 gap between bars placed at consecutive X values.
        barData.setBarWidth(0.7f); //设置每个柱状图组的宽度
        try {
            //图表中点击显示数据区域
            BarChartMarkerView barChartMarkerView = new BarChartMarkerView(mContext, new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The bar X value is used as an index into labels, so entries are expected at
                    // X = 0, 1, 2, ... For labels ["A", "B"], value 1.0 gives "B" and value 2.0
                    // gives "2.0".
                    if (value >= labels.size()) {
                        return String.valueOf(value);
                    }
                    return labels.get((int) value);
                }
            }, myAxisValueFormatter);
            barChartMarkerView.setChartView(mChart);
            mChart.setMarker(barChartMarkerView);
        } catch (Exception e) {
            // A failure while building the marker is printed and the bars are still shown, only
            // without a marker.
            e.printStackTrace();
        }

        mChart.setData(barData);
        //获取BarChart的数据
        BarData data = mChart.getData();
        data.notifyDataChanged();
        mChart.invalidate();
        //设置图表显示的X的值的个数
        mChart.setVisibleXRangeMaximum(10);//设置最大显示的个数
        mChart.setVisibleXRangeMinimum(10);//设置最小显示的个数

        mChart.animateY(1500);//动画
        /***************************End**************************/
    }

    /**
     * 初始化饼状图样式
     */
    public static PieChart setupPieChart(Context mContext, PieChart mChart) {
        // Slice values are converted to percentages of the total, which matches the
        // PercentFormatter set in fillPieChart.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5f, 10f, 5f, 5f);

        // 中心显示总值的小圆圈
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        // A transparent ring at 61 around a hole at 58 leaves a 3-point translucent band at the
        // hole's edge.
        mChart.setTransparentCircleRadius(61f);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // 显示中心文字
        mChart.setDrawCenterText(true);

        // 旋转角度
        mChart.setRotationAngle(230);
        // 触摸不可以旋转
        mChart.setRotationEnabled(false);
        // Tapping still highlights a slice, but fillPieChart sets the selection shift to 0, so the
        // slice does not move outward.
        mChart.setHighlightPerTapEnabled(true);

        // 设置饼图内标签字体样式
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
        mChart.setNoDataText(mContext.getString(R.string.no_data_text));   //没有数据时的显示文字
        mChart.setNoDataTextColor(Color.GRAY);   //当没有数据时文字的颜色
        // With entry labels and the legend both off, slices are identified only by their value
        // text and the centre text.
        mChart.setDrawEntryLabels(false); // 不显示标签内容
        mChart.getLegend().setEnabled(false); // 隐藏图例
        return mChart;
    }

    /**
     * 填充饼状图数据
     */
    public static void fillPieChart(PieChart mChart, List<PieEntry> dataSetList, List<Integer> colors, String centerText) {
        if (mChart == null) {
            return;
        }
        if (dataSetList == null || dataSetList.size() == 0) {
            if (mChart.getData() != null) {
                mChart.clear();
                mChart.invalidate();
            }
            // This text is a literal in code, unlike the line and bar fillers, which read a string
            // resource; the method takes no Context.
            mChart.setNoDataText("没有相关数据");
            mChart.setNoDataTextColor(Color.GRAY);
            return;
        }

        PieDataSet dataSet = new PieDataSet(dataSetList, "pieChart datas");
        // A shift of 0 keeps a highlighted slice in place.
        dataSet.setSelectionShift(0.0f); // 选中后凸出距离
        dataSet.setIconsOffset(new MPPointF(0f, 40f)); // 设置偏移值
        dataSet.setSliceSpace(5f);  // 饼状图之间的空隙
        dataSet.setColors(colors); // 主体颜色
        dataSet.setValueLinePart1OffsetPercentage(80f); // 指示线拐点和饼状图之间的间隙
        dataSet.setValueLinePart1Length(0.35f); // 表示显示在饼状图之上距离
        // The two value-line lengths are fractions used for the leader line that links each
        // outside value to its slice.
        dataSet.setValueLinePart2Length(0.4f); // 表示显示到饼状图之内距离

        // 只有一种颜色时关闭
        dataSet.setDrawValues(colors.size() != 1);

        //Y轴内显示或者外显示
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // The data set draws values outside the slices unless the colour list has exactly one
        // entry. That check counts colours, not slices, so a one-colour list hides values even
        // when there are several slices.
        PieData pieData = new PieData(dataSet);
        // With percent values enabled in setup, slices of 30 and 10 are shown as about 75 % and 25
        // %.
        pieData.setValueFormatter(new PercentFormatter());// 显示样式
        pieData.setValueTextSize(11f); // 字体大小
        pieData.setValueTextColor(Color.BLACK);

        // 设置数据
        mChart.setData(pieData);

        // 是否弹出选择效果
        mChart.highlightValues(null);
        // highlightValues(null) above clears any earlier tap selection, so new data never starts
        // with a slice highlighted.
        mChart.setCenterText(centerText); //设置饼状图显示数据
        mChart.setCenterTextSize(18f);
        mChart.invalidate();
    }
}
