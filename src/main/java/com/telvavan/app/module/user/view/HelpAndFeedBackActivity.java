/*
 * Help and feedback screen: it binds its views, sets the title, and shows a right-hand button
 * labelled for feedback. One click handler picks its action from the clicked view's id: the back
 * button closes the screen and the right button opens FeedbackActivity.
 */
package com.telvavan.app.module.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;

public class HelpAndFeedBackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_right)
    Button btnRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_feed_back);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.help_and_feedback);
        btnRight.setText(R.string.feedback);
        btnRight.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.btn_back, R.id.btn_right})
    public void onViewClicked(View view) {
        // Clicks from any other id match no case and do nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right:
                // No finish follows, so this screen stays in the back stack and shows again when
                // the feedback screen closes.
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
