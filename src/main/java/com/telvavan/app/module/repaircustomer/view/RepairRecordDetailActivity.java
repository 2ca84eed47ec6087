/*
 * Loads one repair order through RepairRecordPresenter, using the repairOrderId extra, and fills
 * the header from the returned record. The tab fragments are created only after the record is
 * stored, so it is already in place when they call back. Each fragment reports through onResult
 * with a page constant, and the activity hands it its part of the stored record. An EventBus
 * subscription, registered in onCreate and removed in onDestroy, updates the complaint row without
 * reloading. The complaint and score buttons pass lists from the same record to other screens as
 * serializable extras.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.customerrelations.bean.CusComplaintsBean;
import com.telvavan.app.module.customerrelations.bean.CusServingScore;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.view.CusComplaintActivity;
import com.telvavan.app.module.customerrelations.view.CusScoreActivity;
import com.telvavan.app.module.repaircustomer.api.RepairRecordContract;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordDetailFragPagerAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairInsuranceCompany;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairRecordPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.TabLayoutUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail screen for one repair order: fills the header once the presenter returns the record, then
 * builds the seven tabs that fill themselves through onResult.
 */
public class RepairRecordDetailActivity extends BaseMvpActivity implements BaseView, RepairRecordContract.RepairRecordView {

