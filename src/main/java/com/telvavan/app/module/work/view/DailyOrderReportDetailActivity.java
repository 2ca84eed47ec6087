/*
 * Shows one order daily report, fetched by the id in the launching Intent's "orderId" extra.
 * onCreate binds views, registers for EventBus events and calls initView, which sets up the
 * insurance, income and cost lists, creates an OrderPresenter and requests the order. showOrder
 * and showError are the OrderDetailContract view callbacks this screen implements; showOrder fills
 * the header and vehicle texts and rebuilds all three lists. The edit action opens
 * CreateDailyOrderReportActivity with the loaded bean, and an ACTION_REFRESH_REPORT event on the
 * bus requests the same id again. initView's list setup has to come before showOrder, which writes
 * into the three data lists.
 */
package com.telvavan.app.module.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.work.adapter.ReportDetailAdapter;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.InsuranceCategoryBean;
import com.telvavan.app.module.work.bean.OrderBean;
import com.telvavan.app.module.work.contract.OrderDetailContract;
import com.telvavan.app.module.work.presenter.OrderPresenter;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DailyOrderReportDetailActivity extends BaseMvpActivity implements OrderDetailContract.OrderDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_revenue_date)
    TextView tvRevenueDate;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_of_belonging)
    TextView tvOrderOfBelonging;
    @BindView(R.id.tv_business_person)
    TextView tvBusinessPerson;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.tv_vehicle_model)
    TextView tvVehicleModel;
    @BindView(R.id.tv_vehicle_color)
    TextView tvVehicleColor;
    @BindView(R.id.tv_insurance_used)
    TextView tvInsuranceUsed;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.rv_insurance)
    RecyclerView rvInsurance;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.rv_cost)
    RecyclerView rvCost;
    @BindView(R.id.layout_insurance)
    LinearLayout layoutInsurance;
    @BindView(R.id.layout_income)
    LinearLayout layoutIncome;
    @BindView(R.id.layout_cost)
    LinearLayout layoutCost;

    OrderDetailContract.OrderDetailPresenter presenter;

    /**
     * Holds the last order passed to showOrder. It is null until the first one arrives and is sent
     * as the "dataBean" extra when editing.
     */
    private OrderBean orderBean;

    ReportDetailAdapter insuranceAdapter;
    ReportDetailAdapter incomeAdapter;
    ReportDetailAdapter costAdapter;
    /**
     * These backing lists are given to the adapters at setup. showOrder clears and refills the
     * same objects and notifies the adapters rather than assigning new lists.
     */
    List<Map<String, String>> insuranceData;
    List<Map<String, String>> incomeData;
    List<Map<String, String>> costData;

    /**
     * Kept so the refresh event can request the same order again.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_order_report);
        ButterKnife.bind(this);
        // EventBus throws on a second registration of the same subscriber, so this check guards
        // against it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus would keep calling onEventHandle on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.daily_order_report);
        tvRight.setText(R.string.edit);
        initInsuranceList();
        initIncomeList();
        initCostList();
        presenter = new OrderPresenter(this, mContext);
        // The id is read after the presenter is built and is used for the first request at once; a
        // refresh reuses it.
        orderId = getIntent().getStringExtra("orderId");
        presenter.requestOrder(orderId);
    }

    private void initInsuranceList() {
        rvInsurance.setHasFixedSize(true);
        rvInsurance.setNestedScrollingEnabled(false);
        rvInsurance.setLayoutManager(new LinearLayoutManager(mContext));
        insuranceAdapter = new ReportDetailAdapter(1);
        insuranceData = new ArrayList<>();
        insuranceAdapter.setItems(insuranceData);
        // setHasStableIds must come before setAdapter, because RecyclerView rejects the change
        // once the adapter has observers.
        insuranceAdapter.setHasStableIds(true);
        rvInsurance.setAdapter(insuranceAdapter);
    }

    private void initIncomeList() {
        rvIncome.setHasFixedSize(true);
        rvIncome.setNestedScrollingEnabled(false);
        rvIncome.setLayoutManager(new LinearLayoutManager(mContext));
        incomeAdapter = new ReportDetailAdapter(2);
        incomeData = new ArrayList<>();
        incomeAdapter.setItems(incomeData);
        incomeAdapter.setHasStableIds(true);
        rvIncome.setAdapter(incomeAdapter);
    }

    private void initCostList() {
        rvCost.setHasFixedSize(true);
        rvCost.setNestedScrollingEnabled(false);
        rvCost.setLayoutManager(new LinearLayoutManager(mContext));
        costAdapter = new ReportDetailAdapter(2);
        costData = new ArrayList<>();
        costAdapter.setItems(costData);
        costAdapter.setHasStableIds(true);
        rvCost.setAdapter(costAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:  //编辑订单
                Intent intent = new Intent(mContext, CreateDailyOrderReportActivity.class);
                // putExtra needs OrderBean to be Serializable or Parcelable. The edit screen
                // receives the order as it was last shown here.
                intent.putExtra("dataBean", orderBean);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1012 hides the edit action for any request code. Other results leave the
        // screen as it is, and reloading is left to onEventHandle.
        if (resultCode == 1012) { //隐藏编辑按钮
            tvRight.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventHandle(DataMap data) {
        // The constant is compared first so a null event name is ignored instead of throwing.
        if ("ACTION_REFRESH_REPORT".equals(data.getName())) {
            presenter.requestOrder(orderId);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOrder(OrderBean report) {
        this.orderBean = report;
        // An isModify of 0 shows the edit action; any other value, such as 1, hides it. A later
        // result code 1012 hides it too.
        tvRight.setVisibility((orderBean.getIsModify() == 0) ? View.VISIBLE : View.GONE);
        tvOrderNumber.setText(orderBean.getOrderNo());
        // The order date is shown with the pattern yyyy-MM-dd through DateUtil.long2Str.
        tvRevenueDate.setText(DateUtil.long2Str(orderBean.getOrderDate(), "yyyy-MM-dd"));
        tvCustomerName.setText(orderBean.getCustomerName());
        tvOrderType.setText(orderBean.getOrderTypeName());
        tvOrderOfBelonging.setText(orderBean.getFromDeptName());
        tvBusinessPerson.setText(orderBean.getSalesman());
        tvBrand.setText(orderBean.getCarBrand());
        tvVehicleName.setText(orderBean.getCarSerie());
        tvVehicleModel.setText(orderBean.getCarModel());
        tvVehicleColor.setText(orderBean.getCarColor());
        // All three sections are emptied and hidden before rebuilding. A reload therefore keeps no
        // rows from the previous order, and sections with no new data stay hidden.
        insuranceData.clear();
        incomeData.clear();
        costData.clear();
        insuranceAdapter.notifyDataSetChanged();
        incomeAdapter.notifyDataSetChanged();
        costAdapter.notifyDataSetChanged();
        layoutInsurance.setVisibility(View.GONE);
        layoutIncome.setVisibility(View.GONE);
        layoutCost.setVisibility(View.GONE);

        List<InsuranceCategoryBean> insuranceCategoryBeanList = orderBean.getInsuranceTypes();
        // Null and empty lists both count as no insurance. The company label is hidden then, and
        // the else branch makes it visible again on later reloads of this screen.
        if ((null == insuranceCategoryBeanList) || (insuranceCategoryBeanList.size() == 0)) {
            tvInsuranceUsed.setText("无");
            tvInsuranceCompany.setVisibility(View.GONE);
        } else {
            tvInsuranceUsed.setText("有");
            // The company name is set only in this branch. With no insurance the label keeps its
            // old text but is hidden.
            tvInsuranceCompany.setText(orderBean.getInsuranceCompanyName());
            tvInsuranceCompany.setVisibility(View.VISIBLE);
            // Each insurance category gives one row: its name, and its limit date as yyyy-MM-dd
            // inside text_limitDate. Unlike income and cost, no total row is added, so two
            // categories give exactly two rows.
            for (InsuranceCategoryBean insurance : insuranceCategoryBeanList) {
                Map<String, String> map = new HashMap<>();
                map.put("key", insurance.getName());
                map.put("value", getString(R.string.text_limitDate, DateUtil.long2Str(insurance.getLimitDate(), "yyyy-MM-dd")));
                insuranceData.add(map);
            }
            insuranceAdapter.notifyDataSetChanged();
            layoutInsurance.setVisibility(View.VISIBLE);
        }

        List<IncomeTypeBean> incomeList = orderBean.getRevenueList();
        // Income rows are built as on the non-order screen: one name and formatted amount per
        // item, then a total, and nothing at all when the list is null or empty.
        if ((null != incomeList) && (incomeList.size() != 0)) {
            for (IncomeTypeBean income : incomeList) {
                Map<String, String> map = new HashMap<>();
                map.put("key", income.getName());
                map.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(income.getAmount())));
                incomeData.add(map);
            }
            // The total row comes from getRevenueAmount on the bean, not from summing the item
            // amounts, so two items give three rows.
            Map<String, String> map = new HashMap<>();
            map.put("key", getString(R.string.summation));
            map.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(orderBean.getRevenueAmount())));
            incomeData.add(map);
            incomeAdapter.notifyDataSetChanged();
            layoutIncome.setVisibility(View.VISIBLE);
        }

        List<CostTypeBean> costList = orderBean.getCostList();
        // Costs follow the same rules as income, with the total taken from getCostAmount.
        if ((null != costList) && (costList.size() != 0)) {
            for (CostTypeBean cost : costList) {
                Map<String, String> map = new HashMap<>();
                map.put("key", cost.getName());
                map.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(cost.getAmount())));
                costData.add(map);
            }
            Map<String, String> map = new HashMap<>();
            map.put("key", getString(R.string.summation));
            map.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(orderBean.getCostAmount())));
            costData.add(map);
            costAdapter.notifyDataSetChanged();
            layoutCost.setVisibility(View.VISIBLE);
        }
    }
}
