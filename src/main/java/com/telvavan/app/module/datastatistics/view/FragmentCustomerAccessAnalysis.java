package com.telvavan.app.module.datastatistics.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.telvavan.app.R;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.datastatistics.CustomerAnalysisContract;
import com.telvavan.app.module.datastatistics.CustomerAnalysisPresenterImpl;
import com.telvavan.app.module.datastatistics.util.ChartColors;
import com.telvavan.app.module.datastatistics.util.ChartUtils;
import com.telvavan.app.module.datastatistics.util.StatisticsCache;
import com.telvavan.app.module.datastatistics.adapter.ChartLegendAdapter;
import com.telvavan.app.module.datastatistics.adapter.CustomerLikeCarModelLegendAdapter;
import com.telvavan.app.module.datastatistics.bean.BarChartDataBean;
import com.telvavan.app.module.datastatistics.bean.ChartLegendBean;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;
import com.telvavan.app.module.datastatistics.bean.CustomerChartValueBean;
import com.telvavan.app.module.datastatistics.bean.CustomerLikeCarModelLegendBean;
import com.telvavan.app.module.datastatistics.bean.CustomerLineChartDataBean;
import com.telvavan.app.module.datastatistics.bean.DataStatisticsRequestBean;
import com.telvavan.app.module.datastatistics.bean.PieChartDataBean;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.TabLayoutUtil;
import com.telvavan.app.widget.banner.MZBannerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客户分析fragment
 */
