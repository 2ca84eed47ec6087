/*
 * Shows one non-order daily report, fetched by the id passed in the launching Intent as "orderId".
 * onCreate binds views, registers for EventBus events and calls initView, which prepares the
 * income and cost lists, creates a NonOrderPresenter and requests the report. showNonOrder and
 * showError are the NonOrderDetailContract view callbacks this screen implements; showNonOrder
 * fills the header texts and rebuilds both lists. The edit action hands the loaded bean to
 * CreateDailyNonOrderReportActivity, and an ACTION_REFRESH_REPORT event on the bus requests the
 * same id again. The list setup in initView has to run before showNonOrder, which writes into
 * incomeData and costData.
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
import com.telvavan.app.module.work.bean.NonOrderBean;
import com.telvavan.app.module.work.contract.NonOrderDetailContract;
import com.telvavan.app.module.work.presenter.NonOrderPresenter;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DailyNonOrderReportDetailActivity extends BaseMvpActivity implements NonOrderDetailContract.NonOrderDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_revenue_number)
    TextView tvRevenueNo;
    @BindView(R.id.tv_revenue_date)
    TextView tvRevenueDate;
    @BindView(R.id.tv_revenue_dept)
    TextView tvRevenueDept;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_business_person)
    TextView tvBusinessPerson;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.rv_cost)
    RecyclerView rvCost;
    @BindView(R.id.layout_income)
    LinearLayout layoutIncome;
    @BindView(R.id.layout_cost)
    LinearLayout layoutCost;

    NonOrderDetailContract.NonOrderDetailPresenter presenter;

    /**
     * Holds the last report passed to showNonOrder. It is null until the first one arrives and is
     * sent as the "dataBean" extra when editing.
     */
    private NonOrderBean reportBean;

    private ReportDetailAdapter incomeAdapter;
    private ReportDetailAdapter costAdapter;
    /**
     * These backing lists are handed to the adapters in initIncomeList and initCostList.
     * showNonOrder clears and refills the same objects and then notifies the adapters, and the
     * fields are not reassigned after setup.
     */
    private List<Map<String, String>> incomeData;
    private List<Map<String, String>> costData;

    /**
     * Kept so a refresh event can request the same report again.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_non_order_report);
        ButterKnife.bind(this);
        // EventBus throws if a subscriber registers twice, so this check guards against a repeated
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling onEventHandle on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.daily_non_order_report);
        tvRight.setText(R.string.edit);
        initIncomeList();
        initCostList();
        presenter = new NonOrderPresenter(this, mContext);
        orderId = getIntent().getStringExtra("orderId");
        presenter.requestNonOrder(orderId);
    }

    private void initIncomeList() {
        rvIncome.setHasFixedSize(true);
        rvIncome.setNestedScrollingEnabled(false);
        rvIncome.setLayoutManager(new LinearLayoutManager(mContext));
        incomeAdapter = new ReportDetailAdapter(2);
        incomeData = new ArrayList<>();
        incomeAdapter.setItems(incomeData);
        // RecyclerView refuses to change stable-id mode once an adapter has observers, so this
        // call has to come before setAdapter attaches it.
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
            case R.id.tv_right:  //编辑非订单
                Intent intent = new Intent(mContext, CreateDailyNonOrderReportActivity.class);
                // putExtra needs NonOrderBean to be Serializable or Parcelable. The edit screen
                // receives the bean as it was last shown here.
                intent.putExtra("dataBean", reportBean);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1012 hides the edit action whatever the request code was. Other results
        // change nothing here, and reloading is left to onEventHandle.
        if (resultCode == 1012) { //隐藏编辑按钮
            tvRight.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventHandle(DataMap data) {
        // The constant goes first so a DataMap with a null name is ignored rather than throwing.
        // Events with any other name are ignored too.
        if ("ACTION_REFRESH_REPORT".equals(data.getName())) {
            presenter.requestNonOrder(orderId);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNonOrder(NonOrderBean report) {
        this.reportBean = report;
        // An isModify of 0 shows the edit action; any other value, such as 1, hides it.
        tvRight.setVisibility((reportBean.getIsModify() == 0) ? View.VISIBLE : View.GONE);
        tvRevenueNo.setText(reportBean.getFlowNo());
        // The flow date is rendered with the pattern yyyy-MM-dd through DateUtil.long2Str.
        tvRevenueDate.setText(DateUtil.long2Str(reportBean.getFlowDate(), "yyyy-MM-dd"));
        tvCustomerName.setText(reportBean.getCustomerName());
        tvRevenueDept.setText(reportBean.getFromDeptName());
        tvBusinessPerson.setText(reportBean.getSalesman());
        // Both sections are reset before rebuilding, so a reload does not append to the previous
        // rows and a section whose new list is empty stays hidden.
        incomeData.clear();
        costData.clear();
        incomeAdapter.notifyDataSetChanged();
        costAdapter.notifyDataSetChanged();
        layoutIncome.setVisibility(View.GONE);
        layoutCost.setVisibility(View.GONE);

        List<IncomeTypeBean> incomeList = reportBean.getRevenueList();
        // A null or empty income list adds no rows, not even a total, and leaves layoutIncome
        // hidden.
        if ((null != incomeList) && (incomeList.size() != 0)) {
            // Each item becomes one key/value row: its name, and its amount formatted by
            // FormatUtils inside the text_amount string. Two items give three rows, the last being
            // the total.
            for (IncomeTypeBean income : incomeList) {
                Map<String, String> map = new HashMap<>();
                map.put("key", income.getName());
                map.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(income.getAmount())));
                incomeData.add(map);
            }
            // The total row reads getRevenueAmount from the bean; the item amounts are not summed
            // here.
            Map<String, String> map = new HashMap<>();
            map.put("key", getString(R.string.summation));
            map.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(reportBean.getRevenueAmount())));
            incomeData.add(map);
            incomeAdapter.notifyDataSetChanged();
            layoutIncome.setVisibility(View.VISIBLE);
        }

        List<CostTypeBean> costList = reportBean.getCostList();
        // The cost section follows the income rules: no rows and a hidden layout for a null or
        // empty list, otherwise one row per item plus a total taken from getCostAmount.
        if ((null != costList) && (costList.size() != 0)) {
            for (CostTypeBean cost : costList) {
                Map<String, String> map = new HashMap<>();
                map.put("key", cost.getName());
                map.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(cost.getAmount())));
                costData.add(map);
            }
            Map<String, String> map = new HashMap<>();
            map.put("key", getString(R.string.summation));
            map.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(reportBean.getCostAmount())));
            costData.add(map);
            costAdapter.notifyDataSetChanged();
            layoutCost.setVisibility(View.VISIBLE);
        }
    }
}
