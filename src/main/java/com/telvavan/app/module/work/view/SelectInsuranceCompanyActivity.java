/*
 * Loads insurance companies for the company id passed as "UNIT_ID", using 0 when the extra is
 * missing. It lists them and returns the user's choice to the caller. Click position 0 means no
 * insurance company and finishes with result 1011 and no data. Position n of 1 or more maps to
 * companies.get(n - 1), which is returned with result 1010 under "INSURANCE_COMPANY".
 */
package com.telvavan.app.module.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.work.adapter.SelectInsuranceCompanyAdapter;
import com.telvavan.app.module.work.bean.InsuranceCompanyBean;
import com.telvavan.app.module.work.contract.InsuranceCompanyContract;
import com.telvavan.app.module.work.presenter.InsuranceCompanyPresenter;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Returns the selected insurance company or
 * returns {@code RESULT_WITHOUT_INSURANCE_COMPANY_MARK} when the first item is picked,
 * meaning no insurance company.
 */

public class SelectInsuranceCompanyActivity extends BaseMvpActivity implements InsuranceCompanyContract
        .InsuranceCompanyView{

    /**
     * These keys and result codes form the contract with the calling screen, which reads the
     * result in its own onActivityResult.
     */
    public static final String EXTRA_INSURANCE_COMPANY = "INSURANCE_COMPANY";

    public static final int RESULT_INSURANCE_COMPANY = 1010;
    public static final int RESULT_WITHOUT_INSURANCE_COMPANY_MARK = 1011;
    public static final String EXTRA_COMPANY_ID = "UNIT_ID";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private InsuranceCompanyContract.InsuranceCompanyPresenter presenter;
    private SelectInsuranceCompanyAdapter adapter;
    /**
     * This list is shared with the adapter and filled by showInsuranceCompanies. Click positions
     * are one ahead of it: position 1 maps to companies.get(0).
     */
    private List<InsuranceCompanyBean> companies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_insurance_company);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.select_insurance_company);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();

        presenter = new InsuranceCompanyPresenter(this, mContext);
        // A missing extra gives 0, and the presenter is still asked for that id.
        long companyId = getIntent().getLongExtra(EXTRA_COMPANY_ID, 0L);
        presenter.requestInsuranceCompanies(companyId);
    }

    private void initRecyclerView() {
        recyclerView.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectInsuranceCompanyAdapter();
        companies = new ArrayList<>();
        adapter.setItems(companies);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is handled first and returns early, so the subtraction below never
                // sees 0. For example, position 3 returns companies.get(2).
                if (position == 0) {
                    setResult(RESULT_WITHOUT_INSURANCE_COMPANY_MARK);
                    finish();
                    return;
                }
                setResult(RESULT_INSURANCE_COMPANY, new Intent()
                        .putExtra(EXTRA_INSURANCE_COMPANY,
                                (Serializable) companies.get(position -1)));
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInsuranceCompanies(List<InsuranceCompanyBean> data) {
        // A null response is ignored. Results are added to the existing list, and initView makes
        // the request only once.
        if (data == null) return;
        companies.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
