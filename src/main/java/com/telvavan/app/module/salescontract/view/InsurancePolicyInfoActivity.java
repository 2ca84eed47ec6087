/*
 * Shows a read-only summary of a contract's insurance policy, taken from the ContractBean
 * serialized into the launching Intent under "contractBean". onCreate inflates the layout, binds
 * views and calls initView. initView first builds the insurance and picture lists and then fills
 * the text fields, totals and lists. The two lists are created once and handed to their adapters,
 * so later additions only need notifyDataSetChanged. Tapping an attachment opens it full size in
 * ShowBigImageActivity.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.salescontract.adapter.InsuranceListAdapter;
import com.telvavan.app.module.salescontract.adapter.PicturesAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.InsuranceItem;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单信息页面
 */
public class InsurancePolicyInfoActivity extends BaseMvpActivity {
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.tv_insurance_policy_no)
    TextView tvInsurancePolicyNo;
    @BindView(R.id.tv_commercial_insurance_no)
    TextView tvCommercialInsuranceNo;
    @BindView(R.id.tv_insurance_date)
    TextView tvInsuranceDate;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.layout_picture)
    LinearLayout layoutPicture;
    @BindView(R.id.rv_insurance)
    RecyclerView rvInsurance;
    @BindView(R.id.tv_commercial_insurance_total)
    TextView tvCommercialInsuranceTotal;
    @BindView(R.id.tv_insurance_policy_total)
    TextView tvInsurancePolicyTotal;

    /**
     * Same instance the insurance adapter reads; it must be mutated in place, as replacing it
     * would leave the adapter showing the old list.
     */
    private List<InsuranceItem> insuranceItems;
    /**
     * Shared with the picture adapter and also read by its click listener to build the tapped
     * image's URL.
     */
    private List<ImageBean> imageBeans;
    private InsuranceListAdapter insuranceListAdapter;
    private PicturesAdapter picturesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_insurance_policy_info);

        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // The two init calls must precede the filling below, because they create the lists that
        // addAll and the attachment loop write into.
        super.initView();

        initInsuranceList();
        initPictureList();

        try {
            //展示合同信息
            ContractBean contractBean = (ContractBean) getIntent().getSerializableExtra("contractBean");
            tvContractNo.setText(contractBean.getContractNum());
            // A null or empty VIN is shown as "未分配".
            tvVin.setText(TextUtils.isEmpty(contractBean.getVin()) ? "未分配" : contractBean.getVin());
            tvInsuranceCompany.setText(contractBean.getInsuranceCompany());
            tvInsurancePolicyNo.setText(contractBean.getInsuranceNum());
            tvCommercialInsuranceNo.setText(contractBean.getCommercialInsuranceNum());
            // Both long timestamps are formatted as "yyyy/MM/dd" and joined with " - " into one
            // range label.
            tvInsuranceDate.setText(DateUtil.long2Str(contractBean.getInsuranceStartDate(), "yyyy/MM/dd") + " - " + DateUtil.long2Str(contractBean.getInsuranceEndDate(), "yyyy/MM/dd"));
            // The list shows every item, including the first two that the totals treat specially.
            insuranceItems.addAll(contractBean.getInsuranceItems());
            insuranceListAdapter.notifyDataSetChanged();
            // Item order carries meaning. Index 0 becomes the vehicle and vessel tax and index 1
            // the compulsory insurance, while the rest are summed as commercial insurance. For
            // amounts 500, 950, 20000 and 30000, the tax is 500, the compulsory insurance is 950
            // and the commercial sum is 50000.
            long sumInsuredAmount = 0;
            for (int i = 0; i < contractBean.getInsuranceItems().size(); i++) {
                InsuranceItem item = contractBean.getInsuranceItems().get(i);
                if (i == 0) {
                    // This overwrites the in-memory bean only. With fewer than two items, the
                    // amounts the bean already held are used in the total below.
                    contractBean.setCarShipTaxAmount(item.getInsuredAmount());
                } else if (i == 1) {
                    contractBean.setCompulsoryInsuranceAmount(item.getInsuredAmount());
                } else {
                    sumInsuredAmount += item.getInsuredAmount();
                }
            }
            // Dividing by 10000.0 shows the sum in units of ten thousand; 50000 is shown as "5.0".
            tvCommercialInsuranceTotal.setText(String.valueOf(sumInsuredAmount / 10000.0));
            // Continuing the example, 50000 + 500 + 950 = 51450, which is shown as "5.145".
            long sum = sumInsuredAmount + contractBean.getCarShipTaxAmount() + contractBean.getCompulsoryInsuranceAmount();
            tvInsurancePolicyTotal.setText(String.valueOf(sum / 10000.0));

            //展示附件列表
            if (contractBean.getAttachmentList().size() == 0) {
                layoutPicture.setVisibility(View.GONE);
            } else {
                // Each stored key is paired with the contract's shared image prefix; the full URL
                // is built only when an image is tapped.
                for (String key : contractBean.getAttachmentList()) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setUrlKey(key);
                    imageBean.setUrlPrefix(contractBean.getImagePrefix());
                    imageBeans.add(imageBean);
                }
                picturesAdapter.notifyDataSetChanged();
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The back button only closes this screen, because nothing on it can be edited.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    private void initInsuranceList() {
        // Nested scrolling is turned off so the list does not scroll on its own.
        rvInsurance.setLayoutManager(new LinearLayoutManager(mContext));
        rvInsurance.setNestedScrollingEnabled(false);
        rvInsurance.setHasFixedSize(true);
        insuranceItems = new ArrayList<>();
        insuranceListAdapter = new InsuranceListAdapter(mContext);
        insuranceListAdapter.setItems(insuranceItems);
        insuranceListAdapter.setHasStableIds(true);
        rvInsurance.setAdapter(insuranceListAdapter);
    }

    private void initPictureList() {
        rvPicture.setHasFixedSize(true);
        rvPicture.setNestedScrollingEnabled(false);
        // Attachments are laid out four per row.
        rvPicture.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        picturesAdapter = new PicturesAdapter(mContext);
        imageBeans = new ArrayList<>();
        picturesAdapter.setImages(imageBeans);
        picturesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The full image URL is the prefix followed by the key, read from the same list
                // the adapter displays, so position indexes it directly.
                startActivity(new Intent(mContext, ShowBigImageActivity.class).putExtra("IMAGE_URL", imageBeans.get(position).getUrlPrefix() + imageBeans.get(position).getUrlKey()));
            }
        });
        picturesAdapter.setHasStableIds(true);
        rvPicture.setAdapter(picturesAdapter);
    }
}
