/*
 * Shows one customer's details and drives that customer's sales reception and test drive. initData
 * reads customer_id and the cached user, then asks CustomerDetailPresenter for the detail and the
 * visit records; answers come back through the contract's show methods, which fill the views and
 * the shared state: customer, visitRecords, accessRecordId, saleReceptionRecord and
 * testDriveRecord. Reception and test-drive start and end come from AccessAndTestDriveView through
 * accessListener. Their completion returns through onActivityResult and EventBus events, which
 * reset the widget, post count changes and reload data. A portrait is picked from the album,
 * copied to a cache file, uploaded with a token and then saved on the customer.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.customerrelations.adapter.VisitedRecordAdapter;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.AddAccessRecordContract;
import com.telvavan.app.module.customerrelations.contract.CustomerManagementContract;
import com.telvavan.app.module.customerrelations.presenter.AddAccessRecordPresenter;
import com.telvavan.app.module.customerrelations.presenter.CustomerDetailPresenter;
import com.telvavan.app.module.customerrelations.request.AddAccessRecordRequest;
import com.telvavan.app.module.customerrelations.widget.AccessAndTestDriveView;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 正式客户详情：客户信息、销售接待与试乘试驾、接访记录、拨打电话、关注、转交、客户肖像，
 * 以及编辑意向、购车记录、快速创建合同的入口。返回 2001 表示客户已转交，列表移除该客户。
 */
