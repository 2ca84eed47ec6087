/*
 * Builds the statistics filter bar from five tappable labels and turns each tap into a dropdown
 * popup or a date picker anchored below the bar. The statistics-type grid and the date-type,
 * region and accounts-type holders are created on first use, kept in fields, and reused by
 * showPopup, which keeps one PopupWindow in popupWindow. A confirmed choice updates its label and
 * is passed to the OnMenuItemSelectedListener when one is set. Confirming a statistics type also
 * reconfigures the region and accounts-type holders. dateType and selectedDate are shared by the
 * date-type menu, the date picker and updateDateText.
 */
package com.telvavan.app.module.datastatistics.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnMaskClickListener;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.datastatistics.adapter.DataTypeMenuAdapter;
import com.telvavan.app.module.datastatistics.bean.RegionTreeBean;
import com.telvavan.app.module.datastatistics.bean.SelectMenuBean;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 数据统计筛选栏：统计类型、日期类型、日期、区域（区域/单位/部门）、账目类型。
 * Each menu opens its holder in a popup under the bar and reports the choice to the listener.
 */
public class SelectMenuView extends LinearLayout implements View.OnClickListener, OnMaskClickListener {

    /**
     * Callbacks fire only on confirmed choices, never on cancel or mask taps, and only when a
     * listener has been set.
     */
    public interface OnMenuItemSelectedListener {
        void onStatisticsTypeSelected(SelectMenuBean menuBean);

        /**
         * startDate and endDate are epoch milliseconds, and endDate is the current time at the
         * moment the date type was chosen.
         */
        void onDateTypeSelected(int index, long startDate, long endDate);

        /**
         * Receives the first instant of the picked month or year and the instant one second before
         * the next period starts.
         */
        void onDateSelected(Calendar startDate, Calendar endDate);

        /**
         * The ids are 0 when no unit or department entry applies; the third argument receives the
         * chosen department id.
         */
        void onRegionSelected(long regionId, long bUnitId, long superiorOrganizeId);

        void onAccountsTypeSelected(int accountsType);
    }

    private TextView tvStatisticsType, tvDateType, tvDate, tvRegion, tvAccountsType;
    private PopupWindow popupWindow;
    private OnMenuItemSelectedListener listener;

    /**
     * Holds one entry per statistics permission, in the order AuthManager returns them; the grid
     * adapter shows this same list.
     */
    private List<SelectMenuBean> statisticsTypes = new ArrayList<>();
    /**
     * Index into statisticsTypes of the last confirmed type; only the confirm button changes it.
     */
    private int selectedStatisticsPos;
    private View statisticsTypeView;
    private DateTypeHolder dateTypeHolder;
    private RegionHolder regionHolder;
    private AccountsTypeHolder accountsTypeHolder;
    /**
     * Shared by the date-type menu, the picker and updateDateText: type 1 makes them work by year,
     * type 2 disables the picker and hides the date label, and any other value works by month.
     */
    private int dateType = 0;
    /**
     * The month or year shown on the date label and preselected in the picker; it is reset to now
     * whenever a date type is picked.
     */
    private Calendar selectedDate = Calendar.getInstance();

    public SelectMenuView(Context context) {
        this(context, null);
    }

