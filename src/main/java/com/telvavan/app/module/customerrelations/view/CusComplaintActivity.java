/*
 * Shows the complaint records passed in the intent, lets the user enter handling feedback for one
 * of them in a dialog, and offers a call to the number passed in the intent. A tap on a row's
 * deal-with button stores that row's index and opens the dialog. Confirming copies the index and
 * text into fields and sends the feedback with the row's id through the presenter. When showResult
 * runs, those fields update the same bean in place, the adapter redraws, and a DataMap event goes
 * out on EventBus. The call button goes through CusComplaintPermissions, and
 * onCallPermissionGranted shows a confirmation dialog that starts an ACTION_CALL intent.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.customerrelations.adapter.CusComplaintsAdapter;
import com.telvavan.app.module.customerrelations.bean.CusComplaintsBean;
import com.telvavan.app.module.customerrelations.contract.TextPairContract;
import com.telvavan.app.module.customerrelations.presenter.SubmitPresenter;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CusComplaintActivity extends BaseMvpActivity implements TextPairContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled once from the "complaintList" extra and handed to the adapter, so changes made to its
     * beans show after notifyDataSetChanged; both stored positions index into this list.
     */
    private List<CusComplaintsBean> complaints;
    private CusComplaintsAdapter adapter;
    /**
     * Created on the first confirmed submit and reused for later ones.
     */
    private TextPairContract.Presenter presenter;
    /**
     * Text of the last confirmed submission, kept until showResult copies it into the bean.
     */
    private String feedback;
    /**
     * Index into complaints of the row whose deal-with button was last tapped; -1 until a row is
     * tapped, and the submit reads it.
     */
    private int selectedPosition = -1;
    /** Index of the row last submitted; showResult reads it. */
    private int submittedPosition = -1;
    /**
     * Read from the "PHONE_NUMBER" extra; when it is null or empty the call button does nothing.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cus_act_complaint);
        // Binding must come first because setupRecycler uses recyclerView.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        setupRecycler();
        phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");
    }

    private void setupRecycler() {
        try {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new CusComplaintsAdapter(mContext);
            complaints = new ArrayList<>();
            // If the extra is absent, addAll(null) throws NullPointerException and the catch skips
            // the remaining lines, so no adapter or row listener is attached and the list stays
            // empty.
            complaints.addAll((Collection<CusComplaintsBean>) getIntent().getSerializableExtra("complaintList"));
            adapter.setComplaints(complaints);
            adapter.setOnDealWithButtonClickListener(new CusComplaintsAdapter.OnDealWithButtonClickListener() {
                @Override
                public void onDealWithClick(int position) {
                    // Stored before the dialog opens so that its confirm button knows which row to
                    // submit.
                    selectedPosition = position;
                    showDealWithDialog();
                }
            });
            recyclerView.setAdapter(adapter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showDealWithDialog() {
        // Declared final so the confirm and cancel listeners below can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_complaint_deal_with, null);
        final EditText text = (EditText) view.findViewById(R.id.edt_content);
        final TextView countView = (TextView) view.findViewById(R.id.tv_content_count);
        text.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows the current length through the limit_word_count_300 format string; for
                // example, typing 12 characters formats it with 12.
                countView.setText(getString(R.string.limit_word_count_300, s.length()));
            }
        });
        view.findViewById(R.id.btn_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the fields on submit so showResult can write the same text into the
                // submitted bean after the server replies.
                String input = text.getText().toString();
                // Empty input shows a toast and leaves the dialog open without touching any field.
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.showShort(mContext, "请输入处理反馈内容");
                    return;
                }
                feedback = input;
                // Copied so that another row tapped before the reply arrives cannot redirect the
                // local update in showResult.
                submittedPosition = selectedPosition;
                if (presenter == null) {
                    presenter = new SubmitPresenter(CusComplaintActivity.this, mContext);
                }
                presenter.submitComplaintFeedback(feedback, complaints.get(selectedPosition).getId());
                // Dismissed right after sending; the outcome arrives later through showResult or
                // showError.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.getWindow().setContentView(view);
        dialog.show();
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.btn_call)
    public void onPhoneCall() {
        // A missing number skips the permission request entirely.
        if (!TextUtils.isEmpty(phoneNumber)) {
            CusComplaintPermissions.requestCallPhone(this);
        }
    }

    public void callPhone(String phoneNumber) {
        // ACTION_CALL places the call directly instead of opening the dialer, which requires the
        // CALL_PHONE permission.
        Uri uri = Uri.parse("tel:" + phoneNumber);
        Intent it = new Intent(Intent.ACTION_CALL).setData(uri);
        startActivity(it);
    }

    void onCallPermissionGranted() {
        showCallConfirmDialog();
    }

    void onCallPermissionDenied() {
        // A denied permission only shows a toast; no call is placed.
        Toast.makeText(this, R.string.permission_call_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Let the generated permission dispatcher handle the result.
        CusComplaintPermissions.onCallPhonePermissionResult(this, requestCode, grantResults);
    }

    private void showCallConfirmDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle("是否拨打该号码")
                .setMessage(phoneNumber)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dials the number from the field, the same one shown as the dialog
                        // message.
                        callPhone(phoneNumber);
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

    /**
     * Runs after a successful submit and updates the bean locally instead of reloading, so
     * submittedPosition must still point at the submitted row.
     */
    @Override
    public void showResult(String message) {
        ToastUtil.showShort(mContext, message);
        // Mark the submitted complaint as handled and notify other screens.
        CusComplaintsBean bean = complaints.get(submittedPosition);
        // Uses the device clock in milliseconds, not a time from the server reply.
        bean.setHandleDate(System.currentTimeMillis());
        bean.setFeedback(feedback);
        bean.setComplaintState(1);
        adapter.notifyDataSetChanged();

        // CustomerCarContractActivity subscribes to this event name, refreshes its complaint
        // labels and loads the contract again.
        DataMap dataMap = new DataMap("complaint_handle_success");
        dataMap.putInt("complaintType", bean.getComplaintType());
        dataMap.putObject("cusComplaintBean", bean);
        EventBus.getDefault().post(dataMap);
    }

    @Override
    public void showError(String errorMsg) {
        // Only a toast; the bean and both positions stay as they were, so the same row can be
        // submitted again.
        ToastUtil.showShort(mContext, errorMsg);
    }

}