public class CustomerDetailActivity extends BaseMvpActivity implements CustomerManagementContract.View, AddAccessRecordContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_customer_level)
    TextView tvCustomerLevel;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_like_car)
    TextView tvLikeCar;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.btn_follow)
    TextView btnFollow;
    @BindView(R.id.view_access_test_drive)
    AccessAndTestDriveView viewAccessTestDrive;
    @BindView(R.id.rv_access_record)
    RecyclerView rvAccessRecord;
    @BindView(R.id.tv_msg_no_record)
    TextView tvMsgNoRecord;

    /**
     * Read from the launching intent's customer_id extra; every presenter call and child screen
     * uses it.
     */
    private String customerId;
    /**
     * Null until showCustomer stores the first loaded detail. While it is null, onViewClicked
     * ignores every button but back, and openRecord passes a null phone.
     */
    private CustomerBean customer;
    private UserInfo currentUser;
    private CustomerManagementContract.Presenter presenter;
    private AddAccessRecordContract.Presenter accessRecordPresenter;
    /**
     * One list instance for the activity's whole life: the adapter is given it in initView and the
     * item click handler reads it by position, so updates refill it in place.
     */
    private List<VisitRecordBean> visitRecords;
    private VisitedRecordAdapter visitedRecordAdapter;
    /**
     * Cached after the first staff fetch so that later consultant changes open the picker at once.
     */
    private List<StaffBean> staffList;
    /**
     * Cache copy of the album image waiting for upload; it is deleted once the portrait is saved.
     */
    private File portraitFile;

    /**
     * Id of the current sales reception. showVisitRecords, showAccessRecord or the background
     * finish event sets it, and it is passed to the finish-reception and test-drive-protocol
     * screens.
     */
    private String accessRecordId;//销售接待记录
    private VisitRecordBean saleReceptionRecord;
    /**
     * The running test drive; onTestDriveEnd reads its id.
     */
    private VisitRecordBean testDriveRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.customer_detail_info);
        rvAccessRecord.setLayoutManager(new LinearLayoutManager(mContext));
        visitRecords = new ArrayList<>();
        visitedRecordAdapter = new VisitedRecordAdapter(mContext);
        visitedRecordAdapter.setRecords(visitRecords);
        visitedRecordAdapter.setShowAll(false);
        visitedRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes visitRecords directly, which stays in step with the adapter
                // because both share the same list.
                openRecord(visitRecords.get(position));
            }
        });
        rvAccessRecord.setAdapter(visitedRecordAdapter);
        // The listener field is initialised at construction, before onCreate, so it already exists
        // when attached here. Its methods read customerId and currentUser only when clicked, after
        // initData has set them.
        viewAccessTestDrive.setOnAccessButtonOnClickListener(accessListener);
    }

    @Override
    protected void initData() {
        super.initData();
        customerId = getIntent().getStringExtra("customer_id");
        currentUser = CacheManager.getInstance().getCurrentUser();
        presenter = new CustomerDetailPresenter(this, mContext);
        accessRecordPresenter = new AddAccessRecordPresenter(this, mContext);
        // Both requests go out together; the buttons stay inert until the detail answer reaches
        // showCustomer.
        presenter.fetchCustomerDetail(customerId, currentUser.getId());
        presenter.fetchVisitRecords(customerId, currentUser.getId());
    }

    private void openRecord(VisitRecordBean record) {
        Intent intent = new Intent();
        // Sale reception and test drive have their own pages. Every other access type opens the
        // shared visit page, with a title looked up from the access-type map by the type value.
        switch (record.getAccessType()) {
            case CustomerConstant.ACCESS_TYPE_SALE_RECEPTION://销售接待
                intent.setClass(mContext, CustomerSalesReceptionActivity.class)
                        .putExtra("PHONE_NUMBER", customer == null ? null : customer.getPhoneNum());
                break;
            case CustomerConstant.ACCESS_TYPE_TEST_DRIVE://试乘试驾
                intent.setClass(mContext, CustomerTestDriveRecordActivity.class);
                break;
            default://电话/上门/车展访问
                intent.setClass(mContext, CustomerCommonVisitActivity.class)
                        .putExtra("PAGE_TITLE", CustomerConstant.getInstance().getAccessType().get(record.getAccessType()));
                break;
        }
        // Every record page gets the record id, whichever branch ran.
        intent.putExtra("recordId", record.getId());
        startActivity(intent);
    }

    @OnClick({R.id.btn_back, R.id.iv_portrait, R.id.btn_call, R.id.btn_follow, R.id.btn_add_record, R.id.btn_edit,
            R.id.btn_change_consultant, R.id.btn_car_record, R.id.btn_create_contract, R.id.tv_record_more})
    public void onViewClicked(View view) {
        // Back is handled before the null check so the page can be left while the detail is still
        // loading.
        if (view.getId() == R.id.btn_back) {
            finish();
            return;
        }
        if (customer == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_portrait:
                CustomerDetailPermissions.requestStorage(this);
                break;
            case R.id.btn_call:
                // An empty or missing number skips the permission request, so no call dialog
                // appears.
                if (!TextUtils.isEmpty(customer.getPhoneNum())) {
                    CustomerDetailPermissions.requestCallPhone(this);
                }
                break;
            case R.id.btn_follow:
                // Sends the opposite of the current flag. isFollow 1 means followed, so 1 sends 2
                // and any other value sends 1; the local flag only flips later, in
                // showFollowResult.
                presenter.followCustomer(currentUser.getId(), customerId, customer.getIsFollow() == 1 ? 2 : 1);
                break;
            case R.id.btn_add_record:
                // Uses request code 3; the refresh in onActivityResult keys on result codes 3 and
                // 200.
                startActivityForResult(new Intent(mContext, AddVisitRecordActivity.class)
                        .putExtra("customer_id", customerId), 3);
                break;
            case R.id.btn_edit:
                startActivityForResult(new Intent(mContext, CustomerInfoEditActivity.class)
                        .putExtra("customerBean", customer), 200);
                break;
            case R.id.btn_change_consultant:
                // With a cached non-empty staff list the picker opens at once. Otherwise the staff
                // are fetched, and showStaffs opens the picker when they arrive.
                if (staffList != null && staffList.size() > 0) {
                    showSalesConsultantPicker();
                } else {
                    presenter.fetchStaffs(currentUser.getBusinessUnitId(), currentUser.getId());
                }
                break;
            case R.id.btn_car_record:
                startActivity(new Intent(mContext, CarRecordListActivity.class)
                        .putExtra("customer_id", customerId)
                        .putExtra("PHONE_NUMBER", customer.getPhoneNum()));
                break;
            case R.id.btn_create_contract:
                startActivity(new Intent(mContext, CreateContractActivity.class)
                        .putExtra("customerBean", customer));
                break;
            case R.id.tv_record_more:
                startActivityForResult(new Intent(mContext, VisitedRecordsActivity.class)
                        .putExtra("consultantInfoId", customer.getConsultantInfoId())
                        .putExtra("customer_id", customerId)
                        .putExtra("PHONE_NUMBER", customer.getPhoneNum()), 3);
                break;
        }
    }

    private void showSalesConsultantPicker() {
        // names mirrors staffList in order, so the picker index options1 selects both the name
        // shown in the confirm message and the staff id to transfer to.
        final List<String> names = new ArrayList<>();
        for (StaffBean staff : staffList) {
            names.add(staff.getRealName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                new CustomDialog.Builder(mContext)
                        .setTitle(R.string.prompt)
                        .setMessage(getString(R.string.msg_customer_change_seller, names.get(options1)))
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            // The transfer carries the current user's real name and the chosen
                            // staff id.
                            presenter.transferCustomer(customerId, currentUser.getRealName(), staffList.get(options1).getStaffId());
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .create().show()).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    /**
     * Shows the number and asks for confirmation before dialing. ACTION_CALL places the call
     * directly without the system dialer and needs the CALL_PHONE permission, which is why a
     * permission request precedes it.
     */
    void onCallPermissionGranted() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.msg_call_customer)
                .setMessage(customer.getPhoneNum())
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customer.getPhoneNum())));
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    void onCallPermissionDenied() {
        Toast.makeText(mContext, R.string.permission_call_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    void onAlbumPermissionGranted() {
        SystemUtil.openAlbum(this);
    }

    void onAlbumPermissionDenied() {
        Toast.makeText(mContext, R.string.permission_album_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to CustomerDetailPermissions for the request it started.
        CustomerDetailPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album branch is checked first and needs RESULT_OK plus a result URI. A cancelled
        // pick falls through to the result-code checks below.
        if (requestCode == SystemUtil.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // 相册图片复制到缓存文件后上传
            portraitFile = new File(getCacheDir(), "customer_portrait.jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(portraitFile)) {
                byte[] buf = new byte[8192];
                // read returns -1 at end of stream, which ends the loop. The upload token is
                // requested only after the whole image is copied; any failure, including a null
                // stream, shows the read-failure toast instead.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                presenter.fetchUploadToken(customerId);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "图片读取失败", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == 3 || resultCode == 200) {//添加接访记录、编辑意向
            presenter.fetchCustomerDetail(customerId, currentUser.getId());
        } else if (resultCode == CustomerConstant.CODE_FINISH_SALE_RECEPTION) {//接待完毕
            // The reception is over: the widget and saleReceptionRecord are cleared before the
            // events go out.
            viewAccessTestDrive.resetReception();
            saleReceptionRecord = null;
            DataMap finishAccess = new DataMap("ACTION_FINISH_ACCESS");
            // The end time comes from the child's endDate extra, or is now when there is no data
            // or no such extra.
            finishAccess.putObject("endDate", data == null ? System.currentTimeMillis() : data.getLongExtra("endDate", System.currentTimeMillis()));
            EventBus.getDefault().post(finishAccess);
            EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));
            presenter.fetchCustomerDetail(customerId, currentUser.getId());
        }
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        if ("ACTION_TEST_DRIVE".equals(dataMap.getName())) {//试乘试驾开始
            // The event carries the started record under recordBean; the widget shows it and
            // resumes the test-drive display.
            testDriveRecord = (VisitRecordBean) dataMap.getObject("recordBean");
            viewAccessTestDrive.setTestDriveRecord(testDriveRecord);
            viewAccessTestDrive.resumeTestDrive(true);
            EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));
        } else if ("ACTION_FINISH_TEST_DRIVE".equals(dataMap.getName())) {//试乘试驾结束
            viewAccessTestDrive.resetTestDrive();
            if (customer != null) {
                // Reloads records by consultant info id, which exists only once the detail has
                // loaded, hence the null check.
                presenter.fetchVisitRecords(customer.getConsultantInfoId());
            }
            EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));
        } else if ("finish_access_system".equals(dataMap.getName())) {//后台结束销售接待
            final CustomerAccessingBean bean = (CustomerAccessingBean) dataMap.getObject("cusAccessBean");
            // Events with no bean or for another customer are ignored.
            if (bean == null || !customerId.equals(bean.getCustomerId())) {
                return;
            }
            accessRecordId = bean.getAccessCustomerRecordId();
            // EventBus delivers by default on the posting thread, which need not be the main
            // thread, so the timer stop and the navigation are posted to the UI thread.
            runOnUiThread(() -> {
                viewAccessTestDrive.stopAllTimers();
                // isCancel false opens the finish screen as a normal finish, using the reception
                // id taken from the event.
                startActivityForResult(new Intent(mContext, FinishSalesReceptionActivity.class)
                        .putExtra("isCancel", false)
                        .putExtra("customerId", customerId)
                        .putExtra("accessRecordId", accessRecordId), CustomerConstant.CODE_FINISH_SALE_RECEPTION);
            });
        } else if ("start_access_server_system".equals(dataMap.getName())) {
            presenter.fetchVisitRecords(customerId, currentUser.getId());
        }
    }

    @Override
    public void showCustomer(CustomerBean bean) {
        if (bean == null) {
            return;
        }
        customer = bean;
        // Temporary customers show their temp number in place of a real name.
        tvName.setText(bean.getCustomerType() == CustomerConstant.CUSTOMER_TYPE_TEMP ? bean.getCustomerTempNum() : bean.getRealName());
        // The level text is looked up by level code, with an empty-string fallback for codes
        // missing from the list.
        tvCustomerLevel.setText(CustomerConstant.getInstance().getCustomerLevelList().get(bean.getLevel(), ""));
        tvPhone.setText(bean.getPhoneNum());
        // A null brand, series or model is shown as an empty string; the fourth format argument is
        // always empty.
        tvLikeCar.setText(getString(R.string.text_car_info, bean.getLikeCarBrand() == null ? "" : bean.getLikeCarBrand(),
                bean.getLikeCarSeries() == null ? "" : bean.getLikeCarSeries(), bean.getLikeCarModel() == null ? "" : bean.getLikeCarModel(), ""));
        tvStaffName.setText(getString(R.string.exclusive_sales_consultant) + (bean.getStaffName() == null ? "" : bean.getStaffName()));
        btnFollow.setText(bean.getIsFollow() == 1 ? R.string.unfollow : R.string.follow);
        // A null or failing portrait URL leaves the default avatar, which serves as both
        // placeholder and error image; the result is cropped to a circle.
        Glide.with(mContext).load(bean.getPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(ivPortrait);
        // The consultant info id only arrives with the detail, so this request has to wait for
        // showCustomer.
        presenter.fetchVisitRecords(bean.getConsultantInfoId());
    }

    /**
     * 历史接访记录
     */
    @Override
    public void showCustomerVisitRecords(List<VisitRecordBean> beans) {
        // Refills the shared list in place. Null beans leave it empty, which hides the list and
        // shows the no-record message.
        visitRecords.clear();
        if (beans != null) {
            visitRecords.addAll(beans);
        }
        visitedRecordAdapter.notifyDataSetChanged();
        rvAccessRecord.setVisibility(visitRecords.size() > 0 ? View.VISIBLE : View.GONE);
        tvMsgNoRecord.setVisibility(visitRecords.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 正在进行的接待：恢复计时
     */
    @Override
    public void showVisitRecords(List<VisitRecordBean> beans) {
        // Null or empty input returns early, so any reception state already shown stays as it is.
        if (beans == null || beans.size() == 0) {
            return;
        }
        // Records are split by type: a test-drive record becomes testDriveRecord, and any other
        // becomes the sale reception whose id is kept. With several records of one kind, the last
        // one wins.
        for (VisitRecordBean record : beans) {
            if (record.getAccessType() == CustomerConstant.ACCESS_TYPE_TEST_DRIVE) {
                testDriveRecord = record;
            } else {
                saleReceptionRecord = record;
                accessRecordId = record.getId();
            }
        }
        viewAccessTestDrive.setBeingAccessRecord(beans);
    }

    @Override
    public void showAccessRecord(VisitRecordBean bean) {
        // Only a sale-reception record starts the reception here; any other record is ignored.
        if (bean == null || bean.getAccessType() != CustomerConstant.ACCESS_TYPE_SALE_RECEPTION) {
            return;
        }
        accessRecordId = bean.getId();
        saleReceptionRecord = bean;
        // The start time is set from the device clock at response time, before the widget resumes
        // the reception.
        saleReceptionRecord.setStartDate(System.currentTimeMillis());
        viewAccessTestDrive.setSaleReceptionRecord(saleReceptionRecord);
        viewAccessTestDrive.resumeReception(true);
        EventBus.getDefault().post(new DataMap("ACTION_CUSTOMER_RECEPTION_COUNT_CHANGE"));
    }

    @Override
    public void showStaffs(List<StaffBean> beans) {
        // Stored even when null or empty; in that case no picker opens and the next tap fetches
        // again.
        staffList = beans;
        if (staffList != null && staffList.size() > 0) {
            showSalesConsultantPicker();
        }
    }

    /**
     * 转交成功：通知列表移除该客户
     */
    @Override
    public void showTransferResult(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        setResult(2001);
        finish();
    }

    /**
     * 关注/取消关注成功
     */
    @Override
    public void showFollowResult(String result) {
        // Flips the flag with the same rule used when sending (1 becomes 2, anything else 1). It
        // then refreshes the label and broadcasts the updated customer under customerBean for list
        // items.
        customer.setIsFollow(customer.getIsFollow() == 1 ? 2 : 1);
        btnFollow.setText(customer.getIsFollow() == 1 ? R.string.unfollow : R.string.follow);
        DataMap dataMap = new DataMap("ACTION_UPDATE_CUSTOMER_LIST_ITEM");
        dataMap.putObject("customerBean", customer);
        EventBus.getDefault().post(dataMap);
    }

    @Override
    public void showUploadToken(GetUpTokenResult result) {
        // Uploads only if the copied file is still present; the key from the token response plus
        // .jpg names the upload.
        if (portraitFile != null && portraitFile.exists()) {
            presenter.startUpload(portraitFile, result.getKey() + ".jpg", result.getToken());
        }
    }

    /**
     * 肖像上传成功，保存到客户
     */
    @Override
    public void showUploadedPortrait(String key) {
        // The key reported by the upload is the value saved on the customer.
        presenter.saveCustomerPortrait(customerId, key);
    }

    /**
     * 肖像已保存
     */
    @Override
    public void showPortraitSaved(String msg) {
        Toast.makeText(mContext, R.string.msg_save_success, Toast.LENGTH_SHORT).show();
        // Deletes the cached copy and reloads the detail so the new portrait is displayed.
        if (portraitFile != null && portraitFile.exists()) {
            portraitFile.delete();
        }
        presenter.fetchCustomerDetail(customerId, currentUser.getId());
    }

    @Override
    public void showErrorWithCode(int code, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAccessRecordError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the start and end buttons of the reception and test-drive widget.
     */
    private AccessAndTestDriveView.OnAccessButtonClickListener accessListener = new AccessAndTestDriveView.OnAccessButtonClickListener() {
        @Override
        public void onReceptionStart() {
            // The current user fills both staff fields and the department, business-unit and
            // region ids; the start time is the device clock.
            AddAccessRecordRequest request = new AddAccessRecordRequest();
            request.setStaffId(currentUser.getId());
            request.setCurStaffId(currentUser.getId());
            request.setCustomerId(customerId);
            request.setDeptId(currentUser.getDepartmentId());
            request.setbUnitId(currentUser.getBusinessUnitId());
            request.setRegionId(currentUser.getRegionInfoId());
            request.setAccessType(CustomerConstant.ACCESS_TYPE_SALE_RECEPTION);
            request.setStartDate(System.currentTimeMillis());
            accessRecordPresenter.submitAccessRecord(request);
        }

        @Override
        public void onReceptionEnd() {
            // No isCancel extra is sent here, unlike the background-finish path in onEventHandle.
            startActivityForResult(new Intent(mContext, FinishSalesReceptionActivity.class)
                    .putExtra("customerId", customerId)
                    .putExtra("accessRecordId", accessRecordId), CustomerConstant.CODE_FINISH_SALE_RECEPTION);
        }

        @Override
        public void onTestDriveStart() {
            // Passing accessRecordId as testDriveSaleReceptionRecordId ties the test drive to the
            // current sales reception.
            startActivity(new Intent(mContext, TakeAndUploadTestDriveProtocolActivity.class)
                    .putExtra("customer_id", customerId)
                    .putExtra("testDriveSaleReceptionRecordId", accessRecordId));
        }

        @Override
        public void onTestDriveEnd() {
            // Needs testDriveRecord, which the ACTION_TEST_DRIVE event or showVisitRecords sets.
            startActivityForResult(new Intent(mContext, TestDriveFeedbackActivity.class)
                    .putExtra("customer_id", customerId)
                    .putExtra("recordId", testDriveRecord.getId()), CustomerConstant.CODE_FINISH_TEST_DRIVE);
        }
    };
}
