/*
 * Builds a three-level filter bar of region, unit and department buttons. Each button opens a
 * drop-down PopupWindow with a checkable list, and the list's first row acts as an "all" switch
 * whenever it has more than one entry. Data comes in through setRegionList, setUnitList and
 * setDeptList, which fill the lists that MenuClickListener requests when a popup opens empty or
 * stale. Confirmed choices go out through MenuSelectionListener. Confirming a level marks the
 * level below it stale and shows or hides the lower buttons, so units are fetched again after a
 * region change and departments after a unit change. selectedButtonId records the current popup,
 * and updateButtonStyles closes it and repaints its button from the confirmed selection.
 */
package com.telvavan.app.module.addressbook.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.addressbook.adapter.CreateGroupSelectDeptAdapter;
import com.telvavan.app.module.addressbook.adapter.CreateGroupSelectRegionAdapter;
import com.telvavan.app.module.addressbook.adapter.CreateGroupSelectUnitAdapter;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.bean.RangeDepBean;
import com.telvavan.app.module.work.bean.RangeUnitBean;
import com.telvavan.app.widget.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:选择部门菜单
 */

public class SelectGroupMemberMenuView extends LinearLayout {

    @BindView(R.id.btn_select_region)
    DrawableCenterTextView btnSelectRegion;
    @BindView(R.id.btn_select_unit)
    DrawableCenterTextView btnSelectUnit;
    @BindView(R.id.btn_select_dept)
    DrawableCenterTextView btnSelectDept;
    @BindView(R.id.layout_menu_view)
    RelativeLayout layoutMenuView;
    @BindView(R.id.layout_select_region)
    LinearLayout layoutSelectRegion;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_select_unit)
    LinearLayout layoutSelectUnit;
    @BindView(R.id.layout_select_dept)
    LinearLayout layoutSelectDept;


    private Context context;
    private View menuView;
    private UserInfo userInfo;
    private MenuClickListener menuClickListener;
    private MenuSelectionListener menuSelectionListener;

    private PopupWindow regionPopup;
    private PopupWindow unitPopup;
    private PopupWindow deptPopup;

    private RecyclerView regionRecycler;
    private RecyclerView unitRecycler;
    private RecyclerView deptRecycler;

    private CreateGroupSelectRegionAdapter regionAdapter;
    private CreateGroupSelectUnitAdapter unitAdapter;
    private CreateGroupSelectDeptAdapter deptAdapter;

    /**
     * Id of the button whose popup was opened most recently. It stays 0 until the first click, so
     * the first updateButtonStyles call only hides the divider.
     */
    private int selectedButtonId;

    /**
     * These lists are shared by reference with the adapters, so the setters clear and refill them
     * in place rather than replacing them.
     */
    private List<RegionBean> regionList = new ArrayList<>();
    private List<RangeUnitBean> unitList = new ArrayList<>();
    /**
     * The confirmed selections change only when a confirm method rebuilds them or a setter clears
     * them. The check flags inside the lists can run ahead of them until the user confirms.
     */
    private List<RangeUnitBean> selectedUnits = new ArrayList<>();
    private List<RangeDepBean> deptList = new ArrayList<>();
    private List<RangeDepBean> selectedDepts = new ArrayList<>();
    /**
     * Confirmed region ids. setRegionList also seeds this with the user's own region.
     */
    private List<Long> selectedRegionIds = new ArrayList<>();

    /**
     * True until the first setUnitList call, which is the only call that preselects the user's
     * business unit.
     */
    private boolean unitInitPending = true;

    /**
     * Set when the level above is confirmed, so the next opening of this popup asks for fresh data
     * instead of reusing the list.
     */
    private boolean unitsStale = false;
    private boolean deptsStale = false;


    public SelectGroupMemberMenuView(Context context) {
        this(context, null);
    }

    public SelectGroupMemberMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectGroupMemberMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.menuView=this;
    }

    /**
     * The setters compare row ids against this cached user to preselect the user's own region and
     * unit.
     */
    private void loadUserInfo() {
        userInfo = CacheManager.getInstance().getCurrentUser();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the menu layout with this view as parent, binds the fields and loads the user.
        // This runs only when the view is inflated from a layout, so the setters depend on that
        // having happened.
        menuView = View.inflate(context, R.layout.menu_group, SelectGroupMemberMenuView.this);
        ButterKnife.bind(this, menuView);
        loadUserInfo();
    }


    /**
     * Switching to a different button first closes the previously open popup and restores that
     * button's style; clicking the same button again lets the show method toggle its own popup.
     */
    @OnClick({R.id.btn_select_region, R.id.btn_select_unit, R.id.btn_select_dept})
    public void onViewClicked(View view) {
        if (selectedButtonId != view.getId()) {
            updateButtonStyles();
            // Set before the show call, so the popup that call creates is the one
            // updateButtonStyles later dismisses.
            selectedButtonId = view.getId();
        }
        switch (view.getId()) {
            case R.id.btn_select_region:
                showRegionPopup();
                break;
            case R.id.btn_select_unit:
                showUnitPopup();
                break;
            case R.id.btn_select_dept:
                showDeptPopup();
                break;
        }
    }

    //隐藏菜单，并重置按钮样式
    private void updateButtonStyles() {
        viewLine.setVisibility(GONE);
        // Repaints the button from its confirmed selection. At least one item gives a filled
        // background, the selected arrow and white text; none gives a grey outline, the plain
        // arrow and grey text. Each case dismisses a popup that already exists, because
        // selectedButtonId only takes a button id just before that button's show method creates
        // its popup.
        switch (selectedButtonId) {
            case R.id.btn_select_region:
                regionPopup.dismiss();
                layoutSelectRegion.setBackground(null);
                btnSelectRegion.setBackgroundResource(selectedRegionIds.size() > 0 ? R.drawable.btn_confirm_normal : R.drawable.bg_gray_stroke_btn);
                btnSelectRegion.setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedRegionIds.size() > 0 ? R.mipmap.icon_open_selected : R.mipmap.icon_open, 0);
                btnSelectRegion.setTextColor(selectedRegionIds.size() > 0 ? Color.WHITE : 0XFF666666);
                break;
            case R.id.btn_select_unit:
                unitPopup.dismiss();
                layoutSelectUnit.setBackground(null);
                btnSelectUnit.setBackgroundResource(selectedUnits.size() > 0 ? R.drawable.btn_confirm_normal : R.drawable.bg_gray_stroke_btn);
                btnSelectUnit.setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedUnits.size() > 0 ? R.mipmap.icon_open_selected : R.mipmap.icon_open, 0);
                btnSelectUnit.setTextColor(selectedUnits.size() > 0 ? Color.WHITE : 0XFF666666);
                break;
            case R.id.btn_select_dept:
                deptPopup.dismiss();
                layoutSelectDept.setBackground(null);
                btnSelectDept.setBackgroundResource(selectedDepts.size() > 0 ? R.drawable.btn_confirm_normal : R.drawable.bg_gray_stroke_btn);
                btnSelectDept.setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedDepts.size() > 0 ? R.mipmap.icon_open_selected : R.mipmap.icon_open, 0);
                btnSelectDept.setTextColor(selectedDepts.size() > 0 ? Color.WHITE : 0XFF666666);
                break;
        }

    }

    //显示区域选择列表
    private void showRegionPopup() {
        View popupView = View.inflate(context, R.layout.pw_group_region, null);
        if (regionPopup == null) {
            // Created once and reused. The list, adapter and button listeners are wired only on
            // this first pass.
            regionPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Neither outside touches nor focus changes close the popup. It closes through
            // confirm, the mask, a second tap on the same button, or switching to another button.
            regionPopup.setOutsideTouchable(false);
            regionPopup.setFocusable(false);
            regionPopup.setBackgroundDrawable(new BitmapDrawable());
            regionPopup.setAnimationStyle(R.style.pop_anim);

            regionRecycler = popupView.findViewById(R.id.rv_region);
            //初始化列表
            initRegionList();
            //确定按钮
            popupView.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmRegionSelection();
                }
            });
            popupView.findViewById(R.id.mask).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateButtonStyles();
                }
            });
        }
        // Tapping the button while its popup is showing takes the else branch and closes it.
        if (!regionPopup.isShowing()) {
            // An empty list means no data has arrived yet, so the listener is asked for it. The
            // popup opens anyway and fills once setRegionList notifies the adapter.
            if (regionList.size() == 0) {
                //调用方法获取区域列表数据
                menuClickListener.onRegionDataRequired();
            } else {
                //刷新区域列表
                for (RegionBean regionBean : regionList) {
                    // Check flags are reset from the confirmed ids, which drops unconfirmed
                    // toggles. For example, with [5] confirmed, checking region 7 and tapping the
                    // mask leaves only 5 checked on the next opening.
                    regionBean.setChecked(false);
                    for (Long id : selectedRegionIds) {
                        if (id == regionBean.getId())
                            regionBean.setChecked(true);
                    }
                }
                regionAdapter.notifyDataSetChanged();
            }
            // Anchored under the menu bar. The open style moves the border onto the container,
            // clears the button background, flips the arrow icon and shows the divider line.
            regionPopup.showAsDropDown(layoutMenuView);
            layoutSelectRegion.setBackgroundResource(R.drawable.btn_select_group_member_border);
            btnSelectRegion.setBackground(null);
            btnSelectRegion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_hide, 0);
            btnSelectRegion.setTextColor(0XFF333333);
            viewLine.setVisibility(VISIBLE);
        } else {
            updateButtonStyles();
        }
    }

    private void initRegionList() {
        regionRecycler.setHasFixedSize(true);
        regionRecycler.setLayoutManager(new LinearLayoutManager(context));
        regionAdapter = new CreateGroupSelectRegionAdapter();
        regionAdapter.setRegionBeans(regionList);
        regionAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                // Row 0 is the "all" row only when the list has more than one entry, because the
                // setter inserts it only then. Toggling it copies its state to every other row,
                // and unchecking any other row also unchecks "all". For example, with [All, A, B],
                // checking All checks A and B, and then unchecking A unchecks All. Checking every
                // row by hand does not check All.
                if (regionList.size() > 1 && position == 0) {
                    //点击全部按钮
                    for (int i = 1; i < regionList.size(); i++) {
                        RegionBean regionBean = regionList.get(i);
                        regionBean.setChecked(isChecked);
                    }
                } else {
                    if (!isChecked && regionList.get(0).isChecked()) {
                        regionList.get(0).setChecked(false);
                    }
                }
                // The whole list is refreshed because a toggle can change rows other than the one
                // tapped.
                regionAdapter.notifyDataSetChanged();
            }
        });
        regionRecycler.setAdapter(regionAdapter);
    }


    private void showUnitPopup() {
        View popupView = View.inflate(context, R.layout.pw_group_region, null);
        if (unitPopup == null) {
            unitPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            unitPopup.setOutsideTouchable(false);
            unitPopup.setFocusable(false);
            unitPopup.setBackgroundDrawable(new BitmapDrawable());
            unitPopup.setAnimationStyle(R.style.pop_anim);
            // Reuses the region popup layout and its rv_region list id.
            unitRecycler = popupView.findViewById(R.id.rv_region);
            //初始化列表
            initUnitList();
            //确定按钮
            popupView.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmUnitSelection();
                }
            });
            popupView.findViewById(R.id.mask).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateButtonStyles();
                }
            });
        }
        if (!unitPopup.isShowing()) {
            // Fetches again when the list is empty or a region change has marked the units stale.
            // setUnitList notifies unitAdapter directly, and the adapter exists by then because
            // initUnitList ran above before this request.
            if (unitsStale || unitList.size() == 0) {
                //调用方法获取业务列表数据
                menuClickListener.onUnitDataRequired();
            } else {
                //刷新列表
                for (RangeUnitBean unitBean : unitList) {
                    unitBean.setChecked(false);
                    // Units are matched by getId against the confirmed selectedUnits entries.
                    for (RangeUnitBean selectedUnit : selectedUnits) {
                        if (selectedUnit.getId() == unitBean.getId())
                            unitBean.setChecked(true);
                    }
                }
                unitAdapter.notifyDataSetChanged();
            }
            unitPopup.showAsDropDown(layoutMenuView);
            layoutSelectUnit.setBackgroundResource(R.drawable.btn_select_group_member_border);
            btnSelectUnit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_hide, 0);
            btnSelectUnit.setTextColor(0XFF333333);
            btnSelectUnit.setBackground(null);
            viewLine.setVisibility(VISIBLE);
        } else {
            updateButtonStyles();
        }
    }

    /**
     * Same "all" row rules as the region list. selectedUnits is rebuilt only when the selection is
     * confirmed.
     */
    private void initUnitList() {
        unitRecycler.setHasFixedSize(true);
        unitRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        unitAdapter = new CreateGroupSelectUnitAdapter();
        unitAdapter.setUnitBeans(unitList);
        unitAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                if (unitList.size() > 1 && position == 0) {
                    //点击全部按钮
                    for (int i = 1; i < unitList.size(); i++) {
                        RangeUnitBean unitBean = unitList.get(i);
                        unitBean.setChecked(isChecked);
                    }
                } else {
                    if (!isChecked && unitList.get(0).isChecked()) {
                        unitList.get(0).setChecked(false);
                    }
                }
                unitAdapter.notifyDataSetChanged();
            }
        });
        unitRecycler.setAdapter(unitAdapter);
    }

    private void showDeptPopup() {
        View popupView = View.inflate(context, R.layout.pw_group_region, null);
        if (deptPopup == null) {
            deptPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            deptPopup.setOutsideTouchable(false);
            deptPopup.setFocusable(false);
            deptPopup.setBackgroundDrawable(new BitmapDrawable());
            deptPopup.setAnimationStyle(R.style.pop_anim);
            deptRecycler = popupView.findViewById(R.id.rv_region);
            //初始化列表
            initDeptList();
            //确定按钮
            popupView.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDeptSelection();
                }
            });
            popupView.findViewById(R.id.mask).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateButtonStyles();
                }
            });
        }
        if (!deptPopup.isShowing()) {
            // Same fetch rule as units, keyed on deptsStale, which confirming units sets.
            if (deptsStale || deptList.size() == 0) {
                //调用方法获取部门列表数据
                menuClickListener.onDeptDataRequired();
            } else {
                for (RangeDepBean deptBean : deptList) {
                    deptBean.setChecked(false);
                    for (RangeDepBean selectedDept : selectedDepts) {
                        // Departments are matched on getDepId.
                        if (selectedDept.getDepId() == deptBean.getDepId())
                            deptBean.setChecked(true);
                    }
                }
                deptAdapter.notifyDataSetChanged();
            }
            deptPopup.showAsDropDown(layoutMenuView);
            layoutSelectDept.setBackgroundResource(R.drawable.btn_select_group_member_border);
            btnSelectDept.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_hide, 0);
            btnSelectDept.setTextColor(0XFF333333);
            btnSelectDept.setBackground(null);
            viewLine.setVisibility(VISIBLE);
        } else {
            updateButtonStyles();
        }

    }

    private void initDeptList() {
        deptRecycler.setHasFixedSize(true);
        deptRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        deptAdapter = new CreateGroupSelectDeptAdapter();
        deptAdapter.setDepBeans(deptList);
        deptAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                if (deptList.size() > 1 && position == 0) {
                    //点击全部按钮
                    for (int i = 1; i < deptList.size(); i++) {
                        RangeDepBean depBean = deptList.get(i);
                        depBean.setChecked(isChecked);
                    }
                } else {
                    if (!isChecked && deptList.get(0).isChecked()) {
                        deptList.get(0).setChecked(false);
                    }
                }
                deptAdapter.notifyDataSetChanged();
            }
        });
        deptRecycler.setAdapter(deptAdapter);
    }

    //确认区域选择
    private void confirmRegionSelection() {

        // Logs the previously confirmed ids, since it runs before the list is rebuilt below.
        Log.e("SelectGroupMenuView","regionSelected: "+selectedRegionIds);
        // Any region change makes the cached units out of date, so the next unit popup opening
        // requests new ones.
        unitsStale = true;

        selectedRegionIds.clear();
        // If the all row is checked, its id 0 is collected here along with the real region ids.
        for (RegionBean region : regionList) {
            if (region.isChecked()) {
                selectedRegionIds.add(region.getId());
            }
        }

        // Departments depend on units, so their button stays hidden until a unit is confirmed
        // again. The unit button appears only if at least one region row is checked.
        layoutSelectDept.setVisibility(GONE);
        layoutSelectUnit.setVisibility(selectedRegionIds.size() == 0 ? GONE : VISIBLE);

        // The unit button is repainted as unselected even though selectedUnits keeps its entries
        // until setUnitList clears them on the next fetch.
        btnSelectUnit.setBackgroundResource(R.drawable.bg_gray_stroke_btn);
        btnSelectUnit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_open, 0);
        btnSelectUnit.setTextColor(0XFF666666);

        // The listener runs before updateButtonStyles, which then closes the region popup and
        // repaints the region button from the new ids.
        menuSelectionListener.onRegionSelected(selectedRegionIds);
        updateButtonStyles();

    }


    //确认业务选择
    private void confirmUnitSelection() {
        // Changing units makes the cached departments out of date.
        deptsStale = true;

        selectedUnits.clear();
        for (RangeUnitBean unit : unitList) {
            if (unit.isChecked()) {
                selectedUnits.add(unit);
            }
        }

        // The department button is shown only when at least one unit row is confirmed.
        layoutSelectDept.setVisibility(selectedUnits.size() == 0 ? GONE : VISIBLE);

        btnSelectDept.setBackgroundResource(R.drawable.bg_gray_stroke_btn);
        btnSelectDept.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_open, 0);
        btnSelectDept.setTextColor(0XFF666666);

        menuSelectionListener.onUnitSelected(selectedUnits);
        updateButtonStyles();

    }

    //得到部门选择结果

    private void confirmDeptSelection() {
        // Bottom level: rebuilds selectedDepts from the check flags, with no stale flag to set
        // below it.
        selectedDepts.clear();
        for (RangeDepBean dept : deptList) {
            if (dept.isChecked()) {
                selectedDepts.add(dept);
            }
        }
        menuSelectionListener.onDeptSelected(selectedDepts);
        updateButtonStyles();
    }


    /**
     * Changes the caller's list by inserting the all row at index 0 when it has more than one
     * entry, then copies it into regionList.
     */
    public void setRegionList(List<RegionBean> regionList) throws ClassCastException {
        if (regionList.size() > 1) {
            // The all row gets id 0 and the localized "all" label.
            RegionBean all = new RegionBean();
            all.setId(0);
            all.setChecked(false);
            all.setRegStr(context.getString(R.string.all));
            regionList.add(0, all);
        }

        for (RegionBean regionBean : regionList) {
            // Rows whose id equals the user's region id are checked and added to
            // selectedRegionIds, so the user's own region starts selected. This needs the userInfo
            // loaded in onFinishInflate.
            if (regionBean.getId() == userInfo.getRegionInfoId()) {
                regionBean.setChecked(true);
                this.selectedRegionIds.add(regionBean.getId());
            }
        }

        this.regionList.clear();
        this.regionList.addAll(regionList);
        // The adapter exists only after the region popup has been opened once, hence the null
        // check.
        if (regionAdapter != null) {
            regionAdapter.notifyDataSetChanged();
        }
    }

    public void setUnitList(List<RangeUnitBean> unitList) throws ClassCastException {

        // Same all-row insertion as regions, with id 0 and region id 0.
        if (unitList.size() > 1) {
            RangeUnitBean unitBean = new RangeUnitBean();
            unitBean.setId(0);
            unitBean.setRegId(0);
            unitBean.setName(context.getString(R.string.all));
            unitList.add(0, unitBean);
        }

        // Only the first load preselects the user's business unit. Later loads follow a region
        // change, so the old unit selection is dropped.
        if (unitInitPending) {
            for (RangeUnitBean unit : unitList) {
                if (unit.getId() == userInfo.getBusinessUnitId()) {
                    unit.setChecked(true);
                    this.selectedUnits.add(unit);
                }
            }
        } else {
            selectedUnits.clear();
        }
        unitInitPending = false;

        this.unitList.clear();
        this.unitList.addAll(unitList);

        unitAdapter.notifyDataSetChanged();

        // Clearing the flag lets the next opening reuse this list without asking again.
        unitsStale = false;
    }

    public void setDeptList(List<RangeDepBean> deptList) throws ClassCastException {

        if (deptList.size() > 1) {
            RangeDepBean depBean = new RangeDepBean();
            depBean.setRegId(0);
            depBean.setBusId(0);
            depBean.setDepId(0);
            depBean.setDepName(context.getString(R.string.all));
            deptList.add(0, depBean);
        }

        // Departments are never preselected, and every load drops the previous selection.
        this.deptList.clear();
        this.deptList.addAll(deptList);
        selectedDepts.clear();
        // As with setUnitList, deptAdapter exists here because showDeptPopup creates it before it
        // requests department data.
        deptAdapter.notifyDataSetChanged();

        deptsStale = false;
    }


    //得到区域列表
    public List<RegionBean> getRegionList() {
        // Returns the live list, including any all row, not a copy.
        return regionList;
    }

    public void setOnMenuItemSelectedListener(MenuSelectionListener listener) {
        // Must be set before any confirm button is tapped, since the confirm methods call it
        // without a null check.
        menuSelectionListener = listener;
    }

    public void setOnMenuItemClickListener(MenuClickListener listener) {
        // Must be set before a popup opens with no data, since the show methods call it directly.
        menuClickListener = listener;
    }

    /**
     * Receives the confirmed selection of one level. The lists passed are this view's own, and
     * later confirms or loads clear and refill them.
     */
    public interface MenuSelectionListener {

        void onRegionSelected(List<Long> regionId);

        void onUnitSelected(List<RangeUnitBean> unit);

        void onDeptSelected(List<RangeDepBean> dept);
    }

    /**
     * Called when a popup opens with an empty or stale list. The matching setter then fills that
     * list.
     */
    public interface MenuClickListener {

        void onRegionDataRequired();

        void onUnitDataRequired();

        void onDeptDataRequired();
    }

}
