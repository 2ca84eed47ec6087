/*
 * Lists the visit and reception records for a customer and repair order, opens a record's details
 * on tap and launches the add-record screen. The customer_id, repairOrderId and UNIT_ID extras are
 * read once in initView and reused for every list request. The presenter answers through
 * showVisitRecordList or showError. Returning from the add screen with result code 3 triggers a
 * new request.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.repaircustomer.adapter.RepairVisitedRecordAdapter;
import com.telvavan.app.module.repaircustomer.api.VisitRecordContract;
import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairVisitPresenter;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 回访/接待记录列表
 */

public class RepairVisitedRecordListActivity extends BaseActivity
		implements VisitRecordContract.VisitRecordView {

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.view_no_result)
	NoDataView viewNoResult;

	//列表
	private List<RepairVisitRecordBean> recordList;
	private RepairVisitedRecordAdapter adapter;

	private VisitRecordContract.VisitRecordPresenter presenter;
	private String customerId;
	private String repairOrderId;
	private String unitId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_activity_visit_record);
		ButterKnife.bind(this);

		initView();
	}

	@Override
	protected void initView() {
		super.initView();

		initRecyclerView();

		// These extras are null when absent and are passed to the presenter as they are.
		customerId = getIntent().getStringExtra("customer_id");
		repairOrderId = getIntent().getStringExtra("repairOrderId");
		unitId = getIntent().getStringExtra("UNIT_ID");

		presenter = new RepairVisitPresenter(this, mContext);
		presenter.requestVisitRecordList(customerId,repairOrderId,unitId);
	}

	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);

		recordList = new ArrayList<>();
		adapter = new RepairVisitedRecordAdapter(mContext);
		adapter.setRecords(recordList);
		adapter.setHasStableIds(true);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int pos) {
				RepairVisitRecordBean repairVisitRecord = recordList.get(pos);
				int recordType = repairVisitRecord.getAccessType();
				Intent intent = new Intent();
				intent.setClass(mContext, RepairVisitedRecordDetailActivity.class);
				// Records with access type REPAIR_ACCESS_TYPE_PHONE_CALL get the phone-visit
				// title, and all other types get the repair-reception title. Only the record id
				// travels to the detail screen.
				intent.putExtra("PAGE_TITLE", recordType == CustomerConstant.REPAIR_ACCESS_TYPE_PHONE_CALL ? "电话访问" : "维修接待");
				intent.putExtra("recordId", repairVisitRecord.getId());
				startActivity(intent);
			}
		});
		recyclerView.setAdapter(adapter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@OnClick(R.id.btn_back)
	public void onViewClicked() {
		finish();
	}

	@OnClick(R.id.btn_add_record)
	public void onAddRecordBtnClick() {
		// Only customer_id and repairOrderId are forwarded, not unitId, and request code 3 is
		// sent.
		startActivityForResult(new Intent(mContext, AddRepairVisitRecordActivity.class)
				.putExtra("customer_id",customerId)
				.putExtra("repairOrderId",repairOrderId),3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The check is on resultCode, not requestCode. Any returning activity that sets result
		// code 3 causes a reload with the stored ids.
		if(resultCode == 3){
			presenter.requestVisitRecordList(customerId,repairOrderId,unitId);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void showVisitRecordList(List<RepairVisitRecordBean> recordList) {

		// For null or empty input the no-data view is shown and the method returns before touching
		// recordList, so rows from an earlier response stay in the list.
		if (recordList == null || recordList.size() <= 0) {
			viewNoResult.setVisibility(View.VISIBLE);
			viewNoResult.setNoDataText("暂无数据");
			return;
		}

		// A non-empty response hides the no-data view and replaces the rows.
		viewNoResult.setVisibility(View.GONE);

		this.recordList.clear();
		this.recordList.addAll(recordList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showVisitRecord(VisitRecordBean repairVisitRecord) {
	}

	@Override
	public void showError(String errorMsg) {
		Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
	}
}
