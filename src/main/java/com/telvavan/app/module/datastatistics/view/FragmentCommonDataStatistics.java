/*
 * Shows a statistics screen made of a line chart with its legend, an income and a cost bar chart
 * with their legends, and a per-car-model list. onActivityCreated runs initViews, initData and
 * loadChartData once per instance, in that order. initViews sets up charts and lists, and initData
 * builds the default request and layout visibility from the first auth entry. loadChartData then
 * asks the presenter for the data that statisticsType needs, and the view-contract methods below
 * turn each result into chart entries. EventBus events can replace the request and reload, change
 * the date type and x-axis length, or switch between profit, revenue and cost.
 */
package com.telvavan.app.module.datastatistics.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.datastatistics.ChartAnalysisContract;
import com.telvavan.app.module.datastatistics.DataStatisticsPresenter;
import com.telvavan.app.module.datastatistics.util.ChartColors;
import com.telvavan.app.module.datastatistics.util.ChartUtils;
import com.telvavan.app.module.datastatistics.adapter.ChartLegendAdapter;
import com.telvavan.app.module.datastatistics.adapter.RevenueAndCostByCarModelAdapter;
import com.telvavan.app.module.datastatistics.bean.BarChartDataBean;
import com.telvavan.app.module.datastatistics.bean.CarModelDataBean;
import com.telvavan.app.module.datastatistics.bean.ChartLegendBean;
import com.telvavan.app.module.datastatistics.bean.DataStatisticsRequestBean;
import com.telvavan.app.module.datastatistics.bean.LineChartDataBean;
import com.telvavan.app.module.datastatistics.bean.LineChartValueBean;
import com.telvavan.app.module.datastatistics.bean.SelectMenuBean;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通用数据统计页面
 */
public class FragmentCommonDataStatistics extends BaseFragment implements ChartAnalysisContract.ChartAnalysisView {

    /**
     * ButterKnife sets these view fields in onCreateView and nulls them on unbind, so they are
     * only valid between onCreateView and onDestroyView.
     */
    @BindView(R.id.chart_sales_order)
    LineChart mLineChart;
    @BindView(R.id.chart_income_analysis)
    BarChart chartIncome;
    @BindView(R.id.chart_cost_analysis)
    BarChart chartCost;
    @BindView(R.id.rv_revenue_chart_legend)
    RecyclerView rvRevenueChartLegend;
    @BindView(R.id.rv_income_chart_legend)
    RecyclerView rvIncomeChartLegend;
    @BindView(R.id.rv_cost_chart_legend)
    RecyclerView rvCostChartLegend;
    @BindView(R.id.rv_task_completion_progress)
    RecyclerView rvTaskCompletionProgress;
    @BindView(R.id.rv_revenue_cost_by_car)
    RecyclerView rvRevenueCostByCar;
    @BindView(R.id.tv_line_chart_title)
    TextView tvLineChartTitle;
    @BindView(R.id.layout_income_chart)
    LinearLayout layoutIncomeChart;
    @BindView(R.id.layout_cost_chart)
    LinearLayout layoutCostChart;
    @BindView(R.id.layout_revenue_cost_by_car)
    LinearLayout layoutRevenueCostByCar;
    /**
     * onCreateView rebinds this on every call, even when rootView is reused, and onDestroyView
     * releases it.
     */
    Unbinder unbinder;

    // 控制是否需要刷新Fragment数据
    private boolean isDataLoaded;

    /**
     * Each adapter is given its list once in its init method, and later updates clear and refill
     * that same list before notifyDataSetChanged, so these list objects must not be replaced.
     */
    private ChartLegendAdapter revenueLegendAdapter;
    private ChartLegendAdapter incomeLegendAdapter;
    private ChartLegendAdapter costLegendAdapter;
    private List<ChartLegendBean> revenueLegendItems;
    private List<ChartLegendBean> incomeLegendItems;
    private List<ChartLegendBean> costLegendItems;
    /**
     * showCarModelData refills carModelList in place, because the adapter keeps the reference
     * handed over in initRevenueCostByCarList.
     */
    private RevenueAndCostByCarModelAdapter carModelAdapter;
    private List<CarModelDataBean> carModelList;

    /**
     * Created in initData, so loadChartData must not run before initData.
     */
    private ChartAnalysisContract.ChartAnalysisPresenter presenter;
    /**
     * An ACTION_LOAD_DATA_STATISTICS event replaces this with a clone of its payload, and
     * loadChartData writes orderTypeKey into it for statistics types 2 and 3.
     */
    private DataStatisticsRequestBean requestBean;

