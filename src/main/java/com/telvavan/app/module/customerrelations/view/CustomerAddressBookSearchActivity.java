/*
 * Full-screen customer search. The user types a keyword and presses the keyboard's search key; the
 * presenter is asked for matches, and showCustomers replaces the rows in the RecyclerView. Tapping
 * a row opens CustomerDetailActivity for that customer. The customers list is read by the item
 * click and rewritten by the text watcher and showCustomers, each followed by
 * notifyDataSetChanged. The soft keyboard is raised in onResume and again 500 ms after setup
 * through SearchHandler, and is hidden when the field loses focus or a search is sent.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.customerrelations.AddressBookPresenter;
import com.telvavan.app.module.customerrelations.CustomerAddressBookContract;
import com.telvavan.app.module.customerrelations.adapter.CustomersAdapter;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户简图-全局搜索
 */
public class CustomerAddressBookSearchActivity extends BaseMvpActivity implements CustomerAddressBookContract.CustomerAddressBookView {
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.rv_customers)
    RecyclerView rvCustomers;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    private CustomersAdapter adapter;
    private List<CustomerBean> customers;
    private Context context;
    private CustomerAddressBookContract.CustomerAddressBookPresenter presenter;
    private SearchHandler handler = new SearchHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_address_book_search);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Its only job is to reopen the keyboard: every message, whatever its what, calls
     * showSearchInput. It holds the activity through a WeakReference, so a message still queued
     * after the activity is gone does not keep it alive, and is dropped once the reference is
     * cleared.
     */
    static class SearchHandler extends Handler {

        WeakReference<CustomerAddressBookSearchActivity> activityWeakReference;

        SearchHandler(CustomerAddressBookSearchActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomerAddressBookSearchActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.showSearchInput();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        setupRecyclerView();
        edtSearch.setOnCustomFocusChangeListener(focusListener);
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(searchWatcher);
        // Message 0 arrives about 500 ms later and raises the keyboard again, after onResume has
        // already tried once.
        handler.sendEmptyMessageDelayed(0, 500);
        presenter = new AddressBookPresenter(this, context);
    }

    private ClearEditText.OnCustomFocusChangeListener focusListener = new ClearEditText.OnCustomFocusChangeListener() {


        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                hideSoftInput();
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search key is handled; any other action returns false so the
            // framework applies its default.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed first, so input of only spaces counts as empty, shows a
                // toast and leaves the event unconsumed.
                String name = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(context, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();
                presenter.searchCustomers(CacheManager.getInstance().getCurrentUserId(), name, 9999, 0);
                return true;
            }
            return false;
        }
    };

    public void showSearchInput() {
        showSoftInput(edtSearch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showSoftInput(edtSearch);
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Once the field becomes empty, the old rows and the no-result notice are cleared.
            // Non-empty edits trigger no search; that waits for the search key.
            if (s.length() == 0) {
                customers.clear();
                adapter.notifyDataSetChanged();
                tvNoResult.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setupRecyclerView() {
        rvCustomers.addItemDecoration(new RecyclerViewDecoration(context, 0));
        rvCustomers.setLayoutManager(new LinearLayoutManager(context));
        rvCustomers.setHasFixedSize(true);
        // Created once here; showCustomers and the text watcher clear and refill this same object
        // rather than assigning a new list.
        customers = new ArrayList<>();
        adapter = new CustomersAdapter(context);
        adapter.setCustomers(customers);
        // Stable ids are turned on before setAdapter, because RecyclerView.Adapter rejects that
        // change once it has observers.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped customer is looked up in customers by the adapter position.
                Intent detailIntent = new Intent(context, CustomerDetailActivity.class);
                detailIntent.putExtra("customer_id", customers.get(position).getId());
                startActivity(detailIntent);
            }
        });
        adapter.setHasStableIds(true);
        rvCustomers.setAdapter(adapter);

    }


    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showCustomers(List<CustomerBean> showCustomers) {
        // A null result means nothing was found: the rows are emptied and the no-result text is
        // shown. A non-null list, even an empty one, hides that text, so an empty list gives a
        // blank list with no notice.
        if (showCustomers != null) {
            tvNoResult.setVisibility(View.GONE);
            customers.clear();
            customers.addAll(showCustomers);
            adapter.notifyDataSetChanged();
        } else {
            tvNoResult.setVisibility(View.VISIBLE);
            customers.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
