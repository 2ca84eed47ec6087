/*
 * Shows one after-sales customer's profile with two tabbed record lists, repair orders and visits,
 * and a bottom menu for calling, texting, reassigning the consultant and adding a visit. onCreate
 * binds views and registers for EventBus, then initView builds the lists before initData asks the
 * presenter for details. The presenter answers through the RepairCustomerView callbacks:
 * showCustomerDetail fills the header and replaces the list contents. The callbacks also drive the
 * staff picker and the portrait chain (album, crop, upload token, upload, customer update).
 * customerInfo stays null until the first successful detail load, so the menu and record actions
 * check it first.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.PopupDismissListener;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordAdapter;
import com.telvavan.app.module.repaircustomer.adapter.RepairVisitedRecordAdapter;
import com.telvavan.app.module.repaircustomer.api.RepairCustomerContract;
import com.telvavan.app.module.repaircustomer.bean.RepairCustomerBean;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairCustomerDetailPresenter;
import com.telvavan.app.module.repaircustomer.request.RepairCustomerDetailReq;
import com.telvavan.app.module.repaircustomer.response.RepairCustomerDetailRes;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.ImageCropper;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.FileUtil;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.ScreenUtils;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view half of RepairCustomerContract, so every presenter result arrives as one of the
 * show or on callbacks overridden here.
 */
public class RepairCustomerDetailActivity extends BaseMvpActivity implements RepairCustomerContract.RepairCustomerView {

