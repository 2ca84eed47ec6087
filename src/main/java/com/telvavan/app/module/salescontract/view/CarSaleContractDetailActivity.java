/*
 * Shows one car sales contract on a screen with two top tabs, basic information and process, which
 * the top radio group switches by swapping two layouts. A lower radio group switches among three
 * fragment forms (boutique items, other fees, insurance), each created the first time it is shown.
 * On creation the views are bound, the title and tab listeners are set and the boutique form is
 * shown; only then is the contract requested from a ContractPresenter with the intent's contract
 * id. The presenter answers through showContract or showError. showContract caches the bean, fills
 * the text fields itself and through showStatusInfo and showAmountInfo, and passes item lists to
 * whichever forms already exist. onResult later refills the other-fees or insurance form from that
 * cached bean.
 */
package com.telvavan.app.module.salescontract.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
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
import com.telvavan.app.module.customerrelations.contract.ContractQueryContract;
import com.telvavan.app.module.customerrelations.presenter.ContractPresenter;
import com.telvavan.app.module.message.view.FragTodoContractBoutiqueForm;
import com.telvavan.app.module.message.view.FragTodoContractInsuranceForm;
import com.telvavan.app.module.message.view.FragTodoContractOtherFeesForm;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.ToastUtil;

import java.text.DecimalFormat;

/**
 * 车辆合同详情
 * 车辆合同简要信息
 */
public class CarSaleContractDetailActivity extends BaseMvpActivity implements BaseView, ContractQueryContract.View {

