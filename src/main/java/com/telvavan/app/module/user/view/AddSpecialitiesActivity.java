/*
 * Lets the user pick speciality labels from a four-column grid and save them, with eight treated
 * as the full amount in the count text. initView builds the grid on an empty list and asks
 * HobbySpecialtyPresenterImpl for speciality labels. showLabels stores them, and
 * restoreSelectedSpecialities pre-checks the names in the "userSpecialities" extra. The adapter's
 * check listener mirrors its selection into selectedItems. Tapping complete joins the names with
 * "_" and saves them with type 1. showSaveSuccess then returns the text under "NEW_SPECIALITIES"
 * with result code 1006.
 */
package com.telvavan.app.module.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.ResultListener;
import com.telvavan.app.module.user.HobbySpecialtyContract;
import com.telvavan.app.module.user.HobbySpecialtyPresenterImpl;
import com.telvavan.app.module.user.adapter.AddHobbiesSpecialitiesAdapter;
import com.telvavan.app.module.user.bean.LabelBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddSpecialitiesActivity extends BaseMvpActivity implements HobbySpecialtyContract.HobbySpecialtyView {

    private Context context;
    @BindView(R.id.rv_specialty)
    RecyclerView rvSpecialty;
    @BindView(R.id.tv_selected_count)
    TextView tvSelectedCount;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private AddHobbiesSpecialitiesAdapter adapter;
    private List<LabelBean> labels;
    /**
     * Selected names keyed by their position in labels. The TreeMap keeps keys sorted, so the
     * saved text follows grid order. The map is created only in restoreSelectedSpecialities.
     */
    private TreeMap<Integer, String> selectedItems;
    private String selectedSpecialitiesText;
    private HobbySpecialtyContract.HobbySpecialtyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specialty);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.complete);
        setupRecyclerView();
        presenter = new HobbySpecialtyPresenterImpl(this, context);
        presenter.loadSpecialtyLabels();
    }

    private void setupRecyclerView() {
        // Four columns with 15dp spacing, matching the span count of the GridLayoutManager below.
        rvSpecialty.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(this, 15), true));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvSpecialty.setLayoutManager(layoutManager);
        adapter = new AddHobbiesSpecialitiesAdapter();
        // An empty list is shown until the presenter delivers the labels.
        labels = new ArrayList<>();
        adapter.setLabels(labels);
        adapter.setOnCheckListener(new ResultListener() {
            @Override
            public void onResult(Object selectedItems, boolean success) {
                // The listener's parameter shares the field's name, so the field is reached
                // through AddSpecialitiesActivity.this. It is emptied and refilled because the
                // adapter passes its whole selection.
                if (AddSpecialitiesActivity.this.selectedItems.size() != 0) {
                    AddSpecialitiesActivity.this.selectedItems.clear();
                }
                AddSpecialitiesActivity.this.selectedItems.putAll((TreeMap) selectedItems);
                if (AddSpecialitiesActivity.this.selectedItems.size() == 8) {
                    tvSelectedCount.setText(R.string.msg_selected_hobbies_label_most);
                } else {
                    // Example: with 2 selected, the text is formatted with 2 and 8 - 2 = 6. At
                    // exactly 8, the "most" message is shown instead.
                    tvSelectedCount.setText(getString(R.string.msg_selected_label_count, AddSpecialitiesActivity.this.selectedItems.size(), 8 - AddSpecialitiesActivity.this.selectedItems.size()));
                }
            }
        });
        rvSpecialty.setAdapter(adapter);
    }

    @Subscribe
    public void onEventHandle(DataMap data) {
        // Posted when a further label is refused, and the toast explains the limit.
        if ("ACTION_SELECTED_LABEL_MOST".equals(data.getName())) {
            Toast.makeText(context, R.string.msg_selected_hobbies_label_most, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void restoreSelectedSpecialities() {
        if (selectedItems == null) {
            selectedItems = new TreeMap<>();
        }
        // The extra uses the same "_"-joined format this screen saves.
        String content = getIntent().getStringExtra("userSpecialities");
        if (!TextUtils.isEmpty(content)) {
            String[] split = content.split("_");
            // Names are matched exactly, and names missing from the loaded labels are dropped.
            // Each match is stored under its index in labels.
            for (int i = 0; i < labels.size(); i++) {
                LabelBean labelBean = labels.get(i);
                for (String s : split) {
                    if (labelBean.getName().equals(s)) {
                        labelBean.setChecked(true);
                        selectedItems.put(i, labelBean.getName());
                    }
                }
            }
        }
        if (selectedItems.size() == 8) {
            tvSelectedCount.setText(R.string.msg_selected_hobbies_label_most);
        } else {
            tvSelectedCount.setText(getString(R.string.msg_selected_label_count, selectedItems.size(), 8 - selectedItems.size()));
        }
        // The adapter is refreshed only after the checked flags are set, so the restored picks
        // appear ticked.
        adapter.updateLabels(labels);
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        if (!isClicked()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                // Nothing is saved before the labels load, because the map only exists after
                // restoreSelectedSpecialities.
                if (selectedItems == null) break;
                StringBuilder stringBuilder = new StringBuilder();
                // Example: entries {0:"Drawing", 3:"Cooking"} build "Drawing_Cooking". Only the
                // entry at lastKey gets no trailing separator.
                for (Map.Entry entry : selectedItems.entrySet()) {
                    stringBuilder.append(
                            entry.getKey() == selectedItems.lastKey() ?
                                    (String) entry.getValue() : (String) entry.getValue() + "_"
                    );
                }
                selectedSpecialitiesText = stringBuilder.toString();
                // Type 1 marks specialities; the hobbies screen sends 0 through the same call.
                presenter.saveHobbySpecialty(CacheManager.getInstance().getCurrentUserId(), 1, selectedSpecialitiesText);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSaveSuccess(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("NEW_SPECIALITIES", selectedSpecialitiesText);
        // Code 1006 lets the caller tell this result apart from the hobbies screen's 1005.
        setResult(1006, intent);
        finish();
    }

    @Override
    public void showLabels(List<LabelBean> labels) {
        this.labels = labels;
        restoreSelectedSpecialities();
    }
}
