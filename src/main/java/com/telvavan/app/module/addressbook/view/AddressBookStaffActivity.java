/*
 * Lists the staff of one department within one business unit. Ids and titles are read from the
 * launching intent, and a request with the current user id, the unit id, the department id and an
 * empty keyword is handed to StaffListPresenter. Results arrive in showStaffs and are appended to
 * the list the adapter shares. A row tap opens the contact's detail page, and the search button
 * opens the address book search. A 401 error sends the user to AlreadyLoggedInActivity in a fresh
 * task.
 */
package com.telvavan.app.module.addressbook.view;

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
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.contract.StaffContract;
import com.telvavan.app.module.addressbook.adapter.AddressBookStaffAdapter;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.presenter.StaffListPresenter;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
import com.telvavan.app.module.addressbook.response.StaffListResponse;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressBookStaffActivity extends BaseMvpActivity implements StaffContract.StaffView{
    @BindView(R.id.tv_title_department) TextView tvTitleDepartment;
    @BindView(R.id.tv_title_unit) TextView tvTitleUnit;
    @BindView(R.id.rv_staff) RecyclerView rvStaff;

    private AddressBookStaffAdapter staffAdapter;
    private List<StaffBean> staffs;
    private StaffListPresenter presenter;

    private AddressBookRequest request;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_staff);

        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // Missing extras default to 0. The "businessUnitId" extra is the value sent as the
        // request's unit id.
        long department = getIntent().getLongExtra("departmentId", 0);
        long regionId = getIntent().getLongExtra("businessUnitId", 0);
        tvTitleDepartment.setText(getIntent().getStringExtra("title_department"));
        tvTitleUnit.setText(getIntent().getStringExtra("regionInfo"));
        setupStaffList();
        presenter = new StaffListPresenter(this, mContext);
        request = new AddressBookRequest();
        request.setStaffId(CacheManager.getInstance().getCurrentUserId());//当前登录用户ID
        request.setbUnitId(regionId);//当前选择的region ID
        request.setDeptId(department);//当前选择的部门ID
        request.setKeyWord("");
        presenter  = new StaffListPresenter(this,mContext);
        // The request goes out only after setupStaffList, so the list and adapter exist before any
        // result comes back.
        presenter.request(request);
    }

    private void setupStaffList() {
        rvStaff.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvStaff.setHasFixedSize(true);
        rvStaff.setNestedScrollingEnabled(false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvStaff.setLayoutManager(mLayoutManager);

        staffAdapter = new AddressBookStaffAdapter(mContext);
        // Every row gets one label built from the same extras as the titles; for example, "North"
        // and "Sales" give "North-Sales". A missing extra is concatenated as the text "null".
        staffAdapter.setRegionOverride(getIntent().getStringExtra("regionInfo")+"-"+getIntent().getStringExtra("title_department"));
        staffs = new ArrayList<>();
        staffAdapter.setStaffs(staffs);
        staffAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes staffs directly, matching the order the adapter shows.
                StaffBean staff = staffs.get(position);
                Intent intent = new Intent(mContext, ContactsDetailActivity.class);
                intent.putExtra("STAFF_ID", staff.getStaffId());
                startActivity(intent);
            }
        });
        rvStaff.setAdapter(staffAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @OnClick(R.id.btn_back) public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.btn_search}) public void onToSearch() {
        Intent intent = new Intent(mContext, AddressBookSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void showStaffs(StaffListResponse staffs) {
        // Rows are appended, not replaced, so each call adds to the existing list; getStaffList
        // must not return null.
        this.staffs.addAll(staffs.getStaffList());
        staffAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int code,String message) {

        if (mContext == null) {
            return;
        }
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        // Only code 401 leaves the screen; any other code just shows the toast.
        if (code== 401) {
            // NEW_TASK together with CLEAR_TASK discards the current task, so back cannot return
            // to this screen.
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);

        }
    }
}
