package com.telvavan.app.third.em.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;

/**
 * Long-press menu of a text message. It answers with result code 1 (copy), 2 (delete) or 4
 * (recall); recall is offered only for a message this user sent, outside chat rooms.
 */
public class ContextMenuActivity extends Activity {
    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;
    public static final int RESULT_CODE_RECALL = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_context_menu);
        EMMessage message = getIntent().getParcelableExtra("message");
        boolean isChatroom = getIntent().getBooleanExtra("ischatroom", false);
        if (message == null || message.direct() != EMMessage.Direct.SEND || isChatroom) {
            findViewById(R.id.tv_recall).setVisibility(View.GONE);
        }
    }

    public void copy(View view) {
        setResult(RESULT_CODE_COPY);
        finish();
    }

    public void delete(View view) {
        setResult(RESULT_CODE_DELETE);
        finish();
    }

    public void recall(View view) {
        setResult(RESULT_CODE_RECALL);
        finish();
    }
}
