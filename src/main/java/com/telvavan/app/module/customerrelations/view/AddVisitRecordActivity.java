/*
 * Lets a user record one customer visit by picking a visit type, a start time and an end time and
 * typing up to 500 characters of content, then submits it through the presenter. The
 * AddAccessRecordRequest built in initView is the shared state: the radio group, both time pickers
 * and submitRecord each write fields into it, and the customer and staff ids are added only once
 * every check passes. The start time must be chosen first, because the end picker builds its hours
 * from startCalendar. On success the presenter calls showAccessRecord, which reports back and
 * closes the screen.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.SwsEditTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Presenter results arrive through the two AddAccessRecordContract.View callbacks at the bottom,
 * showAccessRecordError and showAccessRecord.
 */
public class AddVisitRecordActivity extends BaseMvpActivity implements AddAccessRecordContract.View {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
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

    //开始时间的日期
    private Calendar startCalendar;

    private UserInfo userInfo;

    private AddAccessRecordContract.Presenter presenter;

    /**
     * Built once in initView and reused for every submit, so a rejected submit keeps earlier
     * choices; submitRecord treats an access type of 0 as not yet chosen.
     */
    private AddAccessRecordRequest request;

    /**
     * Updates the counter on every edit, e.g. 12 characters shows "12/500"; the 500 matches the
     * LengthFilter set in initView.
     */
    private SimpleTextWatcher contentWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvContentCount.setText(String.format("%s", s.length() + "/500"));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens and resizes the layout when it does
        // appear, so the content box stays reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.customer_activity_add_visit_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.complete);
        tvTitle.setText(R.string.this_visit_record);
        // Starts the counter at zero through a formatted string resource; the watcher takes over
        // from the first edit.
        tvContentCount.setText(getString(R.string.limit_word_count_500, 0));

