/*
 * Lists the business units in one region. initView reads the title and regionId extras, builds the
 * list and asks UnitPresenter to load units. The units arrive in showUnits and are appended to the
 * list the adapter reads. Tapping a unit opens AddressBookDepartmentActivity with the unit's name
 * as title and its id as businessUnitId, so that screen loads the departments of the chosen unit.
 * Back finishes the screen and search opens the search screen.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.UnitContract;
import com.telvavan.app.module.addressbook.UnitPresenter;
import com.telvavan.app.module.addressbook.adapter.AddressBookUnitAdapter;
import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressBookUnitActivity extends BaseMvpActivity implements UnitContract.UnitView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;

    private UnitPresenter presenter;
    private AddressBookUnitAdapter adapter;
    private List<BusinessUnitBean> units;
    private Context context;
    /**
     * Sent as the first argument of loadUnits; taps do not forward it but send the tapped unit's
     * own id instead.
     */
    private long businessUnitId;


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_unit);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        context = this;
        businessUnitId = 1;
        String title = getIntent().getStringExtra("title");
        // 0 when the caller leaves out the extra.
        long regionId = getIntent().getLongExtra("regionId", 0);
        Log.e("AddressBookUnitActivity", "initView: " + regionId);
        tvTitle.setText(title);
        setupRecyclerView();
        presenter = new UnitPresenter(this, context);
        // The call passes an empty search string and the fixed numbers as they stand; only this
        // one request is made, so the list holds just what it returns.
        presenter.loadUnits(businessUnitId, regionId, "", 20, 0);
    }

    private void setupRecyclerView() {
        rvUnit.addItemDecoration(new RecyclerViewDecoration(context, -1));
        rvUnit.setHasFixedSize(true);
        rvUnit.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressBookUnitAdapter(context);
        units = new ArrayList<>();
        // The adapter and this field share one list instance, and showUnits fills it in place.
        adapter.setUnits(units);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, AddressBookDepartmentActivity.class);
                intent.putExtra("title", units.get(position).getName());
                // The extra name must match the key AddressBookDepartmentActivity reads in its
                // initView.
                intent.putExtra("businessUnitId", units.get(position).getId());
                startActivity(intent);
            }
        });
        rvUnit.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void onToSearch() {
        Intent intent = new Intent(context, AddressBookSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void showUnits(List<BusinessUnitBean> units) {
        // Appends in place and redraws the whole list.
        this.units.addAll(units);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
