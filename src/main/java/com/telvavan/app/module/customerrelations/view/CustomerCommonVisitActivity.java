/*
 * Fills a read-only visit record page. The title text comes from the launching intent, and a
 * VisitRecordPresenter is asked for the record named by the recordId extra. The presenter answers
 * through showVisitRecord or showError.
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
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.VisitRecordContract;
import com.telvavan.app.module.customerrelations.presenter.VisitRecordPresenter;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

/**
 * 电话访问/上门访问/车展访问记录详情（接访类型1-3），标题由 PAGE_TITLE 传入，记录由 recordId 获取
 */
public class CustomerCommonVisitActivity extends BaseMvpActivity implements VisitRecordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_visit_duration)
    TextView tvVisitDuration;
    @BindView(R.id.tv_visit_content)
    TextView tvVisitContent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_common_visit);
        // Binding must happen before initView, which writes to tvTitle and whose presenter
        // callbacks write to the other bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("PAGE_TITLE"));
        // The presenter is not kept in a field, and a missing recordId extra is passed on as null.
        new VisitRecordPresenter(this, mContext).fetchVisitRecord(getIntent().getStringExtra("recordId"));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showVisitRecord(VisitRecordBean record) {
        // A null record leaves the views as the layout defines them.
        if (record == null) {
            return;
        }
        // Both times share one pattern, with two spaces between the date and the time.
        tvStartTime.setText(DateUtil.long2Str(record.getStartDate(), "yyyy.MM.dd  HH:mm"));
        tvEndTime.setText(DateUtil.long2Str(record.getEndDate(), "yyyy.MM.dd  HH:mm"));
        tvVisitDuration.setText(record.getDuration());
        tvVisitContent.setText(record.getRecordContent());
    }

    @Override
    public void showVisitRecords(List<VisitRecordBean> beans) {
    }

    @Override
    public void showError(int code, String msg) {
        // Only the message is shown; the error code is ignored.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
