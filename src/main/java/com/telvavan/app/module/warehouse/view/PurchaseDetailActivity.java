/*
 * Shows one purchase order's header and starts barcode-scan entry for it. Intent extras supply the
 * order number, the order id and a data type, which defaults to boutiques. initData asks
 * PurchaseOrderListPresenter to load the order, and the presenter answers through
 * showPurchaseOrder, which fills the text views and keeps the bean. The start-entry button goes
 * through PurchaseDetailPermissionHelper's camera permission check, which leads to showCamera or
 * to onCameraNeverAskAgain. showCamera opens ScanCodeActivity with the order's supplier and the
 * same data type.
 */
package com.telvavan.app.module.warehouse.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.warehouse.bean.PurchaseOrderBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.contract.PurchaseOrderContract;
import com.telvavan.app.module.warehouse.presenter.PurchaseOrderListPresenter;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.List;

public class PurchaseDetailActivity extends BaseMvpActivity implements PurchaseOrderContract.PurchaseOrderView {
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_purchase_type)
    TextView tvPurchaseType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_tax_rate)
    TextView tvTaxRate;
    @BindView(R.id.tv_purchase_unit)
    TextView tvPurchaseUnit;
    @BindView(R.id.tv_people_of_purchase_warehousing)
    TextView tvPurchaser;
    @BindView(R.id.tv_purchase_date)
    TextView tvPurchaseDate;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_purchase_order_number)
    TextView tvPurchaseOrderNumber;
    /**
     * Read once from the intent in initData and passed on unchanged to the scan screen, so both
     * screens work on the same kind of item.
     */
    private int dataType;
    /**
     * Null until the presenter calls showPurchaseOrder; startScanCode reads the supplier from it.
     */
    private PurchaseOrderBean purchaseOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_purchase_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvPurchaseOrderNumber.setText(getIntent().getStringExtra("purchaseOrderNo"));
    }

    @Override
    protected void initData() {
        super.initData();
        dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
        // The presenter is not kept in a field; its result comes back through showPurchaseOrder or
        // showError on this view.
        new PurchaseOrderListPresenter(this, mContext).loadPurchaseOrder(dataType, getIntent().getStringExtra("purchaseOrderId"));
    }

    @OnClick({R.id.btn_back, R.id.btn_start_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_start_entry:
                // The camera is not opened here directly; the helper checks the permission first,
                // and showCamera is the method it leads to.
                PurchaseDetailPermissionHelper.showCameraWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Needs purchaseOrder to be loaded already, because the supplier id and name come from it; the
     * order id and data type are forwarded from this screen's own intent, and the scanner settings
     * travel under the key zxingConfig.
     */
    private void startScanCode() {
        Intent intent = new Intent(mContext, ScanCodeActivity.class);
        ZxingConfig zxingConfig = new ZxingConfig();
        zxingConfig.setReactColor(R.color.colorAccent);
        zxingConfig.setFrameLineColor(R.color.colorAccent);
        zxingConfig.setScanLineColor(R.color.colorAccent);
        zxingConfig.setFullScreenScan(false);
        intent.putExtra("zxingConfig", zxingConfig);
        intent.putExtra("purchaseOrderId", getIntent().getStringExtra("purchaseOrderId"));
        intent.putExtra("supplierId", purchaseOrder.getSupplierId());
        intent.putExtra("supplierName", purchaseOrder.getSupplierName());
        intent.putExtra("data_type", dataType);
        startActivity(intent);
    }

    //需要执行的方法
    void showCamera() {
        startScanCode();
    }

    //用户勾选“不再提示”
    void onCameraNeverAskAgain() {
        Log.e("PurchaseDetailActivity", "onCameraNeverAskAgain: ");
        showPermissionDialog(R.string.permission_camera_never_ask_again);
    }

    /**
     * Used when the camera permission can no longer be requested from within the app. The dialog
     * cannot be dismissed with back or an outside tap, so the user must pick confirm, which opens
     * the app's system settings page, or cancel, which only closes it.
     */
    public void showPermissionDialog(int resId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(getString(resId));
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SystemUtil.openAppSetting(mContext);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the helper, which decides whether to go on to the
        // camera; without this forwarding, a granted prompt would not lead on to showCamera.
        PurchaseDetailPermissionHelper.handleCameraPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void showPurchaseOrder(PurchaseOrderBean purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
        tvSupplier.setText(this.purchaseOrder.getSupplierName());
        // fromType 1 and payType 1 each pick the first label; any other value, including 0, shows
        // the second label.
        tvPurchaseType.setText(this.purchaseOrder.getFromType() == 1 ? "厂家" : "外采");
        tvPayType.setText(this.purchaseOrder.getPayType() == 1 ? "即结" : "挂账");
        // The invoice type is used directly as an index into WarehouseConstant's invoice type
        // list, so type 0 shows the list's first entry.
        tvInvoiceType.setText(WarehouseConstant.getInstance().getInvoiceTypeList().get(this.purchaseOrder.getInvoiceType()));
        // The rate is shown with a percent sign appended, so 13 becomes "13%".
        tvTaxRate.setText(this.purchaseOrder.getTaxRate() + "%");
        tvPurchaseUnit.setText(this.purchaseOrder.getbUnitName());
        tvPurchaser.setText(this.purchaseOrder.getPurchaser());
        // The purchase date is parsed with Long.valueOf and formatted with the pattern yyyy/MM/dd,
        // two spaces, then HH:mm.
        tvPurchaseDate.setText(DateUtil.long2Str(Long.valueOf(this.purchaseOrder.getPurchaseDate()), "yyyy/MM/dd  HH:mm"));
        tvRemark.setText(this.purchaseOrder.getRemark());
    }

    @Override
    public void showPurchaseOrderList(List<PurchaseOrderBean> purchaseOrderList) {

    }

    @Override
    public void showError(int code, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // For a 401 code, after the toast, AlreadyLoggedInActivity is started with NEW_TASK and
        // CLEAR_TASK, which removes this activity and every other one in the task; other codes
        // only show the message.
        if (code == 401) {
            Intent i = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(i);
        }
    }
}
