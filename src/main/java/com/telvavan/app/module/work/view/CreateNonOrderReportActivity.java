/*
 * Lets the user create or edit a monthly or yearly non-order report and sends it through a
 * presenter; a report is a flow number, a date, and lists of income and cost rows. The intent's
 * report_type chooses the title and the flowDateType written on submit, and a serialized dataBean
 * switches to edit mode and prefills the form. submit validates the form. In edit mode it then
 * asks the presenter for modify limits, which are answered in showCheckOrder; in create mode it
 * goes straight to the confirm dialog, whose confirm button builds and submits the NonOrderBean.
 * Category lists load on EventBus requests, and a successful save posts a refresh event and closes
 * the screen.
 */
package com.telvavan.app.module.work.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.contract.NonOrderContract;
import com.telvavan.app.module.work.adapter.AddCostAdapter;
import com.telvavan.app.module.work.adapter.AddIncomeAdapter;
import com.telvavan.app.module.work.bean.CheckOrderBean;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.NonOrderBean;
import com.telvavan.app.module.work.presenter.NonOrderDataPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新增非订单报表
 */
public class CreateNonOrderReportActivity extends BaseMvpActivity implements NonOrderContract.NonOrderView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_revenue_number)
    EditText edtRevenueNumber;
    @BindView(R.id.tv_revenue_date)
    TextView tvRevenueDate;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.rv_cost)
    RecyclerView rvCost;
    @BindView(R.id.btn_left)
    TextView btnLeft;

    /**
     * Created in initView; results come back through the NonOrderView methods at the end of this
     * class.
     */
    private NonOrderContract.NonOrderPresenter presenter;
    private UserInfo currentUser;
    private AddIncomeAdapter incomeAdapter;
    private AddCostAdapter costAdapter;
    /**
     * These are the lists handed to the adapters in setupIncomeList and setupCostList.
     * showIncomeTypes and showCostTypes fill these same objects in place rather than replacing
     * them.
     */
    private List<IncomeTypeBean> incomeTypes;
    private List<CostTypeBean> costTypes;

    /**
     * 报表类型
     * 2-月非订单; 其他-年非订单
     */
    private int reportType = 2;

    /**
     * Non-null only when the intent carried a dataBean. Its id is used by the modify check in
     * submit and by buildReport.
     */
    private NonOrderBean editBean;
    private boolean isEditMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_non_order_report);
        // bind must come before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
        //注册eventbus事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard is needed because EventBus throws when the same subscriber
            // registers twice.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops DataMap events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // A missing extra defaults to 2. Only an explicit other value gives the yearly title and a
        // flowDateType other than 2.
        reportType = getIntent().getIntExtra("report_type", 2);
        tvTitle.setText(reportType == 2 ? R.string.month_non_order_report : R.string.year_non_order_report);
        btnLeft.setText(R.string.cancel);

        // The adapters are created here, before fillEditData runs, because fillEditData writes
        // rows into them.
        setupIncomeList();
        setupCostList();

        presenter = new NonOrderDataPresenter(this, mContext);
        currentUser = CacheManager.getInstance().getCurrentUser();

        // 编辑模式
        editBean = (NonOrderBean) getIntent().getSerializableExtra("dataBean");
        // Edit mode is decided only by the presence of dataBean; report_type is still read
        // separately above.
        if (editBean != null){
            isEditMode = true;
            fillEditData();
        }

    }

    /**
     * 初始化收入列表
     */
    private void setupIncomeList() {
        // Nested scrolling is turned off so this list moves with its scrolling parent instead of
        // scrolling on its own.
        rvIncome.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvIncome.setHasFixedSize(true);
        rvIncome.setNestedScrollingEnabled(false);
        rvIncome.setLayoutManager(new LinearLayoutManager(mContext));
        incomeAdapter = new AddIncomeAdapter(mContext);
        incomeTypes = new ArrayList<>();
        incomeAdapter.setIncomeTypes(incomeTypes);
        incomeAdapter.setHasStableIds(true);
        rvIncome.setAdapter(incomeAdapter);
    }

    /**
     * 初始化支出列表
     */
    private void setupCostList() {
        rvCost.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvCost.setHasFixedSize(true);
        rvCost.setNestedScrollingEnabled(false);
        rvCost.setLayoutManager(new LinearLayoutManager(mContext));
        costAdapter = new AddCostAdapter(mContext);
        costTypes = new ArrayList<>();
        costAdapter.setCategories(costTypes);
        costAdapter.setHasStableIds(true);
        rvCost.setAdapter(costAdapter);
    }

    /**
     * 填充编辑数据
     */
    private void fillEditData() {
        edtRevenueNumber.setText(editBean.getFlowNo());
        // flowDate is read as a long and shown as yyyy-MM-dd. buildReport parses the text back
        // with the same pattern.
        tvRevenueDate.setText(DateUtil.long2Str(Long.valueOf(editBean.getFlowDate()),"yyyy-MM-dd"));
        List<IncomeTypeBean> incomeList = editBean.getRevenueList();
        // A null or empty list leaves that adapter as initView set it up.
        if (incomeList != null && incomeList.size() !=0){
            incomeAdapter.setIncomes(incomeList);
            incomeAdapter.notifyDataSetChanged();
        }
        List<CostTypeBean> costList = editBean.getCostList();
        if (costList != null && costList.size() != 0){
            costAdapter.setCosts(costList);
            costAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示取消确认对话框
     */
    private void showCancelDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle(R.string.prompt)
                .setMessage(R.string.msg_order_cancel_edit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm closes the screen without submitting, so anything typed is
                        // discarded.
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();

    }

    /**
     * 显示时间选择器
     */
    private void showDatePicker() {
        new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePickerDialog numbers months from 0, so 1 is added. For example, month index
                // 2 and day 7 become "03" and "07" through the zero padding.
                int month = monthOfYear + 1;
                // buildReport later parses this text with the yyyy-MM-dd pattern, so the
                // date_for_search format must produce that layout.
                tvRevenueDate.setText(getString(R.string.date_for_search, year, (month < 10 ? "0" + month : "" + month),
                        (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth)));

            }
        }, CalendarUtil.getYear(), CalendarUtil.getMonth(), CalendarUtil.getDayOfMonth()).show();


    }

    @OnClick({R.id.btn_left, R.id.tv_revenue_date})
    public void onViewClicked(View v) {
        // When isClicked returns false, the click is dropped before the switch.
        if (!isClicked()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_left:
                showCancelDialog();
                break;
            case R.id.tv_revenue_date:
                // The keyboard is hidden before the picker opens.
                hideSoftInput();
                showDatePicker();
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Checks run in this order, and the first failure shows a single toast and returns, so
        // each tap produces at most one message.
        String number = edtRevenueNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(mContext, R.string.msg_required_revenue_number, Toast.LENGTH_SHORT).show();
            return;
        }

        String date = tvRevenueDate.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            Toast.makeText(mContext, R.string.msg_required_revenue_date, Toast.LENGTH_SHORT).show();
            return;
        }

        //收入、支出至少填一项
        if (incomeAdapter.isAllEmpty() && costAdapter.isAllEmpty()){
            Toast.makeText(mContext, R.string.msg_required_income_or_cost, Toast.LENGTH_SHORT).show();
            return;
        }

        // Row checks run only for a list that is not all empty. Each row needs both a name and an
        // amount, and the name is checked first.
        if (!incomeAdapter.isAllEmpty()){
            // 收入明细必填项校验
            List<IncomeTypeBean> list = incomeAdapter.getIncomes();
            for (IncomeTypeBean bean : list){
                if (TextUtils.isEmpty(bean.getName())){
                    Toast.makeText(mContext, R.string.msg_required_income_type, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bean.getAmount())){
                    Toast.makeText(mContext, R.string.msg_required_income_money, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        if (!costAdapter.isAllEmpty()){
            List<CostTypeBean> list = costAdapter.getCosts();
            for (CostTypeBean bean : list){
                if (TextUtils.isEmpty(bean.getName())){
                    Toast.makeText(mContext, R.string.msg_required_cost_type, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bean.getAmount())){
                    Toast.makeText(mContext, R.string.msg_required_cost_money, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // Edit mode goes through requestCheckOrder, and showCheckOrder decides from the reply.
        // Create mode shows the confirm hint directly with 15 and 2 passed as canModifyTime and
        // hasModifyCount.
        if (isEditMode){
            presenter.requestCheckOrder(editBean.getId());
        }else {
            showModifyHint(15,2);
        }
    }

    /**
     * 创建非订单报表
     * @return NonOrderBean
     */
    private NonOrderBean buildReport() {
        NonOrderBean monthly = new NonOrderBean();
        if (isEditMode){
            // Only an edited report carries its existing id; a new report leaves it unset.
            monthly.setId(editBean.getId());
        }
        // currentUser is read from CacheManager in initView, so it must be set before the user can
        // confirm.
        monthly.setRecordId(currentUser.getId());
        monthly.setRecoder(currentUser.getRealName());
        monthly.setFlowNo(edtRevenueNumber.getText().toString().trim());
        monthly.setFlowDate(DateUtil.str2Long(tvRevenueDate.getText().toString().trim(), "yyyy-MM-dd"));
        monthly.setFlowDateType(reportType);
        // An all-empty list is sent as null rather than as a list of blank rows.
        monthly.setRevenueList(incomeAdapter.isAllEmpty()?null:incomeAdapter.getIncomes());
        monthly.setCostList(costAdapter.isAllEmpty()?null:costAdapter.getCosts());
        return monthly;
    }

    /**
     * 统一事件处理回调
     * @param dataMap DataMap
     */
    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        String action = dataMap.getName();
        // Only the two category requests are handled. Any other name, including the
        // ACTION_REFRESH_REPORT this activity posts itself, falls through with no effect.
        switch (action){
            //获取收入分类
            case "ACTION_GET_INCOME_CATEGORY":
                // The result arrives in showIncomeTypes.
                presenter.requestIncomeTypes(0L);
                break;

            //获取支出分类
            case "ACTION_GET_COST_CATEGORY":
                presenter.requestCostTypes(0L);
                break;
        }

    }

    /**
     *  显示时间过期弹框
     */
    private void showTimePassedDialog(){
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);

        builder.setTitle(R.string.prompt)
                .setMessage(getString(R.string.msg_order_modified_time_passed))
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Result code 1012 is set and the screen closes without submitting. Back
                        // and outside taps are disabled below, so confirm is the only way out.
                        setResult(1012);
                        finish();

                    }
                });

        CustomDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 显示修改订单提示框
     * @param canModifyTime 可修改时间
     * @param hasModifyCount 剩余修改次数
     */
    private void showModifyHint(final int canModifyTime, final int hasModifyCount) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        // A count of 0 selects the cannot-modify message. Any other count is formatted into
        // msg_order_modified_hint together with canModifyTime. Confirm submits in both cases.
        String message = (hasModifyCount == 0) ?
                getString(R.string.msg_order_cannot_modified_again) :
                getString(R.string.msg_order_modified_hint, canModifyTime, hasModifyCount);
        builder.setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // buildReport runs when confirm is tapped, so it reads the form as it is
                        // at that moment.
                        presenter.submitNonOrder(buildReport());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    /**
     * This screen does not use department and staff results.
     */
    @Override
    public void showDepartments(List<DepartmentBean> departments) {

    }

    @Override
    public void showStaff(List<StaffBean> staff) {

    }

    @Override
    public void showError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showIncomeTypes(List<IncomeTypeBean> incomeTypes) {
        if (this.incomeTypes == null){
            this.incomeTypes = new ArrayList<>();
        }

        // Types are copied only while the shared list is empty, and then the adapter opens its
        // picker. Once the list is filled, later responses neither change it nor open a picker.
        if (this.incomeTypes.size() == 0){
            this.incomeTypes.addAll(incomeTypes);
            incomeAdapter.showPickerForCurrent();
        }
    }

    @Override
    public void showCostTypes(List<CostTypeBean> costTypes) {
        if (this.costTypes == null){
            this.costTypes = new ArrayList<>();
        }

        // Cost types follow the same rule: only the first reply is kept and opens the picker.
        if (this.costTypes.size() == 0){
            this.costTypes.addAll(costTypes);
            costAdapter.showPickerForCurrent();
        }

    }

    @Override
    public void showSaveResult(String msg) {
        // The refresh event is posted before finish. This activity is still registered at that
        // point and receives the event too, but onEventHandle has no case for that name.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // 通知报表列表刷新并关闭页面
        EventBus.getDefault().post(new DataMap("ACTION_REFRESH_REPORT"));

        finish();
    }

    @Override
    public void showCheckOrder(CheckOrderBean checkOrder) {
      // modifyType 1 shows the closing dialog. Any other value shows the hint with the
      // timestampToDay result raised to at least 1 and with modifyCount minus one. For example,
      // modifyCount 1 with 0 days becomes showModifyHint(1, 0), which selects the cannot-modify
      // message.
      if (checkOrder.getModifyType() == 1){
          showTimePassedDialog();
      }else {
          showModifyHint(
                  Math.max(1, DateUtil.timestampToDay(checkOrder.getModifyDate())),
                  checkOrder.getModifyCount()-1);
      }
    }

}
