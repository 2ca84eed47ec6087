/*
 * Shows one message type's announcements as a paged list inside a NestedScrollView, with the type
 * taken from the "position" argument. onCreateView inflates and binds the layout and registers
 * with EventBus. onActivityCreated then reads the argument, runs initView to build the list,
 * listeners, presenter and request, and only after that sets initialized. The presenter answers
 * through showAnnouncements or showError; an offset of 0 replaces the list, while a nonzero offset
 * appends the next page. Loads start on becoming visible, on pull-to-refresh, on scrolling to the
 * bottom and on an ACTION_REFRESH_ANNOUNCEMENT_LIST event.
 */
package com.telvavan.app.module.work.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.LazyFragment;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.message.view.WebViewAnnouncementActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.adapter.AnnouncementListAdapter;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.module.work.contract.AnnouncementContract;
import com.telvavan.app.module.work.presenter.AnnouncementPresenter;
import com.telvavan.app.module.work.request.AnnouncementListRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentAnnouncement extends LazyFragment implements AnnouncementContract.AnnouncementView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;
    @BindView(R.id.icon_loading)
    ImageView iconLoading;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;
    private Context context;

    private AnnouncementContract.AnnouncementPresenter presenter;
    private AnnouncementListAdapter adapter;
    private List<AnnouncementBean> announcements;
    private int position = 0;

    private AnnouncementListRequest request;
    private UserInfo userInfo;

    Unbinder unbinder;

    public FragmentAnnouncement() {
    }

    /**
     * The position becomes the msgTypeId of every request and is passed on as MESSAGE_TYPE when an
     * item is opened.
     */
    public static FragmentAnnouncement newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        FragmentAnnouncement fragment = new FragmentAnnouncement();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are read here rather than in onCreateView, so initView sees the right position
     * when it builds the request; initialized is set only after initView so loadData cannot run
     * with a null request or presenter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, position stays 0 and is used as the message type.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            Log.e("GroupAnnouncement", "onCreateView: position"  + position);
        }

        initView();
        initialized = true;
        // Reset so scroll paging is allowed again when the view is created anew.
        noMoreData = false;
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_announcement, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so each view creation needs one teardown.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log.e("GroupAnnouncement", "onVisible: " + lazyVisible);
        // Only an empty list reloads on becoming visible, so returning to a loaded page keeps its
        // items; loadData itself still returns early until initialized.
        if (announcements == null || announcements.size() == 0)
            loadData();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // A current user must be cached before this point, because the request below takes staff,
        // business unit and department ids from it.
        userInfo = CacheManager.getInstance().getCurrentUser();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offset 0 makes showAnnouncements clear the list before adding the fresh first
                // page.
                request.setOffset(0);
                presenter.requestAnnouncements(request);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button shows only while scrollY, passed through
                // DensityUtils.px2dp, is above 300.
                btnBack2Top.setVisibility(DensityUtils.px2dp(context, scrollY) > 300 ? View.VISIBLE : View.GONE);
                // load the next page once scrolled to the bottom
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !noMoreData) {
                    // The offset is the count already shown, so after one full page of 30 the next
                    // request starts at 30.
                    request.setOffset(announcements.size());
                    presenter.requestAnnouncements(request);
                }
            }
        });

        // The loading GIF is loaded with both disk and memory caching off and stays visible until
        // the first response hides it.
        Glide.with(context).asGif().load(R.mipmap.loading).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true)).into(iconLoading);
        // Presenter and request must exist before initialized becomes true, since loadData and the
        // listeners above use them.
        presenter = new AnnouncementPresenter(this, getContext());
        request = new AnnouncementListRequest();
        request.setStaffId(userInfo.getId());
        request.setBusinessUnitId(userInfo.getBusinessUnitId());
        request.setDepartmentId(userInfo.getDepartmentId());
        request.setKeyWord("");
        request.setMsgTypeId(position);
        // Page size 30; showAnnouncements compares each returned page with this value to set
        // noMoreData.
        request.setMax(30);
        request.setOffset(0);
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AnnouncementListAdapter();
        announcements = new ArrayList<>();
        adapter.setItems(announcements);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The parameter shadows the position field, so the message type is read through
                // FragmentAnnouncement.this.position below.
                AnnouncementBean bean = announcements.get(position);
                Intent intent = new Intent(context, WebViewAnnouncementActivity.class);
                intent.putExtra("MESSAGE_TYPE", FragmentAnnouncement.this.position);
                intent.putExtra("ANNOUNCEMENT_URL", bean.getShowUrl());
                intent.putExtra("MSG_ID", bean.getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @OnClick(R.id.btn_back2top)
    public void onViewClicked() {
        // fling(0) replaces any running fling before the smooth scroll to the top starts.
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }

    @Subscribe
    public void onEventHandle(DataMap map) {
        if (map.getName().equals("ACTION_REFRESH_ANNOUNCEMENT_LIST")) {
            // A refresh starts again from the first page.
            request.setOffset(0);
            presenter.requestAnnouncements(request);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, so a presenter response arriving later ends in
        // the NullPointerException catch of showAnnouncements.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(int code, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        // A 401 sends the user to AlreadyLoggedInActivity in a cleared task, so Back cannot return
        // to this list.
        if (code == 401) {
            Intent intent = new Intent(context, AlreadyLoggedInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * False until onActivityCreated has run initView, so loadData cannot use a null presenter or
     * request.
     */
    private boolean initialized;

    /**
     * True after a short page; it stops only scroll paging, not refresh or event reloads, which
     * reset the offset.
     */
    private boolean noMoreData = false;

    @Override
    public void showAnnouncements(List<AnnouncementBean> announcements) {
        try {
            // The null check covers a response arriving after the views were unbound.
            if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (iconLoading.getVisibility() == View.VISIBLE) {
                iconLoading.setVisibility(View.GONE);
            }
            // A page shorter than max means the server has no more; scroll paging stops until a
            // full page comes back again.
            noMoreData = announcements.size() < request.getMax();
            // Example: with 45 items shown, a refresh sends offset 0, so the old 45 are dropped
            // and only the new first page is shown.
            if (request.getOffset() == 0 && this.announcements.size() > 0)
                this.announcements.clear();
            int preSize = this.announcements.size();
            this.announcements.addAll(announcements);
            adapter.notifyDataSetChanged();
            // When nothing was ever loaded, or a refresh returns nothing, the list is hidden and
            // the no-data view is shown instead.
            if (this.announcements.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                viewNoData.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        // Both conditions are needed: initialized is set after views and request exist, lazyVisible
        // comes from LazyFragment.
        if (!initialized || !lazyVisible) {
            return;
        }
        Log.e("GroupAnnouncement", "loadData:" + position + "==" + position);
        presenter.requestAnnouncements(request);
    }
}
