/*
 * Lets the user create or edit a daily report of revenue that is not tied to an order: a flow
 * number, a date, a customer, an owning department, a salesperson, and lists of income and cost
 * lines kept by two adapters. A "dataBean" extra in the starting intent switches the screen to
 * edit mode and pre-fills every field. Departments, staff and income or cost categories are
 * fetched when first needed through the presenter, whose results return through the show*
 * callbacks; each callback caches its list and opens a picker. Submitting validates the form and
 * shows the modification limits, which are fetched first in edit mode, then sends the built report
 * after confirmation; a successful save posts a refresh event and closes the screen.
 */
package com.telvavan.app.module.work.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.contract.NonOrderContract;
import com.telvavan.app.module.work.adapter.AddCostAdapter;
import com.telvavan.app.module.work.adapter.AddIncomeAdapter;
import com.telvavan.app.module.work.bean.CheckOrderBean;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.NonOrderBean;
import com.telvavan.app.module.work.presenter.NonOrderDataPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateDailyNonOrderReportActivity
        extends BaseMvpActivity
        implements NonOrderContract.NonOrderView {

    /**
     * Created in initView; every request goes through it, and its answers come back through the
     * NonOrderView methods below.
     */
    private NonOrderContract.NonOrderPresenter presenter;

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.edt_revenue_number)
    EditText edtRevenueNumber;
    @BindView(R.id.tv_revenue_date)
    TextView tvRevenueDate;
    @BindView(R.id.edt_customer_name)
    EditText edtCustomerName;
    @BindView(R.id.tv_revenue_of_belonging)
    TextView tvRevenueOfBelonging;
    @BindView(R.id.tv_business_person)
    TextView tvBusinessPerson;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.rv_cost)
    RecyclerView rvCost;

    private AddIncomeAdapter incomeAdapter;
    private AddCostAdapter costAdapter;
    /**
     * A null or empty list means the data has not been fetched yet, so the next tap on the
     * matching field starts a request instead of opening a picker.
     */
    private List<DepartmentBean> departments;   //部门列表
    /**
     * The same list objects are handed to the adapters in initIncomeList and initCostList, then
     * filled in showIncomeTypes or showCostTypes and emptied when the department changes.
     */
    private List<IncomeTypeBean> incomeTypes; //收入项
    private List<CostTypeBean> costTypes; //成本项
    private List<StaffBean> staffs; //员工列表
    private UserInfo userInfo; //用户信息
    private long businessUnitId; //业务单位Id
    /**
     * 0 means no department has been chosen yet; staff and category requests are refused while it
     * is 0.
     */
    private long selectedDeptId; //选择的部门的id
    private DepartmentBean selectedDepartment; //选择的部门
    private StaffBean selectedStaff; //选择的员工
    private NonOrderBean reportBean; //修改时传递非业务收入日报对象
    /**
     * Set only when a report arrives in the intent; it decides whether submit fetches modification
     * limits first and whether buildReport sends the report id.
     */
    private boolean isEditMode = false; //是否为编辑状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_daily_non_order_report);
        ButterKnife.bind(this);
        // initView runs before EventBus registration, so the presenter and adapters exist before
        // any category event can be handled.
        initView();

        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.daily_non_order_report);
        btnLeft.setText(R.string.cancel);

        initIncomeList();
        initCostList();

        // The cached current user supplies the business unit and user ids for the department
        // request and the recorder fields in buildReport.
        presenter = new NonOrderDataPresenter(this, mContext);
        userInfo = CacheManager.getInstance().getCurrentUser();
        businessUnitId = userInfo.getBusinessUnitId();

        /*获取列表item传递过来的数据。如果传过来的是空则代表是新增操作，反之该对象则为需修改的报单，
        该activity可以作为报单新增/修改共用的页面*/
        reportBean = (NonOrderBean) getIntent().getSerializableExtra("dataBean");
        if (reportBean != null) {
            isEditMode = true;
            fillEditData();
        }
    }

    private void initIncomeList() {
        rvIncome.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvIncome.setHasFixedSize(true);
        rvIncome.setNestedScrollingEnabled(false);
        rvIncome.setLayoutManager(new LinearLayoutManager(mContext));
        incomeAdapter = new AddIncomeAdapter(mContext);
        incomeTypes = new ArrayList<>();
        incomeAdapter.setIncomeTypes(incomeTypes);
        // setHasStableIds must come before setAdapter, because RecyclerView rejects the change
        // once an adapter has observers.
        incomeAdapter.setHasStableIds(true);
        rvIncome.setAdapter(incomeAdapter);
    }

    private void initCostList() {
        rvCost.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvCost.setHasFixedSize(true);
        rvCost.setNestedScrollingEnabled(false);
        rvCost.setLayoutManager(new LinearLayoutManager(mContext));
        costAdapter = new AddCostAdapter(mContext);
        costTypes = new ArrayList<>();
        costAdapter.setCategories(costTypes);
        costAdapter.setHasStableIds(true);
        rvCost.setAdapter(costAdapter);
    }

    //填充编辑数据信息
    private void fillEditData() {
        edtRevenueNumber.setText(reportBean.getFlowNo());
        tvRevenueDate.setText(DateUtil.long2Str(Long.valueOf(reportBean.getFlowDate()), "yyyy-MM-dd"));
        edtCustomerName.setText(reportBean.getCustomerName());

        tvRevenueOfBelonging.setText(reportBean.getFromDeptName());
        tvBusinessPerson.setText(reportBean.getSalesman());

        selectedDepartment = new DepartmentBean();
        selectedDepartment.setId(reportBean.getFromDeptId());
        selectedDepartment.setDepartmentName(reportBean.getFromDeptName());
        selectedDeptId = reportBean.getFromDeptId();

        selectedStaff = new StaffBean();
        selectedStaff.setStaffId(reportBean.getSalesmanId());
        selectedStaff.setRealName(reportBean.getSalesman());

        List<IncomeTypeBean> revenueList = reportBean.getRevenueList();
        // A null or empty list leaves the adapter's rows as initView set them up.
        if (revenueList != null && revenueList.size() != 0) {
            incomeAdapter.setIncomes(revenueList);
            incomeAdapter.notifyDataSetChanged();
        }

        List<CostTypeBean> costList = reportBean.getCostList();
        if (costList != null && costList.size() != 0) {
            costAdapter.setCosts(costList);
            costAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_left, R.id.tv_revenue_date,
            R.id.tv_revenue_of_belonging, R.id.tv_business_person})
    public void onViewClicked(View view) {
        if (!isClicked()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_left:
                showCancelDialog();
                break;
            case R.id.tv_revenue_date:
                showDatePicker();
                break;
            case R.id.tv_revenue_of_belonging:
                hideSoftInput();
                // The first tap requests departments, and showDepartments opens the picker when
                // they arrive; later taps reuse the cached list.
                if (departments == null || departments.size() == 0) {
                    presenter.requestDepartments(businessUnitId, userInfo.getId());
                } else {
                    showDepartmentPicker();
                }
                break;
            case R.id.tv_business_person:
                // Both a department id and a visible department name are required; in edit mode
                // fillEditData sets both.
                if (selectedDeptId == 0 || TextUtils.isEmpty(tvRevenueOfBelonging.getText().toString().trim())) {
                    Toast.makeText(mContext, "请选择订单归属", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Staff are cached for the current department only; showDepartmentPicker empties
                // the cache when the department changes, so the next tap fetches that department's
                // staff.
                if (staffs == null || staffs.size() == 0) {
                    presenter.requestStaff(selectedDeptId, businessUnitId);
                } else {
                    showStaffPicker();
                }
                break;
        }
    }

    @OnClick(R.id.btn_right)
    public void submit() {
        if (TextUtils.isEmpty(edtRevenueNumber.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.msg_required_revenue_number, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvRevenueDate.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.msg_required_revenue_date, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(edtCustomerName.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.msg_required_customer_name, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvRevenueOfBelonging.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.msg_required_revenue_of_belonging, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvBusinessPerson.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.msg_required_business_person, Toast.LENGTH_SHORT).show();
            return;
        }

        if (incomeAdapter.isAllEmpty() && costAdapter.isAllEmpty()) {
            Toast.makeText(mContext, R.string.msg_required_income_or_cost, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!incomeAdapter.isAllEmpty()) {
            List<IncomeTypeBean> incomes = incomeAdapter.getIncomes();
            for (IncomeTypeBean income : incomes) {
                if (TextUtils.isEmpty(income.getName())) {
                    Toast.makeText(mContext, R.string.msg_required_income_type, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(income.getAmount())) {
                    Toast.makeText(mContext, R.string.msg_required_income_money, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        if (!costAdapter.isAllEmpty()) {
            List<CostTypeBean> costs = costAdapter.getCosts();
            for (CostTypeBean cost : costs) {
                if (TextUtils.isEmpty(cost.getName())) {
                    Toast.makeText(mContext, R.string.msg_required_cost_type, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(cost.getAmount())) {
                    Toast.makeText(mContext, R.string.msg_required_cost_money, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // In edit mode the limits come from the presenter: showCheckOrder receives them and either
        // blocks the edit or opens showModifyDialog.
        if (isEditMode) {
            presenter.requestCheckOrder(reportBean.getId());
        } else {
            // 新增时可修改天数为15，可修改次数为2
            showModifyDialog(15, 2);
        }
    }

    //构建提交上去的日报对象
    private NonOrderBean buildReport() {
        NonOrderBean dailyBean = new NonOrderBean();
        if (isEditMode) {//是否为更新操作,需传递主键id给后台
            dailyBean.setId(reportBean.getId());
        }
        dailyBean.setRecordId(userInfo.getId());
        dailyBean.setRecoder(userInfo.getRealName());
        dailyBean.setFlowNo(edtRevenueNumber.getText().toString().trim());
        // Parses the label with the same yyyy-MM-dd pattern fillEditData used to format it.
        dailyBean.setFlowDate(DateUtil.str2Long(tvRevenueDate.getText().toString().trim(), "yyyy-MM-dd"));
        dailyBean.setFlowDateType(1);//时间类型默认为1
        dailyBean.setCustomerName(edtCustomerName.getText().toString().trim());
        dailyBean.setFromDeptId(selectedDepartment.getId());
        dailyBean.setFromDeptName(selectedDepartment.getDepartmentName());
        dailyBean.setSalesmanId(selectedStaff.getStaffId());
        dailyBean.setSalesman(selectedStaff.getRealName());
        dailyBean.setRevenueList(incomeAdapter.isAllEmpty() ? null : incomeAdapter.getIncomes());
        dailyBean.setCostList(costAdapter.isAllEmpty() ? null : costAdapter.getCosts());
        return dailyBean;
    }

    //处理获取收入/成本类别的事件
    @Subscribe
    public void onEventHandle(DataMap event) {
        String eventName = event.getName();
        if (eventName.equals("ACTION_GET_INCOME_CATEGORY")) {
            if (selectedDeptId == 0) {
                Toast.makeText(mContext, "请选择营收归属", Toast.LENGTH_SHORT).show();
                return;
            }
            presenter.requestIncomeTypes(selectedDeptId);
        } else if (eventName.equals("ACTION_GET_COST_CATEGORY")) {
            if (selectedDeptId == 0) {
                Toast.makeText(mContext, "请选择营收归属", Toast.LENGTH_SHORT).show();
                return;
            }
            presenter.requestCostTypes(selectedDeptId);
        }
    }

    /**
     * Confirming closes the screen without saving; cancelling keeps the input.
     */
    private void showCancelDialog() {
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_order_cancel_edit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create();
        dialog.show();
    }

    private void showDatePicker() {
        // The dialog opens on the year, month and day returned by CalendarUtil.
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so index 8 becomes month 9. Month and
                        // day are then padded to two digits, so 9 and 5 are shown as "09" and
                        // "05".
                        month = ++month;
                        tvRevenueDate.setText(getString(R.string.date_for_search, year, month < 10 ? "0" + month :
                                "" + month, dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth));
                    }
                },
                CalendarUtil.getYear(), CalendarUtil.getMonth(), CalendarUtil.getDayOfMonth());
        dialog.show();
    }

    private void showDepartmentPicker() {
        // names is built in the same order as departments, so the picked index options1 selects
        // from both lists.
        final List<String> names = new ArrayList<>();
        for (DepartmentBean node : departments) {
            names.add(node.getDepartmentName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                String department = names.get(options1);
                tvRevenueOfBelonging.setText(department);

                // The first pick only records the department. A later pick of a different
                // department clears the salesperson and empties the staff and category caches, so
                // they are fetched again for the new department; picking the same department again
                // changes nothing.
                if (selectedDepartment == null) {
                    selectedDepartment = departments.get(options1);
                    selectedDeptId = selectedDepartment.getId();
                } else if (selectedDeptId != departments.get(options1).getId()) {
                    selectedDepartment = departments.get(options1);
                    selectedDeptId = selectedDepartment.getId();
                    tvBusinessPerson.setText("");
                    selectedStaff = null;
                    if (staffs != null) {
                        staffs.clear();
                    }
                    if (incomeTypes != null) {
                        incomeTypes.clear();
                    }
                    if (costTypes != null) {
                        costTypes.clear();
                    }
                }
            }
        }).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    private void showStaffPicker() {
        // Same index alignment as the department picker: options1 points into both names and
        // staffs.
        final List<String> names = new ArrayList<>();
        for (StaffBean node : staffs) {
            names.add(node.getRealName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                String clerk = names.get(options1);
                tvBusinessPerson.setText(clerk);
                selectedStaff = staffs.get(options1);
            }
        }).build();

        pickerView.setPicker(names);
        pickerView.show();
    }

    //可修改时间已过
    private void showModifyTimePassedDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder
                .setTitle(R.string.prompt)
                .setMessage(getString(R.string.msg_order_modified_time_passed))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(1012);
                        finish();
                    }
                });
        CustomDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    //修改提示
    private void showModifyDialog(int modifyDay, int modifyCount) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        String msg;
        if (modifyCount == 0) {
            msg = getString(R.string.msg_order_cannot_modified_again);
        } else {
            msg = getString(R.string.msg_order_modified_hint, modifyDay, modifyCount);
        }
        builder
                .setTitle(R.string.prompt)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.submitNonOrder(buildReport());
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDepartments(List<DepartmentBean> departments) {
        if (this.departments == null) {
            this.departments = new ArrayList<>();
        }
        if (this.departments.size() == 0) {
            this.departments.addAll(departments);
            showDepartmentPicker();
        }
    }

    @Override
    public void showStaff(List<StaffBean> staffInfos) {
        if (staffs == null) {
            staffs = new ArrayList<>();
        }
        if (staffs.size() == 0) {
            staffs.addAll(staffInfos);
            showStaffPicker();
        }
    }

    @Override
    public void showIncomeTypes(List<IncomeTypeBean> types) {
        if (incomeTypes == null) {
            incomeTypes = new ArrayList<>();
        }
        if (incomeTypes.size() == 0) {
            incomeTypes.addAll(types);
            incomeAdapter.showPickerForCurrent();
        }
    }

    @Override
    public void showCostTypes(List<CostTypeBean> types) {
        if (costTypes == null) {
            costTypes = new ArrayList<>();
        }
        if (costTypes.size() == 0) {
            costTypes.addAll(types);
            costAdapter.showPickerForCurrent();
        }
    }

    @Override
    public void showSaveResult(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // A saved report asks the report list to refresh and closes this screen, discarding
        // unsaved input.
        EventBus.getDefault().post(new DataMap("ACTION_REFRESH_REPORT"));
        finish();
    }

    @Override
    public void showCheckOrder(CheckOrderBean checkOrder) {
        // A modifyType of 1 leads to the time-passed dialog, which closes the screen. Otherwise
        // the remaining count is reduced by one for this edit, so a count of 1 becomes 0 and
        // selects the cannot-modify-again message.
        if (checkOrder.getModifyType() == 1) {
            showModifyTimePassedDialog();
        } else {
            // 可修改天数至少显示为1天
            showModifyDialog(Math.max(1, DateUtil.timestampToDay(checkOrder.getModifyDate())),
                    checkOrder.getModifyCount() - 1);
        }
    }
}
