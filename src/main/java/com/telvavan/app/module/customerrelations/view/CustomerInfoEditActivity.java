/*
 * Edits a customer's purchase-intention record in an Android screen and hands it to a presenter
 * for saving. The CustomerBean comes either serialized in the launching intent or, when that is
 * absent, fetched by id and delivered to showCustomer. In both cases fillViews copies it into the
 * widgets and computeProgress scores it. From then on every listener, picker callback and
 * car-model result writes into the same shared customer object and recomputes the completeness
 * bar, so customer must be set before any of them fire. Color lists are fetched lazily through the
 * presenter and cached until the liked model changes. submit validates required fields, copies
 * remaining text inputs with collectInput and passes the bean to presenter.submitCustomer, whose
 * callbacks toast and close the screen.
 */
package com.telvavan.app.module.customerrelations.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.telvavan.app.filter.TextInputFilter;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CityBean;
import com.telvavan.app.module.common.bean.ProvinceBean;
import com.telvavan.app.module.customerrelations.contract.CustomerEditContract;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.presenter.CustomerEditPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.DistrictLoader;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * 客户意向信息编辑
 */
public class CustomerInfoEditActivity extends BaseMvpActivity implements CustomerEditContract.View {
    @BindView(R.id.btn_left)
    TextView btnCancel;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.tv_customer_source)
    TextView tvCustomerSource;
    @BindView(R.id.tv_customer_area)
    TextView tvArea;
    @BindView(R.id.tv_like_car_model)
    TextView tvLikeCarModel;
    @BindView(R.id.tv_like_car_color)
    TextView tvLikeCarColor;
    /**
     * Radio child index i pairs with keyAt(i) of the customer level list and entry i of
     * customer_level_msg, so the button order in the layout must match both.
     */
    @BindView(R.id.rg_customer_level)
    RadioGroup rgCustomerLevel;
    @BindView(R.id.tv_error_type)
    TextView tvErrorType;
    @BindView(R.id.tv_error_content)
    TextView tvErrorContent;
    @BindView(R.id.tv_main_uses)
    TextView tvMainUses;
    @BindView(R.id.edt_user)
    ClearEditText edtUser;
    @BindView(R.id.edt_buy_car_budget)
    ClearEditText edtBuyCarBudget;
    @BindView(R.id.tv_have_car_model)
    TextView tvHaveCarModel;
    @BindView(R.id.tv_buy_car_date)
    TextView tvBuyCarDate;
    @BindView(R.id.rb_mortgage)
    RadioButton rbMortgage;
    @BindView(R.id.rb_full_payment)
    RadioButton rbFullPayment;
    @BindView(R.id.rg_buy_car_way)
    RadioGroup rgBuyCarWay;
    @BindView(R.id.tv_contrast_car_model)
    TextView tvContrastCarModel;
    @BindView(R.id.tv_interior_color)
    TextView tvInteriorColor;
    @BindView(R.id.edt_buy_car_count)
    ClearEditText edtBuyCarCount;
    @BindView(R.id.tv_key_problem_count)
    TextView tvKeyProblemCount;
    @BindView(R.id.pd_customer_info)
    ProgressBar pdCustomerInfo;
    @BindView(R.id.tv_msg_level)
    TextView tvMsgLevel;
    @BindView(R.id.tv_progress_value)
    TextView tvProgressValue;
    @BindView(R.id.edt_key_problem)
    SwsEditTextView edtKeyProblem;
    @BindView(R.id.rb_redemption)
    RadioButton rbRedemption;
    @BindView(R.id.tv_replace_car_model)
    TextView tvReplaceCarModel;
    @BindView(R.id.layout_replace_car_model)
    LinearLayout layoutReplaceCarModel;
    @BindView(R.id.rb_first_purchase)
    RadioButton rbFirstPurchase;
    @BindView(R.id.rb_add_purchase)
    RadioButton rbAddPurchase;
    @BindView(R.id.rg_buy_car_type)
    RadioGroup rgBuyCarType;
    @BindView(R.id.layout_error)
    RelativeLayout layoutError;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;

    /**
     * Cached color options for the current liked brand. Empty means not fetched yet, and both
     * lists are cleared when a new liked model is chosen so the next tap fetches again.
     */
    private List<CarColorBean> interiorColors = new ArrayList<>();
    private List<CarColorBean> likeColors = new ArrayList<>();
    /**
     * Set to true by a level change and by picking a new liked car model; read only by
     * showError(String) to decide whether a list-update event is posted before closing.
     */
    public boolean dataChanged = false;

    private CustomerEditContract.Presenter presenter;
    /**
     * The single mutable bean every listener writes into; null until the intent extra or
     * showCustomer supplies it.
     */
    private CustomerBean customer;
    /**
     * Tags passed to updateProgress to pick which half of the bar is being recomputed.
     */
    private int basicInfoType = 1, buyInfoType = 2;
    /**
     * userNameLimit caps the car-user field at 10 characters through the filter set in initView.
     */
    private final int levelLimit = 5, userNameLimit = 10;

    /**
     * Province list plus a parallel list of city lists indexed by province position, loaded once
     * on the first area picker open.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    private List<List<CityBean>> cities = new ArrayList<>();
    /**
     * Remembered picker indices, so reopening the area picker preselects the last choice.
     */
    int selectedProvince = 0, selectedCity = 0;
    /**
     * The two halves of the completeness bar: basicProgress spans 8 to 40 and buyProgress 0 to 60,
     * and the bar shows their sum.
     */
    int basicProgress = 0, buyProgress = 0;

    /**
     * 重点关注输入监听
     */
    private TextWatcher keyProblemWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Also fires when fillViews calls setText, so the bean and counter are refreshed on
            // load as well as on typing.
            if (customer == null) return;
            customer.setKeyProblem(s.toString());
            // The counter shows the current length against the 200-character LengthFilter set on
            // this field in initView.
            tvKeyProblemCount.setText(getString(R.string.limit_word_count_200, s.length()));
            computeProgress();
        }
    };

    /**
     * 内饰颜色监听
     */
    private TextWatcher interiorColorWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            customer.setInteriorColor(s.toString());
            computeProgress();
        }
    };

    /**
     * 外观颜色输入监听
     */
    private TextWatcher likeColorWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            customer.setLikeCarColor(s.toString());
            computeProgress();
        }
    };

    /**
     * 预算输入监听
     */
    private TextWatcher budgetWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (customer == null) return;
            customer.setBuyBudget(s.toString());
            computeProgress();
        }
    };

    /**
     * 车主输入监听
     */
    private TextWatcher userWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (customer == null) return;
            customer.setCarUser(s.toString());
            computeProgress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_info_edit);
        // The keyboard stays hidden on entry, and the window resizes rather than pans when it
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Binding must come before initView, because initView dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The header shows a cancel button and a "complete" label in place of the back arrow.
        tvRight.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_back).setVisibility(View.GONE);
        tvRight.setText(R.string.complete);
        tvTitle.setText("客户意向信息");
        edtKeyProblem.addTextChangedListener(keyProblemWatcher);
        edtBuyCarBudget.addTextChangedListener(budgetWatcher);
        edtUser.addTextChangedListener(userWatcher);
        // TextInputFilter runs before the length cap. Key problem is limited to 200 characters and
        // car user to userNameLimit.
        edtKeyProblem.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(200)});
        edtUser.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(userNameLimit)});
        // Placeholder value shown until computeProgress runs with real data.
        pdCustomerInfo.setProgress(40);
        tvProgressValue.setText("40%");

        rgCustomerLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                hideSoftInput();
                SparseArray<String> customerLevelList = CustomerConstant.getInstance().getCustomerLevelList();
                String[] levelMsg = getResources().getStringArray(R.array.customer_level_msg);
                // Scans every child rather than using checkedId and maps the checked button's
                // index to a level key and message. For example, the third button gives keyAt(2)
                // and levelMsg[2], which is rendered through Html.fromHtml.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    if (((RadioButton) radioGroup.getChildAt(i)).isChecked()) {
                        customer.setLevel(customerLevelList.keyAt(i));
                        // Set even when the check comes from fillViews during load, since that
                        // also fires this listener.
                        dataChanged = true;
                        tvMsgLevel.setText(Html.fromHtml(levelMsg[i]));
                    }
                }
            }
        });

        // Male maps to 1, and any other checked id maps to 0.
        rgGender.setOnCheckedChangeListener((radioGroup, checkedId) -> customer.setUserSex(checkedId == rbMale.getId() ? 1 : 0));

        rgBuyCarType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    // First and add purchase hide the replacement section and clear its label and
                    // all four replace fields, so no replacement car is carried with these types.
                    case R.id.rb_first_purchase:
                        layoutReplaceCarModel.setVisibility(View.GONE);
                        customer.setBuyType(1);
                        tvReplaceCarModel.setText("");
                        customer.setReplaceCarBrand(null);
                        customer.setReplaceCarSeries(null);
                        customer.setReplaceCarModel(null);
                        customer.setReplaceCarColor(null);
                        break;
                    case R.id.rb_add_purchase:
                        layoutReplaceCarModel.setVisibility(View.GONE);
                        customer.setBuyType(2);
                        tvReplaceCarModel.setText("");
                        customer.setReplaceCarBrand(null);
                        customer.setReplaceCarSeries(null);
                        customer.setReplaceCarModel(null);
                        customer.setReplaceCarColor(null);
                        break;
                    // Redemption only reveals the section; the replacement car is filled later
                    // from result code 4.
                    case R.id.rb_redemption:
                        layoutReplaceCarModel.setVisibility(View.VISIBLE);
                        customer.setBuyType(3);
                        break;
                }
                computeProgress();
            }
        });

        rgBuyCarWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Mortgage maps to 1; any other checked button, including full payment, maps to 2.
                customer.setBuyWay(checkedId == rbMortgage.getId() ? 1 : 2);
                computeProgress();
            }
        });
        // The presenter must exist before the else branch, which asks it to fetch the customer.
        presenter = new CustomerEditPresenter(this, mContext);
        customer = (CustomerBean) getIntent().getSerializableExtra("customerBean");
        if (customer != null) {
            // customerId is mirrored from id, here and in showCustomer, before the bean is used
            // anywhere.
            customer.setCustomerId(customer.getId());
            fillViews();
            computeProgress();
        } else {
            String id = getIntent().getStringExtra("customer_id");
            // The result comes back asynchronously through showCustomer; until then customer stays
            // null and the form is unfilled.
            presenter.fetchCustomer(id, CacheManager.getInstance().getCurrentUser().getId());
        }
    }

    /**
     * Copies the bean into the widgets. Several steps here fire listeners registered in initView
     * (radio checks, setText on watched fields), and those write values back into the same bean
     * and recompute progress, so customer must already be assigned.
     */
    private void fillViews() {
        // A level of 0 is treated as unset: the first button is checked and the level is forced to
        // 1.
        if (customer.getLevel() != 0) {
            SparseArray<String> customerLevelList = CustomerConstant.getInstance().getCustomerLevelList();
            for (int i = 0; i < rgCustomerLevel.getChildCount(); i++) {
                if (customerLevelList.keyAt(i) == customer.getLevel()) {
                    ((RadioButton) rgCustomerLevel.getChildAt(i)).setChecked(true);
                }
            }
        } else {
            ((RadioButton) rgCustomerLevel.getChildAt(0)).setChecked(true);
            customer.setLevel(1);
        }
        /*表单*/
        tvCustomerSource.setText(CustomerConstant.getInstance().getCustomerSourceList().get(customer.getCustomerSource()));
        // The website row is shown only when the source key is 1 and a site key above 0 is stored.
        if (customer.getCustomerSource() == 1 && customer.getCustomerSourceSite() > 0) {
            tvWebsite.setVisibility(View.VISIBLE);
            tvWebsite.setText(CustomerConstant.getInstance().getWebsiteList().get(customer.getCustomerSourceSite()));
        }
        // The area label is "province-city", built only when a province is present.
        if (!TextUtils.isEmpty(customer.getProvince())) {
            tvArea.setText(customer.getProvince() + "-" + customer.getCity());
        }

        if (!TextUtils.isEmpty(customer.getLikeCarBrand())) {
            // text_car_info takes brand, series, model and color as four arguments, the same shape
            // used for every car label on this screen.
            tvLikeCarModel.setText(getString(R.string.text_car_info, customer.getLikeCarBrand(), customer.getLikeCarSeries(), customer.getLikeCarModel(), customer.getLikeCarColor()));
        }
        if (!TextUtils.isEmpty(customer.getContrastCarBrand())) {
            tvContrastCarModel.setText(getString(R.string.text_car_info, customer.getContrastCarBrand(), customer.getContrastCarSeries(), customer.getContrastCarModel(), customer.getContrastCarColor()));
        }

        tvInteriorColor.setText(customer.getInteriorColor());
        tvLikeCarColor.setText(customer.getLikeCarColor());
        tvMainUses.setText(CustomerConstant.getInstance().getUserForList().get(customer.getUseFor()));
        // A stored count of 0 or less shows "1"; the ternary boxes either the int or the string
        // before String.valueOf.
        edtBuyCarCount.setText(String.valueOf(customer.getBuyCount() > 0 ? customer.getBuyCount() : "1"));
        if (customer.getBuyBudget() > 0.00f) {
            // The budget is shown truncated to a whole number, so 12.9 becomes "12". A budget of 0
            // leaves the field empty.
            edtBuyCarBudget.setText(String.valueOf(new Double(customer.getBuyBudget()).intValue()));
        }
        // A buy date of 0 means unset and shows blank; otherwise the millis are formatted as
        // yyyy-MM-dd.
        tvBuyCarDate.setText(customer.getBuyDate() != 0 ? DateUtil.long2Str(customer.getBuyDate(), "yyyy-MM-dd") : "");
        if (!TextUtils.isEmpty(customer.getHavedCarBrand())) {
            tvHaveCarModel.setText(getString(R.string.text_car_info, customer.getHavedCarBrand(), customer.getHavedCarSeries(), customer.getHavedCarModel(), customer.getHavedCarColor()));
        }
        // setText triggers keyProblemWatcher, which stores the text back into the bean and
        // recomputes progress.
        edtKeyProblem.setText(customer.getKeyProblem());
        tvKeyProblemCount.setText(getString(R.string.limit_word_count_200, customer.getKeyProblem().length()));

        // When no car user is stored, the gender buttons follow the customer's own sex; otherwise
        // they follow the stored user sex. Values other than 1 or 0 leave both buttons unchecked.
        if (TextUtils.isEmpty(customer.getCarUser())) {
            edtUser.setText(customer.getCarUser());
            if (customer.getSex() == 1) {
                rbMale.setChecked(true);
            } else if (customer.getSex() == 0) {
                rbFemale.setChecked(true);
            }
        } else {
            edtUser.setText(customer.getCarUser());
            if (customer.getUserSex() == 1) {
                rbMale.setChecked(true);
            } else if (customer.getUserSex() == 0) {
                rbFemale.setChecked(true);
            }
        }
        // Buy way 1 checks mortgage and 2 checks full payment. Checking fires the way listener,
        // which writes the same value back.
        if (customer.getBuyWay() == 1) {
            rbMortgage.setChecked(true);
        } else if (customer.getBuyWay() == 2) {
            rbFullPayment.setChecked(true);
        }
        // Checking a type button fires the type listener. For types 1 and 2 that listener also
        // clears the replace fields. For type 3 the section is made visible here before the saved
        // replacement car label is filled.
        if (customer.getBuyType() == 1) {
            rbFirstPurchase.setChecked(true);
        } else if (customer.getBuyType() == 2) {
            rbAddPurchase.setChecked(true);
        } else if (customer.getBuyType() == 3) {
            rbRedemption.setChecked(true);
            layoutReplaceCarModel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(customer.getReplaceCarBrand())) {
                tvReplaceCarModel.setText(getString(R.string.text_car_info, customer.getReplaceCarBrand(), customer.getReplaceCarSeries(), customer.getReplaceCarModel(), customer.getReplaceCarColor()));
            }
        }
    }

    /**
     * Counts filled fields in two groups and hands each count to updateProgress. The basic count
     * starts at 1 and adds one each for source, province, liked brand and key problem, giving 1 to
     * 5. For example, with source and province set and the rest empty the count is 3, which gives
     * 24%.
     */
    private void computeProgress() {
        //基本信息进度
        int factor = 1;

        factor = customer.getCustomerSource() > 0 ? ++factor : factor;
        factor = !TextUtils.isEmpty(customer.getProvince()) ? ++factor : factor;
        factor = !TextUtils.isEmpty(customer.getLikeCarBrand()) ? ++factor : factor;
        factor = !TextUtils.isEmpty(customer.getKeyProblem()) ? ++factor : factor;
        updateProgress(basicInfoType, factor);
        //购车意向进度
        factor = 0;
        // The buy group starts at 0 and counts ten fields, giving 0 to 10. Adding or removing a
        // line here changes the scale of buyProgress, which assumes a maximum of 10.
        factor = TextUtils.isEmpty(customer.getContrastCarBrand()) ? factor : ++factor;
        factor = customer.getBuyDate() > 0 ? ++factor : factor;
        factor = customer.getBuyBudget() > 0 ? ++factor : factor;
        factor = !TextUtils.isEmpty(customer.getInteriorColor()) ? ++factor : factor;
        factor = !TextUtils.isEmpty(customer.getLikeCarColor()) ? ++factor : factor;
        factor = customer.getUseFor() > 0 ? ++factor : factor;
        factor = !TextUtils.isEmpty(customer.getCarUser()) ? ++factor : factor;
        factor = !TextUtils.isEmpty(customer.getHavedCarBrand()) ? ++factor : factor;
        factor = customer.getBuyWay() > 0 ? ++factor : factor;
        factor = customer.getBuyType() > 0 ? ++factor : factor;

        updateProgress(buyInfoType, factor);
    }


    @OnClick({R.id.btn_left, R.id.tv_customer_area, R.id.tv_customer_source, R.id.tv_website,
            R.id.tv_like_car_model, R.id.tv_main_uses, R.id.tv_have_car_model, R.id.tv_buy_car_date,
            R.id.tv_contrast_car_model, R.id.tv_interior_color, R.id.tv_like_car_color, R.id.tv_replace_car_model})
    public void onViewClicked(View view) {
        // Returns without action whenever isClicked() reports false.
        if (!isClicked()) return;
        if (customer == null && view.getId() != R.id.btn_left) return;
        switch (view.getId()) {
            case R.id.btn_left:
                showCancelDialog();
                break;
            case R.id.tv_customer_area:
                hideSoftInput();
                showAreaPicker();
                break;
            case R.id.tv_customer_source:
                hideSoftInput();
                showCustomerSourcePicker();
                break;
            case R.id.tv_website:
                hideSoftInput();
                showWebsitePicker();
                break;
            case R.id.tv_like_car_model:
                // All four car-model pickers use request code 1 and differ only by the result_code
                // extra (1 liked, 2 contrast, 3 owned, 4 replace); onActivityResult branches on
                // the returned result code. Only the liked model request also sends the staff's
                // business unit id.
                startActivityForResult(new Intent(mContext, SelectCarModelActivity.class)
                        .putExtra("result_code", 1).putExtra("STAFF_UNIT_ID", CacheManager.getInstance().getCurrentUser().getBusinessUnitId()), 1);
                break;
            case R.id.tv_like_car_color:
                if (TextUtils.isEmpty(customer.getLikeCarBrandId())) {
                    ToastUtil.showShort(mContext, "请选择意向车型");
                    break;
                }
                // An empty cache triggers a presenter fetch, whose callback showCarColors fills
                // the list and opens the picker; a non-empty cache opens the picker directly.
                if (likeColors.size() == 0) {
                    presenter.fetchCarColors(customer.getLikeCarBrandId());
                } else {
                    hideSoftInput();
                    showLikeColorPicker();
                }
                break;
            case R.id.tv_interior_color:
                if (TextUtils.isEmpty(customer.getLikeCarBrandId())) {
                    ToastUtil.showShort(mContext, "请选择意向车型");
                    break;
                }
                // Same lazy pattern for interior colors, through fetchColorOptions and the
                // showColorOptions callback.
                if (interiorColors.size() == 0) {
                    interiorColors = new ArrayList<>();
                    presenter.fetchColorOptions(customer.getLikeCarBrandId());
                } else {
                    hideSoftInput();
                    showInteriorColorPicker();
                }
                break;
            case R.id.tv_contrast_car_model:
                startActivityForResult(new Intent(mContext, SelectCarModelActivity.class)
                        .putExtra("result_code", 2), 1);
                break;
            case R.id.tv_have_car_model:
                startActivityForResult(new Intent(mContext, SelectCarModelActivity.class)
                        .putExtra("result_code", 3), 1);
                break;
            case R.id.tv_replace_car_model:
                startActivityForResult(new Intent(mContext, SelectCarModelActivity.class)
                        .putExtra("result_code", 4), 1);
                break;
            case R.id.tv_buy_car_date:
                showBuyDatePicker();
                break;
            case R.id.tv_main_uses:
                hideSoftInput();
                showMainUsesPicker();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void submit() {
        // Validates in display order and stops at the first failure: source, website when visible,
        // area, liked model, key problem. Only a missing source uses the in-page error banner; the
        // others toast. The checks read widget texts, not the bean.
        if (TextUtils.isEmpty(tvCustomerSource.getText().toString().trim())) {
            showError("客户来源", getText(R.string.msg_required_select_customer_source).toString());
            return;
        }
        if (tvWebsite.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tvWebsite.getText().toString().trim())) {
                Toast.makeText(mContext, R.string.msg_required_select_customer_web_site, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.msg_required_select_area, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvLikeCarModel.getText().toString().trim())) {
            Toast.makeText(mContext, R.string.msg_required_select_like_car_model, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtKeyProblem.getText().toString().trim())) {
            edtKeyProblem.onError();
            Toast.makeText(mContext, R.string.hint_input_customer_key_problem, Toast.LENGTH_SHORT).show();
            return;
        }
        // collectInput must run first so text-only inputs and the bar's percentage reach the bean
        // before it is sent.
        collectInput();
        presenter.submitCustomer(customer);
    }


    @OnClick({R.id.tv_error_close})
    public void onErrorViewClose() {
        // Hides the banner opened by showError(String, String).
        layoutError.setVisibility(View.GONE);
    }

    /**
     * Shows the inline error banner with a title and message; it stays until tv_error_close is
     * tapped.
     */
    private void showError(String title, String err) {
        layoutError.setVisibility(View.VISIBLE);
        tvErrorType.setText(title);
        tvErrorContent.setText(err);
    }

    /**
     * Copies text fields and the current bar value into the bean, in order inside one try. If the
     * count field is empty or not an integer, Integer.valueOf throws and the budget and percentage
     * setters after it are skipped, while the earlier setters have already applied.
     */
    private void collectInput() {
        try {
            customer.setInteriorColor(tvInteriorColor.getText().toString().trim());
            customer.setCarUser(edtUser.getText().toString().trim());
            customer.setKeyProblem(edtKeyProblem.getText().toString().trim());
            customer.setBuyCount(Integer.valueOf(edtBuyCarCount.getText().toString()));
            // The budget is passed to the bean as its raw text.
            customer.setBuyBudget(String.valueOf(edtBuyCarBudget.getText().toString()));
            customer.setDataPercentage(pdCustomerInfo.getProgress());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCancelDialog() {
        // Asks for confirmation; only the positive button finishes the activity, and nothing is
        // saved.
        new CustomDialog.Builder(mContext).setMessage("您确定取消编辑此意向信息吗？").setPositiveButton(R.string.determine, (dialog, which) -> {
            dialog.dismiss();
            CustomerInfoEditActivity.this.finish();
        }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    /*-------------------------------------------------弹层选择-----------------------------------------------*/
    private void showCustomerSourcePicker() {
        // Picker rows follow the SparseArray's key order, so the row index options1 maps back
        // through keyAt to the stored source key.
        List<String> names = new ArrayList<>();
        final SparseArray<String> sources = CustomerConstant.getInstance().getCustomerSourceList();
        for (int i = 0; i < sources.size(); i++) {
            names.add(sources.valueAt(i));
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String name = names.get(options1);
                tvCustomerSource.setText(name);
                customer.setCustomerSource(sources.keyAt(options1));
                // Choosing key 1 reveals the website row and opens its picker right away. Any
                // other key hides the row, clears its label and resets the site to -1, so submit
                // skips the website check.
                if (sources.keyAt(options1) == 1) {
                    tvWebsite.setVisibility(View.VISIBLE);
                    showWebsitePicker();
                } else {
                    tvWebsite.setVisibility(View.GONE);
                    tvWebsite.setText("");
                    customer.setCustomerSourceSite(-1);
                }
                computeProgress();
            }
        }).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    private void showWebsitePicker() {
        // Same index mapping as the source picker: the row position goes back through keyAt to the
        // site key.
        List<String> names = new LinkedList<>();
        final SparseArray<String> sites = CustomerConstant.getInstance().getWebsiteList();
        for (int i = 0; i < sites.size(); i++) {
            names.add(sites.valueAt(i));
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String name = names.get(options1);
                tvWebsite.setText(name);
                customer.setCustomerSourceSite(sites.keyAt(options1));
            }
        }).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    private void showLikeColorPicker() {
        OptionsPickerView likeColorPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // The row index maps directly into likeColors, which showCarColors fills before this
            // picker is shown.
            String result = likeColors.get(options1).getName();
            tvLikeCarColor.setText(result);
            customer.setLikeCarColor(result);
            computeProgress();
        }).setTitleText("外观颜色").setTitleSize(14).setTitleColor(0xff1377fa).setTitleBgColor(0xffffffff).build();
        likeColorPicker.setPicker(likeColors);
        likeColorPicker.show();
    }

    private void showInteriorColorPicker() {
        OptionsPickerView interiorColorPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String result = interiorColors.get(options1).getName();
                tvInteriorColor.setText(result);
                customer.setInteriorColor(result);
                computeProgress();
            }
        }).setTitleText("内饰颜色").setTitleSize(14).setTitleColor(0xff1377fa).setTitleBgColor(0xffffffff).build();
        interiorColorPicker.setPicker(interiorColors);
        interiorColorPicker.show();
    }

    private void showAreaPicker() {
        // Provinces and their city lists are loaded once; later opens reuse them.
        if (provinces.size() == 0) {
            provinces.addAll(DistrictLoader.loadProvinces(mContext));
            cities.addAll(DistrictLoader.getCityLists(provinces));
        }

        // Tapping outside does not dismiss this picker, and it opens on the last chosen province
        // and city indices.
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectedProvince = options1;
                selectedCity = options2;
                String provinceName = provinces.get(selectedProvince).getPickerViewText();
                // cities is indexed first by province and then by city, matching the two-level
                // picker.
                String cityName = cities.get(selectedProvince).get(selectedCity).getPickerViewText();
                tvArea.setText(provinceName + "-" + cityName);
                customer.setProvince(provinceName);
                customer.setCity(cityName);
                computeProgress();
            }
        }).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.confirm)).setContentTextSize(14)
                .setTitleSize(14).setTitleText(getString(R.string.select_area)).setOutSideCancelable(false).setTitleColor(0xff1377fa)
                .setSubmitColor(0xff1377fa).setCancelColor(0xff1377fa).setTitleBgColor(0xffffffff).setBgColor(0xffffffff)
                .setSelectOptions(selectedProvince, selectedCity).build();

        pickerView.setPicker(provinces, cities);
        pickerView.show();
    }

    private void showMainUsesPicker() {
        List<String> names = new ArrayList<>();
        final SparseArray<String> uses = CustomerConstant.getInstance().getUserForList();
        for (int i = 0; i < uses.size(); i++) {
            names.add(uses.valueAt(i));
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String name = names.get(options1);
                tvMainUses.setText(name);
                // Same index-to-key mapping, storing the use-for key that computeProgress counts
                // when above 0.
                customer.setUseFor(uses.keyAt(options1));
                computeProgress();
            }
        }).setTitleText("主要用途").setTitleSize(14).setTitleColor(0xff1377fa).setTitleBgColor(0xffffffff).build();
        pickerView.setPicker(names);
        pickerView.show();
    }

    private void showBuyDatePicker() {
        hideSoftInput();
        // The dialog opens on today's date as given by CalendarUtil.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, so 1 is added for display, and both month and day
                // are zero-padded; for example, 5 March shows 03 and 05 in date_for_search.
                int month = monthOfYear + 1;
                tvBuyCarDate.setText(getString(R.string.date_for_search, year, month < 10 ? "0" + month : month + "", dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + ""));

                Calendar calendar = Calendar.getInstance();
                // Calendar.set leaves the current time of day in place, so the stored millis are
                // the chosen date at the present clock time.
                calendar.set(year, monthOfYear, dayOfMonth);
                customer.setBuyDate(calendar.getTimeInMillis());
                computeProgress();
            }
        }, CalendarUtil.getYear(), CalendarUtil.getMonth(), CalendarUtil.getDayOfMonth());
        datePickerDialog.show();
        // The picker is found by walking the dialog's view tree after show(). Its min date is
        // today at 00:00:00, so earlier days cannot be selected.
        DatePicker datePicker = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
        if (datePicker != null) {
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            datePicker.setMinDate(instance.getTimeInMillis());
        }
    }

    /**
     * Depth-first search that returns the first DatePicker found, or null when viewGroup is null
     * or the tree has none.
     */
    private DatePicker findDatePicker(ViewGroup viewGroup) {
        if (viewGroup != null) {

            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    /**
     * 车型选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, which matches the result_code values 1 to 4 sent by
        // onViewClicked; requestCode is always 1 for these. Other result codes only reach super.
        if (resultCode == 1) {
            // 意向车型
            CarModelBean carInfo = (CarModelBean) data.getSerializableExtra("car_info");
            customer.setLikeCarBrandId(carInfo.getCarBrandId());
            customer.setLikeCarSeriesId(carInfo.getCarSeriesId());
            customer.setLikeCarModelId(carInfo.getCarModelId());
            customer.setLikeCarBrand(carInfo.getCarBrandName());
            customer.setLikeCarSeries(carInfo.getCarSeriesName());
            customer.setLikeCarModel(carInfo.getCarModelName());
            // A new liked model clears both colors and both cached lists so the color pickers
            // fetch again for the new brand; the label shows an empty color.
            customer.setLikeCarColor("");
            customer.setInteriorColor("");
            tvInteriorColor.setText("");
            tvLikeCarColor.setText("");
            tvLikeCarModel.setText(getString(R.string.text_car_info, carInfo.getCarBrandName(), carInfo.getCarSeriesName(), carInfo.getCarModelName(), ""));
            likeColors.clear();
            interiorColors.clear();
            computeProgress();
            dataChanged = true;
        } else if (resultCode == 2) {
            // 对比车型
            CarInfoBean carInfo = (CarInfoBean) data.getSerializableExtra("car_info");
            // The contrast, owned and replace branches copy names and color only; only the liked
            // model branch stores ids.
            customer.setContrastCarBrand(carInfo.getCarBrand());
            customer.setContrastCarSeries(carInfo.getCarSeries());
            customer.setContrastCarModel(carInfo.getCarModel());
            customer.setContrastCarColor(carInfo.getCarColor());
            tvContrastCarModel.setText(getString(R.string.text_car_info, carInfo.getCarBrand(), carInfo.getCarSeries(), carInfo.getCarModel(), carInfo.getCarColor()));
            computeProgress();
        } else if (resultCode == 3) {
            // 已有车型
            CarInfoBean carInfo = (CarInfoBean) data.getSerializableExtra("car_info");
            customer.setHavedCarBrand(carInfo.getCarBrand());
            customer.setHavedCarSeries(carInfo.getCarSeries());
            customer.setHavedCarModel(carInfo.getCarModel());
            customer.setHavedCarColor(carInfo.getCarColor());
            tvHaveCarModel.setText(getString(R.string.text_car_info, carInfo.getCarBrand(), carInfo.getCarSeries(), carInfo.getCarModel(), carInfo.getCarColor()));
            computeProgress();
        } else if (resultCode == 4) {
            // 替换车型
            CarInfoBean carInfo = (CarInfoBean) data.getSerializableExtra("car_info");
            // The replacement car is not among the fields computeProgress counts, so this branch
            // leaves the bar unchanged.
            customer.setReplaceCarBrand(carInfo.getCarBrand());
            customer.setReplaceCarSeries(carInfo.getCarSeries());
            customer.setReplaceCarModel(carInfo.getCarModel());
            customer.setReplaceCarColor(carInfo.getCarColor());
            tvReplaceCarModel.setText(getString(R.string.text_car_info, carInfo.getCarBrand(), carInfo.getCarSeries(), carInfo.getCarModel(), carInfo.getCarColor()));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateProgress(int type, int position) {
        // The basic half is position times 8, so 5 gives 40. The buy half is the ceiling of
        // position/10 times 0.6 times 100, after rounding to three decimals to trim float noise
        // before the ceiling; for example, 5 gives 0.300 and then 30, and 10 gives 60. Each call
        // replaces only its own half and keeps the other half from the previous call.
        if (type == basicInfoType) {
            basicProgress = 0;
            basicProgress += position * 8;
        } else {
            buyProgress = 0;
            DecimalFormat df = new DecimalFormat("0.000");//buy info feeling 60%
            buyProgress += (int) Math.ceil(Double.valueOf(df.format(position / 10F * 0.6)) * 100);
        }
        pdCustomerInfo.setProgress(basicProgress + buyProgress);
        tvProgressValue.setText(pdCustomerInfo.getProgress() + "%");
    }

    /* ----------------------------------------------callback--------------------------------------------*/
    @Override
    public void showCustomer(CustomerBean customer) {
        // A null result is ignored, leaving customer null and the form unfilled.
        if (customer == null) return;
        this.customer = customer;
        this.customer.setCustomerId(customer.getId());
        fillViews();
        computeProgress();
    }

    @Override
    public void showErrorWithCode(int errorCode, String msg) {
        // Any coded error toasts its message and ends the screen.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError(String msg) {
        // Toasts msg. When dataChanged is set, it also posts ACTION_UPDATE_CUSTOMER_LIST_ITEM with
        // the bean through EventBus, then returns result 200 and closes.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        if (dataChanged) {
            DataMap dataMap = new DataMap("ACTION_UPDATE_CUSTOMER_LIST_ITEM");
            dataMap.putObject("customerBean", customer);
            EventBus.getDefault().post(dataMap);
        }
        setResult(200);
        finish();
    }

    @Override
    public void showCarColors(List<CarColorBean> colors) {
        // Replaces the cache with the fetched colors and opens the picker immediately.
        likeColors.clear();
        likeColors.addAll(colors);
        showLikeColorPicker();
    }

    @Override
    public void showColorOptions(List<CarColorBean> colors) {
        // Same pattern for the interior color cache and its picker.
        interiorColors.clear();
        interiorColors.addAll(colors);
        showInteriorColorPicker();
    }

    @Override
    public void showMessage(String msg) {
        // Plain toast; the screen stays open.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
