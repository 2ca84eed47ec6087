/*
 * Displays one customer sales reception record. loadRecord asks a new presenter for the record
 * named by the intent extra. The result fills every view and is kept in saleReceptionRecord, which
 * the score and complaint buttons read when they open detail screens. A "complaint_handle_success"
 * event from EventBus changes the complaint texts and reloads the record. The activity listens for
 * events from onCreate until onDestroy.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.customerrelations.contract.SaleReceptionRecordContract;
import com.telvavan.app.module.customerrelations.bean.CusServingScore;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.SaleReceptionRecordBean;
import com.telvavan.app.module.customerrelations.presenter.SaleReceptionPresenter;
import com.telvavan.app.utils.DateUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one sales reception record loaded by the "recordId" extra; the presenter reports back
 * through showSaleReceptionRecord on success and showError on failure.
 */
public class CustomerSalesReceptionActivity extends BaseMvpActivity implements SaleReceptionRecordContract.Presenter{

    /**
     * ButterKnife.bind in onCreate fills these fields through the generated binding class, which
     * assigns them directly, so they cannot be private.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_reception_record)
    TextView tvReceptionRecord;
    @BindView(R.id.tv_commodity_satisfaction)
    TextView tvCommoditySatisfaction;
    @BindView(R.id.tv_reception_duration)
    TextView tvReceptionDuration;
    @BindView(R.id.tv_number_to_store)
    TextView tvNumberToStore;
    @BindView(R.id.tv_is_test_drive)
    TextView tvIsTestDrive;
    @BindView(R.id.tv_cus_complaint)
    TextView tvCusComplaint;
    @BindView(R.id.tv_come_store_type)
    TextView tvStoreType;
    @BindView(R.id.btn_cus_complaint_details)
    TextView btnCusComplaint;
    @BindView(R.id.rl_cus_complaint)
    RelativeLayout rlCusComplaint;
    @BindView(R.id.tv_cus_score)
    TextView tvCusScore;
    @BindView(R.id.rl_cus_score)
    RelativeLayout rlCusScore;

    /**
     * Null until showSaleReceptionRecord first runs, so taps on the detail buttons before the load
     * finishes are ignored. Each reload replaces it.
     */
    private SaleReceptionRecordBean saleReceptionRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_sales_reception);
        ButterKnife.bind(this);
        // EventBus throws when an object that is already registered registers again, and the check
        // avoids that; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        loadRecord();
    }

    private void loadRecord() {
        // Each call makes a fresh presenter, so the reload after a complaint event uses a new one,
        // and results come back to this activity's callbacks.
        SaleReceptionPresenter saleReceptionPresenter = new SaleReceptionPresenter(this, mContext);
        String recordId = getIntent().getStringExtra("recordId");
        saleReceptionPresenter.loadSaleReception(recordId);
    }

    @OnClick({R.id.btn_back, R.id.btn_cus_complaint_details, R.id.btn_cus_score_details})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cus_score_details:
                if (saleReceptionRecord == null) {
                    return;
                }
                // The lists travel as Serializable extras, so the casts throw ClassCastException
                // unless the bean's list objects implement Serializable.
                intent = new Intent(mContext, CusScoreActivity.class).putExtra("serviceScoreList",
                        (Serializable) saleReceptionRecord.getCustomerServingItemScores()).putExtra("nonScoreList",
                        (Serializable) saleReceptionRecord.getCustomerServingItemNonScores());
                startActivity(intent);
                break;
            case R.id.btn_cus_complaint_details:
                if (saleReceptionRecord == null) {
                    return;
                }
                // The phone number is forwarded from this activity's own intent. After a complaint
                // is handled, this screen refreshes in onEventHandle when that event arrives.
                intent = new Intent(mContext, CusComplaintActivity.class).putExtra("PHONE_NUMBER", getIntent().getStringExtra("PHONE_NUMBER"))
                        .putExtra("complaintList",
                                (Serializable) saleReceptionRecord.getComplaintRecords());
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus's default thread mode delivers on the posting thread, and this handler changes
     * views, so the event has to be posted from the main thread. Events with other names are
     * ignored.
     */
    @Subscribe
    public void onEventHandle(DataMap event) {
        if ("complaint_handle_success".equals(event.getName())) {
            // These texts apply at once, and the reload then overwrites tvCusComplaint.
            // btnCusComplaint keeps the details text unless the first complaint is still
            // unhandled.
            tvCusComplaint.setText(R.string.pending_review);
            btnCusComplaint.setText(R.string.details);
            loadRecord();
        }
    }


    @Override
    public void showSaleReceptionRecord(SaleReceptionRecordBean saleReceptionRecord) {
        try {
            // Stored before any view is filled, so the detail buttons still get this record even
            // if a null stops the filling partway.
            this.saleReceptionRecord = saleReceptionRecord;
            // Both times go through Long.valueOf and show as year.month.day, two spaces, then
            // 24-hour time.
            tvStartTime.setText(DateUtil.long2Str(Long.valueOf(saleReceptionRecord.getStartDate()), "yyyy.MM.dd  HH:mm"));
            tvEndTime.setText(DateUtil.long2Str(Long.valueOf(saleReceptionRecord.getEndDate()), "yyyy.MM.dd  HH:mm"));
            tvReceptionDuration.setText(saleReceptionRecord.getDuration());
            tvReceptionRecord.setText(saleReceptionRecord.getRecordContent());
            tvIsTestDrive.setText(saleReceptionRecord.getIsTestDrive());
            // Satisfaction and visit type are codes looked up in CustomerConstant's tables for
            // their display text.
            tvCommoditySatisfaction.setText(CustomerConstant.getInstance().getSatisfactionList().get(saleReceptionRecord.getSatisfaction()));
            tvNumberToStore.setText(saleReceptionRecord.getCustomerCount() + "人");
            tvStoreType.setText(CustomerConstant.getInstance().getComeStoreType().get(saleReceptionRecord.getComeStoreType()));

            // Null and empty lists both hide the complaint row. Only the first record's state is
            // shown, and the button text changes only when that state equals
            // COMPLAINT_STATUS_NOT_HANDLE.
            boolean hasComplaints = saleReceptionRecord.getComplaintRecords() != null && saleReceptionRecord.getComplaintRecords().size() > 0;
            rlCusComplaint.setVisibility(hasComplaints ? View.VISIBLE : View.GONE);
            if (hasComplaints) {
                tvCusComplaint.setText(CustomerConstant.getInstance().getComplaintStatusList().get(saleReceptionRecord.getComplaintRecords().get(0).getComplaintState()));
                if (saleReceptionRecord.getComplaintRecords().get(0).getComplaintState() == CustomerConstant.COMPLAINT_STATUS_NOT_HANDLE) {
                    btnCusComplaint.setText("处理");
                }
            }
            // The score row shows if either list has items. With only non-score items it shows the
            // fixed text instead of a number.
            boolean hasScores = saleReceptionRecord.getCustomerServingItemScores() != null && saleReceptionRecord.getCustomerServingItemScores().size() > 0;
            boolean hasNonScores = saleReceptionRecord.getCustomerServingItemNonScores() != null && saleReceptionRecord.getCustomerServingItemNonScores().size() > 0;
            rlCusScore.setVisibility(hasScores || hasNonScores
                    ? View.VISIBLE : View.GONE);
            // The score shown is the sum of all item scores, not an average. For example, 4.5 + 3
            // + 2.25 = 9.75, which the "#0.#" pattern prints as 9.8.
            if (hasScores) {
                float score = 0;
                for (CusServingScore scoreUpDown : saleReceptionRecord.getCustomerServingItemScores()) {
                    score += scoreUpDown.getScore();
                }
                DecimalFormat df = new DecimalFormat("#0.#");
                tvCusScore.setText(df.format(score) + "分");
            } else {
                tvCusScore.setText("已回访");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }
}
