/*
 * Lets the user search one conversation's messages by keyword and open a hit in ChatActivity, or
 * move on to search by date or by picture. initView reads the conversation id, chat type and staff
 * info from the intent extras, then hooks up the search box. The box's listeners switch between
 * four areas: the options panel, the "search for" row, the result list and the no-result text. The
 * keyboard's search action and a tap on the "search for" row both call showSearchResults. It
 * refills the messages list from queryMessages and redraws the adapter, which shares that same
 * list.
 */
package com.telvavan.app.module.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.message.adapter.ChattingRecordsAdapter;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 聊天记录搜索
 **/

public class ChattingRecordsSearchActivity extends BaseActivity {

    /**
     * Created once in setupRecyclerView and afterwards only cleared and refilled, never
     * reassigned. The adapter and the click handler therefore keep indexing the current results.
     */
    private List<EMMessage> messages;

    /**
     * Assigned to this in initView before setupRecyclerView runs, so the layout manager, toasts
     * and intents never receive null.
     */
    private Context context;
    /**
     * Comes from the CONVERSATION_ID extra. queryMessages uses it, and it is forwarded to the date
     * and picture searches.
     */
    private String conversationId;
    /**
     * Read from CHAT_TYPE and only passed on to the date search; a hit's own chat type decides how
     * ChatActivity is opened.
     */
    private String chatType;
    private ChattingRecordsAdapter adapter;
    @BindView(R.id.edt_search)
     ClearEditText edtSearch;
    @BindView(R.id.layout_search)
     RelativeLayout layoutSearch;
    @BindView(R.id.layout_search_options)
     LinearLayout layoutSearchOptions;
    @BindView(R.id.rv_chatting_records)
     RecyclerView rvChattingRecords;
    @BindView(R.id.tv_search_result)
     TextView tvSearchResult;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    /**
     * May be null when the extra is absent. A single-chat hit then opens ChatActivity without
     * conversation or staff extras.
     */
    private UserInfo staffInfo;

