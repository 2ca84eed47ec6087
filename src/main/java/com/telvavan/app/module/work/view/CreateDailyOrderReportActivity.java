/*
 * Provides the form for creating a daily order report, or editing one passed in through the
 * intent, covering order details, a brand → series → model → colour vehicle cascade, an optional
 * insurance company with insurance rows, and income and cost rows. Each option list is fetched
 * from the presenter on the first tap and cached; the presenter answers through the matching show
 * callback, which fills the cache and opens a picker. Picking a different parent value clears the
 * children's labels, ids and cached lists, because those lists were fetched for the old parent.
 * Submitting validates the form and then confirms through a dialog, after a server check in edit
 * mode. Confirming builds an OrderBean from the form and sends it; a saved result posts a refresh
 * event and closes the screen.
 */
package com.telvavan.app.module.work.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.adapter.AddCostAdapter;
import com.telvavan.app.module.work.adapter.AddIncomeAdapter;
import com.telvavan.app.module.work.adapter.AddInsuranceAdapter;
import com.telvavan.app.module.work.bean.CheckOrderBean;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.InsuranceCategoryBean;
import com.telvavan.app.module.work.bean.InsuranceCompanyBean;
import com.telvavan.app.module.work.bean.OrderBean;
import com.telvavan.app.module.work.bean.OrderTypeBean;
import com.telvavan.app.module.work.contract.OrderOptionContract;
import com.telvavan.app.module.work.presenter.OrderDataPresenter;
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

/**
 * Acts as the OrderOptionView for the presenter: each presenter request here is answered
 * asynchronously by one of the show callbacks further down, so picker opening is split between the
 * click handler and those callbacks.
 */
