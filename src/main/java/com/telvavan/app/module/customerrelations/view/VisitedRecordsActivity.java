/*
 * Lists a customer's visit records and opens the matching detail screen for each one. On creation
 * it binds views, subscribes to the event bus and builds the list. It then asks the presenter for
 * records keyed by the consultantInfoId extra, and the presenter answers through showVisitRecords
 * or showError. The click handler and the event handler share records and selectedPosition, so a
 * later complaint-handled event can mark the row the user tapped. A bus event saying this
 * customer's reception has finished forces a blocking dialog that leads to the finishing form and
 * closes this screen.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.customerrelations.adapter.VisitedRecordAdapter;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.VisitRecordContract;
import com.telvavan.app.module.customerrelations.presenter.VisitRecordPresenter;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisitedRecordsActivity extends BaseActivity implements VisitRecordContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_record)
    TextView btnAddRecord;
    @BindView(R.id.view_no_result)
    NoDataView viewNoData;

    /**
     * Created in initView and reused for every refetch.
     */
    private VisitRecordContract.Presenter presenter;

    /**
     * Handed once to the adapter. showVisitRecords refills this same list in place instead of
     * assigning a new one, then notifies the adapter.
     */
    private List<VisitRecordBean> records;
    private VisitedRecordAdapter adapter;
    /**
     * Read once from the intent, defaulting to 0 when the extra is missing, and reused when the
     * list is refetched.
     */
    private long consultantInfoId;
    /**
     * Index of the last tapped row, or -1 while no row has been tapped. onEventHandle uses it to
     * update that row.
     */
    private int selectedPosition = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_visit_record);
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, hence the check; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The list and adapter are built before the presenter fetches, so both exist by the time
        // showVisitRecords is called back.
        setupRecyclerView();
        consultantInfoId = getIntent().getLongExtra("consultantInfoId", 0);
        presenter = new VisitRecordPresenter(this, mContext);
        presenter.fetchVisitRecords(consultantInfoId);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        records = new ArrayList<>();
        adapter = new VisitedRecordAdapter(mContext);
        adapter.setRecords(records);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedPosition = position;
                VisitRecordBean visitRecordBean = records.get(position);
                int accessType = visitRecordBean.getAccessType();
                Intent intent = new Intent();

                // Types 1 to 3 open the same screen and differ only by the title CustomerConstant
                // holds under that number. Type 4 opens the sales reception screen, forwarding
                // this activity's PHONE_NUMBER extra, and type 5 opens the test-drive record. Any
                // other value falls back to the common screen titled with visit_record.
                switch (accessType) {
                    case 1:
                        intent.setClass(mContext, CustomerCommonVisitActivity.class)
                                .putExtra("PAGE_TITLE", CustomerConstant.getInstance().getAccessType().get(1));
                        break;
                    case 2:
                        intent.setClass(mContext, CustomerCommonVisitActivity.class)
                                .putExtra("PAGE_TITLE", CustomerConstant.getInstance().getAccessType().get(2));
                        break;
                    case 3:
                        intent.setClass(mContext, CustomerCommonVisitActivity.class)
                                .putExtra("PAGE_TITLE", CustomerConstant.getInstance().getAccessType().get(3));
                        break;
                    case 4:
                        intent.setClass(mContext, CustomerSalesReceptionActivity.class)
                                .putExtra("PHONE_NUMBER", getIntent().getStringExtra("PHONE_NUMBER"));
                        break;
                    case 5:
                        intent.setClass(mContext, CustomerTestDriveRecordActivity.class);
                        break;
                    default:
                        intent.setClass(mContext, CustomerCommonVisitActivity.class)
                                .putExtra("PAGE_TITLE", getString(R.string.visit_record));
                        break;
                }
                // Every destination receives the tapped record's id under recordId, whichever
                // branch was taken.
                intent.putExtra("recordId", visitRecordBean.getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        // The last tapped row is marked only when the complaint type is 3, a row has been tapped
        // and that row's access type is 4. For example, tapping row 2 (type 4) and then receiving
        // complaintType 3 sets row 2's isHandle to 2 and redraws only that row.
        if ("complaint_handle_success".equals(dataMap.getName())) {  //投诉-销售-客户接待处理
            int complaintType = dataMap.getInt("complaintType");
            if (complaintType == 3) {
                if (selectedPosition != -1) {
                    if (records.get(selectedPosition).getAccessType() == CustomerConstant.ACCESS_TYPE_SALE_RECEPTION) {
                        records.get(selectedPosition).setIsHandle(2);
                        adapter.notifyItemChanged(selectedPosition);
                    }
                }
            }
        } else if ("finish_access_system".equals(dataMap.getName())) { //客户接待完成 tag
            final CustomerAccessingBean cusAccessBean = (CustomerAccessingBean) dataMap.getObject("cusAccessBean");
            // Reacts only when the event's customer id equals this screen's customer_id extra, so
            // events for other customers are ignored.
            if (cusAccessBean.getCustomerId().equals(getIntent().getStringExtra("customer_id"))) {
                // Under EventBus's default thread mode the subscriber runs on the posting thread,
                // so showing the dialog is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFinishSalesReceptionDialog(cusAccessBean.getCustomerId(), cusAccessBean.getAccessCustomerRecordId());
                    }
                });
            }
        }
    }

    /**
     * 提示填写接待内容弹框
     */
    private void showFinishSalesReceptionDialog(final String customerId, final String accessRecordId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle(R.string.prompt)
                .setMessage("销售接待已在后台结束，请填写接待内容")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    // Confirming opens FinishSalesReceptionActivity with isCancel false and both
                    // ids. It then closes TempCustomerActivity if one is open and finishes this
                    // screen, so back does not return to the list.
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(mContext, FinishSalesReceptionActivity.class)
                                .putExtra("isCancel", false)
                                .putExtra("customerId", customerId)
                                .putExtra("accessRecordId", accessRecordId);
                        startActivity(intent);
                        dialog.dismiss();
                        if (AppManager.getInstance().isActivityExist(TempCustomerActivity.class)) {
                            AppManager.getInstance().finishActivity(TempCustomerActivity.class);
                        }
                        finish();
                    }
                });
        CustomDialog customDialog = builder.create();
        // The dialog has only a confirm button and can be dismissed neither by back nor by an
        // outside touch, so the user has to go on to the finishing form.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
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

    @OnClick(R.id.btn_add_record)
    public void onAddRecordBtnClick() {
        // Starts the add screen for this customer with request code 3.
        startActivityForResult(new Intent(mContext, AddVisitRecordActivity.class)
                .putExtra("customer_id", getIntent().getStringExtra("customer_id")), 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The refetch depends on result code 3 alone; the request code is not examined. It reuses
        // the consultantInfoId read at start-up.
        if (resultCode == 3) {
            presenter.fetchVisitRecords(consultantInfoId);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showVisitRecords(List<VisitRecordBean> records) {
        // A non-empty result replaces the list contents and hides the placeholder. A null or empty
        // result only shows the placeholder and leaves the previous rows in the list.
        if (records != null && records.size() > 0) {
            viewNoData.setVisibility(View.GONE);
            this.records.clear();
            this.records.addAll(records);
            adapter.notifyDataSetChanged();
        } else {
            viewNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showVisitRecord(VisitRecordBean record) {

    }

    @Override
    public void showError(int status, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // The toast appears for every status. A 401 also opens AlreadyLoggedInActivity, and
        // CLEAR_TASK with NEW_TASK empties the current task so back cannot return here.
        if (status == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
