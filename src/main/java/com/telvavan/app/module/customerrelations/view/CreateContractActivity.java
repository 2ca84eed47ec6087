/*
 * Collects the terms of a new vehicle sales contract for the customer passed in the launching
 * Intent, and submits them through the presenter. Taps on the car model, color, payment and date
 * rows open either a model-selection screen or bottom pickers. Each choice is written into both
 * the row's text and the shared customerBean. Color lists come from the presenter only on first
 * use and are reused until a new car model clears them. submit() checks the rows in a fixed order,
 * builds the request from customerBean, the user session and the typed amounts, and on success
 * showError opens the new contract's detail screen.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.contract.QuickCreateContractContract;
import com.telvavan.app.module.customerrelations.presenter.QuickCreatePresenter;
import com.telvavan.app.module.customerrelations.request.QuickCreateContractReq;
import com.telvavan.app.module.salescontract.view.CarSaleContractDetailActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.SwsEditTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 为客户新建合同
 */
public class CreateContractActivity extends BaseMvpActivity implements QuickCreateContractContract.View {

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_contact_info)
    TextView tvContactInfo;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_like_car_color)
    TextView tvLikeCarColor;
    @BindView(R.id.tv_interior_color)
    TextView tvInteriorColor;
    @BindView(R.id.tv_payment_way)
    TextView tvPaymentWay;
    @BindView(R.id.tv_delivery_date)
    TextView tvDeliveryDate;
    @BindView(R.id.edt_contract_amount)
    SwsEditTextView edtContractAmount;
    @BindView(R.id.edt_car_amount)
    SwsEditTextView edtCarAmount;
    @BindView(R.id.edt_mortgage_amount)
    SwsEditTextView edtMortgageAmount;
    @BindView(R.id.edt_mortgage_periods)
    SwsEditTextView edtMortgagePeriods;

    /**
     * Created in initData; it reports back only through the View callbacks at the end of this
     * class (showCarColors, showColorOptions, showError, showMessage).
     */
    private QuickCreateContractContract.Presenter presenter;

    /**
     * Comes from the Intent and is also the working store for the chosen car, colors, prices and
     * payment way. submit() reads those values from here, not from the text rows.
     */
    private CustomerBean customerBean;

    /**
     * The two color caches: an empty list means colors have not been fetched for the current
     * brand, and a tap then triggers a fetch instead of opening a picker.
     */
    private List<CarColorBean> interiorColorList = new ArrayList<>();
    private List<CarColorBean> likeCarColorList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_create_contract);
        // Must run before initView and initData, because both touch the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The three money fields get a decimal numeric keyboard and the same input filters, so
        // their text can go straight to FormatUtils.toScaledLong in submit().
        edtContractAmount.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        edtContractAmount.getEditTextView().setDecimalFilter(4);
        edtContractAmount.getEditTextView().setMaxLengthFilter(15);
        edtCarAmount.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        edtCarAmount.getEditTextView().setDecimalFilter(4);
        edtCarAmount.getEditTextView().setMaxLengthFilter(15);
        edtMortgageAmount.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        edtMortgageAmount.getEditTextView().setDecimalFilter(4);
        edtMortgageAmount.getEditTextView().setMaxLengthFilter(15);
        // The periods field takes digits only, with a length filter of 3, so a value such as "36"
        // always fits the Integer.parseInt in submit().
        edtMortgagePeriods.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtMortgagePeriods.getEditTextView().setMaxLengthFilter(3);


    }

    @Override
    protected void initData() {
        super.initData();
        // The header rows below are filled only when the extra is present; the user's business
        // unit and name come from the session cache.
        customerBean = (CustomerBean) getIntent().getSerializableExtra("customerBean");
        presenter = new QuickCreatePresenter(this, mContext);
        UserInfo info = CacheManager.getInstance().getCurrentUser();

        if (customerBean != null) {
            tvUnit.setText(info.getBusinessUnitName());
            tvSeller.setText(info.getRealName());
            // A type of 0 shows 个人; any other value shows 组织.
            tvCustomerType.setText(customerBean.getType() == 0 ? "个人" : "组织");
            tvCustomerName.setText(customerBean.getRealName());
            tvContactInfo.setText(customerBean.getPhoneNum());
            // The fourth format argument is empty, so the row shows brand, series and model only.
            tvCarModel.setText(getString(R.string.text_car_info, customerBean.getLikeCarBrand(), customerBean.getLikeCarSeries(), customerBean.getLikeCarModel(), ""));
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked() {
        finish();
    }

    @OnClick({R.id.tv_car_model, R.id.tv_like_car_color, R.id.tv_interior_color, R.id.tv_payment_way, R.id.tv_delivery_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_model:
                // The request code and the "result_code" extra are both 1; onActivityResult acts
                // on a result code of 1, which the selection screen is asked to return.
                Intent intent = new Intent(mContext, SelectCarModelActivity.class);
                intent.putExtra("result_code", 1);
                intent.putExtra("STAFF_UNIT_ID", CacheManager.getInstance().getCurrentUser().getBusinessUnitId());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_like_car_color:
                // Colors depend on the brand, so a brand id must exist first, either from the
                // incoming customer or from a model chosen on the selection screen.
                if (TextUtils.isEmpty(customerBean.getLikeCarBrandId())) {
                    ToastUtil.showShort(mContext, "请选择车型");
                    return;
                }
                // First tap fetches; the presenter's reply arrives in showCarColors, which caches
                // the list and opens the picker. Later taps reuse the cache until a new model is
                // chosen.
                if (likeCarColorList.size() == 0) {
                    presenter.fetchCarColors(customerBean.getLikeCarBrandId());
                } else {
                    hideSoftInput();
                    showLikeCarColorPicker();
                }
                break;
            case R.id.tv_interior_color:
                if (TextUtils.isEmpty(customerBean.getLikeCarBrandId())) {
                    ToastUtil.showShort(mContext, "请选择车型");
                    return;
                }
                if (interiorColorList.size() == 0) {
                    interiorColorList = new ArrayList<>();
                    presenter.fetchColorOptions(customerBean.getLikeCarBrandId());
                } else {
                    hideSoftInput();
                    showInteriorColorPicker();
                }
                break;
            case R.id.tv_delivery_date:
                showDeliveryDatePicker();
                break;
            case R.id.tv_payment_way:
                showPaymentWayPicker();
                break;

        }
    }

    /**
     * Validates in screen order and stops at the first empty row with a toast, so at most one
     * message shows per tap. Color and payment checks read the row text, while the request takes
     * the matching values from customerBean.
     */
    @OnClick(R.id.btn_save)
    public void submit() {
        if (TextUtils.isEmpty(tvCarModel.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.msg_required_select_like_car_model, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvLikeCarColor.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择车身颜色", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvInteriorColor.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择内饰颜色", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(tvPaymentWay.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择付款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvDeliveryDate.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择预计交车时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtContractAmount.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入合同总额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtCarAmount.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入车身金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The mortgage fields are required only while visible; the payment picker shows them for
        // the first option (按揭) and hides them for the second (全款).
        if (edtMortgageAmount.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtMortgageAmount.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入按揭金额", Toast.LENGTH_SHORT).show();
            return;
        }

        if (edtMortgagePeriods.getVisibility() == View.VISIBLE && TextUtils.isEmpty(edtMortgagePeriods.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入按揭期数", Toast.LENGTH_SHORT).show();
            return;
        }
        QuickCreateContractReq quickCreateContractReq = new QuickCreateContractReq();
        UserInfo info = CacheManager.getInstance().getCurrentUser();
        quickCreateContractReq.setCarBrand(customerBean.getLikeCarBrand());
        quickCreateContractReq.setCarBrandId(customerBean.getLikeCarBrandId());
        quickCreateContractReq.setCarSeries(customerBean.getLikeCarSeries());
        quickCreateContractReq.setCarSeriesId(customerBean.getLikeCarSeriesId());
        quickCreateContractReq.setCarModel(customerBean.getLikeCarModel());
        quickCreateContractReq.setCarModelId(customerBean.getLikeCarModelId());
        quickCreateContractReq.setCarColor(customerBean.getLikeCarColor());
        quickCreateContractReq.setUpholsteryColor(customerBean.getInteriorColor());
        // Parses back with the same "yyyy-MM-dd" pattern that the date picker used to write the
        // row text.
        quickCreateContractReq.setDeliveryDate(DateUtil.str2Long(tvDeliveryDate.getText().toString(), "yyyy-MM-dd"));
        quickCreateContractReq.setCarModelNum(customerBean.getCarModelNum());
        // The amounts are trimmed before conversion, so surrounding spaces do not reach
        // toScaledLong.
        quickCreateContractReq.setInvoiceCarAmount(FormatUtils.toScaledLong(edtCarAmount.getText().toString().trim()));
        quickCreateContractReq.setContractAmount(FormatUtils.toScaledLong(edtContractAmount.getText().toString().trim()));
        quickCreateContractReq.setCostPriceTax(customerBean.getCostPriceTax());
        quickCreateContractReq.setRetailPrice(customerBean.getRetailPrice());
        // Sent even for full payment, where an empty value is used in place of the hidden field.
        quickCreateContractReq.setMortgageAmount(FormatUtils.toScaledLong(edtMortgageAmount.getVisibility() == View.VISIBLE ? edtMortgageAmount.getText().toString().trim() : ""));
        // 全款时按揭期数为空
        String mortgagePeriods = edtMortgagePeriods.getVisibility() == View.VISIBLE ? edtMortgagePeriods.getText().toString().trim() : "";
        // For full payment, or a blank visible field, the period is left unset on the request;
        // otherwise, for example, "36" becomes 36.
        if (!TextUtils.isEmpty(mortgagePeriods)) {
            quickCreateContractReq.setMortgagePeriod(Integer.parseInt(mortgagePeriods));
        }
        quickCreateContractReq.setEstimateCarTaxRebatetAmount(customerBean.getEstimateCarTaxRebatetAmount());
        quickCreateContractReq.setCustomerBaseId(customerBean.getId());
        quickCreateContractReq.setPaymentWay(customerBean.getBuyWay());
        // Region, business unit and staff id come from the cached current user, not from the
        // customer.
        quickCreateContractReq.setRegionId(info.getRegionInfoId());
        quickCreateContractReq.setbUnitId(info.getBusinessUnitId());
        quickCreateContractReq.setStaffId(info.getId());
        presenter.submitQuickContract(quickCreateContractReq);

    }

    /**
     * The switch is on the result code only; any other code, including a cancelled pick, leaves
     * the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 1:
                CarModelBean car = (CarModelBean) data.getSerializableExtra("car_info");
                customerBean.setLikeCarBrandId(car.getCarBrandId());
                customerBean.setLikeCarSeriesId(car.getCarSeriesId());
                customerBean.setLikeCarModelId(car.getCarModelId());
                customerBean.setLikeCarBrand(car.getCarBrandName());
                customerBean.setLikeCarSeries(car.getCarSeriesName());
                customerBean.setLikeCarModel(car.getCarModelName());
                // Colors belong to the old brand, so both the stored names and the row text are
                // cleared, and submit() will again demand a fresh pick.
                customerBean.setLikeCarColor("");
                customerBean.setInteriorColor("");
                tvLikeCarColor.setText("");
                tvInteriorColor.setText("");
                // Prices, rebate and model number are copied so that submit() sends values that
                // match the newly chosen model.
                customerBean.setRetailPrice(car.getRetailPrice());
                customerBean.setCostPriceTax(car.getCostPriceTax());
                customerBean.setEstimateCarTaxRebatetAmount(car.getEstimateCarTaxRebatetAmount());
                customerBean.setCarModelNum(car.getCarModelNum());
                tvCarModel.setText(getString(R.string.text_car_info, car.getCarBrandName(), car.getCarSeriesName(), car.getCarModelName(), ""));
                // Emptying the caches makes the next color tap fetch colors for the new brand.
                likeCarColorList.clear();
                interiorColorList.clear();



                break;
        }
    }


    private void showDeliveryDatePicker() {
        hideSoftInput();
        Calendar calendar = Calendar.getInstance();
        // The range runs from now to the same moment in year 2199, so past dates cannot be picked.
        calendar.set(Calendar.YEAR, 2199);
        TimePickerView yearMonthDayHourMinute = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day wheels are shown (setType), and the result is stored as
                // text that submit() parses back.
                tvDeliveryDate.setText(DateUtil.long2Str(date.getTime(), "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setContentTextSize(14)//滚轮文字大小
                .setTitleSize(14)//标题文字大小
                .setTitleText(getString(R.string.select_time))//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xFF4599E0)//标题文字颜色
                .setSubmitColor(0xFF4599E0)//确定按钮文字颜色
                .setCancelColor(0xFF4599E0)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setRangDate(Calendar.getInstance(), calendar)
                .isCenterLabel(false)
                .build();
        yearMonthDayHourMinute.show();
    }


    //车身颜色
    private void showLikeCarColorPicker() {
        // options1 is the chosen index into likeCarColorList. The name goes to the row for
        // validation and to customerBean for the request.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String color =  likeCarColorList.get(options1).getName();
            tvLikeCarColor.setText(color);
            customerBean.setLikeCarColor(color);
        }).setTitleText("车身颜色")
                .setTitleSize(14)
                .setTitleColor(0xFF1377FA)
                .setTitleBgColor(0xFFFFFFFF)
                .build();
        pvNoLinkOptions.setPicker(likeCarColorList);
        pvNoLinkOptions.show();

    }

    //内饰颜色
    private void showInteriorColorPicker() {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Same pattern as the body color picker: the index into interiorColorList gives
                // the name for both the row and customerBean.
                String interiorColor = interiorColorList.get(options1).getName();
                tvInteriorColor.setText(interiorColor);
                customerBean.setInteriorColor(interiorColor);
            }
        }).setTitleText("内饰颜色")
                .setTitleSize(14)
                .setTitleColor(0xFF1377FA)
                .setTitleBgColor(0xFFFFFFFF)
                .build();
        pvNoLinkOptions.setPicker(interiorColorList);
        pvNoLinkOptions.show();
    }


    //付款方式
    private void showPaymentWayPicker() {
        List<String> paymentWays = new ArrayList<>();
        paymentWays.add("按揭");
        paymentWays.add("全款");
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String way = paymentWays.get(options1);
                // Index 0 (按揭) stores buy way 1 and shows the mortgage fields. Index 1 (全款) stores
                // 2 and hides them, which also drops them from validation and the request.
                customerBean.setBuyWay(options1 == 0 ? 1 : 2);
                tvPaymentWay.setText(way);
                edtMortgageAmount.setVisibility(options1 == 0 ? View.VISIBLE : View.GONE);
                edtMortgagePeriods.setVisibility(options1 == 0 ? View.VISIBLE : View.GONE);
            }
        }).setTitleText("付款方式")
                .setTitleSize(14)
                .setTitleColor(0xFF1377FA)
                .setTitleBgColor(0xFFFFFFFF)
                .build();
        pvNoLinkOptions.setPicker(paymentWays);
        pvNoLinkOptions.show();

    }

    @Override
    public void showCarColors(List<CarColorBean> carColors) {
        // The contents are replaced in place, so the field keeps pointing at the same list object.
        likeCarColorList.clear();
        likeCarColorList.addAll(carColors);
        showLikeCarColorPicker();
    }

    @Override
    public void showColorOptions(List<CarColorBean> colorOptions) {
        interiorColorList.clear();
        interiorColorList.addAll(colorOptions);
        showInteriorColorPicker();
    }

    /**
     * Receives the new contract's id: it shows a save-success toast, opens the contract detail
     * screen with that id, and finishes this screen so Back does not return to the filled form.
     */
    @Override
    public void showError(String contractId) {
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getApplicationContext(), CarSaleContractDetailActivity.class);
        intent.putExtra("contractId", contractId);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // General presenter messages are shown as a short toast with no further change to the
        // form.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }


}