    public SelectMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_select_menu, this, true);
        tvStatisticsType = findViewById(R.id.tv_menu_statistics_type);
        tvDateType = findViewById(R.id.tv_menu_date_type);
        tvDate = findViewById(R.id.tv_menu_date);
        tvRegion = findViewById(R.id.tv_menu_region);
        tvAccountsType = findViewById(R.id.tv_menu_accounts_type);
        tvStatisticsType.setOnClickListener(this);
        tvDateType.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        tvRegion.setOnClickListener(this);
        tvAccountsType.setOnClickListener(this);

        String[] typeNames = getResources().getStringArray(R.array.statistics_type_menu);
        List<ModuleAuthBean> auths = AuthManager.getInstance().getStatisticsAuthList();
        if (auths != null) {
            for (int i = 0; i < auths.size(); i++) {
                int type = auths.get(i).getType();
                SelectMenuBean bean = new SelectMenuBean();
                bean.setType(type);
                // Names come from a 1-based lookup into the string array, so type 3 shows
                // typeNames[2]; a type of 0, or one beyond the array's length, shows its number as
                // text instead.
                bean.setName(type >= 1 && type <= typeNames.length ? typeNames[type - 1] : String.valueOf(type));
                bean.setPosition(i);
                // Only the first entry starts selected, matching selectedStatisticsPos starting at
                // 0.
                bean.setSelected(i == 0);
                statisticsTypes.add(bean);
            }
        }
        // With no permissions the label keeps its layout text and the grid opens empty.
        if (!statisticsTypes.isEmpty()) {
            tvStatisticsType.setText(statisticsTypes.get(0).getName());
        }
        // The label starts on the first date type, which matches dateType starting at 0.
        tvDateType.setText(getResources().getStringArray(R.array.statistics_date_type)[0]);
        updateDateText();
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 区域树到达后交给区域菜单
     */
    public void setRegionTreeList(List<RegionTreeBean> regionTreeList) {
        // Null or empty trees are ignored, so the region menu stays empty and the next tap asks
        // for a load again.
        if (regionTreeList == null || regionTreeList.isEmpty()) {
            return;
        }
        getRegionHolder().setRegionTreeList(regionTreeList);
    }

    @Override
    public void onClick(View v) {
        // Any menu tap while a popup is open only closes it; the user must tap again to open
        // another menu.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_menu_statistics_type) {
            showPopup(getStatisticsTypeView());
        } else if (id == R.id.tv_menu_date_type) {
            showPopup(getDateTypeHolder().getRootView());
        } else if (id == R.id.tv_menu_date) {
            showDatePicker();
        } else if (id == R.id.tv_menu_region) {
            RegionHolder holder = getRegionHolder();
            // An empty tree posts a load request on the EventBus, and the popup still opens; the
            // data arrives later through setRegionTreeList.
            if (holder.getRegionTreeList().isEmpty()) {
                EventBus.getDefault().post(new DataMap("ACTION_LOAD_REGION_TREE_LIST"));
            }
            showPopup(holder.getRootView());
        } else if (id == R.id.tv_menu_accounts_type) {
            showPopup(getAccountsTypeHolder().getRootView());
        }
    }

    @Override
    public void onMaskViewClicked() {
        dismissPopup();
    }

    private void showPopup(View content) {
        // The cached content view may still be attached to the previous popup's container, and a
        // view can have only one parent, so it is detached before reuse.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // A new focusable popup is made on each open; the transparent background together with
        // outside touch lets a tap outside close it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(this);
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private View getStatisticsTypeView() {
        if (statisticsTypeView == null) {
            statisticsTypeView = View.inflate(getContext(), R.layout.pw_data_menu_2, null);
            RecyclerView recyclerView = statisticsTypeView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The one-element array lets the click listener change the pending choice, which
            // becomes selectedStatisticsPos only when confirm is pressed.
            final int[] pickedPos = {selectedStatisticsPos};
            DataTypeMenuAdapter adapter = new DataTypeMenuAdapter(getContext());
            adapter.setItems(statisticsTypes);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    pickedPos[0] = index;
                }
            });
            recyclerView.setAdapter(adapter);
            statisticsTypeView.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                }
            });
            statisticsTypeView.findViewById(R.id.mask).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                }
            });
            statisticsTypeView.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                    // An index beyond the list changes nothing, and the popup is already closed at
                    // that point.
                    if (pickedPos[0] >= statisticsTypes.size()) {
                        return;
                    }
                    selectedStatisticsPos = pickedPos[0];
                    SelectMenuBean bean = statisticsTypes.get(selectedStatisticsPos);
                    tvStatisticsType.setText(bean.getName());
                    // The new type is pushed to the region and accounts-type holders, and type 5
                    // hides the accounts-type label.
                    getRegionHolder().setStatisticType(bean.getType());
                    getAccountsTypeHolder().setStatisticsPos(bean.getPosition());
                    tvAccountsType.setVisibility(bean.getType() == 5 ? GONE : VISIBLE);
                    if (listener != null) listener.onStatisticsTypeSelected(bean);
                }
            });
        }
        return statisticsTypeView;
    }

    private DateTypeHolder getDateTypeHolder() {
        if (dateTypeHolder == null) {
            dateTypeHolder = new DateTypeHolder(getContext());
            dateTypeHolder.setOnMaskViewClickListener(this);
            dateTypeHolder.setOnDateTypeItemSelectedListener(new DateTypeHolder.OnDateTypeItemSelectedListener() {
                @Override
                public void onDateTypeItemSelected(SelectMenuBean bean) {
                    dismissPopup();
                    dateType = bean.getType();
                    tvDateType.setText(bean.getName());
                    // 0 本月，1 本年，2 自2015年起
                    Calendar start = Calendar.getInstance();
                    // Example: picking dateType 0 in mid-May sets start to May 1 at 00:00:00, and
                    // dateType 1 also moves the month to January, giving January 1 at 00:00:00.
                    if (dateType == 2) {
                        start.set(2015, Calendar.JANUARY, 1, 0, 0, 0);
                    } else {
                        start.set(Calendar.MONTH, dateType == 1 ? Calendar.JANUARY : start.get(Calendar.MONTH));
                        start.set(Calendar.DAY_OF_MONTH, 1);
                        start.set(Calendar.HOUR_OF_DAY, 0);
                        start.set(Calendar.MINUTE, 0);
                        start.set(Calendar.SECOND, 0);
                    }
                    // The date label returns to the current period, because the new range ends
                    // now.
                    selectedDate = Calendar.getInstance();
                    updateDateText();
                    if (listener != null) listener.onDateTypeSelected(dateType, start.getTimeInMillis(), System.currentTimeMillis());
                }

                @Override
                public void onCancel() {
                    dismissPopup();
                }
            });
        }
        return dateTypeHolder;
    }

    private RegionHolder getRegionHolder() {
        if (regionHolder == null) {
            regionHolder = new RegionHolder(getContext());
            regionHolder.setOnMaskViewClickListener(this);
            regionHolder.setOnRegionSelectedListener(new RegionHolder.OnRegionSelectedListener() {
                @Override
                public void onSelected(int regionPos, int unitPos, int deptPos) {
                    dismissPopup();
                    List<RegionTreeBean> regions = regionHolder.getRegionTreeList();
                    if (regionPos >= regions.size()) {
                        return;
                    }
                    RegionTreeBean region = regions.get(regionPos);
                    // The ids stay 0 when the unit or department list is null or its index is out
                    // of range.
                    long unitId = 0, deptId = 0;
                    // The label shows the most specific named level: the region name, replaced by
                    // the unit name when the unit id is nonzero, then by the department name when
                    // the department id is nonzero. Example: a unit with id 0 keeps the region
                    // name and reports unitId 0.
                    String name = region.getRegionName();
                    List<RegionTreeBean.UnitBean> units = region.getbUnitList();
                    if (units != null && unitPos < units.size()) {
                        RegionTreeBean.UnitBean unit = units.get(unitPos);
                        unitId = unit.getbUnitId();
                        if (unitId != 0) name = unit.getbUnitName();
                        List<RegionTreeBean.DeptBean> depts = unit.getDeptList();
                        if (depts != null && deptPos < depts.size()) {
                            deptId = depts.get(deptPos).getDeptId();
                            if (deptId != 0) name = depts.get(deptPos).getDeptName();
                        }
                    }
                    tvRegion.setText(name);
                    if (listener != null) listener.onRegionSelected(region.getRegionId(), unitId, deptId);
                }

                @Override
                public void onCancel() {
                    dismissPopup();
                }
            });
        }
        return regionHolder;
    }

    private AccountsTypeHolder getAccountsTypeHolder() {
        if (accountsTypeHolder == null) {
            accountsTypeHolder = new AccountsTypeHolder(getContext());
            accountsTypeHolder.setOnMaskViewClickListener(this);
            accountsTypeHolder.setOnAccountsTypeSelectedListener(new AccountsTypeHolder.OnAccountsTypeSelectedListener() {
                @Override
                public void onSelected(SelectMenuBean menuBean) {
                    dismissPopup();
                    tvAccountsType.setText(menuBean.getName());
                    if (listener != null) listener.onAccountsTypeSelected(menuBean.getType());
                }

                @Override
                public void onCancel() {
                    dismissPopup();
                }
            });
        }
        return accountsTypeHolder;
    }

    /**
     * 按月选月份，按年选年份；选中的月或年作为起止时间
     */
    private void showDatePicker() {
        // The long-range date type has no period to pick, and its date label is hidden anyway.
        if (dateType == 2) {
            return;
        }
        // The picker's lower bound is the same fixed start that the long-range date type uses, and
        // its upper bound is now.
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.set(2015, Calendar.JANUARY, 1);
        // The picker's columns are year, month, day, hour, minute and second in that order; the
        // yearly type shows only the year column and the monthly type shows year and month.
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate.setTime(date);
                Calendar start = Calendar.getInstance();
                start.setTime(date);
                if (dateType == 1) start.set(Calendar.MONTH, Calendar.JANUARY);
                start.set(Calendar.DAY_OF_MONTH, 1);
                start.set(Calendar.HOUR_OF_DAY, 0);
                start.set(Calendar.MINUTE, 0);
                start.set(Calendar.SECOND, 0);
                // End is one period after start, minus one second: picking March with dateType 0
                // gives March 1 00:00:00 to March 31 23:59:59, and dateType 1 spans January 1 to
                // December 31 of that year.
                Calendar end = (Calendar) start.clone();
                end.add(dateType == 1 ? Calendar.YEAR : Calendar.MONTH, 1);
                end.add(Calendar.SECOND, -1);
                updateDateText();
                if (listener != null) listener.onDateSelected(start, end);
            }
        }).setType(new boolean[]{true, dateType == 0, false, false, false, false})
                .setDate(selectedDate)
                .setRangDate(rangeStart, Calendar.getInstance())
                .build()
                .show();
    }

    /**
     * Hides the label for dateType 2 and formats selectedDate as year only for type 1, otherwise
     * as year and month.
     */
    private void updateDateText() {
        tvDate.setVisibility(dateType == 2 ? GONE : VISIBLE);
        tvDate.setText(DateUtil.date2Str(selectedDate, dateType == 1 ? "yyyy年" : "yyyy年MM月"));
    }
}