    @BindView(R.id.tv_bar_title) TextView tvBarTitle;
    @BindView(R.id.tv_factory_date) TextView tvFactoryDate;
    @BindView(R.id.tv_complete_date) TextView tvCompleteDate;
    @BindView(R.id.tv_driving_mileage) TextView tvDrivingMileage;
    @BindView(R.id.tv_quality_inspection_result) TextView tvQualityInspectionResult;
    @BindView(R.id.tv_repair_status) TextView tvRepairStatus;
    @BindView(R.id.tv_repair_order_status) TextView tvRepairOrderStatus;
    @BindView(R.id.tv_settle_type) TextView tvSettleType;
    @BindView(R.id.tv_sender_name) TextView tvSenderName;
    @BindView(R.id.tv_sender_phone) TextView tvSenderPhone;
    @BindView(R.id.tv_amount_receivable) TextView tvAmountReceivable;
    @BindView(R.id.tv_salesman) TextView tvSalesman;
    @BindView(R.id.tv_business_type) TextView tvBusinessType;
    @BindView(R.id.tv_after_sales_consultant) TextView tvAfterSalesConsultant;
    @BindView(R.id.tv_reception_car_remark) TextView tvReceptionCarRemark;
    @BindView(R.id.tv_company_of_compensate) TextView tvCompanyOfCompensate;
    @BindView(R.id.tv_cus_complaint) TextView tvCusComplaint;
    @BindView(R.id.btn_cus_complaint_details) TextView btnCusComplaint;
    @BindView(R.id.tv_cus_score) TextView tvCusScore;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.ll_cus_complaint) LinearLayout llCusComplaint;
    @BindView(R.id.ll_cus_score) LinearLayout llCusScore;

    /**
     * Positions in this array are the indexes onResult passes to pagerAdapter.getItem.
     */
    private Fragment[] fragments;
    private String[] tabTitles;
    private RepairRecordDetailFragPagerAdapter pagerAdapter;
    private RepairRecordContract.RepairRecordPresenter presenter;
    /**
     * This stays null until showRepairRecord receives a non-null record. onResult, the detail
     * buttons and the event handler all read it.
     */
    private RepairOrderRecordBean orderRecord;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cus_activity_repair_record_detail);
        ButterKnife.bind(this);

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
    }

    @Override protected void initView() {
        super.initView();
        tvBarTitle.setVisibility(View.VISIBLE);
        // The title comes straight from the caller's extra; if the extra is missing, the title is
        // blank.
        tvBarTitle.setText(getIntent().getStringExtra("repairOrderNum"));

        // The presenter gets this activity as its view, and its answer arrives in showRepairRecord
        // or showError.
        presenter = new RepairRecordPresenter(this, mContext);
        presenter.requestRepairRecord(String.valueOf(CacheManager.getInstance().getCurrentUserId()),
                getIntent().getStringExtra("repairOrderId"));
    }

    /**
     * This is called only from showRepairRecord, after orderRecord is set, so fragments that call
     * onResult right away already find data.
     */
    private void initTabs() {
        tabTitles = new String[] {
                "维修项目", "维修配件", "精品信息", "其他费用",
                "活动套餐", "优惠券", "建议项目"
        };

        FragRepairRecordProjectForm projectForm = FragRepairRecordProjectForm.newInstance();
        projectForm.setListener(this);

        FragRepairRecordAccessoriesForm accessoriesForm = FragRepairRecordAccessoriesForm.newInstance();
        accessoriesForm.setListener(this);

        FragRepairRecordBoutiqueForm repairRecordBoutiqueForm = FragRepairRecordBoutiqueForm.newInstance();
        repairRecordBoutiqueForm.setListener(this);

        FragRepairRecordOtherInfoForm otherInfoForm = FragRepairRecordOtherInfoForm.newInstance(4);
        otherInfoForm.setPageListener(this);

        FragRepairRecordPackageForm packageForm = FragRepairRecordPackageForm.newInstance();
        packageForm.setListener(this);

        FragRepairRecordCouponForm fragRepairRecordCouponForm = FragRepairRecordCouponForm.newInstance();
        fragRepairRecordCouponForm.setListener(this);

        FragSuggestProjectForm suggestProjectForm =
                FragSuggestProjectForm.newInstance(2);
        suggestProjectForm.setPageListener(this);

        // The order here must match tabTitles and the getItem indexes used in onResult.
        fragments = new Fragment[] {
                projectForm, accessoriesForm, repairRecordBoutiqueForm, otherInfoForm, packageForm,
                fragRepairRecordCouponForm, suggestProjectForm
        };

        pagerAdapter = new RepairRecordDetailFragPagerAdapter(getSupportFragmentManager(),
                tabTitles, fragments);
        viewpager.setAdapter(pagerAdapter);
        // With a limit equal to the tab count, every page is created up front and kept, rather
        // than destroyed when it is far from the current tab.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setupWithViewPager(viewpager);
        // Scrollable mode lets the seven titles keep their natural width instead of being squeezed
        // to fit the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // 布局完成后再设置指示器
        tabLayout.post(new Runnable() {
            @Override public void run() {
                // 10dp is converted to pixels for the current density (for example 30px at density
                // 3) and passed as both arguments.
                int dp10 = DensityUtils.dp2px(tabLayout.getContext(), 10f);
                TabLayoutUtil.setIndicator(tabLayout, dp10, dp10);
            }
        });
    }

    @OnClick({
            R.id.btn_back, R.id.btn_cus_complaint_details, R.id.btn_cus_score_details
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cus_complaint_details:
                // The casts are needed because putExtra takes a Serializable. The lists' runtime
                // classes must implement it, or the cast throws ClassCastException. Both detail
                // buttons read from orderRecord, which showRepairRecord sets.
                startActivityForResult(new Intent(mContext, CusComplaintActivity.class)
                        .putExtra("PHONE_NUMBER", getIntent().getStringExtra("PHONE_NUMBER"))
                        .putExtra("complaintList", (Serializable) orderRecord.getComplaintRecords()),
                        0);
                break;
            case R.id.btn_cus_score_details:
                // The score screen receives both the scored and the unscored item lists, the same
                // two lists that decide whether llCusScore is shown.
                startActivity(new Intent(mContext, CusScoreActivity.class)
                        .putExtra("serviceScoreList",
                                (Serializable) orderRecord.getCustomerServingItemScores())
                        .putExtra("nonScoreList",
                                (Serializable) orderRecord.getCustomerServingItemNonScores())
                );
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate so that events stop reaching the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe public void onEventHandle(DataMap data) {
        // Reflects a handled complaint without reloading. The status becomes pending review, the
        // button shows details, and the first complaint record is replaced, so a later tap on the
        // details button passes the updated record.
        if ("complaint_handle_success".equals(data.getName())) {
            tvCusComplaint.setText(R.string.pending_review);
            btnCusComplaint.setText(R.string.details);

            CusComplaintsBean cusComplaintBean =
                    (CusComplaintsBean) data.getObject("cusComplaintBean");

            // Only index 0 is replaced, which matches showRepairRecord reading the state of the
            // first complaint only.
            orderRecord.getComplaintRecords().set(0, cusComplaintBean);
        }
    }

    // 表单页按页码回调，填充对应的数据
    @SuppressWarnings("ConstantConditions")
    @Override public void onResult(int page) {

        // A fragment that calls back before any record has arrived gets nothing. It is not called
        // again by this activity, so its page stays empty.
        if (orderRecord == null) {
            return;
        }

        // Page constants map to fixed adapter positions, and not in the order they are listed. The
        // coupon page is position 5 and the activity package page is position 4, so reordering
        // fragments in initTabs means changing these indexes and casts together.
        switch (page) {
            case RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT:
                ((FragRepairRecordProjectForm) pagerAdapter.getItem(0))
                        .loadProjects(orderRecord.getRepairOrderItemList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES:
                ((FragRepairRecordAccessoriesForm) pagerAdapter.getItem(1))
                        .setAccessoriesItems(orderRecord.getRepairOrderAccessoriesList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_BOUTIQUES:
                ((FragRepairRecordBoutiqueForm) pagerAdapter.getItem(2))
                        .loadBoutiques(orderRecord.getRepairOrderBoutiquesList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_OTHER_INFO:
                ((FragRepairRecordOtherInfoForm) pagerAdapter.getItem(3))
                        .loadOtherInfo(orderRecord.getRepairOrderOtherInfoList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_COUPON:
                ((FragRepairRecordCouponForm) pagerAdapter.getItem(5))
                        .loadCoupons(orderRecord.getRepairOrderCoupons());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_ACTIVITY_PACKAGE:
                ((FragRepairRecordPackageForm) pagerAdapter.getItem(4))
                        .loadPackages(orderRecord.getRepairPackageItemList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_SUGGEST_PROJECT:
                ((FragSuggestProjectForm) pagerAdapter.getItem(6))
                        .loadSuggestions(orderRecord.getSuggestProjects());
                break;
        }
    }

    @Override public void showRepairRecords(List<RepairOrderRecordBean> list) {
    }

    @SuppressWarnings("ConstantConditions")
    @Override public void showRepairRecord(RepairOrderRecordBean orderRecord) {
        // A null record leaves the header as laid out and creates no tabs.
        if (orderRecord == null)
            return;

        try {
            // The record is stored first, so onResult finds it once initTabs creates the fragments
            // below.
            this.orderRecord = orderRecord;
            tvFactoryDate.setText(
                    DateUtil.long2Str(orderRecord.getCreateDate(), "yyyy/MM/dd  HH:mm"));
            // A completion date of 0 or less shows 无 instead of a formatted time.
            tvCompleteDate.setText(
                    orderRecord.getCompleteDate() > 0
                            ? DateUtil.long2Str(orderRecord.getCompleteDate(), "yyyy/MM/dd  HH:mm")
                            : "无"
            );
            // The number is joined to "km" before valueOf; for example, mileage 12000 shows
            // 12000km.
            tvDrivingMileage.setText(String.valueOf(orderRecord.getMileage() + "km"));
            tvQualityInspectionResult.setText(orderRecord.getQualityStateStr());
            tvRepairStatus.setText(orderRecord.getRepairStateStr());
            tvRepairOrderStatus.setText(orderRecord.getPayStateStr());
            tvSettleType.setText(orderRecord.getPayTypeStr());
            tvSenderName.setText(orderRecord.getSender());
            tvSenderPhone.setText(orderRecord.getSenderPhone());

            DecimalFormat decimalFormat = new DecimalFormat("#0.####");
            // The stored amount is divided by 10000 and shown with at most four decimals and no
            // trailing zeros. For example, 1234500 becomes 123.45 and 0 becomes 0.
            tvAmountReceivable.setText(
                    decimalFormat.format(orderRecord.getReceivableAmount() / 10000.0));
            tvSalesman.setText(orderRecord.getInsuranceName());

            // The names are indexed by business type minus 1; an unset type (0) shows nothing.
            int businessTypeIndex = orderRecord.getRepairBusinessType() - 1;
            // For example, type 3 reads entry 2. A type past the end of the list leaves the text
            // as it was.
            if (businessTypeIndex >= 0 && businessTypeIndex < RepairOrderConstant.getInstance()
                    .getRepairBusinessTypeList().length) {
                tvBusinessType.setText(RepairOrderConstant.getInstance()
                        .getRepairBusinessTypeList()[businessTypeIndex]);
            }

            tvAfterSalesConsultant.setText(orderRecord.getStaffName());
            tvReceptionCarRemark.setText(orderRecord.getRemark());

            StringBuilder builder = new StringBuilder();

            // Each company is written as name, percent and "%；", for example "A30%；B70%；" for two
            // companies; a record sent without the list (null) leaves the text empty.
            if (orderRecord.getRepairInsuranceCompanys() != null) {
                for (RepairInsuranceCompany company : orderRecord.getRepairInsuranceCompanys()) {
                    builder.append(company.getName());
                    builder.append(company.getPercent());
                    builder.append("%；");
                }
            }

            tvCompanyOfCompensate.setText(builder);

            // When the caller sets isHideComplaintInfo, the complaint and score rows keep the
            // visibility and text the layout gives them.
            if (!getIntent().getBooleanExtra("isHideComplaintInfo", false)) {
                boolean hasComplaints = orderRecord.getComplaintRecords() != null
                        && orderRecord.getComplaintRecords().size() > 0;
                llCusComplaint.setVisibility(hasComplaints ? View.VISIBLE : View.GONE);

                if (hasComplaints) {
                    // The complaint state is used directly as an index into the status list, so it
                    // must be below that list's size. Only a NullPointerException is caught below.
                    tvCusComplaint.setText(CustomerConstant.getInstance().getComplaintStatusList().get(
                            orderRecord.getComplaintRecords().get(0).getComplaintState()));

                    // Only state 4 changes the button text; other states keep whatever the layout
                    // or an earlier event set.
                    if (orderRecord.getComplaintRecords().get(0).getComplaintState() == 4) {
                        btnCusComplaint.setText("处理");
                    }
                }

                boolean hasScores = orderRecord.getCustomerServingItemScores() != null
                        && orderRecord.getCustomerServingItemScores().size() > 0;
                boolean hasNonScores = orderRecord.getCustomerServingItemNonScores() != null
                        && orderRecord.getCustomerServingItemNonScores().size() > 0;
                llCusScore.setVisibility(hasScores || hasNonScores ? View.VISIBLE : View.GONE);

                // The score is the sum of every scored item, shown with at most one decimal; for
                // example, items of 4.5 and 3 show 7.5分. With no scored items the text is 已回访,
                // even when the row is hidden.
                if (hasScores) {
                    float score = 0;

                    for (CusServingScore servingScore : orderRecord
                            .getCustomerServingItemScores()) {
                        score += servingScore.getScore();
                    }

                    DecimalFormat scoreFormat = new DecimalFormat("#0.#");
                    tvCusScore.setText(scoreFormat.format(score) + "分");
                } else {
                    tvCusScore.setText("已回访");
                }
            }

            // This runs last, so a NullPointerException while filling the header skips it and
            // leaves the screen without tabs. Fields set before the failure keep their values.
            initTabs();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter errors are only shown as a toast; the header and tabs stay as they are.
     */
    @Override public void showError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }
}