    private ClearEditText.OnCustomFocusChangeListener focusChangeListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                hideSoftInput();
            }
        }
    };

    /**
     * Consumes only the IME search action. Input that is blank after trimming, such as "   ",
     * shows a toast and returns false, so no search runs.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keywords = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    Toast.makeText(context, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();
                showSearchResults(keywords);
                return true;
            } else {
                return false;
            }
        }
    };


    /**
     * Empty text restores the options panel and hides all result views. Non-empty text shows the
     * untrimmed input in the "search for" row and leaves the previous results visible until a new
     * search runs.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                layoutSearchOptions.setVisibility(View.VISIBLE);
                rvChattingRecords.setVisibility(View.GONE);
                tvSearchResult.setVisibility(View.GONE);
                tvSearchContent.setVisibility(View.GONE);
            } else {
                tvSearchContent.setVisibility(View.VISIBLE);
                tvSearchContent.setText("搜索:\"" + s.toString() + "\"");
                layoutSearchOptions.setVisibility(View.GONE);
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the ids resolve; initView then relies on the bound
        // views.
        setContentView(R.layout.activity_chatting_records_search);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        conversationId = getIntent().getStringExtra("CONVERSATION_ID");
        chatType = getIntent().getStringExtra("CHAT_TYPE");

        edtSearch.setOnCustomFocusChangeListener(focusChangeListener);
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textWatcher);

        // Read before setupRecyclerView because the click handler captures this field.
        staffInfo = (UserInfo) getIntent().getSerializableExtra("staffInfo");
        setupRecyclerView();
    }

    /**
     * Points the base class's keyboard helper at the search box.
     */
    @Override
    public void showSoftInput() {
        showSoftInput(edtSearch);
    }

    private void setupRecyclerView() {
        rvChattingRecords.setHasFixedSize(true);
        rvChattingRecords.setNestedScrollingEnabled(false);
        rvChattingRecords.setLayoutManager(new LinearLayoutManager(context));
         adapter = new ChattingRecordsAdapter();
         messages=new ArrayList<>();
        adapter.setMessages(messages);
        adapter.setHasStableIds(true);
        // Opens ChatActivity at the tapped message by passing its chat type name, message id and
        // time. Single-chat hits take their conversation and contact details from staffInfo. Group
        // hits copy CONVERSATION_ID and REAL_NAME from this activity's own intent. Any other chat
        // type gets only the message extras.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ChattingRecordsSearchActivity.this.context, ChatActivity.class);
                EMMessage message = messages.get(position);
                String type = message.getChatType().name();
                intent.putExtra("CHAT_TYPE", type);
                intent.putExtra("isMessageSingleSearch", true);
                intent.putExtra("msgId", message.getMsgId());
                intent.putExtra("searchDate", message.getMsgTime());
                if (type.equals(EMMessage.ChatType.Chat.name()) && staffInfo != null) {
                    intent.putExtra("CONVERSATION_ID", staffInfo.getHuanxinAccount());
                    intent.putExtra("STAFF_POSITION", staffInfo.getPosition());
                    intent.putExtra("REAL_NAME", staffInfo.getRealName());
                    intent.putExtra("STAFF_PORTRAIT", staffInfo.getPortrait());
                    intent.putExtra("REGION_STR", staffInfo.getRegionInfo());
                    Log.e("ChattingRecordsSearch", "onClick: toChatUser===" + staffInfo);
                } else if (type.equals(EMMessage.ChatType.GroupChat.name())) {
                    intent.putExtra("CONVERSATION_ID", getIntent().getStringExtra("CONVERSATION_ID"));
                    intent.putExtra("REAL_NAME", getIntent().getStringExtra("REAL_NAME"));
                }
                ChattingRecordsSearchActivity.this.startActivity(intent);
            }
        });
        rvChattingRecords.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancel simply closes the screen.
     */
    @OnClick({R.id.btn_cancel, R.id.tv_search_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            // Tapping the "search for" row runs the same query as the keyboard search button, and
            // likewise rejects an empty keyword first.
            case R.id.tv_search_content:
                String keywords = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    Toast.makeText(context, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    break;
                }
                showSearchResults(keywords);
                break;
        }
    }

    /**
     * 搜索日期
     */
    @OnClick(R.id.btn_search_date)
    public void onSearchDate() {
        // Forwards the same conversation, chat type, staff info and REAL_NAME extras unchanged to
        // the date search.
        startActivity(new Intent(context, ChattingRecordsByDateActivity.class)
                .putExtra("CONVERSATION_ID", conversationId)
                .putExtra("CHAT_TYPE", chatType)
                .putExtra("staffInfo", getIntent().getSerializableExtra("staffInfo"))
                .putExtra("REAL_NAME", getIntent().getStringExtra("REAL_NAME")));
    }

    /**
     * 搜索图片
     */
    @OnClick(R.id.btn_search_pic)
    public void onSearchPic() {
        // The picture search receives only the conversation id and the USER_NAME extra.
        startActivity(new Intent(context, ChattingRecordsForPicActivity.class)
                .putExtra("CONVERSATION_ID", conversationId)
                .putExtra("USER_NAME", getIntent().getStringExtra("USER_NAME")));
    }

    /**
     * Hides the "search for" row and replaces the list contents in place. It then shows either the
     * list or a no-result message built from the keyword. The adapter gets the keyword and is told
     * to redraw after the list has changed.
     */
    private void showSearchResults(String keywords) {
        tvSearchContent.setVisibility(View.GONE);
        if (this.messages.size() != 0) {
            this.messages.clear();
        }
        messages.addAll(queryMessages(keywords));
        layoutSearchOptions.setVisibility(View.GONE);
        if (messages.size() == 0) {
            tvSearchResult.setVisibility(View.VISIBLE);
            rvChattingRecords.setVisibility(View.GONE);
            // The string resource is formatted with the keyword and then rendered through
            // Html.fromHtml, so markup in the resource is applied.
            tvSearchResult.setText(Html.fromHtml(getString(R.string.count_chatting_records_with_content, keywords)));
        } else {
            tvSearchResult.setVisibility(View.GONE);
            rvChattingRecords.setVisibility(View.VISIBLE);
        }
        adapter.setKeyword(keywords);
        adapter.notifyDataSetChanged();
    }


    /**
     * With no local conversation for the id, returns an empty list and the caller shows the
     * no-result text. Otherwise it asks the SDK's local store for up to 9999 messages containing
     * the keyword.
     */
    private List<EMMessage> queryMessages(String keyword) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation == null) {
            return new ArrayList<>();
        } else {
            return conversation.searchMsgFromDB(keyword, -1, 9999, null, EMConversation.EMSearchDirection.UP);
        }
    }


}
