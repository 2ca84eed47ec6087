package com.telvavan.app.module.message.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.customerrelations.contract.ContractQueryContract;
import com.telvavan.app.module.customerrelations.presenter.ContractPresenter;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.message.callback.AuditContract;
import com.telvavan.app.module.message.presenter.AuditPresenter;
import com.telvavan.app.module.message.request.AuditReq;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

/**
 * 待审核销售合同
 */
public class TodoSaleContractActivity extends BaseMvpActivity implements BaseView, ContractQueryContract.View, AuditContract.AuditView {

    /**
     * Opens the modification or invalidation reason; initView sets its label and showContract
     * makes it visible in those two modes.
     */
    @BindView(R.id.btn_show_invalid_reason)
    TextView btnShowInvalidReason;

    /**
     * Label and enabled state are set first in initView and initData, then may be overridden by
     * showContract once the contract arrives.
     */
    @BindView(R.id.btn_audit)
    Button btnAudit;

    @BindView(R.id.tv_customerName)
    TextView tvCustomerName;

    @BindView(R.id.tv_completeDate)
    TextView tvCompleteDate;

    @BindView(R.id.tv_contactWay)
    TextView tvContactWay;

    @BindView(R.id.tv_vin)
    TextView tvVin;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.tv_paymentWay)
    TextView tvPaymentWay;

    @BindView(R.id.tv_carInfo)
    TextView tvCarInfo;

    @BindView(R.id.tv_contractStatus)
    TextView tvContractStatus;

    @BindView(R.id.tv_seller)
    TextView tvSeller;

    @BindView(R.id.tv_carRetailPrice)
    TextView tvCarRetailPrice;

    @BindView(R.id.tv_amount_contract)
    TextView tvAmountContract;

    @BindView(R.id.tv_amount_paid)
    TextView tvAmountPaid;

    @BindView(R.id.tv_amount_noPay)
    TextView tvAmountNoPay;

    @BindView(R.id.tv_amount_receivable)
    TextView tvAmountReceivable;

    @BindView(R.id.tv_differenceAmount)
    TextView tvDifferenceAmount;

    @BindView(R.id.tv_carAmount)
    TextView tvCarAmount;

    @BindView(R.id.tv_amount_boutique_p)
    TextView tvAmountBoutiqueP;

    @BindView(R.id.tv_amount_boutique_s)
    TextView tvAmountBoutiqueS;

    @BindView(R.id.tv_amount_vehicleVessel_tax)
    TextView tvAmountVehicleVesselTax;

    @BindView(R.id.tv_amount_insurance_compulsory)
    TextView tvAmountInsuranceCompulsory;

    @BindView(R.id.tv_amount_commerceinsurance)
    TextView tvAmountCommerceinsurance;

    @BindView(R.id.tv_amount_licensePlate)
    TextView tvAmountLicensePlate;

    @BindView(R.id.tv_amount_purchase_tax)
    TextView tvAmountPurchaseTax;

    @BindView(R.id.tv_amount_mortgage)
    TextView tvAmountMortgage;

    @BindView(R.id.tv_amount_other_s)
    TextView tvAmountOtherS;

    @BindView(R.id.tv_amount_other_p)
    TextView tvAmountOtherP;

    /**
     * Both provision views are blanked by showAmounts and refilled by showContract afterwards.
     */
    @BindView(R.id.tv_additionalProvisions1)
    TextView tvAdditionalProvisions1;

    @BindView(R.id.tv_additionalProvisions2)
    TextView tvAdditionalProvisions2;
    @BindView(R.id.tv_type_vehicleVessel_tax)
    TextView tvTypeVehicleVesselTax;
    @BindView(R.id.tv_type_insurance_compulsory)
    TextView tvTypeInsuranceCompulsory;
    @BindView(R.id.tv_type_commerceinsurance)
    TextView tvTypeCommerceinsurance;
    @BindView(R.id.tv_type_licensePlate)
    TextView tvTypeLicensePlate;
    @BindView(R.id.tv_type_purchase_tax)
    TextView tvTypePurchaseTax;
    @BindView(R.id.tv_type_mortgage_amount)
    TextView tvTypeMortgageAmount;
    @BindView(R.id.tv_type_other_amount)
    TextView tvTypeOtherAmount;

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.radiobutton)
    RadioGroup radiobutton;
    @BindView(R.id.rb_contract_boutique)
    RadioButton rbContractBoutique;
    @BindView(R.id.rb_other_fee)
    RadioButton rbOtherFee;
    @BindView(R.id.rb_insurance)
    RadioButton rbInsurance;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    /**
     * The three tab fragments are created only on first selection in showFragment, so a null field
     * means that tab has never been shown.
     */
    private FragTodoContractBoutiqueForm boutiqueForm;
    private FragTodoContractOtherFeesForm otherFeesForm;
    private FragTodoContractInsuranceForm insuranceForm;
    private FragmentManager fragmentManager;

    /**
     * Null until showContract receives a non-null contract; onAudit and onResult do nothing while
     * it is null.
     */
    private ContractBean contract;
    private SalesContractConstant salesContractConstant;

    /**
     * Read from the Intent; 2 selects the modification-audit path for labels, permissions and
     * submission, and any other value leaves the choice to the contract's invalidAuditState.
     */
    private int modifyAuditState = 0;
    private AlertDialog auditDialog;
    /**
     * Built once on the first audit tap and reused for every later submission, so only isReject
     * and remark change between them.
     */
    private AuditReq auditReq;
    private AuditContract.AuditController auditController;
    private int currentTab = 1; // 当前选择的tab项  1：精品  2：其它费用  3：保险
    private boolean canAudit = false;
    private boolean canModifyAudit = false;
    private boolean canInvalidAudit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_todo_sale_contract);
        ButterKnife.bind(this);
        // initView must run before initData: it creates the boutique fragment and fragmentManager,
        // and initData starts the request whose result fills that fragment.
        initView();
        initData();
    }


    @Override
    protected void initView() {
        super.initView();
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText(getIntent().getStringExtra("contractNum"));
        modifyAuditState = getIntent().getIntExtra("modifyAuditState", 0);
        // Selects the reason and audit labels for the mode; showContract later relabels the button
        // for invalidation audits, which only the loaded contract reveals.
        btnShowInvalidReason.setText(modifyAuditState == 2 ? R.string.modify_reason : R.string.invalid_reason);
        btnShowInvalidReason.setTextColor(getResources().getColor(R.color.textColorLight));
        btnAudit.setText(modifyAuditState == 2 ? R.string.audit_modify : R.string.audit);
        // History entries are read-only, so the audit button is removed entirely rather than just
        // disabled.
        if (getIntent().getBooleanExtra("isHistory", false)) {
            btnAudit.setVisibility(View.GONE);
        }
        bindRadioListener();
        fragmentManager = getSupportFragmentManager();
        // Shows tab 1 straight away, so boutiqueForm exists before any contract data arrives.
        showFragment(currentTab);
    }

    private void bindRadioListener() {
        // Moves the underline indicator to the checked tab, records the tab number and swaps the
        // visible fragment.
        radiobutton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Drawable drawable = getResources().getDrawable(R.drawable.indicator_line);
                switch (checkedId) {
                    case R.id.rb_contract_boutique: //精品
                        // The indicator is 16 sp wide per label character and 2 sp high, converted
                        // to pixels; a four-character label gives a 64 sp line.
                        drawable.setBounds(0, 0, DensityUtils.sp2px(mContext, 16 * rbContractBoutique.getText().length()), DensityUtils.sp2px(mContext, 2));
                        rbContractBoutique.setCompoundDrawables(null, null, null, drawable);
                        rbOtherFee.setCompoundDrawables(null, null, null, null);
                        rbInsurance.setCompoundDrawables(null, null, null, null);
                        currentTab = 1;
                        break;
                    case R.id.rb_other_fee:  //其他费用
                        drawable.setBounds(0, 0, DensityUtils.sp2px(mContext, 16 * rbOtherFee.getText().length()), DensityUtils.sp2px(mContext, 2));
                        rbContractBoutique.setCompoundDrawables(null, null, null, null);
                        rbOtherFee.setCompoundDrawables(null, null, null, drawable);
                        rbInsurance.setCompoundDrawables(null, null, null, null);
                        currentTab = 2;
                        break;
                    case R.id.rb_insurance: //保险
                        drawable.setBounds(0, 0, DensityUtils.sp2px(mContext, 16 * rbInsurance.getText().length()), DensityUtils.sp2px(mContext, 2));
                        rbContractBoutique.setCompoundDrawables(null, null, null, null);
                        rbOtherFee.setCompoundDrawables(null, null, null, null);
                        rbInsurance.setCompoundDrawables(null, null, null, drawable);
                        currentTab = 3;
                        break;
                }
                // Runs even for an unknown checkedId, in which case currentTab keeps its previous
                // value and that tab is shown again.
                showFragment(currentTab);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        salesContractConstant = SalesContractConstant.getInstance();
        // Only permission entries of type 23 are scanned; a null or empty list leaves all three
        // flags false, so the button ends up disabled.
        List<ModuleAuthBean> todoAuthList = AuthManager.getInstance().getAuth().getTodoAuth();
        if (todoAuthList != null && todoAuthList.size() > 0) {
            for (ModuleAuthBean auth : todoAuthList) {
                if (auth.getType() == 23) {
                    for (ModuleAuthBean.AuthDetail authDetail : auth.getAuthDetails()) {
                        switch (authDetail.getType()) {
                            case 1:
                                canAudit = true;
                                break;
                            case 2:
                                canModifyAudit = true;
                                break;
                            case 3:
                                canInvalidAudit = true;
                                break;
                        }
                    }
                }
            }
        }
        // Initial enable state before the contract loads: a modification audit needs
        // canModifyAudit and every other mode needs canAudit.
        btnAudit.setEnabled(modifyAuditState == 2 ? canModifyAudit : canAudit);
        requestContract();
    }

    private void requestContract() {
        String contractId = getIntent().getStringExtra("contractId");
        ContractPresenter contractPresenter = new ContractPresenter(this, mContext);
        // Passes the audit mode with the ID; the presenter answers through showContract or the
        // error callbacks of this view.
        contractPresenter.fetchContract(contractId, modifyAuditState);
    }

    /**
     * Hides every created fragment, adds the requested one on first use, shows it and commits a
     * single transaction; the other fragments stay attached and keep their state.
     */
    private void showFragment(int currentTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        switch (currentTab) {
            case 1:// 精品
                if (boutiqueForm == null) {
                    boutiqueForm = FragTodoContractBoutiqueForm.newInstance(0);
                    ft.add(R.id.fragment_contains, boutiqueForm);
                }
                ft.show(boutiqueForm);
                break;
            case 2:// 其它费用
                if (otherFeesForm == null) {
                    otherFeesForm = FragTodoContractOtherFeesForm.newInstance();
                    // Registers this activity so the form can call onResult and get its rows from
                    // the loaded contract.
                    otherFeesForm.setCallback(this);
                    ft.add(R.id.fragment_contains, otherFeesForm);
                }
                ft.show(otherFeesForm);
                break;
            case 3:// 保险
                if (insuranceForm == null) {
                    insuranceForm = FragTodoContractInsuranceForm.newInstance();
                    insuranceForm.setCallback(this);
                    ft.add(R.id.fragment_contains, insuranceForm);
                }
                ft.show(insuranceForm);
                break;
        }
        // Every tab switch is put on the back stack, and commitAllowingStateLoss lets the commit
        // go through even after the activity state has been saved.
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (boutiqueForm != null) {
            ft.hide(boutiqueForm);
        }
        if (otherFeesForm != null) {
            ft.hide(otherFeesForm);
        }
        if (insuranceForm != null) {
            ft.hide(insuranceForm);
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }

    /**
     * Bound to the tv_right view, it reopens the same reason dialog that showContract shows on its
     * own.
     */
    @OnClick(R.id.tv_right)
    public void onShowInvalidReasonDialog() {
        showInvalidReasonDialog();
    }

    /**
     * Shows the modification remark when modifyAuditState is 2 and the invalidation remark
     * otherwise. If the contract is not loaded yet, the resulting NullPointerException is caught
     * and no dialog appears.
     */
    private void showInvalidReasonDialog() {
        try {
            AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_invalid_reason_dialog, null);
            TextView edtInvalidReason = (TextView) view.findViewById(R.id.edt_invalid_reason);
            ((TextView) view.findViewById(R.id.title_reason)).setText(modifyAuditState == 2 ? "修改原因" : "作废原因");
            edtInvalidReason.setText(modifyAuditState == 2 ? contract.getModifyRemark() : contract.getInvalidRemark());
            view.findViewById(R.id.btn_determine).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setView(view);
            // Also installs the inflated layout as the window content; requireNonNull turns a
            // missing window into a NullPointerException that the catch below absorbs.
            Objects.requireNonNull(dialog.getWindow()).setContentView(view);
            dialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_audit)
    public void onAudit() {
        // Taps before the contract has loaded are ignored, since the submission route depends on
        // the contract's invalidAuditState.
        if (contract != null) {
            if (auditReq == null) {
                auditReq = new AuditReq();
                auditReq.setContractId(getIntent().getStringExtra("contractId"));
                auditReq.setCurStaffId(CacheManager.getInstance().getCurrentUserId());
                // The presenter is created together with the request and reports back through
                // onAuditSuccess, onModifySuccess, onInvalidSuccess or onError.
                auditController = new AuditPresenter(this, mContext);
            }
            showAuditDialog();
        }
    }

    private void showAuditDialog() {
        final EditText edt_content;
        final TextView tv_content_count;
        try {
            auditDialog = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_audit, null);
            edt_content = (EditText) view.findViewById(R.id.edt_content);
            tv_content_count = (TextView) view.findViewById(R.id.tv_content_count);
            edt_content.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Updates the counter with the current length of the remark on every edit.
                    tv_content_count.setText(getString(R.string.limit_word_count_100, s.length()));
                }
            });
            view.findViewById(R.id.btn_pass).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isReject is 2 for approval and 1 for rejection; the trimmed remark travels
                    // in the same shared request.
                    auditReq.setIsReject(2);
                    auditReq.setRemark(edt_content.getText().toString().trim());
                    Log.e("TodoSaleContractAct", "AuditReq通过===: " + GsonUtil.toJsonWithNull(auditReq));
                    // Routing rule, also used by the reject button: a modification audit goes
                    // first, then an invalidation audit when the contract's invalidAuditState is
                    // 2, and otherwise a normal audit.
                    if (modifyAuditState == 2) {
                        auditController.submitModifyAudit(auditReq);
                    } else if (contract.getInvalidAuditState() == 2) {
                        auditController.submitInvalidAudit(auditReq);
                    } else {
                        auditController.submitAudit(auditReq);
                    }
                    // The dialog closes right after the request is sent; the result arrives later
                    // through the presenter callbacks.
                    auditDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_reject).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    auditReq.setIsReject(1);
                    auditReq.setRemark(edt_content.getText().toString().trim());
                    Log.e("TodoSaleContractAct", "AuditReq驳回===: " + GsonUtil.toJsonWithNull(auditReq));
                    if (modifyAuditState == 2) {
                        auditController.submitModifyAudit(auditReq);
                    } else if (contract.getInvalidAuditState() == 2) {
                        auditController.submitInvalidAudit(auditReq);
                    } else {
                        auditController.submitAudit(auditReq);
                    }
                    auditDialog.dismiss();
                }
            });
            auditDialog.setView(view);
            Objects.requireNonNull(auditDialog.getWindow()).setContentView(view);
            auditDialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showContract(ContractBean contract) {
        // A null contract is ignored and the screen keeps its placeholder content.
        if (contract == null) {
            return;
        }
        try {
            this.contract = contract;
            //如果作废审核，显示作废原因
            if (modifyAuditState == 2 || contract.getInvalidAuditState() == 2) {
                btnShowInvalidReason.setVisibility(View.VISIBLE);
                btnAudit.setText(modifyAuditState == 2 ? getString(R.string.audit_modify) : "审核(作废)");
                btnAudit.setEnabled(modifyAuditState == 2 ? canModifyAudit : canInvalidAudit);
            }

            tvCustomerName.setText(contract.getCustomerName());
            tvCompleteDate.setText(DateUtil.long2Str(contract.getDeliveryDate(), "yyyy/MM/dd"));
            tvContactWay.setText(TextUtils.isEmpty(contract.getPhoneNum()) ? "无" : contract.getPhoneNum());
            tvVin.setText(TextUtils.isEmpty(contract.getVin()) ? "未分配" : contract.getVin());
            tvRemark.setText(contract.getRemark());
            tvUnit.setText(contract.getbUnitName());
            DecimalFormat df = new DecimalFormat("#0.####");
            // Shows a mortgage label when paymentWay is 1 and a full-payment label otherwise, then
            // the amount divided by 10000 and the period; 200000 shows as 20 and 123456 as
            // 12.3456.
            tvPaymentWay.setText((contract.getPaymentWay() == 1 ? "按揭" : "全款") + "  " + df.format(contract.getMortgageAmount() / 10000.0) + "  " + contract.getMortgagePeriod());
            tvCarInfo.setText(getString(R.string.text_car_info,
                    contract.getCarBrand(), contract.getCarSeries(), contract.getCarModel(), contract.getCarColor()));
            // payState is used as a list index into the pay-status texts from
            // SalesContractConstant.
            tvContractStatus.setText(salesContractConstant.getPayStatusList().get(contract.getPayState()));
            tvSeller.setText(contract.getSaleName());
            // Has to run before the codicil lines below, because showAmounts blanks both provision
            // views.
            showAmounts();
            tvAdditionalProvisions1.setText(contract.getCodicil1());
            tvAdditionalProvisions2.setText(contract.getCodicil2());

            // boutiqueForm was created in initView, but the other two forms exist only if their
            // tab was opened; otherwise onResult fills them later.
            boutiqueForm.setItems(contract.getBoutiqueContractList());
            if (otherFeesForm != null) {
                otherFeesForm.setItems(contract.getOtherInfoContractList());
            }
            if (insuranceForm != null) {
                // The flag is true when any of the three tax or insurance types is not "N"
                // ignoring case, and a null type also counts as not "N".
                insuranceForm.setItems(contract.getInsuranceItems(),
                        !"N".equalsIgnoreCase(contract.getCarShipTaxType()) ||
                                !"N".equalsIgnoreCase(contract.getCompulsoryInsuranceType()) ||
                                !"N".equalsIgnoreCase(contract.getCommercialInsuranceType()));
            }

            //判断合同是否修改或作废，有就显示弹窗
            if (modifyAuditState == 2 || contract.getInvalidAuditState() == 2) {
                // For modification or invalidation audits the reason dialog opens by itself once
                // the data is shown.
                showInvalidReasonDialog();
            }
        } catch (NullPointerException|IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /*金额展示*/
    private void showAmounts() {
        try {
            DecimalFormat df = new DecimalFormat("#0.####");

            // Each amount is divided by 10000.0 and formatted with up to four decimals and no
            // trailing zeros, so 150000 shows as 15 and 1 as 0.0001.
            tvCarRetailPrice.setText(df.format(contract.getRetailPrice() / 10000.0));// 零售价
            tvAmountContract.setText(df.format(contract.getContractAmount() / 10000.0)); // 合同总额

            tvAmountPaid.setText(df.format(contract.getPaidAmount() / 10000.0));// 已收款
            tvAmountNoPay.setText(df.format(contract.getUncollectedAmount() / 10000.0)); //未收款
            tvAmountReceivable.setText(df.format(contract.getReceivableAmount() / 10000.0));// 应收款
            tvDifferenceAmount.setText(df.format(contract.getContractBalance() / 10000.0)); //差额

            tvCarAmount.setText(df.format(contract.getInvoiceCarAmount() / 10000.0));// 开票车价

            tvAmountBoutiqueP.setText(df.format(contract.getP_boutiqueAmount() / 10000.0));// 精品销售金额-客户
            tvAmountBoutiqueS.setText(df.format(contract.getBoutiqueAmount() / 10000.0));// 精品-成本价

            // An item whose type is "N" (any case) shows "-" in place of its amount; the six type
            // views below show the raw type codes.
            tvAmountVehicleVesselTax.setText("N".equalsIgnoreCase(contract.getCarShipTaxType()) ? "-" : df.format(contract.getCarShipTaxAmount() / 10000.0));// 车船税
            tvAmountInsuranceCompulsory.setText("N".equalsIgnoreCase(contract.getCompulsoryInsuranceType()) ? "-" : df.format(contract.getCompulsoryInsuranceAmount() / 10000.0));// 交强险
            tvAmountCommerceinsurance.setText("N".equalsIgnoreCase(contract.getCommercialInsuranceType()) ? "-" : df.format(contract.getCommercialInsuranceAmount() / 10000.0));// 商业险
            tvAmountLicensePlate.setText("N".equalsIgnoreCase(contract.getCarNumType()) ? "-" : df.format(contract.getCarNumAmount() / 10000.0));// 车牌
            tvAmountPurchaseTax.setText("N".equalsIgnoreCase(contract.getCarPurchaseTaxType()) ? "-" : df.format(contract.getCarPurchaseTaxAmount() / 10000.0));// 购置税
            tvAmountMortgage.setText("N".equalsIgnoreCase(contract.getMortgageCostType()) ? "-" : df.format(contract.getMortgageHandlingAmount() / 10000.0));// 按揭手续费
            tvAmountOtherS.setText(df.format(contract.getOtherAmount() / 10000.0));// 其他-成本价
            tvAmountOtherP.setText(df.format(contract.getP_otherAmount() / 10000.0));// 其他销售金额-客户

            tvTypeVehicleVesselTax.setText(contract.getCarShipTaxType());
            tvTypeInsuranceCompulsory.setText(contract.getCompulsoryInsuranceType());
            tvTypeCommerceinsurance.setText(contract.getCommercialInsuranceType());
            tvTypeLicensePlate.setText(contract.getCarNumType());
            tvTypePurchaseTax.setText(contract.getCarPurchaseTaxType());
            tvTypeMortgageAmount.setText(contract.getMortgageCostType());

            // Clears both provision views; showContract writes the real codicil text after this
            // call.
            tvAdditionalProvisions1.setText("");
            tvAdditionalProvisions2.setText("");
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onInvalidSuccess(String data) {
        ToastUtil.showShort(mContext, data);
        // Result code 1000 tells the caller that the audit finished; all three success callbacks
        // do the same.
        setResult(1000);
        finish();
    }

    @Override
    public void onModifySuccess(String data) {
        ToastUtil.showShort(mContext, data);
        setResult(1000);
        finish();
    }

    @Override
    public void onAuditSuccess(String data) {
        ToastUtil.showShort(mContext, data);
        setResult(1000);
        finish();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.showShort(mContext, msg);
        // Code 2 closes the screen with the same 1000 result as a success. Code 401 starts the
        // already-logged-in screen in a cleared new task, and any other code only shows the
        // message.
        if (code == 2) {
            setResult(1000);
            finish();
        } else if (code == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onResult(int form) {
        if (contract == null) return;
        switch (form) {
            case 2:
                otherFeesForm.setItems(contract.getOtherInfoContractList());
                break;
            case 3:
                // Uses the same rule as showContract: true when any of the car-ship tax,
                // compulsory or commercial insurance types is not "N".
                boolean modifyButton = !"N".equalsIgnoreCase(contract.getCarShipTaxType()) ||
                        !"N".equalsIgnoreCase(contract.getCompulsoryInsuranceType()) ||
                        !"N".equalsIgnoreCase(contract.getCommercialInsuranceType());
                insuranceForm.setItems(contract.getInsuranceItems(), modifyButton);
                break;
        }
    }
}
