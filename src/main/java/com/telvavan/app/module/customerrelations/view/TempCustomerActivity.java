/*
 * Shows one temporary customer's details and runs its sales-reception and test-drive flow on that
 * page. The customer arrives as a serialized intent extra. initView puts it in the header and asks
 * two presenters for the visit history and for this customer's records for the current user. Their
 * callbacks fill the list and can switch the page into a receiving state. The receiving flag,
 * accessRecordId and the two current-record fields are shared by click handlers, EventBus events
 * and activity results. A reception started from the confirm dialog can end here or in the
 * background, and both paths reach the same reset branch in onActivityResult.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.AddAccessRecordContract;
import com.telvavan.app.module.customerrelations.contract.VisitFollowUpContract;
import com.telvavan.app.module.customerrelations.adapter.VisitedRecordAdapter;
import com.telvavan.app.module.customerrelations.presenter.AddAccessRecordPresenter;
import com.telvavan.app.module.customerrelations.presenter.VisitRecordListPresenter;
import com.telvavan.app.module.customerrelations.request.AddAccessRecordRequest;
import com.telvavan.app.module.customerrelations.widget.AccessAndTestDriveView;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 临时客户详情页
 */
public class TempCustomerActivity extends BaseMvpActivity implements AddAccessRecordContract.View, VisitFollowUpContract.View {

