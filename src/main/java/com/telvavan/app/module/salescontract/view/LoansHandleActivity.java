/*
 * Form that records a mortgage loan approval for the inherited contract, using contractPresenter,
 * imageList and the picture grid setup from the parent. The user picks a financing organization
 * and an approval date, types the approved amount and the number of periods, and attaches
 * pictures. On the first tap of the organization field, the list is loaded through the presenter,
 * and showFinancialOrgs fills it and opens the picker; later taps reuse the list. Submitting asks
 * for confirmation, then submitForm checks the fields in order, copies them into the contract and
 * saves it as mortgage-loan handling. showMessage ignores its text, posts a list-refresh event and
 * closes both the detail page and this one.
 */
package com.telvavan.app.module.salescontract.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.module.salescontract.bean.FinancialOrgBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.NetworkUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoansHandleActivity extends BaseContractHandleActivity {
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_mortgage_amount)
    TextView tvMortgageAmount;
    @BindView(R.id.tv_right)
    TextView btnSubmit;
    @BindView(R.id.tv_financing_org)
    TextView tvFinancingOrg;
    @BindView(R.id.tv_approval_date)
    TextView tvApprovalDate;
    @BindView(R.id.edt_approval_amount)
    SwsEditTextView edtApprovalAmount;
    @BindView(R.id.edt_mortgage_periods)
    SwsEditTextView edtMortgagePeriods;
    @BindView(R.id.tv_count_picture)
    TextView tvCountPicture;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    /**
     * Organizations loaded for the picker. Empty means not loaded yet, and names in the picker
     * line up with it by index.
     */
    private List<FinancialOrgBean> financialOrgs;
    /**
     * Set only when an item is chosen in the picker, together with the organization text.
     */
    private String financialOrgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_loans_handle);
        ButterKnife.bind(this);
        initView();
        // initData creates financialOrgs, which the organization click reads; the lists in the
        // view setup do not depend on it.
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText(R.string.complete);

        // The parent's grid setup links the picture list to its counter text.
        initPictureGrid(rvPicture, tvCountPicture);
        initInputFilters();

        // With no contract, the number and amount stay blank.
        if (contract != null) {
            tvContractNo.setText(contract.getContractNum());
            // shown in units of ten thousand
            DecimalFormat decimalFormat = new DecimalFormat("#0.####");
            // Amounts are divided by 10000.0 and shown with at most four decimals and no trailing
            // zeros: 256000 shows 25.6, 100000 shows 10 and 123456 shows 12.3456.
            tvMortgageAmount.setText(decimalFormat.format(contract.getMortgageAmount() / 10000.0));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        financialOrgs = new ArrayList<>();
    }

    private void initInputFilters() {
        // The approved amount takes decimal input, at most four digits after the point and fifteen
        // characters in all.
        edtApprovalAmount.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        edtApprovalAmount.getEditTextView().setDecimalFilter(4);
        edtApprovalAmount.getEditTextView().setMaxLengthFilter(15);

        // The period count takes digits only, at most three of them, so Integer.valueOf in
        // submitForm gets a value no higher than 999.
        edtMortgagePeriods.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        edtMortgagePeriods.getEditTextView().setMaxLengthFilter(3);
    }

    @OnClick({R.id.tv_financing_org, R.id.tv_approval_date, R.id.tv_right, R.id.btn_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_financing_org:
                // Loads only while the list is empty and the network is up. Otherwise the picker
                // opens at once, even with an empty list, whose selection then does nothing.
                if (contract != null && financialOrgs.size() == 0
                        && NetworkUtil.isNetworkAvailable(mContext)) {
                    // A business unit id of 0 falls back to the current user's unit. The picker is
                    // not opened here; showFinancialOrgs opens it once the list arrives.
                    contractPresenter.loadFinancialOrgs(
                            contract.getbUnitId() == 0
                                    ? CacheManager.getInstance().getCurrentUser().getBusinessUnitId()
                                    : contract.getbUnitId());
                } else {
                    showFinancingOrgPicker();
                }
                break;
            case R.id.tv_approval_date:
                showApprovalDatePicker();
                break;
            case R.id.btn_back:
                // Going back asks before the edits are thrown away.
                showCancelEditDialog();
                break;
            case R.id.tv_right:
                // Submitting always goes through a confirmation dialog before the form is checked.
                showSubmitConfirm();
                break;
        }
    }

    /**
     * Checks organization, date, amount and periods in that order; the first empty one shows a
     * toast and stops, and the two typed fields are also marked with an error.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(tvFinancingOrg.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择金融机构", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(tvApprovalDate.getText().toString().trim())) {
            Toast.makeText(mContext, "请选择批复日期", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(edtApprovalAmount.getText().toString())) {
            edtApprovalAmount.onError();
            Toast.makeText(mContext, "请输入批复金额", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(edtMortgagePeriods.getText().toString().trim())) {
            edtMortgagePeriods.onError();
            Toast.makeText(mContext, "请输入按揭期数", Toast.LENGTH_SHORT).show();
            return;
        }

        // A number that fails to parse is logged and a toast is shown; nothing is sent.
        try {
            // The contract is changed in place. If a later number fails to parse, the
            // organization, operator and date set before it stay written to the contract.
            contract.setFinancialOrgName(tvFinancingOrg.getText().toString());
            contract.setFinancialOrgId(financialOrgId);
            contract.setOperatorId(String.valueOf(CacheManager.getInstance().getCurrentUserId()));
            // Parsing expects the date text from the date picker's string resource to follow the
            // pattern yyyy-MM-dd.
            contract.setApprovalDate(
                    DateUtil.str2Long(tvApprovalDate.getText().toString(), "yyyy-MM-dd"));
            contract.setApprovalAmount(
                    FormatUtils.toScaledLong(edtApprovalAmount.getText().toString()));
            // Input is limited to digits, so this parse only meets text of one to three digits.
            contract.setMortgagePeriod(Integer.valueOf(edtMortgagePeriods.getText().toString()));

            // Only the url keys are sent, in the order of the inherited image list.
            List<String> attachments = new ArrayList<>();
            for (ImageBean imageBean : imageList) {
                attachments.add(imageBean.getUrlKey());
            }
            contract.setAttachmentList(attachments);
            // Logs the whole contract as JSON, null fields included.
            Log.e("LoansHandleActivity", "submit: " + GsonUtil.toJsonWithNull(contract));
            // The data type tells the presenter which handling step this save belongs to.
            contractPresenter.saveContractHandling(contract, SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "请输入正确的数字", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSubmitConfirm() {
        final CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_submit_confirm)
                .setPositiveButton(
                        R.string.confirm,
                        (dialogInterface, which) -> {
                            // The dialog is dismissed after submitForm even when a check fails, so
                            // the user must tap submit again.
                            submitForm();
                            dialogInterface.dismiss();
                        })
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> dialogInterface.dismiss())
                .create();
        dialog.show();
    }

    private void showFinancingOrgPicker() {
        // Built again on every open from financialOrgs, so the picker index options1 points to the
        // same entry in both lists.
        final List<String> names = new ArrayList<>();
        for (FinancialOrgBean orgBean : financialOrgs) {
            names.add(orgBean.getName());
        }

        OptionsPickerView optionPickView =
                new OptionsPickerBuilder(
                        this,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(
                                    int options1, int options2, int options3, View v) {
                                // With no names there is nothing at options1, so the selection is
                                // ignored.
                                if (names.isEmpty()) {
                                    return;
                                }
                                String name = names.get(options1);
                                tvFinancingOrg.setText(name);
                                // The name and the id are set together, so the text shown and the
                                // id submitted match.
                                financialOrgId = financialOrgs.get(options1).getId();
                            }
                        })
                        .build();
        optionPickView.setPicker(names);
        optionPickView.show();
    }

    private void showApprovalDatePicker() {
        // Hides a keyboard left open by the amount or period field before the dialog appears.
        hideSoftInput();
        DatePickerDialog dpd =
                new DatePickerDialog(
                        this,
                        R.style.MyDatePickerDialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(
                                    DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months count from 0, so 1 is added. Month and day are
                                // padded to two digits: month index 2 becomes "03" and day 7
                                // becomes "07".
                                monthOfYear += 1;
                                tvApprovalDate.setText(
                                        getString(
                                                R.string.date_for_search,
                                                year,
                                                (monthOfYear < 10 ? "0" : "") + monthOfYear,
                                                (dayOfMonth < 10 ? "0" : "") + dayOfMonth));
                            }
                        },
                        CalendarUtil.getYear(),
                        CalendarUtil.getMonth(),
                        CalendarUtil.getDayOfMonth());
        dpd.show();
    }

    @Override
    public void showMessage(String msg) {
        // The event asks listeners to refresh the contract list. The detail page is closed too, so
        // the user goes back past it.
        EventBus.getDefault().post(new DataMap("update_contract_list"));
        AppManager.getInstance().finishActivity(ContractDetailActivity.class);
        finish();
    }

    @Override
    public void showFinancialOrgs(List<FinancialOrgBean> financialOrgBeans) {
        // Appends to the list. Loading only starts while the list is empty, so the same
        // organizations are not added twice by later taps.
        financialOrgs.addAll(financialOrgBeans);
        showFinancingOrgPicker();
    }
}
