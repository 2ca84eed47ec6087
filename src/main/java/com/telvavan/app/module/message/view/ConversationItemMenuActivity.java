/*
 * A small menu for a conversation item. Its label shows cancel-pin or pin according to the IS_TOP
 * extra. It reports the choice to the caller as result code 1 for top or 2 for remove, then
 * closes.
 */
package com.telvavan.app.module.message.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;

public class ConversationItemMenuActivity extends BaseActivity {
    @BindView(R.id.top)
    TextView tvTop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_item_menu);
        ButterKnife.bind(this);

        boolean isTop = getIntent().getBooleanExtra("IS_TOP", false);
        tvTop.setText(isTop ? R.string.cancel_top : R.string.top_chat);
    }


    /**
     * A touch not consumed by any view closes the menu without calling setResult, so the caller
     * gets RESULT_CANCELED.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Result code 1 tells the caller to toggle pinning.
     */
    public void top(View view) {
        setResult(1);
        finish();
    }

    /**
     * Result code 2 tells the caller to remove the conversation.
     */
    public void remove(View view) {
        setResult(2);
        finish();
    }
}
