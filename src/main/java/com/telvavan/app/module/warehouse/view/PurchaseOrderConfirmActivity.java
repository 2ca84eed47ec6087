/*
 * Lets the user enter a quantity for one scanned boutique or accessory and submit it as a purchase
 * entry or an inventory count. The intent's data_type picks one of four cases: boutiques or
 * accessories, each for purchase or for inventory. That choice sets the title labels, which bean
 * extra is bound, which id goes into the request and which presenter call is made. The bound bean
 * supplies stockId and the item id, which onViewClicked combines with the current user and the
 * purchase order id into a PurchaseOrderSaveRequest. Presenter callbacks show a toast and then
 * close this screen or, for a finishing submit, close the related screens as well.
 */
package com.telvavan.app.module.warehouse.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.contract.PurchaseOrderSaveContract;
import com.telvavan.app.module.warehouse.presenter.PurchaseOrderSavePresenter;
import com.telvavan.app.module.warehouse.request.PurchaseOrderSaveRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.widget.SwsEditTextView;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class PurchaseOrderConfirmActivity extends BaseMvpActivity implements PurchaseOrderSaveContract.PurchaseOrderSaveView {
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_purchase_quantity)
    SwsEditTextView edtPurchaseQuantity;
    @BindView(R.id.title_boutiques_name)
    TextView titleBoutiquesName;
    @BindView(R.id.tv_boutiques_name)
    TextView tvBoutiquesName;
    @BindView(R.id.title_boutiques_number)
    TextView titleBoutiquesNumber;
    @BindView(R.id.tv_boutiques_number)
    TextView tvBoutiquesNumber;
    @BindView(R.id.title_boutiques_code)
    TextView titleBoutiquesCode;
    @BindView(R.id.tv_boutiques_bar_code)
    TextView tvBoutiquesBarCode;
    @BindView(R.id.tv_warehouse_belong)
    TextView tvWarehouseBelong;
    @BindView(R.id.tv_position_number)
    TextView tvPositionNumber;
    @BindView(R.id.tv_applicable_car)
    TextView tvApplicableCar;
    @BindView(R.id.tv_units)
    TextView tvUnits;
    @BindView(R.id.title_kind)
    TextView titleKind;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    /**
     * Only one of boutiqueId and accessoriesId is filled, by bindBoutique or bindAccessories; the
     * submit click returns silently while the one matching dataType is empty.
     */
    private String boutiqueId;
    private String accessoriesId;
    /**
     * Taken from whichever bean was bound and sent unchanged in the request.
     */
    private String stockId;
    private PurchaseOrderSaveContract.PurchaseOrderSavePresenter presenter;
    private int dataType;
    /**
     * Created along with the activity; it holds the activity only weakly.
     */
    private ConfirmHandler handler = new ConfirmHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_purchase_order_confirm);
        ButterKnife.bind(this);
        // initView must run first, because it reads dataType, which initData needs to choose the
        // bean extra.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
        tvBarTitle.setText("填写数量");
        tvRight.setText(R.string.complete);
        tvBarTitle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        // The accessory types reuse the boutique layout and only swap the four title labels; the
        // boutique types keep the layout's own titles.
        if (dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES || dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES_INVENTORY) {
            titleBoutiquesName.setText(R.string.accessories_name);
            titleBoutiquesCode.setText(R.string.accessories_bar_code);
            titleBoutiquesNumber.setText(R.string.accessories_number);
            titleKind.setText(R.string.accessories_kind);
        }
        if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY || dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES_INVENTORY) {
            edtPurchaseQuantity.setText(R.string.inventory_count);
        }
        // The field is preset to 1, with the cursor moved after it.
        edtPurchaseQuantity.setText("1");
        edtPurchaseQuantity.getEditTextView().setSelection(edtPurchaseQuantity.getText().length());
        // Digits and a decimal point are accepted because the text is later parsed with
        // Double.valueOf into a fractional count.
        edtPurchaseQuantity.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtPurchaseQuantity.getEditTextView().setDecimalFilter(4);
        edtPurchaseQuantity.getEditTextView().setMaxLengthFilter(10);
        // Shows the keyboard for the quantity field 500 ms after setup, through ConfirmHandler; if
        // the activity has been collected by then, the message does nothing.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    protected void initData() {
        super.initData();
        // Kept in a field because every submit click reuses it.
        presenter = new PurchaseOrderSavePresenter(this, mContext);
        // The bean extra is cast to the type that dataType implies; any other dataType binds
        // nothing, which leaves both ids empty, so submit does nothing.
        if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES || dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY) {
            bindBoutique((BoutiqueBean) getIntent().getSerializableExtra("boutiquesBean"));
        } else if (dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES || dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES_INVENTORY) {
            bindAccessories((AccessoriesBean) getIntent().getSerializableExtra("accessoriesBean"));
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                // The boutique types check boutiqueId and the accessory types check accessoriesId.
                String id = (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES || dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY) ? boutiqueId : accessoriesId;
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // An empty quantity shows one prompt for the two purchase types and another for
                // the two inventory types, and nothing is sent.
                if (TextUtils.isEmpty(edtPurchaseQuantity.getText().toString())) {
                    Toast.makeText(mContext, (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES || dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES) ? "请输入采购数量" : "请输入盘点数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                PurchaseOrderSaveRequest request = new PurchaseOrderSaveRequest();
                request.setCurStaffId(CacheManager.getInstance().getCurrentUserId());
                request.setStockId(stockId);
                if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES || dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY) {
                    request.setBoutiqueId(boutiqueId);
                } else if (dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES || dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES_INVENTORY) {
                    request.setAccessoriesId(accessoriesId);
                }
                request.setDataType(dataType);
                // The request id is the purchaseOrderId extra, which links this line to its order.
                request.setId(getIntent().getStringExtra("purchaseOrderId"));
                // The purchase types put the quantity in purchaseCount and call savePurchaseOrder,
                // while the inventory types put it in count and call submitPurchaseOrder; for
                // example, the text "2.5" becomes 2.5 in the matching field. Each request is
                // logged as JSON, null fields included, before it is sent.
                if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES || dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES) {
                    request.setPurchaseCount(Double.valueOf(edtPurchaseQuantity.getText().toString()));
                    Log.e("PurchaseOrderConfirmAct", "采购入库: " + GsonUtil.toJsonWithNull(request));
                    presenter.savePurchaseOrder(request);
                } else if (dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY || dataType == WarehouseConstant.DATA_TYPE_ACCESSORIES_INVENTORY) {
                    request.setCount(Double.valueOf(edtPurchaseQuantity.getText().toString()));
                    Log.e("PurchaseOrderConfirmAct", "仓库盘点: " + GsonUtil.toJsonWithNull(request));
                    presenter.submitPurchaseOrder(request);
                }
                break;
        }
    }

    /**
     * Fulfils the view contract by delegating to the base activity's showSoftInput for the
     * quantity field; ConfirmHandler calls it after the delay.
     */
    @Override
    public void showSoftInput() {
        showSoftInput(edtPurchaseQuantity);
    }

    private void bindBoutique(BoutiqueBean boutique) {
        // stockId and boutiqueId are what the submit request carries; the other bean fields are
        // for display only.
        stockId = boutique.getStockId();
        boutiqueId = boutique.getId();
        tvBoutiquesName.setText(boutique.getName());
        tvBoutiquesNumber.setText(boutique.getBoutiqueNum());
        tvBoutiquesBarCode.setText(boutique.getBoutiqueCode());
        tvWarehouseBelong.setText(boutique.getWarehouseName());
        // A stored position number wins; otherwise the position is joined from area, shelf, layer
        // and seat, so A, 3, 2 and 5 give "A-3-2-5".
        tvPositionNumber.setText(TextUtils.isEmpty(boutique.getWarehousePositionNum()) ?
                boutique.getAreaNum() + "-" + boutique.getShelfNum() + "-" + boutique.getLayerNum() + "-" + boutique.getSeatNum() :
                boutique.getWarehousePositionNum());
        // With no position number and no area, the joined text would carry no position, so the
        // field is cleared.
        if (TextUtils.isEmpty(boutique.getWarehousePositionNum()) && TextUtils.isEmpty(boutique.getAreaNum())) {
            tvPositionNumber.setText("");
        }
        // Brand and series are joined with no separator; when there is no brand, the universal
        // label is shown and the series is ignored.
        if (!TextUtils.isEmpty(boutique.getCarBrand())) {
            tvApplicableCar.setText(boutique.getCarBrand() + boutique.getCarSeries());
        } else {
            tvApplicableCar.setText(R.string.universal);
        }
        tvUnits.setText(boutique.getUnit());
        tvKind.setText(boutique.getBoutiqueTypeName());
        tvSpecification.setText(boutique.getSpecification());
    }

    private void bindAccessories(AccessoriesBean accessories) {
        stockId = accessories.getStockId();
        accessoriesId = accessories.getId();
        // The accessory name falls back to the generic name when the accessory-specific one is
        // empty.
        tvBoutiquesName.setText(TextUtils.isEmpty(accessories.getAccessoriesName()) ? accessories.getName() : accessories.getAccessoriesName());
        tvBoutiquesNumber.setText(accessories.getAccessoriesNum());
        tvBoutiquesBarCode.setText(accessories.getAccessoriesCode());
        tvWarehouseBelong.setText(accessories.getWarehouseName());
        // Same position rule as bindBoutique: the position number comes first, otherwise
        // area-shelf-layer-seat, and the field is cleared when both the position number and the
        // area are empty.
        tvPositionNumber.setText(TextUtils.isEmpty(accessories.getWarehousePositionNum()) ?
                accessories.getAreaNum() + "-" + accessories.getShelfNum() + "-" + accessories.getLayerNum() + "-" + accessories.getSeatNum() :
                accessories.getWarehousePositionNum());
        if (TextUtils.isEmpty(accessories.getWarehousePositionNum()) && TextUtils.isEmpty(accessories.getAreaNum())) {
            tvPositionNumber.setText("");
        }
        if (!TextUtils.isEmpty(accessories.getCarBrand())) {
            tvApplicableCar.setText(accessories.getCarBrand() + accessories.getCarSeries());
        } else {
            tvApplicableCar.setText(R.string.universal);
        }

        tvUnits.setText(accessories.getUnit());
        tvKind.setText(accessories.getAccessoriesTypeName());
        tvSpecification.setText(accessories.getSpecification());
    }

    @Override
    public void showSaveSuccess(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError(String message) {
        // A failed save or submit also closes the screen, returning the user to the previous
        // screen with the message.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showSubmitSuccess(String message, int type) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        // Only when type is 2 are the scan and entry screens on the back stack closed and the
        // lists refreshed; for any other type the screen stays open after the message.
        if (type == 2) {   //结束相关页面
            // Each finish call is guarded by isActivityExist, so screens not on the stack are
            // skipped.
            AppManager appManager = AppManager.getInstance();
            if (appManager.isActivityExist(AddAccessoriesParamsActivity.class)) {
                appManager.finishActivity(AddAccessoriesParamsActivity.class);
            }
            if (appManager.isActivityExist(AddBoutiquesParamsActivity.class)) {
                appManager.finishActivity(AddBoutiquesParamsActivity.class);
            }
            if (appManager.isActivityExist(ManualInputBoutiquesCodeActivity.class)) {
                appManager.finishActivity(ManualInputBoutiquesCodeActivity.class);
            }
            if (appManager.isActivityExist(ScanCodeActivity.class)) {
                appManager.finishActivity(ScanCodeActivity.class);
            }
            if (appManager.isActivityExist(PurchaseDetailActivity.class)) {
                appManager.finishActivity(PurchaseDetailActivity.class);
            }
            if (appManager.isActivityExist(InventoryDetailActivity.class)) {
                appManager.finishActivity(InventoryDetailActivity.class);
            }
            //更新采购或盘点列表
            EventBus.getDefault().post(new DataMap("ACTION_UPDATE_PURCHASE_OR_INVENTORY_LIST"));
            // This screen finishes last, after the other screens and the posted event.
            finish();
        }
    }

    /**
     * Declared static so it holds no hidden reference to the activity; the WeakReference lets a
     * finished activity be collected while the delayed message is still queued.
     */
    static class ConfirmHandler extends Handler {
        WeakReference<PurchaseOrderConfirmActivity> activityRef;

        ConfirmHandler(PurchaseOrderConfirmActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the activity has been collected, and the message is then
            // dropped.
            PurchaseOrderConfirmActivity activity = activityRef.get();
            if (activity != null) {
                activity.showSoftInput();
            }
        }
    }
}
