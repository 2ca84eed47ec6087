/*
 * Looks up a customer's vehicle by number plate and offers to call the customer. A custom plate
 * keyboard from KeyboardUtil replaces the soft input on the plate field. The query button hides
 * that keyboard and passes the trimmed plate to CustomerCarPresenter, whose answer comes back in
 * showCustomerCarInfo. That answer fills the result panel and stores the phone number, which the
 * call button, a confirm dialog and InquireCarPermissions then use to place the call.
 */
package com.telvavan.app.module.work.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.work.bean.CustomerCarInfoBean;
import com.telvavan.app.module.work.contract.CustomerCarContract;
import com.telvavan.app.module.work.presenter.CustomerCarPresenter;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.KeyboardUtil;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.CustomDialog;

public class InquireCarActivity extends BaseMvpActivity implements CustomerCarContract.CustomerCarView {

    @BindView(R.id.edt_number_plate)
    ClearEditText edtNumberPlate;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.tv_repair_recently)
    TextView tvRepairRecently;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.layout_result)
    LinearLayout layoutResult;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;

    private CustomerCarContract.CustomerCarPresenter presenter;

    private KeyboardUtil keyboardUtil;

    private CustomerCarInfoBean customerCarInfo;

    private String phoneNumber;

    private String plateNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_car);

        // Binding must follow setContentView, since the views are found in the layout just set.
        ButterKnife.bind(this);

        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        super.initView();

        // 监听输入框输入
        edtNumberPlate.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text calls changeKeyboard(false) on the plate keyboard. The query button
                // is enabled only while the text is non-empty.
                if (s.length() == 0) {
                    keyboardUtil.changeKeyboard(false);
                }
                btnQuery.setEnabled(s.length() > 0);

                // Any edit hides the previous result, so a result is never shown next to a plate
                // it was not fetched for.
                if (layoutResult.getVisibility() == View.VISIBLE) {
                    layoutResult.setVisibility(View.GONE);
                }
            }
        });
        edtNumberPlate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setupKeyboard();
                // Returns false so the field still handles the touch itself after the keyboard is
                // shown.
                return false;
            }
        });

        presenter = new CustomerCarPresenter(this, mContext);

        setupKeyboard();
    }

    /**
     * 配置车牌键盘
     */
    private void setupKeyboard() {
        // The helper is created lazily on the first call, from initView or a touch. Later calls
        // only reshow it when hidden, so repeated touches never create a second keyboard.
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, edtNumberPlate);
            keyboardUtil.hideSoftInputMethod();
            keyboardUtil.showKeyboard();
        } else {
            if (!keyboardUtil.isShow()) {
                keyboardUtil.showKeyboard();
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_query:
                if (keyboardUtil != null && keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                }
                // plateNumber keeps the plate as queried; the request sends the same trimmed text.
                plateNumber = edtNumberPlate.getText().toString().trim();
                presenter.requestCustomerCarInfo(edtNumberPlate.getText()
                        .toString()
                        .trim()
                );
                break;
        }
    }

    @OnClick(R.id.btn_make_a_call)
    public void makeACall() {
        // phoneNumber is set only by a non-null lookup result, so before any result the button
        // does nothing.
        if (!TextUtils.isEmpty(phoneNumber)) {
            showCallConfirm();
        }
    }

    private void showCallConfirm() {
        new CustomDialog.Builder(mContext).setTitle("是否拨打该号码")
                .setMessage(phoneNumber)
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The call goes through the permission dispatcher rather than
                                // straight to dialPhone, because ACTION_CALL needs the call-phone
                                // permission.
                                InquireCarPermissions
                                        .requestCallPhonePermission(InquireCarActivity.this);
                                dialog.dismiss();
                            }
                        }
                )
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                )
                .create()
                .show();
    }

    /**
     * 拨打电话
     *
     * @param customerPhone 电话
     */
    public void dialPhone(String customerPhone) {
        // ACTION_CALL places the call directly instead of opening the dialer; the number is sent
        // as a tel: URI.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + customerPhone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 调用拨打电话服务
     */
    void dialStoredNumber() {
        // Dials whatever number the latest non-null lookup stored.
        dialPhone(phoneNumber);
    }

    /**
     * 拨打电话权限被拒绝
     */
    void onCallPermissionDenied() {
        Toast.makeText(this, R.string.permission_call_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    /**
     * 处理权限申请回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 回调值
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and grant results to the dispatcher that issued the permission
        // request.
        InquireCarPermissions.onCallPhonePermissionResult(
                this, requestCode, grantResults);
    }

    /**
     * 重写返回键事件 1.键盘显示时，返回键的功能成为隐藏键盘 2.键盘隐藏时，返回键的功能为返回上一页
     *
     * @param keyCode    键盘值
     * @param event      KeyEvent
     * @return boolean值
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the plate keyboard is open, back only closes it, and a second back closes the
        // screen. The method returns false for every key and never calls super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCustomerCarInfo(CustomerCarInfoBean bean) {
        // 查询车辆信息后
        customerCarInfo = bean;
        // A null bean means no vehicle was found: the no-result text is shown and phoneNumber is
        // left unchanged.
        if (bean != null) {
            layoutResult.setVisibility(View.VISIBLE);
            tvNoResult.setVisibility(View.GONE);

            tvCustomerName.setText(bean.getCustomerName());
            tvInsuranceCompany.setText(bean.getInsuranceCompany());
            // A repair date of 0 shows "无"; any other value is formatted by DateUtil as
            // yyyy/MM/dd.
            tvRepairRecently.setText(bean.getRepairDate() == 0L ? "无"
                    : DateUtil.long2Str(Long.valueOf(bean.getRepairDate()), "yyyy/MM/dd"));
            tvUnit.setText(bean.getbUnitName());
            phoneNumber = bean.getPhoneNum();
        } else {
            layoutResult.setVisibility(View.GONE);
            tvNoResult.setVisibility(View.VISIBLE);
        }
    }
}
