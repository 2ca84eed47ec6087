/*
 * Shows two lists passed in the intent, scored service items with their summed score and full-mark
 * total and non-scored items, with a radio group that switches between them when both have
 * entries. initView builds both empty lists and adapters, and initData then fills those same lists
 * from the extras, so that order is required. Checking a tab moves an indicator drawable under the
 * checked button and swaps which section is visible.
 */
package com.telvavan.app.module.customerrelations.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.customerrelations.adapter.CusNonScoreItemAdapter;
import com.telvavan.app.module.customerrelations.adapter.CustomerScoreAdapter;
import com.telvavan.app.module.customerrelations.bean.CusNonScoreItem;
import com.telvavan.app.module.customerrelations.bean.CusServingScore;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CusScoreActivity extends BaseMvpActivity {

    @BindView(R.id.rv_score_item)
    RecyclerView rvScoreItem;
    @BindView(R.id.title_score_total)
    TextView titleScoreTotal;
    @BindView(R.id.title_score_value)
    TextView titleScoreValue;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.ll_score_item)
    LinearLayout llScoreItem;
    @BindView(R.id.rv_non_score_item)
    RecyclerView rvNonScoreItem;
    @BindView(R.id.rb_score_item)
    RadioButton rbScoreItem;
    @BindView(R.id.rb_non_score_item)
    RadioButton rbNonScoreItem;

    /**
     * Both lists are owned here and shared with their adapters, so addAll followed by
     * notifyDataSetChanged is enough to display new data.
     */
    private List<CusServingScore> serviceScores;
    private List<CusNonScoreItem> nonScoreItems;
    private CustomerScoreAdapter serviceScoreAdapter;
    private CusNonScoreItemAdapter nonScoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cus_act_score);
        ButterKnife.bind(this);
        // initData relies on the lists and adapters created by initView; swapping these calls
        // would make addAll hit a null list.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        setupScoreRecycler();
        setupNonScoreRecycler();
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            // A new drawable is fetched on each check, so its bounds do not affect the other
            // button.
            Drawable drawable = getResources().getDrawable(R.drawable.indicator_line);
            switch (checkedId) {
                case R.id.rb_score_item:
                    // Indicator width is 16 sp per label character converted to pixels, so a
                    // four-character label gives 64 sp; the height is 2 sp.
                    drawable.setBounds(0, 0, DensityUtils.sp2px(mContext, rbScoreItem.getText().length() * 16), DensityUtils.sp2px(mContext, 2.0F));
                    rbScoreItem.setCompoundDrawables(null, null, null, drawable);
                    rbNonScoreItem.setCompoundDrawables(null, null, null, null);
                    rvNonScoreItem.setVisibility(View.GONE);
                    llScoreItem.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_non_score_item:
                    drawable.setBounds(0, 0, DensityUtils.sp2px(mContext, rbNonScoreItem.getText().length() * 16), DensityUtils.sp2px(mContext, 2.0F));
                    rbScoreItem.setCompoundDrawables(null, null, null, null);
                    rbNonScoreItem.setCompoundDrawables(null, null, null, drawable);
                    llScoreItem.setVisibility(View.GONE);
                    rvNonScoreItem.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            // A missing extra makes addAll throw NullPointerException; the catch then skips every
            // later line, so a missing score list also leaves the non-score list and all
            // visibility changes untouched.
            serviceScores.addAll((List<CusServingScore>) getIntent().getSerializableExtra("serviceScoreList"));
            serviceScoreAdapter.notifyDataSetChanged();
            nonScoreItems.addAll((List<CusNonScoreItem>) getIntent().getSerializableExtra("nonScoreList"));
            nonScoreAdapter.notifyDataSetChanged();
            // Tabs appear only when both lists have entries; otherwise the single non-empty
            // section is shown directly below.
            if (serviceScores.size() > 0 && nonScoreItems.size() > 0) {
                rgTab.setVisibility(View.VISIBLE);
            }
            if (serviceScores.size() > 0) {
                llScoreItem.setVisibility(View.VISIBLE);
                // Sums scores and maxima across items; for example, scores 8.5 and 9 out of 10 and
                // 10 give 17.5 and 20.
                float totalValue = 0;
                float totalFull = 0;
                for (CusServingScore item : serviceScores) {
                    totalValue += item.getScore();
                    totalFull += item.getScoreTotal();
                }
                // "#0.#" keeps at most one decimal and drops a trailing zero, so 20.0 shows as 20
                // and 17.5 as 17.5.
                DecimalFormat format = new DecimalFormat("#0.#");
                titleScoreValue.setText("得分" + "(" + format.format(totalValue) + ")");
                titleScoreTotal.setText("总分" + "(" + format.format(totalFull) + ")");
            }
            // With only non-scored items the list is shown directly, and the tabs stay as the
            // layout set them.
            if (serviceScores.size() == 0 && nonScoreItems.size() > 0) {
                rvNonScoreItem.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setupScoreRecycler() {
        rvScoreItem.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the score list gets this divider decoration.
        rvScoreItem.addItemDecoration(new RecyclerViewDecoration(mContext, 0));
        rvScoreItem.setHasFixedSize(true);
        serviceScores = new ArrayList<>();
        serviceScoreAdapter = new CustomerScoreAdapter(mContext);
        serviceScoreAdapter.setScores(serviceScores);
        // RecyclerView rejects setHasStableIds once an adapter has observers, so this has to come
        // before setAdapter.
        serviceScoreAdapter.setHasStableIds(true);
        rvScoreItem.setAdapter(serviceScoreAdapter);
    }

    /**
     * Same pattern as the score list: an empty list shared with the adapter, filled in place later
     * by initData.
     */
    private void setupNonScoreRecycler() {
        rvNonScoreItem.setLayoutManager(new LinearLayoutManager(mContext));
        rvNonScoreItem.setHasFixedSize(true);
        nonScoreItems = new ArrayList<>();
        nonScoreAdapter = new CusNonScoreItemAdapter();
        nonScoreAdapter.setItems(nonScoreItems);
        nonScoreAdapter.setHasStableIds(true);
        rvNonScoreItem.setAdapter(nonScoreAdapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
