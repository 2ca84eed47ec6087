/*
 * Shows the current user's submitted feedback as one vertical list, with an empty-state view when
 * there is none. onCreate binds the views and then calls initView, which builds the list and asks
 * the presenter for up to 999 entries from offset 0 for the cached user id. The presenter answers
 * through showFeedback or showError. The list object handed to the adapter lives as long as the
 * activity and is refilled in place on each result.
 */
package com.telvavan.app.module.user.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.user.FeedbackContract;
import com.telvavan.app.module.user.FeedbackListPresenterImpl;
import com.telvavan.app.module.user.adapter.FeedbackListAdapter;
import com.telvavan.app.module.user.bean.FeedbackBean;
import com.telvavan.app.widget.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListActivity extends BaseMvpActivity implements FeedbackContract.FeedbackView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_no_data)
    NoDataView viewNoData;

    private FeedbackListAdapter adapter;
    private List<FeedbackBean> feedbacks;

    private FeedbackContract.FeedbackPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_list);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, because initViewPager uses recyclerView
        // straight away.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter and its backing list are created before the request is sent, so a result
        // that arrives later always finds feedbacks non-null.
        initViewPager();
        presenter = new FeedbackListPresenterImpl(this, mContext);
        CommonListRequest request = new CommonListRequest();
        // All entries are fetched as one large page of 999; there is no scroll listener to fetch
        // more.
        request.setMax(999);
        request.setOffset(0);
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());
        presenter.loadFeedback(request);

    }

    private void initViewPager() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new FeedbackListAdapter();
        feedbacks = new ArrayList<>();
        adapter.setFeedbacks(feedbacks);
        recyclerView.setAdapter(adapter);
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFeedback(List<FeedbackBean> feedbacks) {
        // Clears and refills the same list object that was given to the adapter, rather than
        // assigning a new list to the field. Only the non-empty branch notifies the adapter; the
        // empty branch hides the RecyclerView instead.
        this.feedbacks.clear();
        this.feedbacks.addAll(feedbacks);
        if (this.feedbacks.size() == 0) {
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            viewNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

}