    @BindView(R.id.btn_sales_reception)
    Button btnSalesReception;
    @BindView(R.id.btn_add_record)
    Button btnAddRecord;
    @BindView(R.id.rv_access_record)
    RecyclerView rvAccessRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.tv_record_more)
    TextView tvRecordMore;
    @BindView(R.id.layout_access_record)
    RelativeLayout layoutAccessRecord;
    @BindView(R.id.view_access_test_drive)
    AccessAndTestDriveView viewAccessTestDrive;
    @BindView(R.id.layout_add_record)
    LinearLayout layoutAddRecord;
    @BindView(R.id.tv_cus_create_time)
    TextView tvCusCreateTime;

    /**
     * Set once in initView from the "tempCustomer" extra, then read by click handlers, the event
     * handler and result handlers for the temp customer id.
     */
    private CustomerBean customerBean;
    /**
     * Copied from customerBean in initView and used for every later fetchVisitRecords refresh;
     * stays 0 if no customer was passed in.
     */
    private long consultantInfoId;
    /**
     * Given to the adapter in initRecyclerView and refilled in place by showVisitRecords before
     * notifyDataSetChanged; item clicks index into it by position and onCustomerDocument checks
     * that it is not empty.
     */
    private List<VisitRecordBean> visitRecords;
    private VisitedRecordAdapter visitedRecordAdapter;
    private VisitFollowUpContract.Presenter customerPresenter;
    private AddAccessRecordContract.Presenter accessRecordPresenter;
    private AddAccessRecordRequest accessRequest;
    private UserInfo currentUser;
    /**
     * Id of the sales reception in progress, set by showAccessRecord, showCustomerVisitRecords or
     * the background-finish event, and passed to the finish-reception and test-drive protocol
     * screens.
     */
    private String accessRecordId;//销售接待记录
    /**
     * Only the background-finish dialog is stored here, so onKeyDown can dismiss it before
     * finishing; the start and remove dialogs are not kept.
     */
    private CustomDialog dialog;

    VisitRecordBean saleReceptionRecord = null; //销售接待记录
    VisitRecordBean testDriveRecord = null; //试乘试驾记录
    /**
     * While true, the document and remove actions are refused; showCustomerVisitRecords and
     * showAccessRecord set it, and only the finished-reception result clears it.
     */
    private boolean receiving = false;//客户是否在接待状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        // Fields must be bound before initView sets text on them or reads them.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        //加载界面信息
        tvTitle.setText(R.string.customer_detail_info);
        customerBean = (CustomerBean) getIntent().getSerializableExtra("tempCustomer");
        if (customerBean != null) {
            tvCustomerNum.setText(customerBean.getCustomerTempNum());
            // The pattern gives year/month/day, two spaces, then hour:minute in 24-hour form.
            tvCusCreateTime.setText(DateUtil.long2Str(customerBean.getCreateDate(), "yyyy/MM/dd  HH:mm"));
            consultantInfoId = customerBean.getConsultantInfoId();
        }
        initRecyclerView();
        viewAccessTestDrive.setOnAccessButtonOnClickListener(accessListener);
        currentUser = CacheManager.getInstance().getCurrentUser();
        //客户接待
        accessRecordPresenter = new AddAccessRecordPresenter(this, mContext);
        customerPresenter = new VisitRecordListPresenter(this, mContext);
        // The first fetch loads history by consultant info id. The second asks for this customer's
        // records for the current user; a non-empty answer puts the page into receiving mode.
        customerPresenter.fetchVisitRecords(customerBean.getConsultantInfoId());
        customerPresenter.fetchCustomerVisitRecords(customerBean.getCustomerTempId(), currentUser.getId());
    }

    private void initRecyclerView() {
        rvAccessRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvAccessRecord.setHasFixedSize(true);
        visitRecords = new ArrayList<>();
        visitedRecordAdapter = new VisitedRecordAdapter(mContext);
        visitedRecordAdapter.setRecords(visitRecords);
        visitedRecordAdapter.setShowAll(false);
        visitedRecordAdapter.setHasStableIds(true);
        visitedRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Types 1 to 3 share the generic visit screen, titled by CustomerConstant's
                // access-type map entry for that type; 4 opens the sales reception detail and 5
                // the test-drive record. Every target receives the record id.
                VisitRecordBean recordBean = visitRecords.get(position);
                int accessType = recordBean.getAccessType();
                Intent intent = new Intent();
                switch (accessType) {
                    case 1://PAGE_TITLE 作为标题要传
                        intent.setClass(mContext, CustomerCommonVisitActivity.class);
                        intent.putExtra("PAGE_TITLE", CustomerConstant.getInstance().getAccessType().get(1));
                        break;
                    case 2://PAGE_TITLE 作为标题要传
                        intent.setClass(mContext, CustomerCommonVisitActivity.class);
                        intent.putExtra("PAGE_TITLE", CustomerConstant.getInstance().getAccessType().get(2));
                        break;
                    case 3://PAGE_TITLE 作为标题要传
                        intent.setClass(mContext, CustomerCommonVisitActivity.class);
                        intent.putExtra("PAGE_TITLE", CustomerConstant.getInstance().getAccessType().get(3));
                        break;
                    case 4://销售接待
                        intent.setClass(mContext, CustomerSalesReceptionActivity.class);
                        break;
                    case 5://试乘试驾

                        intent.setClass(mContext, CustomerTestDriveRecordActivity.class);
                        break;
                }
                intent.putExtra("recordId", recordBean.getId());
                startActivity(intent);
            }
        });
        rvAccessRecord.setAdapter(visitedRecordAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_sales_reception, R.id.btn_add_record, R.id.tv_record_more})
    public void onViewClicked(View view) {
        // isClicked() gates all four buttons; when it returns false the click is dropped.
        if (!isClicked()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_record_more://全部接访记录
                // The full-history screen gets both the consultant info id and the temp customer
                // id.
                startActivity(new Intent(mContext, VisitedRecordsActivity.class)
                        .putExtra("consultantInfoId", customerBean.getConsultantInfoId())
                        .putExtra("customer_id", customerBean.getCustomerTempId()));
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sales_reception://销售接待
                showStartSalesReceptionDialog();
                break;
            case R.id.btn_add_record://添加接访记录
                // The record screen is opened with code 3, and onActivityResult reloads the
                // history when the result code is 3.
                startActivityForResult(new Intent(mContext, AddVisitRecordActivity.class)
                        .putExtra("customer_id", customerBean.getCustomerTempId()), 3);
                break;
        }
    }


    //客户资料
    @OnClick(R.id.btn_document)
    public void onCustomerDocument() {
        // Refused while a reception runs or when no visit record has loaded; otherwise it opens
        // the document screen for this temp customer id.
        if (receiving) {
            ToastUtil.showShort(mContext, "请先结束接待！", Gravity.CENTER);
            return;
        }

        if (visitRecords.size() == 0) {
            ToastUtil.showShort(mContext, "请先添加接访记录！", Gravity.CENTER);
            return;
        }

        startActivity(new Intent(mContext, TempCustomerDocumentActivity.class)
                .putExtra("tempCustomerId", customerBean.getCustomerTempId()));
    }

    //客户移除
    @OnClick(R.id.btn_remove)
    public void onCustomerRemove() {

        if (receiving) {
            ToastUtil.showShort(mContext, "请先结束接待！", Gravity.CENTER);
            return;
        }
        // Removal is confirmed in a dialog first; leaving the receiving state is a precondition.
        showRemoveDialog();
    }

    private void showRemoveDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_remove_customer)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the user's real name, temp customer id, user id and business unit
                        // id.
                        customerPresenter.submitVisit(currentUser.getRealName(), customerBean.getCustomerTempId(), currentUser.getId(), currentUser.getBusinessUnitId());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void showStartSalesReceptionDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_start_sale_reception)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new request is built on each confirm and stamped with the device time
                        // and the user's department, business unit and region; showAccessRecord is
                        // the view callback that switches the page into reception for a
                        // sales-reception record.
                        accessRequest = new AddAccessRecordRequest();
                        accessRequest.setStaffId(currentUser.getId());
                        accessRequest.setCustomerId(customerBean.getCustomerTempId());
                        accessRequest.setDeptId(currentUser.getDepartmentId());
                        accessRequest.setbUnitId(currentUser.getBusinessUnitId());
                        accessRequest.setRegionId(currentUser.getRegionInfoId());
                        accessRequest.setAccessType(CustomerConstant.ACCESS_TYPE_SALE_RECEPTION);
                        accessRequest.setStartDate(System.currentTimeMillis());
                        accessRecordPresenter.submitAccessRecord(accessRequest);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    /**
     * 订阅事件响应方法数据更新事件
     */
    @Subscribe
    public void onEventHandle(DataMap dataMap) {

        if (dataMap.getName().equals("ACTION_TEST_DRIVE")) { //继续试乘试驾
            // A continued test drive hands its record to the widget, resumes it and asks other
            // screens to recount receptions.
            testDriveRecord = (VisitRecordBean) dataMap.getObject("recordBean");
            viewAccessTestDrive.setTestDriveRecord(testDriveRecord);
            viewAccessTestDrive.resumeTestDrive(true);
            EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));

        } else if (dataMap.getName().equals("ACTION_FINISH_TEST_DRIVE")) { //结束试乘试驾

            //试乘试驾完毕，接待次数增加
            customerBean.setAccessCustomerRecord(customerBean.getAccessCustomerRecord() + 1);
            //销毁试乘试驾倒计时
            viewAccessTestDrive.resetTestDrive();
            //刷新界面 添加接访记录
            customerPresenter.fetchVisitRecords(consultantInfoId);
            //刷新客户列表
            EventBus.getDefault().post(new DataMap("ACTION_UPDATE_CUSTOMER_LIST"));
            //刷新接待客户数量
            EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));

        } else if ("finish_access_system".equals(dataMap.getName())) {
            //后台自动结束销售接待
            CustomerAccessingBean cusAccessBean = (CustomerAccessingBean) dataMap.getObject("cusAccessBean");
            // The event is ignored unless its customer id matches this temp customer.
            if (!customerBean.getCustomerTempId().equals(cusAccessBean.getCustomerId())) {
                //不是此客户,不操作
                return;
            }

            accessRecordId = cusAccessBean.getAccessCustomerRecordId();
            // EventBus by default calls the handler on the posting thread, so timers and the
            // dialog are touched through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewAccessTestDrive.stopAllTimers();
                    showFinishSalesReceptionDialog();
                }
            });
        } else if ("start_access_server_system".equals(dataMap.getName())) {
            // A reception started by the server is picked up by re-fetching this customer's
            // records, which drives showCustomerVisitRecords.
            customerPresenter.fetchCustomerVisitRecords(customerBean.getCustomerTempId(), currentUser.getId());
            //更新客户列表界面
            EventBus.getDefault().post(new DataMap("ACTION_UPDATE_CUSTOMER_LIST"));
        }
    }

    private void showFinishSalesReceptionDialog() {
        // Only a positive button exists, and back or an outside touch cannot cancel the dialog, so
        // the user must go on to the finish screen with isCancel false. The dialog is kept in the
        // field for onKeyDown.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle(R.string.prompt)
                .setMessage("销售接待已在后台结束，请填写接待内容")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startActivityForResult(new Intent(mContext, FinishSalesReceptionActivity.class)
                                .putExtra("isCancel", false)
                                .putExtra("customerId", customerBean.getCustomerTempId())
                                .putExtra("accessRecordId", accessRecordId), CustomerConstant.CODE_FINISH_SALE_RECEPTION);
                        dialog.dismiss();
                    }
                });
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is handled: it dismisses the stored dialog if
        // it is showing, finishes the page and consumes the key. Held repeats and other keys get
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode. Code 3 only reloads the history.
        if (resultCode == 3) { //添加接访记录
            customerPresenter.fetchVisitRecords(consultantInfoId);
        } else if (resultCode == CustomerConstant.CODE_FINISH_SALE_RECEPTION) {
            Log.e("TempCustomerActivity", "onActivityResult: " + data.getLongExtra("endDate", 0));
            //接待完毕，接待次数增加
            customerBean.setAccessCustomerRecord(customerBean.getAccessCustomerRecord() + 1);
            //刷新界面 添加接访记录
            customerPresenter.fetchVisitRecords(consultantInfoId);
            viewAccessTestDrive.resetReception();
            btnSalesReception.setEnabled(true);
            layoutAddRecord.setVisibility(View.VISIBLE);
            viewAccessTestDrive.setVisibility(View.GONE);
            receiving = false;
            //接待完毕，更新考勤区域接待客户数量
            EventBus.getDefault().post(new DataMap("ACTION_UPDATE_CUSTOMER_LIST"));
            EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showVisitRecords(List<VisitRecordBean> list) {
        // A null or empty list hides the history block but leaves the old rows in visitRecords, so
        // onCustomerDocument still sees them.
        if (list != null && list.size() > 0) {
            //显示历史回访记录
            layoutAccessRecord.setVisibility(View.VISIBLE);
            visitRecords.clear();
            visitRecords.addAll(list);
            visitedRecordAdapter.notifyDataSetChanged();
        } else {
            //隐藏历史回访记录
            layoutAccessRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAccessRecordError(String msg) {
        ToastUtil.showShort(mContext, msg, Gravity.CENTER);
    }

    @Override
    public void showCustomerVisitRecords(List<VisitRecordBean> customerVisitRecords) {
        // Any non-empty list means a reception is in progress. Test-drive records go to
        // testDriveRecord, and every other type counts as the sales reception and sets
        // accessRecordId; with several of one kind, the last wins. Example: [reception r1, test
        // drive t1] leaves accessRecordId r1 and testDriveRecord t1.
        if (customerVisitRecords == null || customerVisitRecords.size() <= 0) {
            return;
        }

        for (VisitRecordBean recordBean : customerVisitRecords) {
            if (recordBean.getAccessType() == CustomerConstant.ACCESS_TYPE_TEST_DRIVE) {
                testDriveRecord = recordBean;
            } else {
                saleReceptionRecord = recordBean;
                accessRecordId = saleReceptionRecord.getId();
            }
        }

        btnSalesReception.setEnabled(false);
        viewAccessTestDrive.setVisibility(View.VISIBLE);
        layoutAddRecord.setVisibility(View.GONE);

        receiving = true;
        viewAccessTestDrive.setBeingAccessRecord(customerVisitRecords);

    }


    @Override
    public void showAccessRecord(VisitRecordBean visitRecordBean) {
        // Only a sales-reception record changes state; null and other types are ignored. Its start
        // date is replaced by the device clock before it is handed to the widget and the reception
        // resumes.
        if (visitRecordBean == null) {
            return;
        }
        if (visitRecordBean.getAccessType() == CustomerConstant.ACCESS_TYPE_SALE_RECEPTION) {//销售接待
            accessRecordId = visitRecordBean.getId();
            saleReceptionRecord = visitRecordBean;

            saleReceptionRecord.setStartDate(System.currentTimeMillis());//前端添加接待开始时间

            viewAccessTestDrive.setVisibility(View.VISIBLE);
            viewAccessTestDrive.setSaleReceptionRecord(saleReceptionRecord);
            viewAccessTestDrive.resumeReception(true);
            receiving = true;
            btnSalesReception.setEnabled(false);
            layoutAddRecord.setVisibility(View.GONE);
            //接待开始，更新考勤区域接待客户数量
            EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        //通知之前的界面，让那个界面关闭
        setResult(2001);
        // Ends this page after the toast, with result code 2001 for the caller.
        finish();
    }

    /**
     * Button callbacks from the reception/test-drive widget. onReceptionStart is empty, since
     * reception starts only through showStartSalesReceptionDialog.
     */
    private AccessAndTestDriveView.OnAccessButtonClickListener accessListener = new AccessAndTestDriveView.OnAccessButtonClickListener() {
        @Override
        public void onReceptionStart() {

        }

        @Override
        public void onReceptionEnd() {

            //结束销售接待
            Intent intent = new Intent(mContext, FinishSalesReceptionActivity.class)
                    .putExtra("customerId", customerBean.getCustomerTempId())
                    .putExtra("accessRecordId", accessRecordId);
            // The result comes back through the CODE_FINISH_SALE_RECEPTION branch of
            // onActivityResult.
            startActivityForResult(intent, CustomerConstant.CODE_FINISH_SALE_RECEPTION);
        }

        @Override
        public void onTestDriveStart() {
            //开始试乘试驾
            Intent intent = new Intent(mContext, TakeAndUploadTestDriveProtocolActivity.class)
                    .putExtra("customer_id", customerBean.getCustomerTempId())
                    .putExtra("testDriveSaleReceptionRecordId", accessRecordId);
            // Started without a result code and linked to the current sales reception id; the
            // ACTION_TEST_DRIVE event branch is what resumes the test-drive widget.
            startActivity(intent);
        }

        @Override
        public void onTestDriveEnd() {
            //结束试乘试驾
            Intent intent = new Intent(mContext, TestDriveFeedbackActivity.class)
                    .putExtra("customer_id", customerBean.getCustomerTempId())
                    .putExtra("recordId", testDriveRecord.getId());
            // This page shows the end of a test drive through the ACTION_FINISH_TEST_DRIVE event;
            // onActivityResult has no branch for CODE_FINISH_TEST_DRIVE.
            startActivityForResult(intent, CustomerConstant.CODE_FINISH_TEST_DRIVE);
        }
    };

}
