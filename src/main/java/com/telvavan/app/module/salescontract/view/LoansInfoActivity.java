/*
 * Shows a read-only page of mortgage loan details for a ContractBean passed in the "contractBean"
 * intent extra. The page lists the contract number, financing organization, approval date,
 * approved and mortgage amounts, number of periods, and an attachment grid. initPictures creates
 * the adapter and its backing list, and initView then fills the text views and the list from the
 * contract. Tapping an image opens ShowBigImageActivity with the image's prefix joined to its key.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.salescontract.adapter.PicturesAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LoansInfoActivity extends BaseMvpActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_financing_institution)
    TextView tvFinancingInstitution;
    @BindView(R.id.tv_approval_date)
    TextView tvApprovalDate;
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_mortgage_amount)
    TextView tvMortgageAmount;
    @BindView(R.id.tv_approval_amount)
    TextView tvApprovalAmount;
    @BindView(R.id.tv_mortgage_periods)
    TextView tvMortgagePeriods;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.layout_picture)
    LinearLayout layoutPicture;

    /**
     * Adapter for rvPicture; it shares the pictures list, so adds show after a notify call.
     */
    private PicturesAdapter pictureAdapter;
    /**
     * Read by position by both the adapter and the click listener.
     */
    private List<ImageBean> pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_loans_info);
        ButterKnife.bind(this);
        // Runs after binding so every view field is set before use.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Must come first, because the loop below adds to the list that it creates.
        initPictures();
        // A missing extra or any null field stops filling at that point, and earlier views keep
        // their values; the trace is printed and the page stays open.
        try{
            ContractBean contractBean = (ContractBean) getIntent().getSerializableExtra("contractBean");

            tvContractNo.setText(contractBean.getContractNum());
            tvFinancingInstitution.setText(contractBean.getFinancialOrgName());
            // The approval date is stored as a long and shown with the pattern yyyy/MM/dd.
            tvApprovalDate.setText(DateUtil.long2Str(contractBean.getApprovalDate(),"yyyy/MM/dd"));

            // Amounts are divided by 10000.0 and printed with String.valueOf, so 256000 shows 25.6
            // and 100000 shows 10.0, with one trailing zero kept.
            tvApprovalAmount.setText(String.valueOf(contractBean.getApprovalAmount()/10000.0));
            tvMortgagePeriods.setText(String.valueOf(contractBean.getMortgagePeriod()));
            tvMortgageAmount.setText(String.valueOf(contractBean.getMortgageAmount()/10000.0));

            // An empty attachment list hides the picture section; a null one throws and is caught
            // below, which leaves the section visible and empty.
            if(contractBean.getAttachmentList().size() == 0) layoutPicture.setVisibility(View.GONE);
            else {
                for (String key : contractBean.getAttachmentList()) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setUrlKey(key);
                    // All images share the contract's prefix, and the full URL is joined only on
                    // tap.
                    imageBean.setUrlPrefix(contractBean.getImagePrefix());
                    pictures.add(imageBean);
                }
                // One refresh after all items are added.
                pictureAdapter.notifyDataSetChanged();
            }
        } catch(NullPointerException exception){
            exception.printStackTrace();
        }
    }

    private void initPictures() {
        rvPicture.setHasFixedSize(true);
        rvPicture.setNestedScrollingEnabled(false);
        // Four columns, with nested scrolling turned off just above so the grid does not take
        // scroll gestures.
        rvPicture.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        pictureAdapter = new PicturesAdapter(mContext);
        pictures = new ArrayList<>();
        pictureAdapter.setImages(pictures);
        // With prefix P and key K at the tapped position, the extra is the text P followed by K.
        pictureAdapter.setOnItemClickListener(position ->
                startActivity(new Intent(mContext, ShowBigImageActivity.class)
                        .putExtra("IMAGE_URL", pictures.get(position).getUrlPrefix() + pictures.get(position).getUrlKey())));
        // Must be set before setAdapter, because RecyclerView refuses this change once an adapter
        // has observers.
        pictureAdapter.setHasStableIds(true);
        rvPicture.setAdapter(pictureAdapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // The page edits nothing, so back closes it without asking.
        finish();
    }
}
