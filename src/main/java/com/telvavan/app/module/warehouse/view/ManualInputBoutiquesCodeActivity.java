/*
 * Lets the user type an item number or barcode and looks it up for the order in the
 * purchaseOrderId extra. The data_type extra picks one of four presenter queries in submitQuery,
 * and the presenter answers through the BoutiqueView callbacks. A found item whose supplier
 * matches the order's supplier opens PurchaseOrderConfirmActivity, and a supplier mismatch shows a
 * message dialog. An item that is missing or has no supplier opens the screen for entering new
 * item parameters. A delayed handler message raises the soft keyboard shortly after the screen
 * opens.
 */
package com.telvavan.app.module.warehouse.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.warehouse.contract.BoutiqueContract;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.presenter.WarehouseItemPresenter;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.ScreenUtils;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.ClearEditText;

import java.lang.ref.WeakReference;

public class ManualInputBoutiquesCodeActivity extends BaseMvpActivity implements BoutiqueContract.BoutiqueView {

    @BindView(R.id.edt_code)
    ClearEditText edtCode;
    @BindView(R.id.btn_query)
    Button btnQuery;
    private String purchaseOrderId;

    /**
     * The query button is enabled only while the field has text. Spaces count, so a field of only
     * spaces enables it and the trimmed code that is sent is empty.
     */
    SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            btnQuery.setEnabled(s.length() > 0);
        }
    };
    private String code;
    private int dataType = WarehouseConstant.DATA_TYPE_BOUTIQUES;
    /**
     * Posts the delayed keyboard request; WeakActivityHandler holds the activity only weakly.
     */
    private WeakActivityHandler handler = new WeakActivityHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_manual_input_code);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        edtCode.addTextChangedListener(textWatcher);
        dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
        purchaseOrderId = getIntent().getStringExtra("purchaseOrderId");
        // After 500 ms the handler calls showSoftInput on the code field. The what value 0 is
        // never read.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @OnClick({R.id.btn_back, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_query:
                // The trimmed text is kept in code because the result callbacks forward it to the
                // next screen.
                code = edtCode.getText().toString().trim();
                submitQuery();
                break;
        }
    }

    // 输入的是精品编号，配件编号，精品条码，配件条码查询
    private void submitQuery() {
        // A new presenter is made for each query. Boutiques and accessories look up by item
        // number, and the two inventory types look up by barcode. Any other data type sends no
        // query.
        BoutiqueContract.BoutiquePresenter itemPresenter = new WarehouseItemPresenter(this, mContext);
        if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
            itemPresenter.loadBoutiqueByNum(purchaseOrderId, code);
        } else if (dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES) {
            itemPresenter.loadAccessoriesByNum(purchaseOrderId, code);
        } else if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY) {
            itemPresenter.loadBoutiqueByBarcode(purchaseOrderId, code);
        } else if (dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES_INVENTORY) {
            itemPresenter.loadAccessoriesByBarcode(purchaseOrderId, code);
        }
    }

    private void openAddParamsActivity() {
        // Only the boutiques type opens AddBoutiquesParamsActivity; every other type, inventory
        // types included, opens AddAccessoriesParamsActivity. supplierId and supplierName are
        // forwarded from this screen's own intent.
        startActivity(new Intent(getApplicationContext(), dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? AddBoutiquesParamsActivity.class : AddAccessoriesParamsActivity.class)
                .putExtra("purchaseOrderId", purchaseOrderId)
                .putExtra("supplierId", getIntent().getStringExtra("supplierId"))
                .putExtra("supplierName", getIntent().getStringExtra("supplierName"))
                .putExtra("code", code)
                .putExtra("data_type", dataType));
    }

    @Override
    public void showSoftInput() {
        showSoftInput(edtCode);
    }

    /**
     * Shows a message in a dialog without buttons, centred, 30 dp narrower than the screen and 145
     * dp tall. For example, a 1080 px wide screen at density 3 gives 1080 - 90 = 990 px by 435 px.
     */
    private void showMessageDialog(String message) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_prompt_without_button, null);
        TextView tvMessage = contentView.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        dialog.setView(contentView);
        dialog.getWindow().setContentView(contentView);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 30);
            lp.height = DensityUtils.dp2px(mContext, 145);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Holds the activity weakly, so a message still queued after the activity is gone keeps no
     * reference to it and is simply dropped.
     */
    static class WeakActivityHandler extends Handler {

        WeakReference<ManualInputBoutiquesCodeActivity> activity;

        WeakActivityHandler(ManualInputBoutiquesCodeActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ManualInputBoutiquesCodeActivity activity = this.activity.get();
            if (activity != null) {
                activity.showSoftInput();
            }
        }
    }

    // 根据精品的编号或条码查精品返回结果
    @Override
    public void showBoutique(BoutiqueBean boutiqueBean) {
        try {
            closeLoadingDialog();
            // No bean, or a bean without a supplier, is treated as an item not yet known and opens
            // the add-parameters screen.
            if (boutiqueBean == null || TextUtils.isEmpty(boutiqueBean.getSupplierId())) {
                openAddParamsActivity();
            } else if (!boutiqueBean.getSupplierId().equals(boutiqueBean.getOrderSupplierId())) {
                showMessageDialog("该精品/配件不属于该供应商");
            } else {
                startActivity(new Intent(mContext, PurchaseOrderConfirmActivity.class)
                        .putExtra("purchaseOrderId", purchaseOrderId)
                        .putExtra("code", code)
                        .putExtra("boutiquesBean", boutiqueBean)
                        .putExtra("data_type", dataType));
            }
        } catch (NullPointerException e) {
            // A NullPointerException anywhere in the try block is caught and printed, which leaves
            // the user on this screen.
            e.printStackTrace();
        }
    }

    // 根据配件的编号或条码查配件返回结果
    @Override
    public void showAccessories(AccessoriesBean accessoriesBean) {
        try {
            closeLoadingDialog();
            closeLoadingDialog();
            // Same three-way decision as showBoutique, with the accessory passed under the
            // accessoriesBean key.
            if (accessoriesBean == null || TextUtils.isEmpty(accessoriesBean.getSupplierId())) {
                openAddParamsActivity();
            } else if (!accessoriesBean.getSupplierId().equals(accessoriesBean.getOrderSupplierId())) {
                showMessageDialog("该精品/配件不属于该供应商");
            } else {
                startActivity(new Intent(mContext, PurchaseOrderConfirmActivity.class)
                        .putExtra("purchaseOrderId", purchaseOrderId)
                        .putExtra("code", code)
                        .putExtra("accessoriesBean", accessoriesBean)
                        .putExtra("data_type", dataType));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAccessoriesError(int errorCode, String errorText) {
        closeLoadingDialog();
        // Error codes 104 and 2 only show the text. Any other code opens the add-parameters
        // screen, just as an item that is not found does.
        if (errorCode == 104 || errorCode == 2) {
            ToastUtil.showShort(getApplicationContext(), errorText);
        } else {
            openAddParamsActivity();
        }
    }

    @Override
    public void showBoutiqueDetail(BoutiqueBean boutiqueBean) {
        // Unlike showBoutique, no supplier check is made here, and any non-null bean goes straight
        // to confirmation.
        if (boutiqueBean == null) {
            return;
        }
        startActivity(new Intent(mContext, PurchaseOrderConfirmActivity.class)
                .putExtra("purchaseOrderId", purchaseOrderId)
                .putExtra("code", code)
                .putExtra("boutiquesBean", boutiqueBean)
                .putExtra("data_type", dataType));
    }

    @Override
    public void showAccessoriesDetail(AccessoriesBean accessoriesBean) {
        // Null is ignored, and a bean opens confirmation with no supplier check.
        if (accessoriesBean == null) {
            return;
        }
        startActivity(new Intent(mContext, PurchaseOrderConfirmActivity.class)
                .putExtra("purchaseOrderId", purchaseOrderId)
                .putExtra("code", code)
                .putExtra("accessoriesBean", accessoriesBean)
                .putExtra("data_type", dataType));
    }

    @Override
    public void showBoutiqueError(int errorCode, String errorText) {
        // Shows the error text in the message dialog without buttons instead of a toast.
        showMessageDialog(errorText);
    }
}
