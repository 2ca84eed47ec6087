/*
 * Shows one test drive record. initView asks a presenter for the record whose id is in the
 * "recordId" extra, and the presenter answers through showTestDriveRecord or showError. The back
 * button only closes the screen.
 */
package com.telvavan.app.module.customerrelations.view;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.customerrelations.contract.TestDriveRecordContract;
import com.telvavan.app.module.customerrelations.bean.TestDriveRecordBean;
import com.telvavan.app.module.customerrelations.presenter.TestDriveRecordPresenterImpl;
import com.telvavan.app.utils.DateUtil;

/**
 * 客户 - 客户详情 - 客户试驾记录
 */
public class CustomerTestDriveRecordActivity extends BaseMvpActivity implements TestDriveRecordContract.View {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_test_drive_duration)
    TextView tvTestDriveDuration;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_test_drive_feedback)
    TextView tvTestDriveFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_test_drive);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter lives only in this local variable; the record arrives later through the
        // callbacks.
        TestDriveRecordPresenterImpl presenter = new TestDriveRecordPresenterImpl(this, mContext);
        String driveId = getIntent().getStringExtra("recordId");
        presenter.fetchTestDriveRecord(driveId);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showTestDriveRecord(TestDriveRecordBean record) {
        // A null record leaves every view empty.
        if (record == null) {
            return;
        }
        // Start and end go through Long.valueOf and show as year.month.day, two spaces, then
        // 24-hour time.
        tvStartTime.setText(DateUtil.long2Str(Long.valueOf(record.getStartDate()), "yyyy.MM.dd  HH:mm"));
        tvEndTime.setText(DateUtil.long2Str(Long.valueOf(record.getEndDate()), "yyyy.MM.dd  HH:mm"));
        tvTestDriveDuration.setText(record.getDuration());
        // Brand, series, model and colour fill the four placeholders of text_car_info in that
        // order.
        tvCarModel.setText(getString(R.string.text_car_info, record.getTestCarBrand(), record.getTestCarSeries(), record.getTestCarModel(), record.getTestCarColor()));
        tvTestDriveFeedback.setText(record.getTestDriveContent());
    }

    @Override
    public void showError(String error) {
        // Errors only show a short toast, and the views stay as they were.
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }
}
