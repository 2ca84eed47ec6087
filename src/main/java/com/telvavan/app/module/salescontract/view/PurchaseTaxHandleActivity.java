/*
 * Screen for entering a contract's vehicle purchase tax. onCreate binds the views, and initView
 * sets up the submit text, the picture grid and the numeric input and shows the contract number
 * and VIN. The submit text opens a confirmation dialog whose confirm button runs submitTaxAmount.
 * That method checks and converts the entered amount, fills in the operator and the attachment
 * keys, and hands the contract to the presenter with the purchase-tax data type. showMessage then
 * posts a list-refresh event and closes this screen and the contract detail screen.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PurchaseTaxHandleActivity extends BaseContractHandleActivity {
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_right)
    TextView btnSubmit;
    @BindView(R.id.tv_count_picture)
    TextView tvCountPicture;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.edt_purchase_tax)
    SwsEditTextView edtPurchaseTax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_purchase_tax_handle);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText(R.string.complete);
        initPictureGrid(rvPicture, tvCountPicture);
        // Restricts the keyboard to digits with a decimal point.
        edtPurchaseTax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtPurchaseTax.getEditTextView().setDecimalFilter(4);
        edtPurchaseTax.getEditTextView().setMaxLengthFilter(15);
        // The contract may be null here, in which case the header fields keep whatever the layout
        // shows.
        if (contract != null) {
            tvContractNo.setText(contract.getContractNum());
            // An empty or null VIN shows a placeholder string instead.
            tvVin.setText(TextUtils.isEmpty(contract.getVin()) ? "未分配" : contract.getVin());
        }
    }

    /**
     * Both ids route here, and the binding passes the clicked view so its id selects the action.
     */
    @OnClick({R.id.tv_right, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                showSubmitDialog();
                break;
            case R.id.btn_back:
                showCancelEditDialog();
                break;
        }
    }

    /**
     * Reached only from the confirmation dialog. Blank or whitespace-only input marks the field in
     * error and shows a toast without saving anything.
     */
    private void submitTaxAmount() {

        if (TextUtils.isEmpty(edtPurchaseTax.getText().toString().trim())) {
            edtPurchaseTax.onError();
            Toast.makeText(mContext, "请输入车辆购置税", Toast.LENGTH_SHORT).show();
            return;
        }
        // If the amount conversion throws NumberFormatException, nothing after it runs, so no save
        // is requested and a toast asks for a valid number.
        try {
            contract.setCarPurchaseTaxAmount(FormatUtils.toScaledLong(edtPurchaseTax.getText().toString()));
            contract.setOperatorId(String.valueOf(CacheManager.getInstance().getCurrentUserId()));
            // The contract keeps only each image's key, in grid order, and this list replaces any
            // earlier attachment list.
            List<String> newList = new ArrayList<>();
            for (ImageBean imageBean : imageList) {
                newList.add(imageBean.getUrlKey());
            }
            contract.setAttachmentList(newList);
            Log.e("PurchaseTaxHandleAct", "submit: " + GsonUtil.toJsonWithNull(contract));
            contractPresenter.saveContractHandling(contract, SalesContractConstant.DATA_TYPE_PURCHASE_TAX);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "请输入正确的数字", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSubmitDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_submit_confirm)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes even when validation fails, so after correcting the
                        // input the user must tap submit again.
                        submitTaxAmount();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Ignores the message text. It posts the update_contract_list event so listeners can reload
     * contract lists, closes ContractDetailActivity through AppManager, then finishes itself.
     */
    @Override
    public void showMessage(String message) {
        EventBus.getDefault().post(new DataMap("update_contract_list"));
        AppManager.getInstance().finishActivity(ContractDetailActivity.class);
        finish();
    }
}
