/*
 * Menu screen for sales-contract handling: each entry is made visible when the current user's
 * contract permissions include its type code, and tapping it opens the matching list screen.
 * Insurance, mortgage, licence plate and purchase tax all open SalesContractListActivity, told
 * apart by the data_type and PAGE_TITLE extras it reads. The other three entries open their own
 * list activities.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.session.AuthManager;

import java.util.List;

/**
 * 销售合同管理
 */

@SuppressWarnings("ConstantConditions")
public class SalesContractMngActivity extends BaseActivity {

    /**
     * Entry rows filled in by the view binding, which assigns these fields directly.
     */
    @BindView(R.id.item_insurance_handle)
    RelativeLayout itemInsuranceHandle;
    @BindView(R.id.item_mortgage_loans)
    RelativeLayout itemMortgageLoans;
    @BindView(R.id.item_license_plate)
    RelativeLayout itemLicensePlate;
    @BindView(R.id.item_purchase_tax)
    RelativeLayout itemPurchaseTax;

    @BindView(R.id.item_contract_boutiques_install)
    RelativeLayout itemContractBoutiquesInstall;

    @BindView(R.id.item_contract_car_distribution)
    RelativeLayout itemContractCarDistribution;

    @BindView(R.id.item_sales_contract_mng)
    RelativeLayout itemSalesContractMng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_sales_contract_mng);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        // A missing or empty permission list returns early and leaves every entry as the layout
        // set it. A NullPointerException anywhere in the lookup chain is only logged.
        try {
            List<ModuleAuthBean> contractAuth = AuthManager.getInstance().getAuth().getContractAuth();
            if (contractAuth == null || contractAuth.size() == 0) {
                return;
            }
            // Each permission type code reveals one entry. Codes not listed here are ignored, and
            // a repeated code only sets the same visibility again.
            for (ModuleAuthBean moduleAuthBean : contractAuth) {
                int type = moduleAuthBean.getType();
                if (type == 29) {
                    itemSalesContractMng.setVisibility(View.VISIBLE);
                } else if (type == 13) {
                    itemMortgageLoans.setVisibility(View.VISIBLE);
                } else if (type == 14) {
                    itemInsuranceHandle.setVisibility(View.VISIBLE);
                } else if (type == 15) {
                    itemLicensePlate.setVisibility(View.VISIBLE);
                } else if (type == 16) {
                    itemPurchaseTax.setVisibility(View.VISIBLE);
                } else if (type == 26) {
                    itemContractBoutiquesInstall.setVisibility(View.VISIBLE);
                } else if (type == 27) {
                    itemContractCarDistribution.setVisibility(View.VISIBLE);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.item_insurance_handle, R.id.item_mortgage_loans, R.id.item_license_plate, R.id.item_purchase_tax})
    public void onViewClicked(View view) {
        // Defaults cover any other id: data type 1 and the insurance title.
        int dataType = 1;
        String pageTitle = getString(R.string.insurance_handle);
        switch (view.getId()) {
            case R.id.item_insurance_handle:
                dataType = SalesContractConstant.DATA_TYPE_INSURANCE;
                pageTitle = getString(R.string.insurance_handle);
                break;
            case R.id.item_mortgage_loans:
                dataType = SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS;
                pageTitle = getString(R.string.mortgage_loans_handle);
                break;
            case R.id.item_license_plate:
                dataType = SalesContractConstant.DATA_TYPE_LICENCE_PLATE;
                pageTitle = getString(R.string.license_plate_handle);
                break;
            case R.id.item_purchase_tax:
                dataType = SalesContractConstant.DATA_TYPE_PURCHASE_TAX;
                pageTitle = getString(R.string.purchase_tax_handle);
                break;
        }
        // SalesContractListActivity reads both extras in initView to set its title and filter.
        startActivity(new Intent(mContext, SalesContractListActivity.class)
                .putExtra("data_type", dataType)
                .putExtra("PAGE_TITLE", pageTitle));
    }

    @OnClick(R.id.item_contract_boutiques_install)
    public void onContractBoutiquesInstall() {   //精品安装
        startActivity(new Intent(mContext, ContractBoutiquesInstallListActivity.class));
    }

    @OnClick(R.id.item_contract_car_distribution)
    public void onContractCarDistribution() {   //车辆配车
        startActivity(new Intent(mContext, CarAssignmentContractListActivity.class));
    }

    @OnClick(R.id.item_sales_contract_mng)
    public void onCarSaleContractMng() {   //车销合同管理
        startActivity(new Intent(mContext, CarSaleContractMngListActivity.class));
    }

    @OnClick(R.id.btn_back)
    public void onFinish() {
        finish();
    }
}
