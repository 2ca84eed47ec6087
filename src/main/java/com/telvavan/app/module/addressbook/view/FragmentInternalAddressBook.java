/*
 * Shows the internal address book tab: a list of regions plus a button to the work group screen.
 * The view is inflated once and cached in rootView, so when the pager creates the view again the
 * list and its loaded regions survive. Loading is deferred through LazyFragment's loadData until
 * the view exists, the tab is visible and no regions are held yet. RegionPresenter returns results
 * to showRegions, which replaces the list content, and tapping a region opens
 * AddressBookUnitActivity with its name and id.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.base.LazyFragment;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.RegionContract;
import com.telvavan.app.module.addressbook.RegionPresenter;
import com.telvavan.app.module.addressbook.adapter.AddressBookAdapter;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部通讯录
 */

public class FragmentInternalAddressBook extends LazyFragment implements RegionContract.RegionView {
    @BindView(R.id.rv_subarea)
    RecyclerView rvSubarea;
    /**
     * Reassigned on every onCreateView, so onDestroyView always releases the latest binding.
     */
    Unbinder unbinder;

    private RegionContract.RegionPresenterOps presenter;
    private AddressBookAdapter adapter;
    private List<RegionBean> regions;
    private Context context;
    /**
     * Read once in initView; every later load reuses it.
     */
    private long userId;
    /**
     * Set once the activity is created, so loadData runs only with the views in place.
     */
    private boolean CONTENT_VIEW_INITIALIZED;

    public static FragmentInternalAddressBook newInstance() {
        Bundle args = new Bundle();
        FragmentInternalAddressBook fragment = new FragmentInternalAddressBook();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation the view is inflated and bound and the list is set up. On later
        // creations only the cached view is bound again, which keeps the adapter and the loaded
        // regions.
        if (rootView == null) {
            Log.e("FragmentInternalAddress", "onCreateView: 111111111111111111111111");
            rootView = inflater.inflate(R.layout.fragment_internal_address_book, null);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        } else {
            Log.e("FragmentInternalAddress", "onCreateView: 222222222222222222222222");
            // Binding again is needed because onDestroyView released the fields of the previous
            // pass.
            unbinder = ButterKnife.bind(this, rootView);
        }
        // A cached view may still be attached to the container from an earlier pass. Detaching it
        // lets the framework add it again, since Android refuses to add a view that already has a
        // parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set before loadData so its view check can pass; the visibility and
        // empty-list checks still apply.
        CONTENT_VIEW_INITIALIZED = true;
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        context = getContext();
        setupRecyclerView();
        // The presenter is created after setupRecyclerView, so showRegions always finds the
        // adapter and the list.
        presenter = new RegionPresenter(this, getContext());
        userId = CacheManager.getInstance().getCurrentUserId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are released; rootView, the adapter and the regions stay for
        // reuse.
        unbinder.unbind();
    }

    private void setupRecyclerView() {
        rvSubarea.addItemDecoration(new RecyclerViewDecoration(getContext(), -1));
        rvSubarea.setHasFixedSize(true);
        rvSubarea.setNestedScrollingEnabled(false);
        rvSubarea.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AddressBookAdapter();
        regions = new ArrayList<>();
        // The adapter and this field share one list, which showRegions rewrites in place.
        adapter.setRegions(regions);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, AddressBookUnitActivity.class);
                intent.putExtra("title", regions.get(position).getRegStr());
                // The extra names match those AddressBookUnitActivity reads, so that screen gets
                // the region as its title and filter.
                intent.putExtra("regionId", regions.get(position).getId());
                startActivity(intent);
            }
        });
        rvSubarea.setAdapter(adapter);
    }

    @Override
    public void showRegions(List<RegionBean> regions) {
        // Clearing before adding makes repeated deliveries replace rows instead of duplicating
        // them.
        this.regions.clear();
        this.regions.addAll(regions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showGroups(List<GroupBean> groups) {
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_work_group)
    public void onViewClicked() {
        Intent intent = new Intent(context, WorkGroupActivity.class);
        startActivity(intent);
    }

    @Override
    protected void loadData() {
        // 视图已创建、对用户可见且列表为空时才加载
        if (CONTENT_VIEW_INITIALIZED && lazyVisible && regions.size() <= 0) {
            // The arguments are passed as they stand. Once a non-empty result arrives, the
            // empty-list check fails, so later visibility changes never reload.
            presenter.loadRegions(userId, null, 9999, 0, "id", "asc");
        }
    }
}
