/*
 * Lists months of chat history, and each row holds a seven-column grid of days backed by its own
 * ChattingRecordsDateAdapter, built anew on every bind. Picking a day in any month opens
 * ChatActivity to search that conversation from the chosen date. The extras come from the user or
 * group set beforehand, chosen by chatType. The adapter keeps selectedIndex as the month that last
 * had a pick. When a day in another month is chosen, the earlier month is unchecked and rebound,
 * which replaces its grid adapter and clears its day marks.
 */
package com.telvavan.app.module.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.message.bean.ChattingRecordsCalendarBean;
import com.telvavan.app.module.message.view.ChatActivity;
import com.telvavan.app.module.user.bean.UserInfo;

import java.util.Calendar;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ChattingRecordsCalendarBean> months;
    /**
     * Index of the month row that holds the current pick, or -1 before any day has been chosen.
     */
    private int selectedIndex = -1;
    /**
     * Compared against EMMessage chat type names, so it must be non-null by the time a day is
     * picked. One-to-one chats read userInfo and group chats read groupInfo.
     */
    private String chatType;
    private UserInfo userInfo;
    private GroupBean groupInfo;

    public CalendarAdapter(Context context, String chatType) {
        this.context = context;
        this.chatType = chatType;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setGroupInfo(GroupBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setMonths(List<ChattingRecordsCalendarBean> months) {
        this.months = months;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MonthViewHolder) holder, position);
    }

    @NonNull
    public MonthViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar, parent, false);
        return new MonthViewHolder(itemView);
    }

    public void bindViewHolder(@NonNull MonthViewHolder holder, final int position) {
        ChattingRecordsCalendarBean bean = months.get(position);
        holder.month.setText(bean.getMonth());
        ChattingRecordsDateAdapter adapter = new ChattingRecordsDateAdapter();
        // setDates must run before setSelectionMode, because setSelectionMode clears the checked
        // flag only on dates already set. Together they reset every day in this month to unchecked
        // on each bind.
        adapter.setDates(bean.getRecords(), position);
        adapter.setSelectionMode(bean.isChecked());
        adapter.setOnItemClickListener(new ChattingRecordsDateAdapter.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int adapterPosition, int groupPosition, Calendar calendar) {
                // Example: a first pick in month 2 sets selectedIndex to 2. A later pick in month
                // 0 unchecks month 2, rebinds row 2 and moves selectedIndex to 0. A second pick
                // within the same month changes nothing here, since the day grid handles it.
                if (selectedIndex == -1) {
                    selectedIndex = groupPosition;
                } else if (selectedIndex != groupPosition) {
                    months.get(selectedIndex).setChecked(false);
                    notifyItemChanged(selectedIndex);
                    selectedIndex = groupPosition;
                }
                Intent intent = new Intent(context, ChatActivity.class);
                // If the chat type matches but no user or group info has been set, only the chat
                // type and search extras below are sent.
                if (chatType.equals(EMMessage.ChatType.Chat.name()) && userInfo != null) {
                    intent.putExtra("CONVERSATION_ID", userInfo.getHuanxinAccount());
                    intent.putExtra("STAFF_POSITION", userInfo.getPosition());
                    intent.putExtra("REAL_NAME", userInfo.getRealName());
                    intent.putExtra("STAFF_PORTRAIT", userInfo.getPortrait());
                    intent.putExtra("REGION_STR", userInfo.getRegionInfo());
                } else if (chatType.equals(EMMessage.ChatType.GroupChat.name()) && groupInfo != null) {
                    intent.putExtra("CONVERSATION_ID", groupInfo.getGroupNum());
                    intent.putExtra("REAL_NAME", groupInfo.getGroupName());
                }
                intent.putExtra("CHAT_TYPE", chatType);
                intent.putExtra("isMessageListSearch", true);
                // The picked day is sent as epoch milliseconds taken from the Calendar that the
                // day grid reported.
                intent.putExtra("searchDate", calendar.getTimeInMillis());
                context.startActivity(intent);
            }
        });
        holder.daysView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return months == null ? 0 : months.size();
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView month;
        RecyclerView daysView;
        View itemView;

        public MonthViewHolder(View itemView) {
            super(itemView);
            month = itemView.findViewById(R.id.tv_month);
            daysView = itemView.findViewById(R.id.rv_date);
            // The inner grid has a fixed size and takes no part in nested scrolling, so only the
            // outer month list scrolls. Its seven columns give one column per weekday.
            daysView.setHasFixedSize(true);
            daysView.setNestedScrollingEnabled(false);
            daysView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
            this.itemView = itemView;
        }
    }
}
