/*
 * Lets the current user pick a test car and start a test-drive visit record for the customer named
 * in the launch intent. The first tap on the car field fetches the test-car list through the
 * TestCarContract presenter and caches it in testCars; later taps open the options picker
 * directly. Picking a car stores it in selectedCar and fills the key-number and plate rows. The
 * start button builds an AddAccessRecordRequest from selectedCar, the intent extras and the cached
 * user, and showAccessRecord posts the saved record as ACTION_TEST_DRIVE and closes the screen. A
 * finish_access_system event for the same customer instead prompts a move to
 * FinishSalesReceptionActivity.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.customerrelations.contract.AddAccessRecordContract;
import com.telvavan.app.module.customerrelations.contract.TestCarContract;
import com.telvavan.app.module.customerrelations.presenter.AddAccessRecordPresenter;
import com.telvavan.app.module.customerrelations.presenter.TestCarListPresenterImpl;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.TestCarBean;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.request.AddAccessRecordRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StartTestDriveActivity extends BaseMvpActivity implements AddAccessRecordContract.View, TestCarContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.btn_start_drive)
    Button btnStartDrive;
    @BindView(R.id.ll_key_number)
    LinearLayout llKeyNumber;
    @BindView(R.id.tv_key_number)
    TextView tvKeyNumber;
    @BindView(R.id.ll_number_plate)
    LinearLayout llNumberPlate;
    @BindView(R.id.tv_number_plate)
    TextView tvNumberPlate;

    private UserInfo currentUser;
    private TestCarContract.Presenter carModelPresenter;
    private AddAccessRecordContract.Presenter testDrivePresenter;
    /**
     * Picker positions index straight into this list, in the same order as the labels built in
     * showCarPicker.
     */
    private List<TestCarBean> testCars;
    /**
     * Null until a picker selection is made. Both the start button and showAccessRecord read it.
     */
    private TestCarBean selectedCar;
    /**
     * Held in a field so the picker's own callbacks can dismiss it and change its title.
     */
    OptionsPickerView<String> picker=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_test_drive);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.start_test_drive);
        currentUser = CacheManager.getInstance().getCurrentUser();

        testDrivePresenter = new AddAccessRecordPresenter(this, mContext);
        testCars = new ArrayList<>();
        carModelPresenter = new TestCarListPresenterImpl(this, mContext);
    }

    @OnClick({R.id.tv_car_model, R.id.btn_start_drive,R.id.btn_back})
    public void onViewClicked(View view) {
        // When isClicked returns false, the click is dropped.
        if (!isClicked()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_car_model:
                // An empty cache triggers a fetch, and showTestCars opens the picker when the list
                // arrives.
                if (testCars == null || testCars.size() <= 0) {
                    carModelPresenter.fetchTestCars(CacheManager.getInstance().getCurrentUser().getBusinessUnitId());
                } else {
                    showCarPicker();
                }
                break;
            case R.id.btn_start_drive:

                // The car label is filled by the picker's select callback, which also sets
                // selectedCar.
                if(TextUtils.isEmpty(tvCarModel.getText().toString())){
                    Toast.makeText(mContext, R.string.hint_select_car_model, Toast.LENGTH_SHORT).show();
                    return;
                }

                AddAccessRecordRequest request = new AddAccessRecordRequest();

                // The start time is the device clock in epoch milliseconds at the moment of
                // submitting.
                request.setStartDate(System.currentTimeMillis());
                request.setAccessType(CustomerConstant.ACCESS_TYPE_TEST_DRIVE);
                request.setTestCarBrand(selectedCar.getCarBrandName());
                request.setTestCarSeries(selectedCar.getCarSeriesName());
                request.setTestCarModel(selectedCar.getCarModelName());
                request.setTestDriveContractImg(getIntent().getStringExtra("IMAGE_URL"));
                request.setCustomerId(getIntent().getStringExtra("customer_id"));
                request.setRegionId(currentUser.getRegionInfoId());
                request.setbUnitId(currentUser.getBusinessUnitId());
                request.setDeptId(currentUser.getDepartmentId());
                request.setStaffId(currentUser.getId());
                request.setCurStaffId(currentUser.getId());
                // Key number and plate are sent as displayed, so a car without them sends the
                // placeholder text set in the picker callback.
                request.setTestCarKeyNum(tvKeyNumber.getText().toString());
                request.setTestCarNumberPlate(tvNumberPlate.getText().toString());
                // Intent extras that are absent arrive here as null.
                request.setTestDriveRecordId(getIntent().getStringExtra("testDriveSaleReceptionRecordId"));
                testDrivePresenter.submitAccessRecord(request);
                break;
            case R.id.btn_back:
                finish();

                break;
        }
    }



    /**
     * Builds one label per test car from brand, series and model joined by spaces, then opens a
     * single-column picker whose index i maps to testCars.get(i).
     */
    private void showCarPicker(){
        final List<String> carModelName=new ArrayList<>();
        try {
            for (int i = 0; i < testCars.size(); i++) {
                TestCarBean car = testCars.get(i);
                carModelName.add(car.getCarBrandName() + " " + car.getCarSeriesName() + " " + car.getCarModelName());
            }
            // On confirm, the chosen label goes into the car field and the key-number row is
            // revealed. The plate row shows only when the car has a plate, and an empty key number
            // or plate is shown as a fixed placeholder.
            picker = new OptionsPickerBuilder(StartTestDriveActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String tx = carModelName.get(options1);
                    selectedCar = testCars.get(options1);
                    tvCarModel.setText(tx);
                    if (llKeyNumber.getVisibility() == View.GONE) {
                        llKeyNumber.setVisibility(View.VISIBLE);
                    }
                    llNumberPlate.setVisibility(TextUtils.isEmpty(selectedCar.getNumberPlate()) ? View.GONE : View.VISIBLE);
                    tvKeyNumber.setText(TextUtils.isEmpty(selectedCar.getKeyNum()) ? "无" : selectedCar.getKeyNum());
                    tvNumberPlate.setText(TextUtils.isEmpty(selectedCar.getNumberPlate()) ? "无" : selectedCar.getNumberPlate());
                    picker.dismiss();
                }
            }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    // The title follows the wheel and shows the key number of the car currently
                    // scrolled to.
                    picker.setTitleText("钥匙号："+testCars.get(options1).getKeyNum());
                }
            }).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.confirm))
                    .setContentTextSize(14)
                    .setTitleSize(14)
                    .setTitleText("钥匙号："+testCars.get(0).getKeyNum())
                    .setOutSideCancelable(false)
                    .setTitleColor(0xff666666)
                    .setSubmitColor(0xff1377fa)
                    .setCancelColor(0xff1377fa)
                    .setTitleBgColor(0xffffffff)
                    .setBgColor(0xffffffff)
                    .build();
            picker.setPicker(carModelName);
            picker.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        if ("finish_access_system".equals(dataMap.getName())) {
            final CustomerAccessingBean accessingBean = (CustomerAccessingBean) dataMap.getObject("cusAccessBean");
            // The dialog appears only when the event's customer id matches this screen's
            // customer_id extra.
            if (accessingBean.getCustomerId().equals(getIntent().getStringExtra("customer_id"))) {
                // EventBus delivers on the posting thread by default, so the dialog is moved to
                // the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFinishAccessDialog(accessingBean.getCustomerId(), accessingBean.getAccessCustomerRecordId());
                    }
                });
            }
        }
    }


    /**
     * A non-cancelable dialog. Confirming opens FinishSalesReceptionActivity with isCancel false,
     * closes TempCustomerActivity and TakeAndUploadTestDriveProtocolActivity when AppManager holds
     * them, and then finishes this activity.
     */
    private void showFinishAccessDialog(final String customerId, final String accessRecordId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle(R.string.prompt).
                setMessage(R.string.msg_finish_access_by_server_system).
                setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(mContext, FinishSalesReceptionActivity.class)
                                .putExtra("isCancel", false)
                                .putExtra("customerId", customerId)
                                .putExtra("accessRecordId", accessRecordId));
                        dialog.dismiss();
                        if (AppManager.getInstance().isActivityExist(TempCustomerActivity.class)) {
                            AppManager.getInstance().finishActivity(TempCustomerActivity.class);
                        }
                        if (AppManager.getInstance().isActivityExist(TakeAndUploadTestDriveProtocolActivity.class)) {
                            AppManager.getInstance().finishActivity(TakeAndUploadTestDriveProtocolActivity.class);
                        }
                        finish();
                    }
                });
        CustomDialog mCustomDialog = builder.create();
        mCustomDialog.setCancelable(false);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showAccessRecordError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAccessRecord(VisitRecordBean bean) {
        bean.setTestCarBrand(selectedCar.getCarBrandName());
        bean.setTestCarSeries(selectedCar.getCarSeriesName());
        bean.setTestCarModel(selectedCar.getCarModelName());
        bean.setStartDate(System.currentTimeMillis());
        DataMap dataMap = new DataMap("ACTION_TEST_DRIVE");
        dataMap.putObject("recordBean", bean);
        EventBus.getDefault().post(dataMap);
        // Unlike the dialog path, this closes the protocol activity without first checking that it
        // exists.
        AppManager.getInstance().finishActivity(TakeAndUploadTestDriveProtocolActivity.class);
        finish();
    }

    @Override
    public void showTestCars(List<TestCarBean> list) {
        if(list==null){
            return;
        }
        testCars.clear();
        testCars.addAll(list);
        if(list.size()==0){
            Toast.makeText(mContext,"暂无数据", Toast.LENGTH_SHORT).show();
        }else{
            showCarPicker();
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
