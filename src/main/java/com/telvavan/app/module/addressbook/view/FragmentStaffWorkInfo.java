/*
 * Shows a staff member's department, business unit, region and two phone numbers in the work
 * information tab, and lets the user call either number. bindUserInfo fills the views and shows a
 * call button only for a non-empty number. A call tap stores the number from its text view in
 * phoneNumberToCall and asks CallPhonePermissionHelper for the call permission. Permission results
 * are forwarded back to that helper. onCallPermissionGranted opens a confirmation dialog, and its
 * confirm button places the call with ACTION_CALL.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.widget.CustomDialog;

public class FragmentStaffWorkInfo extends BaseFragment {
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_contact_info)
    TextView tvContactInfo;
    @BindView(R.id.tv_business_phone_number)
    TextView tvBusinessPhoneNumber;
    Unbinder unbinder;

    /**
     * Writes straight into the views, so they must be bound. A call before onCreateView, or with a
     * null record, throws a NullPointerException that is printed and leaves the remaining fields
     * unset.
     */
    public void bindUserInfo(UserInfo userInfo) {
        try {
            this.tvDept.setText(userInfo.getDepartmentName() != null ? userInfo.getDepartmentName() : "");
            this.tvUnit.setText(userInfo.getBusinessUnitName() != null ? userInfo.getBusinessUnitName() : "");
            this.tvRegion.setText(userInfo.getRegionInfo());
            this.tvContactInfo.setText(userInfo.getPhoneNum1());
            this.tvBusinessPhoneNumber.setText(userInfo.getBusinessNum());
            // INVISIBLE rather than GONE hides the button but keeps its space, so the row does not
            // shift when a number is missing.
            btnCallContactInfo.setVisibility(TextUtils.isEmpty(userInfo.getPhoneNum1()) ? View.INVISIBLE : View.VISIBLE);
            btnCallBusinessNumber.setVisibility(TextUtils.isEmpty(userInfo.getBusinessNum()) ? View.INVISIBLE : View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public FragmentStaffWorkInfo() {
        // required empty constructor
    }

    public static FragmentStaffWorkInfo newInstance() {
        Bundle args = new Bundle();
        FragmentStaffWorkInfo fragment = new FragmentStaffWorkInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is cached in the inherited field; initData runs only when it is first inflated,
        // and a reused view is just bound again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_staff_work_info, null);
            unbinder = ButterKnife.bind(FragmentStaffWorkInfo.this, view);
            initData();
        } else {
            unbinder = ButterKnife.bind(FragmentStaffWorkInfo.this, view);
        }
        // A cached view may still be attached to its old container, and adding a View that already
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        context = this.getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_call_business_number, R.id.btn_call_contact_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_call_business_number:
                // The number is read from the text view that bindUserInfo filled and kept in a
                // field, because the permission request is asynchronous and the dialog needs the
                // number afterwards.
                phoneNumberToCall = tvBusinessPhoneNumber.getText().toString();
                CallPhonePermissionHelper.requestCallPhonePermission(this);
                break;
            case R.id.btn_call_contact_info:
                phoneNumberToCall = tvContactInfo.getText().toString();
                CallPhonePermissionHelper.requestCallPhonePermission(this);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.btn_call_business_number)
    TextView btnCallBusinessNumber;
    @BindView(R.id.btn_call_contact_info)
    TextView btnCallContactInfo;
    /**
     * Number chosen by the last call tap; onCallPermissionGranted reads it.
     */
    private String phoneNumberToCall;

    /**
     * ACTION_CALL dials at once without the dialer screen and needs the call permission; for
     * example, "12345" becomes the URI tel:12345.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Package-private so that same-package code such as CallPhonePermissionHelper can reach it; it
     * asks for confirmation before calling.
     */
    void onCallPermissionGranted() {
        showCallConfirmDialog(phoneNumberToCall);
    }

    void onCallPermissionDenied() {
        Toast.makeText(context, R.string.permission_call_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to the helper that made the request.
        CallPhonePermissionHelper.onRequestCallPhonePermissionResult(this, requestCode, grantResults);
    }

    private void showCallConfirmDialog(final String phoneNumber) {
        new CustomDialog.Builder(context)
                .setTitle("是否拨打该号码")
                .setMessage(phoneNumber)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
}
