/*
 * Gathers a temporary customer's name, phone, level, source, liked car model and key problem into
 * one TempCustomerRequest and passes it to the presenter for filing. initView creates the request
 * first, seeding the temp id from the "tempCustomerId" extra and the staff and business-unit ids
 * from the cached user. The level listener, the source picker and onActivityResult then fill in
 * its fields as the user makes each choice. submit checks the required fields in a fixed order and
 * stops at the first gap with a toast. On success, showMessage closes this screen.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.contract.TempCustomerContract;
import com.telvavan.app.module.customerrelations.presenter.TempCustomerPresenter;
import com.telvavan.app.module.customerrelations.request.TempCustomerRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时客户建档：填写姓名、电话、等级、来源和意向车型，保存后转为正式客户
 */
public class TempCustomerDocumentActivity extends BaseMvpActivity implements TempCustomerContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.rg_customer_level)
    RadioGroup rgCustomerLevel;
    @BindView(R.id.tv_customer_source)
    TextView tvCustomerSource;
    @BindView(R.id.tv_like_car_model)
    TextView tvLikeCarModel;
    @BindView(R.id.edt_key_problem)
    EditText edtKeyProblem;

    private TempCustomerContract.Presenter presenter;
    /**
     * Created in initView and filled piece by piece by the pickers and the level listener, so
     * every handler depends on initView having run first.
     */
    private TempCustomerRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_temp_document);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_customer_document);
        // The cached user is dereferenced directly, so a current user must already be cached
        // before this screen opens.
        UserInfo user = CacheManager.getInstance().getCurrentUser();
        request = new TempCustomerRequest();
        request.setCustomerTempId(getIntent().getStringExtra("tempCustomerId"));
        request.setStaffId(user.getId());
        request.setbUnitId(user.getBusinessUnitId());
        // 等级按钮顺序与 CustomerConstant 的等级代码顺序一致
        rgCustomerLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is ignored and the position of the checked child is used instead:
                // checking the second button stores keyAt(1) of the level list. This relies on the
                // buttons lining up one-to-one with the list's keys.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (((RadioButton) group.getChildAt(i)).isChecked()) {
                        request.setLevel(CustomerConstant.getInstance().getCustomerLevelList().keyAt(i));
                    }
                }
            }
        });
        // Created after request exists, since submit passes request to this presenter.
        presenter = new TempCustomerPresenter(this, mContext);
    }

    @OnClick({R.id.btn_back, R.id.tv_right, R.id.tv_customer_source, R.id.tv_like_car_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_customer_source:
                showCustomerSourcePicker();
                break;
            case R.id.tv_like_car_model:
                // Request code 1 and the "result_code" extra of 1 pair with onActivityResult,
                // which accepts only resultCode 1; STAFF_UNIT_ID passes the user's business unit
                // to the car picker.
                startActivityForResult(new Intent(mContext, SelectCarModelActivity.class)
                        .putExtra("result_code", 1)
                        .putExtra("STAFF_UNIT_ID", CacheManager.getInstance().getCurrentUser().getBusinessUnitId()), 1);
                break;
            case R.id.tv_right:
                submit();
                break;
        }
    }

    private void showCustomerSourcePicker() {
        // names and sources share indices: the picker returns a position that maps back to both
        // the label and the code. With sources {3:"A", 7:"B"}, picking position 1 shows "B" and
        // stores source code 7.
        final List<String> names = new ArrayList<>();
        final SparseArray<String> sources = CustomerConstant.getInstance().getCustomerSourceList();
        for (int i = 0; i < sources.size(); i++) {
            names.add(sources.valueAt(i));
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            tvCustomerSource.setText(names.get(options1));
            request.setCustomerSource(sources.keyAt(options1));
        }).build();
        // A single list gives a one-column picker, so only options1 is used in the callback above.
        pickerView.setPicker(names);
        pickerView.show();
    }

    private void submit() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, R.string.hint_input_customer_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, R.string.hint_input_customer_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        // A level or source of 0 is treated as not yet chosen; each stays 0 until the listener or
        // picker assigns a code.
        if (request.getLevel() == 0) {
            Toast.makeText(mContext, R.string.hint_select_customer_level, Toast.LENGTH_SHORT).show();
            return;
        }
        if (request.getCustomerSource() == 0) {
            Toast.makeText(mContext, R.string.msg_required_select_customer_source, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the model name is checked; brand and series are set together with it in
        // onActivityResult.
        if (TextUtils.isEmpty(request.getLikeCarModel())) {
            Toast.makeText(mContext, R.string.msg_required_select_like_car_model, Toast.LENGTH_SHORT).show();
            return;
        }
        // Text fields are copied into the request only after every check passes; the key problem
        // is optional and may be empty.
        request.setRealName(name);
        request.setPhoneNum(phone);
        request.setKeyProblem(edtKeyProblem.getText().toString().trim());
        presenter.submitTempCustomer(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked; any result of 1 that carries data is read as a car choice,
        // and "car_info" must hold a CarModelBean.
        if (resultCode == 1 && data != null) {
            CarModelBean car = (CarModelBean) data.getSerializableExtra("car_info");
            request.setLikeCarBrand(car.getCarBrandName());
            request.setLikeCarSeries(car.getCarSeriesName());
            request.setLikeCarModel(car.getCarModelName());
            // Shows brand, series and model through text_car_info, passing an empty string as the
            // fourth format argument.
            tvLikeCarModel.setText(getString(R.string.text_car_info, car.getCarBrandName(), car.getCarSeriesName(), car.getCarModelName(), ""));
        }
    }

    /**
     * 建档成功：刷新客户列表，临时客户页随之关闭
     */
    @Override
    public void showMessage(String msg) {
        // An empty message from the presenter falls back to the default success text.
        Toast.makeText(mContext, TextUtils.isEmpty(msg) ? getString(R.string.msg_document_success) : msg, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new DataMap("ACTION_UPDATE_CUSTOMER_LIST"));
        // finishActivity is called only when AppManager reports that TempCustomerActivity is still
        // open.
        if (AppManager.getInstance().isActivityExist(TempCustomerActivity.class)) {
            AppManager.getInstance().finishActivity(TempCustomerActivity.class);
        }
        finish();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Failures and errors are shown the same way, and the screen stays open for another try.
     */
    @Override
    public void showFailure(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty: this screen files a customer but never displays one.
     */
    @Override
    public void showCustomer(CustomerBean bean) {
    }

    /**
     * Unlike showMessage, this only shows the text and keeps the screen open.
     */
    @Override
    public void showSuccess(String result) {
        Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
    }
}
