/*
 * Lists the receivers of a work report that arrive in the launching Intent under the page title it
 * passes, and opens a contact's detail screen when a receiver is tapped. Setup runs once, from
 * onCreate after the views are bound.
 */
package com.telvavan.app.module.work.workreports.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.view.ContactsDetailActivity;
import com.telvavan.app.module.work.workreports.adapter.ReceiversAdapter;
import com.telvavan.app.module.work.workreports.bean.ReceiverBean;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class WorkReportReceiversActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView rvReceivers;

    private List<ReceiverBean> receivers;
    private ReceiversAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report_receivers);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        // PAGE_TITLE comes from the launching Intent; when it is missing, the title is set to
        // null.
        String title = getIntent().getStringExtra("PAGE_TITLE");
        tvTitle.setText(title);

        setupReceivers();

    }

    private void setupReceivers() {
        rvReceivers.addItemDecoration(new RecyclerViewDecoration(mContext, -1));
        rvReceivers.setHasFixedSize(true);
        rvReceivers.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ReceiversAdapter(mContext);
        // DATA_LIST must hold a serialized List of ReceiverBean; its elements are copied into this
        // new list, which the adapter then shares.
        receivers = new ArrayList<>();
        //noinspection unchecked
        receivers.addAll((List<ReceiverBean>) getIntent().getSerializableExtra("DATA_LIST"));
        adapter.setReceivers(receivers);
        // Set before setAdapter, so every row gets a click handler when it is first bound.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter, and the receiver's id is passed as
                // STAFF_ID.
                startActivity(new Intent(mContext, ContactsDetailActivity.class)
                        .putExtra("STAFF_ID", receivers.get(position).getId()));
            }
        });
        rvReceivers.setAdapter(adapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // The back button only closes this screen.
        finish();
    }
}
