/*
 * Lets the user complete a sales reception record with a visit type, a visitor count, a
 * satisfaction rating and a text of key points, then sends it through a presenter. The radio group
 * listeners write each choice into the shared request as it changes. The count and the text are
 * copied in only when the user confirms the save dialog. The toolbar action checks the inputs in
 * order and then opens that dialog. A success callback sets the result, posts a list event and
 * closes the screen. The on-screen back button asks before leaving, but the hardware back key
 * leaves at once.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.filter.ContentInputFilter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.contract.UpdateSaleReceptionRecordContract;
import com.telvavan.app.module.customerrelations.request.UpdateSaleReceptionRecordRequest;
import com.telvavan.app.module.customerrelations.presenter.UpdateSaleReceptionRecordPresenterImpl;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 销售接待记录  编辑
 */

public class FinishSalesReceptionActivity extends BaseMvpActivity implements UpdateSaleReceptionRecordContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rg_comeStoreType)
    RadioGroup rgComeStoreType;
    @BindView(R.id.edt_peopleNum)
    EditText edtPeopleNum;
    @BindView(R.id.rg_commodity_satisfaction)
    RadioGroup rgCommoditySatisfaction;
    @BindView(R.id.edt_points_content)
    SwsEditTextView edtPointsContent;
    @BindView(R.id.tv_points_word_count)
    TextView tvPointsWordCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Created in initView and filled step by step; the completion check treats 0 in comeStoreType
     * or satisfaction as nothing chosen.
     */
    private UpdateSaleReceptionRecordRequest request;
    private UpdateSaleReceptionRecordContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on opening and resizes the window when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_finish_sales_reception);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.this_reception_record);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.complete);
        // The counter starts at 0 and then follows the text through wordCountWatcher.
        tvPointsWordCount.setText(getString(R.string.limit_word_count_500, 0));
        request = new UpdateSaleReceptionRecordRequest();
        // Both staff ids are set to the current user's id.
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        request.setCurStaffId(request.getStaffId());
        // The customer and access record ids come from the launching intent and are null if
        // absent.
        request.setCustomerId(getIntent().getStringExtra("customerId"));
        request.setAccessCustomerRecordId(getIntent().getStringExtra("accessRecordId"));
        presenter = new UpdateSaleReceptionRecordPresenterImpl(this,mContext);
        rgCommoditySatisfaction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Dissatisfied, general and satisfied map to 1, 2 and 3; other ids leave the value
                // unchanged.
                switch (i) {
                    case R.id.rb_dissatisfaction:
                        request.setSatisfaction(1);
                        break;
                    case R.id.rb_general_satisfaction:
                        request.setSatisfaction(2);
                        break;
                    case R.id.rb_satisfaction:
                        request.setSatisfaction(3);
                        break;
                }
            }
        });
        rgComeStoreType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only rbOther gives 1. Any other checked id gives 2, including -1 when the group
                // is cleared.
                request.setComeStoreType(i == rbOther.getId() ? 1 : 2);
            }
        });
        edtPointsContent.addTextChangedListener(wordCountWatcher);
        // setFilters replaces the field's filter array, so only ContentInputFilter applies
        // afterwards.
        edtPointsContent.setFilters(new InputFilter[]{new ContentInputFilter()});
    }

    /**
     * Field initialisers run when the activity is constructed, so this watcher exists before
     * initView attaches it.
     */
    private SimpleTextWatcher wordCountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The character length of the text is passed into limit_word_count_500, so typing abc
            // shows 3.
            tvPointsWordCount.setText(getString(R.string.limit_word_count_500, s.length()));
        }
    };

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        showCancelDialog();
    }

    @OnClick({R.id.tv_right})
    public void onCompleteBtnClicked() {
        // The checks run in order and stop at the first failure, each with its own toast.
        if (request.getComeStoreType() == 0) {
            Toast.makeText(mContext, "请选择到店类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtPeopleNum.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入到店人数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (request.getSatisfaction() == 0) {
            Toast.makeText(mContext, "请选择客户满意度", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(edtPointsContent.getText().toString().trim())) {
            edtPointsContent.onError();
            Toast.makeText(mContext, "请输入本次接待过程中的要点", Toast.LENGTH_SHORT).show();
            return;
        }
        // Nothing is sent until the user confirms the dialog.
        showSaveDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike the on-screen back button, this leaves without a dialog. Only the first press
        // acts here; repeats from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // isCancel defaults to true. When the caller passed false, a running
            // TempCustomerActivity is finished as well.
            if (!getIntent().getBooleanExtra("isCancel", true)) {
                if (AppManager.getInstance().isActivityExist(TempCustomerActivity.class)) {
                    AppManager.getInstance().finishActivity(TempCustomerActivity.class);
                }
            }
            finish();
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showCancelDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_cancel_sale_reception_edit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Same rule as in onKeyDown: with isCancel false, TempCustomerActivity is
                        // closed before this screen.
                        if (!getIntent().getBooleanExtra("isCancel", true)) {
                            if (AppManager.getInstance().isActivityExist(TempCustomerActivity.class)) {
                                AppManager.getInstance().finishActivity(TempCustomerActivity.class);
                            }
                        }
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    private void showSaveDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_cancel_sale_reception_save)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed count is parsed with Integer.valueOf, so " 3 " becomes 3,
                        // and the trimmed key points become the record content.
                        request.setCustomerCount(Integer.valueOf(edtPeopleNum.getText().toString().trim()));
                        request.setRecordContent(edtPointsContent.getText().toString().trim());
                        // Logs that the request is being submitted, without its fields.
                        Log.d("FinishSalesReception", "onCompleteBtnClicked: submitting record update");
                        // The presenter answers through showUpdateId or showError. The dialog
                        // closes right after sending, without waiting for that answer.
                        presenter.submitSaleReceptionRecordUpdate(request);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }


    @Override
    public void showError(String msg) {
        // Failures only show a toast and keep the screen and the request as they are, so the user
        // can confirm again.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateId(long endDate) {
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        // The caller receives CODE_FINISH_SALE_RECEPTION with the endDate extra, and
        // ACTION_UPDATE_CUSTOMER_LIST is posted before this screen closes.
        setResult(CustomerConstant.CODE_FINISH_SALE_RECEPTION,new Intent().putExtra("endDate", endDate));
        EventBus.getDefault().post(new DataMap("ACTION_UPDATE_CUSTOMER_LIST"));
        finish();
    }
}
