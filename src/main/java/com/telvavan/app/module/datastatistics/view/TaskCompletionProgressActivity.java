package com.telvavan.app.module.datastatistics.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.datastatistics.adapter.TaskCompletionProgressAdapter;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务完成情况 Activity
 */
public class TaskCompletionProgressActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List items;
    private TaskCompletionProgressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_completion_progress);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("");
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        items = new ArrayList();
        adapter = new TaskCompletionProgressAdapter();
        adapter.setTasks(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isChecked) {
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
