/*
 * Shows a menu of report kinds. Each row starts its creation screen with startActivity and leaves
 * this menu open underneath. Monthly and yearly non-order reports both use
 * CreateNonOrderReportActivity and differ only in the "report_type" extra, 2 or 3.
 */
package com.telvavan.app.module.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;

/**
 * 报表类型选择
 */

public class SelectReportTypeActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_revenue_report_type);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.select_report_type);
    }

    /**
     * One handler covers all five clickable ids. Any other id reaching it does nothing.
     */
    @OnClick({R.id.btn_back, R.id.item_daily_order_report, R.id.item_daily_non_order_report,
            R.id.item_month_non_order_report, R.id.item_year_non_order_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_daily_order_report:
                startActivity(new Intent(mContext, CreateDailyOrderReportActivity.class));
                break;
            case R.id.item_daily_non_order_report:
                startActivity(new Intent(mContext, CreateDailyNonOrderReportActivity.class));
                break;
            // report_type 2 is the monthly report and 3 is the yearly report. Both launches go to
            // the same creation screen.
            case R.id.item_month_non_order_report:
                startActivity(new Intent(mContext, CreateNonOrderReportActivity.class).putExtra
                        ("report_type", 2));
                break;
            case R.id.item_year_non_order_report:
                startActivity(new Intent(mContext, CreateNonOrderReportActivity.class).putExtra
                        ("report_type", 3));
                break;
        }
    }

}
