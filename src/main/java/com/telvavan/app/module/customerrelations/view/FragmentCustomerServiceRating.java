/*
 * Collects a customer's ratings for a list of service items and a free-text suggestion after a
 * test drive, and hands them out as a request through buildCommentRequest. onCreateView binds the
 * views and runs initViews, which fills the consultant label, starts the word counter, sets up the
 * list and asks a presenter for the items; the presenter answers through onCommentsLoaded or
 * showMessage. The commentItems list is shared with the adapter, and star changes write scores
 * straight into it, so buildCommentRequest reads exactly what the user entered.
 */
package com.telvavan.app.module.customerrelations.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.listener.OnAlphaChangedListener;
import com.telvavan.app.module.customerrelations.FinishTestDriveContract;
import com.telvavan.app.module.customerrelations.FinishTestDrivePresenterImpl;
import com.telvavan.app.module.customerrelations.adapter.CustomerRatingAdapter;
import com.telvavan.app.module.customerrelations.bean.CommentItemBean;
import com.telvavan.app.module.customerrelations.request.TestDriveCommentRequest;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户关系- 试乘试驾界面的客户评价页面
 */
public class FragmentCustomerServiceRating extends BaseFragment implements FinishTestDriveContract.FinishTestDriveView {
    @BindView(R.id.tv_sales_consultant)
    TextView tvSalesConsultant;
    @BindView(R.id.rv_service_rating)
    RecyclerView rvServiceRating;
    @BindView(R.id.edt_customer_suggestion)
    EditText edtCustomerSuggestion;
    @BindView(R.id.tv_customer_suggestion_word_count)
    TextView tvCustomerSuggestionWordCount;
    Unbinder unbinder;

    CustomerRatingAdapter adapter;
    /**
     * Created in initRecyclerView, so it stays null until the view exists; buildCommentRequest
     * needs it.
     */
    private List<CommentItemBean> commentItems;

    public FragmentCustomerServiceRating() {

    }

    public TestDriveCommentRequest buildCommentRequest() {
        // Returns null as soon as any item has no positive score, that is, is still unrated; an
        // empty item list passes the check and yields a request with no items.
        for (CommentItemBean bean : commentItems) {
            if (bean.getScore() <= 0)
                return null;
        }

        TestDriveCommentRequest request = new TestDriveCommentRequest();
        request.setServiceItems(commentItems);
        // The suggestion is trimmed, so text made only of spaces becomes empty.
        request.setTestDriveContent(edtCustomerSuggestion.getText().toString().trim());
        return request;
    }

    public static FragmentCustomerServiceRating newInstance() {
        FragmentCustomerServiceRating fragment = new FragmentCustomerServiceRating();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_service_rating, container, false);
        unbinder = ButterKnife.bind(this, contentView);

        // Runs after binding because initViews writes to the bound views.
        initViews();
        return contentView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvSalesConsultant.setText(getString(R.string.exclusive_sales_consultant) + CacheManager.getInstance().getCurrentUser().getRealName());
        // Starts the counter at 0, since the watcher only fires on later edits.
        tvCustomerSuggestionWordCount.setText(getString(R.string.limit_word_count_500, 0));
        edtCustomerSuggestion.addTextChangedListener(wordCountWatcher);
        initRecyclerView();
        // The presenter is not kept; its reply comes back through onCommentsLoaded.
        new FinishTestDrivePresenterImpl(this, context).loadCommentItems();
    }

    private void initRecyclerView() {
        rvServiceRating.addItemDecoration(new RecyclerViewDecoration(context, 0));
        rvServiceRating.setHasFixedSize(true);
        rvServiceRating.setNestedScrollingEnabled(false);

        rvServiceRating.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CustomerRatingAdapter(context);
        commentItems = new ArrayList<>();
        adapter.setData(commentItems);
        adapter.setOnStarChangeListener(new OnAlphaChangedListener() {
            @Override
            public void onAlphaChanged(float rating, int position) {
                // The float rating is truncated, so 3.5 stars stores 3 and anything below 1 stores
                // 0, which buildCommentRequest treats as unrated.
                commentItems.get(position).setScore((int) rating);
            }
        });
        rvServiceRating.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCommentsLoaded(int type, List<CommentItemBean> customerCommentItems) {
        // Only type 2 replies are taken; a null or empty list leaves the current items as they
        // are.
        if (type == 2) {
            if (customerCommentItems != null && customerCommentItems.size() != 0) {
                commentItems.clear();
                commentItems.addAll(customerCommentItems);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToSuccess(long handoverId) {

    }

    private TextWatcher wordCountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s is the full current text, so the count shown is its total length, not the size of
            // the change.
            tvCustomerSuggestionWordCount.setText(getString(R.string.limit_word_count_500, s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
