/*
 * Shows the details of one repair order and lets staff dispatch selected repair items to a work
 * group and area, or call or text the customer or the sender. onCreate binds the views, registers
 * for EventBus events and creates the two presenters, then requests the order. showRepairRecord
 * fills the header and decides whether the dispatch bar shows. On the first arrival it also builds
 * seven tab fragments, which call back onResult to receive their slice of the stored order. Item
 * selection reaches the activity only through the ACTION_SELECTED_DATA_LIST event, which fills
 * selectedItems. A dispatch goes from the button through the work-group request, a two-level
 * picker and requestDispatch, and showMessage clears the selection and reloads the order.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.PopupDismissListener;
import com.telvavan.app.module.repaircustomer.api.RepairGroupContract;
import com.telvavan.app.module.repaircustomer.api.RepairRecordContract;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordDetailFragPagerAdapter;
import com.telvavan.app.module.repaircustomer.bean.RepairGroupBean;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.bean.WorkStation;
import com.telvavan.app.module.repaircustomer.presenter.RepairDispatchPresenter;
import com.telvavan.app.module.repaircustomer.presenter.RepairRecordPresenter;
import com.telvavan.app.module.repaircustomer.request.RepairDispatchReq;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.NetworkUtil;
import com.telvavan.app.utils.ScreenUtils;
import com.telvavan.app.utils.TabLayoutUtil;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.CustomDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements BaseView and both contract views so the presenters can report back to it. The tab
 * fragments also receive this activity as their listener or callback and report through onResult.
 */
