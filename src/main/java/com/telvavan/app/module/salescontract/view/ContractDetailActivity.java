/*
 * Shows one sales contract's details for one of four processing kinds, chosen by the data_type
 * extra, and routes to the matching info or handle screen. onCreate binds the views, initView
 * reads the kind and adjusts the title and optional rows, and initData asks a presenter to load
 * the contract named by the contractId extra. The loaded bean arrives in showContractDetail, which
 * fills the text views, decides whether the detail link or the handle button is shown, and stores
 * the bean for the click handler to forward. Errors come through showError, where code 401
 * restarts the app into the already-logged-in screen.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.salescontract.ContractDetailContract;
import com.telvavan.app.module.salescontract.ContractDetailPresenterImpl;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.utils.DateUtil;

import java.text.DecimalFormat;

public class ContractDetailActivity extends BaseMvpActivity implements ContractDetailContract.ContractDetailView {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_right)
    TextView btnDetail;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.tv_insurance_status)
    TextView tvHandleStatus;
    @BindView(R.id.tv_complete_date)
    TextView tvCompleteDate;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_contact_info)
    TextView tvContactInfo;
    @BindView(R.id.tv_customer_addr)
    TextView tvCustomerAddr;
    @BindView(R.id.tv_number_plate)
    TextView tvNumberPlate;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.btn_handle)
    Button btnHandle;
    @BindView(R.id.title_type_status)
    TextView titleTypeStatus;
    @BindView(R.id.ll_number_plate)
    LinearLayout llNumberPlate;
    @BindView(R.id.tv_purchase_tax_status)
    TextView tvPurchaseTaxStatus;
    @BindView(R.id.tv_mortgage_amount)
    TextView tvMortgageAmounts;
    @BindView(R.id.ll_purchase_tax_status)
    LinearLayout llPurchaseTaxStatus;
    @BindView(R.id.ll_mortgage_amount)
    LinearLayout llMortgageAmounts;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    private int dataType = 1; // 1-保险单;2-贷款;3-上牌状态;4-购置税
    private String contractId;
    /**
     * Set by showContractDetail and null until then, so a tap on the detail or handle control
     * before loading finishes forwards a null contractBean extra.
     */
    private ContractBean contractBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_contract_detail);
        // Binding must come before initView and initData because both touch bound views. initView
        // must also run before initData because the load request uses dataType.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        btnDetail.setText("详情");
        btnDetail.setTextColor(getResources().getColor(R.color.textColorLight));
        // Defaults to 1 when the extra is absent. A value that matches none of the three branches
        // below leaves the layout's default title and rows.
        dataType = getIntent().getIntExtra("data_type", 1);
        if (dataType == SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS) {
            titleTypeStatus.setText("贷   款   状   态");
            // For loans, the number plate row is hidden and the mortgage amount row is shown. The
            // plate branch instead reveals the purchase tax status row.
            llNumberPlate.setVisibility(View.GONE);
            llMortgageAmounts.setVisibility(View.VISIBLE);
        } else if (dataType == SalesContractConstant.DATA_TYPE_LICENCE_PLATE) {
            titleTypeStatus.setText("上   牌   状   态");
            llPurchaseTaxStatus.setVisibility(View.VISIBLE);
        } else if (dataType == SalesContractConstant.DATA_TYPE_PURCHASE_TAX) {
            titleTypeStatus.setText("购 置 税 状 态");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        contractId = getIntent().getStringExtra("contractId");
        // The presenter is not kept. This activity is passed as its view, and results come back
        // through showContractDetail or showError.
        new ContractDetailPresenterImpl(this, mContext).loadContractDetail(contractId, dataType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.tv_right, R.id.btn_handle})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views and branches on the id of the clicked view.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                Intent infoIntent = new Intent();
                // Picks the info screen for the current dataType. Both this switch and the one
                // below must stay in step with the four constants used in initView and
                // showContractDetail.
                switch (dataType) {
                    case SalesContractConstant.DATA_TYPE_INSURANCE:
                        infoIntent.setClass(mContext, InsurancePolicyInfoActivity.class);
                        break;
                    case SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS:
                        infoIntent.setClass(mContext, LoansInfoActivity.class);
                        break;
                    case SalesContractConstant.DATA_TYPE_LICENCE_PLATE:
                        infoIntent.setClass(mContext, LicenseInfoActivity.class);
                        break;
                    case SalesContractConstant.DATA_TYPE_PURCHASE_TAX:
                        infoIntent.setClass(mContext, PurchaseTaxInfoActivity.class);
                        break;
                }
                // ContractBean travels as an extra, so it must be Serializable or Parcelable for
                // putExtra to accept it.
                infoIntent.putExtra("contractBean", contractBean);
                startActivity(infoIntent);
                break;
            case R.id.btn_handle:
                Intent handleIntent = new Intent();
                switch (dataType) {
                    case SalesContractConstant.DATA_TYPE_INSURANCE:
                        handleIntent.setClass(mContext, InsuranceHandleActivity.class);
                        break;
                    case SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS:
                        handleIntent.setClass(mContext, LoansHandleActivity.class);
                        break;
                    case SalesContractConstant.DATA_TYPE_LICENCE_PLATE:
                        handleIntent.setClass(mContext, LicenseHandleActivity.class);
                        break;
                    case SalesContractConstant.DATA_TYPE_PURCHASE_TAX:
                        handleIntent.setClass(mContext, PurchaseTaxHandleActivity.class);
                        break;
                }
                handleIntent.putExtra("contractBean", contractBean);
                startActivity(handleIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showContractDetail(ContractBean contractBean) {
        try {
            // The id from the intent is copied onto the bean so that the screens opened from
            // onViewClicked receive it along with the rest of the contract.
            this.contractBean = contractBean;
            this.contractBean.setContractId(contractId);
            SparseArray<String> payStatusList = SalesContractConstant.getInstance().getPayStatusList();
            SparseArray<String> handleStatusList = SalesContractConstant.getInstance().getHandleStatusList();
            tvNo.setText(contractBean.getContractNum());
            // Status labels come from SparseArray lookups. An unknown code yields null, which
            // leaves the text view empty.
            tvContractStatus.setText(payStatusList.get(contractBean.getPayState()));
            switch (dataType) {
                case SalesContractConstant.DATA_TYPE_INSURANCE:
                    // Insurance shows one label only for AUDIT_STATUS_PASSED and the other label
                    // for every other state. The detail link appears for either the passed or the
                    // not-pending audit state.
                    tvHandleStatus.setText(contractBean.getInsuranceAuditState() == SalesContractConstant.AUDIT_STATUS_PASSED ? "已办理" : "未办理");
                    if (contractBean.getInsuranceAuditState() == SalesContractConstant.AUDIT_STATUS_PASSED || contractBean.getInsuranceAuditState() == SalesContractConstant.AUDIT_STATUS_NOT_PENDING) {
                        btnDetail.setVisibility(View.VISIBLE);
                        btnHandle.setVisibility(View.INVISIBLE);
                    }
                    break;
                case SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS:
                    tvHandleStatus.setText(handleStatusList.get(contractBean.getState()));
                    DecimalFormat df = new DecimalFormat("#0.####");
                    // The amount is divided by 10000 and printed with up to four decimals and no
                    // trailing zeros; for example, 125000 gives 12.5 and 1234567 gives 123.4567.
                    tvMortgageAmounts.setText(df.format(contractBean.getMortgageAmount() / 10000.0));
                    if (contractBean.getState() == SalesContractConstant.HANDLE_STATUS_HANDLED) {
                        btnDetail.setVisibility(View.VISIBLE);
                        btnHandle.setVisibility(View.INVISIBLE);
                    }
                    break;
                case SalesContractConstant.DATA_TYPE_LICENCE_PLATE:
                    tvHandleStatus.setText(handleStatusList.get(contractBean.getCarNumState()));
                    // The plate screen also shows the purchase tax state, in the row that initView
                    // made visible.
                    tvPurchaseTaxStatus.setText(handleStatusList.get(contractBean.getCarPurchaseState()));
                    if (contractBean.getCarNumState() == SalesContractConstant.HANDLE_STATUS_HANDLED) {
                        btnDetail.setVisibility(View.VISIBLE);
                        btnHandle.setVisibility(View.INVISIBLE);
                    }
                    break;
                case SalesContractConstant.DATA_TYPE_PURCHASE_TAX:
                    tvHandleStatus.setText(handleStatusList.get(contractBean.getCarPurchaseState()));
                    if (contractBean.getCarPurchaseState() == SalesContractConstant.HANDLE_STATUS_HANDLED) {
                        btnDetail.setVisibility(View.VISIBLE);
                        btnHandle.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // Runs after the switch so that a passed invalidation hides the handle button,
            // whatever the type-specific check decided.
            if (contractBean.getInvalidAuditState() == SalesContractConstant.INVALID_STATUS_PASSED) {
                btnHandle.setVisibility(View.INVISIBLE);
            }
            // getDeliveryDate must be a decimal integer string for Long.valueOf. A non-numeric
            // value throws NumberFormatException, which the NullPointerException handler does not
            // catch.
            tvCompleteDate.setText(DateUtil.long2Str(Long.valueOf(contractBean.getDeliveryDate()), "yyyy/MM/dd"));
            tvUnit.setText(contractBean.getbUnitName());
            tvSeller.setText(contractBean.getSaleName());
            tvCustomerName.setText(contractBean.getCustomerName());
            tvIdNumber.setText(contractBean.getIdCard());
            tvContactInfo.setText(contractBean.getPhoneNum());
            tvCustomerAddr.setText(contractBean.getCustomerAddress());
            // Plate and VIN fall back to fixed placeholder texts when they are null or empty.
            tvNumberPlate.setText(TextUtils.isEmpty(contractBean.getNumberPlate()) ? "无" : contractBean.getNumberPlate());
            tvVin.setText(TextUtils.isEmpty(contractBean.getVin()) ? "未分配" : contractBean.getVin());
            tvRemark.setText(contractBean.getRemark());
            // text_car_info is a format string that takes brand, series, model and colour, in that
            // order.
            tvCarModel.setText(getString(R.string.text_car_info, contractBean.getCarBrand(), contractBean.getCarSeries(), contractBean.getCarModel(), contractBean.getCarColor()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

	@Override
	public void showError(int code,String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // 401: the account has been logged in elsewhere
        if(code == 401){
            // NEW_TASK with CLEAR_TASK replaces the whole task, so Back cannot return to this
            // screen. The toast above is shown first for every error code.
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
	}

}
