/*
 * Lists the departments of one business unit. initView reads the title and businessUnitId extras,
 * builds the list, then asks DepartmentPresenter to load departments for that unit and the current
 * user. The presenter reports back through showDepartments, which appends to the list the adapter
 * shares, or through showMessage, which shows a toast. Tapping a department opens
 * AddressBookStaffActivity with its name, region info, id and the same businessUnitId; back
 * finishes the screen and search opens the search screen.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.DepartmentContract;
import com.telvavan.app.module.addressbook.DepartmentPresenter;
import com.telvavan.app.module.addressbook.adapter.AddressBookDepartmentAdapter;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressBookDepartmentActivity extends BaseMvpActivity implements DepartmentContract.DepartmentView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;

    private AddressBookDepartmentAdapter adapter;
    private List<DepartmentBean> departments;
    private Context context;
    /**
     * Kept as a field because the click handler forwards it to the staff screen; it is 0 when the
     * extra is absent.
     */
    private long businessUnitId;
    private DepartmentPresenter presenter;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_department);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since initView uses tvTitle and rvDepartment.
        initView();
    }


    @Override
    protected void initView() {
        context = this;
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The adapter and list are built before the presenter starts loading, so showDepartments
        // always finds them in place.
        setupRecyclerView();
        presenter = new DepartmentPresenter(this, context);
        businessUnitId = getIntent().getLongExtra("businessUnitId", 0);
        presenter.loadDepartments(businessUnitId, CacheManager.getInstance().getCurrentUserId());
    }

    private void setupRecyclerView() {
        rvDepartment.addItemDecoration(new RecyclerViewDecoration(context, -1));
        rvDepartment.setHasFixedSize(true);
        rvDepartment.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressBookDepartmentAdapter(context);
        // This is the same list instance the adapter reads; updates change it in place and never
        // replace it, or the adapter would keep showing the old list.
        departments = new ArrayList<>();
        adapter.setDepartments(departments);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list the adapter renders, so the row tapped and
                // the bean read always agree.
                DepartmentBean departmentBean = departments.get(position);
                Intent intent = new Intent(context, AddressBookStaffActivity.class);
                intent.putExtra("title_department", departmentBean.getDepartmentName());
                intent.putExtra("regionInfo", departmentBean.getRegionInfo());
                intent.putExtra("departmentId", departmentBean.getId());
                // businessUnitId is passed on unchanged, so the staff screen knows both the
                // department and its unit.
                intent.putExtra("businessUnitId", businessUnitId);
                startActivity(intent);
            }
        });
        rvDepartment.setAdapter(adapter);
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
        startActivity(new Intent(context, AddressBookSearchActivity.class));
    }

    @Override
    public void showDepartments(List<DepartmentBean> departments) {
        // Appends rather than replaces, so each delivery adds rows after those already shown.
        this.departments.addAll(departments);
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