public class RepairOrderDetailActivity extends BaseMvpActivity implements BaseView, RepairGroupContract.RepairGroupView, RepairRecordContract.RepairRecordView {

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    @BindView(R.id.tvSenderForCar)
    TextView tvSenderForCar;
    @BindView(R.id.tvSAName)
    TextView tvSAName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_factory_date)
    TextView tvFactoryDate;
    @BindView(R.id.tv_predict_date)
    TextView tvPredictDate;
    @BindView(R.id.tv_amount_receivable)
    TextView tvAmountReceivable;
    @BindView(R.id.tv_no_pay_receivable)
    TextView tvNoPayReceivable;
    @BindView(R.id.tv_settle_type)
    TextView tvSettleType;
    @BindView(R.id.tv_repair_order_status)
    TextView tvRepairOrderStatus;
    @BindView(R.id.tv_repair_status)
    TextView tvRepairStatus;
    @BindView(R.id.tv_quality_inspection_result)
    TextView tvQualityInspectionResult;
    @BindView(R.id.btn_dispatching)
    Button btnDispatching;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_dispatching)
    LinearLayout llDispatching;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    private String[] tabTitles;

    private Fragment[] tabFragments;
    /**
     * Created in setupTabs. onResult and later showRepairRecord calls fetch fragments from it by
     * index, so both depend on setupTabs having run first.
     */
    private RepairRecordDetailFragPagerAdapter pagerAdapter;
    private RepairRecordContract.RepairRecordPresenter orderPresenter;
    private RepairGroupContract.RepairGroupPresenter dispatchPresenter;
    /**
     * 是否已收到分页数据回调
     */
    private boolean dataLoaded;
    /**
     * 维修派工渲染dialog
     */
    private List<RepairGroupBean> workGroups;
    /**
     * 工单底部更多功能弹窗
     */
    private PopupWindow morePopup;
    /**
     * 需要拨打的手机号
     */
    private String callPhone;
    /**
     * The last order received by showRepairRecord, and null until the first response arrives.
     * requestWorkGroups and showMorePopup return early while it is null, but the tab callbacks and
     * the popup item handlers expect it to be set.
     */
    private RepairOrderRecordBean orderRecord;
    /**
     * Replaced as a whole by each selection event and emptied by showMessage. A dispatch needs at
     * least one entry.
     */
    private List<RepairOrderItem> selectedItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_activity_order_detail);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so this check avoids a crash
        // when the activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops selection events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvSenderForCar.setVisibility(View.VISIBLE);
        // The list must exist before any selection event or dispatch click reads it.
        selectedItems = new ArrayList<>();

        // Both presenters must exist before loadOrderDetail runs, because the order request goes
        // through one and the later work-group and dispatch requests go through the other.
        orderPresenter = new RepairRecordPresenter(this, mContext);
        dispatchPresenter = new RepairDispatchPresenter(this, mContext);
        loadOrderDetail();
    }

    @OnClick({R.id.btn_back, R.id.btn_dispatching, R.id.btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_more:
                showMorePopup();
                break;
            case R.id.btn_dispatching:
                try {
                    // Dispatch first requires a selection. If no work groups are cached yet, it
                    // fetches them and showRepairGroups opens the picker when they arrive.
                    // Otherwise the cached groups open the picker at once.
                    if (selectedItems.size() == 0) {
                        ToastUtil.showShort(mContext, "请选择维修项目");
                        return;
                    }
                    if (workGroups == null || workGroups.size() == 0) {
                        // Without a network, the request is skipped and only a toast is shown.
                        if (NetworkUtil.isNetworkAvailable(mContext)) {
                            requestWorkGroups();
                        } else {
                            ToastUtil.showShort(mContext, "网络不可用，请检查网络");
                        }
                    } else {
                        showGroupPicker();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取维修工单详情
     */
    private void loadOrderDetail() {
        // Sends the current user's id and the repairOrderId extra from the launching intent. The
        // reply arrives in showRepairRecord.
        orderPresenter.requestRepairRecord(String.valueOf(CacheManager.getInstance().getCurrentUserId()), getIntent().getStringExtra("repairOrderId"));
    }

    private void requestWorkGroups() {
        // The business unit id comes from the loaded order, so a dispatch click made before the
        // order arrives does nothing here.
        if (orderRecord == null) return;
        dispatchPresenter.requestRepairGroups(orderRecord.getbUnitId(), 0);
    }

    private void setupTabs() {
        // The order of the titles must match tabFragments and the indices used by getItem in
        // onResult. The numbers passed to newInstance are the positions echoed back to
        // onResult. Other-fees sends 4 and package sends 7, while coupon sends 6 and the
        // adapter holds it at index 5.
        tabTitles = new String[]{"维修项目", "维修配件", "精品信息", "其他费用", "活动套餐", "优惠券", "建议项目"};

        FragRepairProjectForm fragProject = FragRepairProjectForm.newInstance();
        fragProject.setListener(this);

        FragRepairAccessoriesForm fragAccessories = FragRepairAccessoriesForm.newInstance(2);
        fragAccessories.setCallback(this);

        FragRepairBoutiquesForm fragBoutiques = FragRepairBoutiquesForm.newInstance(3);
        fragBoutiques.setCallback(this);

        FragRepairOrderItem fragRepairOtherInfo = FragRepairOrderItem.newInstance(RepairOrderConstant.FORM_TYPE_REPAIR_OTHER_INFO);
        fragRepairOtherInfo.setListener(this);

        FragRepairOrderItem fragRepairPackageList = FragRepairOrderItem.newInstance(RepairOrderConstant.FORM_TYPE_REPAIR_ACTIVITY_PACKAGE);
        fragRepairPackageList.setListener(this);

        FragRepairOrderCouponForm fragCoupon = FragRepairOrderCouponForm.newInstance(6);
        fragCoupon.setCallback(this);

        FragSuggestProjectForm fragSuggest = FragSuggestProjectForm.newInstance();
        fragSuggest.setPageListener(this);

        tabFragments = new Fragment[]{fragProject, fragAccessories, fragBoutiques, fragRepairOtherInfo, fragRepairPackageList, fragCoupon, fragSuggest};

        pagerAdapter = new RepairRecordDetailFragPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
        viewpager.setAdapter(pagerAdapter);
        // With a limit equal to the tab count, every page is created up front and none is
        // destroyed when the user switches tabs.
        viewpager.setOffscreenPageLimit(tabTitles.length);

        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Posted so the indicator padding is applied after the tab strip has been laid out. The 10
        // dp value is converted to pixels and used for both sides.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int padding = DensityUtils.dp2px(tabLayout.getContext(), 10);
                TabLayoutUtil.setIndicator(tabLayout, padding, padding);
            }
        });
    }

    @Subscribe
    public void onEventHandle(DataMap data) {
        // Only the selection event is handled. Its list replaces the previous selection rather
        // than adding to it, and a null list leaves the selection empty.
        if (data.getName().equals("ACTION_SELECTED_DATA_LIST")) { //选中的项目
            List<RepairOrderItem> selectRepairOrderItemList = (List<RepairOrderItem>) data.getObject("selectList");
            Log.e("RepairOrderDetailAct", "onEventHandle: selectRepairOrderItemList ===" + selectRepairOrderItemList);
            selectedItems.clear();
            if (selectRepairOrderItemList != null) {
                selectedItems.addAll(selectRepairOrderItemList);
            }
        }
    }

    private void showGroupPicker() {
        try {
            // areas runs parallel to workGroups: areas.get(i) is the area list of group i, which
            // the picker shows as the second column once that group is selected.
            final List<List<WorkStation>> areas = new ArrayList<>();
            for (int i = 0; i < workGroups.size(); i++) {       //遍历班组
                areas.add(workGroups.get(i).getRepairAreaList());//取出区域列表
            }
            // On confirm, options1 indexes the group and options2 the area within it. For example,
            // picking the second area of the first group dispatches workGroups.get(0) with the
            // area number of areas.get(0).get(1).
            OptionsPickerView optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    dispatchRepairOrder(workGroups.get(options1), areas.get(options1).get(options2).getAreaNum());
                }
            }).setCancelText(getString(R.string.cancel))
                    .setCancelColor(-15501318)
                    .setSubmitText(getString(R.string.confirm))
                    .setSubmitColor(-15501318)
                    .setContentTextSize(14)
                    .setTitleSize(14)
                    .setTitleText("选择班组")
                    .setTitleColor(-15501318)
                    .setOutSideCancelable(false)
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .build();
            optionsPickerView.setPicker(workGroups, areas);//二级选择器
            // Opens with the first group and its first area selected.
            optionsPickerView.setSelectOptions(0, 0);
            optionsPickerView.show();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void dispatchRepairOrder(RepairGroupBean repairGroup, String areaNum) {
        try {
            RepairDispatchReq dispatchReq = new RepairDispatchReq();
            dispatchReq.setId(orderRecord.getRepairOrderId());
            // Each selected item gets its own entry, keyed by the item's repair order item id and
            // carrying the same chosen group id, group name and area number. Three selected items
            // therefore produce a three-entry list.
            List<RepairDispatchReq.RepairItemGroup> list = new ArrayList<>();
            for (RepairOrderItem item : selectedItems) {
                RepairDispatchReq.RepairItemGroup repairItemGroup = dispatchReq.new RepairItemGroup();
                repairItemGroup.setAfterSaleGroupId(repairGroup.getAfterSaleGroupId());
                repairItemGroup.setAfterSaleGroupName(repairGroup.getAfterSaleGroupName());
                repairItemGroup.setAreaNum(areaNum);
                repairItemGroup.setId(item.getRepairOrderItemId());
                list.add(repairItemGroup);
            }
            dispatchReq.setRepairOrderItemList(list);
            Log.e("RepairOrderDetailAct", "disPatching: " + GsonUtil.toJsonWithNull(dispatchReq));
            dispatchPresenter.requestDispatch(dispatchReq);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showMorePopup() {
        // Needs the loaded order, because its sender phone decides which rows appear.
        if (orderRecord == null) return;
        View layout = View.inflate(mContext, R.layout.pw_repair_order_detail_more, null);
        morePopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setOnDismissListener(new PopupDismissListener(this));
        // The window behind the popup is dimmed to 0.6 alpha while it is shown.
        ScreenUtils.backgroundAlpha(this, 0.6f);
        morePopup.setAnimationStyle(R.style.AnimationFromBottom);
        morePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        RelativeLayout btnCallSender = (RelativeLayout) layout.findViewById(R.id.btn_call_sender);
        RelativeLayout btnSmsSender = (RelativeLayout) layout.findViewById(R.id.btn_send_msg_sender);
        // Without a sender phone, both sender rows are hidden. Their listeners are still attached,
        // but a hidden row cannot be tapped.
        if (TextUtils.isEmpty(orderRecord.getSenderPhone())) {
            btnCallSender.setVisibility(View.GONE);
            btnSmsSender.setVisibility(View.GONE);
        }
        btnCallSender.setOnClickListener(itemClickListener);
        btnSmsSender.setOnClickListener(itemClickListener);
        layout.findViewById(R.id.btn_call).setOnClickListener(itemClickListener);
        layout.findViewById(R.id.btn_send_msg).setOnClickListener(itemClickListener);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(itemClickListener);
        // Tapping the full-screen layout anywhere outside the rows dismisses the popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();
            }
        });
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    morePopup.dismiss();
                    break;
                case R.id.btn_call:
                    // The general call and SMS rows prefer the customer's phone and fall back to
                    // the sender's when the customer phone is empty. The number is kept in
                    // callPhone because the call only happens later, after the permission step and
                    // the confirm dialog.
                    callPhone = !TextUtils.isEmpty(orderRecord.getCustomerPhoneNum()) ? orderRecord.getCustomerPhoneNum() : orderRecord.getSenderPhone();
                    RepairOrderPermissions.requestCallPhone(RepairOrderDetailActivity.this);
                    morePopup.dismiss();
                    break;
                case R.id.btn_call_sender:
                    callPhone = orderRecord.getSenderPhone();
                    RepairOrderPermissions.requestCallPhone(RepairOrderDetailActivity.this);
                    morePopup.dismiss();
                    break;
                case R.id.btn_send_msg:
                    sendSms(!TextUtils.isEmpty(orderRecord.getCustomerPhoneNum()) ? orderRecord.getCustomerPhoneNum() : orderRecord.getSenderPhone());
                    morePopup.dismiss();
                    break;
                case R.id.btn_send_msg_sender:
                    sendSms(orderRecord.getSenderPhone());
                    morePopup.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private void showCallConfirmDialog() {
        // The dialog shows callPhone and dials that same field on confirm, so the field must be
        // set before this runs.
        new CustomDialog.Builder(mContext)
                .setTitle("是否拨打该号码")
                .setMessage(callPhone)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(callPhone);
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

    public void callPhone(String phoneNumber) {
        // ACTION_CALL places the call directly and needs the call permission, which is why the
        // permission request and the confirm dialog come before this.
        startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phoneNumber)));
    }

    public void sendSms(String number) {
        // A number that isGlobalPhoneNumber rejects is ignored with no message. A valid number
        // opens the messaging app addressed to it.
        boolean isPhone = PhoneNumberUtils.isGlobalPhoneNumber(number);
        if (isPhone) {
            //根据号码跳转到短信界面
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            startActivity(intent);
        }
    }

    /**
     * Runs once the call permission is granted, and only asks for confirmation before dialing.
     */
    void onCallPermissionGranted() {
        showCallConfirmDialog();
    }

    void onCallPermissionDenied() {
        Toast.makeText(this, R.string.permission_call_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to RepairOrderPermissions, which handles the call-permission
        // request started from the popup.
        RepairOrderPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void showRepairRecord(RepairOrderRecordBean repairOrderRecord) {
        // Ignores a null response and any reply that arrives after the activity is destroyed,
        // since the views below would no longer be usable.
        if (repairOrderRecord == null || isDestroyed()) return;
        // Stored before the tabs are built, because onResult reads this field for every page.
        orderRecord = repairOrderRecord;
        //车辆信息
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText(repairOrderRecord.getRepairOrderNum());
        tvFactoryDate.setText(DateUtil.long2Str(repairOrderRecord.getCreateDate(), "yyyy/MM/dd  HH:mm"));
        tvPredictDate.setText(DateUtil.long2Str(repairOrderRecord.getPredictDate(), "yyyy/MM/dd  HH:mm"));
        tvTimeLeft.setText(FormatUtils.formatCountdown(repairOrderRecord.getPredictDate()));
        // The remaining time is gray while the predicted date is still ahead and switches to the
        // timeout color once it has passed. For example, a predicted date one hour ahead gives a
        // positive difference and stays gray.
        tvTimeLeft.setTextColor(mContext.getResources().getColor(repairOrderRecord.getPredictDate() - System.currentTimeMillis() > 0 ? R.color.textColorGray : R.color.textColor_timeout));
        tvMileage.setText(String.valueOf(repairOrderRecord.getMileage()) + "km");
        tvVipLevel.setText(String.valueOf(repairOrderRecord.getCustomerLevel()));
        // INVISIBLE rather than GONE keeps the badge's space when the level is 0 or below.
        tvVipLevel.setVisibility(repairOrderRecord.getCustomerLevel() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(repairOrderRecord.getNumberPlate())) {
            tvPlateNumber.setVisibility(View.VISIBLE);
            tvPlateNumber.setText(repairOrderRecord.getNumberPlate());
        }
        tvName.setText(repairOrderRecord.getCustomerName());
        // Sex 1 selects the male icon; any other value selects the female icon.
        ivGender.setBackgroundResource(repairOrderRecord.getCustomerSex() == 1 ? R.mipmap.icon_man : R.mipmap.icon_woman);
        tvVin.setText(getString(R.string.value_vin, repairOrderRecord.getVin()));
        tvSenderForCar.setText(getString(R.string.value_sender_for_car, repairOrderRecord.getSender()));
        tvSAName.setText(mContext.getString(R.string.value_repair_order_sa, repairOrderRecord.getStaffName()));

        // Loaded with the application context and cropped to a circle, with the default avatar
        // used as both the placeholder and the error image.
        Glide.with(getApplicationContext())
                .load(repairOrderRecord.getCustomerPortrait())
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(ivAvatar);

        /**
         *金额
         */
        DecimalFormat df = new DecimalFormat("#0.####");
        // Amounts are divided by 10000 and shown with up to four decimals and no trailing zeros.
        // For example, a receivable of 1234500 shows 123.45, and with 250000 paid the outstanding
        // field shows 98.45.
        tvAmountReceivable.setText(df.format(repairOrderRecord.getReceivableAmount() / 10000.0));
        tvNoPayReceivable.setText(df.format((repairOrderRecord.getReceivableAmount() - repairOrderRecord.getPaidedAmount()) / 10000.0));

        tvSettleType.setText(repairOrderRecord.getPayTypeStr());
        tvRepairOrderStatus.setText(repairOrderRecord.getPayStateStr());
        // An order type of 1 replaces the repair state text with a fixed unconfirmed label.
        tvRepairStatus.setText(repairOrderRecord.getOrderType() == 1 ? "未确认" : repairOrderRecord.getRepairStateStr());
        tvQualityInspectionResult.setText(repairOrderRecord.getQualityStateStr());
        //维修项目中是否没有状态为1的项目
        boolean anyPrepare = true;
        for (RepairOrderItem item : repairOrderRecord.getRepairOrderItemList()) {
            if (item.getState() == 1) {
                anyPrepare = false;
            }
        }
        //无效工单、质检状态为2或3、或没有状态为1的项目时，不显示派工按钮；
        boolean gone = repairOrderRecord.getInvalidAuditState() == 3 || repairOrderRecord.getQualityState() == RepairOrderConstant.QUALITY_INSPECTION_STATUS_PASSED || repairOrderRecord.getQualityState() == RepairOrderConstant.QUALITY_INSPECTION_STATUS_NOT_QUALITY || anyPrepare;
        llDispatching.setVisibility(gone ? View.GONE : View.VISIBLE);
        /**
         * TAB分页
         */
        if (!dataLoaded) {
            // The first record builds the tabs. Once any fragment has reported through onResult,
            // later records only refresh the repair project page, and the other pages keep the
            // data they already have.
            setupTabs();
        } else {
            // Index 0 is cast to the project form, matching the first entry of tabFragments.
            Fragment item = pagerAdapter.getItem(0);
            FragRepairProjectForm fragProjects = (FragRepairProjectForm) item;
            fragProjects.setProjectItems(repairOrderRecord.getRepairOrderItemList(), repairOrderRecord.getInvalidAuditState() == 3, repairOrderRecord.getQualityState());
        }
    }


    /**
     * Part of the contract; this screen only shows a single order, so the list variant is left
     * empty.
     */
    @Override
    public void showRepairRecords(List<RepairOrderRecordBean> repairRecordList) {
    }

    @Override
    public void showRepairGroups(List<RepairGroupBean> result) {
        // The groups are cached so later dispatch clicks open the picker without another request.
        workGroups = result;
        showGroupPicker();
    }

    @Override
    public void showMessage(String message) {
        // Besides the toast, the selection is cleared and the order reloaded, so the dispatch bar
        // and the project list reflect the server's current state.
        ToastUtil.showShort(mContext, message);
        selectedItems.clear();
        loadOrderDetail();
    }

    @Override
    public void showError(String message) {
        // Errors only show a toast. The selection and the order stay as they were, so the user can
        // try the dispatch again.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onResult(int position) {
        // Setting dataLoaded makes later showRepairRecord calls refresh the project page instead
        // of rebuilding the tabs.
        dataLoaded = true;
        // Each form-type constant selects the adapter index of its page and hands that page the
        // matching list from orderRecord. An unrecognized position changes nothing apart from
        // dataLoaded.
        switch (position) {
            case RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT:
                FragRepairProjectForm fragProjects = (FragRepairProjectForm) pagerAdapter.getItem(0);
                fragProjects.setProjectItems(orderRecord.getRepairOrderItemList(), orderRecord.getInvalidAuditState() == 3, orderRecord.getQualityState());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES:
                FragRepairAccessoriesForm fragAccessories = (FragRepairAccessoriesForm) pagerAdapter.getItem(1);
                fragAccessories.updateItems(orderRecord.getRepairOrderAccessoriesList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_BOUTIQUES:
                FragRepairBoutiquesForm fragBoutiques = (FragRepairBoutiquesForm) pagerAdapter.getItem(2);
                fragBoutiques.updateItems(orderRecord.getRepairOrderBoutiquesList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_OTHER_INFO:
                FragRepairOrderItem fragRepairOtherInfo = (FragRepairOrderItem) pagerAdapter.getItem(3);
                fragRepairOtherInfo.setOtherItems(orderRecord.getRepairOrderOtherInfoList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_ACTIVITY_PACKAGE:
                FragRepairOrderItem fragRepairOrderItem = (FragRepairOrderItem) pagerAdapter.getItem(4);
                fragRepairOrderItem.setPackageItems(orderRecord.getRepairPackageItemList());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_COUPON:
                FragRepairOrderCouponForm fragRepairOrderCouponForm = (FragRepairOrderCouponForm) pagerAdapter.getItem(5);
                fragRepairOrderCouponForm.updateItems(orderRecord.getRepairOrderCoupons());
                break;
            case RepairOrderConstant.FORM_TYPE_REPAIR_SUGGEST_PROJECT:
                FragSuggestProjectForm fragSuggestProjectForm = (FragSuggestProjectForm) pagerAdapter.getItem(6);
                fragSuggestProjectForm.loadSuggestions(orderRecord.getSuggestProjects());
                break;
        }

    }
}
