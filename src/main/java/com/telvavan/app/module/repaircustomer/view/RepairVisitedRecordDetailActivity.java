/*
 * Shows a single visit or reception record. The title comes from the PAGE_TITLE extra and the
 * recordId extra is handed to a presenter. The presenter replies through showVisitRecord, which
 * fills the start and end times, content and duration, or through showError, which shows a toast.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.repaircustomer.api.VisitRecordContract;
import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairVisitPresenter;
import com.telvavan.app.utils.DateUtil;

import java.util.List;

/**
 * 回访/接待记录详情
 */
public class RepairVisitedRecordDetailActivity extends BaseMvpActivity
		implements VisitRecordContract.VisitRecordView {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_visit_content)
	TextView tvVisitContent;
	@BindView(R.id.tv_visit_duration)
	TextView tvVisitDuration;
	@BindView(R.id.tv_end_time)
	TextView tvEndTime;
	@BindView(R.id.tv_start_time)
	TextView tvStartTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_activity_common_visit);
		ButterKnife.bind(this);
		
		initView();
	}
	
	@Override
	protected void initView() {
		super.initView();
		
		tvTitle.setText(getIntent().getStringExtra("PAGE_TITLE"));
		String recordId = getIntent().getStringExtra("recordId");
		// The presenter is not stored; nothing else on this screen calls it after this request.
		new RepairVisitPresenter(this, mContext).requestVisitRecord(recordId);
	}
	
	/**
	 * List results are not used on this single-record screen.
	 */
	@Override
	public void showVisitRecordList(List<RepairVisitRecordBean> recordList) {
		
	}
	
	@Override
	public void showVisitRecord(VisitRecordBean repairVisitRecord) {
		// Both timestamps go through Long.valueOf and DateUtil.long2Str with the pattern
		// yyyy.MM.dd HH:mm, which has two spaces between the date and the time.
		tvStartTime.setText(DateUtil.long2Str(Long.valueOf(repairVisitRecord.getStartDate()), "yyyy.MM" +
				".dd  HH:mm"));
		tvEndTime.setText(DateUtil.long2Str(Long.valueOf(repairVisitRecord.getEndDate()), "yyyy.MM" +
				".dd  HH:mm"));
		tvVisitContent.setText(repairVisitRecord.getRecordContent());
		tvVisitDuration.setText(repairVisitRecord.getDuration());
	}
	
	@Override
	public void showError(String errorMsg) {
		Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The back button closes the screen.
	 */
	@OnClick(R.id.btn_back)
	public void onViewClicked() {
		finish();
	}
}
