/*
 * Confirmation screen shown after a rating is sent. Leaving it, with either the back button view
 * or the hardware back key, posts an ACTION_FINISH_TEST_DRIVE DataMap carrying endDate on the
 * default EventBus and closes the screen.
 */
package com.telvavan.app.module.customerrelations.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 试乘试驾-信息提交成功
 */
public class FinishTestDriveSuccessActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_test_drive_success);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.test_drive_rating);
    }

    private void sendFinishEvent() {
        DataMap event = new DataMap("ACTION_FINISH_TEST_DRIVE");
        // A missing extra gives 0L, which is boxed to Long before it goes into the event.
        event.putObject("endDate", Long.valueOf(getIntent().getLongExtra("endDate", 0L)));
        EventBus.getDefault().post(event);
        finish();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        sendFinishEvent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled; repeats from a held key go to super. Returning
        // true stops the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            sendFinishEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
