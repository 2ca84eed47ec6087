/*
 * Lists the articles the current user has collected, in pages of 30 inside a NestedScrollView,
 * with pull-to-refresh, back-to-top and an empty-state view. Views are bound in onCreateView, the
 * list and listeners are built in onActivityCreated, and loads wait until both initialized and
 * lazyVisible are true. Queries use an ArticleRequest filtered by collector id, results arrive
 * through showArticles, and initListener itself sends the first request. When the user returns
 * from an article, the row is dropped if the article is no longer collected; otherwise its counts
 * are updated.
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
import com.telvavan.app.module.shareddata.adapter.ArticleAdapter;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.request.ArticleRequest;
import com.telvavan.app.module.shareddata.view.WebViewArticleActivity;
import com.telvavan.app.module.user.CollectionContract;
import com.telvavan.app.module.user.CollectionPresenterImpl;
import com.telvavan.app.module.user.bean.CollectionBean;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class FragmentArticleCollections extends LazyFragment implements CollectionContract.CollectionView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
     * article intents all use it.
     */
    private Context activityContext;
    private ArticleAdapter adapter;
    private List<ArticleBean> items;
    private CollectionContract.CollectionPresenter presenter;
    private ArticleRequest request;


    private boolean initialized;
    /**
     * Set once a page comes back with fewer items than the request max; only a refresh clears it,
     * and while it is set bottom-of-scroll loads are blocked.
     */
    private boolean noMoreData = false;
    /**
     * Set while a bottom-of-scroll page request or a refresh is in flight; cleared when its result
     * or error arrives.
     */
    private boolean loadingMore = false;
    /**
     * Index of the row the user last opened, which onActivityResult removes or updates; it stays
     * -1 until a row is tapped.
     */
    private int selectedIndex = -1;


    Unbinder unbinder;

    public static FragmentArticleCollections newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);

        FragmentArticleCollections fragment = new FragmentArticleCollections();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData only installs listeners, and their callbacks read request and presenter later,
        // so it works even though initListener creates those afterwards.
        initData();
        initListener();
        // initialized is set after initListener, so loadData never runs with a null presenter.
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
        // Loads again each time the page becomes visible while the list is still empty.
        if (items == null || items.size() == 0) loadData();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void initData() {
        setupRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging: offset 0 makes showArticles replace the held items, and
                // clearing noMoreData allows bottom loads again.
                noMoreData = false;
                loadingMore = true;
                request.setOffset(0);
                presenter.loadArticles(request);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // px2dp turns the pixel scroll offset into dp, and the button appears past 300 dp.
                btnBack2Top.setVisibility(DensityUtils.px2dp(activityContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
                // At the bottom when scrollY equals the child height minus the viewport height;
                // for example, 2000 px minus 800 px gives 1200.
                boolean arrivedBottom = scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (arrivedBottom && !noMoreData && !loadingMore) {
                    // The offset is the count already held, so after pages of 30 and 30 the next
                    // request starts at 60.
                    loadingMore = true;
                    request.setOffset(items.size());
                    presenter.loadArticles(request);
                }
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        presenter = new CollectionPresenterImpl(this, activityContext);
        request = new ArticleRequest();
        request.setOffset(0);
        request.setMax(30);
        request.setKeyWord("");
        request.setCollectorId(CacheManager.getInstance().getCurrentUserId());
        // Sent as soon as the request is built, before the initialized flag is set, so it does not
        // wait for the page to be visible.
        presenter.loadArticles(request);
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleAdapter();
        items = new ArrayList<>();
        adapter.setArticles(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex = position;
                ArticleBean item = items.get(position);
                Intent intent = new Intent(activityContext, WebViewArticleActivity.class);
                intent.putExtra("articleBean", item);
                // Request code 1000 is the one onActivityResult checks for; the result is read
                // back under the same articleBean key.
                startActivityForResult(intent, 1000);
            }
        });
        recyclerView.setAdapter(adapter);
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
        // Only result 1001 for request 1000 is handled. The returned bean's collect flag decides
        // whether the row at selectedIndex is removed, or whether its collect state, read count
        // and collect count are copied into the held item.
        if (requestCode == 1000 && resultCode == 1001) {
            ArticleBean articleBean = (ArticleBean) data.getSerializableExtra("articleBean");
            if (!articleBean.isCollect()) {
                //取消收藏
                items.remove(selectedIndex);
                adapter.notifyDataSetChanged();
                if (items.size() == 0) {
                    viewNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                items.get(selectedIndex).setCollect(articleBean.isCollect());
                items.get(selectedIndex).setReadedCount(articleBean.getReadedCount());
                items.get(selectedIndex).setCollectCount(articleBean.getCollectCount());
                // Only this one row is refreshed, because the size of the list has not changed.
                adapter.notifyItemChanged(selectedIndex);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(String error) {
        // The toast is shown whether or not the fragment is visible.
        loadingMore = false;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCollections(List<CollectionBean> items) {
        //do nothing
    }

    @Override
    public void showArticles(List<ArticleBean> items) {
        loadingMore = false;
        try {
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
            // With max 30, a page of 12 marks the last page; a page of exactly 30 allows one more
            // load.
            if (items.size() < request.getMax()) noMoreData = true;
            // Offset 0 means a first load or a refresh, so the items already held are cleared
            // before the new page is added.
            if (request.getOffset() == 0 && this.items.size() > 0) this.items.clear();
            int startIndex = this.items.size();
            this.items.addAll(items);
            this.adapter.notifyDataSetChanged();
            if (this.items.size() == 0) {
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
        // Stops loads before setup has finished and while the page is not visible.
        if (!initialized || !lazyVisible) return;
        presenter.loadArticles(request);
    }
}
