/*
 * Shows a grid of work labels for the current user's department, lets the user pick some, and
 * hands the picks on. initView sets up the grid and asks WorkLabelPresenterImpl for the labels.
 * The presenter answers through showLabels, which appends them to the shared labels list and marks
 * as checked any label passed in under the "labels" extra. The adapter reports each change of
 * selection as a whole TreeMap keyed by list position, and that map replaces selectedLabels. On
 * completion the picks either open a new SaveWorkReportActivity, when none is open, or go back as
 * result code 1 to the one already open.
 */
package com.telvavan.app.module.work.workreports.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.listener.ResultListener;
import com.telvavan.app.module.work.workreports.adapter.AddWorkDailyLabelsAdapter;
import com.telvavan.app.module.work.workreports.bean.WorkLabelBean;
import com.telvavan.app.module.work.workreports.WorkLabelContract;
import com.telvavan.app.module.work.workreports.WorkLabelPresenterImpl;
import com.telvavan.app.utils.AppManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @类的介绍 工作标签页面
 */
public class WorkDailyLabelsActivity extends BaseMvpActivity implements
        WorkLabelContract.WorkLabelView {

    @BindView(R.id.rv_labels)
    RecyclerView rvLabels;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    /**
     * Checked labels keyed by their position in labels. TreeMap keeps the keys sorted, so the list
     * built on completion follows grid order; for example, picks at positions 5 and 1 come out as
     * 1 then 5.
     */
    private TreeMap<Integer, WorkLabelBean> selectedLabels;
    /**
     * Shared by the adapter and the span lookup. It is filled in place and never replaced, so both
     * always see the same data.
     */
    private List<WorkLabelBean> labels;
    AddWorkDailyLabelsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_daily_labels);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.complete);
        // When a SaveWorkReportActivity already exists, this page returns its picks to it. Back is
        // hidden, so completion is the only exit.
        if (AppManager.getInstance().isActivityExist(SaveWorkReportActivity.class)) {
            btnBack.setVisibility(View.GONE);
        }

        setupLabelList();
        // The presenter is kept only as a local; its answers arrive through showLabels or
        // showError.
        WorkLabelPresenterImpl presenter = new WorkLabelPresenterImpl(this, mContext);
        presenter.loadLabels(CacheManager.getInstance().getCurrentUser().getDepartmentId());
    }

    //设置标签列表
    private void setupLabelList() {
        selectedLabels = new TreeMap<>();
        labels = new ArrayList<>();

        // Four columns. A name longer than four characters takes two columns, so a five-character
        // name fills half a row, while four short names fit in one row.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (labels.get(position).getName().length() > 4) {
                    return 2;
                } else
                    return 1;
            }
        });
        rvLabels.setLayoutManager(manager);
        adapter = new AddWorkDailyLabelsAdapter();
        adapter.setLabels(labels);
        adapter.setOnCheckListener(new ResultListener() {
            @Override
            public void onResult(Object o, boolean hasActive) {
                // Clearing before putAll makes the selection mirror the adapter's current map
                // rather than piling up earlier picks.
                if (selectedLabels.size() != 0) {
                    selectedLabels.clear();
                }
                // Unchecked cast: the adapter must hand over a TreeMap of Integer to
                // WorkLabelBean, or this throws ClassCastException.
                selectedLabels.putAll((TreeMap<Integer, WorkLabelBean>) o);
            }
        });
        rvLabels.setAdapter(adapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        if (!isClicked()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                List<WorkLabelBean> list = new ArrayList<>();
                for (Map.Entry<Integer, WorkLabelBean> entry : selectedLabels.entrySet()) {
                    list.add(entry.getValue());
                }
                Intent intent = new Intent();
                // ArrayList is Serializable, so the picks travel as one extra, in selectedLabels'
                // position order.
                intent.putExtra("labels", (Serializable) list);
                if (!AppManager.getInstance().isActivityExist(SaveWorkReportActivity.class)) {
                    intent.setClass(mContext, SaveWorkReportActivity.class);
                    // report_type 0 is the value WorkReportDetailActivity treats as the daily
                    // report that carries labels.
                    intent.putExtra("report_type", 0);
                    startActivity(intent);
                } else {
                    // The waiting SaveWorkReportActivity reads result code 1 with the labels
                    // extra. finish runs in both branches.
                    setResult(1, intent);
                }
                finish();
                break;
            default:
                break;
        }
    }

    //将此次标签预先选择的标签选中并放入selectedLabels
    private void applySelectedLabels() {
        // Runs once labels have arrived. Each loaded label whose id equals an id in the passed-in
        // list is checked and stored under its own index. If positions 0 and 3 match,
        // selectedLabels holds keys 0 and 3. getId must be non-null on every loaded label.
        if (selectedLabels == null)
            selectedLabels = new TreeMap<>();
        List<WorkLabelBean> selectedList = (List<WorkLabelBean>) getIntent().getSerializableExtra("labels");
        if (selectedList != null && selectedList.size() != 0) {
            for (int i = 0; i < labels.size(); i++) {
                WorkLabelBean labelBean = labels.get(i);
                for (WorkLabelBean label : selectedList) {
                    if (labelBean.getId().equals(label.getId())) {
                        labelBean.setChecked(true);
                        selectedLabels.put(i, labelBean);
                    }
                }
            }
        }
        // Called even when nothing was preselected, so the adapter shows the newly appended
        // labels.
        adapter.resetLabels(labels);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLabels(List<WorkLabelBean> list) {
        // The append must come first, because applySelectedLabels scans labels to find the
        // preselected ones.
        labels.addAll(list);
        applySelectedLabels();
    }
}
