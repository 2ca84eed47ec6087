/*
 * Two-step rating screen shown when a test drive ends. Step 0 shows FragmentCarRating and step 1
 * the customer service rating fragment, both in one container; currentStep decides what the left
 * and confirm buttons do. Confirm on step 0 advances only when every car item has a score. Confirm
 * on step 1 puts both fragments' data, the visit record id, the staff id and the customer id into
 * a TestDriveCommentRequest and submits it. The presenter's navigateToSuccess then opens the
 * success screen and closes this one.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.customerrelations.FinishTestDriveContract;
import com.telvavan.app.module.customerrelations.FinishTestDrivePresenterImpl;
import com.telvavan.app.module.customerrelations.bean.CommentItemBean;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.request.TestDriveCommentRequest;
import com.telvavan.app.widget.CustomDialog;

import java.util.List;

/**
 * 结束试乘试驾
 */
public class FinishTestDriveActivity extends BaseMvpActivity implements FinishTestDriveContract.FinishTestDriveView {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment_contains)
    FrameLayout fragmentContains;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Only 0 and 1 are used; any other value passed to showStep would hide both fragments and show
     * none.
     */
    private int currentStep = 0;
    private FragmentManager fragmentManager;
    private FinishTestDriveContract.FinishTestDrivePresenter presenter;
    /**
     * Read from the recordBean extra; it gives the car details to the first fragment and the
     * record id sent on submit.
     */
    VisitRecordBean visitRecord;
    FragmentCarRating carRatingFragment;
    FragmentCustomerServiceRating customerServiceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_test_drive);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.test_drive_rating);
        btnBack.setVisibility(View.GONE);
        btnLeft.setVisibility(View.VISIBLE);
        visitRecord = (VisitRecordBean) getIntent().getSerializableExtra("recordBean");
        fragmentManager = getSupportFragmentManager();
        showStep(currentStep);
        presenter = new FinishTestDrivePresenterImpl(this, mContext);
    }

    /**
     * Each call hides both fragments, creates and adds the wanted one only on its first visit,
     * then shows it. Fragments therefore survive step changes, and ratings already entered are
     * kept when going back. The confirm label is set for each step, and the transaction goes on
     * the back stack and is committed even after state is saved.
     */
    private void showStep(int currentStep) {
        this.currentStep = currentStep;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (currentStep) {

            case 0:
                if (carRatingFragment == null) {
                    carRatingFragment = FragmentCarRating.newInstance(visitRecord);
                    transaction.add(R.id.fragment_contains, carRatingFragment);
                }
                transaction.show(carRatingFragment);
                btnConfirm.setText("\u7ee7\u7eed\u8bc4\u4ef7");
                break;
            case 1:
                if (customerServiceFragment == null) {
                    customerServiceFragment = FragmentCustomerServiceRating.newInstance();
                    transaction.add(R.id.fragment_contains, customerServiceFragment);
                }
                transaction.show(customerServiceFragment);
                btnConfirm.setText("\u5b8c\u6210");
                break;
        }
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (carRatingFragment != null) transaction.hide(carRatingFragment);
        if (customerServiceFragment != null) transaction.hide(customerServiceFragment);
    }


    @OnClick({R.id.btn_left, R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (!isClicked()) return;
        switch (view.getId()) {
            case R.id.btn_left:
                // On the first step the left button asks before leaving; on the second it returns
                // to step 0 without a prompt.
                if (currentStep == 0) {
                    showCancelDialog();
                } else {
                    showStep(0);
                }
                break;
            case R.id.btn_confirm:
                if (currentStep == 0) {
                    // A null list means some car item still has a score of 0 or less, so the user
                    // stays on step 0 and sees a toast.
                    if (carRatingFragment.getValidatedComments() == null) {
                        Toast.makeText(mContext, R.string.msg_required_rating, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showStep(1);
                } else {
                    // A null request keeps the user on step 1 with the same toast; otherwise
                    // buildCommentRequest is called again below for the object that is filled in
                    // and sent.
                    if (customerServiceFragment.buildCommentRequest() == null) {
                        Toast.makeText(mContext, R.string.msg_required_rating, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    TestDriveCommentRequest commentRequest = customerServiceFragment.buildCommentRequest();
                    // These setters overwrite whatever the fragment put in these fields: the
                    // record id comes from the visit record, car items from the car fragment, the
                    // staff id from the session cache and the customer id from the customer_id
                    // extra.
                    commentRequest.setAccessCustomerRecordId(visitRecord.getId());
                    commentRequest.setCarItems(carRatingFragment.getValidatedComments());
                    commentRequest.setStaffId(CacheManager.getInstance().getCurrentUserId());
                    commentRequest.setCustomerId(getIntent().getStringExtra("customer_id"));
                    presenter.submitComment(commentRequest);
                }
                break;
        }
    }

    private void showCancelDialog() {
        // Confirming discards the ratings and closes the screen; cancel only dismisses the dialog.
        new CustomDialog.Builder(mContext).setTitle(R.string.prompt)
                .setMessage(R.string.msg_cancel_test_drive_evaluation)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommentsLoaded(int type, List<CommentItemBean> itemBeans) {

    }

    @Override
    public void navigateToSuccess(long endDate) {
        startActivity(new Intent(mContext, FinishTestDriveSuccessActivity.class).putExtra("endDate", endDate));
        finish();
    }
}
