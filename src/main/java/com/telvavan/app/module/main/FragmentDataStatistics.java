/*
 * Statistics tab hosting two child fragments, general statistics and customer access analysis,
 * under a SelectMenuView filter bar. One DataStatisticsRequestBean acts as the shared query: each
 * menu callback edits it, switches the shown child when needed and posts EventBus events for the
 * children. The request itself is posted under an action chosen by statistics type. A region tree
 * request arriving on the bus is loaded through RegionTreePresenter and fed back to the menu.
 * Setup runs once in onActivityCreated, after onCreateView has bound the views.
 */
package com.telvavan.app.module.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.datastatistics.RegionTreeContract;
import com.telvavan.app.module.datastatistics.RegionTreePresenter;
import com.telvavan.app.module.datastatistics.bean.DataStatisticsRequestBean;
import com.telvavan.app.module.datastatistics.bean.RegionTreeBean;
import com.telvavan.app.module.datastatistics.bean.SelectMenuBean;
import com.telvavan.app.module.datastatistics.view.FragmentCommonDataStatistics;
import com.telvavan.app.module.datastatistics.view.FragmentCustomerAccessAnalysis;
import com.telvavan.app.module.datastatistics.widget.SelectMenuView;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentDataStatistics extends BaseFragment implements RegionTreeContract.RegionTreeView,
        SelectMenuView.OnMenuItemSelectedListener {

    @BindView(R.id.select_menu_view)
    SelectMenuView selectMenuView;
    @BindView(R.id.fragment_contains)
    FrameLayout fragmentContains;

    /**
     * 0 shows the general statistics child and 1 the customer access analysis child; only showTab
     * changes it.
     */
    private int currentTabIndex = 0;

    private FragmentManager manager;
    FragmentCommonDataStatistics fragmentCommonDataStatistics;
    FragmentCustomerAccessAnalysis fragmentCustomerAccessAnalysis;
    private DataStatisticsRequestBean dataStatisticsRequestBean;
    /**
     * Type 5 selects the customer access analysis child in showTab and the event names in
     * postStatisticsRequest and postDateTypeChange.
     */
    private int statisticsType = 1; //统计类型，5-客户接入分析
    private int dateType = 0; //日期类型 0-按月显示，2-按年显示
    private int accountsType = 1;
    /**
     * Chart x-axis bound sent with date type changes: the number of days in the month for monthly
     * display, the year number for yearly display.
     */
    private int xAxisMaxValue;
    /**
     * One DataMap reused for every request post; its name and request_info are overwritten each
     * time.
     */
    private DataMap statisticsRequestEvent = new DataMap();
    private List<RegionTreeBean> regionTree;
    private SelectMenuBean selectMenu;
    /**
     * Ensures the request, child fragments and presenter are created once, although the view is
     * rebound on every onCreateView.
     */
    private boolean initialized;
    private RegionTreeContract.Presenter mPresenter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_main_fragment_data_statistics, null);
            unbinder = ButterKnife.bind(this, rootView);
        }
        // Rebinding every time keeps the unbinder matched to the current view; the EventBus
        // registration pairs with the unregister in onDestroyView.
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
            initData();
            initListener();
            initialized = true;
        }
    }

    @Override
    protected void initData() {
        selectMenuView.setOnMenuItemSelectedListener(this);
        //初始化请求数据
        dataStatisticsRequestBean = new DataStatisticsRequestBean();
        Calendar calendar = Calendar.getInstance();
        // The default query runs from midnight on the first day of the current month up to now; on
        // the 18th, for example, it spans the 1st at 00:00 to the present moment.
        calendar.set(CalendarUtil.getYear(), CalendarUtil.getMonth(), 1, 0, 0, 0);
        dataStatisticsRequestBean.setStartDate(calendar.getTimeInMillis());
        dataStatisticsRequestBean.setEndDate(System.currentTimeMillis());
        xAxisMaxValue = CalendarUtil.getMonthDays(CalendarUtil.getYear(), CalendarUtil.getMonth() + 1);
        // The first entry of the statistics permissions sets the initial type; when it is 5, the
        // customer access tab is shown first.
        manager = getChildFragmentManager();
        if (AuthManager.getInstance().getStatisticsAuthList()!=null&&
                !AuthManager.getInstance().getStatisticsAuthList().isEmpty()){
            statisticsType = AuthManager.getInstance().getStatisticsAuthList().get(0).getType();
            dataStatisticsRequestBean.setStatisticsType(statisticsType);
            if (statisticsType == 5) {
                currentTabIndex = 1;
            }
        }
        showTab(currentTabIndex);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The presenter is used only when the region tree event arrives in onEventHandle.
        mPresenter = new RegionTreePresenter(this, context);
    }

    @Override
    public void onStart() {
        super.onStart();
        visibleToUser = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        visibleToUser = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides every existing child, creates the requested one on first use and shows it, so children
     * keep their state across switches; the customer access child receives the shared request bean
     * at creation. commitAllowingStateLoss lets the switch proceed even after state has been
     * saved.
     */
    private void showTab(int index) {
        currentTabIndex = index;
        FragmentTransaction transaction = manager.beginTransaction();
        hideTab(transaction);
        switch (index) {
            case 0: //常规数据统计
                if (fragmentCommonDataStatistics == null) {
                    fragmentCommonDataStatistics = FragmentCommonDataStatistics.newInstance();
                    transaction.add(R.id.fragment_contains, fragmentCommonDataStatistics);
                }
                transaction.show(fragmentCommonDataStatistics);
                break;
            case 1: //客户接入分析
                if (fragmentCustomerAccessAnalysis == null) {
                    fragmentCustomerAccessAnalysis = FragmentCustomerAccessAnalysis.newInstance(dataStatisticsRequestBean);
                    transaction.add(R.id.fragment_contains, fragmentCustomerAccessAnalysis);
                }
                transaction.show(fragmentCustomerAccessAnalysis);
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideTab(FragmentTransaction transaction) {
        if (fragmentCommonDataStatistics != null) {
            transaction.hide(fragmentCommonDataStatistics);
        }
        if (fragmentCustomerAccessAnalysis != null) {
            transaction.hide(fragmentCustomerAccessAnalysis);
        }
    }

    @Subscribe
    public void onEventHandle(DataMap event) {
        switch (event.getName()) {
            // Results from the presenter come back through showRegionTree or showError.
            case "ACTION_LOAD_REGION_TREE_LIST":
                mPresenter.loadRegionTree();
                break;
        }
    }

    public void postStatisticsRequest() {
        // A type of 5 uses the customer access action name, and every other type uses the general
        // statistics one.
        String actionName = statisticsType == 5 ? "ACTION_CUSTOMER_ACCESS_ANALYSIS" :
                "ACTION_LOAD_DATA_STATISTICS";
        statisticsRequestEvent.setName(actionName);
        statisticsRequestEvent.putObject("request_info", dataStatisticsRequestBean);
        EventBus.getDefault().post(statisticsRequestEvent);
    }

    private void postDateTypeChange() {
        String dateTypeName = statisticsType == 5 ? "ACTION_CHANGE_DATE_TYPE_FOR_CUSTOMER_ACCESS" :
                "ACTION_CHANGE_DATE_TYPE_FOR_DATA_STATISTICS";
        DataMap dataMap = new DataMap(dateTypeName);
        dataMap.putInt("dateType", dateType);
        dataMap.putInt("xAxisMaxValue", xAxisMaxValue);
        EventBus.getDefault().post(dataMap);
    }

    @Override
    public void onStatisticsTypeSelected(SelectMenuBean menuBean) {
        selectMenu = menuBean;
        // Reselecting the current type only updates selectMenu. Otherwise the request type
        // changes, the matching tab is shown, and the request is posted before the date type.
        if (statisticsType == menuBean.getType()) {
            return;
        }
        statisticsType = menuBean.getType();
        dataStatisticsRequestBean.setStatisticsType(menuBean.getType());
        showTab(statisticsType == 5?1:0);
        postStatisticsRequest();
        postDateTypeChange();
    }

    @Override
    public void onDateTypeSelected(int index, long startDate, long endDate) {
        // Index 0 is monthly and 2 is yearly; a monthly switch in a 30-day month sets
        // xAxisMaxValue to 30. Other indexes keep the previous bound. The date type change is
        // posted before the new request.
        if (dateType == index) {
            return;
        }
        dateType = index;
        if (index == 0) {
            xAxisMaxValue = CalendarUtil.getMonthDays(CalendarUtil.getYear(), CalendarUtil.getMonth() + 1);
        }
        if (index == 2) {
            xAxisMaxValue = CalendarUtil.getYear();
        }
        dataStatisticsRequestBean.setDateType(index);
        dataStatisticsRequestBean.setStartDate(startDate);
        dataStatisticsRequestBean.setEndDate(endDate);
        postDateTypeChange();
        postStatisticsRequest();
    }

    @Override
    public void onDateSelected(Calendar startDate, Calendar endDate) {
        // In monthly mode the axis follows the picked month's length, for example 28 or 29 for
        // February depending on the year, rather than the current month.
        if (dateType == 0) {
            xAxisMaxValue = CalendarUtil.getMonthDays(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1);
            postDateTypeChange();
        }

        dataStatisticsRequestBean.setStartDate(startDate.getTimeInMillis());
        long time = endDate.getTimeInMillis();
        // The end is clamped to now, so a picked range never reaches into the future.
        dataStatisticsRequestBean.setEndDate(Math.min(time, System.currentTimeMillis()));
        EventBus.getDefault().post(new DataMap("ACTION_UPDATE_DATE"));
        postStatisticsRequest();
    }

    @Override
    public void onRegionSelected(long regionId, long bUnitId, long superiorOrganizeId) {
        // Region, business unit and superior organisation ids go straight into the request, and
        // the update event precedes the new request.
        dataStatisticsRequestBean.setRegionId(regionId);
        dataStatisticsRequestBean.setbUnitId(bUnitId);
        dataStatisticsRequestBean.setDeptId(superiorOrganizeId);
        EventBus.getDefault().post(new DataMap("ACTION_DATA_UPDATE_REGION_INFO"));
        postStatisticsRequest();
    }

    @Override
    public void onAccountsTypeSelected(int accountsType) {
        // Selecting the same accounts type again is ignored; a change is announced with its value
        // before the request is resent.
        if (this.accountsType == accountsType) {
            return;
        }
        this.accountsType = accountsType;
        dataStatisticsRequestBean.setAccountsType(this.accountsType);
        DataMap dataMap = new DataMap("ACTION_UPDATE_ACCOUNTS_TYPE");
        dataMap.putInt("accountsType", accountsType);
        EventBus.getDefault().post(dataMap);
        postStatisticsRequest();
    }

    @Override
    public void showRegionTree(List<RegionTreeBean> list) {
        // The incoming list is copied into a new ArrayList, and that copy is handed to the menu.
        regionTree = new ArrayList<>();
        regionTree.addAll(list);
        selectMenuView.setRegionTreeList(regionTree);
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
