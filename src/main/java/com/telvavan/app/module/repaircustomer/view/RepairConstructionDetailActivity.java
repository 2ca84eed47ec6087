/*
 * Loads one repair order's construction data by the id in the launching intent, fills the header
 * views and two tabs, and lets the user move ticked items to started or completed. Every load goes
 * through loadDetail to the presenter, which answers with showRepairOrderDetail. That method keeps
 * the record, redraws the header, and either builds the tabs once or refills them through
 * onResult. Ticked items arrive over EventBus into selectedItems, and changeConstructionState
 * sends them; on success showMessage clears the selection and reloads, while showError ends the
 * screen. The more menu stores the chosen number in phoneNumber before asking for call permission,
 * and the permission callbacks read it back.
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
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.PopupDismissListener;
import com.telvavan.app.listener2.BaseView;
import com.telvavan.app.module.repaircustomer.adapter.RepairRecordDetailFragPagerAdapter;
import com.telvavan.app.module.repaircustomer.api.RepairOrderContract;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderConstant;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.presenter.RepairOrderDetailPresenter;
import com.telvavan.app.module.repaircustomer.request.ConstructionStateChangeRequest;
import com.telvavan.app.module.repaircustomer.request.RepairOrderDetailRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.ScreenUtils;
import com.telvavan.app.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：维修施工详情。勾选维修项目后开始施工或完成施工，并可追加维修项目与配件。
 */
