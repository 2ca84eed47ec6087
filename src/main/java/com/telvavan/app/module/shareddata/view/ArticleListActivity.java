/*
 * Shows the shared article list page by page and lets the user filter by type, refresh, search and
 * open an article. initData builds one ArticleRequest that is reused for every page and asks the
 * presenter for the first page and the type menu. The presenter answers through showArticleList,
 * showArticleTypes or showError. Refresh and type selection reset the offset to 0, so the next
 * result replaces the list instead of adding to it. A result from the article screen updates the
 * tapped row in place.
 */
package com.telvavan.app.module.shareddata.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.shareddata.ArticleContract;
import com.telvavan.app.module.shareddata.ArticlePresenterImpl;
import com.telvavan.app.module.shareddata.adapter.ArticleAdapter;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.bean.ArticleTypeBean;
import com.telvavan.app.module.shareddata.request.ArticleRequest;
import com.telvavan.app.module.shareddata.widget.ShareDataMenuView;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class ArticleListActivity extends BaseMvpActivity implements ArticleContract
    .ArticleView, ShareDataMenuView.OnMenuClickListener, ShareDataMenuView
    .OnMenuItemSelectedListener {
    @BindView(R.id.menu_view)
    ShareDataMenuView menuView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_back2top)
    ImageButton btnBack2top;
    @BindView(R.id.icon_loading)
    ImageView iconLoading;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    private ArticleRequest request;
    private List<ArticleBean> articles;
    private ArticleAdapter adapter;
    private ArticleContract.ArticlePresenter presenter;
    /**
     * Set once a page arrives with fewer items than the page size. Refresh and type changes clear
     * it.
     */
    private boolean noMoreData = false;
    /**
     * True from sending a list request until its result or error arrives. While it is set, the
     * scroll listener sends no new page request.
     */
    private boolean loading = false;
    /**
     * Index of the last opened row, so that the returned article state can be written back into
     * that row.
     */
    private int clickedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_data);
        ButterKnife.bind(this);
        // initView runs first because it creates the article list and adapter that list results
        // are written into, and initData then sends the first requests.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        menuView.setOnMenuClickListener(this);
        menuView.setOnMenuItemSelectedListener(this);
        setupRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts at offset 0 and keeps the type filter stored in the
            // request. showArticleList then replaces the old rows.
            noMoreData = false;
            loading = true;
            request.setOffset(0);
            presenter.loadArticleList(request);
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears only while the scroll offset, converted by
                // DensityUtils.px2dp, is above 300.
                btnBack2top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View
                    .VISIBLE : View.GONE);
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. The next page starts at the number of rows already loaded, so with 30
                // rows loaded the offset is 30.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (!noMoreData && !loading) {
                        loading = true;
                        request.setOffset(articles.size());
                        presenter.loadArticleList(request);
                    }
                }
            }
        });

        //加载动画
        Glide.with(mContext).asGif().load(R.mipmap.loading).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions
            .skipMemoryCacheOf(true)).into(iconLoading);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new ArticlePresenterImpl(this, mContext);
        long currentUserId = CacheManager.getInstance().getCurrentUserId();
        request = new ArticleRequest();
        request.setOffset(0);
        // Page size 30, so a page of fewer than 30 items marks the end of the list in
        // showArticleList.
        request.setMax(30);
        request.setKeyWord("");
        request.setCurStaffId(currentUserId);
        request.setCollectorId(currentUserId);
        // loading is set before the first request, so a scroll to the bottom before the answer
        // arrives sends no second request.
        loading = true;
        presenter.loadArticleList(request);
        presenter.loadArticleTypes();
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ArticleAdapter();
        articles = new ArrayList<>();
        adapter.setArticles(articles);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is kept for onActivityResult, which matches the same request code
                // 1000.
                clickedPosition = position;
                ArticleBean article = articles.get(position);
                Intent intent = new Intent(mContext, WebViewArticleActivity.class);
                intent.putExtra("articleBean", article);
                startActivityForResult(intent, 1000);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_back2top, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_back2top:
                // Stopping any running fling first keeps it from working against the smooth scroll
                // back to the top.
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.btn_search:
                startActivity(new Intent(mContext, ArticleSearchActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1001 carries an updated article. Its collect flag, read count and
        // collect count are copied into the stored row, and only that row is redrawn.
        if (requestCode == 1000 && resultCode == 1001) {
            ArticleBean result = (ArticleBean) data.getSerializableExtra("articleBean");
            articles.get(clickedPosition).setCollect(result.isCollect());
            articles.get(clickedPosition).setReadedCount(result.getReadedCount());
            articles.get(clickedPosition).setCollectCount(result.getCollectCount());
            adapter.notifyItemChanged(clickedPosition);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(int code, String msg) {
        loading = false;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (iconLoading.getVisibility() == View.VISIBLE) {
            iconLoading.setVisibility(View.GONE);
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

        // Code 401 opens the login-state screen in a new task and clears the current task, so back
        // navigation does not return to this list.
        if (code == 401) {
            Intent i = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent
                .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(i);
        }
    }

    @Override
    public void showArticleList(List<ArticleBean> articleList) {
        loading = false;
        try {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (iconLoading.getVisibility() == View.VISIBLE) {
                iconLoading.setVisibility(View.GONE);
            }
            // A short page ends the paging. Example: offset 30, max 30 and 12 items returned, so
            // noMoreData becomes true and the list ends with 42 rows.
            if (articleList.size() < request.getMax()) {
                noMoreData = true;
            }
            // Offset 0 comes from the first load, a refresh or a type change, so the old rows are
            // replaced instead of appended.
            if (request.getOffset() == 0 && articles.size() > 0) {
                articles.clear();
            }
            articles.size();
            articles.addAll(articleList);
            adapter.notifyDataSetChanged();
            // Only an empty list switches to the no-data view. Any rows present keep the list
            // visible.
            if (articles.size() == 0) {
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
    public void showArticleTypes(List<ArticleTypeBean> typeList) {
        menuView.setDataList(typeList);

    }

    @Override
    public void onTypeSelected(String typeId) {
        // A type switch starts again from the first page.
        request.setArticleTypeId(typeId);
        // The type id stays in the request, so later pages and pull-to-refresh keep using this
        // filter.
        request.setOffset(0);
        noMoreData = false;
        loading = true;
        presenter.loadArticleList(request);
    }

    @Override
    public void onEmptyDataClick() {
        // Tapping the empty state reloads only the type menu, not the article list.
        presenter.loadArticleTypes();
    }
}
