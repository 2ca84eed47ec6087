/*
 * Runs the work-group address book screen against GroupListPresenter: initData sends the first
 * page, and replies arrive through showGroups or showError. Paging, pull-to-refresh and keyword
 * search all reuse one AddressBookRequest, rewriting its keyword, max and offset before each send.
 * showGroups reads max and offset back to decide whether a reply replaces, extends or ends the
 * full list. The flags searching, searchPending, loadingPage and noMoreData are shared by the
 * listeners and the reply handlers. Group state changes arrive as EventBus DataMap events and are
 * patched into rows in place, and tapping an enabled group opens ChatActivity.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.contract.GroupListContract;
import com.telvavan.app.module.addressbook.presenter.GroupListPresenter;
import com.telvavan.app.module.addressbook.adapter.WorkGroupAdapter;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.message.view.ChatActivity;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the user's work groups page by page and filters them by keyword. Both the full list and
 * the search result use the same adapter type over separate lists. The searching flag decides
 * which list a server reply or a state change is written into; the reply to a search cancelled
 * before it arrived goes into neither.
 */
public class WorkGroupAddrBookActivity extends BaseMvpActivity implements GroupListContract.GroupListView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_work_group)
    RecyclerView rvWorkGroup;
    @BindView(R.id.layout_search_click)
    RelativeLayout layoutSearchClick;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.btn_search_cancel)
    TextView btnSearchCancel;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;
    @BindView(R.id.layout_search_input)
    RelativeLayout layoutSearchInput;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchGroup;
    @BindView(R.id.tv_no_search_result)
    TextView tvNoSearchResult;
    @BindView(R.id.layout_search_result)
    NestedScrollView layoutSearchResult;
    @BindView(R.id.layout_common_result)
    NestedScrollView scrollViewGroups;
    @BindView(R.id.icon_loading)
    ImageView iconLoading;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    /**
     * Full list built up page by page; its size is the offset of the next page. It is passed to
     * workGroupAdapter.setGroups and afterwards only changed in place by clear and addAll, never
     * replaced.
     */
    private List<GroupBean> workGroupList;
    private WorkGroupAdapter workGroupAdapter;
    /**
     * Search results, passed to searchAdapter.setGroups and likewise only cleared and refilled in
     * place; emptied on cancel and when the search box is cleared.
     */
    private List<GroupBean> searchResultList;
    private WorkGroupAdapter searchAdapter;

    private GroupListContract.GroupListRequester presenter;
    /**
     * One request object shared by every query. Because each action rewrites its fields before
     * sending, showGroups interprets a reply from the max and offset values left in it.
     */
    private AddressBookRequest addressBookRequest;

    private long staffId;
    /**
     * True from onToSearch until onSearchCancel; while set, pull-to-refresh and full-list taps are
     * ignored and replies go to the search list.
     */
    private boolean searching = false;
    /**
     * Set when a page comes back shorter than max; stops scroll paging until a pull-to-refresh
     * clears it.
     */
    private boolean noMoreData = false;
    /**
     * Allows only one scroll-triggered page request at a time; cleared by showGroups and
     * showError, including on a null reply.
     */
    private boolean loadingPage = false;
    /**
     * Set when a keyword search is sent and cleared by the next reply or error, so the reply to a
     * search cancelled before it arrived is not taken for the full list's first page.
     */
    private boolean searchPending = false;
    /**
     * Row of the full list last tapped to open a chat; -1 until a tap.
     */
    private int clickedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_group_address_book);
        ButterKnife.bind(this);
        // Registration is guarded because registering the same subscriber twice makes EventBus
        // throw.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // initView must run before initData, because the first request's reply is written into the
        // lists and adapters that initView creates.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops onEventHandle from being called on this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initWorkGroupView();
        initSearchView();

        edtSearch.setOnCustomFocusChangeListener(focusChangeListener);
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textWatcher);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while searching; onToSearch also disables the refresh layout, so this is
                // a second guard.
                if (searching) {
                    return;
                }
                // noMoreData is reset because the reloaded first page decides it again in
                // showGroups; offset 0 makes that reply replace the list.
                noMoreData = false;
                addressBookRequest.setOffset(0);
                presenter.requestGroups(addressBookRequest);
            }
        });
        scrollViewGroups.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The pixel offset is converted to dp, so the back-to-top button appears after 300
                // dp of scrolling whatever the screen density.
                boolean isShowBtnJumpTop = DensityUtils.px2dp(mContext, scrollY) > 300;
                btnBack2Top.setVisibility(isShowBtnJumpTop ? View.VISIBLE : View.GONE);

                // The bottom is reached when scrollY equals content height minus viewport height,
                // the largest offset the view can scroll to.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!noMoreData && !loadingPage) {
                        loadingPage = true;
                        // The next page starts after the rows already held: with max 30 and 60
                        // rows loaded, offset becomes 60.
                        int loadSize = workGroupList.size();
                        addressBookRequest.setOffset(loadSize);
                        presenter.requestGroups(addressBookRequest);
                    }
                }
            }
        });

        //loading图标
        Glide.with(mContext).asGif()
                .load(R.mipmap.loading).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(iconLoading);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new GroupListPresenter(this, mContext);
        staffId = CacheManager.getInstance().getCurrentUserId();
        addressBookRequest = new AddressBookRequest();
        addressBookRequest.setStaffId(staffId);
        addressBookRequest.setKeyWord("");
        // Page size 30; showGroups treats any shorter reply as the last page, so a reply of
        // exactly 30 rows leads to one more request, which may come back empty.
        addressBookRequest.setMax(30);
        addressBookRequest.setOffset(0);

        presenter.requestGroups(addressBookRequest);
    }

    private void initWorkGroupView() {
        rvWorkGroup.setHasFixedSize(true);
        rvWorkGroup.setNestedScrollingEnabled(false);
        rvWorkGroup.setLayoutManager(new LinearLayoutManager(mContext));
        workGroupAdapter = new WorkGroupAdapter(mContext);
        workGroupList = new ArrayList<>();
        workGroupAdapter.setGroups(workGroupList);

        workGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Full-list taps are ignored while searching, when that list is dimmed by the
                // overlay or hidden by the result panel.
                if (searching) {
                    return;
                } else {
                    final GroupBean group = workGroupList.get(position);

                    // A group with state 2 cannot be chatted in, so only a toast is shown. The
                    // search list makes the same check.
                    if(group.getGroupState()==2){
                        ToastUtil.showShort(mContext, R.string.msg_work_group_is_disableChat);
                        return;
                    }

                    // If the chat client has never logged in or is disconnected, LoginHelper is
                    // asked to restore the saved account; the chat is opened either way.
                    if (!EMClient.getInstance().isLoggedInBefore() || !EMClient.getInstance().isConnected())
                        LoginHelper.getInstance(mContext).restoreSavedAccount();

                    clickedPosition = position;

                    // The conversation is identified by the group number, while state updates in
                    // onEventHandle match rows by group id.
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("REAL_NAME", group.getGroupName());
                    intent.putExtra("CONVERSATION_ID", group.getGroupNum());
                    intent.putExtra("CHAT_TYPE", EMMessage.ChatType.GroupChat.name());
                    startActivity(intent);
                }
            }
        });
        rvWorkGroup.setItemAnimator(new DefaultItemAnimator());
        rvWorkGroup.setAdapter(workGroupAdapter);
    }

    private void initSearchView() {
        rvSearchGroup.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchGroup.setNestedScrollingEnabled(false);
        rvSearchGroup.setHasFixedSize(true);

        searchResultList = new ArrayList<>();
        searchAdapter = new WorkGroupAdapter(mContext);
        searchAdapter.setGroups(searchResultList);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike the full list, here the login check runs before the state check, so it
                // also runs for a disabled group.
                if (!EMClient.getInstance().isLoggedInBefore() || !EMClient.getInstance().isConnected())
                    LoginHelper.getInstance(mContext).restoreSavedAccount();
                GroupBean group = searchResultList.get(position);
                if (group.getGroupState() == 2) {
                    ToastUtil.showShort(mContext, R.string.msg_work_group_is_disableChat);
                    return;
                }

                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("REAL_NAME", group.getGroupName());
                intent.putExtra("CONVERSATION_ID", group.getGroupNum());
                intent.putExtra("CHAT_TYPE", EMMessage.ChatType.GroupChat.name());
                startActivity(intent);
            }
        });
        rvSearchGroup.setAdapter(searchAdapter);
    }


    @OnClick({R.id.btn_back, R.id.btn_back2top})
    public void onViewClicked(View view) {
        // Taps for which isClicked returns false are dropped before the switch.
        if (!isClicked()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_back2top:
                // fling(0) replaces any running fling with one of zero speed before the smooth
                // scroll back to the top.
                scrollViewGroups.fling(0);
                scrollViewGroups.smoothScrollTo(0, 0);
                break;
            default:
                break;
        }
    }

    //点击搜索图标
    @OnClick(R.id.btn_search)
    public void onToSearch() {
        // Search opens only when the full list has rows; with an empty list the tap does nothing.
        if (workGroupList.size() == 0) return;
        searching = true;
        layoutSearchClick.setVisibility(View.INVISIBLE);
        layoutSearchInput.setVisibility(View.VISIBLE);
        // View.setForeground exists only from API 23, so older devices open search without the
        // white overlay at alpha 200 of 255 over the full list.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            scrollViewGroups.getChildAt(0).setForeground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            scrollViewGroups.getChildAt(0).getForeground().setAlpha(200);
        }

        // Disabled so a pull cannot reload the full list while a search is open.
        swipeRefreshLayout.setEnabled(false);

        edtSearch.setFocusable(true);
        edtSearch.requestFocus();
        showSoftInput(edtSearch);
    }

    //取消搜索
    @OnClick(R.id.btn_search_cancel)
    public void onSearchCancel() {
        searching = false;
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            scrollViewGroups.getChildAt(0).setForeground(null);
        }
        layoutSearchInput.setVisibility(View.INVISIBLE);
        layoutSearchClick.setVisibility(View.VISIBLE);
        // The full list is shown again because a search reply had hidden it in favour of the
        // result panel.
        scrollViewGroups.setVisibility(View.VISIBLE);
        layoutSearchResult.setVisibility(View.GONE);

        swipeRefreshLayout.setEnabled(true);

        // The keyword is cleared and the page size set back to that of the full list.
        searchResultList.clear();
        // setText with empty text also triggers textWatcher, which notifies searchAdapter of the
        // cleared list and hides the no-result text.
        edtSearch.setText("");
        addressBookRequest.setKeyWord("");
        addressBookRequest.setMax(30);
        hideSoftInput();
    }

    //新建工作群
    @OnClick(R.id.btn_create_group)
    public void onCreateGroup() {
        // Creating a group needs a saved account; without one only a dialog asking the user to
        // contact an administrator appears.
        if (LoginHelper.getInstance(mContext).hasNoSavedAccount()) {
            showContactAdminDialog();
            return;
        }
        startActivity(new Intent(mContext, SelectGroupMemberActivity.class));
    }

    private void showContactAdminDialog() {
        new CustomDialog.Builder(mContext)
                .setMessage("请联系管理员！")
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private ClearEditText.OnCustomFocusChangeListener focusChangeListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            Log.e("WorkGroupActivity","onFocusChange: ======"+b);
            // Losing focus hides the keyboard; gaining focus is only logged.
            if (!b) {
                hideSoftInput();
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only the search action is handled; for other actions, and for a blank keyword, false
            // is returned so the event is not consumed.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String condition = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(condition)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();
                addressBookRequest.setKeyWord(condition);
                // Max 999 with offset 0 asks for all matches in one reply, so search results are
                // not paged; onSearchCancel later sets max back to 30.
                addressBookRequest.setMax(999);
                addressBookRequest.setOffset(0);
                // Marks the next reply as a search reply, so showGroups drops it if search is
                // cancelled before it arrives.
                searchPending = true;
                presenter.requestGroups(addressBookRequest);
                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the box clears the results at once without a request; non-empty edits wait
            // for the search action.
            if (s.length() == 0) {
                searchResultList.clear();
                searchAdapter.notifyDataSetChanged();
                tvNoSearchResult.setVisibility(View.GONE);
            }
        }
    };

    //群状态变化时同步列表中对应群的状态
    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        // Only "update_group_state" events are handled, and only when they carry a group. Matching
        // is by group id. Both lists are updated, so neither keeps the old state.
        if (dataMap.getName().equals("update_group_state")) {
            if(dataMap.getObject("groupBean")==null){
                return;
            }
            GroupBean groupBean = (GroupBean)dataMap.getObject("groupBean");
            // A NullPointerException from either update is printed and swallowed, so one bad event
            // does not reach EventBus.
            try {
                // The search list is patched only while searching, since onSearchCancel empties
                // it.
                if (searching) {
                    updateGroupState(searchResultList, searchAdapter, groupBean);
                }
                updateGroupState(workGroupList, workGroupAdapter, groupBean);
            }catch(NullPointerException e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Gives every row of the list with the changed group's id its new state.
     */
    private void updateGroupState(List<GroupBean> groups, RecyclerView.Adapter adapter, GroupBean changed) {
        for (int i = 0; i < groups.size(); i++) {
            GroupBean bean = groups.get(i);
            // A row is changed only when its group id equals the event's; a group not in the list
            // leaves it untouched.
            if (bean.getGroupId() == changed.getGroupId()) {
                bean.setGroupState(changed.getGroupState());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showGroups(List<GroupBean> groupBeen) {
        // The spinner and loading GIF are stopped for every reply, including a null one or one
        // that is dropped below.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (iconLoading.getVisibility() == View.VISIBLE) {
            iconLoading.setVisibility(View.GONE);
        }
        // Both flags are cleared before the null check, so a null reply still lets the next page
        // or search be requested.
        loadingPage = false;
        // searchPending is read before being cleared; it tells whether this reply answers a
        // keyword search.
        boolean searchReply = searchPending;
        searchPending = false;
        if (groupBeen == null) {
            return;
        }
        // While searching, the reply replaces the whole result list and the result panel replaces
        // the full list; an empty result shows the no-result text instead of the list.
        if (searching) {
            scrollViewGroups.setVisibility(View.GONE);
            layoutSearchResult.setVisibility(View.VISIBLE);
            searchResultList.clear();
            searchResultList.addAll(groupBeen);
            searchAdapter.notifyDataSetChanged();
            rvSearchGroup.setVisibility(searchResultList.size() > 0 ? View.VISIBLE : View.GONE);
            tvNoSearchResult.setVisibility(searchResultList.size() > 0 ? View.GONE : View.VISIBLE);
        } else if (!searchReply) { // a search cancelled before its reply changes no list
            // A page shorter than max ends paging: with max 30, a reply of 12 rows sets
            // noMoreData.
            if(groupBeen.size() < addressBookRequest.getMax()) {
                noMoreData = true;
            }
            // Offset 0 means the first load or a refresh, so the list is replaced and the no-data
            // view shown if nothing came back; any other offset appends the page to the rows
            // already held.
            if (addressBookRequest.getOffset() == 0) {
                workGroupList.clear();
                workGroupList.addAll(groupBeen);
                workGroupAdapter.notifyDataSetChanged();
                viewNoData.setVisibility(workGroupList.size() == 0 ? View.VISIBLE : View.GONE);
                rvWorkGroup.setVisibility(workGroupList.size() == 0 ? View.GONE : View.VISIBLE);
            } else {
                int size = workGroupList.size();
                workGroupList.addAll(groupBeen);
                workGroupAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(int requestCode, String errMsg) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (iconLoading.getVisibility() == View.VISIBLE) {
            iconLoading.setVisibility(View.GONE);
        }
        // Clearing both flags lets paging and search be tried again after a failure.
        loadingPage = false;
        searchPending = false;
        Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
        // Code 401 opens AlreadyLoggedInActivity in a new task, and CLEAR_TASK removes the task's
        // existing activities, this one included.
        if (requestCode == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }
}
