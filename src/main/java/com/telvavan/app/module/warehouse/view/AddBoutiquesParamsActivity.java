/*
 * Collects the details of a new boutique or accessory item on a form, saves it through the
 * warehouse presenter, then hands the saved item to the purchase-order confirmation screen. The
 * intent supplies the data type, bar code, supplier and purchase order id. Kind, unit and
 * warehouse pickers write straight into one BoutiqueBean, and their lists load on demand: a click
 * asks the presenter, whose show callback stores the list and then opens the picker. A warehouse
 * must be chosen before positions can be loaded, and picking a different warehouse empties the
 * cached positions. onComplete checks the fields in order, copies the typed values into the bean
 * and submits it.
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
import android.view.ViewGroup;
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
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.customerrelations.view.SelectCarModelActivity;
import com.telvavan.app.module.warehouse.bean.AccessoriesTypeBean;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.module.warehouse.bean.BoutiquesTypeBean;
import com.telvavan.app.module.warehouse.bean.WarehouseBean;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.bean.WarehousePositionTree;
import com.telvavan.app.module.warehouse.contract.WarehouseContract;
import com.telvavan.app.module.warehouse.presenter.WarehousePresenter;
import com.telvavan.app.module.warehouse.request.WarehouseListRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.NetworkUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddBoutiquesParamsActivity extends BaseMvpActivity implements WarehouseContract.WarehouseView {

    @BindView(R.id.tv_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title_kind)
    TextView tvTitleKind;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.rg_car_model)
    RadioGroup rgCarModel;
    @BindView(R.id.rb_universal)
    RadioButton rbUniversal;
    @BindView(R.id.rb_designated_car_model)
    RadioButton rbDesignatedCarModel;
    @BindView(R.id.tv_warehouse_position_number)
    TextView tvWarehousePositionNumber;
    @BindView(R.id.title_warehouse_position_num)
    TextView titleWarehousePositionNum;
    @BindView(R.id.tv_boutiques_bar_code)
    TextView tvBoutiquesBarCode;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.edt_boutiques_name)
    SwsEditTextView edtBoutiquesName;
    @BindView(R.id.edt_boutiques_number)
    SwsEditTextView edtBoutiquesNumber;
    @BindView(R.id.tv_boutiques_kind)
    TextView tvBoutiquesKind;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_warehouse_belong)
    TextView tvWarehouseBelong;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.edt_retail_price)
    SwsEditTextView edtRetailPrice;
    @BindView(R.id.edt_tax_included_cost_price)
    SwsEditTextView edtTaxIncludedCostPrice;
    @BindView(R.id.edt_claimant_price)
    SwsEditTextView edtClaimantPrice;
    @BindView(R.id.edt_hourly_wage)
    SwsEditTextView edtHourlyWage;
    @BindView(R.id.layout_car_model)
    LinearLayout layoutCarModel;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.edt_specification)
    SwsEditTextView edtSpecification;

    /**
     * Created in initData, after initView. Every load and the save go through it, and the answers
     * come back through the WarehouseView callbacks below.
     */
    private WarehouseContract.WarehousePresenter presenter;

    /**
     * Built on first use in togglePositionPopup around positionMenu's view, then reused.
     */
    private PopupWindow positionPopup;
    private SelectWarehousePositionMenu positionMenu;

    /**
     * Stays null until showWarehouses runs; null, not empty, is what makes a warehouse click fetch
     * from the server.
     */
    private List<WarehouseBean> warehouses;
    /**
     * Id of the chosen warehouse. Position loads use it, and a new pick is compared with it to
     * decide whether the cached positions must be reset.
     */
    private String warehouseId;
    /**
     * Cached positions for warehouseId. They are emptied when a different warehouse is picked, so
     * the next position click loads them again.
     */
    private List<WarehousePositionTree> positionTrees;
    /**
     * Starts empty in initData and is refilled in place by showBoutiquesTypes. The picker reads
     * this same list.
     */
    private List<BoutiquesTypeBean> boutiqueTypes;

    /**
     * The single bean that the pickers, the car-model result and onComplete all write into. It is
     * what saveBoutique receives and what is passed on after saving.
     */
    private BoutiqueBean boutique;

    /**
     * Defaults to 1 when the intent has no data_type. A value of 1 selects the boutique title and
     * product type 2 for warehouse loading; any other value selects the accessory title and type
     * 3.
     */
    private int dataType = WarehouseConstant.DATA_TYPE_BOUTIQUES;
    /**
     * Set to 1 for universal and 2 for designated, kept in step with rgCarModel and sent as the
     * bean's car-model type.
     */
    private int carModelType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_add_boutiques_params);
        // Keeps the keyboard hidden on entry and resizes the layout when it opens, so the form
        // stays scrollable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must follow setContentView so the bound fields find their views.
        ButterKnife.bind(this);

        initView();

        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // Read first because the title just below depends on it.
        dataType = getIntent().getIntExtra("data_type",WarehouseConstant.DATA_TYPE_BOUTIQUES);

        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText(dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? R.string.add_boutiques_params :R.string.add_accessories_params);
        tvRight.setText(R.string.complete);
        tvRight.setVisibility(View.VISIBLE);
        titleWarehousePositionNum.setText(Html.fromHtml(getString(R.string.warehouse_position_no_optional)));
        edtSpecification.setTitle(Html.fromHtml(getString(R.string.title_specification)));
        tvTitleKind.setText(R.string.boutiques_kind);
        tvBoutiquesKind.setHint(R.string.hint_input_boutiques_kind);
        // The three prices accept decimal input; the hourly wage takes digits only.
        edtRetailPrice.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtTaxIncludedCostPrice.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtClaimantPrice.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtHourlyWage.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The same decimal-filter limit of 4 is applied to all three price fields.
        edtRetailPrice.getEditTextView().setDecimalFilter(4);
        edtTaxIncludedCostPrice.getEditTextView().setDecimalFilter(4);
        edtClaimantPrice.getEditTextView().setDecimalFilter(4);

        rgCarModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the universal button counts as designated (2).
                carModelType = (checkedId == rbUniversal.getId()) ? 1 : 2;
                // Shows the car-model row only when switching to designated while it is hidden.
                // The early return skips the universal check.
                if (checkedId == rbDesignatedCarModel.getId() && layoutCarModel.getVisibility() == View.GONE) {
                    layoutCarModel.setVisibility(View.VISIBLE);
                    return;
                }
                if (checkedId == rbUniversal.getId() && layoutCarModel.getVisibility() == View.VISIBLE) {
                    layoutCarModel.setVisibility(View.GONE);
                }
            }
        });

        // Shown read-only; the bar code text later becomes the bean's boutique code.
        tvBoutiquesBarCode.setText(getIntent().getStringExtra("code"));
        tvSupplierName.setText(getIntent().getStringExtra("supplierName"));

    }

    @Override
    protected void initData() {
        super.initData();

        boutiqueTypes = new ArrayList<>();
        boutique = new BoutiqueBean();

        // The menu reports four names per selection. For example area A, shelf 3, layer 2 and seat
        // 5 are stored separately and shown as "A-3-2-5".
        positionMenu = new SelectWarehousePositionMenu(mContext);
        positionMenu.setOnPositionSelectedListener(new SelectWarehousePositionMenu.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(String areaName, String shelfName, String layerName, String seatName) {
                boutique.setAreaNum(areaName);
                boutique.setShelfNum(shelfName);
                boutique.setLayerNum(layerName);
                boutique.setSeatNum(seatName);
                tvWarehousePositionNumber.setText(areaName+"-"+shelfName+"-"+layerName+"-"+seatName);
                positionPopup.dismiss();
            }
        });

        presenter = new WarehousePresenter(this,mContext);
    }

    /**
     * The result arrives in showWarehouses, which opens the picker to finish the user's click.
     */
    private void loadWarehouses(){
        WarehouseListRequest warehouseListRequest = new WarehouseListRequest();
        // A dataType of 1 maps to proType 2; anything else maps to 3.
        warehouseListRequest.setProType(dataType == WarehouseConstant.DATA_TYPE_BOUTIQUES ? 2 : 3);
        presenter.loadWarehouses(warehouseListRequest);
    }

    /**
     * Callers make sure warehouseId is set first. The result arrives in showPositions.
     */
    private void loadPositionTrees(){
        presenter.loadPositions(warehouseId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_car_model, R.id.tv_kind, R.id.tv_unit, R.id.tv_warehouse_belong, R.id.tv_warehouse_position_number})
    public void onViewClicked(View view) {
        // Hides the keyboard before any picker, dialog or new screen appears.
        hideSoftInput();
        switch (view.getId()) {
            case R.id.btn_back:
                confirmCancel();
                break;
            case R.id.tv_car_model:
                // 选择汽车品牌/车系
                startActivityForResult(new Intent(mContext, SelectCarModelActivity.class).putExtra("result_code", 100).putExtra("STAFF_UNIT_ID", CacheManager.getInstance().getCurrentUser().getBusinessUnitId()),100);
                break;
            case R.id.tv_kind:
                // The first click loads the types, and showBoutiquesTypes then opens the picker.
                // Later clicks reuse the loaded list.
                if(boutiqueTypes.size() == 0){
                    presenter.loadBoutiquesTypes();
                }else {
                    showBoutiqueTypePicker();
                }
                break;
            case R.id.tv_unit:
                showUnitPicker();
                break;
            case R.id.tv_warehouse_belong:
                // Loads only if the list was never fetched and the network is up. Otherwise
                // showWarehousePicker runs, which returns silently while warehouses is still null,
                // for example when offline.
                if(warehouses == null && NetworkUtil.isNetworkAvailable(mContext)){
                    // 如果服务器没有返回则从服务器获取并显示
                    loadWarehouses();
                }else {
                    showWarehousePicker();
                }
                break;
            case R.id.tv_warehouse_position_number:
                // Positions belong to a warehouse, so one must be chosen first.
                if(TextUtils.isEmpty(warehouseId)){
                    Toast.makeText(mContext, "请选择仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 如果服务器没有返回则从服务器获取并显示
                if((positionTrees == null || positionTrees.size() == 0) && NetworkUtil.isNetworkAvailable(mContext)){
                    loadPositionTrees();
                }else {
                    togglePositionPopup();
                }
                break;

        }
    }

    @OnClick(R.id.tv_right)
    public void onComplete() {
        // 完成保存新增精品
        if(TextUtils.isEmpty(edtBoutiquesName.getText().toString().trim())){
            Toast.makeText(mContext, "请输入精品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(edtBoutiquesNumber.getText().toString().trim())){
            Toast.makeText(mContext, "请输入精品编码", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tvBoutiquesKind.getText().toString().trim())){
            Toast.makeText(mContext, "请选择精品种类", Toast.LENGTH_SHORT).show();
            return;
        }
        if(rbDesignatedCarModel.isChecked() && TextUtils.isEmpty(tvCarModel.getText().toString().trim())){
            Toast.makeText(mContext, "请选择适用车型", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tvWarehouseBelong.getText().toString().trim())){
            Toast.makeText(mContext, "请选择所在仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tvUnit.getText().toString().trim())){
            Toast.makeText(mContext, "请选择单位", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(edtRetailPrice.getText().toString().trim())){
            Toast.makeText(mContext, "请输入零售价", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(edtTaxIncludedCostPrice.getText().toString().trim())){
            Toast.makeText(mContext, "请输入含税成本价", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(edtClaimantPrice.getText().toString().trim())){
            Toast.makeText(mContext, "请输入索赔价", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(edtHourlyWage.getText().toString().trim())){
            Toast.makeText(mContext, "请输入工时费", Toast.LENGTH_SHORT).show();
            return;
        }

        // Kind, unit, warehouse, position and car model were already written by the pickers. Here
        // only the typed fields, intent values and current-user ids are copied.
        boutique.setName(edtBoutiquesName.getText().toString().trim());
        // Each price text is converted with FormatUtils.toScaledLong before sending.
        boutique.setRetailPrice(FormatUtils.toScaledLong(edtRetailPrice.getText().toString().trim()));
        boutique.setCostPriceTax(FormatUtils.toScaledLong(edtTaxIncludedCostPrice.getText().toString().trim()));
        boutique.setClaimPrice(FormatUtils.toScaledLong(edtClaimantPrice.getText().toString().trim()));
        boutique.setHourlyWage(FormatUtils.toScaledLong(edtHourlyWage.getText().toString().trim()));
        boutique.setSupplierId(getIntent().getStringExtra("supplierId"));
        boutique.setForCarModelType(carModelType);
        // Business unit and region come from the cached current user, not from the form.
        boutique.setbUnitId(String.valueOf(CacheManager.getInstance().getCurrentUser().getBusinessUnitId()));
        boutique.setRegionId(String.valueOf(CacheManager.getInstance().getCurrentUser().getRegionInfoId()));
        boutique.setSpecification(edtSpecification.getText().toString().trim());
        boutique.setBoutiqueNum(edtBoutiquesNumber.getText().toString().trim());
        boutique.setBoutiqueCode(tvBoutiquesBarCode.getText().toString());
        Log.e("AddAccessoriesAct", "onComplete: " + GsonUtil.toJsonWithNull(boutique));
        // The outcome arrives in showBoutiqueSaved or showError.
        presenter.saveBoutique(boutique);
    }

    /**
     * Back discards the form, so the user is asked first. Only the positive button finishes the
     * screen.
     */
    private void confirmCancel() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.prompt_msg_cancel_edit_)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    private void showUnitPicker() {  // 单位点击 类型选择器
        // The picker index options1 maps back into this same list.
        final List<String> units = WarehouseConstant.getInstance().getUnitsList();

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String unit = units.get(options1);
                tvUnit.setText(unit);
                boutique.setUnit(unit);
            }
        }).build();

        pvNoLinkOptions.setPicker(units);
        pvNoLinkOptions.show();
    }

    private void showWarehousePicker() { // 所属仓库点击 类型选择器
        // Covers the case where no warehouse list has arrived yet.
        if (warehouses == null) {
            return;
        }
        // Names are built in the same order as warehouses, so options1 indexes both lists.
        final List<String> names = new ArrayList<>();
        for (WarehouseBean w : warehouses){
            names.add(w.getName());
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String name = names.get(options1);

                // Re-picking the same warehouse changes nothing and keeps the loaded positions. A
                // different warehouse replaces the name and id and empties the position cache.
                if(!warehouses.get(options1).getId().equals(warehouseId)){
                    tvWarehouseBelong.setText(name);
                    boutique.setWarehouseName(name);

                    warehouseId = warehouses.get(options1).getId();
                    boutique.setWarehouseId(warehouses.get(options1).getId());

                    if (positionTrees != null && positionTrees.size() != 0){
                        positionTrees.clear();
                    }
                    boutique.setAreaNum(null);
                    boutique.setShelfNum(null);
                    boutique.setLayerNum(null);
                    boutique.setSeatNum(null);
                    tvWarehousePositionNumber.setText("");
                }

            }
        }).build();

        pvNoLinkOptions.setPicker(names);
        pvNoLinkOptions.show();
    }

    private void togglePositionPopup(){ // 仓位点击 类型选择器
        // Built only once. The background drawable plus outside-touchable lets a tap outside
        // dismiss the popup, and the mask listener dismisses it too.
        if (positionPopup == null) {
            positionPopup = new PopupWindow(positionMenu.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            positionPopup.setOutsideTouchable(true);
            positionPopup.setFocusable(true);
            positionPopup.setBackgroundDrawable(new BitmapDrawable());
            positionPopup.setAnimationStyle(R.style.pop_anim);
            positionMenu.setOnMaskViewClickListener(new OnMaskClickListener() {
                @Override
                public void onMaskViewClicked() {
                    positionPopup.dismiss();
                }
            });
        }
        // The same click toggles the popup open or closed.
        if (!positionPopup.isShowing()) {// 显示仓位选择弹窗
            positionPopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
        } else {
            positionPopup.dismiss();
        }
    }

    private void showBoutiqueTypePicker() { // 精品种类点击 类型选择器
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 indexes boutiqueTypes, the list given to the picker below. The kind
                // name is kept both on screen and in the bean alongside its id.
                tvBoutiquesKind.setText(boutiqueTypes.get(options1).getBoutiqueTypeName());
                boutique.setBoutiqueTypeId(boutiqueTypes.get(options1).getBoutiqueTypeId());
                boutique.setBoutiqueTypeName(boutiqueTypes.get(options1).getBoutiqueTypeName());
            }
        }).build();

        pvNoLinkOptions.setPicker(boutiqueTypes);
        pvNoLinkOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not requestCode. The label shows brand and series joined by
        // a dash, for example "X-Y".
        if (resultCode == 100) { // 选择适用车型返回结果
            CarInfoBean info = (CarInfoBean) data.getSerializableExtra("car_info");

            boutique.setCarBrand(info.getCarBrand());
            boutique.setCarBrandId(info.getCarBrandId());
            boutique.setCarSeries(info.getCarSeries());
            tvCarModel.setText(info.getCarBrand()+"-"+info.getCarSeries());
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    // View 接口

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAccessoriesSaved(String msg) {}

    @Override
    public void showWarehouses(List<WarehouseBean> list) {
        // Storing the list makes later clicks skip the load and open the picker directly.
        this.warehouses = list;
        showWarehousePicker();
    }

    @Override
    public void showPositions(List<WarehousePositionTree> list) {
        // The list is cached for later clicks and fed to the menu before the popup is toggled.
        this.positionTrees = list;
        positionMenu.setWarehousePositionTreeData(list);
        togglePositionPopup();
    }

    @Override
    public void showBoutiqueSaved(String id) {
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();

        // The server id is set before the bean is forwarded, so the confirmation screen gets the
        // saved item.
        boutique.setId(id);// 补上精品id

        // Passes the purchase order id, bar code, completed bean and dataType on. finish then
        // removes the form from the back stack.
        startActivity(new Intent(mContext,PurchaseOrderConfirmActivity.class).putExtra("purchaseOrderId",getIntent().getStringExtra("purchaseOrderId"))
        .putExtra("code",getIntent().getStringExtra("code")).putExtra("boutiquesBean",boutique).putExtra("data_type",dataType));

        finish();
    }

    @Override
    public void showBoutiquesTypes(List<BoutiquesTypeBean> list) {
        // The list is refilled in place, so the picker's source list is the same field.
        boutiqueTypes.clear();
        boutiqueTypes.addAll(list);
        showBoutiqueTypePicker();
    }

    @Override
    public void showAccessoriesTypes(List<AccessoriesTypeBean> list) {

    }

}
