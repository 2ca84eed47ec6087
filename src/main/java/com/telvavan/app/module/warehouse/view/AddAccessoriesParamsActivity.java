/*
 * Form screen for creating an accessory record: the user types name, number, prices and
 * specification, picks kind, unit, warehouse, storage position and applicable car model, then
 * submits through WarehousePresenter. Pickers are filled lazily: the first tap on kind, warehouse
 * or position asks the presenter for data, the matching show callback caches the list and opens
 * the picker, and later taps reuse the cache. Picked values go straight into one AccessoriesBean
 * that lives for the whole screen, and onComplete validates the visible fields before copying
 * typed values into that same bean. When an id arrives through showError, the bean is forwarded to
 * PurchaseOrderConfirmActivity and this screen closes.
 */
package com.telvavan.app.module.warehouse.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnMaskClickListener;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.customerrelations.view.SelectCarModelActivity;
import com.telvavan.app.module.warehouse.bean.AccessoriesBean;
import com.telvavan.app.module.warehouse.bean.AccessoriesTypeBean;
import com.telvavan.app.module.warehouse.bean.BoutiquesTypeBean;
import com.telvavan.app.module.warehouse.bean.WarehouseBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.bean.WarehousePositionTree;
import com.telvavan.app.module.warehouse.contract.WarehouseContract;
import com.telvavan.app.module.warehouse.presenter.WarehousePresenter;
import com.telvavan.app.module.warehouse.request.WarehouseListRequest;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAccessoriesParamsActivity extends BaseMvpActivity implements WarehouseContract.WarehouseView {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.edt_boutiques_name)
    SwsEditTextView edtBoutiquesName;
    @BindView(R.id.edt_boutiques_number)
    SwsEditTextView edtBoutiquesNumber;
    @BindView(R.id.tv_boutiques_bar_code)
    TextView tvBoutiquesBarCode;
    @BindView(R.id.tv_title_kind)
    TextView tvTitleKind;
    @BindView(R.id.tv_accessories_kind)
    TextView tvAccessoriesKind;
    @BindView(R.id.item_kind)
    LinearLayout itemKind;
    @BindView(R.id.rb_universal)
    RadioButton rbUniversal;
    @BindView(R.id.rb_designated_car_model)
    RadioButton rbDesignatedCarModel;
    @BindView(R.id.rg_car_model)
    RadioGroup rgCarModel;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.layout_car_model)
    LinearLayout layoutCarModel;
    @BindView(R.id.tv_warehouse_belong)
    TextView tvWarehouseBelong;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.edt_retail_price)
    SwsEditTextView edtRetailPrice;
    @BindView(R.id.edt_tax_included_cost_price)
    SwsEditTextView edtTaxIncludedCostPrice;
    @BindView(R.id.edt_claimant_price)
    SwsEditTextView edtClaimantPrice;
    @BindView(R.id.title_warehouse_position_num)
    TextView titleWarehousePositionNum;
    @BindView(R.id.tv_warehouse_position_number)
    TextView tvWarehousePositionNumber;
    @BindView(R.id.edt_specification)
    SwsEditTextView edtSpecification;
    @BindView(R.id.title_code)
    TextView titleCode;
    @BindView(R.id.edt_hourly_wage)
    SwsEditTextView edtHourlyWage;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;

    /**
     * Built once in initData and filled step by step by the pickers, the car model result and
     * onComplete; this same object is handed on to the confirm screen.
     */
    private AccessoriesBean accessoriesBean;
    /**
     * Read from the data_type extra, default 1; it decides the warehouse proType in
     * requestWarehouses and is passed on to the confirm screen.
     */
    private int dataType = WarehouseConstant.DATA_TYPE_BOUTIQUES;
    private List<WarehouseBean> warehouseList;
    /**
     * Null until a warehouse is picked; the position button refuses to open until it is set.
     */
    private String warehouseId;

    private SelectWarehousePositionMenu positionMenu;
    private PopupWindow positionPopup;
    /**
     * Null means the position tree has not been loaded yet; once loaded it is kept until a
     * different warehouse is picked.
     */
    private List<WarehousePositionTree> warehousePositionTreeList;
    private WarehouseContract.WarehousePresenter presenter;
    /**
     * Kept in step with the radio group and copied to the bean only in onComplete.
     */
    private int beApplicableType = 1; //适用车型（精品 配件）(1.通用，2指定车型)
    /**
     * Null until the presenter delivers the types; cached afterwards.
     */
    private List<AccessoriesTypeBean> accessoriesTypeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_add_boutiques_params);
        //修改软键盘模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Views must be bound before initView, which reads and configures them.
        ButterKnife.bind(this);
        initView();
        // initData creates the bean, position menu and presenter that every click handler and
        // callback below expects to be non-null.
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra falls back to 1, which leads requestWarehouses to ask for proType 2.
        dataType = getIntent().getIntExtra("data_type", WarehouseConstant.DATA_TYPE_BOUTIQUES);
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText(dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? R.string.add_boutiques_params : R.string.add_accessories_params);
        tvRight.setText(R.string.complete);
        tvRight.setVisibility(View.VISIBLE);
        edtSpecification.setTitle(Html.fromHtml(getString(R.string.title_specification)));
        titleWarehousePositionNum.setText(Html.fromHtml(getString(R.string.warehouse_position_no_optional)));

        edtBoutiquesName.setTitle(R.string.accessories_name);
        edtBoutiquesName.setHint(R.string.hint_input_accessories_name);
        edtBoutiquesNumber.setTitle(R.string.accessories_number);
        edtBoutiquesNumber.setHint(R.string.hint_input_accessories_number);
        titleCode.setText(R.string.accessories_bar_code);
        // Hidden on this screen, and onComplete never reads it.
        edtHourlyWage.setVisibility(View.GONE);

        tvTitleKind.setText(R.string.accessories_kind);
        tvAccessoriesKind.setHint(R.string.hint_input_accessories_kind);

        // Adding the two InputType constants acts as a bitwise OR because they use different bits,
        // giving a numeric keyboard that also accepts a decimal point.
        edtRetailPrice.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtTaxIncludedCostPrice.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtClaimantPrice.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtHourlyWage.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtRetailPrice.getEditTextView().setDecimalFilter(4);
        edtTaxIncludedCostPrice.getEditTextView().setDecimalFilter(4);
        edtClaimantPrice.getEditTextView().setDecimalFilter(4);
        rgCarModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any id other than the universal button counts as designated, so beApplicableType
                // is 1 for universal and 2 otherwise.
                beApplicableType = checkedId == rbUniversal.getId() ? 1 : 2;
                // The visibility checks switch the car model row only when its state actually has
                // to change.
                if (checkedId == rbDesignatedCarModel.getId() && layoutCarModel.getVisibility() == View.GONE) {
                    layoutCarModel.setVisibility(View.VISIBLE);
                } else if (checkedId == rbUniversal.getId() && layoutCarModel.getVisibility() == View.VISIBLE) {
                    layoutCarModel.setVisibility(View.GONE);
                }
            }
        });
        // Barcode and supplier name come from the launching intent and are display-only; the
        // barcode text is copied to accessoriesCode on save.
        tvBoutiquesBarCode.setText(getIntent().getStringExtra("code"));
        tvSupplierName.setText(getIntent().getStringExtra("supplierName")); //供应商名字
    }

    @Override
    protected void initData() {
        super.initData();
        accessoriesBean = new AccessoriesBean();
        positionMenu = new SelectWarehousePositionMenu(mContext);
        positionMenu.setOnPositionSelectedListener(new SelectWarehousePositionMenu.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(String areaNum, String shelfNum, String layerNum, String seatNum) {
                // The four position parts are stored separately on the bean and shown joined by
                // hyphens, e.g. area A, shelf 01, layer 2, seat 3 appear as A-01-2-3.
                accessoriesBean.setAreaNum(areaNum);
                accessoriesBean.setShelfNum(shelfNum);
                accessoriesBean.setLayerNum(layerNum);
                accessoriesBean.setSeatNum(seatNum);
                tvWarehousePositionNumber.setText(areaNum + "-" + shelfNum + "-" + layerNum + "-" + seatNum);
                // positionPopup is non-null here because the menu can only be used inside the
                // popup that togglePositionPopup creates.
                positionPopup.dismiss();
            }
        });
        presenter = new WarehousePresenter(this, mContext);
    }

    private void requestWarehouses() {
        WarehouseListRequest request = new WarehouseListRequest();
        // dataType 1 asks for proType 2 warehouses; any other value asks for proType 3.
        request.setProType(dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? 2 : 3);
        presenter.loadWarehouses(request);
    }

    private void requestPositionTree() {
        // Loads the tree for whichever warehouse is selected now; the result arrives in
        // showPositions.
        presenter.loadPositions(warehouseId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_car_model, R.id.tv_warehouse_belong, R.id.tv_kind, R.id.tv_unit, R.id.tv_warehouse_position_number})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any picker, dialog or screen opens so it does not cover
        // it.
        hideSoftInput();
        switch (view.getId()) {
            case R.id.btn_back:
                showCancelDialog();
                break;
            case R.id.tv_car_model:
                // Request code 100 and the result_code extra 100 pair with onActivityResult, which
                // accepts the result when resultCode is 100.
                startActivityForResult(new Intent(mContext, SelectCarModelActivity.class).putExtra("result_code", 100).
                        putExtra("STAFF_UNIT_ID", CacheManager.getInstance().getCurrentUser().getBusinessUnitId()), 100);
                break;
            case R.id.tv_kind:
                // The first tap fetches the types and the picker then opens from
                // showAccessoriesTypes; later taps reuse the cached list.
                if (accessoriesTypeList == null) {
                    presenter.loadAccessoriesTypes();
                } else showAccessoriesKindPicker();
                break;
            case R.id.tv_unit:
                showUnitPicker();
                break;
            case R.id.tv_warehouse_belong:
                // Same lazy pattern: the first tap loads warehouses and showWarehouses opens the
                // picker.
                if (warehouseList == null) {
                    requestWarehouses();
                } else showWarehousePicker();
                break;
            case R.id.tv_warehouse_position_number:
                // A position can only be chosen after a warehouse, because the tree is loaded per
                // warehouseId.
                if (TextUtils.isEmpty(warehouseId)) {
                    Toast.makeText(mContext, "请选择仓库", Toast.LENGTH_SHORT).show();
                } else if (warehousePositionTreeList == null) {
                    requestPositionTree();
                } else togglePositionPopup();
                break;
        }
    }


    @OnClick(R.id.tv_right)
    public void onComplete() {

        // Checks run in on-screen order and stop at the first empty field with a toast; nothing is
        // written to the bean until every required field passes. Specification and warehouse
        // position are not checked, so they may be submitted empty or unset.
        if (TextUtils.isEmpty(edtBoutiquesName.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入配件名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtBoutiquesNumber.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入配件编码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kind, warehouse and unit are validated through their TextViews, since the pickers
        // already copied the matching ids and names into the bean when they were chosen.
        if (TextUtils.isEmpty(tvAccessoriesKind.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择配件种类", Toast.LENGTH_SHORT).show();
            return;
        }
        // The car model is required only while the designated radio button is checked.
        if (rbDesignatedCarModel.isChecked() && TextUtils.isEmpty(tvCarModel.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择适用车型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvWarehouseBelong.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择所在仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvUnit.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择单位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtRetailPrice.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入零售价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtTaxIncludedCostPrice.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入含税成本价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtClaimantPrice.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入索赔价", Toast.LENGTH_SHORT).show();
            return;
        }
        // Prices go onto the bean as longs produced by FormatUtils.toScaledLong from the trimmed
        // text, not as strings.
        accessoriesBean.setRetailPrice(FormatUtils.toScaledLong(edtRetailPrice.getText().toString().trim()));
        accessoriesBean.setCostPriceTax(FormatUtils.toScaledLong(edtTaxIncludedCostPrice.getText().toString().trim()));
        accessoriesBean.setClaimPrice(FormatUtils.toScaledLong(edtClaimantPrice.getText().toString().trim()));
        // The supplier id is read from the launching intent at save time; only the supplier name
        // is shown on screen.
        accessoriesBean.setSupplierId(getIntent().getStringExtra("supplierId"));
        accessoriesBean.setBeApplicableType(beApplicableType);
        // Business unit and region come from the cached current user and are stored as strings.
        accessoriesBean.setbUnitId(String.valueOf(CacheManager.getInstance().getCurrentUser().getBusinessUnitId()));
        accessoriesBean.setRegionId(String.valueOf(CacheManager.getInstance().getCurrentUser().getRegionInfoId()));
        accessoriesBean.setSpecification(edtSpecification.getText().toString().trim());
        accessoriesBean.setName(edtBoutiquesName.getText().toString().trim());
        accessoriesBean.setAccessoriesNum(edtBoutiquesNumber.getText().toString().trim());
        accessoriesBean.setAccessoriesCode(tvBoutiquesBarCode.getText().toString());
        // Logs the whole bean as JSON, null fields included, just before the save request.
        Log.e("AddAccessoriesAct", "onComplete: " + GsonUtil.toJsonWithNull(accessoriesBean));
        // The result comes back through presenter callbacks: showAccessoriesSaved for a message,
        // showError for the id path below.
        presenter.saveAccessories(accessoriesBean);
    }

    private void showCancelDialog() {
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.prompt_msg_cancel_edit_)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming throws away everything entered and closes the screen;
                        // declining only closes the dialog.
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * 显示单位选择器
     */
    private void showUnitPicker() {
        final List<String> units = WarehouseConstant.getInstance().getUnitsList();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAccessoriesParamsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same list passed to setPicker, so it maps straight to a
                // unit string.
                String unit = units.get(options1);
                tvUnit.setText(unit);
                accessoriesBean.setUnit(unit);
            }
        }).build();
        pvOptions.setPicker(units);
        pvOptions.show();
    }

    /**
     * 仓库所属选择器
     */
    private void showWarehousePicker() {
        // names is built in the same order as warehouseList, so the picked index options1
        // addresses both lists.
        final List<String> names = new ArrayList<>();
        for (WarehouseBean bean : warehouseList) {
            names.add(bean.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAccessoriesParamsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String warehouseName = names.get(options1);
                tvWarehouseBelong.setText(warehouseName);
                accessoriesBean.setWarehouseName(warehouseName);
                // warehouseId is kept apart from the bean because the position button checks it
                // before loading the tree.
                if (!TextUtils.equals(warehouseId, warehouseList.get(options1).getId())) {
                    warehousePositionTreeList = null;
                    accessoriesBean.setAreaNum(null);
                    accessoriesBean.setShelfNum(null);
                    accessoriesBean.setLayerNum(null);
                    accessoriesBean.setSeatNum(null);
                    tvWarehousePositionNumber.setText("");
                }
                warehouseId = warehouseList.get(options1).getId();
                accessoriesBean.setWarehouseId(warehouseList.get(options1).getId());
            }
        }).build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }


    /**
     * 配件种类选择器
     */
    private void showAccessoriesKindPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAccessoriesParamsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked index addresses accessoriesTypeList directly, and the type id and
                // name are copied to the bean at once.
                tvAccessoriesKind.setText(accessoriesTypeList.get(options1).getAccessoriesTypeName());
                accessoriesBean.setAccessoriesTypeId(accessoriesTypeList.get(options1).getAccessoriesTypeId());
                accessoriesBean.setAccessoriesTypeName(accessoriesTypeList.get(options1).getAccessoriesTypeName());
            }
        }).build();
        pvOptions.setPicker(accessoriesTypeList);
        pvOptions.show();
    }

    /**
     * 仓位选择弹窗
     */
    private void togglePositionPopup() {
        // The popup is built once on first use and reused; later calls only show or hide it.
        if (positionPopup == null) {
            positionPopup = new PopupWindow(positionMenu.getRootView(),
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            positionPopup.setOutsideTouchable(true);
            positionPopup.setFocusable(true);
            // A background drawable is set because on older Android versions PopupWindow dismisses
            // on outside touch only when it has one.
            positionPopup.setBackgroundDrawable(new BitmapDrawable());
            positionPopup.setAnimationStyle(R.style.pop_anim);
            positionMenu.setOnMaskViewClickListener(new OnMaskClickListener() {
                @Override
                public void onMaskViewClicked() {
                    positionPopup.dismiss();
                }
            });
        }
        if (!positionPopup.isShowing()) {
            // Shown full width at the top of rootView; calling again while it is visible hides it
            // instead.
            positionPopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
        } else positionPopup.dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, matching the result_code 100 passed to
        // SelectCarModelActivity; the car_info extra is then read from data.
        if (resultCode == 100) {
            CarInfoBean carInfoBean = (CarInfoBean) data.getSerializableExtra("car_info");
            // Brand, brand id and series go onto the bean; the label shows brand and series joined
            // by a hyphen.
            accessoriesBean.setCarBrand(carInfoBean.getCarBrand());
            accessoriesBean.setCarBrandId(carInfoBean.getCarBrandId());
            accessoriesBean.setCarSeries(carInfoBean.getCarSeries());
            tvCarModel.setText(carInfoBean.getCarBrand() + "-" + carInfoBean.getCarSeries());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarehouses(List<WarehouseBean> list) {
        // Caches the list so later taps open the picker without another request.
        warehouseList = list;
        showWarehousePicker();
    }

    @Override
    public void showPositions(List<WarehousePositionTree> list) {
        warehousePositionTreeList = list;
        // The tree is given to the menu before toggling, so the popup already shows the loaded
        // data the first time it opens.
        positionMenu.setWarehousePositionTreeData(list);
        togglePositionPopup();
    }

    /**
     * Boutique callbacks are left empty; this screen saves only accessories.
     */
    @Override
    public void showBoutiqueSaved(String message) {

    }

    @Override
    public void showBoutiquesTypes(List<BoutiquesTypeBean> list) {

    }

    @Override
    public void showAccessoriesTypes(List<AccessoriesTypeBean> list) {
        accessoriesTypeList = list;
        showAccessoriesKindPicker();
    }

    @Override
    public void showAccessoriesSaved(String id) {
        // Shows a success toast, stores the received id on the bean and opens
        // PurchaseOrderConfirmActivity with the purchase order id and code from the launching
        // intent, the filled bean and dataType.
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        accessoriesBean.setId(id);
        startActivity(new Intent(mContext, PurchaseOrderConfirmActivity.class).
                putExtra("purchaseOrderId", getIntent().getStringExtra("purchaseOrderId")).
                putExtra("code", getIntent().getStringExtra("code")).
                putExtra("accessoriesBean", accessoriesBean).
                putExtra("data_type", dataType));
        // finish removes this form from the back stack, so leaving the confirm screen does not
        // return to it.
        finish();
    }
}
