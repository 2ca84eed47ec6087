/*
 * Shows the cached announcements as a list, marks them all read in the cache when the screen
 * opens, and lets the user search them by title. initView builds the main list from the cache and
 * an empty search list. The search button switches to the input bar, the keyboard's search action
 * filters announcementList into searchResultList, and cancel restores the main list. isSearching
 * is shared by the search handlers and back2top and decides which scroll view the back-to-top
 * button resets. Tapping a row in either list opens WebViewAnnouncementActivity with that row's
 * type, URL and id.
 */
package com.telvavan.app.module.message.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.message.adapter.AnnouncementChatAdapter;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AnnouncementChatActivity extends BaseMvpActivity {

    @BindView(R.id.tv_page_title)
    TextView tvTitle;
    @BindView(R.id.rv_announcement)
    RecyclerView rvAnnouncement;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2top;
    @BindView(R.id.layout_search_click)
    public RelativeLayout layoutSearchClick;
    @BindView(R.id.layout_search_input)
    public RelativeLayout layoutSearchInput;
    @BindView(R.id.edt_search)
    public ClearEditText edtSearch;
    @BindView(R.id.btn_search)
    public TextView btnSearch;
    @BindView(R.id.layout_search_result)
    public NestedScrollView scrollViewSearch;
    @BindView(R.id.rv_search_result)
    public RecyclerView rvSearchResult;
    @BindView(R.id.tv_no_search_result)
    public TextView tvNoSearchResult;

    /**
     * Set to this activity in initView; the list setup and the click and scroll listeners all read
     * it.
     */
    private Context context;

    private AnnouncementChatAdapter adapter;
    /**
     * Working list of the cached announcements; searches filter it, and main-list row clicks index
     * into it by position.
     */
    private List<AnnouncementBean> announcementList;

    private AnnouncementChatAdapter searchAdapter;
    /**
     * Created once, then cleared and refilled in place and never reassigned; it is handed to the
     * search adapter a single time at setup.
     */
    private List<AnnouncementBean> searchResultList;

    protected int selectedPosition = -1;
    /**
     * True from the search button until cancel; back2top reads it to choose which scroll view to
     * return to the top.
     */
    private boolean isSearching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_announcement_chat);

        // Views must be bound before initView runs, because it uses the bound fields at once.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        // Assigned before the list setup below, which builds layout managers and click listeners
        // from it.
        context = this;

        setupAnnouncementList();
        setupSearchResultList();

        // The three listeners are instance field initializers, so they already exist by the time
        // initView runs.
        edtSearch.setOnCustomFocusChangeListener(focusChangeListener);
        edtSearch.addTextChangedListener(textWatcher);
        edtSearch.setOnEditorActionListener(editorActionListener);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the back-to-top button while the offset, converted from pixels by
                // DensityUtils, is above 300, and hides it at or below that.
                btnBack2top.setVisibility(DensityUtils.px2dp(context, scrollY) > 300 ? View.VISIBLE : View.GONE);
            }
        });
        // The same rule applies to the search pane, so the button works in both modes.
        scrollViewSearch.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                btnBack2top.setVisibility(DensityUtils.px2dp(context, scrollY) > 300 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void setupAnnouncementList() {
        announcementList = new ArrayList<>();
        announcementList.addAll(loadAnnouncements());
        // With no cached announcements, the list is hidden and the empty view shown; the adapter
        // is still built below.
        if (announcementList.size() == 0) {
            rvAnnouncement.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
        }
        rvAnnouncement.setHasFixedSize(true);
        // Nested scrolling is off because the enclosing NestedScrollView does the scrolling; that
        // is why the scroll listeners above receive the offsets.
        rvAnnouncement.setNestedScrollingEnabled(false);
        rvAnnouncement.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AnnouncementChatAdapter();
        adapter.setAnnouncements(announcementList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes announcementList, the same list given to this adapter.
                AnnouncementBean info = announcementList.get(position);
                Intent intent = new Intent(context, WebViewAnnouncementActivity.class);
                intent.putExtra("MESSAGE_TYPE", info.getMsgTypeId());
                intent.putExtra("ANNOUNCEMENT_URL", info.getShowUrl());
                intent.putExtra("MSG_ID", info.getId());
                startActivity(intent);
            }
        });
        rvAnnouncement.setAdapter(adapter);
    }

    private void setupSearchResultList() {
        rvSearchResult.setLayoutManager(new LinearLayoutManager(context));
        rvSearchResult.setNestedScrollingEnabled(false);
        rvSearchResult.setHasFixedSize(true);
        searchResultList = new ArrayList<>();
        searchAdapter = new AnnouncementChatAdapter();
        searchAdapter.setAnnouncements(searchResultList);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Indexes searchResultList rather than announcementList, since this adapter shows
                // the search hits.
                AnnouncementBean info = searchResultList.get(position);
                Intent intent = new Intent(context, WebViewAnnouncementActivity.class);
                intent.putExtra("MESSAGE_TYPE", info.getMsgTypeId());
                intent.putExtra("ANNOUNCEMENT_URL", info.getShowUrl());
                intent.putExtra("MSG_ID", info.getId());
                startActivity(intent);
            }
        });
        // Only the search adapter asks for stable ids, so RecyclerView relies on the adapter's
        // item ids to match rows across refreshes.
        searchAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(searchAdapter);
    }

    /**
     * 获取公告通知消息
     */
    private List<AnnouncementBean> loadAnnouncements() {
        // A null cache result becomes an empty list, so callers never receive null.
        List<AnnouncementBean> announcementList = CacheManager.getInstance().getAnnouncements(getApplicationContext());
        if (announcementList == null) {
            announcementList = new LinkedList<>();
        }
        // 全部变为已读
        for (AnnouncementBean item : announcementList) {
            item.setUnread(false);
        }

        CacheManager.getInstance().saveAnnouncements(getApplicationContext(), announcementList);
        return announcementList;
    }

    /**
     * 搜索公告通知消息
     */
    private void searchAnnouncements(String searchKey) {
        try {
            // Old hits are cleared first, so each search replaces the previous results instead of
            // adding to them.
            if (searchResultList.size() > 0) searchResultList.clear();
            for (AnnouncementBean item : announcementList) {
                // The match is a case-sensitive substring test on the title, and items with no
                // title are skipped: the key "fee" matches "Late fee notice" but not "Fee update".
                if (item.getTitle() != null && item.getTitle().contains(searchKey)) {
                    searchResultList.add(item);
                }
            }
            searchAdapter.notifyDataSetChanged();
            // The search pane replaces the main list even with zero hits; in that case only the
            // no-result text is shown.
            scrollViewSearch.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            rvSearchResult.setVisibility(searchResultList.size() > 0 ? View.VISIBLE : View.GONE);
            tvNoSearchResult.setVisibility(searchResultList.size() > 0 ? View.GONE : View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_back2top)
    public void back2top() {
        if (isSearching) {
            // A zero-velocity fling replaces any fling still running, then the view scrolls
            // smoothly back to the top.
            scrollViewSearch.fling(0);
            scrollViewSearch.smoothScrollTo(0, 0);
        } else {
            scrollView.fling(0);
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @OnClick(R.id.btn_search)
    public void onSearchBtnClick() {
        isSearching = true;
        layoutSearchClick.setVisibility(View.INVISIBLE);
        layoutSearchInput.setVisibility(View.VISIBLE);
        // View.setForeground exists only from API 23, so older devices skip the dimming overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Covers the main list with a white layer at alpha 200 of 255, fading it behind the
            // search bar until cancel removes it.
            scrollView.getChildAt(0).setForeground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            scrollView.getChildAt(0).getForeground().setAlpha(200);
        }
        // Focus and the soft keyboard are requested only after the input bar has been made
        // visible.
        edtSearch.setFocusable(true);
        edtSearch.requestFocus();
        showSoftInput(edtSearch);
    }

    @OnClick(R.id.btn_search_cancel)
    public void onSearchBtnCancel(View view) {
        // Reverses onSearchBtnClick step by step, then clears the hits and the typed text.
        hideSoftInput();
        isSearching = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.getChildAt(0).setForeground(null);
        }
        layoutSearchInput.setVisibility(View.INVISIBLE);
        layoutSearchClick.setVisibility(View.VISIBLE);
        scrollViewSearch.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        searchResultList.clear();
        edtSearch.setText("");
    }

    /**
     * 输入框获得焦点变化的回调
     */
    private ClearEditText.OnCustomFocusChangeListener focusChangeListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only loss of focus is acted on, by hiding the keyboard; gaining focus does nothing.
            if (!hasFocus) {
                hideSoftInput();
            }
        }
    };

    /**
     * 搜索框文字变化的监听事件
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the box clears the hits and hides the no-result text but keeps the search
            // pane showing; any other edit starts no search.
            if (s.length() == 0) {
                searchResultList.clear();
                searchAdapter.notifyDataSetChanged();
                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 搜索框弹出软键盘，填写完毕后的监听事件
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled; every other action returns false,
            // leaving the default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (edtSearch.getText() != null) {
                    // The key is trimmed first, so a key made only of spaces counts as empty and
                    // shows a toast instead of searching.
                    final String searchKey = edtSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchKey)) {
                        Toast.makeText(context, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    } else {
                        hideSoftInput();
                        searchAnnouncements(searchKey);
                        // true marks the action as consumed; the empty-key path falls through and
                        // returns false.
                        return true;
                    }
                }
            }
            return false;
        }
    };
}
