/*
 * Lists a conversation's image and video messages grouped by month, newest first, in one
 * RecyclerView backed by PicSortByDateAdapter. initRecyclerView creates the adapter and empty
 * collections, runs loadPicMessages on the UI thread, and only then hands the month map and month
 * list to the adapter. loadPicMessages filters the messages getAllMessages returns, sorts them by
 * time in descending order, groups them under "yyyy/MM" keys, and appends each new key to months
 * in the order it first appears.
 */
package com.telvavan.app.module.message.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.module.message.adapter.PicSortByDateAdapter;
import com.telvavan.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChattingRecordsForPicActivity extends BaseActivity {

    @BindView(R.id.tv_bar_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Context context;
    private PicSortByDateAdapter adapter;
    /**
     * Replaced inside loadPicMessages, so the adapter must receive it only after loading finishes.
     */
    private Map<String, List<EMMessage>> messagesByMonth;
    /**
     * Month keys in display order. Because the messages are sorted newest first, the list runs
     * from the newest month to the oldest.
     */
    private List<String> months;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting_records_for_pic);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        tvTitle.setText(R.string.picture_2);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PicSortByDateAdapter(context);
        messagesByMonth = new LinkedHashMap<>();
        months = new ArrayList<>();
        loadPicMessages();
        // This call must follow loadPicMessages: it passes the map that replaced the earlier empty
        // one, or that empty map if the conversation was null.
        adapter.setData(messagesByMonth, months);
        // RecyclerView accepts the stable-ids setting only before an adapter has observers, so it
        // is set before setAdapter.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    private void loadPicMessages() {
        // Only the messages getAllMessages returns are considered, and nothing further is loaded
        // from the database here.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getIntent().getStringExtra("CONVERSATION_ID"));
        if (conversation == null) {
            return;
        }
        List<EMMessage> messages = conversation.getAllMessages();
        List<EMMessage> picMessages = new ArrayList<>();
        // Image and video messages are both kept, so the grid shows videos alongside pictures.
        for (EMMessage message : messages) {
            if (message.getType() == EMMessage.Type.IMAGE
                    || message.getType() == EMMessage.Type.VIDEO) {
                picMessages.add(message);
            }
        }
        sortMessagesByTime(picMessages);
        // Pictures are grouped by month in sorted order, so each month's list is also newest
        // first.
        messagesByMonth = new LinkedHashMap<>();
        //根据消息按月划分 相同月份的放入同一列表中
        for (EMMessage message : picMessages) {
            String month = DateUtil.long2Str(message.getMsgTime(), "yyyy/MM");
            if (messagesByMonth.containsKey(month)) {
                List<EMMessage> list = messagesByMonth.get(month);
                list.add(message);
            } else {
                List<EMMessage> list = new ArrayList<>();
                list.add(message);
                months.add(month);
                messagesByMonth.put(month, list);
            }
        }
    }

    // 根据时间对消息进行排序
    private void sortMessagesByTime(List<EMMessage> messages) {
        // The comparator returns 1 when rhs is newer, which puts later times first. For example,
        // times 100 and 200 sort as 200, 100, and equal times return 0.
        Collections.sort(messages, new Comparator<EMMessage>() {

            @Override
            public int compare(EMMessage lhs, EMMessage rhs) {
                if (rhs.getMsgTime() == lhs.getMsgTime()) {
                    return 0;
                } else if (rhs.getMsgTime() > lhs.getMsgTime()) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
