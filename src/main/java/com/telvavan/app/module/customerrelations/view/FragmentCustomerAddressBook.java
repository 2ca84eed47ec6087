/*
 * Shows the current user's customers in a pull-to-refresh list, loaded through a presenter when
 * the fragment is first visible, and keeps the row opened in the detail screen in step with events
 * posted on the default EventBus. onActivityCreated builds the list and presenter once; loadData
 * and the refresh listener ask the presenter for customers, which answers through showCustomers or
 * showMessage. The customers list is one instance shared with the adapter, so updates change it in
 * place and then notify the adapter. selectedPosition links a click to later events and is found
 * again by id whenever the list reloads.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.base.LazyFragment;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.customerrelations.AddressBookPresenter;
import com.telvavan.app.module.customerrelations.CustomerAddressBookContract;
import com.telvavan.app.module.customerrelations.adapter.CustomersAdapter;
import com.telvavan.app.module.customerrelations.bean.CustomerBean;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客户通讯录
 */
public class FragmentCustomerAddressBook extends LazyFragment implements CustomerAddressBookContract.CustomerAddressBookView {

    @BindView(R.id.rv_customers)
    RecyclerView rvCustomers;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;

    /**
     * Index of the row last opened, or -1 when none; events are ignored while it is -1.
     */
    private int selectedPosition = -1;
    private List<CustomerBean> customers;
    private CustomersAdapter adapter;
    private CustomerAddressBookContract.CustomerAddressBookPresenter presenter;
    Unbinder unbinder;
    /**
     * Raised once views and presenter exist; it guards both the one-time setup and loadData.
     */
    private boolean dataInitialized;

    public FragmentCustomerAddressBook() {
    }

    /**
     * 工厂方法
     */
    public static FragmentCustomerAddressBook newInstance() {
        Bundle args = new Bundle();

        FragmentCustomerAddressBook fragment = new FragmentCustomerAddressBook();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is kept across view recreation, so only the first call inflates; later
        // calls just rebind the fields to the existing view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_customer_address_book, null);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }

        // Paired with the unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this);

        // A reused root view may still be attached to its previous parent, and Android refuses to
        // add a view that already has one, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
        // The flag is raised before loadData because loadData returns early while it is false, and
        // initViews must run first because it creates the presenter that loadData calls.
        if (!dataInitialized) {
            initViews();
            dataInitialized = true;
            loadData();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRecyclerView();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh skips the empty-list check in loadData and always fetches again with the
                // same arguments.
                presenter.getCustomers(CacheManager.getInstance().getCurrentUserId(), "", 9999, 0);
            }
        });

        presenter = new AddressBookPresenter(this, context);
    }

    private void initRecyclerView() {
        rvCustomers.addItemDecoration(new RecyclerViewDecoration(getContext(), 0));
        rvCustomers.setLayoutManager(new LinearLayoutManager(context));
        rvCustomers.setHasFixedSize(true);
        // This list instance is handed to the adapter and must not be replaced, only cleared and
        // refilled.
        customers = new ArrayList<CustomerBean>();
        adapter = new CustomersAdapter(context);
        adapter.setCustomers(customers);
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Remembered so that events posted while the detail screen is open update this
                // row.
                selectedPosition = position;

                Intent intent = new Intent(context, CustomerDetailActivity.class);
                intent.putExtra("customer_id", customers.get(position).getId());
                startActivity(intent);
            }
        });

        adapter.setHasStableIds(true);

        rvCustomers.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Fetches only after setup, only while visible and only while the list is empty, so coming
        // back to the fragment does not refetch loaded data.
        if (!dataInitialized || !lazyVisible)
            return;

        if (customers.size() <= 0) {
            presenter.getCustomers(CacheManager.getInstance().getCurrentUserId(), "", 9999, 0);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (customers == null || customers.size() == 0)
            loadData();

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Subscribe
    public void onEventHandle(DataMap event) {
        // Only the row last opened is changed; with no selection every event is dropped.
        if (selectedPosition == -1)
            return;
        if (event.getName().equals("ACTION_BEING_ACCESS")) {
            customers.get(selectedPosition).setAccessing(1);
            adapter.notifyItemChanged(selectedPosition);
        } else if (event.getName().equals("ACTION_FINISH_ACCESS")) {
            customers.get(selectedPosition).setAccessing(0);
            // The endDate entry must hold a Long, since it is cast directly.
            customers.get(selectedPosition).setLastAccessDate((Long) event.getObject("endDate"));
            adapter.notifyItemChanged(selectedPosition);
        } else if (event.getName().equals("ACTION_UPDATE_CUSTOMER_LIST")) {
            customers.get(selectedPosition).setLevel(event.getInt("customerLevel"));
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showCustomers(List<CustomerBean> customerBeens) {
        // Stops the spinner whether the reload came from pull-to-refresh or from loadData.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null result leaves the current list and selection unchanged.
        if (customerBeens != null) {
            Object selectedId = null;
            // The selection is carried over by id, not position: if row 3 held id 42 and the new
            // list puts 42 at index 5, selectedPosition becomes 5; if 42 is gone it becomes -1.
            if (selectedPosition >= 0 && selectedPosition < customers.size()) {
                selectedId = customers.get(selectedPosition).getId();
            }
            customers.clear();
            customers.addAll(customerBeens);
            selectedPosition = indexOfCustomer(selectedId);
            adapter.notifyDataSetChanged();
            // An empty result hides the list and shows the no-result text instead.
            rvCustomers.setVisibility(customerBeens.size() == 0 ? View.GONE : View.VISIBLE);
            tvNoResult.setVisibility(customerBeens.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Linear search using equals on the id; returns the first match, or -1 for a null id or no
     * match.
     */
    private int indexOfCustomer(Object id) {
        if (id == null)
            return -1;
        for (int i = 0; i < customers.size(); i++) {
            if (id.equals(customers.get(i).getId()))
                return i;
        }
        return -1;
    }

    @Override
    public void showMessage(String message) {
        // An error also ends a pending refresh so the spinner does not keep running.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
