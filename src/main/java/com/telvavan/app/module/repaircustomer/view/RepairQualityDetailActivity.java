/*
 * Shows one repair order's quality inspection details and submits the inspection result. onCreate
 * binds views, registers on EventBus, and has initData send a detail request built from the cached
 * current user and the "repairOrderId" intent extra. The presenter's answer reaches
 * showRepairOrderDetail, which fills the header, copies the order items into orderItems, and
 * either builds the two tabs or refreshes their fragments. orderItems is shared by that response,
 * the EventBus handler and the inspection dialog, whose confirm button submits it with a reject
 * flag. The "more" popup calls or texts the customer or sender; a call first asks for permission
 * and then for confirmation.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.PopupDismissListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordDetailFragPagerAdapter;
import com.telvavan.app.module.repaircustomer.api.RepairOrderContract;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairOrderDetailPresenter;
import com.telvavan.app.module.repaircustomer.request.QualityStateChangeRequest;
import com.telvavan.app.module.repaircustomer.request.RepairOrderDetailRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.ScreenUtils;
import com.telvavan.app.utils.TabLayoutUtil;
import com.telvavan.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：维修质检详情
 *
 */
public class RepairQualityDetailActivity extends BaseMvpActivity
        implements BaseView, RepairOrderContract.RepairOrderView {
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;

    @BindView(R.id.tv_vin)
    TextView tvVin;

    @BindView(R.id.tv_predict_date)
    TextView tvPredictDate;
    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;

    @BindView(R.id.tv_factory_date)
    TextView tvFactoryDate;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_sa_name)
    TextView tvSAName;

    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Created in initData with this activity as its view, so every response comes back through the
     * view methods below.
     */
    private RepairOrderContract.RepairOrderPresenter mPresenter;

    /**
     * Both come from the cached current user. staffId is sent as both staff id and current staff
     * id in every request.
     */
    private long staffId, businessUnitId;
    private String repairOrderId;

    private String[] tabTitles;
    private Fragment[] fragments;
    private RepairRecordDetailFragPagerAdapter pagerAdapter; //分页适配器
    /**
     * Last detail response. It stays null until the first response arrives, so showMoreMenu
     * returns early and the call menu never reads a null record.
     */
    private RepairOrderRecordBean repairOrderRecord;

    /**
     * Rebuilt on each showMoreMenu call; callMenuClickListener and the background tap dismiss
     * whichever instance is current.
     */
    private PopupWindow morePopup;

    /**
     * Number chosen in the menu. It is kept here across the asynchronous permission request so the
     * later confirm dialog and callPhone can read it.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_activity_quality_detail);
        ButterKnife.bind(this);
        // The guard avoids a second register call, which EventBus rejects with an exception if the
        // subscriber is already registered.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Items the inspection dialog submits. Created in initData, then replaced wholesale by each
     * selection event and each detail response.
     */
    private List<RepairOrderItem> orderItems;

    /**
     * Reacts only to "ACTION_SELECTED_DATA_LIST". Its "selectList" replaces orderItems, and a null
     * list leaves orderItems empty rather than keeping the old items.
     */
    @Subscribe
    public void onEventHandle(DataMap dataMap){
        if (dataMap.getName().equals("ACTION_SELECTED_DATA_LIST")) {
            List<RepairOrderItem> selectRepairQualityItemList =
                    (List<RepairOrderItem>)dataMap.getObject("selectList");
            Log.e("RepairQualityDetail", "onEventHandle: selectRepairQualityItemList ===" + selectRepairQualityItemList);
            orderItems.clear();
            if (selectRepairQualityItemList != null) {
                orderItems.addAll(selectRepairQualityItemList);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // orderItems and mPresenter are created here, before the request goes out, because
        // showRepairOrderDetail and onEventHandle both use them.
        super.initData();

        orderItems = new ArrayList<>();

        mPresenter = new RepairOrderDetailPresenter(this, mContext);
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();

        this.staffId = userInfo.getId();
        // 当前企业id
        this.businessUnitId = userInfo.getBusinessUnitId();

        repairOrderId = getIntent().getStringExtra("repairOrderId");
        RepairOrderDetailRequest request = new RepairOrderDetailRequest();
        request.setStaffId(staffId);
        request.setCurStaffId(staffId);
        request.setbUnitId(businessUnitId);
        request.setType(2);
        request.setRepairOrderId(repairOrderId);
        // The answer arrives asynchronously in showRepairOrderDetail on success or showError on
        // failure.
        mPresenter.requestRepairOrderDetail(request);
    }

    /**
     * Index 0 holds the project form and index 1 the accessories form. showRepairOrderDetail and
     * onResult depend on this order when they cast pagerAdapter.getItem results.
     */
    private void initTabs() {
        tabTitles = new String[]{"维修项目", "维修配件"};

        FragRepairQualityForm qualityForm = FragRepairQualityForm.newInstance(0);
        qualityForm.setListener(this);
        FragRepairAccessoriesForm accessoriesForm = FragRepairAccessoriesForm.newInstance(2);
        accessoriesForm.setCallback(this);
        fragments = new Fragment[]{
                qualityForm,
                accessoriesForm,
        };

        pagerAdapter = new RepairRecordDetailFragPagerAdapter(
                getSupportFragmentManager(), tabTitles, fragments);
        viewpager.setAdapter(pagerAdapter);
        // A limit equal to the tab count (2) keeps both fragments alive, so updates pushed to the
        // off-screen tab are not lost.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posting waits until the tab layout has been laid out before the indicator is adjusted.
        // The 10 dp margin for each side is converted to pixels first.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int mp = DensityUtils.dp2px(tabLayout.getContext(), 10);
                TabLayoutUtil.setIndicator(tabLayout, mp, mp);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_more, R.id.btn_quality_inspection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_more:
                showMoreMenu();
                break;
            case R.id.btn_quality_inspection:
                showQualityInspectionDialog();
                break;
        }
    }

    private AlertDialog qualityDialog;

    /**
     * Builds a new dialog on each tap. Confirm sends a QualityStateChangeRequest carrying the
     * trimmed remark and the current orderItems.
     */
    private void showQualityInspectionDialog() {
        qualityDialog = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_quality_inspection, null);

        EditText text = dialogView.findViewById(R.id.edt_content);
        TextView countView = dialogView.findViewById(R.id.tv_content_count);

        text.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows the current length through the limit_word_count_300 format string; for
                // example, typing "abc" passes 3.
                countView.setText(getString(R.string.limit_word_count_300, s.length()));
            }
        });

        dialogView.findViewById(R.id.btn_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QualityStateChangeRequest request = new QualityStateChangeRequest();
                request.setRemark(text.getText().toString().trim());
                request.setStaffId(staffId);
                request.setCurStaffId(staffId);
                request.setRepairOrderId(repairOrderId);
                request.setRepairOrderItems(orderItems);

                // 2 unless any item has the NOT_PASSED state, in which case 1. For example, three
                // items with one NOT_PASSED give 1, and an empty list gives 2.
                int isReject = 2;
                for (RepairOrderItem item : orderItems) {
                    if (item.getQualityState() == RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_PASSED) {
                        isReject = 1;
                        break;
                    }
                }
                request.setIsReject(isReject);

                Log.e("RepairQualityDetail", "QualityStateChangeRequest===: " + GsonUtil.toJsonWithNull(request));
                mPresenter.requestQualityStateChange(request);
                // The dialog closes as soon as the request is sent, without waiting for the
                // response.
                qualityDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qualityDialog.dismiss();
            }
        });

        qualityDialog.setView(dialogView);
        Window window = qualityDialog.getWindow();
        window.setContentView(dialogView);
        qualityDialog.show();
    }

    /**
     * Slides a full-screen popup up from the bottom. It does nothing until a detail response has
     * set repairOrderRecord, because every menu action reads that record.
     */
    private void showMoreMenu() {
        if (repairOrderRecord == null) {
            return;
        }

        View morePopView = View.inflate(mContext, R.layout.pw_repair_order_detail_more, null);
        morePopup = new PopupWindow(morePopView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(true);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setOnDismissListener(new PopupDismissListener(this));
        // Dims the activity window to 0.6 alpha while the popup is showing.
        ScreenUtils.backgroundAlpha(this, 0.6f);
        morePopup.setAnimationStyle(R.style.AnimationFromBottom);
        morePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        RelativeLayout btnCallCostumer = morePopView.findViewById(R.id.btn_call_sender);
        RelativeLayout btnSendMsgCostumer = morePopView.findViewById(R.id.btn_send_msg_sender);
        // With no sender phone, only the sender-specific call and message buttons are hidden; the
        // general ones stay.
        if (TextUtils.isEmpty(repairOrderRecord.getSenderPhone())) {
            btnCallCostumer.setVisibility(View.GONE);
            btnSendMsgCostumer.setVisibility(View.GONE);
        }
        btnCallCostumer.setOnClickListener(callMenuClickListener);
        btnSendMsgCostumer.setOnClickListener(callMenuClickListener);

        morePopView.findViewById(R.id.btn_call).setOnClickListener(callMenuClickListener);
        morePopView.findViewById(R.id.btn_send_msg).setOnClickListener(callMenuClickListener);

        morePopView.findViewById(R.id.btn_cancel).setOnClickListener(callMenuClickListener);

        // A tap on the popup's own background, outside any button, closes it.
        morePopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();
            }
        });
    }

    /**
     * Handles all five popup buttons, and every branch dismisses the popup.
     */
    private View.OnClickListener callMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_call:
                    // Prefers the customer's number and falls back to the sender's when the
                    // customer's is empty. The call does not start here: the permission request
                    // comes first, and the granted path shows the confirm dialog that reads
                    // phoneNumber.
                    phoneNumber = !TextUtils.isEmpty(repairOrderRecord.getCustomerPhoneNum()) ?
                            repairOrderRecord.getCustomerPhoneNum() :
                            repairOrderRecord.getSenderPhone();

                    RepairQualityPermissions.requestCallPhone(RepairQualityDetailActivity.this);
                    morePopup.dismiss();
                    break;
                case R.id.btn_call_sender:
                    phoneNumber = repairOrderRecord.getSenderPhone();
                    RepairQualityPermissions.requestCallPhone(RepairQualityDetailActivity.this);
                    morePopup.dismiss();
                    break;
                case R.id.btn_send_msg:
                    // SMS uses the same customer-then-sender fallback but passes the number
                    // straight to sendSms, with no permission step.
                    sendSms(!TextUtils.isEmpty(repairOrderRecord.getCustomerPhoneNum()) ?
                            repairOrderRecord.getCustomerPhoneNum() :
                            repairOrderRecord.getSenderPhone());
                    morePopup.dismiss();
                    break;
                case R.id.btn_send_msg_sender:
                    sendSms(repairOrderRecord.getSenderPhone());
                    morePopup.dismiss();
                    break;
                case R.id.btn_cancel:
                    morePopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Shows the stored phoneNumber; only the positive button dials.
     */
    private void showCallConfirmDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle("是否拨打该号码")
                .setMessage(phoneNumber)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(phoneNumber);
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
     * ACTION_CALL dials immediately and needs the CALL_PHONE permission, which is why it is
     * reached only after the permission grant and the confirm dialog.
     */
    public void callPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    public void sendSms(String phoneNumber) {
        // Opens the SMS app only when the number passes isGlobalPhoneNumber. An empty string fails
        // this check, so the tap silently does nothing.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            startActivity(intent);
        }
    }

    /**
     * Granted path: ask for confirmation before dialing phoneNumber.
     */
    void onCallPermissionGranted() {
        showCallConfirmDialog();
    }

    void onCallPermissionDenied() {
        Toast.makeText(this, R.string.permission_call_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to RepairQualityPermissions, which made the call-permission request.
        RepairQualityPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Set only by onResult. Until it is set, each detail response calls initTabs again instead
     * of updating the existing fragments.
     */
    private boolean dataLoaded;

    @Override
    public void showRepairOrderDetail(RepairOrderRecordBean bean) {
        // A null response is ignored and leaves the screen as it was.
        if (bean == null) {
            return;
        }

        try {
            repairOrderRecord = bean;

            tvBarTitle.setVisibility(View.VISIBLE);
            tvBarTitle.setText(bean.getRepairOrderNum());

            tvFactoryDate.setText(DateUtil.long2Str(bean.getCreateDate(), "yyyy/MM/dd  HH:mm"));//进厂日期
            tvPredictDate.setText(DateUtil.long2Str(bean.getPredictDate(), "yyyy/MM/dd  HH:mm"));//预计完工日期
            tvTimeLeft.setText(FormatUtils.formatCountdown(bean.getPredictDate()));
            // Gray while the predicted date is still in the future, and the timeout color once it
            // has passed.
            tvTimeLeft.setTextColor(mContext.getResources()
                    .getColor(bean.getPredictDate() - System.currentTimeMillis() > 0 ? R.color.textColorGray : R.color.textColor_timeout));
            tvMileage.setText(String.valueOf(bean.getMileage()) + "km");
            tvVipLevel.setText(String.valueOf(bean.getCustomerLevel()));
            // A level of 0 or less hides the badge but keeps its space in the layout (INVISIBLE,
            // not GONE).
            tvVipLevel.setVisibility(bean.getCustomerLevel() > 0 ? View.VISIBLE : View.INVISIBLE);
            // The plate view is shown only for a non-empty plate; an empty plate does not hide a
            // plate shown earlier.
            if (!TextUtils.isEmpty(bean.getNumberPlate())) {
                tvPlateNumber.setVisibility(View.VISIBLE);
                tvPlateNumber.setText(bean.getNumberPlate());
            }
            // Sex 1 gets the man icon, and any other value gets the woman icon.
            ivGender.setBackgroundResource(bean.getCustomerSex() == 1 ?
                    R.mipmap.icon_man : R.mipmap.icon_woman);
            tvName.setText(bean.getCustomerName());
            tvSAName.setText(mContext.getString(R.string.value_repair_order_sa, bean.getStaffName()));
            tvVin.setText(getString(R.string.value_vin, bean.getVin()));

            Glide.with(mContext)
                    .load(bean.getCustomerPortrait())
                    .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                    .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                    .into(ivAvatar);

            // The response's items replace any selection delivered earlier by onEventHandle.
            if (orderItems.size() > 0) {
                orderItems.clear();
            }

            if (bean.getRepairOrderItemList() != null) {
                orderItems.addAll(bean.getRepairOrderItemList());
            }

            if (!dataLoaded) {
                initTabs();
            } else {
                FragRepairQualityForm fragRepairOrderItem = (FragRepairQualityForm) (pagerAdapter.getItem(0));
                fragRepairOrderItem.setProjectItems(bean.getRepairOrderItemList());

                // initTabs puts FragRepairAccessoriesForm at index 1.
                FragRepairAccessoriesForm fragRepairAccessories = (FragRepairAccessoriesForm) pagerAdapter.getItem(1);
                fragRepairAccessories.updateItems(bean.getRepairOrderAccessoriesList());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        // Returns result code 1002 to the caller and closes the screen.
        setResult(1002);
        finish();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showWarning(String warnMsg) {
        Toast.makeText(mContext, warnMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets dataLoaded so later detail responses refresh the existing fragments instead of
     * rebuilding the tabs. It then pushes the stored record's matching list, or an empty list when
     * that is null, into the fragment for the given type. It reads repairOrderRecord and
     * pagerAdapter, so it expects a detail response to have arrived first.
     */
    @Override
    public void onResult(int type) {
        dataLoaded = true;

        switch (type) {
            case RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT:
                FragRepairQualityForm qualityItem = (FragRepairQualityForm) (pagerAdapter.getItem(0));//维修项目
                qualityItem.setProjectItems(repairOrderRecord.getRepairOrderItemList() != null
                        ? repairOrderRecord.getRepairOrderItemList() : new ArrayList<>());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES:
                FragRepairAccessoriesForm accessoriesItem = (FragRepairAccessoriesForm) (pagerAdapter.getItem(1));//维修配件
                accessoriesItem.updateItems(repairOrderRecord.getRepairOrderAccessoriesList() != null
                        ? repairOrderRecord.getRepairOrderAccessoriesList() : new ArrayList<>());
                break;
        }
    }
}