    /**
     * Index i gives the colour of series or bar i in every chart and legend. initViews seeds it
     * with the default palette, and it grows with random colours when a response has more items
     * than colours, so a colour at an index stays fixed once added.
     */
    private List<Integer> chartColors = new ArrayList<>();
    /**
     * Keyed by series index from 0 to lineCount - 1, with one value per LineChartDataBean in
     * response order. LinkedHashMap keeps the keys in insertion order.
     */
    private Map<Integer, List<Double>> profitValues = new LinkedHashMap<>();
    private Map<Integer, List<Double>> revenueValues = new LinkedHashMap<>();
    private Map<Integer, List<Double>> costValues = new LinkedHashMap<>();
    private List<String> legendNames = new ArrayList<>();
    /**
     * Number of days in the current month unless a date-type event supplies a positive value;
     * passed on to fillLineChart.
     */
    private int xAxisMaxValue;
    private int lineCount;
    /**
     * Selects the requests in loadChartData: 1 for the comprehensive report, 2 for sales orders, 3
     * for after-sales orders. The first auth entry and load events override the default.
     */
    private int statisticsType = 1;
    /**
     * Not read here except to pass it to the ChartUtils fill methods.
     */
    private int dateType = 0;
    /**
     * Also chooses which value map feeds the line chart and which bar-chart layouts are visible.
     */
    private int accountsType = 1;           // 显示类型（1-利润、2-收益、3-成本）
    private List<ModuleAuthBean> moduleAuths;
    /**
     * Maps auth detail type 2 to the income layout and 3 to the cost layout, with no entry for
     * type 1. It stays null when there are no module auths.
     */
    private Map<Integer, LinearLayout> layoutsByAuthType;
    /**
     * When null, the accounts-type event uses the first auth entry.
     */
    private SelectMenuBean selectMenu;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static FragmentCommonDataStatistics newInstance() {
        Bundle bundle = new Bundle();
        FragmentCommonDataStatistics fragment = new FragmentCommonDataStatistics();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates the layout only on the first call and returns the same rootView afterwards, so
     * charts and lists keep their content across view recreation. It registers with EventBus on
     * each call, which matches the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_data_statistics_common,null);
            unbinder = ButterKnife.bind(this,rootView);
        }
        unbinder = ButterKnife.bind(this,rootView);
        EventBus.getDefault().register(this);
        // A reused rootView can still be attached to the old container, and Android throws if a
        // view that already has a parent is added again.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent!=null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * The order is required: initViews must bind the lists and charts first, initData then sets
     * visibility and creates presenter and requestBean, and only then can loadChartData use them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!isDataLoaded) {
            initViews();
            initData();
            isDataLoaded = true;
            loadChartData();
        }
    }

    /**
     * Runs once per instance because onActivityCreated guards it, so the default colours are added
     * only once.
     */
    @Override
    protected void initViews() {
        // 给图表添加颜色
        chartColors.addAll(ChartColors.defaultColors());

        // 设置 LineChart
        mLineChart = ChartUtils.setupLineChart(mContext, mLineChart);
        // 设置 BarChart
        chartIncome = ChartUtils.setupBarChart(mContext, chartIncome);
        // The setup helpers return the chart, and the field is reassigned to that result.
        chartCost = ChartUtils.setupBarChart(mContext, chartCost);

        // 折线图图例列表
        initRevenueLegend();

        // 收益柱状图图例列表
        initIncomeLegend();

        // 成本柱状图图例列表
        initCostLegend();

        // 各车型收益、成本分析数据列表
        initRevenueCostByCarList();

        // A first title from the menu array; loadChartData then replaces it with a fixed title for
        // the statistics type.
        tvLineChartTitle.setText(getResources().getStringArray(R.array.statistics_type_menu)[0]);
    }


    /**
     * Builds the default request and the initial chart visibility, then creates the presenter that
     * loadChartData calls.
     */
    @Override
    protected void initData() {
        super.initData();

        // 获取模块信息
        moduleAuths = AuthManager.getInstance().getStatisticsAuthList();
        // 设置默认请求参数
        requestBean = new DataStatisticsRequestBean();
        // With no auth entries, statisticsType stays 1, accountsType is not set on the request and
        // layout visibility is left as in the layout file.
        if (moduleAuths != null && moduleAuths.size() != 0) {
            statisticsType = moduleAuths.get(0).getType();
            layoutsByAuthType = new HashMap<>();
            layoutsByAuthType.put(2, layoutIncomeChart);
            layoutsByAuthType.put(3, layoutCostChart);
            // 默认显示条目展示
            ModuleAuthBean.AuthDetail authDetail = moduleAuths.get(0).getAuthDetails().get(0);
            requestBean.setAccountsType(authDetail.getType());

            // Type 1 makes visible each mapped layout whose type appears among the first entry's
            // details. Type 2 shows the income layout, and type 3 shows cost and hides income.
            if (authDetail.getType() == 1) {
                for (ModuleAuthBean.AuthDetail detail : moduleAuths.get(0).getAuthDetails()){
                    if (layoutsByAuthType.containsKey(detail.getType()))
                        layoutsByAuthType.get(detail.getType()).setVisibility(View.VISIBLE);
                }
            } else if (authDetail.getType() == 2) {
                layoutIncomeChart.setVisibility(View.VISIBLE);
            } else if (authDetail.getType() == 3) {
                layoutIncomeChart.setVisibility(View.GONE);
                layoutCostChart.setVisibility(View.VISIBLE);
            }
        }
        // The start date is 00:00:00 on day 1 of the current month, and the end date is the
        // current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(CalendarUtil.getYear(), CalendarUtil.getMonth(), 1, 0, 0, 0);
        requestBean.setStartDate(calendar.getTimeInMillis());
        requestBean.setEndDate(System.currentTimeMillis());
        xAxisMaxValue = CalendarUtil.getMonthDays(CalendarUtil.getYear(), CalendarUtil.getMonth() + 1);

        presenter = new DataStatisticsPresenter(this, mContext);
    }

    /**
     * Reloads only after the first load, and only when the line chart has no data or a visible bar
     * chart has none.
     */
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        if(isDataLoaded && (mLineChart.getLineData() == null ||
                (layoutIncomeChart.getVisibility() == View.VISIBLE && chartIncome.getData() == null) ||
                (layoutCostChart.getVisibility() == View.VISIBLE && chartCost.getData() == null))) {
            loadChartData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * The line-chart legend uses two columns, while the income and cost legends below use four.
     */
    private void initRevenueLegend() {
        rvRevenueChartLegend.setHasFixedSize(true);
        rvRevenueChartLegend.setNestedScrollingEnabled(false);
        rvRevenueChartLegend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        revenueLegendAdapter = new ChartLegendAdapter();
        revenueLegendItems = new ArrayList<>();
        revenueLegendAdapter.setBeans(revenueLegendItems);
        rvRevenueChartLegend.setAdapter(revenueLegendAdapter);
    }

    private void initIncomeLegend() {
        rvIncomeChartLegend.setHasFixedSize(true);
        rvIncomeChartLegend.setNestedScrollingEnabled(false);
        rvIncomeChartLegend.setLayoutManager(new GridLayoutManager(getContext(), 4));
        incomeLegendAdapter = new ChartLegendAdapter();
        incomeLegendItems = new ArrayList<>();
        incomeLegendAdapter.setBeans(incomeLegendItems);
        rvIncomeChartLegend.setAdapter(incomeLegendAdapter);
    }

    private void initCostLegend() {
        rvCostChartLegend.setHasFixedSize(true);
        rvCostChartLegend.setNestedScrollingEnabled(false);
        rvCostChartLegend.setLayoutManager(new GridLayoutManager(getContext(), 4));
        costLegendAdapter = new ChartLegendAdapter();
        costLegendItems = new ArrayList<>();
        costLegendAdapter.setBeans(costLegendItems);
        rvCostChartLegend.setAdapter(costLegendAdapter);
    }

    /**
     * The adapter starts with the current accountsType, which is 1 unless an event has changed it.
     */
    private void initRevenueCostByCarList() {
        rvRevenueCostByCar.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvRevenueCostByCar.setHasFixedSize(true);
        rvRevenueCostByCar.setNestedScrollingEnabled(false);
        rvRevenueCostByCar.setLayoutManager(new LinearLayoutManager(mContext));
        carModelAdapter = new RevenueAndCostByCarModelAdapter(mContext);
        carModelAdapter.setDisplayType(accountsType);
        carModelList = new ArrayList<>();
        carModelAdapter.setCarModels(carModelList);
        carModelAdapter.setHasStableIds(true);
        rvRevenueCostByCar.setAdapter(carModelAdapter);
    }

    /**
     * rootView is kept after unbinding, so the next onCreateView reuses it and binds again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles three actions: replace the request and reload, change date settings without
     * reloading, or switch the accounts type shown.
     */
    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        String actionType = dataMap.getAction();
        if(actionType.equals("ACTION_LOAD_DATA_STATISTICS")) {
            try {
                // Works on a clone of the payload. If cloning throws, the previous requestBean
                // stays and is loaded again.
                requestBean = (DataStatisticsRequestBean) ((DataStatisticsRequestBean) dataMap.getObject("request_info")).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            statisticsType = requestBean.getStatisticsType();
            loadChartData();
        } else if (actionType.equals("ACTION_CHANGE_DATE_TYPE_FOR_DATA_STATISTICS")) {
            dateType = dataMap.getInt("dateType");
            // A value of zero or below falls back to the length of the current month.
            if (dataMap.getInt("xAxisMaxValue") > 0) {
                xAxisMaxValue = dataMap.getInt("xAxisMaxValue");
            } else {
                xAxisMaxValue = CalendarUtil.getMonthDays(CalendarUtil.getYear(), CalendarUtil.getMonth() + 1);
            }
        } else if (actionType.equals("ACTION_UPDATE_ACCOUNTS_TYPE")) {
            accountsType = dataMap.getInt("accountsType");
            carModelAdapter.setDisplayType(accountsType);
            switch (accountsType) {
                case 1:
                    // Uses the auth entry at selectMenu's position, or 0 when selectMenu is null;
                    // moduleAuths and layoutsByAuthType must be non-null here.
                    List<ModuleAuthBean.AuthDetail> authDetails = moduleAuths.
                            get(selectMenu==null ? 0 : selectMenu.getPosition()).getAuthDetails();
                    for (int i = 0; i < authDetails.size(); i++) {
                        int type = authDetails.get(i).getType();
                        if (! layoutsByAuthType.containsKey(type))
                            continue;
                        // In profit mode layouts are only shown, never hidden, so a layout hidden
                        // earlier stays hidden if its type is not among the details.
                        if (layoutsByAuthType.get(type).getVisibility() == View.GONE)
                        layoutsByAuthType.get(type).setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    layoutIncomeChart.setVisibility(View.VISIBLE);
                    layoutCostChart.setVisibility(View.GONE);
                    break;
                case 3:
                    layoutIncomeChart.setVisibility(View.GONE);
                    layoutCostChart.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Type 1 hides the car-model list and asks for line, bar and summary data. Types 2 and 3 show
     * that list, set orderTypeKey to 1 or 2 and ask for trend, rank, compare and car-model data.
     * Any other type requests nothing.
     */
    private void loadChartData() {
        Log.e("FragmentDataStatistics", "callGetChartData: " + GsonUtil.toJsonWithNull(requestBean));
        switch (statisticsType) {
            case 1:
                layoutRevenueCostByCar.setVisibility(View.GONE);
                tvLineChartTitle.setText("综合报表");
                presenter.getLineChartData(requestBean);
                presenter.getBarChartData(requestBean);
                presenter.getBarChartSummary(requestBean);
                break;
            case 2:
                layoutRevenueCostByCar.setVisibility(View.VISIBLE);
                tvLineChartTitle.setText("销售订单分析");
                requestBean.setOrderTypeKey(1);
                presenter.getTrendChartData(requestBean);
                presenter.getRankChartData(requestBean);
                presenter.getCompareChartData(requestBean);
                presenter.getCarModelData(requestBean);
                break;
            case 3:
                layoutRevenueCostByCar.setVisibility(View.VISIBLE);
                tvLineChartTitle.setText("售后订单分析");
                requestBean.setOrderTypeKey(2);
                presenter.getTrendChartData(requestBean);
                presenter.getRankChartData(requestBean);
                presenter.getCompareChartData(requestBean);
                presenter.getCarModelData(requestBean);
                break;
        }

    }

    // ==================== 折线图数据填充 ====================
    @Override
    public void showLineChartData(List<LineChartDataBean> lineChartDataBeans) {
        // The number of series comes from the first bean only; an empty response gives 0 lines and
        // an empty legend.
        lineCount = lineChartDataBeans.size() == 0 ? 0 : lineChartDataBeans.get(0).getValue().size();
        legendNames.clear();
        profitValues.clear();
        revenueValues.clear();
        costValues.clear();
        revenueLegendItems.clear();
        // Legend names and colours come from the first bean's series, so series index i keeps
        // colour chartColors[i].
        for(int i = 0 ; i < lineCount; i++) {
            LineChartValueBean valueBean = lineChartDataBeans.get(0).getValue().get(i);
            ChartLegendBean bean = new ChartLegendBean();
            legendNames.add(valueBean.getName());
            if (i >= chartColors.size()) {
                chartColors.add(FormatUtils.randomColor());
            }
            bean.setName(valueBean.getName());
            bean.setColor(chartColors.get(i));
            revenueLegendItems.add(bean);
        }
        revenueLegendAdapter.notifyDataSetChanged();

        // Transposes the response into one list per series. For example, beans [{A:5,B:7},{A:6}]
        // give profitValues {0:[5,6], 1:[7,0]}.
        for(int i = 0 ; i < lineCount ; i++) {
            List<Double> profitList = new ArrayList<>();
            List<Double> revenueList = new ArrayList<>();
            List<Double> costList = new ArrayList<>();
            for(LineChartDataBean valueBean : lineChartDataBeans) {
                List<LineChartValueBean> valueBeans = valueBean.getValue();
                // A bean with fewer series than the first gets 0 for the missing ones, so every
                // list holds exactly one value per bean.
                if (i >= valueBeans.size()) {
                    profitList.add(0d);
                    revenueList.add(0d);
                    costList.add(0d);
                    continue;
                }
                LineChartValueBean bean = valueBeans.get(i);
                profitList.add(bean.getProfit());
                revenueList.add(bean.getRevenueTotal());
                costList.add(bean.getCostTotal());
            }
            profitValues.put(i, profitList);
            revenueValues.put(i, revenueList);
            costValues.put(i, costList);
        }
        // The same transposed data is kept for all three measures, and accountsType picks which
        // one is drawn. Any other value leaves the chart as it was.
        switch (accountsType) {
            case 1:
                ChartUtils.fillLineChart(mContext, profitValues, mLineChart, lineCount, legendNames, chartColors, xAxisMaxValue, dateType);
                break;
            case 2:
                ChartUtils.fillLineChart(mContext, revenueValues, mLineChart, lineCount, legendNames, chartColors, xAxisMaxValue, dateType);
                break;
            case 3:
                ChartUtils.fillLineChart(mContext, costValues, mLineChart, lineCount, legendNames, chartColors, xAxisMaxValue, dateType);
        }
    }

    // ==================== 柱状图数据填充 ====================
    @Override
    public void showBarChartData(List<BarChartDataBean> barChartDataBeans) {
        // Each bar sits at x = i with its value divided by 10000, so 25000 is drawn as 2.5. Bar i
        // uses the same colour as legend item i.
        Log.e("FragmentDataStatistics", "getRevenueBarChartSuccess: " + barChartDataBeans);
        incomeLegendItems.clear();
        List<String> xAxisValues = new ArrayList<>();
        ArrayList<BarEntry> yAxisValues = new ArrayList<>();
        for(int i = 0 ; i < barChartDataBeans.size() ; i++) {
            if (i >= chartColors.size()) {
                chartColors.add(FormatUtils.randomColor());
            }
            ChartLegendBean bean = new ChartLegendBean();
            bean.setColor(chartColors.get(i));
            bean.setName(barChartDataBeans.get(i).getName());
            incomeLegendItems.add(bean);
            xAxisValues.add(barChartDataBeans.get(i).getName());
            yAxisValues.add(new BarEntry(i, (float)(barChartDataBeans.get(i).getValue() / 10000.0)));
        }
        incomeLegendAdapter.notifyDataSetChanged();
        ChartUtils.fillBarChart(mContext, chartIncome, yAxisValues, chartColors, xAxisValues, dateType);
    }

    @Override
    public void showBarChartSummary(List<BarChartDataBean> barChartSummaryBeans) {
        Log.e("FragmentDataStatistics", "getCostBarChartSuccess: " + barChartSummaryBeans);
        costLegendItems.clear();
        List<String> xAxisValues = new ArrayList<>();
        ArrayList<BarEntry> yAxisValues = new ArrayList<>();
        for(int i = 0 ; i < barChartSummaryBeans.size() ; i++) {
            if (i >= chartColors.size()) {
                chartColors.add(FormatUtils.randomColor());
            }
            ChartLegendBean bean = new ChartLegendBean();
            bean.setColor(chartColors.get(i));
            bean.setName(barChartSummaryBeans.get(i).getName());
            costLegendItems.add(bean);
            xAxisValues.add(barChartSummaryBeans.get(i).getName());
            yAxisValues.add(new BarEntry(i, (float)(barChartSummaryBeans.get(i).getValue() / 10000.0)));
        }
        costLegendAdapter.notifyDataSetChanged();
        ChartUtils.fillBarChart(mContext, chartCost, yAxisValues, chartColors, xAxisValues, dateType);
    }

    @Override
    public void showCarModelData(List<CarModelDataBean> modelDataBeans) {
        carModelList.clear();
        carModelList.addAll(modelDataBeans);
        carModelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

}
