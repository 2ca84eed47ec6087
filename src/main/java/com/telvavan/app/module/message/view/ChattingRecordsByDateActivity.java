/*
 * Shows one conversation's messages as a month-by-month calendar in which days that have messages
 * are marked. initView reads the conversation id and chat type, sets up a seven-column weekday
 * header and a vertical list of months, then calls loadChattingRecords. That method reads the
 * messages on a background thread and builds one ChattingRecordsCalendarBean per month it meets.
 * It pads each month's day cells with leading null cells, flags the days that have messages, and
 * passes the months to CalendarAdapter on the UI thread.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.message.adapter.CalendarAdapter;
import com.telvavan.app.module.message.adapter.WeeksAdapter;
import com.telvavan.app.module.message.bean.ChattingRecordsCalendarBean;
import com.telvavan.app.module.message.bean.ChattingRecordsDateBean;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.utils.CalendarUtil;
import com.telvavan.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChattingRecordsByDateActivity extends BaseActivity {

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.rv_date)
    RecyclerView rvDate;

    private String conversationId;
    private String chatType;

    /**
     * Shared with the background thread in loadChattingRecords, which posts its result to this
     * adapter when done.
     */
    private CalendarAdapter calendarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting_records_by_date);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvBarTitle.setText(R.string.search);
        conversationId = getIntent().getStringExtra("CONVERSATION_ID");
        chatType = getIntent().getStringExtra("CHAT_TYPE");
        // Order matters: initDateView creates calendarAdapter, which the loading thread later
        // writes to.
        initWeekView();
        initDateView();
        loadChattingRecords();
    }

    private void initWeekView() {
        rvWeek.setHasFixedSize(true);
        rvWeek.setNestedScrollingEnabled(false);
        // Seven columns match the seven header labels, one row per week.
        rvWeek.setLayoutManager(new GridLayoutManager(mContext, 7));
        // The labels follow Calendar.DAY_OF_WEEK values 1 to 7, the same numbering the null
        // padding in loadChattingRecords uses to place the first day of a month.
        String[] weeks = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        WeeksAdapter adapter = new WeeksAdapter();
        adapter.setWeeks(weeks);
        rvWeek.setAdapter(adapter);
    }

    private void initDateView() {
        rvDate.setHasFixedSize(true);
        rvDate.setNestedScrollingEnabled(false);
        rvDate.setLayoutManager(new LinearLayoutManager(mContext));
        calendarAdapter = new CalendarAdapter(mContext, chatType);
        // A single chat passes the contact as a serialized UserInfo under "staffInfo". A group
        // gets a GroupBean built from the conversation id and the "REAL_NAME" extra.
        if (chatType.equals(EMMessage.ChatType.Chat.name())) {
            calendarAdapter.setUserInfo((UserInfo) getIntent().getSerializableExtra("staffInfo"));
        } else {
            GroupBean group = new GroupBean();
            group.setGroupNum(getIntent().getStringExtra("CONVERSATION_ID"));
            group.setGroupName(getIntent().getStringExtra("REAL_NAME"));
            calendarAdapter.setGroupInfo(group);
        }
        rvDate.setAdapter(calendarAdapter);
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void loadChattingRecords() {
        final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getIntent().getStringExtra("CONVERSATION_ID"));
        // With no conversation the thread never starts, and the adapter keeps the months it was
        // created with.
        if (conversation == null) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> messages = conversation.getAllMessages();
                // A null list also ends the thread without posting anything to the adapter.
                if (messages == null) {
                    return;
                }
                // When fewer messages are in memory than the conversation's total, older ones are
                // loaded before the first in-memory message and prepended. For example, with 20 in
                // memory and a total of 50, up to 50 are requested, and the 30 older ones go in
                // front.
                if (messages.size() > 0 && messages.size() < conversation.getAllMsgCount()) {//说明还有消息
                    EMMessage firstMsg = messages.get(0);
                    List<EMMessage> moreMsgFromDB = conversation.loadMoreMsgFromDB(firstMsg.getMsgId(), conversation.getAllMsgCount());
                    messages.addAll(0, moreMsgFromDB);
                }

                // The map only records which months have been seen. Months are appended to the
                // months list in the order their first message appears.
                Map<String, List<EMMessage>> data = new LinkedHashMap<>();
                final List<ChattingRecordsCalendarBean> months = new ArrayList<>();
                for (EMMessage message : messages) {
                    // Age is measured from the current time for each message. Messages older than
                    // 63072000000 ms are skipped, while a message with a time in the future has a
                    // negative age and is kept.
                    long messageAge = Calendar.getInstance().getTimeInMillis() - message.getMsgTime();
                    if (messageAge > 63072000000L)
                        continue;
                    String month = DateUtil.long2Str(message.getMsgTime(), "yyyy/MM");
                    if (data.containsKey(month)) {
                        List<EMMessage> list = data.get(month);
                        list.add(message);
                    } else {
                        List<EMMessage> list = new ArrayList<>();
                        list.add(message);
                        data.put(month, list);

                        ChattingRecordsCalendarBean calendarBean = new ChattingRecordsCalendarBean();
                        calendarBean.setMonth(month);
                        int days;
                        // The current month gets its cell count from CalendarUtil.getDayOfMonth().
                        // Any other month gets the full length of the message's month from
                        // getMonthDays.
                        if (DateUtil.long2Str(new Date().getTime(), "yyyy/MM").equals(month)) {
                            days = CalendarUtil.getDayOfMonth();
                        } else {
                            days = CalendarUtil.getMonthDays(new Date(message.getMsgTime()));
                        }

                        calendarBean.setDays(days);
                        List<ChattingRecordsDateBean> dayRecords = new ArrayList<>();
                        // One cell per day from 1 to days. Each cell's calendar takes the
                        // message's year and month, the day i and the time 00:00:01. Milliseconds
                        // are carried over from the message time, which is harmless because
                        // matching later uses only the date.
                        for (int i = 1; i <= days; i++) {
                            ChattingRecordsDateBean dayBean = new ChattingRecordsDateBean();
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date(message.getMsgTime()));
                            calendar.set(Calendar.DAY_OF_MONTH, i);
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 1);

                            dayBean.setCalendar(calendar);
                            dayBean.setHasData(false);
                            dayBean.setChecked(false);
                            dayRecords.add(dayBean);
                        }
                        List<ChattingRecordsDateBean> blankCells = new ArrayList<>();
                        // DAY_OF_WEEK runs from 1 to 7, and first minus one nulls are put in
                        // front. For example, if day 1 has DAY_OF_WEEK 4, three nulls are added
                        // and day 1 lands in the fourth column.
                        int first = dayRecords.get(0).getCalendar().get(Calendar.DAY_OF_WEEK);
                        for (int i = 0; i < first - 1; i++) {
                            blankCells.add(null);
                        }
                        dayRecords.addAll(0, blankCells);
                        calendarBean.setRecords(dayRecords);
                        months.add(calendarBean);
                    }
                }

                // A second pass marks days. Each message's date is compared with every non-null
                // cell of every month, and this pass has no age check.
                for (EMMessage message : messages) {
                    String date = DateUtil.long2Str(message.getMsgTime(), "yyyy-MM-dd");
                    for (ChattingRecordsCalendarBean calendarBean : months) {
                        for (ChattingRecordsDateBean dayBean : calendarBean.getRecords()) {
                            // The null padding cells have no calendar and must be skipped before
                            // getCalendar is called.
                            if (dayBean == null) {
                                continue;
                            }
                            // Both sides are formatted as "yyyy-MM-dd", so any message on that
                            // date matches whatever its time of day.
                            if (date.equals(DateUtil.date2Str(dayBean.getCalendar(), "yyyy-MM-dd"))) {
                                dayBean.setHasData(true);
                            }
                        }
                    }
                }
                // The adapter data is replaced and the notify call is made together on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        calendarAdapter.setMonths(months);
                        calendarAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();


    }

}
