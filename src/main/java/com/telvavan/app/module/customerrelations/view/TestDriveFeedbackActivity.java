/*
 * Collects a written test-drive evaluation of at most 500 characters and sends it to the
 * presenter, together with the record id, customer id and current staff id. A text watcher keeps
 * the character counter in step with the field. The back button and the first press of the
 * hardware back key both open a confirmation dialog instead of leaving directly. When the
 * presenter reports success through showFeedbackId, the screen sets CODE_FINISH_TEST_DRIVE as its
 * result and finishes.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.filter.ContentInputFilter;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.contract.TestDriveFeedbackContract;
import com.telvavan.app.module.customerrelations.presenter.TestDriveFeedbackPresenterImpl;
import com.telvavan.app.module.customerrelations.request.TestDriveFeedbackRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 结束试乘试驾：填写试驾评价并保存，保存后试乘试驾结束
 */
public class TestDriveFeedbackActivity extends BaseMvpActivity implements TestDriveFeedbackContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_content)
    SwsEditTextView edtContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;

    private TestDriveFeedbackContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_test_drive_feedback);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.test_drive_rating);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.complete);
        // The counter starts at 0 because the field is empty on entry; from then on the watcher
        // updates it.
        tvContentCount.setText(getString(R.string.limit_word_count_500, 0));
        // ContentInputFilter runs first, then LengthFilter caps the text at 500 characters, the
        // same limit the counter shows.
        edtContent.setFilters(new InputFilter[]{new ContentInputFilter(), new InputFilter.LengthFilter(500)});
        edtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s.length() counts the whole current text, so typing "abc" shows 3, and pasted
                // text is already cut to 500 by the length filter.
                tvContentCount.setText(getString(R.string.limit_word_count_500, s.length()));
            }
        });
        presenter = new TestDriveFeedbackPresenterImpl(this, mContext);
    }

    @OnClick({R.id.tv_right, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The text is trimmed, so an evaluation made only of whitespace is rejected as
                // empty.
                String content = edtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    edtContent.onError();
                    Toast.makeText(mContext, R.string.hint_input_test_drive_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new request is built on each tap; the ids come from the "recordId" and
                // "customer_id" extras, and getStringExtra yields null for any extra the caller
                // left out.
                TestDriveFeedbackRequest request = new TestDriveFeedbackRequest();
                request.setAccessCustomerRecordId(getIntent().getStringExtra("recordId"));
                request.setCustomerId(getIntent().getStringExtra("customer_id"));
                request.setStaffId(CacheManager.getInstance().getCurrentUserId());
                request.setTestDriveContent(content);
                presenter.sendFeedback(request);
                break;
            case R.id.btn_back:
                showCancelDialog();
                break;
        }
    }

    /**
     * Confirm dismisses the dialog and finishes without saving; cancel only dismisses it, leaving
     * the typed text in place.
     */
    private void showCancelDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_cancel_test_drive_evaluation)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press opens the dialog, and returning true consumes it so
        // the default back handling does not finish the activity. Repeat events from holding the
        // key fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存成功，返回结束时间 endDate；通知接待页面试乘试驾已结束
     */
    @Override
    public void showFeedbackId(long endDate) {
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
        // Subscribers get endDate from the event, while the launching activity learns of the end
        // through the result code set below.
        DataMap event = new DataMap("ACTION_FINISH_TEST_DRIVE");
        event.putObject("endDate", endDate);
        EventBus.getDefault().post(event);
        // The result is set before finish so the caller receives it in onActivityResult.
        setResult(CustomerConstant.CODE_FINISH_TEST_DRIVE);
        finish();
    }
}
