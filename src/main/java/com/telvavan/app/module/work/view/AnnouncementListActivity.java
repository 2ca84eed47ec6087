/*
 * Shows the announcement screen: a tabbed pager of announcement lists and a search bar whose
 * results replace the pager. initView seeds one AnnouncementListRequest from the cached user. A
 * search action copies the keyword and the selected tab into that request and hands it to the
 * presenter, which answers through showAnnouncements or showError. The result list is a single
 * ArrayList shared with the adapter and the item click handler, and it is refilled in place on
 * every answer. Clearing the search text, directly or through cancel, swaps the pager back in.
 */
package com.telvavan.app.module.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.message.view.WebViewAnnouncementActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.adapter.AnnouncementListAdapter;
import com.telvavan.app.module.work.adapter.WorkFragmentPagerAdapter;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.module.work.contract.AnnouncementContract;
import com.telvavan.app.module.work.presenter.AnnouncementPresenter;
import com.telvavan.app.module.work.request.AnnouncementListRequest;
import com.telvavan.app.session.AlreadyLoggedInNavigator;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.TabLayoutUtil;
import com.telvavan.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementListActivity extends BaseMvpActivity implements AnnouncementContract.AnnouncementView {

    /**
     * The fields below are filled by AnnouncementListActivity_ViewBinding during ButterKnife.bind,
     * so they stay null until onCreate has bound them.
     */
    @BindView(R.id.layout_content)
    CoordinatorLayout layoutContent;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.layout_search_result)
    RelativeLayout layoutSearchResult;
    @BindView(R.id.layout_search_input)
    RelativeLayout layoutSearchInput;
    @BindView(R.id.layout_search_click)
    RelativeLayout layoutSearchClick;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.btn_announcement)
    TextView btnAnnouncement;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private AnnouncementContract.AnnouncementPresenter presenter;

    private boolean isSearchShown = false;

    /**
     * Created once in setupSearchResultList and never replaced; showAnnouncements mutates it so
     * the adapter and the click handler keep seeing the current results.
     */
    private List<AnnouncementBean> announcementList;
    private AnnouncementListAdapter mAnnouncementAdapter;
    /**
     * One request object is reused for every search; after initView only the keyword, offset and
     * message type change.
     */
    private AnnouncementListRequest announcementRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_announcement_list_new);
        // Binding has to happen before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        edtSearch.setOnCustomFocusChangeListener(searchFocusListener);
        edtSearch.setOnEditorActionListener(searchEditorActionListener);
        edtSearch.addTextChangedListener(searchTextWatcher);

        initViewPager();
        setupSearchResultList();


        // Without message permissions the publish button is hidden
        List<ModuleAuthBean> messageAuthBean = AuthManager.getInstance().getMessageAuthList();
        if (messageAuthBean == null || messageAuthBean.size() == 0
                || messageAuthBean.get(0).getAuthDetails().size() == 0) {
            btnAnnouncement.setVisibility(View.GONE);
        }

        presenter = new AnnouncementPresenter(this, mContext);

        // Relies on a user being cached; the request carries that user's staff, business unit and
        // department ids for every later search.
        UserInfo user = CacheManager.getInstance().getCurrentUser();
        announcementRequest = new AnnouncementListRequest();
        announcementRequest.setStaffId(user.getId());
        announcementRequest.setBusinessUnitId(user.getBusinessUnitId());
        announcementRequest.setDepartmentId(user.getDepartmentId());
        // Starts with an empty keyword, message type 0 and the first page of up to 200 items; the
        // search action overwrites keyword, offset and type.
        announcementRequest.setKeyWord("");
        announcementRequest.setMsgTypeId(0);
        announcementRequest.setMax(200);
        announcementRequest.setOffset(0);
    }

    private void initViewPager() {
        String[] titles = getResources().getStringArray(R.array.message_list_tab_title);
        viewpager.setAdapter(new WorkFragmentPagerAdapter(getSupportFragmentManager(), titles));
        // A limit equal to the tab count keeps every tab's page alive, so switching tabs does not
        // rebuild them.
        viewpager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posted so it runs after the current setup pass, giving the tab indicator a 10dp inset on
        // both sides, converted to pixels for the screen density.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int space = DensityUtils.dp2px(tabLayout.getContext(), 10.0F);
                TabLayoutUtil.setIndicator(tabLayout, space, space);
            }
        });

    }

    private ClearEditText.OnCustomFocusChangeListener searchFocusListener = new ClearEditText.OnCustomFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Log.e("AnnouncementListActivit", "onFocusChange: ======" + hasFocus);
            // Losing focus hides the keyboard; gaining focus does nothing here, because the search
            // button opens the keyboard itself.
            if (!hasFocus) {
                hideSoftInput();
            }
        }
    };

    private TextView.OnEditorActionListener searchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search IME action is handled and consumed; other actions return false so
            // their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = edtSearch.getText().toString().trim();
                // A blank or whitespace-only entry shows a hint toast and sends no request.
                if (TextUtils.isEmpty(keyWord)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                } else {
                    hideSoftInput();
                    announcementRequest.setKeyWord(keyWord);
                    // Each new search restarts at offset 0 and uses the selected tab index as the
                    // message type, so the second tab sends 1.
                    announcementRequest.setOffset(0);
                    announcementRequest.setMsgTypeId(tabLayout.getSelectedTabPosition());
                    presenter.requestAnnouncements(announcementRequest);
                }
                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the field returns to the pager but sends no request; the previous results
            // stay in the list until the next answer.
            if (s.length() == 0) {
                layoutSearchResult.setVisibility(View.GONE);
                layoutContent.setVisibility(View.VISIBLE);
            }
        }
    };

    private void setupSearchResultList() {
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setNestedScrollingEnabled(false);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mAnnouncementAdapter = new AnnouncementListAdapter();
        announcementList = new ArrayList<>();
        // The adapter is given the same list instance that showAnnouncements refills, which is why
        // notifyDataSetChanged is all it needs.
        mAnnouncementAdapter.setItems(announcementList);
        mAnnouncementAdapter.setOnItemClickListener(position -> {
            // The position indexes the shared list, so it matches the adapter's rows; the item's
            // message type, show URL and id go to the web view screen as extras.
            AnnouncementBean bean = announcementList.get(position);
            Intent intent = new Intent(mContext, WebViewAnnouncementActivity.class);
            intent.putExtra("MESSAGE_TYPE", bean.getMsgTypeId());
            intent.putExtra("ANNOUNCEMENT_URL", bean.getShowUrl());
            intent.putExtra("MSG_ID", bean.getId());
            startActivity(intent);
        });
        rvSearchResult.setAdapter(mAnnouncementAdapter);
    }

    @OnClick({R.id.btn_announcement, R.id.btn_back, R.id.btn_search, R.id.btn_search_cancel})
    public void onViewClicked(View view) {

        // Clicks are ignored whenever isClicked() returns false.
        if (!isClicked())
            return;

        switch (view.getId()) {

            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_announcement:
                startActivity(new Intent(mContext, CreateAnnouncementActivity.class));
                break;

            case R.id.btn_search:
                // Swaps the search button for the input field, focuses the field and opens the
                // keyboard.
                isSearchShown = true;
                layoutSearchClick.setVisibility(View.INVISIBLE);
                layoutSearchInput.setVisibility(View.VISIBLE);

                edtSearch.setFocusable(true);
                edtSearch.requestFocus();
                showSoftInput(edtSearch);
                break;

            case R.id.btn_search_cancel:
                hideSoftInput();
                isSearchShown = false;
                layoutSearchInput.setVisibility(View.INVISIBLE);
                layoutSearchClick.setVisibility(View.VISIBLE);
                // Clearing the text fires searchTextWatcher, which hides the results and shows the
                // pager again.
                edtSearch.setText("");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(int code, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        // A 401 code, after the toast, hands control to AlreadyLoggedInNavigator.
        if (code == 401) {
            AlreadyLoggedInNavigator.getInstance(mContext).navigateToAlreadyLoggedIn();
        }
    }

    @Override
    public void showAnnouncements(List<AnnouncementBean> announcementList) {

        // Copies into the shared list rather than replacing it, keeping the adapter and the click
        // handler in step; an empty answer shows the no-result text instead of the list.
        this.announcementList.clear();
        this.announcementList.addAll(announcementList);
        mAnnouncementAdapter.notifyDataSetChanged();

        layoutSearchResult.setVisibility(View.VISIBLE);
        rvSearchResult.setVisibility(this.announcementList.size() > 0 ? View.VISIBLE : View.GONE);
        tvNoResult.setVisibility(this.announcementList.size() > 0 ? View.GONE : View.VISIBLE);
        // The pager is hidden whenever results arrive, even empty ones, and stays hidden until the
        // search text is cleared.
        layoutContent.setVisibility(View.GONE);
    }

}