    /****************ui****************/
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    //tab
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.rb_contract_base_info)
    RadioButton rbContractBaseInfo;
    @BindView(R.id.rb_contract_process)
    RadioButton rbContractProcess;
    @BindView(R.id.ll_contract_base_info)
    LinearLayout llContractBaseInfo;
    @BindView(R.id.ll_contract_process)
    LinearLayout llContractProcess;

    //合同简要信息
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_complete_date)
    TextView tvCompleteDate;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_car_retail_price)
    TextView tvCarRetailPrice;
    @BindView(R.id.tv_additional_provisions1)
    TextView tvAdditionalProvisions1;
    @BindView(R.id.tv_additional_provisions2)
    TextView tvAdditionalProvisions2;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_payment_way)
    TextView tvPaymentWay;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.tv_seller)
    TextView tvSeller;

    //合同流程
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_audit_date)
    TextView tvAuditDate;

    @BindView(R.id.tv_is_assignment)
    TextView tvIsAssignment;
    @BindView(R.id.tv_assignment_date)
    TextView tvAssignmentDate;

    @BindView(R.id.tv_car_invoice)
    TextView tvCarInvoice;
    @BindView(R.id.tv_car_invoice_date)
    TextView tvCarInvoiceDate;
    @BindView(R.id.tv_car_status)
    TextView tvCarStatus;
    @BindView(R.id.tv_out_stock_date)
    TextView tvOutStockDate;

    @BindView(R.id.tv_contract_status_process)
    TextView tvContractStatusProcess;

    @BindView(R.id.tv_mortgage_status)
    TextView tvMortgageStatus;
    @BindView(R.id.tv_insurance_status)
    TextView tvInsuranceStatus;
    @BindView(R.id.tv_purchase_tax_status)
    TextView tvPurchaseTaxStatus;
    @BindView(R.id.tv_license_plate_handle)
    TextView tvLicensePlateHandle;
    @BindView(R.id.tv_boutique_install_count)
    TextView tvBoutiqueInstallCount;

    //金额
    @BindView(R.id.tv_amount_contract)
    TextView tvAmountContract;
    @BindView(R.id.tv_amount_paid)
    TextView tvAmountPaid;
    @BindView(R.id.tv_amount_no_pay)
    TextView tvAmountNoPay;
    @BindView(R.id.tv_amount_receivable)
    TextView tvAmountReceivable;
    @BindView(R.id.tv_difference_amount)
    TextView tvDifferenceAmount;
    @BindView(R.id.tv_car_amount)
    TextView tvCarAmount;

    @BindView(R.id.tv_amount_vehicle_vessel_tax)
    TextView tvAmountVehicleVesselTax;
    @BindView(R.id.tv_type_vehicle_vessel_tax)
    TextView tvTypeVehicleVesselTax;

    @BindView(R.id.tv_amount_insurance_compulsory)
    TextView tvAmountInsuranceCompulsory;
    @BindView(R.id.tv_type_insurance_compulsory)
    TextView tvTypeInsuranceCompulsory;
    @BindView(R.id.tv_amount_commerceinsurance)
    TextView tvAmountCommerceinsurance;
    @BindView(R.id.tv_type_commerceinsurance)
    TextView tvTypeCommerceinsurance;
    @BindView(R.id.tv_amount_license_plate)
    TextView tvAmountLicensePlate;
    @BindView(R.id.tv_type_license_plate)
    TextView tvTypeLicensePlate;
    @BindView(R.id.tv_amount_purchase_tax)
    TextView tvAmountPurchaseTax;
    @BindView(R.id.tv_type_purchase_tax)
    TextView tvTypePurchaseTax;
    @BindView(R.id.tv_amount_mortgage)
    TextView tvAmountMortgage;
    @BindView(R.id.tv_type_mortgage_amount)
    TextView tvTypeMortgageAmount;

    @BindView(R.id.tv_amount_other_s)
    TextView tvAmountOtherS;
    @BindView(R.id.tv_amount_other_p)
    TextView tvAmountOtherP;
    @BindView(R.id.tv_type_other_amount)
    TextView tvTypeOtherAmount;
    @BindView(R.id.tv_amount_boutique_s)
    TextView tvAmountBoutiqueS;
    @BindView(R.id.tv_amount_boutique_p)
    TextView tvAmountBoutiqueP;

    //合同信息tab
    @BindView(R.id.rb_contract_boutique)
    RadioButton rbContractBoutique;
    @BindView(R.id.rb_other_fee)
    RadioButton rbOtherFee;
    @BindView(R.id.rb_insurance)
    RadioButton rbInsurance;
    @BindView(R.id.rg_contract_info)
    RadioGroup rgContractInfo;

    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    /****************ui****************/

    /******************data***************/
    private String contractId; //合同id
    /**
     * Set only by showContract; onResult returns early while it is still null, so no form can be
     * refilled before the first successful load.
     */
    private ContractBean contract; //合同实体类
    /**
     * Singleton taken in initData; its SparseArray lists map the bean's integer state codes to
     * display text, and a code missing from a list yields null.
     */
    private SalesContractConstant constant; //静态数据工具类
    /******************data***************/

    /******************tab***************/
    private int currentTab = 1; //当前选中的合同信息标签页
    /**
     * Assigned in initView before the first showTab call, which needs it to begin transactions.
     * The three form fields below stay null until their tab is first shown; currentTab holds 1, 2
     * or 3 for boutique, other fees and insurance, starting at 1.
     */
    private FragmentManager fragmentManager;
    private FragTodoContractBoutiqueForm boutiqueForm;
    private FragTodoContractOtherFeesForm otherFeesForm;
    private FragTodoContractInsuranceForm insuranceForm;


    /**
     * initView must run before initData: it creates the boutique form through showTab, and
     * showContract relies on that form existing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_car_sale_contract);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvBarTitle.setVisibility(View.VISIBLE);
        // The title falls back to the fixed text "车辆合同详情" when the "contractNum" extra is missing
        // or empty; otherwise the contract number itself is the title.
        String contractNum = getIntent().getStringExtra("contractNum");
        tvBarTitle.setText(TextUtils.isEmpty(contractNum) ? "车辆合同详情" : contractNum);

        setupTabListeners();

        //初始化Fragment
        fragmentManager = getSupportFragmentManager();
        // Shows tab 1 because currentTab starts at 1; this call is where the boutique form is
        // first created and added.
        showTab(currentTab);
    }

    @Override
    protected void initData() {
        super.initData();
        constant = SalesContractConstant.getInstance();
        // getStringExtra gives null when the extra is absent; the id is passed on unchanged, with
        // the constant 1, to fetchContract, whose answer arrives via showContract or showError.
        contractId = getIntent().getStringExtra("contractId");
        //数据请求
        new ContractPresenter(this, mContext).fetchContract(contractId, 1);

    }

    private void setupTabListeners() {
        //合同信息和合同流程tab初始化
        rgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //设置下划线
                Drawable indicatorLine = getResources()
                        .getDrawable(R.drawable.indicator_line);
                // Each case acts only when its panel is hidden, so re-selecting the current tab
                // changes nothing; otherwise it swaps the two panels' visibility and moves the
                // underline drawable to the chosen button, clearing it from the other.
                switch (checkedId) {
                    case R.id.rb_contract_base_info:
                        if (llContractBaseInfo.getVisibility() == View.GONE) {
                            llContractBaseInfo.setVisibility(View.VISIBLE);
                            llContractProcess.setVisibility(View.GONE);
                            // The underline is sized from the label, 16sp per character converted
                            // to pixels, so a four-character label gets a 64sp-wide, 2sp-high
                            // line. setBounds is required because setCompoundDrawables draws with
                            // the bounds the drawable already has.
                            int width = DensityUtils.
                                    sp2px(mContext, rbContractBaseInfo.getText().length() * 16);
                            int height = DensityUtils.
                                    sp2px(mContext, 2);
                            indicatorLine.setBounds(0, 0, width, height);
                            rbContractBaseInfo.setCompoundDrawables(null, null, null, indicatorLine);
                            rbContractProcess.setCompoundDrawables(null, null, null, null);

                        }
                        break;
                    case R.id.rb_contract_process:
                        if (llContractProcess.getVisibility() == View.GONE) {
                            llContractBaseInfo.setVisibility(View.GONE);
                            llContractProcess.setVisibility(View.VISIBLE);
                            int width = DensityUtils.
                                    sp2px(mContext, rbContractProcess.getText().length() * 16);
                            int height = DensityUtils.
                                    sp2px(mContext, 2);
                            indicatorLine.setBounds(0, 0, width, height);
                            rbContractProcess.setCompoundDrawables(null, null, null, indicatorLine);
                            rbContractBaseInfo.setCompoundDrawables(null, null, null, null);
                        }
                        break;
                }
            }
        });

        //合同信息标签页
        rgContractInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Drawable indicatorLine = getResources()
                        .getDrawable(R.drawable.indicator_line);
                // Same underline sizing as the top group, but across three buttons: the chosen one
                // gets the line, the other two are cleared, and currentTab records 1, 2 or 3.
                switch (checkedId) {
                    case R.id.rb_contract_boutique:
                        //精品
                        int width = DensityUtils.
                                sp2px(mContext, rbContractBoutique.getText().length() * 16);
                        int height = DensityUtils.
                                sp2px(mContext, 2);
                        indicatorLine.setBounds(0, 0, width, height);
                        rbContractBoutique.setCompoundDrawables(null, null, null, indicatorLine);
                        rbOtherFee.setCompoundDrawables(null, null, null, null);
                        rbInsurance.setCompoundDrawables(null, null, null, null);
                        currentTab = 1;
                        break;
                    case R.id.rb_other_fee:
                        //其他费用
                        width = DensityUtils.sp2px(mContext, rbOtherFee.getText().length() * 16);
                        height = DensityUtils.
                                sp2px(mContext, 2);
                        indicatorLine.setBounds(0, 0, width, height);
                        rbContractBoutique.setCompoundDrawables(null, null, null, null);
                        rbOtherFee.setCompoundDrawables(null, null, null, indicatorLine);
                        rbInsurance.setCompoundDrawables(null, null, null, null);
                        currentTab = 2;
                        break;
                    case R.id.rb_insurance:
                        //保险
                        width = DensityUtils.sp2px(mContext, rbInsurance.getText().length() * 16);
                        height = DensityUtils.
                                sp2px(mContext, 2);
                        indicatorLine.setBounds(0, 0, width, height);
                        rbContractBoutique.setCompoundDrawables(null, null, null, null);
                        rbOtherFee.setCompoundDrawables(null, null, null, null);
                        rbInsurance.setCompoundDrawables(null, null, null, indicatorLine);
                        currentTab = 3;
                        break;
                }
                // Runs for any checked id; an id outside the three cases leaves currentTab as it
                // was and simply shows that form again.
                showTab(currentTab);
            }
        });
    }

    /**
     * Hides every created form and shows the requested one in a single transaction, so at most one
     * of the three forms is visible in the fragment_contains container. A form is added only while
     * its field is null, so each is added once and afterwards only toggled with hide and show. A
     * tab value other than 1, 2 or 3 just hides them all.
     */
    private void showTab(int tab) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //先隐藏所有Fragment对象
        hideAllTabs(transaction);
        //再显示指定页面
        switch (tab) {
            case 1: //精品
                if (boutiqueForm == null) {
                    boutiqueForm = FragTodoContractBoutiqueForm.newInstance(0);
                    // Forms are created lazily on first display and kept; the other-fees and
                    // insurance forms get this activity as their callback so they can request
                    // onResult.
                    transaction.add(R.id.fragment_contains, boutiqueForm);
                }
                transaction.show(boutiqueForm);
                break;
            case 2: //其他费用
                if (otherFeesForm == null) {
                    otherFeesForm = FragTodoContractOtherFeesForm.newInstance();
                    otherFeesForm.setCallback(this);
                    transaction.add(R.id.fragment_contains, otherFeesForm);
                }
                transaction.show(otherFeesForm);
                break;
            case 3: //保险
                if (insuranceForm == null) {
                    insuranceForm = FragTodoContractInsuranceForm.newInstance();
                    insuranceForm.setCallback(this);
                    transaction.add(R.id.fragment_contains, insuranceForm);
                }
                transaction.show(insuranceForm);
                break;
        }

        // Each switch, the first display included, is pushed onto the back stack, so under the
        // default back handling the back key pops these transactions in reverse order.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // transaction is then not kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null checks skip forms not created yet; hiding a form that is already hidden has no visible
     * effect.
     */
    private void hideAllTabs(FragmentTransaction transaction) {
        if (boutiqueForm != null) {
            transaction.hide(boutiqueForm);
        }
        if (otherFeesForm != null) {
            transaction.hide(otherFeesForm);
        }
        if (insuranceForm != null) {
            transaction.hide(insuranceForm);
        }
    }

    /**
     * Closes the screen directly, without popping the fragment back stack first.
     */
    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on the clicked view id; only btn_back is handled, and it also finishes the
     * activity.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * 加载合同信息,并显示
     *
     * @param contract 合同
     */
    @Override
    public void showContract(ContractBean contract) {
        // A null bean leaves both the fields and the cached contract as they were.
        if (contract == null) {
            return;
        }
        // A NullPointerException or IllegalStateException stops the remaining steps: fields set
        // before the failure keep their new text, later fields and the form lists keep their old
        // state, and the error is only printed.
        try {
            this.contract = contract;
            //合同简要信息
            tvCustomerName.setText(contract.getCustomerName());
            // Delivery, create, audit, assignment, invoice and out-of-stock dates all go through
            // DateUtil.long2Str with the same yyyy/MM/dd pattern.
            tvCompleteDate.setText(DateUtil.long2Str(contract.getDeliveryDate(), "yyyy/MM/dd"));
            // Phone shows "无" (none) and VIN shows "未分配" (unassigned) when the value is null or
            // empty, since TextUtils.isEmpty is true for both.
            tvContactWay.setText(TextUtils.isEmpty(contract.getPhoneNum()) ? "无" : contract.getPhoneNum());
            tvVin.setText(TextUtils.isEmpty(contract.getVin()) ? "未分配" : contract.getVin());
            tvRemark.setText(contract.getRemark());
            tvUnit.setText(contract.getbUnitName());

            // The pattern "#0.####" keeps at least one integer digit and up to four fraction
            // digits, dropping trailing zeros; amounts are divided by 10000 first, so 150000
            // prints as 15 and 12345 as 1.2345.
            DecimalFormat format = new DecimalFormat("#0.####");
            // Payment code 1 reads "按揭" (mortgage) and any other value "全款" (full payment);
            // mortgage amount and period follow either way, two spaces apart, so code 1, amount
            // 150000 and period 36 give "按揭  15  36".
            tvPaymentWay.setText((contract.getPaymentWay() == 1 ? "按揭" : "全款") + "  "
                    + format.format((double) contract.getMortgageAmount() / 10000) + "  "
                    + contract.getMortgagePeriod());
            // R.string.text_car_info is a format string filled with brand, series, model and
            // color, in that order.
            tvCarInfo.setText(getString(R.string.text_car_info, contract.getCarBrand(),
                    contract.getCarSeries(), contract.getCarModel(), contract.getCarColor()));
            // The pay state indexes the pay-status lookup; showStatusInfo uses the same lookup
            // again for tvContractStatusProcess.
            tvContractStatus.setText(constant.getPayStatusList().get(contract.getPayState()));
            tvSeller.setText(contract.getSaleName());
            //合同流程+金额信息
            showStatusInfo();
            // Both helpers read the field this.contract, not the parameter, so the assignment
            // above must come before these calls.
            showAmountInfo();

            //补充信息
            tvAdditionalProvisions1.setText(contract.getCodicil1());
            tvAdditionalProvisions2.setText(contract.getCodicil2());

            //精品-装载数据
            boutiqueForm.setItems(contract.getBoutiqueContractList());
            //其他费用-装载数据
            if (otherFeesForm != null) {
                // Forms not created yet are skipped here; onResult can fill them later from the
                // cached contract.
                otherFeesForm.setItems(contract.getOtherInfoContractList());
            }
            //车辆保险-装载数据
            if (insuranceForm != null) {
                // The insurance form is disabled only when the vehicle-vessel tax, compulsory and
                // commercial insurance types are all "N", case ignored; a null type is not "N" and
                // keeps the form enabled. onResult applies the same rule and must stay in step
                // with this one.
                boolean insuranceEnable = true;
                if ("N".equalsIgnoreCase(contract.getCarShipTaxType())
                        && "N".equalsIgnoreCase(contract.getCompulsoryInsuranceType())
                        && "N".equalsIgnoreCase(contract.getCommercialInsuranceType())) {
                    insuranceEnable = false;
                }
                insuranceForm.setItems(contract.getInsuranceItems(), insuranceEnable);
            }
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached contract field, so it only makes sense after showContract has stored it.
     * Because it catches Exception, one failing line skips the rest of the process fields while
     * showAmountInfo still runs.
     */
    private void showStatusInfo() {
        //合同流程
        try {
            tvCreateDate.setText(DateUtil.long2Str(contract.getCreateDate(), "yyyy/MM/dd"));
            tvAuditStatus.setText(constant.getAuditStatusList()
                    .get(contract.getContractAuditState()));
            tvAuditDate.setText(DateUtil.long2Str(contract.getContractAuditDate(), "yyyy/MM/dd"));

            // Assignment state 1 shows "未分配" (not assigned) and any other value "已分配"; invoice
            // state 1 likewise shows "未开票" and anything else "已开票".
            tvIsAssignment.setText(contract.getAssignationState() == 1 ? "未分配" : "已分配");
            tvAssignmentDate.setText(DateUtil.long2Str(contract.getAssgnationDate(), "yyyy/MM/dd"));

            tvCarInvoice.setText(contract.getIsCarInvoiceFinish() == 1 ? "未开票" : "已开票");
            tvCarInvoiceDate.setText(DateUtil.long2Str(contract.getInvoiceCarDate(), "yyyy/MM/dd"));
            // Stock, audit, pay and handle states go through SparseArray lookups, so a code with
            // no entry gives null text rather than an exception.
            tvCarStatus.setText(constant.getStockStatusList().get(contract.getStockState()));
            tvOutStockDate.setText(DateUtil.long2Str(contract.getOutStockDate(), "yyyy/MM/dd"));
            tvContractStatusProcess.setText(constant.getPayStatusList()
                    .get(contract.getPayState()));

            SparseArray<String> handleStatusList = constant.getHandleStatusList();
            tvMortgageStatus.setText(handleStatusList.get(contract.getMortgageState()));
            // The lookup is used only for HANDLE_STATUS_NO and HANDLE_STATUS_HANDLED_INSURANCE;
            // every other code, including ones the lookup holds, shows "未办理" (not handled).
            tvInsuranceStatus.setText(contract.getInsuranceState() == SalesContractConstant.HANDLE_STATUS_NO
                    || contract.getInsuranceState() == SalesContractConstant.HANDLE_STATUS_HANDLED_INSURANCE
                    ? handleStatusList.get(contract.getInsuranceState()) : "未办理");
            tvPurchaseTaxStatus.setText(handleStatusList.get(contract.getCarPurchaseState()));
            tvLicensePlateHandle.setText(handleStatusList.get(contract.getCarNumState()));
            // Shows "已安装" (installed) only when the install count is nonzero and equals the
            // concrete out count: 3 and 3 give installed, while 3 and 2, or 0 and 0, give "未安装".
            tvBoutiqueInstallCount.setText(contract.getBoutiqueInstallCount() == 0
                    || contract.getBoutiqueInstallCount() != contract.getBoutiqueConcreteOutCount() ?
                    "未安装" : "已安装");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the amount column: each amount is divided by 10000 as a double and formatted with the
     * same "#0.####" pattern, so a retail price of 235000 shows 23.5. Only NullPointerException is
     * caught here.
     */
    private void showAmountInfo() {
        //金额信息
        try {
            DecimalFormat format = new DecimalFormat("#0.####");
            tvCarRetailPrice.setText(format.format((double) contract.getRetailPrice() / 10000));
            tvAmountContract.setText(format.format((double) contract.getContractAmount() / 10000));
            tvAmountPaid.setText(format.format((double) contract.getPaidAmount() / 10000));
            tvAmountNoPay.setText(format.format((double) contract.getUncollectedAmount() / 10000));
            tvAmountReceivable.setText(format.format((double) contract.getReceivableAmount() / 10000));
            tvDifferenceAmount.setText(format.format((double) contract.getContractBalance() / 10000));
            tvCarAmount.setText(format.format((double) contract.getInvoiceCarAmount() / 10000));
            tvAmountBoutiqueP.setText(format.format((double) contract.getP_boutiqueAmount() / 10000));
            tvAmountBoutiqueS.setText(format.format((double) contract.getBoutiqueAmount() / 10000));

            // For these six fees a type of "N", case ignored, shows "-" instead of the amount; any
            // other type, null included, has its amount formatted. The raw type codes are shown
            // separately below.
            tvAmountVehicleVesselTax.setText("N".equalsIgnoreCase(contract.getCarShipTaxType()) ? "-" : format.format((double) contract.getCarShipTaxAmount() / 10000));
            tvAmountInsuranceCompulsory.setText("N".equalsIgnoreCase(contract.getCompulsoryInsuranceType()) ? "-" : format.format((double) contract.getCompulsoryInsuranceAmount() / 10000));
            tvAmountCommerceinsurance.setText("N".equalsIgnoreCase(contract.getCommercialInsuranceType()) ? "-" : format.format((double) contract.getCommercialInsuranceAmount() / 10000));
            tvAmountLicensePlate.setText("N".equalsIgnoreCase(contract.getCarNumType()) ? "-" : format.format((double) contract.getCarNumAmount() / 10000));
            tvAmountPurchaseTax.setText("N".equalsIgnoreCase(contract.getCarPurchaseTaxType()) ? "-" : format.format((double) contract.getCarPurchaseTaxAmount() / 10000));
            tvAmountMortgage.setText("N".equalsIgnoreCase(contract.getMortgageCostType()) ? "-" : format.format((double) contract.getMortgageHandlingAmount() / 10000));

            // The other and boutique fees each have S and P values from separate getters, and no
            // "N" rule applies to them.
            tvAmountOtherS.setText(format.format((double) contract.getOtherAmount() / 10000));
            tvAmountOtherP.setText(format.format((double) contract.getP_otherAmount() / 10000));

            tvTypeVehicleVesselTax.setText(contract.getCarShipTaxType());
            tvTypeInsuranceCompulsory.setText(contract.getCompulsoryInsuranceType());
            tvTypeCommerceinsurance.setText(contract.getCommercialInsuranceType());
            tvTypeLicensePlate.setText(contract.getCarNumType());
            tvTypePurchaseTax.setText(contract.getCarPurchaseTaxType());
            tvTypeMortgageAmount.setText(contract.getMortgageCostType());

            // Both provision fields are blanked here; showContract writes the codicils only after
            // this method returns, and moving that write before the call would lose them.
            tvAdditionalProvisions1.setText("");
            tvAdditionalProvisions2.setText("");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the presenter's error text as a short toast; the fields and the cached contract are
     * left unchanged.
     */
    @Override
    public void showError(String errorMsg) {
        ToastUtil.showShort(mContext, errorMsg);
    }

    /**
     * 每次只能更新一页的数据
     *
     * @param tab 2-其他费用 3-车辆保险
     */
    @Override
    public void onResult(int tab) {
        // Before the first showContract there is no data, so the request is ignored instead of
        // clearing the form.
        if (contract == null) {
            return;
        }

        // Only codes 2 (other fees) and 3 (insurance) act; any other value does nothing, and the
        // boutique form is not refreshed from here.
        switch (tab) {
            case 2:    //其他费用
                otherFeesForm.setItems(contract.getOtherInfoContractList());
                break;
            case 3:    //车辆保险
                boolean insuranceEnable = true;
                if ("N".equalsIgnoreCase(contract.getCarShipTaxType())
                        && "N".equalsIgnoreCase(contract.getCompulsoryInsuranceType())
                        && "N".equalsIgnoreCase(contract.getCommercialInsuranceType())) {
                    insuranceEnable = false;
                }
                // Same enablement rule as in showContract: all three types being "N" disables the
                // form.
                insuranceForm.setItems(contract.getInsuranceItems(), insuranceEnable);
                break;
        }
    }

}
