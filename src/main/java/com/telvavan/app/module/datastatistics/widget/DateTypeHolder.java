/*
 * Shows a popup panel with a three-column grid of date types read from the statistics_date_type
 * string array, and reports the chosen one through OnDateTypeItemSelectedListener. Grid taps only
 * record a position, and confirm sends the bean at that position. Cancel and the mask go to their
 * own listeners, which must be set before those views are tapped.
 */
package com.telvavan.app.module.datastatistics.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnMaskClickListener;
import com.telvavan.app.module.datastatistics.adapter.DataTypeMenuAdapter;
import com.telvavan.app.module.datastatistics.bean.SelectMenuBean;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DateTypeHolder extends BaseWidgetHolder<List<SelectMenuBean>> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Built once in initView and never rebuilt, so the choices stay fixed for the life of the
     * holder.
     */
    private List<SelectMenuBean> timeTypes;

    /**
     * Matches the bean that initView flags as selected; only a grid tap changes it.
     */
    private int selectedPos = 0;

    private OnDateTypeItemSelectedListener onDateTypeItemSelectedListener;
    private OnMaskClickListener onMaskViewClickListener;

    public DateTypeHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View holderView = View.inflate(mContext, R.layout.pw_data_menu_2, null);
        ButterKnife.bind(this, holderView);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(mContext, 8.0f), true));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        timeTypes = new ArrayList<>();

        // Each array entry becomes one bean whose type is its index, and only the first is
        // flagged; a three-entry array gives types 0, 1 and 2 with type 0 preselected.
        String[] dateTypes = mContext.getResources().getStringArray(R.array.statistics_date_type);

        for (int i = 0; i < dateTypes.length; i++) {
            SelectMenuBean bean = new SelectMenuBean();
            bean.setName(dateTypes[i]);
            bean.setSelected(i == 0);
            bean.setType(i);
            timeTypes.add(bean);
        }

        // Only the RecyclerView keeps this adapter, since nothing changes the list afterwards.
        DataTypeMenuAdapter timeAdapter = new DataTypeMenuAdapter(mContext);
        timeAdapter.setItems(timeTypes);
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                selectedPos = pos;
            }
        });
        recyclerView.setAdapter(timeAdapter);

        return holderView;
    }

    @Override
    public void refreshView(List<SelectMenuBean> data) {

    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                onDateTypeItemSelectedListener.onCancel();
                break;

            case R.id.btn_confirm:
                // With no tap, this sends the first bean, whose type is 0.
                onDateTypeItemSelectedListener.onDateTypeItemSelected(timeTypes.get(selectedPos));
                break;
        }
    }

    @OnClick(R.id.mask)
    public void onMaskViewClicked() {
        onMaskViewClickListener.onMaskViewClicked();
    }

    public interface OnDateTypeItemSelectedListener {
        void onDateTypeItemSelected(SelectMenuBean bean);

        void onCancel();
    }

    public void setOnDateTypeItemSelectedListener(OnDateTypeItemSelectedListener onDateTypeItemSelectedListener) {
        this.onDateTypeItemSelectedListener = onDateTypeItemSelectedListener;
    }

    public void setOnMaskViewClickListener(OnMaskClickListener onMaskViewClickListener) {
        this.onMaskViewClickListener = onMaskViewClickListener;
    }
}