public class FragmentCustomerAccessAnalysis extends BaseFragment implements CustomerAnalysisContract.CustomerAnalysisView {
    @BindView(R.id.chart_customer_level)
    BarChart chartCustomerLevel;
    @BindView(R.id.chart_customer_source)
    BarChart chartCustomerSource;
    @BindView(R.id.chart_like_car_model)
    PieChart chartLikeCarModel;
    @BindView(R.id.fragment_contains)
    FrameLayout fragmentContains;
    @BindView(R.id.rv_customer_access_chart_legend)
    RecyclerView rvCustomerAccessChartLegend;
    @BindView(R.id.rv_customer_level_chart_legend)
    RecyclerView rvCustomerLevelChartLegend;
    @BindView(R.id.rv_customer_source_chart_legend)
    RecyclerView rvCustomerSourceChartLegend;
    @BindView(R.id.rv_like_car_model_legend)
    RecyclerView rvLikeCarModelLegend;
    @BindView(R.id.tv_customer_access_chart_desc)
    TextView tvCustomerAccessChartDesc;
    @BindView(R.id.tv_customer_source_chart_desc)
    TextView tvCustomerSourceChartDesc;
    @BindView(R.id.tv_customer_level_chart_desc)
    TextView tvCustomerLevelChartDesc;
    @BindView(R.id.chart_customer_access)
    LineChart lineChartCustomerAccess;
    @BindView(R.id.tv_title_customer_access_chart)
    TextView tvTitleCustomerAccessChart;
    @BindView(R.id.tv_title_customer_level)
    TextView tvTitleCustomerLevel;
    @BindView(R.id.tv_title_like_car)
    TextView tvTitleLikeCar;
    @BindView(R.id.tv_title_customer_source)
    TextView tvTitleCustomerSource;
    @BindView(R.id.banner)
    MZBannerView mzBannerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.layout_customer_level)
    LinearLayout layoutCustomerLevel;
    @BindView(R.id.layout_like_car_model)
    LinearLayout layoutLikeCarModel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_customer_source)
    LinearLayout layoutCustomerSource;
    @BindView(R.id.layout_retain_customer)
    RelativeLayout layoutRetainCustomer;

    private boolean initialized;                                  // 是否初始化过
    private ChartLegendAdapter accessLegendAdapter;               //客户流量图例适配器
    private List<ChartLegendBean> accessLegendList;               //客户流量图例列表
    private ChartLegendAdapter levelLegendAdapter;                //客户级别图例适配器
    private List<ChartLegendBean> levelLegendList;                //客户级别图例列表
    private ChartLegendAdapter sourceLegendAdapter;               //客户来源图例适配器
    private List<ChartLegendBean> sourceLegendList;               //客户来源图例列表
    private CustomerLikeCarModelLegendAdapter likeCarModelLegendAdapter;//意向车型饼图图例适配器
    private List<CustomerLikeCarModelLegendBean> likeCarModelLegendList;    //意向车型饼图图例列表
    private int xAxisMaxValue;
    private CustomerAnalysisContract.CustomerAnalysisPresenter presenter;

    private DataStatisticsRequestBean request;//数据请求Bean
    private DataStatisticsRequestBean chartRequest;//折线图选中时间段的请求bean
    private DataStatisticsRequestBean customerTypeRequest;

    public static FragmentCustomerAccessAnalysis newInstance(DataStatisticsRequestBean request) {
        Bundle args = new Bundle();
        args.putSerializable("requestBean", request);
        FragmentCustomerAccessAnalysis fragment = new FragmentCustomerAccessAnalysis();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_data_statistics_customer_access, null);
            unbinder = ButterKnife.bind(this, rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!initialized) {
            if (getArguments() != null) {
                try {
                    this.request = (DataStatisticsRequestBean) ((DataStatisticsRequestBean) getArguments().getSerializable("requestBean"))
                            .clone();
                    this.dateType = request != null ? request.getDateType() : 0;
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            initView();
            initData();
            initialized = true;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        fragmentManager = getChildFragmentManager();

        lineChartCustomerAccess = ChartUtils.setupLineChart(context, lineChartCustomerAccess);
        lineChartCustomerAccess.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.e("FragmentCustomerAccessA", "onValueSelected: " + e.getY() + "--" + e.getX() + "--" + e.getData() + "--" + h.getDataSetIndex());
                if (selectedIndex == (int) e.getX()) {
                    return;
                }
                refreshOnSelect = true;
                selectedIndex = (int) e.getX();
                requestDateRange((int) e.getX());
            }

            @Override
            public void onNothingSelected() {
            }
        });

        chartCustomerLevel = ChartUtils.setupBarChart(context, chartCustomerLevel);
        chartCustomerSource = ChartUtils.setupBarChart(context, chartCustomerSource);
        chartLikeCarModel = ChartUtils.setupPieChart(context, chartLikeCarModel);

        setupTabs();
        setupBannerPager();
        setupAccessLegend();
        setupLevelLegend();
        setupSourceLegend();
        setupLikeCarLegend();
        updateChartTitles();
    }

    private void setupTabs() {
        String[] titles = new String[]{"", ""};
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //修改Indicator的宽
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int padding = DensityUtils.dp2px(context, 10);
                TabLayoutUtil.setIndicator(tabLayout, padding, padding);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                dataType = tab.getPosition() == 0 ? 1 : 2;
                showTypeFragment(dataType);
                // customerTypeRequest comes with the monthly line data, which then fetches the chosen
                // type; before that, or in a yearly view, there is nothing to fetch yet.
                if (customerTypeRequest == null) {
                    return;
                }
                customerTypeRequest.setDataType(dataType);
                presenter.getCustomerChartData(customerTypeRequest);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        showTypeFragment(1);
    }

    private void showTypeFragment(int mode) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (customerTypeFragmentFirst == null) {
            customerTypeFragmentFirst = FragmentCustomerTypeAnalysis.newInstance(0);
            transaction.add(R.id.fragment_contains, customerTypeFragmentFirst);
        }
        if (customerTypeFragmentSecond == null) {
            customerTypeFragmentSecond = FragmentCustomerTypeAnalysis.newInstance(1);
            transaction.add(R.id.fragment_contains, customerTypeFragmentSecond);
        }
        hideTypeFragments(transaction);
        switch (mode) {
            case 1:
                transaction.show(customerTypeFragmentFirst);
                break;
            case 2:
                transaction.show(customerTypeFragmentSecond);
                break;
            default:
                break;
        }
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private void hideTypeFragments(FragmentTransaction transaction) {
        if (customerTypeFragmentFirst != null) {
            transaction.hide(customerTypeFragmentFirst);
        }
        if (customerTypeFragmentSecond != null) {
            transaction.hide(customerTypeFragmentSecond);
        }
    }

    private void setupBannerPager() {
        mzBannerView.getViewPager().setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TabCustomerAccessAnalysis();
                    case 1:
                        return new TabSaleReceptionAnalysis();
                    case 2:
                        return new TabTestDriveAnalysis();
                    case 3:
                        return TabAccessTypeOtherAnalysis.newInstance(CustomerConstant.ACCESS_TYPE_PHONE_CALL);
                    case 4:
                        return TabAccessTypeOtherAnalysis.newInstance(CustomerConstant.ACCESS_TYPE_HOME_ACCESS);
                    case 5:
                        return TabAccessTypeOtherAnalysis.newInstance(CustomerConstant.ACCESS_TYPE_AUTO_ACCESS);
                    default:
                        return new TabCustomerAccessAnalysis();
                }
            }

            @Override
            public int getCount() {
                return 6;
            }
        });
        mzBannerView.getViewPager().setOffscreenPageLimit(6);
    }

    @Override
    protected void initData() {
        super.initData();
        colors.addAll(ChartColors.defaultColors());
        xAxisMaxValue = CalendarUtil.getMonthDays(CalendarUtil.getYear(), CalendarUtil.getMonth() + 1);
        presenter = new CustomerAnalysisPresenterImpl(this, context);
        requestAllData();
        updateChartTitles();
    }

    private void setupAccessLegend() {
        rvCustomerAccessChartLegend.setHasFixedSize(true);
        rvCustomerAccessChartLegend.setNestedScrollingEnabled(false);
        rvCustomerAccessChartLegend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        accessLegendAdapter = new ChartLegendAdapter();
        accessLegendList = new ArrayList<>();
        accessLegendAdapter.setBeans(accessLegendList);
        rvCustomerAccessChartLegend.setAdapter(accessLegendAdapter);
    }

    private void setupLevelLegend() {
        rvCustomerLevelChartLegend.setHasFixedSize(true);
        rvCustomerLevelChartLegend.setNestedScrollingEnabled(false);
        rvCustomerLevelChartLegend.setLayoutManager(new GridLayoutManager(getContext(), 4));
        levelLegendAdapter = new ChartLegendAdapter();
        levelLegendList = new ArrayList<>();
        levelLegendAdapter.setBeans(levelLegendList);
        rvCustomerLevelChartLegend.setAdapter(levelLegendAdapter);
    }

    private void setupSourceLegend() {
        rvCustomerSourceChartLegend.setHasFixedSize(true);
        rvCustomerSourceChartLegend.setNestedScrollingEnabled(false);
        rvCustomerSourceChartLegend.setLayoutManager(new GridLayoutManager(getContext(), 3));
        sourceLegendAdapter = new ChartLegendAdapter();
        sourceLegendList = new ArrayList<>();
        sourceLegendAdapter.setBeans(sourceLegendList);
        rvCustomerSourceChartLegend.setAdapter(sourceLegendAdapter);
    }

    private void setupLikeCarLegend() {
        rvLikeCarModelLegend.setHasFixedSize(true);
        rvLikeCarModelLegend.setNestedScrollingEnabled(false);
        rvLikeCarModelLegend.setLayoutManager(new LinearLayoutManager(getContext()));
        likeCarModelLegendAdapter = new CustomerLikeCarModelLegendAdapter();
        likeCarModelLegendList = new ArrayList<>();
        likeCarModelLegendAdapter.setBeans(likeCarModelLegendList);
        rvLikeCarModelLegend.setAdapter(likeCarModelLegendAdapter);
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        if (dataMap.getName().equals("ACTION_CUSTOMER_ACCESS_ANALYSIS")) {
            try {
                this.request = (DataStatisticsRequestBean) ((DataStatisticsRequestBean) dataMap.getObject("request_info")).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            if (request == null) {
                request = new DataStatisticsRequestBean();
                Calendar calendar = Calendar.getInstance();
                calendar.set(CalendarUtil.getYear(), CalendarUtil.getMonth(), 1, 0, 0, 0);
                request.setStartDate(calendar.getTimeInMillis());
                request.setEndDate(System.currentTimeMillis());
                request.setDateType(0);
            }
            if (refreshOnSelect) {
                updateChartTitles();
            }
            requestAllData();

        } else if (dataMap.getName().equals("ACTION_CHANGE_DATE_TYPE_FOR_CUSTOMER_ACCESS")) {
            refreshOnSelect = true;
            dateType = dataMap.getInt("dateType");
            if (dateType == 2) {
                layoutCustomerLevel.setVisibility(View.GONE);
                layoutLikeCarModel.setVisibility(View.GONE);
            } else if (layoutCustomerLevel.getVisibility() == View.GONE) {
                layoutCustomerLevel.setVisibility(View.VISIBLE);
                layoutLikeCarModel.setVisibility(View.VISIBLE);
            }
            layoutRetainCustomer.setVisibility(dateType == 2 || dateType == 1 ? View.GONE : View.VISIBLE);
            if (dataMap.getInt("xAxisMaxValue") != 0) {
                xAxisMaxValue = dataMap.getInt("xAxisMaxValue");
            } else {
                xAxisMaxValue = CalendarUtil.getMonthDays(CalendarUtil.getYear(), CalendarUtil.getMonth() + 1);
            }
            updateChartTitles();
        } else if (dataMap.getName().equals("ACTION_UPDATE_DATE")) {
            refreshOnSelect = true;
        } else if (dataMap.getName().equals("ACTION_DATA_UPDATE_REGION_INFO")) {
            refreshOnSelect = false;
        }
    }

    private void requestAllData() {
        if (request == null) {
            return;
        }
        selectedIndex = 0;
        presenter.getCustomerLineData(request);
        presenter.getCustomerLevelData(request);
        presenter.getCustomerSourceData(request);
        presenter.getCarPieData(request);
    }

    private void requestDateRange(int position) {
        long sTime = 0;
        long eTime = 0;
        if (chartRequest != null) {
            sTime = chartRequest.getStartDate();
            eTime = chartRequest.getEndDate();
        }
        try {
            chartRequest = (DataStatisticsRequestBean) request.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (refreshOnSelect) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(chartRequest.getStartDate());
            Calendar endCalender = Calendar.getInstance();
            switch (chartRequest.getDateType()) {
                case 0:
                    if (position == -1) {
                        if (calendar.get(Calendar.MONTH) == CalendarUtil.getMonth()) {
                            position = CalendarUtil.getDayOfMonth();
                        } else {
                            position = 1;
                        }
                    }
                    calendar.set(Calendar.DATE, position);
                    endCalender.setTimeInMillis(calendar.getTimeInMillis());
                    chartTitle = DateUtil.date2Str(calendar, "") + (position == CalendarUtil.getDayOfMonth() ? "" : "");
                    break;
                case 1:
                    calendar.set(Calendar.MONTH, position == -1 ? (calendar.get(Calendar.YEAR) == CalendarUtil.getYear()
                            ? CalendarUtil.getMonth() : 0) : position - 1);
                    calendar.set(Calendar.DATE, 1);
                    endCalender.setTimeInMillis(calendar.getTimeInMillis());
                    endCalender.set(Calendar.DAY_OF_MONTH, CalendarUtil.getMonthDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
                    chartTitle = DateUtil.date2Str(calendar, "");
                    break;
                case 2:
                    calendar.set(Calendar.YEAR, position == -1 ? CalendarUtil.getYear() : position);
                    calendar.set(Calendar.MONTH, 0);
                    calendar.set(Calendar.DATE, 1);
                    endCalender.setTimeInMillis(calendar.getTimeInMillis());
                    endCalender.set(Calendar.MONTH, 11);
                    endCalender.set(Calendar.DAY_OF_MONTH, CalendarUtil.getMonthDays(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
                    chartTitle = DateUtil.date2Str(calendar, "yyyy年");
                    break;
                default:
                    break;
            }
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            endCalender.set(Calendar.HOUR_OF_DAY, 23);
            endCalender.set(Calendar.MINUTE, 59);
            endCalender.set(Calendar.SECOND, 59);
            chartRequest.setStartDate(calendar.getTimeInMillis());
            chartRequest.setEndDate(endCalender.getTimeInMillis());
        } else {
            chartRequest.setStartDate(sTime);
            chartRequest.setEndDate(eTime);
        }
        presenter.getCustomerAccessTypeData(chartRequest);
    }

    private void updateChartTitles() {
        String retainCustomerTitle = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(request.getStartDate());
        switch (dateType) {
            case 0:
                dateTitle = DateUtil.long2Str(request.getStartDate(), "");
                calendar.add(Calendar.MONTH, -1);
                retainCustomerTitle = DateUtil.long2Str(calendar.getTimeInMillis(), "");
                break;
            case 1:
                dateTitle = DateUtil.long2Str(request.getStartDate(), "yyyy年");
                calendar.add(Calendar.YEAR, -1);
                retainCustomerTitle = DateUtil.long2Str(calendar.getTimeInMillis(), "yyyy年");
                break;
            case 2:
                dateTitle = DateUtil.long2Str(request.getStartDate(), "yyyy年")
                        + "-" + DateUtil.long2Str(request.getEndDate(), "yyyy年");
                break;
            default:
                break;
        }
        tvTitleCustomerLevel.setText(dateTitle + getString(R.string.access_customer_level));
        tvTitleCustomerSource.setText(dateTitle + getString(R.string.access_customer_source));
        tvTitleLikeCar.setText(dateTitle + getString(R.string.chart_title_access_customer_like_car));
        DataMap dataMap = new DataMap("ACTION_CHART_TITLE");
        dataMap.putString("chartTitle", dateTitle);
        dataMap.putString("retainCustomerTitle", retainCustomerTitle);
        EventBus.getDefault().post(dataMap);
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        if (!initialized) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showCustomerLineData(List<CustomerLineChartDataBean> datas) {
        typeOneValues.clear();
        typeTwoValues.clear();
        accessTypeValues.clear();
        final int listSize = datas.size() == 0 ? 0 : datas.get(0).getValue().size();
        int dataSize = listSize < 8 ? listSize : 8;
        legendNames.clear();
        lineChartValues.clear();
        accessLegendList.clear();
        for (int i = 0; i < listSize; i++) {
            CustomerChartValueBean valueBean = datas.get(0).getValue().get(i);
            ChartLegendBean legendBean = new ChartLegendBean();
            if (i < dataSize) {
                legendNames.add(valueBean.getName());
                legendBean.setName(valueBean.getName());
                legendBean.setColor(colors.get(i));
                accessLegendList.add(legendBean);
            }
            if (i >= colors.size()) {
                colors.add(FormatUtils.randomColor());
            }
            typeOneValues.add(new CustomerChartValueBean(valueBean.getId(), valueBean.getName()));
            typeTwoValues.add(new CustomerChartValueBean(valueBean.getId(), valueBean.getName()));
            accessTypeValues.add(new CustomerAccessTypeAnalysisBean(valueBean.getId(), valueBean.getName(), colors.get(i)));
        }
        accessLegendAdapter.notifyDataSetChanged();
        StatisticsCache.getInstance().setTypeColors(colors);

        for (int i = 0; i < dataSize; i++) {
            List<Integer> values = new ArrayList<>();
            for (CustomerLineChartDataBean dataBean : datas) {
                List<CustomerChartValueBean> valueBeans = dataBean.getValue();
                values.add(i >= valueBeans.size() ? 0 : valueBeans.get(i).getCount());
            }
            lineChartValues.put(i, values);
        }
        ChartUtils.fillIntegerLineChart(context, lineChartValues, lineChartCustomerAccess,
                dataSize, legendNames, colors, xAxisMaxValue, dateType);
        if (request.getDateType() == 0) {
            try {
                this.customerTypeRequest = (DataStatisticsRequestBean) request.clone();
                Calendar eCalender = Calendar.getInstance();
                eCalender.setTimeInMillis(customerTypeRequest.getStartDate());
                eCalender.add(Calendar.MONTH, 1);
                customerTypeRequest.setEndDate(eCalender.getTimeInMillis());
                customerTypeRequest.setDataType(dataType);
                presenter.getCustomerChartData(customerTypeRequest);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        requestDateRange(-1);
    }

    @Override
    public void showCustomerLevelData(List<BarChartDataBean> datas) {
        levelLegendList.clear();
        List<String> types = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        int sum = 0;
        for (int i = 0, size = datas.size(); i < size; i++) {
            if (i >= colors.size()) {
                colors.add(FormatUtils.randomColor());
            }
            sum += datas.get(i).getValue();
            ChartLegendBean legendBean = new ChartLegendBean();
            legendBean.setColor(colors.get(i));
            legendBean.setName(datas.get(i).getName());
            levelLegendList.add(legendBean);
            types.add(datas.get(i).getName());
            values.add(new BarEntry(i, datas.get(i).getValue()));
        }
        levelLegendAdapter.notifyDataSetChanged();
        ChartUtils.fillBarChart(context, chartCustomerLevel, values, colors, types, dateType);
        tvTitleCustomerLevel.setText(dateTitle + getString(R.string.chart_title_access_customer_level, sum));
    }

    @Override
    public void showCustomerSourceData(List<BarChartDataBean> datas) {
        sourceLegendList.clear();
        List<String> types = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        int sum = 0;
        for (int i = 0, size = datas.size(); i < size; i++) {
            if (i >= colors.size()) {
                colors.add(FormatUtils.randomColor());
            }
            sum += datas.get(i).getValue();
            ChartLegendBean legendBean = new ChartLegendBean();
            legendBean.setColor(colors.get(i));
            legendBean.setName(datas.get(i).getName());
            sourceLegendList.add(legendBean);
            types.add(datas.get(i).getName());
            values.add(new BarEntry(i, datas.get(i).getValue()));
        }
        sourceLegendAdapter.notifyDataSetChanged();
        ChartUtils.fillBarChart(context, chartCustomerSource, values, colors, types, dateType);
        tvTitleCustomerSource.setText(dateTitle + getString(R.string.chart_title_access_customer_source, sum));
    }

    @Override
    public void showCarPieData(List<PieChartDataBean> pieDatas) {
        likeCarModelLegendList.clear();
        ArrayList<PieEntry> entryList = new ArrayList<>();
        int likeCarSum = 0;
        for (int i = 0, size = pieDatas.size(); i < size; i++) {
            if (i >= colors.size()) {
                colors.add(FormatUtils.randomColor());
            }
            CustomerLikeCarModelLegendBean bean = new CustomerLikeCarModelLegendBean();
            PieChartDataBean chartDataBean = pieDatas.get(i);
            bean.setColor(colors.get(i));
            bean.setName(chartDataBean.getName());
            bean.setPeopleCount(chartDataBean.getValue());
            likeCarSum += chartDataBean.getValue();
            likeCarModelLegendList.add(bean);
            legendNames.add(chartDataBean.getName());
            entryList.add(new PieEntry(chartDataBean.getValue(), chartDataBean.getName()));
        }
        likeCarModelLegendAdapter.notifyDataSetChanged();
        ChartUtils.fillPieChart(chartLikeCarModel, entryList, colors,
                likeCarSum + "");
    }

    @Override
    public void showCustomerChartData(List<CustomerChartValueBean> datas) {
        List<CustomerChartValueBean> list = new ArrayList<>();
        list.addAll(dataType == 1 ? typeOneValues : typeTwoValues);
        int max = 0;
        for (CustomerChartValueBean vBean : list) {
            for (CustomerChartValueBean cRespBean : datas) {
                if (cRespBean.getId() == vBean.getId()) {
                    vBean.setCount(cRespBean.getCount());
                }
            }
            if (vBean.getCount() > max) {
                max = vBean.getCount();
            }
        }
        // 以最大数量为基准计算各类型占比
        for (int i = 0; i < list.size(); i++) {
            CustomerChartValueBean valueBean = list.get(i);
            double percent = valueBean.getCount() / (double) max;
            valueBean.setPercent(percent);
            if (i >= colors.size()) {
                colors.add(FormatUtils.randomColor());
            }
            valueBean.setColor(colors.get(i));

        }
        DataMap dataMap = new DataMap("ACTION_UPDATE_CUSTOMER_TYPE_DATA");
        dataMap.putObject("customerTypeData", list);
        dataMap.putInt("dataType", customerTypeRequest.getDataType());
        EventBus.getDefault().post(dataMap);
    }

    private int dataType = 1;
    private Map<Integer, List<Integer>> lineChartValues = new LinkedHashMap<>();
    private List<Integer> colors = new ArrayList<>();
    private List<String> legendNames = new ArrayList<>();
    private int dateType = 0;

    Unbinder unbinder;
    FragmentManager fragmentManager;
    FragmentCustomerTypeAnalysis customerTypeFragmentFirst;
    FragmentCustomerTypeAnalysis customerTypeFragmentSecond;
    private int selectedIndex;
    private String chartTitle, dateTitle;//图表标题（时间段）
    private List<CustomerChartValueBean> typeOneValues = new ArrayList<>();
    private List<CustomerChartValueBean> typeTwoValues = new ArrayList<>();
    private List<CustomerAccessTypeAnalysisBean> accessTypeValues = new ArrayList<>();
    private boolean refreshOnSelect = true;//联动导致的图表内容变更

    @Override
    public void showCustomerAccessTypeData(List<CustomerAccessTypeAnalysisBean> beans) {
        List<CustomerAccessTypeAnalysisBean> list = new ArrayList<>();
        for (CustomerAccessTypeAnalysisBean valueBean : accessTypeValues) {
            CustomerAccessTypeAnalysisBean analysisBean = new CustomerAccessTypeAnalysisBean(valueBean.getId(), valueBean.getName(), valueBean.getColor());
            for (CustomerAccessTypeAnalysisBean customerResp : beans) {
                if (customerResp.getId() == valueBean.getId()) {
                    analysisBean.setTotalCount(customerResp.getTotalCount());
                    analysisBean.setSaleAccessCount(customerResp.getSaleAccessCount());
                    analysisBean.setSaleAccessAvgDuration(customerResp.getSaleAccessAvgDuration());
                    analysisBean.setFirstComeStroeCount(customerResp.getFirstComeStroeCount());
                    analysisBean.setInviteComeStroeCount(customerResp.getInviteComeStroeCount());
                    analysisBean.setTestDriveCount(customerResp.getTestDriveCount());
                    analysisBean.setTestDriveAvgDuration(customerResp.getTestDriveAvgDuration());
                    analysisBean.setTestDrivePercent(customerResp.getTestDrivePercent());
                    analysisBean.setTelephoneCount(customerResp.getTelephoneCount());
                    analysisBean.setTelephoneAvgDuration(customerResp.getTelephoneAvgDuration());
                    analysisBean.setVisitCount(customerResp.getVisitCount());
                    analysisBean.setVisitAvgDuration(customerResp.getVisitAvgDuration());
                    analysisBean.setAutoShowCount(customerResp.getAutoShowCount());
                    analysisBean.setAutoShowAvgDuration(customerResp.getAutoShowAvgDuration());
                }
            }
            list.add(analysisBean);
        }
        StatisticsCache.getInstance().setAccessBeans(list);
        DataMap dataMap = new DataMap("ACTION_SHOW_ACCESS_TYPE_ANALYSIS_DATA");
        dataMap.putString("chartTitle", chartTitle);
        EventBus.getDefault().post(dataMap);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }
}