public class CreateDailyOrderReportActivity extends BaseMvpActivity implements OrderOptionContract.OrderOptionView {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_order_number)
    EditText edtOrderNumber;
    @BindView(R.id.tv_revenue_date)
    TextView tvRevenueDate;
    @BindView(R.id.edt_customer_name)
    EditText edtCustomerName;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_of_belonging)
    TextView tvOrderOfBelonging;
    @BindView(R.id.tv_business_person)
    TextView tvBusinessPerson;
    @BindView(R.id.tv_manufacturer_brand)
    TextView tvBrand;
    @BindView(R.id.tv_vehicle_name)
    TextView tvCarName;
    @BindView(R.id.tv_vehicle_model)
    TextView tvCarModel;
    @BindView(R.id.tv_vehicle_color)
    TextView tvCarColor;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.rv_insurance)
    RecyclerView rvInsurance;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.rv_cost)
    RecyclerView rvCost;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Current user from CacheManager; its id is sent with the department request and stored as the
     * recorder in buildOrder.
     */
    private UserInfo userInfo;

    /**
     * The three row adapters are filled from the order in edit mode, and submit and buildOrder
     * read their rows back.
     */
    private AddInsuranceAdapter insuranceAdapter;
    private AddIncomeAdapter incomeAdapter;
    private AddCostAdapter costAdapter;

    /**
     * Presenter built with this view, so every result and error comes back through the show
     * methods of this class.
     */
    private OrderOptionContract.OrderOptionPresenter presenter;

    /**
     * Cached option lists: null or empty means "not fetched yet", which makes the next tap send a
     * request instead of opening a picker.
     */
    private List<OrderTypeBean> orderTypes;
    private List<DepartmentBean> departments;
    private List<StaffBean> staffs;
    private List<CarBrandBean> carBrands;
    private List<CarSeriesBean> carSeries;
    private List<CarColorBean> carColors;
    private List<CarModelBean> carModels;
    /**
     * These three lists are created in the init*List methods and handed to the adapters there; the
     * shown code only fills or clears these instances in place and never reassigns them.
     */
    private List<InsuranceCategoryBean> insuranceCategories;
    private List<IncomeTypeBean> incomeTypes;
    private List<CostTypeBean> costTypes;

    /**
     * Selected beans that buildOrder reads ids and names from; each is set together with its
     * label, so submit's label checks keep them non-null at build time.
     */
    private OrderTypeBean orderType;
    private DepartmentBean department;
    private StaffBean staff;

    /**
     * Business unit of the current user, sent with department, staff and brand requests and passed
     * to the insurance company picker.
     */
    private long businessUnitId;
    /**
     * Selection ids for the insurance company and the vehicle cascade; null or empty means nothing
     * is chosen, which blocks the tap on the next cascade level.
     */
    private String insuranceCompanyId;
    private String carBrandId;
    private String carSeriesId;
    private String carModelId;
    private String carColorId;
    /**
     * Zero means no department is chosen; the staff picker and the income and cost category
     * requests all wait for a non-zero value.
     */
    private long departmentId;

    private OrderBean order; // 是否为二次编辑

    /**
     * Set only when the intent carries an order; it decides whether submit checks the order with
     * the server first and whether buildOrder copies the existing id.
     */
    private boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView runs, because initView and fillOrderData write to the
        // bound fields straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_daily_order_report);
        ButterKnife.bind(this);

        initView();

        // Registration is guarded because EventBus throws if the same subscriber registers twice;
        // onDestroy removes it again.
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
        tvTitle.setText(R.string.daily_order_report);
        btnLeft.setText(R.string.cancel);

        initInsuranceList();
        initIncomeList();
        initCostList();

        // Created before the intent is read; fillOrderData does not use it, but every tap on a
        // picker field may.
        presenter = new OrderDataPresenter(this, mContext);

        userInfo = CacheManager.getInstance().getCurrentUser();
        businessUnitId = userInfo.getBusinessUnitId();

        // The extra "dataBean" holds the order to edit; when it is absent the form starts empty as
        // a new report.
        order = (OrderBean) getIntent().getSerializableExtra("dataBean");

        if (order!=null) {
            editMode = true;
            fillOrderData();
        }

    }

    /**
     * setHasStableIds is called before setAdapter because RecyclerView refuses to change it once
     * the adapter has registered observers.
     */
    private void initInsuranceList() {
        rvInsurance.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvInsurance.setHasFixedSize(true);
        // Nested scrolling is switched off for the list itself; the same setup is repeated for the
        // income and cost lists below.
        rvInsurance.setNestedScrollingEnabled(false);
        rvInsurance.setLayoutManager(new LinearLayoutManager(mContext));

        insuranceAdapter = new AddInsuranceAdapter(mContext);
        insuranceCategories = new ArrayList<>();
        // The categories list starts empty, and showInsuranceCategories later fills this same
        // instance once the first request returns.
        insuranceAdapter.setCategories(insuranceCategories);
        insuranceAdapter.setHasStableIds(true);
        rvInsurance.setAdapter(insuranceAdapter);
    }

    private void initIncomeList() {
        rvIncome.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvIncome.setHasFixedSize(true);
        rvIncome.setNestedScrollingEnabled(false);
        rvIncome.setLayoutManager(new LinearLayoutManager(mContext));

        incomeAdapter = new AddIncomeAdapter(mContext);
        incomeTypes = new ArrayList<>();
        incomeAdapter.setIncomeTypes(incomeTypes);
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

    /**
     * Restores every label from the order and rebuilds the order type, department and staff beans
     * from its flat fields, so buildOrder works even if the user changes none of the pickers.
     */
    private void fillOrderData() {
        edtOrderNumber.setText(order.getOrderNo());
        // Uses the same pattern that buildOrder parses the date text back with.
        tvRevenueDate.setText(DateUtil.long2Str(order.getOrderDate(),"yyyy-MM-dd"));
        edtCustomerName.setText(order.getCustomerName());
        tvOrderType.setText(order.getOrderTypeName());
        tvOrderOfBelonging.setText(order.getFromDeptName());
        tvBusinessPerson.setText(order.getSalesman());
        tvBrand.setText(order.getCarBrand());
        tvCarName.setText(order.getCarSerie());
        tvCarModel.setText(order.getCarModel());
        tvCarColor.setText(order.getCarColor());
        tvInsuranceCompany.setText(order.getInsuranceCompanyName());

        orderType = new OrderTypeBean();
        orderType.setValue(order.getOrderTypeKey());
        orderType.setName(order.getOrderTypeName());

        department = new DepartmentBean();
        department.setId(order.getFromDeptId());
        department.setDepartmentName(order.getFromDeptName());
        // Setting departmentId here lets staff, income and cost requests work in edit mode without
        // picking the department again.
        departmentId = order.getFromDeptId() ;

        staff = new StaffBean();
        staff.setStaffId(order.getSalesmanId());
        staff.setRealName(order.getSalesman());

        insuranceCompanyId = order.getInsuranceCompanyId();
        carBrandId = order.getCarBrandId();
        carSeriesId = order.getCarSerieId();
        carModelId = order.getCarModelId();
        carColorId = order.getCarColorId();

        List<InsuranceCategoryBean> categoryBeans = order.getInsuranceTypes();
        // The insurance list is shown only when the order already has insurance rows; an empty or
        // null list leaves the view as the layout set it.
        if (categoryBeans != null && categoryBeans.size() != 0) {
            rvInsurance.setVisibility(View.VISIBLE);
            insuranceAdapter.setInsurances(categoryBeans);
            insuranceAdapter.notifyDataSetChanged();
        }

        // Income and cost rows are replaced only when the order has some, otherwise the adapters
        // keep their initial rows.
        List<IncomeTypeBean> incomeTypeBeans = order.getRevenueList();
        if (incomeTypeBeans != null && incomeTypeBeans.size() != 0) {
            incomeAdapter.setIncomes(incomeTypeBeans);
            incomeAdapter.notifyDataSetChanged();
        }

        List<CostTypeBean> costTypeBeans = order.getCostList();
        if (costTypeBeans != null && costTypeBeans.size() != 0) {
            costAdapter.setCosts(costTypeBeans);
            costAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each picker field follows one scheme: fetch on the first tap and let the show callback open
     * the picker, or open the picker straight from the cache on later taps.
     */
    @OnClick({R.id.btn_left, R.id.tv_revenue_date, R.id.tv_order_type, R.id.tv_order_of_belonging, R.id.tv_business_person, R.id.tv_insurance_company, R.id.tv_manufacturer_brand, R.id.tv_vehicle_color, R.id.tv_vehicle_model, R.id.tv_vehicle_name})
    public void onViewClicked(View view) {
        // Returns early whenever isClicked() is false, so no picker or request is started for that
        // tap.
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
            case R.id.tv_order_type:
                hideSoftInput();
                // When the types are not cached, this tap opens nothing itself; showOrderTypes
                // opens the picker once the response arrives.
                if (orderTypes == null || orderTypes.size() == 0)
                    presenter.requestOrderTypes();
                else
                    showOrderTypePicker();
                break;
            case R.id.tv_order_of_belonging:
                hideSoftInput();
                if (departments == null || departments.size() == 0)
                    presenter.requestDepartments(businessUnitId,userInfo.getId());
                else
                    showDepartmentPicker();
                break;
            case R.id.tv_business_person:
                // Staff are fetched per department, so both the id and the visible label must be
                // set; after a department change the cached staff list is empty and gets refetched
                // for the new id.
                if (departmentId==0 || TextUtils.isEmpty(tvOrderOfBelonging.getText().toString().trim()))
                    Toast.makeText(mContext, "请选择订单归属", Toast.LENGTH_SHORT).show();
                else if (staffs == null || staffs.size() == 0)
                    presenter.requestStaff(departmentId,businessUnitId);
                else
                    showStaffPicker();
                break;
            case R.id.tv_manufacturer_brand:

                if (carBrands == null || carBrands.size() == 0)
                    presenter.requestCarBrands(0,businessUnitId);
                else
                    showBrandPicker();
                break;
            case R.id.tv_vehicle_name:
                // The vehicle cascade is gated level by level: series needs a brand id, model
                // needs a series id and colour needs a model id; return and break end the handler
                // the same way.
                if (TextUtils.isEmpty(carBrandId)) {
                    Toast.makeText(mContext, "请选择厂商品牌", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (carSeries == null || carSeries.size() == 0)
                    presenter.requestCarSeries(carBrandId);
                else
                    showSeriesPicker();
                break;
            case R.id.tv_vehicle_model:
                if (TextUtils.isEmpty(carSeriesId)) {
                    Toast.makeText(mContext, "请选择车系", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (carModels == null || carModels.size() == 0)
                    presenter.requestCarModels(carSeriesId);
                else
                    showModelPicker();
                break;
            case R.id.tv_vehicle_color:
                if (TextUtils.isEmpty(carModelId)) {
                    Toast.makeText(mContext, "请选择车辆型号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (carColors == null || carColors.size() == 0)
                    presenter.requestCarColors(carModelId);
                else
                    showColorPicker();
                break;
            case R.id.tv_insurance_company:
                // The company screen gets the business unit; its answer is matched in
                // onActivityResult by result code, not by the request code 0.
                startActivityForResult(new Intent(mContext, SelectInsuranceCompanyActivity.class)
                        .putExtra(SelectInsuranceCompanyActivity.EXTRA_COMPANY_ID, businessUnitId), 0);
                break;
        }
    }

    /**
     * Validation runs top to bottom and stops at the first failure with one toast: required text
     * fields first, then insurance rows, then at least one income or cost row, then completeness
     * of each non-empty list.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {

        if (TextUtils.isEmpty(edtOrderNumber.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_order_number, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(tvRevenueDate.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_order_date, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(edtCustomerName.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_customer_name, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(tvOrderType.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_order_type, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(tvOrderOfBelonging.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_order_of_belonging, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(tvBusinessPerson.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_business_person, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(tvBrand.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_manufacturer_brand, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(tvCarName.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_vehicle_name, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(tvCarModel.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_vehicle_model, Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(tvCarColor.getText().toString().trim()))
            Toast.makeText(mContext, R.string.msg_required_vehicle_color, Toast.LENGTH_SHORT).show();
        else {
            // The flag carries a failure from one stage to the next, so later checks and the
            // submit step are skipped after the first problem.
            boolean isFilled = true;
            // Insurance rows are checked only while a company label is shown; each row needs a
            // category name and a non-zero due date.
            if (!TextUtils.isEmpty(tvInsuranceCompany.getText().toString().trim())) {
                for (InsuranceCategoryBean bean : insuranceAdapter.getInsurances()) {
                    if (TextUtils.isEmpty(bean.getName())) {
                        isFilled = false;
                        Toast.makeText(mContext, R.string.msg_required_insurance_categories, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    else if (bean.getLimitDate() == 0) {
                        isFilled = false;
                        Toast.makeText(mContext, R.string.msg_required_insurance_date_due, Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
            if (isFilled) {
                // Either list alone is enough. If income rows are all blank and cost has one row
                // with a name but no amount, this passes and the cost loop shows the cost money
                // message.
                if (incomeAdapter.isAllEmpty() && costAdapter.isAllEmpty()) {
                    Toast.makeText(mContext, R.string.msg_required_income_or_cost, Toast.LENGTH_SHORT).show();
                } else {
                    if (!incomeAdapter.isAllEmpty()) {
                        // Runs only for a list that is not all empty; every row must then have
                        // both a type name and an amount.
                        for (IncomeTypeBean incomeTypeBean : incomeAdapter.getIncomes()) {
                            if (TextUtils.isEmpty(incomeTypeBean.getName())) {
                                isFilled = false;
                                Toast.makeText(mContext, R.string.msg_required_income_type, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (TextUtils.isEmpty(incomeTypeBean.getAmount())) {
                                isFilled = false;
                                Toast.makeText(mContext, R.string.msg_required_income_money, Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                    }

                    if (isFilled && !costAdapter.isAllEmpty()) {
                        for (CostTypeBean costTypeBean : costAdapter.getCosts()) {
                            if (TextUtils.isEmpty(costTypeBean.getName())) {
                                isFilled = false;
                                Toast.makeText(mContext, R.string.msg_required_cost_type, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (TextUtils.isEmpty(costTypeBean.getAmount())) {
                                isFilled = false;
                                Toast.makeText(mContext, R.string.msg_required_cost_money, Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                    }

                    // A new report goes straight to the confirm hint with 15 as day and 2 as
                    // count, while an edited one first asks the server through requestCheckOrder
                    // and continues in showCheckOrder.
                    if (isFilled) {
                        if (editMode) {
                            presenter.requestCheckOrder(order.getId());
                        }
                        else
                            showModifyHint(15, 2);
                    }
                }
            }
        }
    }

    /**
     * The local order shadows the field; this.order is the report being edited, and only its id is
     * copied, so the rest of the data comes from the current form.
     */
    private OrderBean buildOrder() {
        OrderBean order = new OrderBean();
        if (editMode) {
            order.setId(this.order.getId());
        }
        order.setRecordId(userInfo.getId());
        order.setRecorder(userInfo.getRealName());
        order.setOrderNo(edtOrderNumber.getText().toString().trim());
        // Parses the label with the pattern fillOrderData writes, so a restored date round-trips
        // unchanged.
        order.setOrderDate(DateUtil.str2Long(tvRevenueDate.getText().toString().trim(), "yyyy-MM-dd"));
        order.setCustomerName(edtCustomerName.getText().toString().trim());
        order.setOrderTypeKey(orderType.getValue());
        order.setOrderTypeName(orderType.getName());
        order.setFromDeptId(department.getId());
        order.setFromDeptName(department.getDepartmentName());
        order.setSalesmanId(staff.getStaffId());
        order.setSalesman(staff.getRealName());
        // Vehicle names come from the labels and their ids from the fields; the pickers and
        // fillOrderData always set the two together.
        order.setCarBrand(tvBrand.getText().toString().trim());
        order.setCarSerie(tvCarName.getText().toString().trim());
        order.setCarModel(tvCarModel.getText().toString().trim());
        order.setCarColor(tvCarColor.getText().toString().trim());

        order.setCarBrandId(carBrandId);
        order.setCarSerieId(carSeriesId);
        order.setCarModelId(carModelId);
        order.setCarColorId(carColorId);

        // Insurance data goes into the order only when a company id is set; clearing the company
        // in onActivityResult empties the id, so insurance is then left out.
        if (!TextUtils.isEmpty(insuranceCompanyId)) {
            order.setInsuranceCompanyId(insuranceCompanyId);
            order.setInsuranceCompanyName(tvInsuranceCompany.getText().toString().trim());
            order.setInsuranceTypes(insuranceAdapter.getInsurances());
        }

        // A list whose rows are all blank is sent as null rather than as blank rows.
        order.setRevenueList(incomeAdapter.isAllEmpty() ? null : incomeAdapter.getIncomes());
        order.setCostList(costAdapter.isAllEmpty() ? null : costAdapter.getCosts());

        return order;
    }

    /**
     * Handles tagged EventBus messages that ask for category lists; the result arrives in the
     * matching show callback, which opens the adapter's picker.
     */
    @Subscribe
    public void onEventHandle(DataMap data) {
        String tag = data.getName();
        if (tag.equals("ACTION_GET_INSURANCE_CATEGORY")) {
            // Insurance categories are fetched for the current company id, so they stay tied to
            // the company chosen last.
            presenter.requestInsuranceCategories(insuranceCompanyId);
        } else if (tag.equals("ACTION_GET_INCOME_CATEGORY")) {
            // Income and cost types are fetched per department, so without a department only a
            // toast asks for one.
            if (departmentId==0) {
                Toast.makeText(mContext, "请选择订单归属", Toast.LENGTH_SHORT).show();
            } else {
                presenter.requestIncomeTypes(departmentId);
            }
        } else if (tag.equals("ACTION_GET_COST_CATEGORY")) {
            if (departmentId==0) {
                Toast.makeText(mContext, "请选择订单归属", Toast.LENGTH_SHORT).show();
            } else {
                presenter.requestCostTypes(departmentId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == SelectInsuranceCompanyActivity.RESULT_INSURANCE_COMPANY) {
            InsuranceCompanyBean company = (InsuranceCompanyBean) data.getSerializableExtra("INSURANCE_COMPANY");
            insuranceCompanyId = company.getId();
            // The cached categories belong to the old company; emptying them makes the next
            // category event fetch the new company's list, since showInsuranceCategories only
            // fills an empty list.
            if (insuranceCategories != null)
                insuranceCategories.clear();
            tvInsuranceCompany.setText(company.getName());
            rvInsurance.setVisibility(View.VISIBLE);
        } else if (resultCode == SelectInsuranceCompanyActivity.RESULT_WITHOUT_INSURANCE_COMPANY_MARK) {
            // An empty id and label make submit skip the insurance checks and make buildOrder
            // leave insurance out; the rows are reset and hidden as well.
            insuranceCompanyId = "";
            tvInsuranceCompany.setText("");
            rvInsurance.setVisibility(View.GONE);
            insuranceAdapter.resetItems();
        }
    }

    /**
     * The positive button closes the screen and drops the form; the negative button only closes
     * the dialog.
     */
    private void showCancelDialog() {
        new CustomDialog.Builder(mContext)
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
                })
                .create()
                .show();
    }

    private void showDatePicker() {
        // 显示日期提示框
        hideSoftInput();
        // Opens on today's date as given by CalendarUtil.
        new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so 8 becomes 9 and is padded to "09", and a
                // day of 5 becomes "05", giving the two-digit fields of the date text.
                month = month + 1;
                tvRevenueDate.setText(getString(R.string.date_for_search, year, (month < 10 ? "0" : "") + month, (dayOfMonth < 10 ? "0" : "") + dayOfMonth));
            }
        }, CalendarUtil.getYear(), CalendarUtil.getMonth(), CalendarUtil.getDayOfMonth())
                .show();
    }

    /**
     * The names list is built in the same order as orderTypes, so the picker's index options1
     * picks the matching bean.
     */
    private void showOrderTypePicker() {
        final List<String> names = new ArrayList<>();
        for (OrderTypeBean type : orderTypes) {
            names.add(type.getName());
        }
        OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = names.get(options1);
                tvOrderType.setText(name);
                orderType = orderTypes.get(options1);
            }
        })
                .build();

        pvOption.setPicker(names);
        pvOption.show();
    }

    /**
     * The names list has the same order as departments, so options1 indexes both.
     */
    private void showDepartmentPicker() {
        final List<String> names = new ArrayList<>();
        for (DepartmentBean department : departments) {
            names.add(department.getDepartmentName());
        }
        OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = names.get(options1);
                tvOrderOfBelonging.setText(name);
                // The first choice just stores the department; in edit mode fillOrderData has
                // already set one, so the comparison branch runs.
                if (department==null){
                    department = departments.get(options1);
                    departmentId = department.getId();
                }else{
                    long  id = departments.get(options1).getId();
                    // Only a different department resets what depends on it. Moving from id 7 to
                    // id 9 blanks the salesperson, drops staff, and empties the cached staff,
                    // income type and cost type lists, so the next taps fetch them for 9; picking
                    // 7 again changes only the label.
                    if(departmentId!=id){
                        department = departments.get(options1);
                        departmentId = department.getId();
                        tvBusinessPerson.setText("");
                        staff = null;
                        if (staffs!=null)
                            staffs.clear();
                        if (incomeTypes!=null)
                            incomeTypes.clear();
                        if (costTypes!=null)
                            costTypes.clear();
                    }
                }
            }
        })
                .build();

        pvOption.setPicker(names);
        pvOption.show();
    }

    /**
     * Picking a person sets the label and the bean that buildOrder reads the staff id and name
     * from.
     */
    private void showStaffPicker() {
        final List<String> names = new ArrayList<>();
        for (StaffBean staff : staffs) {
            names.add(staff.getRealName());
        }
        OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = names.get(options1);
                tvBusinessPerson.setText(name);
                staff = staffs.get(options1);
            }
        })
                .build();

        pvOption.setPicker(names);
        pvOption.show();
    }

    private void showBrandPicker() {
        final List<String> names = new ArrayList<>();
        for (CarBrandBean brand : carBrands) {
            names.add(brand.getName());
        }
        OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = names.get(options1);
                // Acts only when the brand really changes; picking the same brand keeps series,
                // model and colour as they are.
                if (TextUtils.isEmpty(carBrandId) || !carBrandId.equals(carBrands.get(options1).getId())) {
                    tvBrand.setText(name);
                    carBrandId = carBrands.get(options1).getId();

                    // Series, model and colour were chosen for the old brand, so their labels, ids
                    // and cached lists are cleared and the next taps refetch them for the new
                    // brand.
                    tvCarName.setText("");
                    tvCarModel.setText("");
                    tvCarColor.setText("");

                    carModelId = null;
                    carSeriesId = null;
                    carColorId = null;

                    if (carSeries != null)
                        carSeries.clear();
                    if (carModels != null)
                        carModels.clear();
                    if (carColors != null)
                        carColors.clear();
                }
            }
        })
                .build();

        pvOption.setPicker(names);
        pvOption.show();
    }

    private void showSeriesPicker() {
        final List<String> names = new ArrayList<>();
        for (CarSeriesBean series : carSeries) {
            names.add(series.getName());
        }
        OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = names.get(options1);
                // A new series clears model and colour in the same way, but leaves the brand
                // untouched.
                if (TextUtils.isEmpty(carSeriesId) || !carSeriesId.equals(carSeries.get(options1).getId())) {
                    tvCarName.setText(name);
                    carSeriesId = carSeries.get(options1).getId();

                    tvCarModel.setText("");
                    tvCarColor.setText("");

                    carModelId = null;
                    carColorId = null;

                    if (carModels != null)
                        carModels.clear();
                    if (carColors != null)
                        carColors.clear();
                }
            }
        })
                .build();

        pvOption.setPicker(names);
        pvOption.show();
    }

    private void showModelPicker() {
        final List<String> names = new ArrayList<>();
        for (CarModelBean model : carModels) {
            names.add(model.getName());
        }
        OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = names.get(options1);
                // A new model clears only the colour, the last level of the cascade.
                if (TextUtils.isEmpty(carModelId) || !carModelId.equals(carModels.get(options1).getId())) {
                    tvCarModel.setText(name);
                    carModelId = carModels.get(options1).getId();

                    tvCarColor.setText("");
                    carColorId = null;
                    if (carColors != null) {
                        carColors.clear();
                    }
                }
            }
        })
                .build();

        pvOption.setPicker(names);
        pvOption.show();
    }

    /**
     * Colour is the leaf of the cascade, so picking one resets nothing else.
     */
    private void showColorPicker() {
        final List<String> names = new ArrayList<>();
        for (CarColorBean color : carColors) {
            names.add(color.getName());
        }
        OptionsPickerView pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = names.get(options1);
                tvCarColor.setText(name);
                carColorId = carColors.get(options1).getId();
            }
        })
                .build();

        pvOption.setPicker(names);
        pvOption.show();
    }


    /**
     * Shown when the server reports that the modification window has passed; the dialog cannot be
     * cancelled, and confirming sets result code 1012 and closes the screen without submitting.
     */
    private void showModifiedTimePassedDialog() {
        CustomDialog.Builder builder =  new CustomDialog.Builder(mContext);
        builder.setTitle(R.string.prompt)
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



    /**
     * The message depends on count: 0 selects the "cannot be modified again" text, any other value
     * formats day and count into the hint. Confirming sends buildOrder() to the presenter, and
     * cancelling only closes the dialog.
     */
    private void showModifyHint(int day, final int count) {
        CustomDialog.Builder builder =  new CustomDialog.Builder(mContext);
        String msg ;
        if (count == 0) {
            msg = getString(R.string.msg_order_cannot_modified_again);
        } else {
            msg = getString(R.string.msg_order_modified_hint, day, count);
        }
        builder.setTitle(R.string.prompt)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.submitOrder(buildOrder());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    /**
     * Shows the presenter's error text as a short toast.
     */
    @Override
    public void showError(String res) {
        Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every show callback here has the same shape: create the cache if needed, and only if it is
     * still empty fill it and open the picker; a response that arrives while the cache already
     * holds items is dropped.
     */
    @Override
    public void showOrderTypes(List<OrderTypeBean> orderTypeList) {
        Log.e("CreateDailyOrderReportA", "getOrderTypeSuccess: " + orderTypeList);
        if (orderTypes == null)
            orderTypes = new ArrayList<>();
        if (orderTypes.size() == 0) {
            orderTypes.addAll(orderTypeList);
            showOrderTypePicker();
        }
    }

    @Override
    public void showDepartments(List<DepartmentBean> departmentBeans) {
        if (departments == null)
            departments = new ArrayList<>();
        if (departments.size() == 0) {
            departments.addAll(departmentBeans);
            showDepartmentPicker();
        }
    }

    @Override
    public void showStaff(List<StaffBean> staffBeans) {
        if (staffs == null)
            staffs = new ArrayList<>();
        if (staffs.size() == 0) {
            staffs.addAll(staffBeans);
            showStaffPicker();
        }
    }

    @Override
    public void showCarBrands(List<CarBrandBean> carBrandBeans) {
        if (carBrands == null)
            carBrands = new ArrayList<>();
        if (carBrands.size() == 0) {
            carBrands.addAll(carBrandBeans);
            showBrandPicker();
        }
    }

    @Override
    public void showCarSeries(List<CarSeriesBean> carSeriesBeans) {
        if (carSeries == null)
            carSeries = new ArrayList<>();
        if (carSeries.size() == 0) {
            carSeries.addAll(carSeriesBeans);
            showSeriesPicker();
        }
    }

    @Override
    public void showCarModels(List<CarModelBean> carModelBeans) {
        if (carModels == null)
            carModels = new ArrayList<>();
        if (carModels.size() == 0) {
            carModels.addAll(carModelBeans);
            showModelPicker();
        }
    }

    @Override
    public void showCarColors(List<CarColorBean> carColorBeans) {
        if (carColors == null)
            carColors = new ArrayList<>();
        if (carColors.size() == 0) {
            carColors.addAll(carColorBeans);
            showColorPicker();
        }
    }

    /**
     * Fills the list instance that was given to the insurance adapter at init, then asks the
     * adapter to open its picker through showPickerForCurrent.
     */
    @Override
    public void showInsuranceCategories(List<InsuranceCategoryBean> insuranceCategoryBeans) {
        if (insuranceCategories == null)
            insuranceCategories = new ArrayList<>();
        if (insuranceCategories.size() == 0) {
            insuranceCategories.addAll(insuranceCategoryBeans);
            insuranceAdapter.showPickerForCurrent();
        }
    }

    @Override
    public void showIncomeTypes(List<IncomeTypeBean> incomeTypeBeans) {
        if (incomeTypes == null)
            incomeTypes = new ArrayList<>();
        if (incomeTypes.size() == 0) {
            incomeTypes.addAll(incomeTypeBeans);
            incomeAdapter.showPickerForCurrent();
        }
    }

    @Override
    public void showCostTypes(List<CostTypeBean> costTypeBeans) {
        if (costTypes == null)
            costTypes = new ArrayList<>();
        if (costTypes.size() == 0) {
            costTypes.addAll(costTypeBeans);
            costAdapter.showPickerForCurrent();
        }
    }

    @Override
    public void showSaveResult(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // A saved order closes the screen, and the list is told to refresh first so it
        // reflects whatever state the server now holds.
        EventBus.getDefault().post(new DataMap("ACTION_REFRESH_REPORT"));
        finish();
    }

    /**
     * Handles the server's answer to requestCheckOrder, which submit sends only in edit mode.
     */
    @Override
    public void showCheckOrder(CheckOrderBean checkOrderBean) {
        if (checkOrderBean.getModifyType() == 1) {
            // 已过最后修改时间
            showModifiedTimePassedDialog();
        }
        else {
            // The day value is at least 1 and the count shown is one less than the server's count.
            // For example, 3 remaining becomes a hint with 2, and 1 becomes 0, which selects the
            // "cannot be modified again" message; a day value of 0 becomes 1.
            showModifyHint(Math.max(1, DateUtil.timestampToDay(checkOrderBean.getModifyDate())),checkOrderBean.getModifyCount()-1);

        }
    }
}
