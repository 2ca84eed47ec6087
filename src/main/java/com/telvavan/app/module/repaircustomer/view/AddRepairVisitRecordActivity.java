/*
 * Lets the user create a visit record for a repair customer and submit it. The user picks a visit
 * type from radio buttons, picks start and end times from wheel pickers, and types up to 500
 * characters of content. Each choice is written straight into one shared AddAccessRecordRequest.
 * On "complete", submitRecord checks the required fields, adds the customer, repair order and
 * staff ids, and hands the request to the presenter. The presenter answers through
 * showAccessRecord on success or showAccessRecordError on failure. On success the activity returns the new
 * record to its caller and closes.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.filter.TextInputFilter;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.bean.PickerViewTimeBean;
import com.telvavan.app.module.customerrelations.bean.CustomerConstant;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.AddAccessRecordContract;
import com.telvavan.app.module.customerrelations.presenter.AddAccessRecordPresenter;
import com.telvavan.app.module.customerrelations.request.AddAccessRecordRequest;
import com.telvavan.app.module.customerrelations.widget.PickerTimeDataBuilder;
import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements AddAccessRecordContract.View, so the presenter reports back through showAccessRecordError and
 * showAccessRecord.
 */
public class AddRepairVisitRecordActivity extends BaseMvpActivity implements AddAccessRecordContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_visit_type)
    RadioGroup rgVisitType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.edt_content)
    SwsEditTextView edtContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;

    /**
     * Stays null until a start time is confirmed. While it is null, taps on the end-time field are
     * refused. Once set, the end-time picker builds its hours from it and clones it for the end
     * date.
     */
    private Calendar startCalendar;

    private AddAccessRecordContract.Presenter presenter;
    /**
     * Fills up as the user makes choices: the radio listener sets the access type and the pickers
     * set the start and end millis. The identity fields are added only at submit time, and
     * showAccessRecord later reads it back.
     */
    private AddAccessRecordRequest request;
    private UserInfo userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With resize mode the window shrinks when the keyboard opens, so the content field stays
        // visible; the state flag keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.customer_activity_add_repair_visit_record);
        // Binding has to happen before initView, because initView uses the bound views right away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.complete);
        tvTitle.setText(R.string.this_visit_record);
        // Starts the counter at 0; the text watcher replaces it with the "n/500" form as soon as
        // the text changes.
        tvContentCount.setText(getString(R.string.limit_word_count_500, 0));
        edtContent.addTextChangedListener(textWatcher);
        // The length filter caps input at 500 characters, the same limit shown in the counter.
        // TextInputFilter runs first on every edit.
        edtContent.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(500)});

        // Maps the checked radio button to an access type: phone visit gives 1 and repair gives 2.
        // Any other id leaves the type unchanged, and submitRecord reads 0 as "not chosen".
        rgVisitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_phone_visit:
                        request.setAccessType(CustomerConstant.REPAIR_ACCESS_TYPE_PHONE_CALL);
                        break;
                    case R.id.rb_repair:
                        request.setAccessType(CustomerConstant.REPAIR_ACCESS_TYPE_REPAIR);
                        break;
                }
            }
        });
        userInfo = CacheManager.getInstance().getCurrentUser();
        // The request is created after the radio listener is registered. This works because the
        // listener only fires on later user checks, by which time request is set.
        request = new AddAccessRecordRequest();
        presenter = new AddAccessRecordPresenter(this, mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every bound click from the binding class arrives here. Nothing happens unless isClicked()
     * returns true.
     */
    @OnClick({R.id.tv_right, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_back})
    public void onViewClicked(View view) {
        if (isClicked()) {
            switch (view.getId()) {
                case R.id.btn_back:
                    showCancelDialog();
                    break;
                case R.id.tv_right:
                    submitRecord();
                    break;
                case R.id.tv_start_time:
                    showStartTimePicker();
                    break;
                case R.id.tv_end_time:
                    // The end time has to be picked after the start time, because its picker only
                    // offers hours and minutes on the start time's date.
                    if (startCalendar == null) {
                        Toast.makeText(mContext, "请选择开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showEndTimePicker();
                    break;
            }
        }
    }

    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length over the limit; for example, 37 typed characters show
            // "37/500".
            tvContentCount.setText(String.format("%s", s.length() + "/500"));
        }
    };

    /**
     * Builds a three-level picker of date, hour and minute. The hour lists are built per date and
     * the minute lists per date and hour, so the three selected indices always address matching
     * entries.
     */
    private void showStartTimePicker() {
        final List<PickerViewTimeBean> dates = new ArrayList<>(PickerTimeDataBuilder.buildDateList());
        final List<List<PickerViewTimeBean>> hours = new ArrayList<>(PickerTimeDataBuilder.buildHourLists(dates));
        final List<List<List<PickerViewTimeBean>>> minutes = new ArrayList<>(PickerTimeDataBuilder.buildMinuteLists(dates, hours));

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2,
                                        int options3, View v) {
                // Joins the chosen date, hour and minute into startCalendar. The text field and
                // the request get the same instant, the text as "yyyy-MM-dd  HH:mm" and the
                // request as epoch milliseconds.
                startCalendar = dates.get(options1).getCalendar();
                startCalendar.set(Calendar.HOUR_OF_DAY, hours.get(options1).get(options2).getHour());
                startCalendar.set(Calendar.MINUTE, minutes.get(options1).get(options2).get(options3).getMinute());
                tvStartTime.setText(DateUtil.date2Str(startCalendar, "yyyy-MM-dd  HH:mm"));
                // A new start time drops any earlier end time, which must be picked again for the
                // new date.
                tvEndTime.setText("");
                request.setEndDate(0);
                request.setStartDate(startCalendar.getTimeInMillis());
            }
        })
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setContentTextSize(14)//滚轮文字大小
                .setTitleSize(14)//标题文字大小
                .setTitleText(getString(R.string.select_time))//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(0xFF1377FA)//标题文字颜色
                .setSubmitColor(0xFF1377FA)//确定按钮文字颜色
                .setCancelColor(0xFF1377FA)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .build();

        pvOptions.setPicker(dates, hours, minutes);//三级选择器
        // Preselects the last entry at every level. For example, with 7 dates the wheel opens on
        // date index 6, that date's last hour, and the last minute of the last date's last hour.
        pvOptions.setSelectOptions(dates.size() - 1, hours.get(dates.size() - 1).size() - 1, minutes.get(minutes.size() - 1).get(minutes.get(minutes.size() - 1).size() - 1).size() - 1);//默认选中
        pvOptions.show();
    }

    private void showEndTimePicker() {
        // Only two levels are built here, because the date is fixed to startCalendar's day.
        final List<PickerViewTimeBean> hours = new ArrayList<>(PickerTimeDataBuilder.buildHourListForDate(startCalendar));
        final List<List<PickerViewTimeBean>> minutes = new ArrayList<>(PickerTimeDataBuilder.buildMinuteListsForDate(hours, startCalendar));

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2,
                                        int options3, View v) {
                // Cloning keeps startCalendar unchanged and gives the end time the same date. Only
                // the hour and minute are replaced from the selection.
                Calendar calendar = (Calendar) startCalendar.clone();
                calendar.set(Calendar.HOUR_OF_DAY, hours.get(options1).getHour());
                calendar.set(Calendar.MINUTE, minutes.get(options1).get(options2).getMinute());
                tvEndTime.setText(DateUtil.date2Str(calendar, "yyyy-MM-dd  HH:mm"));
                request.setEndDate(calendar.getTimeInMillis());
            }
        })
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setContentTextSize(14)//滚轮文字大小
                .setTitleSize(14)//标题文字大小
                .setTitleText(getString(R.string.select_time))//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(0xFF1377FA)//标题文字颜色
                .setSubmitColor(0xFF1377FA)//确定按钮文字颜色
                .setCancelColor(0xFF1377FA)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .build();

        pvOptions.setPicker(hours, minutes);//二级选择器
        // Opens on the first hour and the first minute of that hour.
        pvOptions.setSelectOptions(0, 0);//默认选中
        pvOptions.show();
    }

    /**
     * Checks the access type first, then the start time, then the content, and shows one toast for
     * the first problem found. An end time is not required. Only when all checks pass are the
     * identity fields added and the request sent.
     */
    private void submitRecord() {
        // Marks blank content (after trimming) on the field itself up front, even when a different
        // check ends up choosing the toast.
        if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
            edtContent.onError();
        }

        // An access type of 0 means neither radio button has been checked yet.
        if (request.getAccessType() == 0) {
            Toast.makeText(mContext, "请选择访问方式", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            Toast.makeText(mContext, "请选择访问开始时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
            edtContent.onError();
            Toast.makeText(mContext, R.string.hint_input_visit_record_content, Toast.LENGTH_SHORT).show();
        } else {
            // The customer and repair order ids come from the launching Intent's "customer_id" and
            // "repairOrderId" extras, read at submit time.
            request.setCustomerId(getIntent().getStringExtra("customer_id"));
            // The region, business unit, department and staff ids come from the cached current
            // user loaded in initView.
            request.setRegionId(userInfo.getRegionInfoId());
            request.setbUnitId(userInfo.getBusinessUnitId());
            request.setDeptId(userInfo.getDepartmentId());
            request.setStaffId(userInfo.getId());
            request.setRecordContent(edtContent.getText().toString().trim());
            request.setRepairOrderId(getIntent().getStringExtra("repairOrderId"));
            // The request is sent through the presenter, which answers through showAccessRecord or
            // showAccessRecordError.
            presenter.submitAccessRecord(request);
        }
    }

    /**
     * Asks before leaving. Confirm closes the activity and discards the input; cancel only closes
     * the dialog and leaves the form as it is.
     */
    private void showCancelDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_cancel_edit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void showAccessRecordError(String message) {
        // Shows the presenter's failure message. The activity stays open with all input kept, so
        // the user can submit again.
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAccessRecord(VisitRecordBean repairAccessRecordBean) {
        RepairVisitRecordBean visitRecordBean=new RepairVisitRecordBean();
        visitRecordBean.setAccessType(repairAccessRecordBean.getAccessType());
        visitRecordBean.setId(repairAccessRecordBean.getId());
        visitRecordBean.setRepairOrderId(request.getRepairOrderId());
        visitRecordBean.setRecordContent(request.getRecordContent());
        visitRecordBean.setStartDate(request.getStartDate());
        visitRecordBean.setEndDate(request.getEndDate());

        Toast.makeText(mContext,"添加成功",Toast.LENGTH_SHORT).show();
        // Returns the record to the caller under result code 3 with the extra key "visitRecord".
        setResult(3,new Intent().putExtra("visitRecord", visitRecordBean));
        finish();
    }
}
