package com.telvavan.app.module.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.message.presenter.RepairRecordPresenter;
import com.telvavan.app.module.message.callback.RepairOrderContract;
import com.telvavan.app.module.message.request.AuditReq;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordDetailFragPagerAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.view.FragRepairOrderItem;
import com.telvavan.app.module.repaircustomer.view.FragRepairRecordPackageForm;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.TabLayoutUtil;
import com.telvavan.app.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

/**
 * 待办-维修工单审核
 */
public class TodoRepairOrderActivity extends BaseMvpActivity implements BaseView, RepairOrderContract.View {
    // tab名称
    private String[] tabTitles;
    // tab的fragment
    private Fragment[] tabFragments;
    // 维修记录详情Fragment pagerAdapter
    private RepairRecordDetailFragPagerAdapter pagerAdapter;
    /**
     * Set by showRecord and null until then; onResult and onAudit return early while it is null,
     * and showModifyReasonDialog relies on it.
     */
    private RepairOrderRecordBean repairOrder;
    /**
     * Created in initData; its answers come back through showRecord, showError, onErrorCode,
     * onSubmitSuccess and onModifySuccess.
     */
    private RepairOrderContract.Presenter presenter;
    /**
     * Replaced on every showAuditDialog call, and the pass and reject listeners dismiss whichever
     * dialog this field holds when they run.
     */
    private AlertDialog auditDialog;
    /**
     * Built on the first audit click and then reused, so later submissions keep the same order and
     * staff ids and only change the reject flag and the remark.
     */
    private AuditReq auditRequest;

    /**
     * Read from the "modifyAuditState" extra; 2 switches the button text, the permission check,
     * the presenter call and the modify-reason UI, and any other value takes the plain audit path.
     */
    private int auditState = 0;    //修改审核状态
    /**
     * Both flags start false and only initData can turn them on.
     */
    private boolean canAudit = false;  //是否可以审核维修工单
    private boolean canModifyAudit = false; //是否可以审核修改后的维修工单

