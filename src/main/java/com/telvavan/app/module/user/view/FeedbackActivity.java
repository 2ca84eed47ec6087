/*
 * Collects a feedback title and body, shows a live character count beside each box, and posts both
 * as JSON for the current user id through ApiClient. Submit is enabled only while both boxes have
 * text; back asks for confirmation before discarding the edit, and the right-hand title opens
 * FeedbackListActivity. A server reply may arrive plain or wrapped with randomId and encryptData,
 * and code 0 in the unwrapped JSON closes the screen with a success toast. A delayed message on
 * ActivityHandler raises the keyboard half a second after the title box takes focus.
 */
package com.telvavan.app.module.user.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.widget.CustomDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_feedback_title)
    EditText edtTitle;
    @BindView(R.id.edt_feedback_content)
    EditText edtContent;
    @BindView(R.id.tv_feedback_title_count)
    TextView tvTitleCount;
    @BindView(R.id.tv_feedback_content_count)
    TextView tvContentCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created with the activity and holds it only weakly, so a pending message does not keep a
     * closed activity alive.
     */
    private ActivityHandler handler = new ActivityHandler(this);

    private SimpleTextWatcher titleWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current untrimmed length through the limit_word_count_30 format string;
            // for example, five characters typed fills that string with 5.
            tvTitleCount.setText(getString(R.string.limit_word_count_30, s.length()));
            // Submit needs both boxes: the title's raw length and the content's trimmed length
            // must both be above zero. A content box holding only spaces keeps submit off.
            btnSubmit.setEnabled(s.length() > 0 && edtContent.getText().toString().trim().length() > 0);
        }
    };

    private SimpleTextWatcher contentWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvContentCount.setText(getString(R.string.limit_word_count_300, s.length()));
            // Mirrors the title watcher. Each watcher re-checks the other box, so an edit in
            // either one can switch submit on or off.
            btnSubmit.setEnabled(s.length() > 0 && edtTitle.getText().toString().trim().length() > 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.my_feedback);

        edtTitle.addTextChangedListener(titleWatcher);
        edtContent.addTextChangedListener(contentWatcher);

        edtTitle.requestFocus();
        // The 0 is only a message code. ActivityHandler ignores it and, after 500 ms, calls
        // showSoftInput for the title.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void showSoftInput() {
        // Points the base class keyboard helper at the title box, which initView has already given
        // focus.
        showSoftInput(edtTitle);
    }

    @OnClick({R.id.btn_back, R.id.tv_right, R.id.btn_submit})
    public void onViewClicked(View view) {
        if (!isClicked()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                showCancelDialog();
                break;
            case R.id.tv_right:
                startActivity(new Intent(mContext, FeedbackListActivity.class));
                break;
            case R.id.btn_submit:
                String title = edtTitle.getText().toString().trim();
                String content = edtContent.getText().toString().trim();
                // Arguments go as user id, then content, then title, matching the order of
                // submitFeedback's parameters.
                submitFeedback(CacheManager.getInstance().getCurrentUserId(), content, title);
                break;
        }
    }

    private void showCancelDialog() {
        new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_cancel_edit)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 提交反馈信息至指定Sid
     */
    private void submitFeedback(long staffId, String content, String tittle) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Keys are sent exactly as written, including tittle. The map is serialized once for the
        // log and again for the body.
        paramsMap.put("staffId", staffId);
        paramsMap.put("content", content);
        paramsMap.put("tittle", tittle);
        Log.e("FeedbackActivity", "onFeedBack: " + new JSONObject(paramsMap).toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8")
                , new JSONObject(paramsMap).toString());

        ApiClient.getInstance().getApiService().saveSuggestion(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A reply that is not successful shows the failure toast, and the screen stays
                // open.
                if (response.isSuccessful()) {
                    try {
                        String responseStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // A reply that carries randomId is treated as wrapped: encryptData is
                        // decrypted with randomId and parsed as the real JSON. Otherwise the
                        // top-level object is read directly.
                        JSONObject json = jsonObject.has("randomId") ? new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId"))) : jsonObject;
                        int code = json.getInt("code");
                        // Only code 0 shows success and finishes. Any other code just logs the raw
                        // reply and leaves the form as it was.
                        if (code == 0) {
                            Toast.makeText(FeedbackActivity.this, "反馈成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        Log.e("FeedbackActivity", "onResponse: " + responseStr);
                    } catch (IOException | JSONException e) {
                        Toast.makeText(FeedbackActivity.this, "反馈失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(FeedbackActivity.this, "反馈失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FeedbackActivity.this, "反馈失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or request failure shows the same failure toast, and the form stays
                // filled.
                Toast.makeText(FeedbackActivity.this, "反馈失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    static class ActivityHandler extends Handler {
        WeakReference<FeedbackActivity> activityRef;

        ActivityHandler(FeedbackActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference may already be empty when the 500 ms pass, in which case the
            // message is dropped.
            FeedbackActivity activity = activityRef.get();
            if (activity != null) {
                activity.showSoftInput();
            }
        }
    }

}
