/*
 * Shows a read-only page of license details for a ContractBean passed in the "contractBean" intent
 * extra. The page lists the contract number, VIN, plate number and handle date, with fixed
 * placeholder texts for an empty VIN or plate. It also shows a four-column grid of attachment
 * images. initPictures creates the adapter and the list it reads, and initView then fills that
 * list from the contract's attachment keys. Tapping an image opens ShowBigImageActivity with the
 * image's prefix joined to its key.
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
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.salescontract.adapter.PicturesAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LicenseInfoActivity extends BaseMvpActivity {

    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_license_plate_number)
    TextView tvLicensePlateNumber;
    @BindView(R.id.tv_license_plate_date)
    TextView tvLicensePlateDate;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.layout_picture)
    LinearLayout layoutPicture;

    /**
     * Adapter for rvPicture; it is given the pictures list itself, so changes to that list show
     * after a notify call.
     */
    private PicturesAdapter pictureAdapter;
    /**
     * Shared by the adapter and the click listener, which both index it by position.
     */
    private List<ImageBean> pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_license_info);
        ButterKnife.bind(this);
        // Called after ButterKnife.bind so that every bound view field is set before it is used.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the contract is read, because it creates the pictures list that the loop
        // below adds to.
        initPictures();
        // A missing extra or any null field stops filling at that point, and the views already set
        // keep their text; the stack trace is printed and the page stays open.
        try {
            ContractBean contractBean = (ContractBean) getIntent().getSerializableExtra("contractBean");

            tvContractNo.setText(contractBean.getContractNum());
            tvVin.setText(TextUtils.isEmpty(contractBean.getVin()) ? "未分配" : contractBean.getVin());
            tvLicensePlateNumber.setText(TextUtils.isEmpty(contractBean.getNumberPlate()) ? "无" : contractBean.getNumberPlate());
            // The handle date is stored as a long and shown with the pattern yyyy/MM/dd.
            tvLicensePlateDate.setText(DateUtil.long2Str(contractBean.getHandleDate(), "yyyy/MM/dd"));

            // An empty attachment list hides the whole picture section; a null list throws and is
            // caught below, which leaves the section visible and empty.
            if(contractBean.getAttachmentList().size() == 0) layoutPicture.setVisibility(View.GONE);
            else {
                for (String key : contractBean.getAttachmentList()) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setUrlKey(key);
                    // Every image gets the same prefix from the contract, and the full URL is only
                    // joined when an image is tapped.
                    imageBean.setUrlPrefix(contractBean.getImagePrefix());
                    pictures.add(imageBean);
                }
                // One full refresh after all items are added, instead of one per item.
                pictureAdapter.notifyDataSetChanged();
            }
        } catch (NullPointerException exception){
            exception.printStackTrace();
        }
    }

    private void initPictures() {
        rvPicture.setHasFixedSize(true);
        rvPicture.setNestedScrollingEnabled(false);
        // Four columns. Nested scrolling is turned off above so the grid does not take scroll
        // gestures for itself.
        rvPicture.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        pictureAdapter = new PicturesAdapter(mContext);
        pictures = new ArrayList<>();
        pictureAdapter.setImages(pictures);
        // The position indexes pictures directly; with prefix P and key K, the extra is the text P
        // followed by K.
        pictureAdapter.setOnItemClickListener(position ->
                startActivity(new Intent(mContext, ShowBigImageActivity.class)
                        .putExtra("IMAGE_URL", pictures.get(position).getUrlPrefix() + pictures.get(position).getUrlKey())));
        // Stable ids are set before setAdapter, because RecyclerView rejects this change once an
        // adapter has observers.
        pictureAdapter.setHasStableIds(true);
        rvPicture.setAdapter(pictureAdapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Back simply closes the page; there is nothing to confirm, since the page edits nothing.
        finish();
    }
}
