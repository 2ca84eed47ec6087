/*
 * Lets a user fill in the insurance part of a sales contract and save it. The form is prefilled
 * from a ContractBean passed in the intent. The commercial and policy totals follow the editable
 * insurance item list, and the edited bean goes to ContractHandlePresenter for saving. Pictures
 * pass through a chain of callbacks: permission request, album result, local compressed file,
 * upload token request, and then onTokenReceived, which uploads the file for the newest picture
 * entry. Keys of finished uploads are kept so that removing a picture, confirming cancel or
 * pressing back deletes them on the server.
 */
package com.telvavan.app.module.salescontract.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnDeleteListener;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnSelectionListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.DeletePicContract;
import com.telvavan.app.module.common.DeletePicPresenterImpl;
import com.telvavan.app.module.common.UploadContract;
import com.telvavan.app.module.common.UploadPresenter;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.salescontract.MortgageContract;
import com.telvavan.app.module.salescontract.MortgageContract.MortgagePresenter;
import com.telvavan.app.module.salescontract.ContractHandlePresenter;
import com.telvavan.app.module.salescontract.adapter.InsuranceEditListAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.FinancialOrgBean;
import com.telvavan.app.module.salescontract.bean.InsuranceItem;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.module.work.bean.InsuranceCompanyBean;
import com.telvavan.app.module.work.view.SelectInsuranceCompanyActivity;
import com.telvavan.app.module.work.workreports.adapter.WorkReportsPictureUploadAdapter;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.BitmapUtil;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.FileUtil;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.SDCardUtils;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.FullyGridLayoutManager;
import com.telvavan.app.widget.SwsEditTextView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
	车辆保险处理页面
 */

