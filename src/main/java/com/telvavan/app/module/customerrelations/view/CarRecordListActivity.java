/*
 * Shows a customer's vehicle contracts in a list and opens a contract's detail screen when a row
 * is tapped. onCreate registers with EventBus and calls initView, which sets up the RecyclerView
 * around an empty contractList and then requests contracts through ContractListPresenter. Results
 * come back in showContractList, which refills that list in place. A DataMap event named
 * complaint_handle_success sends the same request again, and onDestroy unregisters from EventBus.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.customerrelations.contract.ContractListContract;
import com.telvavan.app.module.customerrelations.adapter.CarRecordAdapter;
import com.telvavan.app.module.customerrelations.presenter.ContractListPresenter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.request.ContractListRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarRecordListActivity extends BaseActivity implements ContractListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView rvCarRecord;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;

    private CarRecordAdapter adapter;
    /**
     * Same list object handed to the adapter and read by the row click handler; it is only cleared
     * and refilled, never replaced, so the reference given to the adapter stays the one this
     * activity updates.
     */
    private List<ContractBean> contractList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_car_record);
        ButterKnife.bind(this);
        // The isRegistered check avoids a second register call, which EventBus rejects for a
        // subscriber already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        loadCarRecords();
    }


    private void initRecyclerView(){
        rvCarRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvCarRecord.setHasFixedSize(true);
        contractList = new ArrayList<>();
        adapter = new CarRecordAdapter(mContext);
        adapter.setContracts(contractList);
        adapter.setExpanded(true);
        // Stable ids are turned on before setAdapter, since RecyclerView refuses this change once
        // the adapter has observers.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped contract's id plus the PHONE_NUMBER extra this screen was
                // started with.
                startActivity(new Intent(mContext, CustomerCarContractActivity.class)
                        .putExtra("contractId", contractList.get(position).getContractId())
                        .putExtra("PHONE_NUMBER", getIntent().getStringExtra("PHONE_NUMBER")));
            }
        });
        rvCarRecord.setAdapter(adapter);
    }

    private void loadCarRecords(){
        ContractListRequest request = new ContractListRequest();
        UserInfo info = CacheManager.getInstance().getCurrentUser();
        request.setbUnitId(info.getBusinessUnitId());
        request.setCustomerId(getIntent().getStringExtra("customer_id"));
        request.setCurStaffId(info.getId());
        // Asks for up to 999 contracts from offset 0 in a single call, so no paging is done here.
        request.setMax(999);
        request.setOffset(0);
        ContractListPresenter presenter = new ContractListPresenter(this, mContext);
        // Logs the request as JSON with null fields included.
        Log.e("CarRecordListActivity", "getCustomerCarRecordList: " + GsonUtil.toJsonWithNull(request));
        presenter.fetchContractList(request);
    }

    /**
     * EventBus calls this for every posted DataMap; only the complaint_handle_success name
     * triggers a reload, other names are ignored.
     */
    @Subscribe
    public void onEventHandle(DataMap data){
        if("complaint_handle_success".equals(data.getName())){
            loadCarRecords();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showContractList(List<ContractBean> contracts) {
        // A null or empty result clears the rows already in contractList and shows the no-result
        // text.
        if (contracts != null && contracts.size() > 0) {
            tvNoResult.setVisibility(View.GONE);
            contractList.clear();
            contractList.addAll(contracts);
            adapter.notifyDataSetChanged();
        } else {
            contractList.clear();
            adapter.notifyDataSetChanged();
            tvNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
