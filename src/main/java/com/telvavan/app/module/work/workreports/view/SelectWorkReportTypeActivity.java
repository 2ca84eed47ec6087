/*
 * Lets the user pick a report kind and opens SaveWorkReportActivity with report_type 0, 1 or 2 for
 * the diary, month and year items. Back simply closes this screen.
 */
package com.telvavan.app.module.work.workreports.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;

public class SelectWorkReportTypeActivity extends BaseMvpActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_work_report_type);
        // Binding happens after setContentView, because the lookups need the inflated layout.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.select_report_type);
    }

    @OnClick({R.id.btn_back, R.id.item_work_diary, R.id.item_month_report, R.id.item_year_report})
    public void onViewClicked(View view) {
        // One handler serves all four ids. For example, tapping item_month_report starts the
        // editor with report_type 1 and leaves this screen on the back stack, while only btn_back
        // finishes it.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_work_diary:
                startActivity(new Intent(mContext, SaveWorkReportActivity.class)
                        .putExtra("report_type", 0));
                break;
            case R.id.item_month_report:
                startActivity(new Intent(mContext, SaveWorkReportActivity.class)
                        .putExtra("report_type", 1));
                break;
            case R.id.item_year_report:
                startActivity(new Intent(mContext, SaveWorkReportActivity.class)
                        .putExtra("report_type", 2));
                break;
        }
    }
}
