/*
 * A screen titled "环车检视" with a back button that closes it and a record button that opens
 * RecordedActivity for a result with request code 1.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

public class CarVideoMainActivity extends BaseActivity {
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_car_video_main);
        ButterKnife.bind(this);
        // The title is a fixed string here, not a string resource.
        tvBarTitle.setText("环车检视");
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.btn_start_record)
    public void startRecordVideo() {
        // Request code 1 is the value onActivityResult will receive back.
        startActivityForResult(new Intent(this, RecordedActivity.class), 1);
    }
}