public class RepairConstructionDetailActivity extends BaseMvpActivity
        implements BaseView, RepairOrderContract.RepairOrderView {

    /**
     * The screen now shown; its tab fragments read the order id and editability through it.
     */
    public static RepairConstructionDetailActivity instance;

    TextView tvBarTitle;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvPlateNumber;
    ImageView ivGender;
    TextView tvVipLevel;
    TextView tvVin;
    TextView tvPredictDate;
    TextView tvTimeLeft;
    TextView tvFactoryDate;
    TextView tvMileage;
    TextView tvSAName;
    View rootView;
    TabLayout tabLayout;
    ViewPager viewpager;
    LinearLayout layoutBottom;

    private RepairOrderContract.RepairOrderPresenter mPresenter;
    /**
     * Taken from the cached current user in initData and reused for every request.
     */
    private long staffId, businessUnitId;
    private String repairOrderId;
    /**
     * Null until the first answer; until then isEditable is false, and onResult, the more menu and
     * the record-list button do nothing.
     */
    private RepairOrderRecordBean repairOrderRecord;
    /**
     * Created on the first successful load only; later loads reuse it and refill the tabs.
     */
    private RepairRecordDetailFragPagerAdapter pagerAdapter;
    /** Items ticked in the project tab, posted by FragRepairConstructionForm. */
    private final List<RepairOrderItem> selectedItems = new ArrayList<>();
    private PopupWindow morePopup;
    /**
     * Number chosen in the more menu, kept here because the call dialog is shown only after the
     * permission answer comes back.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_activity_construction_detail);
        ButterKnife.bind(this);
        instance = this;
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points here, so a newer screen that has already replaced it
        // keeps its reference.
        if (instance == this) instance = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new RepairOrderDetailPresenter(this, mContext);
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        staffId = userInfo.getId();
        businessUnitId = userInfo.getBusinessUnitId();
        // Null when the extra is missing; it is sent as is in every detail and state request.
        repairOrderId = getIntent().getStringExtra("repairOrderId");
        loadDetail();
    }

    private void loadDetail() {
        // A fresh request each time, typed as construction data, so reloads start from new fields.
        RepairOrderDetailRequest request = new RepairOrderDetailRequest();
        request.setStaffId(staffId);
        request.setCurStaffId(staffId);
        request.setbUnitId(businessUnitId);
        request.setType(RepairOrderConstant.REPAIR_ORDER_DATA_TYPE_CONSTRUCTION);
        request.setRepairOrderId(repairOrderId);
        mPresenter.requestRepairOrderDetail(request);
    }

    public String getRepairOrderId() {
        return repairOrderId;
    }

    /**
     * Items and accessories may be added until the construction is completed.
     */
    public boolean isEditable() {
        return repairOrderRecord != null && !repairOrderRecord.isInvalid()
                && repairOrderRecord.getRepairState() != RepairOrderConstant.CONSTRUCTION_STATUS_COMPLETED;
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        if ("ACTION_SELECTED_DATA_LIST".equals(dataMap.getName())) {
            List<RepairOrderItem> list = (List<RepairOrderItem>) dataMap.getObject("selectList");
            // Each event replaces the whole selection; a null list leaves it empty.
            selectedItems.clear();
            if (list != null) selectedItems.addAll(list);
        } else if ("update_repair_order_detail".equals(dataMap.getName())) {
            // Posted by the add-item and add-accessories screens after a save.
            loadDetail();
        }
    }

    private void initTabs() {
        String[] tabTitles = new String[]{"维修项目", "维修配件"};
        FragRepairConstructionForm constructionForm = FragRepairConstructionForm.newInstance(0);
        constructionForm.setCallback(this);
        FragConstructionAccessories accessoriesForm = FragConstructionAccessories.newInstance(1);
        accessoriesForm.setCallback(this);
        pagerAdapter = new RepairRecordDetailFragPagerAdapter(getSupportFragmentManager(), tabTitles,
                new Fragment[]{constructionForm, accessoriesForm});
        viewpager.setAdapter(pagerAdapter);
        // Both pages stay in memory, so neither tab is destroyed when the other is shown.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setupWithViewPager(viewpager);
        // Fixed mode shows both tabs at once without scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_more:
                showMoreMenu();
                break;
            case R.id.btn_start_work:
                changeConstructionState(RepairOrderConstant.CONSTRUCTION_STATUS_STARTED);
                break;
            case R.id.btn_finish_work:
                changeConstructionState(RepairOrderConstant.CONSTRUCTION_STATUS_COMPLETED);
                break;
            case R.id.btn_repair_record:
                // Ignored until the order has loaded, since the VIN, unit id and phone come from
                // it.
                if (repairOrderRecord != null) {
                    startActivity(new Intent(mContext, RepairRecordListActivity.class)
                            .putExtra("vin", repairOrderRecord.getVin())
                            .putExtra("UNIT_ID", repairOrderRecord.getbUnitId())
                            .putExtra("PHONE_NUMBER", repairOrderRecord.getCustomerPhoneNum()));
                }
                break;
        }
    }

    /**
     * Sends the ticked items with their new construction state.
     */
    private void changeConstructionState(int itemState) {
        // With nothing ticked, no request is sent and only a prompt appears.
        if (selectedItems.isEmpty()) {
            Toast.makeText(mContext, "请选择维修项目", Toast.LENGTH_SHORT).show();
            return;
        }
        // The state is written onto the selected item objects themselves; the copy only fixes the
        // list that is sent. Example: with two items ticked, the start button gives both the
        // started state in one request.
        List<RepairOrderItem> items = new ArrayList<>(selectedItems);
        for (RepairOrderItem item : items) {
            item.setItemState(itemState);
        }
        ConstructionStateChangeRequest request = new ConstructionStateChangeRequest();
        request.setRepairOrderId(repairOrderId);
        request.setStaffId(staffId);
        request.setRepairOrderItemList(items);
        mPresenter.requestConstructionStateChange(request);
    }

    private void showMoreMenu() {
        // No menu before the order loads, because every action reads its phone numbers.
        if (repairOrderRecord == null) {
            return;
        }
        View layout = View.inflate(mContext, R.layout.pw_repair_order_detail_more, null);
        morePopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        morePopup.setOutsideTouchable(true);
        // A background drawable is set so touches outside the popup can dismiss it.
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setOnDismissListener(new PopupDismissListener(this));
        ScreenUtils.backgroundAlpha(this, 0.6f);
        morePopup.setAnimationStyle(R.style.AnimationFromBottom);
        morePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        if (TextUtils.isEmpty(repairOrderRecord.getSenderPhone())) {
            layout.findViewById(R.id.btn_call_sender).setVisibility(View.GONE);
            layout.findViewById(R.id.btn_send_msg_sender).setVisibility(View.GONE);
        }
        View.OnClickListener listener = v -> {
            // Uses the customer number first and falls back to the sender's when the customer has
            // none; for example, an empty customer phone makes call and message use the sender
            // phone.
            String customerPhone = !TextUtils.isEmpty(repairOrderRecord.getCustomerPhoneNum())
                    ? repairOrderRecord.getCustomerPhoneNum() : repairOrderRecord.getSenderPhone();
            switch (v.getId()) {
                case R.id.btn_call:
                    phoneNumber = customerPhone;
                    // phoneNumber must be set before asking, since onCallPermissionGranted dials
                    // whatever it holds.
                    CallPhonePermission.requestCallPhone(this);
                    break;
                case R.id.btn_call_sender:
                    phoneNumber = repairOrderRecord.getSenderPhone();
                    CallPhonePermission.requestCallPhone(this);
                    break;
                case R.id.btn_send_msg:
                    sendSms(customerPhone);
                    break;
                case R.id.btn_send_msg_sender:
                    sendSms(repairOrderRecord.getSenderPhone());
                    break;
            }
            // Every button closes the popup after its action, including cancel, which has no case.
            morePopup.dismiss();
        };
        for (int id : new int[]{R.id.btn_call, R.id.btn_call_sender, R.id.btn_send_msg, R.id.btn_send_msg_sender, R.id.btn_cancel}) {
            layout.findViewById(id).setOnClickListener(listener);
        }
        layout.setOnClickListener(v -> morePopup.dismiss());
    }

    private void sendSms(String number) {
        // Numbers that fail this check open nothing and show no message.
        if (PhoneNumberUtils.isGlobalPhoneNumber(number)) {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
        }
    }

    void onCallPermissionGranted() {
        new CustomDialog.Builder(mContext)
                .setTitle("是否拨打该号码")
                .setMessage(phoneNumber)
                .setPositiveButton(R.string.confirm, (DialogInterface dialog, int which) -> {
                    // Dials directly with ACTION_CALL, which needs the call permission obtained
                    // before this dialog.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> dialog.dismiss())
                .create()
                .show();
    }

    void onCallPermissionDenied() {
        // Only a toast; the call is not retried.
        Toast.makeText(this, R.string.permission_call_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result on to CallPhonePermission together with this screen.
        CallPhonePermission.onCallPhonePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void showRepairOrderDetail(RepairOrderRecordBean bean) {
        // A null answer leaves the previous record and views unchanged.
        if (bean == null) {
            return;
        }
        repairOrderRecord = bean;
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText(bean.getRepairOrderNum());
        tvFactoryDate.setText(DateUtil.long2Str(bean.getCreateDate(), "yyyy/MM/dd  HH:mm"));
        tvPredictDate.setText(DateUtil.long2Str(bean.getPredictDate(), "yyyy/MM/dd  HH:mm"));
        tvTimeLeft.setText(FormatUtils.formatCountdown(bean.getPredictDate()));
        // Gray while the predicted date is still ahead of now, and the timeout color once it has
        // passed; for example, a date one hour ahead stays gray.
        tvTimeLeft.setTextColor(getResources().getColor(bean.getPredictDate() - System.currentTimeMillis() > 0
                ? R.color.textColorGray : R.color.textColor_timeout));
        // Mileage is printed as is with km appended, so 12000 shows as 12000km.
        tvMileage.setText(bean.getMileage() + "km");
        tvVipLevel.setText(String.valueOf(bean.getCustomerLevel()));
        // INVISIBLE rather than GONE keeps the badge's space when the level is 0 or less.
        tvVipLevel.setVisibility(bean.getCustomerLevel() > 0 ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(bean.getNumberPlate())) {
            tvPlateNumber.setVisibility(View.VISIBLE);
            tvPlateNumber.setText(bean.getNumberPlate());
        }
        // Sex code 1 gets the man icon; any other value, including 0, gets the woman icon.
        ivGender.setBackgroundResource(bean.getCustomerSex() == 1 ? R.mipmap.icon_man : R.mipmap.icon_woman);
        tvName.setText(bean.getCustomerName());
        tvSAName.setText(getString(R.string.value_repair_order_sa, bean.getStaffName()));
        tvVin.setText(getString(R.string.value_vin, bean.getVin()));
        // The bottom bar shows only while isEditable holds.
        layoutBottom.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        Glide.with(mContext)
                .load(bean.getCustomerPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(ivAvatar);

        // Tabs are built once; later loads push the new lists into the existing fragments.
        if (pagerAdapter == null) {
            initTabs();
        } else {
            onResult(RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT);
            onResult(RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES);
        }
    }

    /**
     * A tab is ready (1 projects, 2 accessories): fill it from the loaded order.
     */
    @Override
    public void onResult(int type) {
        // There is nothing to fill before the first load.
        if (repairOrderRecord == null) return;
        if (type == RepairOrderConstant.FORM_TYPE_REPAIR_PROJECT) {
            // A null list from the order becomes an empty one, and the project tab is read-only
            // whenever isEditable is false.
            List<RepairOrderItem> items = repairOrderRecord.getRepairOrderItemList();
            ((FragRepairConstructionForm) pagerAdapter.getItem(0))
                    .setData(items != null ? items : new ArrayList<>(), !isEditable(), repairOrderId);
        } else if (type == RepairOrderConstant.FORM_TYPE_REPAIR_ACCESSORIES) {
            ((FragConstructionAccessories) pagerAdapter.getItem(1))
                    .refreshList(repairOrderRecord.getRepairOrderAccessoriesList() != null
                            ? repairOrderRecord.getRepairOrderAccessoriesList() : new ArrayList<>());
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // Success clears the selection and reloads, so the tabs show the new item states.
        selectedItems.clear();
        // Result code 1002 goes back to the screen that started this one, on success and on error
        // alike.
        setResult(1002);
        loadDetail();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        setResult(1002);
        // An error ends the screen instead of reloading.
        finish();
    }

    @Override
    public void showWarning(String msg) {
        // Warnings only show a toast and keep the selection.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