        edtContent.addTextChangedListener(contentWatcher);
        // Both filters run on every input; LengthFilter caps the content at 500 characters, the
        // same limit the counter shows.
        edtContent.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(500)});

        // The listener only fires on user checks, which come after initView has assigned request a
        // few lines below.
        rgVisitType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_auto_visit:
                    //自取-访问类型编号3
                    request.setAccessType(CustomerConstant.ACCESS_TYPE_AUTO_ACCESS);
                    break;
                case R.id.rb_home_visit:
                    //上门-访问类型编号2
                    request.setAccessType(CustomerConstant.ACCESS_TYPE_HOME_ACCESS);
                    break;
                case R.id.rb_phone_visit:
                    //电话-访问类型编号1
                    request.setAccessType(CustomerConstant.ACCESS_TYPE_PHONE_CALL);
                    break;
            }
        });

        // Cached current user, read later by submitRecord for the region, business unit,
        // department and staff ids.
        userInfo = CacheManager.getInstance().getCurrentUser();

        request = new AddAccessRecordRequest();
        presenter = new AddAccessRecordPresenter(this, mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.tv_right, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        // Every bound click passes through isClicked() first; when it returns false the tap is
        // dropped.
        if(!isClicked()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                confirmCancel();
                break;
            case R.id.tv_right:
                submitRecord();
                break;
            case R.id.tv_start_time:
                hideSoftInput();
                showStartTimePicker();
                break;
            case R.id.tv_end_time:
                // The end picker takes its date and hour range from startCalendar, so it will not
                // open until a start time has been picked.
                if(startCalendar == null){
                    Toast.makeText(mContext, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                showEndTimePicker();
                break;
        }
    }

    //选择单个时间
    private void showStartTimePicker() {
        // Builds three linked wheel levels, dates, then hours per date, then minutes per hour per
        // date, so index i in dateList pairs with hourLists.get(i) and minuteLists.get(i).
        List<PickerViewTimeBean> dateList = new ArrayList<>(PickerTimeDataBuilder.buildDateList());
        List<List<PickerViewTimeBean>> hourLists = new ArrayList<>(PickerTimeDataBuilder.buildHourLists(dateList));
        List<List<List<PickerViewTimeBean>>> minuteLists = new ArrayList<>(PickerTimeDataBuilder.buildMinuteLists(dateList, hourLists));
        OptionsPickerView<PickerViewTimeBean> pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                try{
                    // The picked indices map back into those same lists: options1 selects the
                    // date, option2 its hour and options3 that hour's minute.
                    startCalendar = dateList.get(options1).getCalendar();
                    startCalendar.set(Calendar.HOUR_OF_DAY, hourLists.get(options1).get(option2).getHour());
                    startCalendar.set(Calendar.MINUTE, minuteLists.get(options1).get(option2).get(options3).getMinute());
                    tvStartTime.setText(DateUtil.date2Str(startCalendar, "yyyy-MM-dd" + "  " + "HH:mm"));

                    // Pre-fills the end as start plus 3*60*1000 ms, three minutes later: a start
                    // of 10:00 shows an end of 10:03, so the end-time check in submitRecord passes
                    // without opening the end picker.
                    tvEndTime.setText(DateUtil.long2Str(startCalendar.getTimeInMillis() + 3*60*1000, "yyyy-MM-dd" + "  " + "HH:mm"));

                    // Both dates go into request as epoch milliseconds; picking a new start always
                    // resets the end to the three-minute default, replacing any end picked before.
                    request.setStartDate(startCalendar.getTimeInMillis());
                    request.setEndDate(startCalendar.getTimeInMillis() + 3*60*1000);
                }catch (ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                }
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
        pickerView.setPicker(dateList, hourLists, minuteLists);
        // Opens on the final entry of every wheel: the last date, that date's last hour, and the
        // last minute of the last date's last hour.
        pickerView.setSelectOptions(dateList.size() - 1, hourLists.get(dateList.size() - 1).size() - 1, minuteLists.get(minuteLists.size() - 1).get(minuteLists.get(minuteLists.size() - 1).size() - 1).size() - 1);
        pickerView.show();
    }

    private void showEndTimePicker(){
        // Hours and minutes are built only for the start date, so the end can change hour and
        // minute but never the day.
        List<PickerViewTimeBean> hourList = new ArrayList<>(PickerTimeDataBuilder.buildHourListForDate(startCalendar));
        List<List<PickerViewTimeBean>> minuteLists = new ArrayList<>(PickerTimeDataBuilder.buildMinuteListsForDate(hourList, startCalendar));
        OptionsPickerView<PickerViewTimeBean> pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                try{
                    // Cloning leaves startCalendar untouched and carries its date into the end
                    // time; only hour and minute are replaced.
                    Calendar selectEndCalendar = (Calendar)startCalendar.clone();
                    selectEndCalendar.set(Calendar.HOUR_OF_DAY, hourList.get(options1).getHour());
                    selectEndCalendar.set(Calendar.MINUTE, minuteLists.get(options1).get(option2).getMinute());
                    tvEndTime.setText(DateUtil.date2Str(selectEndCalendar, "yyyy-MM-dd" + "  " + "HH:mm"));

                    // Overwrites the three-minute default that the start picker stored.
                    request.setEndDate(selectEndCalendar.getTimeInMillis());
                }catch (ArrayIndexOutOfBoundsException e){
                    e.printStackTrace();
                }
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
        pickerView.setPicker(hourList, minuteLists);
        // Opens on the first hour and its first minute.
        pickerView.setSelectOptions(0, 0);
        pickerView.show();
    }

    //提交访问记录
    private void submitRecord() {
        // Marks the content box as in error whenever it is blank, even when an earlier check below
        // is the one that shows a message.
        if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
            edtContent.onError();
        }
        // Checks run in order and only the first failure is reported: type, start time, end time,
        // then content; an access type of 0 means no radio button has been checked.
        if (request.getAccessType() == 0) {

            Toast.makeText(mContext, "请选择访问方式", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(tvStartTime.getText().toString())) {

            Toast.makeText(mContext, "请选择访问开始时间", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(tvEndTime.getText().toString())) {

            Toast.makeText(mContext, "请选择访问结束时间", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {

            edtContent.onError();
            Toast.makeText(mContext, R.string.hint_input_visit_record_content, Toast.LENGTH_SHORT).show();

        } else {

            //客户编号
            request.setCustomerId(getIntent().getStringExtra("customer_id"));
            // 大区编号
            request.setRegionId(userInfo.getRegionInfoId());
            //  集团编号
            request.setbUnitId(userInfo.getBusinessUnitId());
            //  部门编号
            request.setDeptId(userInfo.getDepartmentId());
            //  员工编号
            request.setStaffId(userInfo.getId());
            //内容
            request.setRecordContent(edtContent.getText().toString().trim());
            // Content is sent trimmed, with ids from the "customer_id" intent extra and the cached
            // user; the outcome returns through showAccessRecord or showAccessRecordError.
            presenter.submitAccessRecord(request);
        }
    }

    //提示对话框
    private void confirmCancel() {
        // Confirm closes the screen and drops everything entered; cancel only dismisses the dialog
        // so editing can continue.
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void showAccessRecordError(String errorMessage) {
        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAccessRecord(VisitRecordBean record) {
        Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
        // Returns result code 3 to a caller that started this screen for a result, and posts a
        // DataMap named ACTION_UPDATE_ACCESS_RECORD_LIST for EventBus subscribers before closing.
        setResult(3);
        EventBus.getDefault().post(new DataMap("ACTION_UPDATE_ACCESS_RECORD_LIST"));
        finish();
    }
}
