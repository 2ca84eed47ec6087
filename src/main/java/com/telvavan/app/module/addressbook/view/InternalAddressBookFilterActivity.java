/*
 * Shows a screen 70% of the screen height where the user drills down from region to business unit
 * to department, each level shown as a RecyclerView. The presenter fills each level through
 * showRegions, showBusinessUnits and showDepartments. Picking an item records its index, clears
 * the levels below it and collapses the list into a summary TextView. Unless the pick is position
 * 0, it then asks the presenter for the next level using the shared AddressBookRequest. Tapping a
 * summary reopens its list, and tapping complete returns the chosen beans in an Intent with result
 * code 200.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.contract.FilterContract;
import com.telvavan.app.module.addressbook.adapter.AddressBookDepartmentAdapter;
import com.telvavan.app.module.addressbook.adapter.AddressBookRegionAdapter;
import com.telvavan.app.module.addressbook.adapter.AddressBookUnitAdapter;
import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.addressbook.presenter.OrganizationPresenter;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class InternalAddressBookFilterActivity extends AppCompatActivity implements FilterContract.FilterView {
    @BindView(R.id.tv_select_region)
    TextView tvSelectRegion;
    @BindView(R.id.rv_region)
    RecyclerView rvRegion;
    @BindView(R.id.tv_selected_unit)
    TextView tvSelectedUnit;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    @BindView(R.id.tv_selected_dept)
    TextView tvSelectedDept;
    @BindView(R.id.rv_dept)
    RecyclerView rvDept;
    @BindView(R.id.layout_dept)
    LinearLayout layoutDept;
    @BindView(R.id.layout_unit)
    LinearLayout layoutUnit;

    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Each adapter is given the matching list field below, so updates mutate those lists in place
     * and then notify the adapter.
     */
    private AddressBookRegionAdapter regionAdapter;
    private AddressBookUnitAdapter unitAdapter;
    private AddressBookDepartmentAdapter departmentAdapter;

    /**
     * Each list is created once in its setup method and never reassigned; showX callbacks clear
     * and refill it so the adapter keeps seeing the same instance.
     */
    private List<RegionBean> regions;
    private List<BusinessUnitBean> units;
    private List<DepartmentBean> departments;

    /**
     * Indices into regions, units and departments. 0 is also the default, so completing without
     * picking at a level returns that list's first item when the list is non-empty.
     */
    private int selectedRegion = 0;
    private int selectedUnit = 0;
    private int selectedDept = 0;

    /**
     * Created in loadData and reused for every level: setRegionId and setbUnitId accumulate on it,
     * so a department request still carries the region id set earlier.
     */
    private AddressBookRequest request;
    private FilterContract.FilterRepository presenter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_address_book_filter);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        context = this;

        // Sizes the root to 70% of the screen height; for example, a 1920 px tall screen gives
        // 1344 px after the int cast.
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.7);
        rootView.setLayoutParams(params);

        // Lets a touch outside the window close the activity without setting a result.
        setFinishOnTouchOutside(true);
        initViews();
        loadData();
    }

    /**
     * Only the region list starts visible; the unit and department sections are revealed when
     * their data arrives in showBusinessUnits and showDepartments.
     */
    protected void initViews() {
        tvSelectRegion.setVisibility(View.GONE);
        layoutUnit.setVisibility(View.GONE);
        layoutDept.setVisibility(View.GONE);
        tvSelectedUnit.setVisibility(View.GONE);
        tvSelectedDept.setVisibility(View.GONE);

        setupRegionList();
        setupUnitList();
        setupDeptList();
    }

    /**
     * Must run after initViews, because showRegions refills the regions list created in
     * setupRegionList. The cached current user is dereferenced directly, so one must be present.
     */
    protected void loadData() {
        presenter = new OrganizationPresenter(this, context);
        UserInfo user = CacheManager.getInstance().getCurrentUser();
        request = new AddressBookRequest();
        request.setStaffId(user.getId());
        presenter.requestRegions(request);
    }

    private void setupRegionList() {
        rvRegion.setLayoutManager(new LinearLayoutManager(context));
        regionAdapter = new AddressBookRegionAdapter(context);
        regions = new ArrayList<>();
        regionAdapter.setRegions(regions);
        regionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picking a region resets the lower indices, so index 0 of a newly loaded unit
                // list is the default.
                selectedRegion = position;
                selectedUnit = 0;
                selectedDept = 0;

                // Lower levels are emptied before any new request, so a unit or department from a
                // different region can't be returned on complete.
                units.clear();
                unitAdapter.notifyDataSetChanged();

                departments.clear();
                departmentAdapter.notifyDataSetChanged();

                RegionBean region = regions.get(position);
                tvSelectRegion.setVisibility(View.VISIBLE);
                tvSelectRegion.setText(region.getRegStr());
                rvRegion.setVisibility(View.GONE);

                // Position 0 is shown in the summary but sends no request, so units stay empty and
                // complete returns null for both unit and department.
                if (position > 0) {
                    //request business units
                    request.setRegionId(region.getId());
                    presenter.requestBusinessUnits(request);
                }
            }
        });
        rvRegion.setAdapter(regionAdapter);
    }

    private void setupUnitList() {
        rvUnit.setLayoutManager(new LinearLayoutManager(context));
        units = new ArrayList<>();
        unitAdapter = new AddressBookUnitAdapter(context);
        unitAdapter.setUnits(units);
        unitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same pattern one level down: a new unit resets the department choice and clears
                // the department list.
                selectedUnit = position;
                selectedDept = 0;
                departments.clear();
                departmentAdapter.notifyDataSetChanged();

                BusinessUnitBean unit = units.get(position);
                tvSelectedUnit.setVisibility(View.VISIBLE);
                rvUnit.setVisibility(View.GONE);
                tvSelectedUnit.setText(unit.getName());
                // As with regions, position 0 sends no department request.
                if (position > 0) {
                    //request departments
                    request.setbUnitId(units.get(position).getId());
                    presenter.requestDepartments(request);
                }
            }
        });
        rvUnit.setAdapter(unitAdapter);
    }

    private void setupDeptList() {
        rvDept.setLayoutManager(new LinearLayoutManager(context));
        departmentAdapter = new AddressBookDepartmentAdapter(context);
        departments = new ArrayList<>();
        departmentAdapter.setDepartments(departments);
        departmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The last level, so nothing is requested; the list just collapses into its
                // summary.
                selectedDept = position;
                DepartmentBean dept = departments.get(position);
                tvSelectedDept.setVisibility(View.VISIBLE);
                rvDept.setVisibility(View.GONE);
                tvSelectedDept.setText(dept.getDepartmentName());
            }
        });
        rvDept.setAdapter(departmentAdapter);
    }

    @OnClick({R.id.tv_select_region, R.id.tv_selected_unit, R.id.tv_selected_dept, R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        // isFastClick returns false within 1000 ms of the last accepted click, so such clicks are
        // dropped here.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //选择地区
            case R.id.tv_select_region:
                // Reopens the region list and hides both lower sections. The indices and lists
                // stay as they were until a new region is picked.
                tvSelectRegion.setVisibility(View.GONE);
                layoutUnit.setVisibility(View.GONE);
                layoutDept.setVisibility(View.GONE);
                rvRegion.setVisibility(View.VISIBLE);
                tvSelectedUnit.setText("");
                break;
            //选择业务单元
            case R.id.tv_selected_unit:
                // Reopens the unit list and hides the department section, leaving the region
                // summary as it is.
                tvSelectedUnit.setVisibility(View.GONE);
                layoutDept.setVisibility(View.GONE);
                rvRegion.setVisibility(View.GONE);
                rvUnit.setVisibility(View.VISIBLE);
                tvSelectedDept.setText("");
                break;
            //选择部门
            case R.id.tv_selected_dept:
                // Reopens the department list and keeps the region and unit summaries shown.
                tvSelectedDept.setVisibility(View.GONE);
                rvUnit.setVisibility(View.GONE);
                rvRegion.setVisibility(View.GONE);
                rvDept.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_complete:
                //完成，将选中的条件返回上个界面
                try {
                    // regions.get throws when no regions have loaded. The catch then skips
                    // setResult, so the caller gets the default cancelled result while the
                    // activity still finishes.
                    Intent intent = new Intent();
                    intent.putExtra("selectedRegion", regions.get(selectedRegion));
                    // An empty list yields a null extra; otherwise the stored index is used, which
                    // is 0 if the user never picked at that level.
                    intent.putExtra("selectedUnit", units.size() == 0 ? null : units.get(selectedUnit));
                    intent.putExtra("selectedDept", departments.size() == 0 ? null : departments.get(selectedDept));
                    setResult(200, intent);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                finish();
                break;
        }
    }

    //防止快速点击
    private static long lastClickTime;

    /**
     * Returns true when the click may proceed and records its time. For example, with clicks at
     * t=0, 600 and 1000 ms, the first and third pass because 1000-0 is not below 1000.
     */
    protected boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press finishes; key repeats from a held key fall through
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call made in onCreate.
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void showRegions(List<RegionBean> regs) {
        // Refills in place without touching visibility, since the region list is already visible
        // from initViews.
        regions.clear();
        regions.addAll(regs);
        regionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBusinessUnits(List<BusinessUnitBean> units) {
        // The parameter shadows the field, hence this.units. After refilling, it opens the unit
        // section with its list shown and its summary hidden.
        this.units.clear();
        this.units.addAll(units);
        unitAdapter.notifyDataSetChanged();
        layoutUnit.setVisibility(View.VISIBLE);
        rvUnit.setVisibility(View.VISIBLE);
        tvSelectedUnit.setVisibility(View.GONE);
    }

    @Override
    public void showDepartments(List<DepartmentBean> depts) {
        // Mirrors showBusinessUnits for the department section.
        departments.clear();
        departments.addAll(depts);
        departmentAdapter.notifyDataSetChanged();
        layoutDept.setVisibility(View.VISIBLE);
        rvDept.setVisibility(View.VISIBLE);
        tvSelectedDept.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