public class InsuranceHandleActivity extends BaseMvpActivity implements DeletePicContract.DeletePicView ,UploadContract.UploadViewApi , MortgageContract.MortgageView {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have run; initView relies on that order.
     */
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.edt_insurance_policy_no)
    SwsEditTextView edtInsurancePolicyNo;
    @BindView(R.id.edt_commercial_insurance_no)
    SwsEditTextView edtCommercialInsuranceNo;
    @BindView(R.id.tv_insurance_start_date)
    TextView tvInsuranceStartDate;
    @BindView(R.id.tv_insurance_end_date)
    TextView tvInsuranceEndDate;
    @BindView(R.id.edt_vehicle_and_vessel_tax)
    SwsEditTextView edtVehicleAndVesselTax;
    @BindView(R.id.edt_insurance_compulsory)
    SwsEditTextView edtInsuranceCompulsory;
    @BindView(R.id.tv_commercial_insurance_total)
    TextView tvCommercialInsuranceTotal;
    @BindView(R.id.tv_insurance_policy_total)
    TextView tvInsurancePolicyTotal;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_picture_count)
    TextView tvPictureCount;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.rv_insurance)
    RecyclerView rvInsurance;

    /**
     * pictureAdapter renders imageList and insuranceAdapter renders insuranceItems; both lists are
     * changed here and the adapters are then notified.
     */
    WorkReportsPictureUploadAdapter pictureAdapter;
    InsuranceEditListAdapter insuranceAdapter;
    private List<ImageBean> imageList;

    /**
     * photoFileName and currentPhotoDir are chosen when the add cell is tapped and read again
     * after the album returns, so the path is fixed before the picker opens.
     */
    private String photoFileName;
    private String currentPhotoDir;
    /**
     * Holds the latest compressed local file; onTokenReceived uploads whatever this points to, so
     * it always refers to the most recently picked picture.
     */
    private File photoFile;
    /**
     * Maps an upload key to its local temp file so onUploadSuccess can delete the file once that
     * key finishes uploading.
     */
    private final Map<String, File> uploadingFiles = new HashMap<>();
    private MortgagePresenter mortgagePresenter;
    private UploadContract.UploadPresenterApi uploadPresenter;
    private DeletePicContract.DeletePicPresenter deletePicPresenter;

    /**
     * Keys confirmed uploaded in this session; used to delete server copies when a picture is
     * removed or the edit is abandoned.
     */
    private List<String> uploadedKeys;
    private ContractBean contractBean;

    /**
     * Set only from the insurance company selection result; buildAndSubmit copies it into the bean
     * as it stands.
     */
    private String insuranceCompanyId;

    /**
     * Index 0 holds the vehicle and vessel tax and index 1 the compulsory insurance; entries from
     * index 2 on are commercial insurance items, as updateAmounts reads them.
     */
    private List<InsuranceItem> insuranceItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and lets the layout shrink when it appears, so lower
        // fields stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.salescon_activity_insurance_policy_edit);
        ButterKnife.bind(this);
        // initView runs before initData, so the presenters and uploadedKeys do not exist yet while
        // the form is being prefilled.
        initView();
        initData();
    }


    @Override
    protected void initView() {
        super.initView();
        // The submit button is reused with the "complete" label; both hidden amount fields still
        // get prefilled and watched below.
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setText(R.string.complete);
        edtVehicleAndVesselTax.setVisibility(View.GONE);
        edtInsuranceCompulsory.setVisibility(View.GONE);

        //图片列表
        initPictureList();
        //保险列表
        initInsuranceList();

        //获取上个页面传过来的合同数据
        contractBean  = (ContractBean) getIntent().getSerializableExtra("contractBean");
        if(contractBean != null){
            tvContractNo.setText(contractBean.getContractNum());
            // A contract without a VIN shows a fixed placeholder text instead of an empty field.
            tvVin.setText(TextUtils.isEmpty(contractBean.getVin())?"未分配":contractBean.getVin());

            tvInsuranceCompany.setText(TextUtils.isEmpty(contractBean.getInsuranceCompany()) ? "" : contractBean.getInsuranceCompany());
            edtInsurancePolicyNo.setText(TextUtils.isEmpty(contractBean.getInsuranceNum()) ? "" : contractBean.getInsuranceNum());
            edtCommercialInsuranceNo.setText(TextUtils.isEmpty(contractBean.getCommercialInsuranceNum()) ? "" : contractBean.getCommercialInsuranceNum());

            // A stored date of 0 means not set and shows as empty, which is also what
            // validateAndSubmit tests for.
            tvInsuranceStartDate.setText(contractBean.getInsuranceStartDate() == 0 ? "" : DateUtil.long2Str(contractBean.getInsuranceStartDate(),"yyyy-MM-dd"));
            tvInsuranceEndDate.setText(contractBean.getInsuranceEndDate() == 0 ? "" : DateUtil.long2Str(contractBean.getInsuranceEndDate(),"yyyy-MM-dd"));

            // Amounts are stored as whole numbers scaled by 10000 and shown with up to four
            // decimals; for example 123450 becomes 12.345 and 50000 becomes 5.
            DecimalFormat df = new DecimalFormat("#0.####");
            edtVehicleAndVesselTax.setText(contractBean.getCarShipTaxAmount() >0 ? df.format((double)contractBean.getCarShipTaxAmount()/10000) : "");
            edtInsuranceCompulsory.setText(contractBean.getCompulsoryInsuranceAmount() >0 ? df.format((double)contractBean.getCompulsoryInsuranceAmount()/10000) : "");
            // The opening totals add the insurance items from index 2 on to the commercial total,
            // the same way updateAmounts does.
            long commercialTotal = 0;
            //商业险保险项
            List<InsuranceItem> openingItems = contractBean.getInsuranceItems();
            for(int i = 2; i < openingItems.size(); i++){
                commercialTotal += openingItems.get(i).getInsuredAmount();
            }
            tvCommercialInsuranceTotal.setText(df.format((double)commercialTotal/10000));
            // Unlike updateAmounts, the opening policy total takes the tax and compulsory amounts
            // from the bean fields rather than from items 0 and 1.
            long policyTotal = commercialTotal + contractBean.getCarShipTaxAmount() + contractBean.getCompulsoryInsuranceAmount();
            tvInsurancePolicyTotal.setText(df.format((double)policyTotal/10000));

            // The adapter already holds insuranceItems, so filling the list and notifying is
            // enough to show the rows.
            insuranceItems.addAll(contractBean.getInsuranceItems());
            insuranceAdapter.notifyDataSetChanged();

            //图片
            for (String s : contractBean.getAttachmentList()) {
                ImageBean img = new ImageBean();
                img.setUrlKey(s);
                img.setUrlPrefix(contractBean.getImagePrefix());
                imageList.add(img);
            }
            pictureAdapter.notifyDataSetChanged();
        }
        // Listeners are attached only after the prefill setText calls, so prefilling does not
        // trigger updateAmounts.
        setupInputListeners();
    }


    @Override
    protected void initData(){
        super.initData();
        // All presenters get this activity as their view, so save, upload and delete results
        // return through the interface methods at the end of the class.
        mortgagePresenter = new ContractHandlePresenter(this,mContext);
        uploadPresenter   = new UploadPresenter(this, mContext);
        deletePicPresenter= new DeletePicPresenterImpl(this,mContext);
        uploadedKeys      = new ArrayList<>();
    }


    private void setupInputListeners() {
        edtVehicleAndVesselTax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Input is limited to four decimal places, which matches the four-decimal display scale of
        // 10000.
        edtVehicleAndVesselTax.getEditTextView().setDecimalFilter(4);
        edtVehicleAndVesselTax.getEditTextView().setMaxLengthFilter(15);
        edtVehicleAndVesselTax.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                updateAmounts();

            }
        });

        edtInsuranceCompulsory.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtInsuranceCompulsory.getEditTextView().setDecimalFilter(4);
        edtInsuranceCompulsory.getEditTextView().setMaxLengthFilter(15);
        edtInsuranceCompulsory.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                updateAmounts();
            }
        });

        edtInsurancePolicyNo.getEditTextView().setMaxLengthFilter(40);
    }

    /**
     * Recomputes both totals from the current items and writes items 0 and 1 back into the bean's
     * tax and compulsory amounts. For example, items [5000, 9500, 100000, 20000] give a commercial
     * total of 120000, shown as 12, and a policy total of 134500, shown as 13.45. It reads
     * contractBean without a null check.
     */
    private void updateAmounts() {
        //商业险保险项
        long commercialTotal = 0;
        for (int i = 0; i < insuranceItems.size(); i++) {
            InsuranceItem item = insuranceItems.get(i);
            if(i == 0){
                contractBean.setCarShipTaxAmount(item.getInsuredAmount());
            }else if(i==1) {
                contractBean.setCompulsoryInsuranceAmount(item.getInsuredAmount());
            }else{
                commercialTotal += item.getInsuredAmount();
            }
        }

        DecimalFormat df = new DecimalFormat("#0.####");
        tvCommercialInsuranceTotal.setText(df.format((double)commercialTotal/10000));
        long policyTotal = commercialTotal + contractBean.getCarShipTaxAmount() + contractBean.getCompulsoryInsuranceAmount();
        tvInsurancePolicyTotal.setText(df.format((double)policyTotal/10000));

    }

    private void initInsuranceList() {
        rvInsurance.setLayoutManager(new LinearLayoutManager(mContext));
        rvInsurance.setNestedScrollingEnabled(false);
        rvInsurance.setHasFixedSize(true);
        insuranceAdapter = new InsuranceEditListAdapter(mContext);
        insuranceAdapter.setItems(insuranceItems);

        // The adapter reports any item value edit through this delete-style callback, and each
        // report triggers a full recomputation of the totals.
        insuranceAdapter.setOnItemValueChangeListener(new OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                updateAmounts();
            }
        });
        // Stable ids only behave correctly if the adapter returns a consistent id per row.
        insuranceAdapter.setHasStableIds(true);
        rvInsurance.setAdapter(insuranceAdapter);
    }

    private void initPictureList() {
        rvPicture.setHasFixedSize(true);
        rvPicture.setLayoutManager(new FullyGridLayoutManager(mContext,4));
        pictureAdapter = new WorkReportsPictureUploadAdapter(mContext);
        // The grid and the adapter both cap at 4 pictures, and the count label below also shows 4
        // as the maximum.
        pictureAdapter.setMaxCount(4);
        imageList = new ArrayList<>();
        pictureAdapter.setPictures(imageList);

        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The cell at index imageList.size() is the add cell after the last picture; any
                // other position is an existing picture and opens full size.
                if (imageList.size() < 8 && position == imageList.size()) {//选择照片
                        if (!SDCardUtils.isSDCardEnable()) {
                            Toast.makeText(mContext, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
                        } else {
                            photoFileName   = FormatUtils.withTimestamp(".jpg");
                            currentPhotoDir = FormatUtils.getAppDirectory();
                            File dir = new File(currentPhotoDir);
                            // The album opens only after the helper reports that permission was
                            // granted, through onAlbumPermissionGranted.
                            InsurancePermissionHelper.requestStoragePermission(InsuranceHandleActivity.this);
                        }
                    }else{//查看大图
                        // The full-size viewer gets prefix plus key. A freshly picked picture has
                        // no key or prefix until its token arrives.
                        startActivity(new Intent(mContext,ShowBigImageActivity.class).putExtra("IMAGE_URL",imageList.get(position).getUrlPrefix() +imageList.get(position).getUrlKey()));
                    }
            }
        });
        pictureAdapter.setOnItemRemoveListener(new OnSelectionListener() {
            @Override
            public void onSelected(int position) {
                try {
                    //获取移除item
                    ImageBean bean = imageList.get(position);
                    // Setting the cancelled flag makes the upload's cancellation signal return
                    // true, so an upload still in progress for this entry stops.
                    bean.setCancelled(true);
                    int index       = -1;
                    for (int i = 0; i < uploadedKeys.size(); i++) {
                        if (uploadedKeys.get(i).equals(bean.getUrlKey())) {
                            // The server copy is deleted only if the key already finished
                            // uploading; a picture removed mid-upload has no entry in
                            // uploadedKeys.
                            deletePicPresenter.deletePics(bean.getUrlKey());//删除服务端图片
                            index = i;
                        }
                    }

                    //移除页面数据
                    imageList.remove(position);
                    if (index != -1) {
                        uploadedKeys.remove(bean.getUrlKey());
                    }
                    //刷新页面
                    tvPictureCount.setText(getString(R.string.selected_count_2, imageList.size(), 4));
                    pictureAdapter.notifyItemRemoved(position);
                    // Rebinding from the removed position onward refreshes the positions of the
                    // cells that moved up, including the add cell.
                    pictureAdapter.notifyItemRangeChanged(position, pictureAdapter.getItemCount());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        pictureAdapter.setHasStableIds(true);
        rvPicture.setAdapter(pictureAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_right, R.id.tv_insurance_company, R.id.tv_insurance_start_date, R.id.tv_insurance_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                confirmCancel();
                break;
            case R.id.tv_right://提交
                validateAndSubmit();
                break;
            case R.id.tv_insurance_company://保险公司
                // Request code 1010 goes with the picker, but onActivityResult tells the company
                // result apart by its result code only.
                startActivityForResult(new Intent(mContext, SelectInsuranceCompanyActivity.class).putExtra("UNIT_ID",contractBean.getbUnitId()), 1010);
                break;
            case R.id.tv_insurance_start_date://保险开始时间
                showStartDatePicker();
                break;
            case R.id.tv_insurance_end_date://保险结束时间
                showEndDatePicker();
                break;
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, so only one toast appears at a
     * time; a confirmation dialog follows only if everything passes.
     */
    private void validateAndSubmit() {
        if(TextUtils.isEmpty(tvInsuranceCompany.getText().toString().trim())){
            Toast.makeText(mContext, "请选择保险公司", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(edtInsurancePolicyNo.getText().toString().trim())){
            edtInsurancePolicyNo.onError();
            Toast.makeText(mContext, "请输入保单号", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tvInsuranceStartDate.getText().toString())){
            Toast.makeText(mContext, "请选择保险生效时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(tvInsuranceEndDate.getText().toString().trim())){
            Toast.makeText(mContext, "请选择保险到期时间", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < insuranceItems.size(); i++) {
            InsuranceItem item = insuranceItems.get(i);
            // A zero amount counts as missing. The first such row is flagged required and redrawn
            // so the adapter can mark it, and its name goes into the toast.
            if(item.getInsuredAmount() == 0){
                item.setRequired(true);
                insuranceAdapter.notifyItemChanged(i);
                Toast.makeText(mContext, "请输入" + item.getName(), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        confirmSubmit();
    }

    private void buildAndSubmit() {

        // Copies every form value back into the bean right before saving, so edits made since
        // prefill are kept only here.
        contractBean.setOperatorId(String.valueOf(CacheManager.getInstance().getCurrentUserId()));//操作人ID
        contractBean.setInsuranceCompany(tvInsuranceCompany.getText().toString());
        contractBean.setInsuranceCompanyId(insuranceCompanyId);
        contractBean.setInsuranceNum(edtInsurancePolicyNo.getText().toString());
        contractBean.setCommercialInsuranceNum(edtCommercialInsuranceNo.getText().toString());
        // Dates are parsed with the same yyyy-MM-dd pattern used to display them, so the round
        // trip keeps the day.
        contractBean.setInsuranceStartDate(DateUtil.str2Long(tvInsuranceStartDate.getText().toString(),"yyyy-MM-dd"));
        contractBean.setInsuranceEndDate(DateUtil.str2Long(tvInsuranceEndDate.getText().toString(),"yyyy-MM-dd"));
        List<String> list = new ArrayList<>();
        //提交图片
        for (ImageBean imageBean : imageList) {
            // Attachments are sent as keys in imageList order; a picked picture whose token has
            // not arrived adds a null key.
            list.add(imageBean.getUrlKey());
        }
        contractBean.setAttachmentList(list);
        contractBean.setInsuranceItems(insuranceItems);

        Log.e("InsuranceEditAct","submit: " + GsonUtil.toJsonWithNull(contractBean));
        // The outcome arrives through showMessage on success or showError on failure.
        mortgagePresenter.saveContractHandling(contractBean, SalesContractConstant.DATA_TYPE_INSURANCE);
    }

    /**
     * 开始时间
     */
    private void showStartDatePicker() {
        hideSoftInput();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based; adding 1 gives the calendar month, padded to two
                // digits along with the day.
                month += 1;
                tvInsuranceStartDate.setText(getString(R.string.date_for_search, year, (month < 10 ? ("0" + month) : ("" + month)), dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth)));
                // The end date is filled in automatically as one year after the start, minus one
                // day. Picking the 15th of month M in year Y gives the 14th of month M in year
                // Y+1. Picking the 1st sets day 0, which a lenient Calendar rolls back to the last
                // day of the previous month.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR,year+1);
                cal.set(Calendar.MONTH,month-1);
                cal.set(Calendar.DAY_OF_MONTH,dayOfMonth-1);
                tvInsuranceEndDate.setText(DateUtil.long2Str(cal.getTimeInMillis(),"yyyy-MM-dd"));

            }
        }, CalendarUtil.getYear(), CalendarUtil.getMonth(), CalendarUtil.getDayOfMonth());
        dialog.show();
    }

    /**
     * 结束时间
     */
    private void showEndDatePicker() {
        hideSoftInput();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                month += 1;
                // Choosing an end date directly overrides the one derived from the start date,
                // with no check that it comes after the start.
                tvInsuranceEndDate.setText(getString(R.string.date_for_search, year, (month < 10 ? ("0" + month) : ("" + month)), dayOfMonth < 10 ? ("0" + dayOfMonth) : ("" + dayOfMonth)));
            }
        }, CalendarUtil.getYear(), CalendarUtil.getMonth(), CalendarUtil.getDayOfMonth());
        dialog.show();
    }

    private void confirmSubmit() {
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt).setMessage(R.string.msg_submit_confirm)
                .setPositiveButton(R.string.confirm, (dialogInterface, which) -> {
                    // Saving is started only from the positive button; cancel just closes the
                    // dialog and leaves the form as it is.
                    buildAndSubmit();
                    dialogInterface.dismiss();
                }).setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                }).create();
        dialog.show();
    }

    private void confirmCancel() {
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt).setMessage(R.string.msg_cancel_edit)
                .setPositiveButton(R.string.confirm, (dialogInterface, which) -> {
                    // Server copies are deleted before finishing, so pictures uploaded during an
                    // abandoned edit are cleaned up.
                    deleteUploadedImages();
                    dialogInterface.dismiss();
                    finish();
                }).setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                }).create();
        dialog.show();
    }

    private void deleteUploadedImages(){
        if (uploadedKeys == null || uploadedKeys.size() == 0) return;

        // Joins the keys into one comma-separated string with no trailing comma, so keys a, b and
        // c become "a,b,c", sent in one delete request.
        StringBuilder names=new StringBuilder();
        for(int i=0;i<uploadedKeys.size();i++){
            names.append(i==(uploadedKeys.size()-1)?uploadedKeys.get(i):uploadedKeys.get(i)+",");
        }
        Log.e("InsuranceEditAct","callDeleteUploadedImg: ===========" + names.toString());
        deletePicPresenter.deletePics(names.toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handles the album result only when a content Uri is present; a cancelled pick returns no
        // data and is skipped.
        if (requestCode == SystemUtil.REQUEST_CODE_ALBUM && data!=null && data.getData()!=null) {
            Uri uri = data.getData();
            InputStream in = null;
            try {
                in = getContentResolver().openInputStream(uri);
                // Decoding and scaling happen on the main thread before the stream is closed in
                // finally; only writing the file runs on the background thread.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                final Bitmap scaledBitmap = BitmapUtil.compressForScaleFromBitmap(bitmap);
                //显示图片并添加到上传字段
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Writes to the path chosen when the add cell was tapped and replaces
                            // photoFile, which onTokenReceived will upload.
                            photoFile = BitmapUtil.saveFile(scaledBitmap,currentPhotoDir + File.separator+ photoFileName);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The new entry has a Uri but no key; onTokenReceived finds it
                                    // because it is last and has no key yet.
                                    ImageBean currentImage = new ImageBean();
                                    currentImage.setUri(data.getData());
                                    imageList.add(currentImage);
                                    tvPictureCount.setText(getString(R.string.selected_count_2, imageList.size(), 4));
                                    pictureAdapter.notifyDataSetChanged();
                                }
                            });
                            // The token is requested after the file is saved, so photoFile exists
                            // when the token comes back.
                            uploadPresenter.requestUploadToken(4, CacheManager.getInstance().getCurrentUserId());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Checked by result code alone, so it works whatever request code started the picker.
        if(resultCode == SelectInsuranceCompanyActivity.RESULT_INSURANCE_COMPANY){//保险公司
            InsuranceCompanyBean bean = (InsuranceCompanyBean) data.getSerializableExtra("INSURANCE_COMPANY");
            insuranceCompanyId = bean.getId();
            tvInsuranceCompany.setText(bean.getName());

        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press finishes at once and deletes uploaded pictures without asking,
        // unlike the back button, which asks first.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            finish();
            deleteUploadedImages();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void onAlbumPermissionGranted() {
        SystemUtil.openAlbum(this);
    }

    void onAlbumPermissionDenied() {
        Toast.makeText(this, R.string.permission_album_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper reads the grant result and calls either onAlbumPermissionGranted or
        // onAlbumPermissionDenied.
        InsurancePermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }


    @Override
    public void showMessage(String message) {
        //刷新列表
        EventBus.getDefault().post(new DataMap("update_contract_list"));
        AppManager.getInstance().finishActivity(ContractDetailActivity.class);
        finish();
    }

    @Override
    public void showSaveMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFinancialOrgs(List<FinancialOrgBean> dataList) {

    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        // Error code 2 triggers the same refresh and close as a successful save, after the toast.
        if(errorCode==2){
            EventBus.getDefault().post(new DataMap("update_contract_list"));
            AppManager.getInstance().finishActivity(ContractDetailActivity.class);
            finish();
        }
    }

    @Override
    public void showDeleteResult(String msg) {

    }


    @Override
    public void onUploadError(String s) {

    }

    @Override
    public void onUploadSuccess(String key) {
        Log.e("InsuranceEditAct","uploadSuccess: key====" + key);
        // Recording the key makes later removal or cancel delete this upload on the server.
        uploadedKeys.add(key);
        //删除临时图片
        File uploadedFile = uploadingFiles.remove(key);
        // The temp file is deleted only when it was registered in onTokenReceived under the same
        // key.
        if (uploadedFile != null) uploadedFile.delete();
    }

    @Override
    public void onTokenReceived(final GetUpTokenResult result) {
        // Without a saved local file there is nothing to upload, so the token is dropped.
        if (photoFile == null || !photoFile.exists()) {
            return;
        }
        // A newest entry that already has a key means the picture this token was for was removed.
        if (imageList.isEmpty() || imageList.get(imageList.size() - 1).getUrlKey() != null) return;

        final ImageBean imageBean = imageList.get(imageList.size() - 1);
        // The upload key is the server-issued key plus the local file's suffix; the same string
        // goes into the map and the upload call below.
        imageBean.setUrlKey(result.getKey() + FileUtil.getSuffix(photoFile));
        uploadingFiles.put(imageBean.getUrlKey(), photoFile);
        imageBean.setToken(result.getToken());
        imageBean.setUrlPrefix(result.getImagePrefix());
        // The row position is captured now; progress updates refresh this position even if rows
        // move later.
        final int position = imageList.size() - 1;
        UploadOptions options=new UploadOptions(null,null,false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // The SDK reports progress as a fraction from 0 to 1; for example 0.375 becomes
                // 37.5 and is stored as 37.
                if (percent <=1) {
                    double prog=percent*100;
                    Log.e("InsuranceEditAct","progress:=============== "+prog);
                    imageBean.setUploadProgress((int) prog);
                    pictureAdapter.notifyItemChanged(position);
                }
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                Log.e("InsuranceEditAct" , "isCancelled: cancelled upload   "+imageBean.getUrlKey());
                // Returns the flag set by the remove listener, so removing the picture cancels its
                // upload.
                return imageBean.isCancelled();
            }
        });
        // The key passed here must match imageBean's key, or the upload-success key would not
        // match uploadingFiles or imageList.
        uploadPresenter.uploadFile(CacheManager.getInstance().getCurrentUserId(),photoFile, result.getToken(), result.getKey() + FileUtil.getSuffix(photoFile),options);// 向七牛上传文件
    }
}
