/*
 * Shows the repair-order history for one vehicle as a list and opens a record's details on tap.
 * onCreate binds views, registers with EventBus, builds the list and loading animation, then
 * creates the presenter and sends the first request. The presenter answers through
 * showRepairRecords or showError, and both hide the loading image. A complaint_handle_success
 * event resends the same request, and onDestroy unregisters from EventBus.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordAdapter;
import com.telvavan.app.module.repaircustomer.api.RepairRecordContract;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairRecordPresenter;
import com.telvavan.app.module.repaircustomer.request.RepairRecordListRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 维修历史记录列表
 **/
public class RepairRecordListActivity extends BaseActivity implements RepairRecordContract
		.RepairRecordView {
	
	@BindView(R.id.tv_page_title)
	TextView tvPageTitle;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.view_no_data)
	NoDataView viewNoData;
	@BindView(R.id.icon_loading)
	public ImageView iconLoading;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	
	/**
	 * Created in initData; loadRecordList needs it set before it runs.
	 */
	private RepairRecordContract.RepairRecordPresenter presenter;
	private RepairRecordAdapter adapter;
	/**
	 * A single list instance, used by the adapter setup and by the item-click listener; it is
	 * refilled in place, never replaced.
	 */
	private List<RepairOrderRecordBean> recordList;
	private RepairRecordListRequest recordRequest;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_activity_list);
		ButterKnife.bind(this);
		
		// Registration happens before the first load and is paired with the unregister call in
		// onDestroy.
		EventBus.getDefault().register(this);
		
		initView();
		initData();
	}
	
	@Override
	protected void initView() {
		super.initView();
		
		tvPageTitle.setText(R.string.repair_record);
		// Pull-to-refresh is turned off, so reloads come only from the event handler.
		swipeRefreshLayout.setEnabled(false);
		initRecyclerView();
		
		// The loading GIF bypasses Glide's disk and memory caches.
		Glide.with(mContext).asGif().load(Integer.valueOf(R.mipmap.loading))
				.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
				.apply(RequestOptions.skipMemoryCacheOf(true)).into(iconLoading);
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		presenter = new RepairRecordPresenter(this, mContext);
		loadRecordList();
	}
	
	private void loadRecordList() {
		// The request is built on the first load and reused, so every reload sends the same
		// filters.
		if (recordRequest == null) {
			recordRequest = new RepairRecordListRequest();
			// Up to 100 records are requested. The unit id comes from the UNIT_ID extra and falls
			// back to the current user's business unit when that extra is absent. vin is null if
			// the caller supplied none.
			recordRequest.setMax(100);
			recordRequest.setCurStaffId(CacheManager.getInstance().getCurrentUserId());
			recordRequest.setbUnitId(getIntent().getLongExtra("UNIT_ID", CacheManager
					.getInstance().getCurrentUser().getBusinessUnitId()));
			recordRequest.setVin(getIntent().getStringExtra("vin"));
		}
		
		Log.e("RepairRecordListAct", "getRepairRecordList: " + GsonUtil.toJsonWithNull
				(recordRequest));
		presenter.requestRepairRecords(recordRequest);
	}
	
	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		
		recordList = new ArrayList<>();
		adapter = new RepairRecordAdapter(mContext);
		adapter.setRecords(recordList);
		adapter.setHasStableIds(true);
		
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int pos) {
				// pos is used as an index into recordList. The detail screen receives the order id
				// and number, this screen's own PHONE_NUMBER extra passed through, and
				// isHideComplaintInfo set to true.
				RepairOrderRecordBean repairOrderRecordBean = recordList.get(pos);
				startActivity(new Intent(mContext, RepairRecordDetailActivity.class)
						.putExtra("repairOrderId", repairOrderRecordBean.getRepairOrderId())
						.putExtra("repairOrderNum", repairOrderRecordBean.getRepairOrderNum())
						.putExtra("PHONE_NUMBER", getIntent().getStringExtra
								("PHONE_NUMBER"))
						.putExtra("isHideComplaintInfo", true));
			}
		});
		
		recyclerView.setAdapter(adapter);
	}
	
	@Override
	public void showRepairRecords(List<RepairOrderRecordBean> recordList) {
		if (iconLoading != null && iconLoading.getVisibility() == View.VISIBLE) {
			iconLoading.setVisibility(View.GONE);
		}
		
		// A null response keeps the current rows, while an empty list clears them; the no-data
		// view is not shown in either case.
		if (recordList == null) return;
		
		this.recordList.clear();
		this.recordList.addAll(recordList);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void showRepairRecord(RepairOrderRecordBean record) {
	
	}
	
	@Override
	public void showError(String errorMsg) {
		if (iconLoading != null && iconLoading.getVisibility() == View.VISIBLE) {
			iconLoading.setVisibility(View.GONE);
		}
		Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
	}
	
	@Subscribe
	public void onEventHandle(DataMap dataMap) {
		// DataMap events with any other name are ignored.
		if ("complaint_handle_success".equals(dataMap.getName())) {
			loadRecordList();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Bound to the back button; closes this screen.
	 */
	@OnClick(R.id.btn_back)
	public void onViewClicked() {
		finish();
	}
}
