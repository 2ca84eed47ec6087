/*
 * Lets the user record a licence plate for a contract. It shows the contract number and VIN, takes
 * the plate through a custom keyboard and the registration date through a date picker. After a
 * confirm dialog, it writes the plate, date, operator id and attachment keys into the inherited
 * contract and passes it to the inherited presenter with the licence-plate data type. keyboardUtil
 * is created lazily on the first touch of the plate field, and every handler checks it for null.
 * When showMessage is called, it broadcasts a list refresh and closes both this screen and
 * ContractDetailActivity.
 */
package com.telvavan.app.module.salescontract.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.telvavan.app.R;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.KeyboardUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌办理页面
 */
public class LicenseHandleActivity extends BaseContractHandleActivity {

    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_count_picture)
    TextView tvCountPicture;
    @BindView(R.id.tv_number_plate_date)
    TextView tvNumberPlateDate;
    @BindView(R.id.tv_right)
    TextView btnSubmit;
    @BindView(R.id.edt_number_plate)
    SwsEditTextView edtNumberPlate;
    /**
     * Stays null until the plate field is first touched, so every use below checks for null first.
     */
    private KeyboardUtil keyboardUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_license_handle);

        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar's right-hand text view is reused as the "complete" button.
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText(R.string.complete);
        initNumberPlateListeners();
        initPictureGrid(rvPicture,tvCountPicture);
        // The inherited contract may be null, in which case the number and VIN labels keep their
        // layout defaults.
        if (contract != null) {
            tvContractNo.setText(contract.getContractNum());
            tvVin.setText(TextUtils.isEmpty(contract.getVin()) ? "未分配" : contract.getVin());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initNumberPlateListeners() {
        edtNumberPlate.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Acts only once the custom keyboard exists; it calls changeKeyboard(false) when
                // the field is cleared to empty.
                if (s.length() == 0 && keyboardUtil != null) {
                    keyboardUtil.changeKeyboard(false);
                }
            }
        });
        edtNumberPlate.setOnCustomFocusChangeListener(new SwsEditTextView.OnCustomFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the custom keyboard so it does not stay over other fields.
                if (!hasFocus && keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
            }
        });
        edtNumberPlate.getEditTextView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first touch creates the keyboard bound to the inner EditText and suppresses
                // the system input method before showing it; later touches only show it again.
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(LicenseHandleActivity.this, edtNumberPlate.getEditTextView());
                    keyboardUtil.hideSoftInputMethod();
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil.showKeyboard();
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // for focus and cursor placement.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.tv_number_plate_date, R.id.btn_back})
    public void onViewClicked(View view) {
        // Any click first hides the custom keyboard so it does not stay open over the dialog or
        // date picker that follows.
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
        }
        switch (view.getId()) {
            case R.id.btn_back:
                showCancelEditDialog();
                break;
            case R.id.tv_number_plate_date:
                showDatePicker();
                break;
            case R.id.tv_right:
                showSubmitDialog();
                break;
        }
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        // The plate is checked before the date; each failure shows a toast and returns before the
        // contract is touched, and only the plate field is marked with onError.
        if (TextUtils.isEmpty(edtNumberPlate.getText().toString().trim())) {
            edtNumberPlate.onError();
            Toast.makeText(mContext, "请输入车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvNumberPlateDate.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择上牌日期", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The emptiness check trims, but the stored plate is the untrimmed text.
            contract.setNumberPlate(edtNumberPlate.getText().toString());
            // The picker's text is parsed with "yyyy-MM-dd", so the date_for_search format used in
            // showDatePicker must produce that pattern.
            contract.setHandleDate(DateUtil.str2Long(tvNumberPlateDate.getText().toString(), "yyyy-MM-dd"));
            contract.setOperatorId(String.valueOf(CacheManager.getInstance().getCurrentUserId()));

            // This list replaces the contract's attachments with the keys of the inherited
            // imageList, in the order that list holds them.
            List<String> attachmentList = new ArrayList<>();
            for (ImageBean imageBean : imageList) {
                attachmentList.add(imageBean.getUrlKey());
            }
            contract.setAttachmentList(attachmentList);
            Log.e("LicenseHandleActivity", "submit: " + GsonUtil.toJsonWithNull(contract));
            // The data type tells the presenter this submission is the licence-plate handling
            // step.
            contractPresenter.saveContractHandling(contract, SalesContractConstant.DATA_TYPE_LICENCE_PLATE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the custom keyboard if it is open, and a second Back finishes the
        // screen directly without the cancel dialog used by the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else {
                finish();
            }
        }
        // False is returned for every key, including Back after it has been handled here.
        return false;
    }


    private void showSubmitDialog() {
        new CustomDialog.Builder(mContext).setTitle(R.string.prompt)
                .setMessage(R.string.msg_submit_confirm)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // submitForm runs before dismiss, so the dialog closes even when
                        // validation fails and the user must tap the submit button again.
                        submitForm();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create().show();
    }

    private void showDatePicker() {
        // The soft keyboard is hidden first so it does not cover the picker dialog.
        hideSoftInput();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added and both month and day are
                // zero-padded; month 2, day 5 become "03" and "05".
                tvNumberPlateDate.setText(getString(R.string.date_for_search, year, month + 1 < 10 ?
                        "0" + (month + 1) : (month + 1) + "", dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + ""));
            }
        }, CalendarUtil.getYear(), CalendarUtil.getMonth(), CalendarUtil.getDayOfMonth()
        );
        datePickerDialog.show();
    }

    @Override
    public void showMessage(String msg) {
        // The message text is ignored; listeners are told to refresh the contract list before this
        // screen and ContractDetailActivity close.
        EventBus.getDefault().post(new DataMap("update_contract_list"));
        AppManager.getInstance().finishActivity(ContractDetailActivity.class);
        finish();
    }

}
