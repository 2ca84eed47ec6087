/*
 * Shows one inventory order's header and starts barcode scanning for it. initData asks an
 * InventoryListPresenter for the order named by the purchaseOrderId extra. The presenter answers
 * through showInventoryOrder, which fills the text views, or through showError. Tapping the start
 * button goes through a CAMERA permission check. When the permission is granted, the
 * @NeedsPermission method opens ScanCodeActivity; when the user has chosen never to be asked
 * again, a dialog offers the app settings. The data_type extra, kept in dataType, picks both the
 * order query and the inventory type handed to the scanner.
 */
package com.telvavan.app.module.warehouse.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.warehouse.contract.InventoryContract;
import com.telvavan.app.module.warehouse.bean.InventoryOrderBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.presenter.InventoryListPresenter;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class InventoryDetailActivity extends BaseMvpActivity implements InventoryContract.InventoryView{

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_inventory_number)
    TextView tvInventoryNo;
    @BindView(R.id.tv_inventory_warehouse)
    TextView tvInventoryWarehouse;
    @BindView(R.id.tv_inventory_area)
    TextView tvInventoryArea;
    @BindView(R.id.tv_inventory_unit)
    TextView tvInventoryUnit;
    @BindView(R.id.tv_inventory_people)
    TextView tvInventoryPeople;
    @BindView(R.id.tv_inventory_date)
    TextView tvInventoryDate;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_start_inventory)
    Button btnStartInventory;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;

    /**
     * Boutique or accessory type from the data_type extra, defaulting to boutiques. It is set in
     * initData and read again by startScanCode.
     */
    private int dataType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_inventory_detail);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    protected void initView() {
        super.initView();
        // The inventoryNo extra only pre-fills the number, and showInventoryOrder later overwrites
        // it with the loaded order number. InventoryListActivity sends no such extra, so the field
        // starts empty when the screen is opened from there.
        String no = getIntent().getStringExtra("inventoryNo");
        tvInventoryNo.setText(no);
    }

    @Override
    protected void initData() {
        super.initData();
        dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
        // The presenter is kept only in this local. Its single query reports back through
        // showInventoryOrder or showError on this view.
        InventoryListPresenter presenter = new InventoryListPresenter(this, mContext);
        presenter.loadInventoryOrder(dataType, getIntent().getStringExtra("purchaseOrderId"));
    }

    /**
     * Opens the scanner for the same order. The ZxingConfig sets three colour options to the
     * accent colour and keeps a framed scan area instead of a full-screen one.
     */
    private void startScanCode() {
        Intent intent = new Intent(mContext, ScanCodeActivity.class);
        com.yzq.zxinglibrary.bean.ZxingConfig config = new com.yzq.zxinglibrary.bean.ZxingConfig();
        config.setReactColor(R.color.colorAccent);
        config.setFrameLineColor(R.color.colorAccent);
        config.setScanLineColor(R.color.colorAccent);
        config.setFullScreenScan(false);//是否全屏扫描
        intent.putExtra("zxingConfig", config);
        intent.putExtra("purchaseOrderId", getIntent().getStringExtra("purchaseOrderId"));
        // Maps list types to inventory types: boutiques becomes boutiques inventory, and every
        // other value, accessories included, becomes accessories inventory. In
        // ManualInputBoutiquesCodeActivity the inventory types select barcode lookups instead of
        // number lookups.
        intent.putExtra("data_type", dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY : WarehouseConstant.DATA_TYPE_ACCESSORIES_INVENTORY);
        startActivity(intent);
    }

    /**
     * Reached through the permission helper once CAMERA is granted. It is the only caller of
     * startScanCode in this class.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void onCameraPermissionGranted() {
        startScanCode();
    }

    /**
     * 相机权限在拒绝后不再询问
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        Log.e("InventoryDetailActivity", "onCameraNeverAskAgain: ");
        // The system no longer shows its own prompt, so the dialog sends the user to the app
        // settings to grant the camera there.
        showPermissionDialog(R.string.permission_camera_never_ask_again);
    }

    /**
     * Builds a modal dialog showing the given string resource. Confirm dismisses it and opens this
     * app's system settings page through SystemUtil; cancel only dismisses it.
     */
    public void showPermissionDialog(int resId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);

        builder.setMessage(getString(resId));
        builder.setPositiveButton(R.string.confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SystemUtil.openAppSetting(mContext);
                    }
                }).setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

        CustomDialog dialog = builder.create();
        // With both flags off, neither an outside touch nor the back key closes the dialog, so one
        // of its two buttons must be pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Only calls super; no result from a started activity is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to InventoryDetailPermissionHelper. Without this, the granted and
        // never-ask-again callbacks would never fire.
        InventoryDetailPermissionHelper.handleCameraPermissionResult(this, requestCode,
                grantResults);
    }


    /**
     * Back closes the screen. Start inventory asks for the camera permission first instead of
     * calling startScanCode directly.
     */
    @OnClick({R.id.btn_back, R.id.btn_start_inventory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_start_inventory:
                InventoryDetailPermissionHelper.showCameraWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Left empty, because this screen only asks for a single order and so the list callback has
     * nothing to show.
     */
    @Override
    public void showInventoryList(List<InventoryOrderBean> inventoryOrders) {

    }

    /**
     * Shows the error text. For code 401 it opens AlreadyLoggedInActivity with NEW_TASK and
     * CLEAR_TASK, which removes this screen and the rest of the task from the back stack.
     */
    @Override
    public void showError(int errorCode, String errorText) {
        Toast.makeText(mContext, errorText, Toast.LENGTH_SHORT).show();
        if (errorCode == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Copies the loaded order into the header. createDate goes through Long.valueOf before
     * DateUtil.long2Str formats it as year/month/day with 24-hour time.
     */
    @Override
    public void showInventoryOrder(@NonNull InventoryOrderBean inventoryOrderBean) {
        tvInventoryWarehouse.setText(inventoryOrderBean.getWarehouseName());
        tvInventoryArea.setText(inventoryOrderBean.getAreaNums());
        tvInventoryNo.setText(inventoryOrderBean.getOrderNo());
        tvInventoryPeople.setText(inventoryOrderBean.getStaffName());
        tvInventoryDate.setText(DateUtil.long2Str(Long.valueOf(inventoryOrderBean.getCreateDate()), "yyyy/MM/dd  HH:mm"));
        tvInventoryUnit.setText(inventoryOrderBean.getbUnitName());
        tvRemark.setText(inventoryOrderBean.getRemark());
    }
}
