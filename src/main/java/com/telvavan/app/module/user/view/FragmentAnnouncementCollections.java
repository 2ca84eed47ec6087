/*
 * Lists the user's collected announcements in pages of 30 inside a NestedScrollView, with
 * pull-to-refresh, a back-to-top button and an empty-state view. onCreateView binds the views and
 * captures the activity context. onActivityCreated then builds the list and listeners, creates the
 * presenter and request, marks the fragment initialized and tries the first load. Loads run only
 * when both initialized and lazyVisible are true, so the first fetch comes from onActivityCreated
 * or later from onVisible. Every load reuses one CommonListRequest: its offset moves forward for
 * paging and goes back to 0 for refresh, and showCollections uses that offset to decide between
 * appending and replacing.
 */
package com.telvavan.app.module.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.LazyFragment;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.message.view.WebViewAnnouncementActivity;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.user.CollectionContract;
import com.telvavan.app.module.user.CollectionPresenterImpl;
import com.telvavan.app.module.user.adapter.CollectionsAdapter;
import com.telvavan.app.module.user.bean.CollectionBean;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.NoDataView;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class FragmentAnnouncementCollections extends LazyFragment implements CollectionContract.CollectionView {

    @BindView(R.id.recycler_view)
    RecyclerView rvCollections;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2Top;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    /**
     * Activity context captured in onCreateView; the presenter, layout manager, dp conversion and
     * viewer intents all use it.
     */
    private Context activityContext;
    private CollectionsAdapter adapter;
    private List<CollectionBean> items;
    private CollectionContract.CollectionPresenter presenter;
    private CommonListRequest request;

    private boolean initialized;
    private int position;
    /**
     * Index of the row the user last opened, so that a result from the viewer can remove that row;
     * it stays -1 until a row is tapped.
     */
    private int selectedIndex = -1;
    /**
     * Set once a page comes back with fewer items than the request max; it blocks further
     * bottom-of-scroll loads until a refresh clears it.
     */
    private boolean noMoreData = false;
    /**
     * True while a bottom-of-scroll page request or a refresh is pending; it is cleared when the
     * response or an error arrives.
     */
    private boolean loadingMore = false;

    Unbinder unbinder;

    public static FragmentAnnouncementCollections newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);

        FragmentAnnouncementCollections fragment = new FragmentAnnouncementCollections();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // When there are no arguments, position stays 0.
            position = getArguments().getInt("position");
        }
        initData();
        initListener();
        // initialized is set only after initListener has created the presenter and the request,
        // which loadData needs.
        initialized = true;
        noMoreData = false;
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collections, null);
        unbinder = ButterKnife.bind(this, view);
        activityContext = getActivity();
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        //判断是否是第一次加载
        if (items == null || items.size() == 0) loadData();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void initData() {
        setupRecyclerView();
        // Refresh restarts paging: offset 0 makes showCollections drop the old items, and clearing
        // noMoreData allows bottom loads again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            noMoreData = false;
            loadingMore = true;
            request.setOffset(0);
            presenter.loadCollections(request);
        });
        // The back-to-top button appears once the scroll passes 300 dp, converted from the pixel
        // offset.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //滑到底部且还有更多数据时加载下一页
            btnBack2Top.setVisibility(DensityUtils.px2dp(activityContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height; for example, a 2000 px child in an 800 px view is at the bottom at scrollY
            // 1200.
            boolean arrivedBottom = scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            if (arrivedBottom && !noMoreData && !loadingMore) {
                loadingMore = true;
                // The next page starts at the number of items already held, so after one full page
                // of 30 the offset becomes 30.
                request.setOffset(items.size());
                presenter.loadCollections(request);
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        presenter = new CollectionPresenterImpl(this, activityContext);
        request = new CommonListRequest();
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        request.setOffset(0);
        // Pages hold 30 items; showCollections compares the size of each page with this max to
        // detect the last page.
        request.setMax(30);
    }

    private void setupRecyclerView() {
        rvCollections.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        rvCollections.setLayoutManager(layoutManager);
        rvCollections.setNestedScrollingEnabled(false);
        adapter = new CollectionsAdapter();
        items = new ArrayList<>();
        adapter.setCollections(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                CollectionBean item = items.get(position);
                Intent intent = new Intent(activityContext, WebViewAnnouncementActivity.class);
                intent.putExtra("MESSAGE_TYPE", item.getMsgTypeId());
                intent.putExtra("ANNOUNCEMENT_URL", item.getShowUrl());
                intent.putExtra("MSG_ID", item.getId());
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });
        rvCollections.setAdapter(adapter);

    }

    @OnClick(R.id.btn_back2top)
    public void onViewClicked() {
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A row is removed only for request 1 with result code 2, and selectedIndex says which
        // row. The empty view is shown when the last row goes; if rows remain, visibility is left
        // as it was.
        if (requestCode == 1 && resultCode == 2) {
            items.remove(selectedIndex);
            adapter.notifyDataSetChanged();
            if (items.size() == 0) {
                viewNoData.setVisibility(View.VISIBLE);
                rvCollections.setVisibility(View.GONE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String error) {
        // The refresh spinner stops on every error, even when no toast is shown because the
        // fragment is hidden.
        loadingMore = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        if (!isVisible()) return;
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCollections(List<CollectionBean> items) {
        loadingMore = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        try {
            // With max 30, a page of 12 sets noMoreData. A page of exactly 30 leaves it false, so
            // one more bottom load runs and may return an empty page.
            if (items.size() < request.getMax()) noMoreData = true;
            // Offset 0 means a first load or a refresh, so the items already held are dropped
            // before the new ones are added.
            if (request.getOffset() == 0 && this.items.size() > 0) this.items.clear();
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
            if (this.items.size() == 0) {
                rvCollections.setVisibility(View.GONE);
                viewNoData.setVisibility(View.VISIBLE);
            } else {
                rvCollections.setVisibility(View.VISIBLE);
                viewNoData.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void showArticles(List<ArticleBean> items) {

    }

    @Override
    protected void loadData() {
        // Stops loads before onActivityCreated has set up the presenter, and while the page is not
        // visible.
        if (!initialized || !lazyVisible) return;
        presenter.loadCollections(request);
    }
}