    /**
     * Hidden for history entries; otherwise enabled or disabled by initData.
     */
    @BindView(R.id.btn_audit)
    Button btnAudit;
    /**
     * Visible only after showRecord when auditState is 2.
     */
    @BindView(R.id.tv_right)
    TextView btnShowModifyReason;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_amount_receivable)
    TextView tvAmountReceivable;
    @BindView(R.id.tv_amount_paid)
    TextView tvAmountPaid;
    @BindView(R.id.tv_activity_package)
    TextView tvActivityPackage;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_amount_no_pay)
    TextView tvAmountNoPay;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_repair_order_type)
    TextView tvRepairOrderType;
    @BindView(R.id.tv_repair_order_status)
    TextView tvRepairOrderStatus;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.tv_settlement_type)
    TextView tvSettlementType;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_factory_date)
    TextView tvFactoryDate;
    @BindView(R.id.tv_complete_date)
    TextView tvCompleteDate;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView and initData, because both of them write to bound
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_todo_repair_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText(getIntent().getStringExtra("repairOrderNum"));
        auditState = getIntent().getIntExtra("modifyAuditState", 0);

        btnShowModifyReason.setText(R.string.modify_reason);
        btnShowModifyReason.setTextColor(getResources().getColor(R.color.textColorLight));
        // The label chosen here must agree with the permission check in initData and the presenter
        // call made in the dialog.
        btnAudit.setText(auditState == 2 ? R.string.audit_modify : R.string.audit);
        // A history entry hides the button completely, so the enabled state set later in initData
        // has no visible effect.
        boolean isHistory = getIntent().getBooleanExtra("isHistory", false);
        if (isHistory) {
            btnAudit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        List<ModuleAuthBean> authList = AuthManager.getInstance().getAuth().getTodoAuth();

        if (authList != null && authList.size() > 0) {
            for (ModuleAuthBean authBean : authList) {
                if (authBean.getType() == 24) {//维修工单审核权限
                    List<ModuleAuthBean.AuthDetail> list = authBean.getAuthDetails();
                    for (ModuleAuthBean.AuthDetail authDetail : list) {
                        switch (authDetail.getType()) {
                            case 1: //审核权限
                                canAudit = true;
                                break;
                            case 2: //修改审核权限
                                canModifyAudit = true;
                                break;
                        }
                    }
                }
            }
        }
        // Example: with auditState 2 and only a type 1 detail, canAudit is true but the button is
        // disabled, because only canModifyAudit is checked for state 2.
        btnAudit.setEnabled(auditState == 2 ? canModifyAudit : canAudit);

        String repairOrderId = getIntent().getStringExtra("repairOrderId");
        presenter = new RepairRecordPresenter(this, mContext);
        // auditState is passed with the request; the record reaches this screen only through
        // showRecord.
        presenter.loadRepairRecord(CacheManager.getInstance().getCurrentUserId(), repairOrderId, auditState);
    }

    /**
     * Called from showRecord after repairOrder is set. Each fragment gets this activity as its
     * listener so it can ask for its data through onResult. The order of tabFragments fixes the
     * indexes that onResult passes to getItem: projects 0, accessories 1, boutiques 2, other costs
     * 3, package 4, coupons 5.
     */
    private void setupTabs() throws IllegalStateException {
        tabTitles = new String[]{"维修项目", "维修配件", "精品信息", "其他费用", "活动套餐", "优惠券"};

        FragTodoRepairProjectForm fragRepairItemForm = FragTodoRepairProjectForm.newInstance();
        fragRepairItemForm.setTabListener(this);
        FragTodoRepairAccessoriesForm fragTodoRepairAccessoriesForm = FragTodoRepairAccessoriesForm.newInstance(1);
        fragTodoRepairAccessoriesForm.setListener(this);
        FragTodoRepairBoutiqueForm fragTodoRepairBoutiqueForm = FragTodoRepairBoutiqueForm.newInstance(3);
        fragTodoRepairBoutiqueForm.setListener(this);
        FragRepairOrderItem fragOtherInfo = FragRepairOrderItem.newInstance(4);
        fragOtherInfo.setListener(this);
        FragRepairRecordPackageForm fragSetMeal = FragRepairRecordPackageForm.newInstance();
        fragSetMeal.setListener(this);
        FragRepairOrderItem fragCoupon = FragRepairOrderItem.newInstance(6);
        fragCoupon.setListener(this);

        tabFragments = new Fragment[]{fragRepairItemForm, fragTodoRepairAccessoriesForm, fragTodoRepairBoutiqueForm,
                fragOtherInfo, fragSetMeal, fragCoupon};
        pagerAdapter = new RepairRecordDetailFragPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);

        viewpager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps all six pages alive, so every fragment is created
        // and can ask for its data before the user swipes to it.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Posted so the indicator is changed after the tab layout has been attached and laid out;
        // 10dp is converted to pixels and used on both sides.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                float paddingDp = 10.0F;
                int padding = DensityUtils.dp2px(tabLayout.getContext(), paddingDp);
                TabLayoutUtil.setIndicator(tabLayout, padding, padding);
            }
        });
    }

    @Override
    public void onResult(int tabId) {
        if (repairOrder == null) {
            return;
        }
        switch (tabId) {
            case RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT:
                FragTodoRepairProjectForm fragRepairProject = (FragTodoRepairProjectForm) pagerAdapter.getItem(0);
                fragRepairProject.loadRepairItems(repairOrder.getRepairOrderItemList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES:
                FragTodoRepairAccessoriesForm fragAccessories = (FragTodoRepairAccessoriesForm) pagerAdapter.getItem(1);
                fragAccessories.loadAccessories(repairOrder.getRepairOrderAccessoriesList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_BOUTIQUES:
                FragTodoRepairBoutiqueForm fragBoutique = (FragTodoRepairBoutiqueForm) pagerAdapter.getItem(2);
                fragBoutique.loadBoutiques(repairOrder.getRepairOrderBoutiquesList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_OTHER_INFO:
                FragRepairOrderItem fragOtherInfo = (FragRepairOrderItem) pagerAdapter.getItem(3);
                fragOtherInfo.setOtherItems(repairOrder.getRepairOrderOtherInfoList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_COUPON:
                FragRepairOrderItem fragCoupon = (FragRepairOrderItem) pagerAdapter.getItem(5);
                fragCoupon.setCouponItems(repairOrder.getRepairOrderCoupons());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_ACTIVITY_PACKAGE:
                FragRepairRecordPackageForm fragPackage = (FragRepairRecordPackageForm) pagerAdapter.getItem(4);
                fragPackage.loadPackages(repairOrder.getRepairPackageItemList());
                break;
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.btn_audit)
    public void onAudit() {
        if (repairOrder == null) {
            return;
        }
        // The order id and the current staff id are set only once, when the request is first
        // created.
        if (auditRequest == null) {
            auditRequest = new AuditReq();
            auditRequest.setRepairOrderId(repairOrder.getRepairOrderId());
            auditRequest.setCurStaffId(CacheManager.getInstance().getCurrentUserId());
        }
        showAuditDialog();
    }

    private void showAuditDialog() {
        // Inflates a new dialog each time. The counter text is rebuilt on each change from the
        // current length, so typing "abc" shows 3.
        try {
            auditDialog = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
            View auditView = LayoutInflater.from(mContext).inflate(R.layout.dialog_audit, null);
            final EditText contentEdit = auditView.findViewById(R.id.edt_content);
            final TextView countView = auditView.findViewById(R.id.tv_content_count);
            contentEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    countView.setText(getString(R.string.limit_word_count_100, s.length()));
                }
            });
            View btnPass = auditView.findViewById(R.id.btn_pass);
            btnPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pass sends isReject 2 and reject sends isReject 1; both trim the remark,
                    // send the request and close the dialog, and the result arrives later through
                    // the presenter callbacks.
                    auditRequest.setIsReject(2);
                    auditRequest.setRemark(contentEdit.getText().toString().trim());
                    // A modify audit (state 2) goes to auditModify; every other state goes to
                    // auditFinal.
                    if (auditState == 2) {
                        presenter.auditModify(auditRequest);
                    } else {
                        presenter.auditFinal(auditRequest);
                    }
                    auditDialog.dismiss();
                }
            });
            View btnFail = auditView.findViewById(R.id.btn_reject);
            btnFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same steps as pass except the isReject value.
                    auditRequest.setIsReject(1);
                    auditRequest.setRemark(contentEdit.getText().toString().trim());
                    if (auditState == 2) {
                        presenter.auditModify(auditRequest);
                    } else {
                        presenter.auditFinal(auditRequest);
                    }
                    auditDialog.dismiss();
                }
            });
            auditDialog.setView(auditView);
            // requireNonNull turns a missing window into a NullPointerException, which the catch
            // below logs, and then no dialog is shown.
            Objects.requireNonNull(auditDialog.getWindow()).setContentView(auditView);
            auditDialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_right)
    public void onShowInvalidReasonDialog() {
        showModifyReasonDialog();
    }

    private void showModifyReasonDialog() {
        // If repairOrder is still null, getModifyRemark throws NullPointerException; the catch
        // only logs it and no dialog appears.
        try {
            final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
            View reasonView = LayoutInflater.from(mContext).inflate(R.layout.dialog_invalid_reason_dialog, null);
            final TextView tvReason = reasonView.findViewById(R.id.edt_invalid_reason);
            TextView titleReason = reasonView.findViewById(R.id.title_reason);
            titleReason.setText("修改原因");
            tvReason.setText(repairOrder.getModifyRemark());
            View btnOk = reasonView.findViewById(R.id.btn_determine);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setView(reasonView);
            Objects.requireNonNull(dialog.getWindow()).setContentView(reasonView);
            dialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        ToastUtil.showShort(mContext, errorMessage);
    }

    @Override
    public void showRecord(RepairOrderRecordBean record) {
        // A null record is ignored and any earlier repairOrder stays.
        if (record == null) {
            return;
        }
        try {
            if (auditState == 2) {
                btnShowModifyReason.setVisibility(View.VISIBLE);
            }
            // Stored before any field is filled, so if a later line throws, onAudit and onResult
            // can still use the record.
            this.repairOrder = record;
            tvCustomerName.setText(record.getCustomerName());
            tvContactWay.setText(record.getCustomerPhoneNum());
            tvUnit.setText(record.getbUnitName());
            tvSeller.setText(record.getStaffName());
            // payState and payType are 1-based indexes into the constant arrays, so payState 1
            // reads element 0. A value of 0 or one past the end throws
            // ArrayIndexOutOfBoundsException, which the catch below logs; the remaining fields and
            // setupTabs are then skipped.
            tvRepairOrderStatus.setText(RepairOrderConstant.getInstance().getPayState()[record.getPayState() - 1]);
            tvBusinessType.setText(record.getRepairBusinessTypeStr());
            tvSettlementType.setText(RepairOrderConstant.getInstance().getSettlementType()[record.getPayType() - 1]);
            tvRepairOrderType.setText(RepairOrderConstant.getInstance().getRepairOrderType().get(record.getCustomerType()));
            // A date of 0 or less shows a placeholder text instead of a formatted time.
            tvFactoryDate.setText(record.getInStockDate() > 0 ? DateUtil.long2Str(record.getInStockDate(), "yyyy/MM/dd  HH:mm") : "无");
            tvCompleteDate.setText(record.getCompleteDate() > 0 ? DateUtil.long2Str(record.getCompleteDate(), "yyyy/MM/dd  HH:mm") : "未出厂");
            tvCarNumber.setText(record.getNumberPlate());
            tvCarInfo.setText(getString(R.string.text_car_info, record.getCarBrand(), record.getCarSeries(),
                    record.getCarModel(), record.getCarColor()));

            // "#0.####" always prints at least one integer digit, keeps up to four decimals and
            // drops trailing zeros. Paid and receivable amounts are divided by 10000.0 first, so
            // 1234500 shows 123.45; the other three amounts are formatted as they come.
            DecimalFormat decimalFormat = new DecimalFormat("#0.####");
                tvAmountPaid.setText(decimalFormat.format(record.getPaidedAmount() / 10000.0));
                tvAmountReceivable.setText(decimalFormat.format(record.getReceivableAmount() / 10000.0));
                tvAmountNoPay.setText(decimalFormat.format(record.getUncollectedAmount()));
                tvCouponAmount.setText(decimalFormat.format(record.getDeductibleTotalAmount()));
                tvActivityPackage.setText(decimalFormat.format(record.getPackageAmount()));
            setupTabs();
            // For a modify audit, the modify reason opens right away on top of the filled screen.
            if (auditState == 2) {
                showModifyReasonDialog();
            }
        } catch (NullPointerException | IllegalStateException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorCode(int errorCode, String errorMessage) {
        ToastUtil.showShort(mContext, errorMessage);
        if (errorCode == 2) {
            setResult(1000);
            finish();
        } else if (errorCode == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onSubmitSuccess(String message) {
        ToastUtil.showShort(mContext, message);
        setResult(1000);
        finish();
    }

    @Override
    public void onModifySuccess(String message) {
        ToastUtil.showShort(mContext, message);
        setResult(1000);
        finish();
    }
}
