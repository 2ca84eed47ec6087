/*
 * Loads a sales contract by the id in the intent through ContractPresenter and, when showContract
 * runs, fills the header, status, complaint, score and boutique sections from it. The details
 * buttons open CusComplaintActivity and CusScoreActivity with lists from the loaded contract, and
 * do nothing while no contract has arrived yet. The activity is registered on EventBus from
 * onCreate until onDestroy; a "complaint_handle_success" DataMap updates the complaint labels at
 * once and then requests the contract again, so showContract can run several times.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.customerrelations.adapter.FormItemSalesBoutiquesAdapter;
import com.telvavan.app.module.customerrelations.bean.CusServingScore;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.contract.ContractQueryContract;
import com.telvavan.app.module.customerrelations.presenter.ContractPresenter;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DateUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerCarContractActivity extends BaseMvpActivity implements ContractQueryContract.View {

    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.tv_contract_type)
    TextView tvContractType;
    @BindView(R.id.tv_payment_way)
    TextView tvPaymentWay;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_number_plate)
    TextView tvNumberPlate;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_cus_score)
    TextView tvCusScore;
    @BindView(R.id.ll_cus_score)
    LinearLayout llCusScore;
    @BindView(R.id.tv_cus_complaint)
    TextView tvCusComplaint;
    @BindView(R.id.btn_cus_complaint)
    TextView btnCusComplaint;
    @BindView(R.id.ll_cus_complaint)
    LinearLayout llCusComplaint;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_complete_date)
    TextView tvCompleteDate;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_form)
    LinearLayout layoutForm;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_invoice_state)
    TextView tvInvoiceState;
    @BindView(R.id.tv_loan_state)
    TextView tvLoanState;
    @BindView(R.id.tv_insurance_status)
    TextView tvInsuranceStatus;
    @BindView(R.id.tv_number_plate_status)
    TextView tvNumberPlateStatus;
    @BindView(R.id.tv_purchase_tax_status)
    TextView tvPurchaseTaxStatus;

    /**
     * Singleton lookup lists whose entries are indexed by the numeric codes in the contract.
     */
    private SalesContractConstant constant;
    private List<RepairBoutiquesItem> boutiqueList;
    private FormItemSalesBoutiquesAdapter boutiqueAdapter;
    /**
     * The last contract shown; null until the first showContract, which the details buttons check
     * for.
     */
    private ContractBean contract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_car_contract);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Column headings for the boutique table below.
        tvTitle1.setText("精品名称");
        tvTitle2.setText("数量");
        tvTitle3.setText("安装数量");
        setupBoutiqueRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be set before the request, since showContract reads these lists when the reply
        // arrives.
        constant = SalesContractConstant.getInstance();
        requestContractDetail();
    }

    private void requestContractDetail() {
        String contractId = getIntent().getStringExtra("contractId");
        // Each call builds a new presenter; onEventHandle also comes back here to reload the
        // contract.
        ContractPresenter presenter = new ContractPresenter(this, mContext);
        presenter.fetchContract(contractId, 0);
    }

    private void setupBoutiqueRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        boutiqueAdapter = new FormItemSalesBoutiquesAdapter();
        boutiqueList = new ArrayList<>();
        boutiqueAdapter.setItems(boutiqueList);
        recyclerView.setAdapter(boutiqueAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_cus_complaint_details, R.id.btn_cus_score_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cus_complaint_details:
                if (contract != null) {
                    // The complaint list is passed as a Serializable extra; handling done on that
                    // screen comes back through the EventBus event in onEventHandle.
                    startActivityForResult(new Intent(mContext, CusComplaintActivity.class)
                            .putExtra("PHONE_NUMBER", getIntent().getStringExtra("PHONE_NUMBER"))
                            .putExtra("complaintList", (Serializable) contract.getComplaintRecords()), 0);
                }
                break;
            case R.id.btn_cus_score_details:
                if (contract != null) {
                    // A null score or non-score list reaches CusScoreActivity, where initData
                    // catches the resulting NullPointerException.
                    startActivity(new Intent(mContext, CusScoreActivity.class)
                            .putExtra("serviceScoreList", (Serializable) contract.getCustomerServingItemScores())
                            .putExtra("nonScoreList", (Serializable) contract.getCustomerServingItemNonScores()));
                }
                break;
        }
    }

    /**
     * Replaces the adapter list in place; an empty list hides the form and shows the no-data view,
     * and a later non-empty list switches them back.
     */
    public void showBoutiqueList(@NonNull List<RepairBoutiquesItem> boutiqueItems) {
        boutiqueList.clear();
        boutiqueList.addAll(boutiqueItems);
        boutiqueAdapter.notifyDataSetChanged();
        // Visibility follows the argument, which at this point has the same contents as
        // boutiqueList.
        if (boutiqueItems.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutForm.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutForm.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        // DataMap events with any other name are ignored.
        if ("complaint_handle_success".equals(dataMap.getName())) {
            tvCusComplaint.setText(R.string.pending_review);
            // showContract later overwrites the status label, but it rewrites this button only for
            // an unhandled first record, so otherwise the text set here stays.
            btnCusComplaint.setText(R.string.details);
            requestContractDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here, so events stop reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A missing field throws NullPointerException, and the catch leaves the views filled up to that
     * point; missing complaint and score lists count as empty.
     */
    @Override
    public void showContract(ContractBean contract) {
        if (contract == null) {
            return;
        }
        try {
            this.contract = contract;
            tvContractNo.setText(contract.getContractNum());
            // Delivery date arrives as a string of epoch milliseconds and is shown as
            // year/month/day.
            tvCompleteDate.setText(DateUtil.long2Str(Long.valueOf(contract.getDeliveryDate()), "yyyy/MM/dd"));
            tvNumberPlate.setText(TextUtils.isEmpty(contract.getNumberPlate()) ? "无" : contract.getNumberPlate());
            tvVin.setText(TextUtils.isEmpty(contract.getVin()) ? "未分配" : contract.getVin());
            // Contract codes are used as list indexes; an index outside the list throws, and that
            // exception is not one the catch below handles.
            tvContractType.setText(constant.getContractTypeList().get(contract.getContractType()));
            // Payment way 1 gives the mortgage label; any other value gives the full-payment
            // label.
            tvPaymentWay.setText(contract.getPaymentWay() == 1 ? "按揭" : "全款");
            tvCarInfo.setText(getString(R.string.text_car_info, contract.getCarBrand(), contract.getCarSeries(), contract.getCarModel(), contract.getCarColor()));
            tvContractStatus.setText(constant.getPayStatusList().get(contract.getPayState()));
            // Invoice state 1 gives the not-invoiced label; any other value gives the invoiced
            // label.
            tvInvoiceState.setText(contract.getInvoiceState() == 1 ? "未开票" : "已开票");
            tvLoanState.setText(constant.getHandleStatusList().get(contract.getMortgageState()));
            tvInsuranceStatus.setText(constant.getHandleStatusList().get(contract.getInsuranceState()));
            tvPurchaseTaxStatus.setText(constant.getHandleStatusList().get(contract.getCarPurchaseState()));
            tvNumberPlateStatus.setText(constant.getHandleStatusList().get(contract.getCarNumState()));
            boolean hasComplaints = contract.getComplaintRecords() != null && contract.getComplaintRecords().size() > 0;
            llCusComplaint.setVisibility(hasComplaints ? View.VISIBLE : View.GONE);
            if (hasComplaints) {
                // Only the first complaint record sets the status label and the button text.
                tvCusComplaint.setText(CustomerConstant.getInstance().getComplaintStatusList().get(contract.getComplaintRecords().get(0).getComplaintState()));
                if (contract.getComplaintRecords().get(0).getComplaintState() == CustomerConstant.COMPLAINT_STATUS_NOT_HANDLE) {
                    btnCusComplaint.setText("处理");
                }
            }
            boolean hasScores = contract.getCustomerServingItemScores() != null && contract.getCustomerServingItemScores().size() > 0;
            boolean hasNonScores = contract.getCustomerServingItemNonScores() != null && contract.getCustomerServingItemNonScores().size() > 0;
            // The score row appears if either list has entries.
            llCusScore.setVisibility(hasScores || hasNonScores ? View.VISIBLE : View.GONE);
            if (hasScores) {
                // Sums only the scored items; for example, 8.5 and 9 show as "17.5分", and with
                // only non-scored items the visited label is shown instead.
                float totalScore = 0;
                for (CusServingScore scoreItem : contract.getCustomerServingItemScores()) {
                    totalScore += scoreItem.getScore();
                }
                DecimalFormat format = new DecimalFormat("#0.#");
                tvCusScore.setText(format.format(totalScore) + "分");
            } else {
                tvCusScore.setText("已回访");
            }
            showBoutiqueList(contract.getBoutiqueContractList());
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        // Only a toast; the contract and the views already filled stay as they were.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

}
