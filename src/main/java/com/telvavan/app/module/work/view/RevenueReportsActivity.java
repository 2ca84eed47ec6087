/*
 * Hosts the revenue report list as scrollable tabs over a ViewPager, with a search field and a
 * button to create a report. The tab titles come from a string array, and that array also sets the
 * number of pages. The search text is posted on the default EventBus as a DataMap named
 * "ACTION_SEARCH" whose "SEARCH_KEYWORD" holds the text. It is posted when the search key is
 * pressed with non-blank text, and again with an empty keyword whenever the field becomes empty.
 * This activity only posts events and never subscribes.
 */
package com.telvavan.app.module.work.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.work.adapter.RevenueReportsFragmentPagerAdapter;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.TabLayoutUtil;
import com.telvavan.app.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * Revenue reports list page
 */

public class RevenueReportsActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Assigned in initView and used by the click handler and the search listener, which run only
     * after initView.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenue_reports);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        tvTitle.setText(R.string.revenue_reports);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.create_report);
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textWatcher);
        initViewPager();
    }

    private void initViewPager() {
        String[] titles = getResources().getStringArray(R.array.tab_title_revenue_reports);
        viewpager.setAdapter(new RevenueReportsFragmentPagerAdapter(getSupportFragmentManager(), titles));
        // The offscreen limit equals the tab count, so every page stays alive. Switching tabs then
        // never destroys and rebuilds a page.
        viewpager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // This is posted so that it runs after the TabLayout has been laid out. The 14 dp padding
        // is converted to pixels first, for example 42 px at density 3.0.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                int padding = DensityUtils.dp2px(tabLayout.getContext(), 14.0F);
                TabLayoutUtil.setIndicator(tabLayout, padding, padding);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hideSoftInput();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(context, SelectReportTypeActivity.class));
                break;
        }
    }

    /**
     * Only the search action is handled. Returning false for any other action leaves it to the
     * default editor handling.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed, so input made only of spaces counts as empty. The action
                // is still consumed, a prompt is shown, and no event is posted.
                String keyword = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(context, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return true;
                }
                hideSoftInput();
                DataMap action = new DataMap("ACTION_SEARCH");
                action.putString("SEARCH_KEYWORD", keyword);
                EventBus.getDefault().post(action);
                return true;
            }
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This fires on any edit that leaves the field empty, such as deleting the last
            // character. It posts an empty keyword without the search key being pressed and
            // without hiding the keyboard.
            if (s.length() == 0) {
                DataMap action = new DataMap("ACTION_SEARCH");
                action.putString("SEARCH_KEYWORD", "");
                EventBus.getDefault().post(action);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Nothing else needs releasing, because this activity never registers with EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
