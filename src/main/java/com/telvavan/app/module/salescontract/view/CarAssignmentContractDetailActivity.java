/*
 * Shows one sales contract and its candidate cars, and lets the user assign or unassign a single
 * car to it. onCreate binds the views, builds the car list and then asks the presenter to load the
 * contract named by the "contractId" extra. The presenter answers through showCarAssignmentDetail,
 * which fills the header and sets each car's checked and enabled flags. Toggling a car opens a
 * confirmation dialog whose request goes back through the presenter. On success,
 * showCarAssignmentSaved updates the flags locally and records assignmentStatus, which back
 * navigation returns to the caller with result code 1001.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.salescontract.CarAssignmentContract;
import com.telvavan.app.module.salescontract.CarAssignmentPresenterImpl;
import com.telvavan.app.module.salescontract.adapter.CarAssignmentAdapter;
import com.telvavan.app.module.salescontract.bean.ContractCarAssignment;
import com.telvavan.app.module.salescontract.request.CarAssignmentReq;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆分配 - 合同详情
 */
public class CarAssignmentContractDetailActivity extends BaseMvpActivity implements CarAssignmentContract.CarAssignmentView {

    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_sales_consultant)
    TextView tvSalesConsultant;
    @BindView(R.id.tv_deliver_date)
    TextView tvDeliverDate;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_car_list)
    RecyclerView rvCarList;

    /**
     * Created in initData. Every load and save goes through it, and it answers through the show*
     * callbacks of this view.
     */
    private CarAssignmentContract.CarAssignmentPresenter presenter;

    private CarAssignmentAdapter carAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<CarInfoBean> carList;

    /**
     * Built on the first confirmed toggle with the staff and contract ids, then reused.
     * showCarAssignmentSaved reads its type and carInfoId, so it must hold the request that was
     * last sent.
     */
    private CarAssignmentReq assignRequest;
    private String contractId;
    /**
     * Stays 0 until a save succeeds. It becomes 2 after an assign (type 1) and 1 after an unassign
     * (type 2), and any nonzero value is handed back to the caller.
     */
    private int assignmentStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_car_assignment);
        ButterKnife.bind(this);

        // initView runs first so that carList and carAdapter exist before any loaded data reaches
        // showCarAssignmentDetail.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        initCarList();
    }

    @Override
    protected void initData() {
        super.initData();

        // Passed to the presenter as it is; if the extra is absent this is null.
        contractId = getIntent().getStringExtra("contractId");
        presenter = new CarAssignmentPresenterImpl(this, getApplicationContext());
        presenter.loadCarAssignmentDetail(contractId);
    }

    private void initCarList() {
        rvCarList.setLayoutManager(new LinearLayoutManager(mContext));
        rvCarList.setNestedScrollingEnabled(false);

        carList = new ArrayList<>();
        carAdapter = new CarAssignmentAdapter();
        carAdapter.setCars(carList);
        carAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
                // The position indexes carList directly, so adapter positions must match the list
                // order.
                String carInfoId = carList.get(position).getCarInfoId();
                // Checked means assign (type 1); unchecked means cancel the assignment (type 2).
                int type = isChecked? 1 : 2;
                showAssignDialog(carInfoId, type);
            }
        });
        carAdapter.setHasStableIds(true);
        rvCarList.setAdapter(carAdapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // A result is set only after a successful save. Otherwise the caller receives no data and
        // its onActivityResult skips the update.
        if (assignmentStatus != 0)
            setResult(1001,
                    new Intent().putExtra("assignmentStatus", assignmentStatus));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断触发keycode 按键返回
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (assignmentStatus != 0)
                setResult(1001,
                        new Intent().putExtra("assignmentStatus", assignmentStatus));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 车辆分配确认框
     * @param carInfoId 车辆ID
     * @param type 分配类型
     */
    private void showAssignDialog(final String carInfoId, final int type) {
        // The message depends on type: 1 asks to assign, 2 asks to cancel.
        new CustomDialog.Builder(this)
                .setMessage(type==1? "是否分配此车辆？" : "是否取消分配此车辆？")
                .setPositiveButton(R.string.determine, (dialog, which) -> {
                    if (assignRequest == null) {
                        assignRequest = new CarAssignmentReq();
                        assignRequest.setCurStaffId(CacheManager.getInstance().getCurrentUserId());
                        assignRequest.setContractId(contractId);
                    }
                    // Car and type are overwritten on every confirm, while staff and contract stay
                    // from the first build.
                    assignRequest.setCarInfoId(carInfoId);
                    assignRequest.setType(type);
                    presenter.saveCarAssignment(assignRequest);

                    // The outcome arrives later through showCarAssignmentSaved or showError.
                    // Cancelling only dismisses the dialog.
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    @Override
    public void showCarAssignmentDetail(ContractCarAssignment bean) {
        // A null bean or a null field jumps to the catch below, leaving the remaining views
        // unfilled.
        try {
            tvContractNo.setText(bean.getContractNum());
            tvSalesConsultant   .setText(bean.getSaleName());
            // A delivery date of 0 or less is shown as "无" instead of being formatted.
            tvDeliverDate.setText(bean.getDeliveryDate() > 0? DateUtil.long2Str(bean.getDeliveryDate(), "yyyy/MM/dd") : "无");
            tvCarModel.setText(getString(R.string.text_car_info, bean.getCarBrand(), bean.getCarSeries(), bean.getCarModel(), bean.getCarColor()));
            tvRemark.setText(bean.getRemark());

            // A null or empty car list shows the no-data text and hides the list.
            if (bean.getCarList() != null && bean.getCarList().size() > 0) {
                carList.clear();
                carList.addAll(bean.getCarList());

                // The first car with assignationState 2 is taken as the one already assigned.
                String assignedCarId = null;
                for (CarInfoBean car : carList)
                    if (car.getAssignationState() == 2) {
                        assignedCarId = car.getCarInfoId();
                        break;
                    }

                // With no assigned car, every car is unchecked and enabled. Otherwise only the
                // assigned car is checked and enabled, so one car at a time can be assigned. For
                // example, with cars A, B and C and B in state 2, B is checked and enabled while A
                // and C are unchecked and disabled.
                if (TextUtils.isEmpty(assignedCarId)) // 未分配
                    for (CarInfoBean car : carList) {
                        car.setChecked(false);
                        car.setEnabled(true);
                    }
                else
                    for (CarInfoBean car : carList)
                        if (!TextUtils.isEmpty(assignedCarId) && car.getCarInfoId().equals(assignedCarId)) {
                            car.setChecked(true);
                            car.setEnabled(true);
                        } else {
                            car.setChecked(false);
                            car.setEnabled(false);
                        }

                carAdapter.notifyDataSetChanged();
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                rvCarList.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCarAssignmentSaved(String msg) {
        ToastUtil.showShort(mContext, msg);
        // Type 1 (assign) gives 2, and type 2 (unassign) gives 1.
        assignmentStatus = assignRequest.getType() == 1? 2: 1;

        // The saved car flips its checked flag. All other cars become disabled after an assign and
        // enabled after an unassign, which matches the rule applied on load.
        for (int i = 0; i < carList.size(); i++) {
            CarInfoBean car = carList.get(i);
            if (car.getCarInfoId().equals(assignRequest.getCarInfoId()))
                car.setChecked(!car.isChecked());
            else
                car.setEnabled(assignRequest.getType() == 1? false : true);
        }

        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int errCode, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // On 401 the task is cleared and AlreadyLoggedInActivity is started as a new task.
        if (errCode == 401) { //无权限
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

}
