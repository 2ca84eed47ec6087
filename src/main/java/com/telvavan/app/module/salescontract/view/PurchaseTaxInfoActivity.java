/*
 * Read-only screen showing a contract's purchase tax. initView reads the ContractBean passed as an
 * intent extra, fills in the contract number, VIN and tax amount, and loads the attachment keys
 * into a four-column picture grid. setupPictureList must run first because it creates the list and
 * the adapter that the loading step fills. Tapping a picture opens a full-size viewer with the
 * prefix joined to the key, and the back button just finishes.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.os.Bundle;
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
import com.telvavan.app.module.salescontract.adapter.PicturesAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.widget.FullyGridLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PurchaseTaxInfoActivity extends BaseMvpActivity {
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_purchase_tax)
    TextView tvPurchaseTax;
    @BindView(R.id.layout_picture)
    LinearLayout layoutPicture;

    /**
     * pictures is the same list handed to the adapter, so adding to it and calling
     * notifyDataSetChanged is enough to show new items.
     */
    private PicturesAdapter pictureAdapter;
    private List<ImageBean> pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_purchase_tax_info);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Creates pictures and pictureAdapter, which the attachment loop below needs.
        setupPictureList();
        // A missing extra or a null attachment list throws NullPointerException, which is caught
        // and printed, leaving the remaining views unfilled.
        try {
            ContractBean contract = (ContractBean) getIntent().getSerializableExtra("contractBean");
            tvContractNo.setText(contract.getContractNum());
            tvVin.setText(TextUtils.isEmpty(contract.getVin()) ? "未分配" : contract.getVin());
            // Divides the stored amount by 10000 and prints at most four decimals with no trailing
            // zeros. For example, 123450000 shows as 12345, 12345 as 1.2345 and 15 as 0.0015.
            DecimalFormat df = new DecimalFormat("#0.####");
            tvPurchaseTax.setText(df.format(contract.getCarPurchaseTaxAmount() / 10000.0d));

            // With no attachments the whole picture section is hidden instead of showing an empty
            // grid.
            if (contract.getAttachmentList().size() == 0)
                layoutPicture.setVisibility(View.GONE);
            else {
                for (String s : contract.getAttachmentList()) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setUrlKey(s);
                    // Every picture gets the contract's shared image prefix, and the click handler
                    // joins prefix and key into the image URL.
                    imageBean.setUrlPrefix(contract.getImagePrefix());
                    pictures.add(imageBean);
                }
                pictureAdapter.notifyDataSetChanged();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setupPictureList() {
        rvPicture.setHasFixedSize(true);
        // Nested scrolling is off so the grid moves with the enclosing page instead of scrolling
        // on its own.
        rvPicture.setNestedScrollingEnabled(false);
        rvPicture.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        pictureAdapter = new PicturesAdapter(mContext);
        pictures = new ArrayList<>();
        pictureAdapter.setImages(pictures);
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes pictures, the same list the adapter displays.
                startActivity(new Intent(mContext, ShowBigImageActivity.class)
                        .putExtra("IMAGE_URL", pictures.get(position).getUrlPrefix() + pictures.get(position).getUrlKey()));
            }
        });
        pictureAdapter.setHasStableIds(true);
        rvPicture.setAdapter(pictureAdapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
