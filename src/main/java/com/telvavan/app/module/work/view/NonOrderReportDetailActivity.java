/*
 * Shows one non-order revenue report as two lists of name and amount rows, one for income and one
 * for cost, and each list ends with a total row. initView reads the intent extras and sets the
 * title. It builds both RecyclerViews over lists the activity keeps and refills, then asks
 * NonOrderPresenter for the report with the "orderId" extra. The presenter answers through
 * showNonOrder or showError. The edit action hands the loaded report to
 * CreateNonOrderReportActivity. An EventBus "ACTION_REFRESH_REPORT" event fetches the same orderId
 * again, so the screen redraws. The bus subscription opens in onCreate and closes in onDestroy.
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

/**
 * Non-order revenue report detail page
 */

public class NonOrderReportDetailActivity extends BaseMvpActivity implements NonOrderDetailContract.NonOrderDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_revenue_number)
    TextView tvRevenueNo;
    @BindView(R.id.tv_revenue_date)
    TextView tvRevenueDate;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.rv_cost)
    RecyclerView rvCost;

    @BindView(R.id.layout_income)
    LinearLayout layoutIncome;
    @BindView(R.id.layout_cost)
    LinearLayout layoutCost;

    /**
     * Set from the "report_type" extra, which defaults to 2. The value 2 picks the monthly title
     * and any other value picks the yearly title.
     */
    private int reportType;
    private ReportDetailAdapter incomeAdapter;
    private ReportDetailAdapter costAdapter;
    /**
     * These list instances are handed to the adapters once. showNonOrder clears and refills them
     * in place, so the adapters always read the same objects, and the fields must never be
     * reassigned.
     */
    private List<Map<String, String>> incomeData;
    private List<Map<String, String>> costData;

    /**
     * The last report the presenter delivered. It is null until showNonOrder first runs, and the
     * edit action passes it on as "dataBean".
     */
    private NonOrderBean report;

    /**
     * Created in initView. onEventHandle uses it to reload, so a refresh event only works after
     * initView has run.
     */
    NonOrderDetailContract.NonOrderDetailPresenter presenter;
    /**
     * Kept so that a refresh event can request the same report again without reading the intent.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_order_report);
        ButterKnife.bind(this);
        // EventBus rejects registering a subscriber that is already registered, so the check
        // prevents an exception if onCreate runs on an already registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        reportType = getIntent().getIntExtra("report_type", 2);
        tvTitle.setText(reportType == 2 ? R.string.month_non_order_report :
                R.string.year_non_order_report);
        tvRight.setText(R.string.edit);

        initIncomeList();
        initCostList();

        // The presenter is created only after both lists and adapters exist, so showNonOrder
        // always finds them ready when the response arrives.
        presenter = new NonOrderPresenter(this, mContext);
        orderId = getIntent().getStringExtra("orderId");
        presenter.requestNonOrder(orderId);
    }

    private void initIncomeList() {
        rvIncome.setHasFixedSize(true);
        rvIncome.setNestedScrollingEnabled(false); // disable nested scrolling
        rvIncome.setLayoutManager(new LinearLayoutManager(mContext));
        incomeAdapter = new ReportDetailAdapter(2);
        incomeData = new ArrayList<>();
        incomeAdapter.setItems(incomeData);
        incomeAdapter.setHasStableIds(true);
        rvIncome.setAdapter(incomeAdapter);
    }

    private void initCostList() {
        rvCost.setHasFixedSize(true);
        rvCost.setNestedScrollingEnabled(false); // disable nested scrolling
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
            case R.id.tv_right:
                // Request code 0. onActivityResult ignores the request code and looks only at the
                // result code.
                startActivityForResult(new Intent(mContext, CreateNonOrderReportActivity.class)
                        .putExtra("dataBean", report).putExtra("report_type", reportType), 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1012 hides the edit action. Any other result leaves the edit action as
        // showNonOrder last set it.
        if (resultCode == 1012) {
            tvRight.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventHandle(DataMap action) {
        // Other DataMap events on the default bus are ignored here, such as the "ACTION_SEARCH"
        // events that RevenueReportsActivity posts.
        if ("ACTION_REFRESH_REPORT".equals(action.getName())) {
            presenter.requestNonOrder(orderId);
        }
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNonOrder(NonOrderBean report) {
        this.report = report;
        // Editing is offered only when isModify is 0. Any other value hides the edit action, and a
        // later refresh can show it again.
        tvRight.setVisibility(this.report.getIsModify() == 0 ? View.VISIBLE : View.GONE);

        tvRevenueNo.setText(this.report.getFlowNo());
        // The flow date is converted to a Long and shown as year-month-day.
        tvRevenueDate.setText(DateUtil.long2Str(Long.valueOf(this.report.getFlowDate()), "yyyy-MM-dd"));
        // Both lists are cleared before filling, so a refresh replaces the rows instead of adding
        // to them.
        incomeData.clear();
        costData.clear();
        incomeAdapter.notifyDataSetChanged();
        costAdapter.notifyDataSetChanged();
        layoutIncome.setVisibility(View.GONE);
        layoutCost.setVisibility(View.GONE);
        List<IncomeTypeBean> revenues = this.report.getRevenueList();
        // The income section is filled and made visible only when the revenue list is non-empty.
        // Otherwise it stays hidden.
        if (revenues != null && revenues.size() != 0) {
            Map<String, String> m;
            for (IncomeTypeBean income : revenues) {
                m = new HashMap<>();
                m.put("key", income.getName());
                m.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(income.getAmount())));
                incomeData.add(m);
            }
            // The total row takes the report-level revenue amount and does not add up the rows.
            // For example, items of 100 and 50 with a revenue amount of 150 give three rows, and
            // the last row is labelled with the summation string.
            m = new HashMap<>();
            m.put("key", getString(R.string.summation));
            m.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(this.report.getRevenueAmount())));
            incomeData.add(m);

            incomeAdapter.notifyDataSetChanged();
            layoutIncome.setVisibility(View.VISIBLE);
        }

        // Costs follow the same rules as income, but the total row comes from getCostAmount.
        List<CostTypeBean> costs = this.report.getCostList();
        if (costs != null && costs.size() != 0) {
            Map<String, String> m;
            for (CostTypeBean cost : costs) {
                m = new HashMap<>();
                m.put("key", cost.getName());
                m.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(cost.getAmount())));
                costData.add(m);
            }
            m = new HashMap<>();
            m.put("key", getString(R.string.summation));
            m.put("value", getString(R.string.text_amount, FormatUtils.formatAmount(this.report.getCostAmount())));
            costData.add(m);

            costAdapter.notifyDataSetChanged();
            layoutCost.setVisibility(View.VISIBLE);
        }
    }
}