    @BindView(R.id.rg_record)
    RadioGroup rgRecord;
    @BindView(R.id.rb_repair_record_list)
    RadioButton rbRepairRecordList;
    @BindView(R.id.rb_visit_record_list)
    RadioButton rbVisitRecordList;
    @BindView(R.id.btn_more)
    LinearLayout btnMore;
    @BindView(R.id.iv_more_icon)
    ImageButton ivMoreIcon;
    @BindView(R.id.iv_customer_portrait)
    ImageView ivCustomerPortrait;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_license_plate_number)
    TextView tvLicensePlateNumber;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_interior_color)
    TextView tvInteriorColor;
    @BindView(R.id.tv_driving_mileage)
    TextView tvDrivingMileage;
    @BindView(R.id.tv_buy_car_date)
    TextView tvBuyCarDate;
    @BindView(R.id.rv_repair_record)
    RecyclerView rvRepairRecord;
    @BindView(R.id.rv_access_record)
    RecyclerView rvAccessRecord;
    @BindView(R.id.tv_msg_no_record)
    TextView tvMsgNoRecord;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Created in initData, so any click path that calls the presenter assumes initData has already
     * run.
     */
    private RepairCustomerContract.RepairCustomerPresenter presenter;
    /**
     * Each call to showMoreMenu replaces this with a new popup, and the menu's listeners dismiss
     * whichever popup this holds at click time.
     */
    private PopupWindow morePopup;
    /**
     * Null until showCustomerDetail gets a non-null info block; repair rows read its phone number
     * and only appear after it is set.
     */
    private RepairCustomerBean customerInfo;
    /**
     * Click handlers look rows up here by adapter position. The lists are only changed in place
     * (clear, addAll, add at 0) and never reassigned after init, so the adapters and handlers keep
     * seeing the same data.
     */
    private List<RepairVisitRecordBean> visitRecords;
    private List<RepairOrderRecordBean> repairRecords;
    private RepairVisitedRecordAdapter visitRecordAdapter;
    private RepairRecordAdapter repairRecordAdapter;
    /**
     * Cached from the first non-empty showStaffList result, so later consultant changes reuse it
     * without another request.
     */
    private List<StaffBean> staffList;
    private UserInfo userInfo;
    /**
     * Starts as the intent's "customer_id" and is overwritten by the server's customer id once
     * details load.
     */
    private String customerId;
    private View rootView;
    /**
     * Holds the cropped portrait between the crop result and the upload; showPortraitSaved deletes
     * it.
     */
    private File portraitFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_after_sales_detail);
        // The shown content view is the parent passed to showAtLocation when the "more" popup
        // opens; it needs a window token.
        rootView = findViewById(android.R.id.content);
        ButterKnife.bind(this);
        // The guard avoids registering the same subscriber twice, which EventBus rejects;
        // onDestroy unregisters without a check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        btnMore.setVisibility(View.VISIBLE);
        ivMoreIcon.setBackgroundResource(R.mipmap.icon_more_customer);
        // Switching tabs moves the underline indicator to the checked button and swaps which list
        // is shown.
        rgRecord.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Drawable drawable = getResources().getDrawable(R.drawable.indicator_line);
                switch (i) {
                    case R.id.rb_repair_record_list:
                        // The indicator is as wide as the label: a four-character label gives 4 ×
                        // 16 = 64sp, converted to pixels, and the line is 2sp tall.
                        drawable.setBounds(0, 0, DensityUtils.sp2px(mContext,
                            rbRepairRecordList.getText().length() * 16), DensityUtils.sp2px(mContext, 2));
                        // The other button's compound drawables are cleared so only one tab shows
                        // an underline.
                        rbVisitRecordList.setCompoundDrawables(null, null, null, null);
                        rbRepairRecordList.setCompoundDrawables(null, null, null, drawable);
                        rvAccessRecord.setVisibility(View.GONE);
                        rvRepairRecord.setVisibility(View.VISIBLE);
                        showCheckedRecordList();
                        break;
                    case R.id.rb_visit_record_list:
                        drawable.setBounds(0, 0, DensityUtils.sp2px(mContext,
                            rbVisitRecordList.getText().length() * 16), DensityUtils.sp2px(mContext, 2));
                        rbVisitRecordList.setCompoundDrawables(null, null, null, drawable);
                        rbRepairRecordList.setCompoundDrawables(null, null, null, null);
                        // The repair list is hidden, so only one record list shows at a time.
                        showCheckedRecordList();
                        rvRepairRecord.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Both adapters must exist before initData, because the detail response writes straight
        // into their lists.
        initVisitRecordList();
        initRepairRecordList();
    }

    @Override
    protected void initData() {
        super.initData();
        // The detail request itself arrives ready-made as the serializable "request_info" extra;
        // this id is only kept for later actions.
        customerId = getIntent().getStringExtra("customer_id");
        userInfo = CacheManager.getInstance().getCurrentUser();
        presenter = new RepairCustomerDetailPresenter(this, mContext);
        presenter.requestCustomerDetail((RepairCustomerDetailReq) getIntent().getSerializableExtra("request_info"));
    }

    private void initVisitRecordList() {
        rvAccessRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvAccessRecord.setHasFixedSize(true);
        visitRecords = new ArrayList<>();
        visitRecordAdapter = new RepairVisitedRecordAdapter(mContext);
        visitRecordAdapter.setRecords(visitRecords);
        // Both adapters start in their collapsed mode (setShowAll false); the full history opens
        // through btn_record_more instead.
        visitRecordAdapter.setShowAll(false);
        visitRecordAdapter.setHasStableIds(true);
        visitRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RepairVisitRecordBean visitRecord = visitRecords.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, RepairVisitedRecordDetailActivity.class);
                // The detail page title depends on the record's access type: phone-call records
                // get the phone-visit title, and every other type gets the repair-reception title.
                intent.putExtra("PAGE_TITLE", visitRecord.getAccessType() == CustomerConstant.REPAIR_ACCESS_TYPE_PHONE_CALL ? "电话访问" : "维修接待");
                intent.putExtra("recordId", visitRecord.getId());
                startActivity(intent);
            }
        });
        rvAccessRecord.setAdapter(visitRecordAdapter);
    }

    private void initRepairRecordList() {
        rvRepairRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvRepairRecord.setHasFixedSize(true);
        repairRecords = new ArrayList<>();
        repairRecordAdapter = new RepairRecordAdapter(mContext);
        repairRecordAdapter.setRecords(repairRecords);
        repairRecordAdapter.setShowAll(false);
        repairRecordAdapter.setHasStableIds(true);
        repairRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                RepairOrderRecordBean record = repairRecords.get(position);
                // The customer's phone number is forwarded along with the order id and number.
                // customerInfo is non-null here, because repair rows are only filled after it is
                // set.
                startActivity(new Intent(mContext, RepairRecordDetailActivity.class)
                    .putExtra("repairOrderId", record.getRepairOrderId())
                    .putExtra("repairOrderNum", record.getRepairOrderNum())
                    .putExtra("PHONE_NUMBER", customerInfo.getCustomerPhoneNum()));
            }
        });
        rvRepairRecord.setAdapter(repairRecordAdapter);
    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked() {
        finish();
    }

    @OnClick({R.id.btn_more, R.id.iv_portrait, R.id.btn_record_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                showMoreMenu();
                break;
            case R.id.btn_record_more:
                // Both full-list screens need fields from the loaded profile, so nothing opens
                // before details arrive.
                if (customerInfo == null) {
                    return;
                }
                if (rbVisitRecordList.isChecked()) {
                    // The checked tab decides the target. The visit list gets the unit id as a
                    // String, while the repair list gets getbUnitId()'s own type and is keyed by
                    // VIN.
                    startActivity(new Intent(mContext, RepairVisitedRecordListActivity.class)
                        .putExtra("customer_id", customerId)
                        .putExtra("repairOrderId", customerInfo.getRepairOrderId())
                        .putExtra("UNIT_ID", String.valueOf(customerInfo.getbUnitId())));
                } else {
                    startActivity(new Intent(mContext, RepairRecordListActivity.class)
                        .putExtra("vin", customerInfo.getVin())
                        .putExtra("UNIT_ID", customerInfo.getbUnitId())
                        .putExtra("PHONE_NUMBER", customerInfo.getCustomerPhoneNum()));
                }
                break;
            case R.id.iv_portrait:
                // Tapping the portrait starts the storage-permission request; a grant lands in
                // onAlbumPermissionGranted, which opens the album.
                RepairCustomerPermissions.requestWriteStorage(this);
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, so it needs the
     * CALL_PHONE permission. It is only reached through the confirmation dialog.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    public void sendSms(String phoneNum) {
        // Numbers that fail PhoneNumberUtils' global-number check, such as one containing letters,
        // are silently ignored without any message.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNum)) {
            Uri uri = Uri.parse("smsto:" + phoneNum);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(intent);
        }
    }

    /**
     * Called once call permission is granted; it asks for confirmation instead of dialing at once.
     */
    void onCallPermissionGranted() {
        showCallConfirmDialog();
    }

    void onCallPermissionDenied() {
        Toast.makeText(this, R.string.permission_call_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    void onAlbumPermissionGranted() {
        SystemUtil.openAlbum(this);
    }

    void onAlbumPermissionDenied() {
        Toast.makeText(this, R.string.permission_album_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are handed to RepairCustomerPermissions, which routes them to the granted or
        // denied callbacks above.
        RepairCustomerPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    private void showMoreMenu() {
        View view = View.inflate(mContext, R.layout.pw_customer_info_more, null);
        // The popup fills the screen and is focusable, so touches on the dimmed area land on the
        // root view, whose listener dismisses it.
        morePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(true);
        // A non-null background drawable is what lets an outside touch dismiss a PopupWindow on
        // older platform versions.
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to 60% alpha while the menu is open; restoring it is left to the
        // dismiss listener.
        ScreenUtils.backgroundAlpha(this, 0.6f);
        morePopup.setOnDismissListener(new PopupDismissListener(this));
        morePopup.setAnimationStyle(R.style.AnimationFromBottom);
        morePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        // The follow action is hidden and the consultant entry is relabelled for after-sales use.
        view.findViewById(R.id.btn_follow).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.title_change_service_consultant)).setText(R.string.change_after_sales_consultant);
        // The catch covers a button id that is absent from the inflated menu layout, so the
        // remaining listeners are simply not set.
        try {
            view.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a loaded profile or a non-empty phone number, the tap does nothing
                    // and the menu stays open.
                    if (customerInfo == null || TextUtils.isEmpty(customerInfo.getCustomerPhoneNum())) {
                        return;
                    }
                    RepairCustomerPermissions.requestCallPhone(RepairCustomerDetailActivity.this);
                    morePopup.dismiss();
                }
            });
            view.findViewById(R.id.btn_send_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (customerInfo == null) {
                        return;
                    }
                    sendSms(customerInfo.getCustomerPhoneNum());
                    morePopup.dismiss();
                }
            });
            view.findViewById(R.id.btn_change_sales_consultant).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu closes first. The picker then opens from the cache, or the staff
                    // list is fetched and showStaffList opens the picker when it arrives.
                    morePopup.dismiss();
                    if (staffList != null && staffList.size() > 0) {
                        showSalesConsultantPicker();
                    } else {
                        presenter.requestStaffList(userInfo.getBusinessUnitId(), userInfo.getId());
                    }
                }
            });
            view.findViewById(R.id.btn_add_record).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (customerInfo != null) {
                        // Request code 3 is used here. The added record is read back in
                        // onActivityResult when the result code is 3.
                        startActivityForResult(new Intent(mContext, AddRepairVisitRecordActivity.class)
                            .putExtra("customer_id", customerId)
                            .putExtra("repairOrderId", customerInfo.getRepairOrderId()), 3);
                        morePopup.dismiss();
                    }
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    morePopup.dismiss();
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    morePopup.dismiss();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showSalesConsultantPicker() {
        // Names are collected in staffList order, so the picker's first-column index maps straight
        // back to staffList.get(options1).
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < staffList.size(); i++) {
            names.add(staffList.get(i).getRealName());
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Choosing a name only opens a confirmation dialog; the consultant change is sent
                // only when the user confirms.
                new CustomDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage(getString(R.string.msg_customer_change_seller, names.get(options1)))
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request carries the current user's id, the chosen staff member's
                            // staff id and this customer's id.
                            presenter.requestChangeAfterSalesConsultant(userInfo.getId(), staffList.get(options1).getStaffId(), customerId);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
            }
        }).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    private void showCallConfirmDialog() {
        // Called only through the call-permission path, which checked that customerInfo and its
        // phone number are present.
        new CustomDialog.Builder(mContext)
            .setTitle("是否拨打该号码")
            .setMessage(customerInfo.getCustomerPhoneNum())
            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callPhone(customerInfo.getCustomerPhoneNum());
                    dialog.dismiss();
                }
            })
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Ends any shared-element transition along with the activity teardown.
        ActivityCompat.finishAfterTransition(this);
    }

    @Subscribe
    public void onEventHandle(DataMap map) {
        // A handled complaint marks only the first repair row as handled (value 2) and redraws
        // just that row. An empty list is skipped so get(0) cannot fail.
        if ("complaint_handle_success".equals(map.getName())) {
            if (repairRecords.size() > 0) {
                repairRecords.get(0).setIsHandle(2);
                repairRecordAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 3 carries a new visit record. It is put at the top and the total grows
        // by one, so the collapsed list and the empty message refresh without reloading.
        if (resultCode == 3) {
            if (data != null) {
                RepairVisitRecordBean record = (RepairVisitRecordBean) data.getSerializableExtra("visitRecord");
                visitRecords.add(0, record);
                visitRecordAdapter.setTotalCount(visitRecordAdapter.getItemCount() + 1);
                visitRecordAdapter.notifyDataSetChanged();
                showCheckedRecordList();
            }
        }
        // The portrait flow runs in this order: crop output to a file, then an upload token
        // request. onUploadTokenLoaded uploads the file, and showPortraitSaved deletes it.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            try {
                // The crop output Uri is turned into a java.net.URI so it can back a File. A
                // malformed Uri only logs, and no upload starts.
                URI uri = new URI(resultUri.toString());
                portraitFile = new File(uri);
                presenter.requestUploadToken(customerId);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Log.e("RepairCustomer", "crop error", UCrop.getError(data));
            Toast.makeText(mContext, "裁剪失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == SystemUtil.REQUEST_CODE_ALBUM) {
            // picked from the album: crop to a square
            try {
                // The album result is handed to the cropper with a 1:1 aspect, and the cropped
                // image comes back as UCrop.REQUEST_CROP.
                ImageCropper.startCrop(this, data.getData(), UCrop.REQUEST_CROP, 1, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Any presenter error closes the screen after the toast, since it cannot work without the
        // profile.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Shows the checked tab's record list when it has rows; otherwise the shared "no record"
     * message takes its place, so exactly one of the two is visible.
     */
    private void showCheckedRecordList() {
        // The count comes from the checked tab's own list. For example, with the repair tab
        // checked and no repair rows, rvRepairRecord goes GONE and the message shows.
        boolean repairChecked = rbRepairRecordList.isChecked();
        int count = repairChecked ? repairRecords.size() : visitRecords.size();
        (repairChecked ? rvRepairRecord : rvAccessRecord).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvMsgNoRecord.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCustomerDetail(RepairCustomerDetailRes customerDetail) {
        // A missing record map leaves that list as it was. The inner catch keeps header failures
        // from blocking the list updates.
        try {
            // Logs the whole response as JSON, nulls included.
            Log.e("RepairCustomer", "getCustomerDetailSuccess: " + GsonUtil.toJsonWithNull(customerDetail));
            // A response without the info block leaves the screen as it was and does not refresh
            // the lists.
            if (customerDetail.getRepairCustomerInfo() == null) {
                return;
            }
            customerInfo = customerDetail.getRepairCustomerInfo();
            customerId = customerInfo.getCustomerId();
            // 基本信息
            try {
                Glide.with(mContext)
                    .load(customerInfo.getCustomerPortrait())
                    .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_avatar_large))
                    .apply(RequestOptions.errorOf(R.mipmap.icon_personal_avatar_large))
                    .into(ivCustomerPortrait);
                // A sex value of 1 shows the male icon; any other value shows the female icon.
                ivSex.setImageResource(customerInfo.getCustomerSex() == 1 ? R.mipmap.customer_info_man : R.mipmap.customer_info_woman);
                tvName.setText(customerInfo.getCustomerName());
                tvLicensePlateNumber.setText(customerInfo.getNumberPlate());
                tvVin.setText(customerInfo.getVin());
                // Brand, series and model are joined through the text_car_info_2 format string.
                tvCarModel.setText(getString(R.string.text_car_info_2,
                    customerInfo.getCarBrand(), customerInfo.getCarSeries(), customerInfo.getCarModel()));
                tvCarColor.setText(customerInfo.getCarColor());
                tvInteriorColor.setText(customerInfo.getUpholsteryColor());
                // The unit is appended to the raw number, so 12000 shows as "12000km".
                tvDrivingMileage.setText(customerInfo.getMileage() + "km");

                // A level of 0 or less leaves the VIP label at its layout visibility and text.
                if (customerInfo.getCustomerLevel() > 0) {
                    tvVipLevel.setVisibility(View.VISIBLE);
                    tvVipLevel.setText(String.valueOf(customerInfo.getCustomerLevel()));
                }
                // A purchase time of 0 or less leaves the date field unchanged; other values are
                // formatted as year/month/day.
                if (customerInfo.getBuyCarDate() > 0) {
                    tvBuyCarDate.setText(DateUtil.long2Str(customerInfo.getBuyCarDate(), "yyyy/MM/dd"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (customerDetail.getAfterSaleVisitRecordMap() != null) {
                visitRecords.clear();
                visitRecords.addAll(customerDetail.getAfterSaleVisitRecordMap().getList());
                // Only the visit adapter is given the server's total count; the repair adapter
                // just gets new rows.
                visitRecordAdapter.setTotalCount(customerDetail.getAfterSaleVisitRecordMap().getCount());
                visitRecordAdapter.notifyDataSetChanged();
            }
            if (customerDetail.getRepairOrderRecordMap() != null) {
                repairRecords.clear();
                repairRecords.addAll(customerDetail.getRepairOrderRecordMap().getList());
                repairRecordAdapter.notifyDataSetChanged();
            }
            // Runs after both lists are refreshed, so the empty message matches the checked tab's
            // new row count.
            showCheckedRecordList();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStaffList(List<StaffBean> staffList) {
        // The list is cached even when empty, but the picker opens only when it has entries, so an
        // empty result triggers a new request on the next tap.
        this.staffList = staffList;
        if (staffList != null && staffList.size() != 0) {
            showSalesConsultantPicker();
        }
    }

    @Override
    public void showWarning(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // Result code 2001 lets the calling screen tell a warning exit apart from a normal back
        // press.
        setResult(2001);
        finish();
    }

    @Override
    public void showPortraitSaved(String url) {
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        Glide.with(mContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
            .into(ivCustomerPortrait);
        // The cropped file is deleted only after the new portrait is saved, so an earlier failure
        // leaves the file in place.
        if (portraitFile != null && portraitFile.exists()) {
            portraitFile.delete();
        }
    }

    @Override
    public void onUploadTokenLoaded(GetUpTokenResult result) {
        if (portraitFile != null && portraitFile.exists()) {
            // The upload name is the token's key followed by FileUtil.getSuffix of the cropped
            // file. If the file is gone by now, no upload starts.
            presenter.requestUpload(portraitFile, result.getToken(), result.getKey() + FileUtil.getSuffix(portraitFile));
        }
    }

    @Override
    public void showUploadedPortrait(String msg) {
        // The string from the upload step is passed with customerId to requestUpdateCustomer,
        // which is the last step before showPortraitSaved.
        presenter.requestUpdateCustomer(customerId, msg);
    }
}
