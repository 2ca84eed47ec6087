/*
 * Shows a group's description and lets the group owner edit and save it. initView reads a
 * GroupInfoBean from the intent extra "groupBean". An isOwner value of 1 shows an editable field
 * with a live character count and a Complete button; any other value shows the text read-only.
 * Complete sends the group id and trimmed text as JSON through saveGroupRemark. When the reply has
 * code 0, the activity returns result 1001 with the new text and closes.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.filter.TextInputFilter;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.message.bean.GroupInfoBean;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.SwsEditTextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupDescActivity extends BaseMvpActivity {
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_group_desc)
    SwsEditTextView edtGroupDesc;
    @BindView(R.id.tv_group_desc_count)
    TextView tvGroupDescCount;
    @BindView(R.id.ll_group_owner)
    LinearLayout llGroupOwner;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    /**
     * Set in initView from the launching intent; onViewClicked reads it again when saving.
     */
    private GroupInfoBean groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addrbook_activity_group_desc);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // touches every bound field.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText(R.string.group_desc);

        // The launching intent must carry a GroupInfoBean under "groupBean"; it is dereferenced on
        // the next line.
        groupInfo = (GroupInfoBean) getIntent().getSerializableExtra("groupBean");
        if (groupInfo.getIsOwner() == 1) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.complete);
            llGroupOwner.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
            // A null or empty remark both become an empty string, so the field starts blank.
            edtGroupDesc.setText(TextUtils.isEmpty(groupInfo.getRemark()) ? "" : groupInfo.getRemark());
            if (!TextUtils.isEmpty(edtGroupDesc.getText())) {
                // Puts the caret after the prefilled text; skipped when there is nothing to place
                // it after.
                edtGroupDesc.setSelection(edtGroupDesc.getText().length());
            }
            // The counter starts at the prefilled length, so a 12-character remark shows 12 before
            // any typing.
            tvGroupDescCount.setText(getString(R.string.limit_word_count_300, edtGroupDesc.getText().length()));
            // TextInputFilter runs first, then LengthFilter truncates anything past 200
            // characters, so the saved text never exceeds 200.
            edtGroupDesc.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(200)});
            edtGroupDesc.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // s is the full current text, so the count tracks deletions as well as
                    // insertions.
                    tvGroupDescCount.setText(getString(R.string.limit_word_count_300, s.length()));
                }
            });
        } else {
            llGroupOwner.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
            tvGroupDesc.setText(TextUtils.isEmpty(groupInfo.getRemark()) ? "" : groupInfo.getRemark());
        }

    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                if (groupInfo != null) {
                    // Leading and trailing spaces are dropped before saving, so "  team  " is
                    // stored as "team".
                    updateGroupRemark(String.valueOf(groupInfo.getGroupId()), edtGroupDesc.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Sends the remark asynchronously. Retrofit on Android delivers the callbacks on the main
     * thread, which is why they can show toasts and finish the activity directly.
     */
    public void updateGroupRemark(String groupId, String remark) {

        Map<String, String> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("remark", remark);
        JSONObject jsonObject = new JSONObject(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        ApiClient.getInstance().getApiService().saveGroupRemark(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // Only 2xx responses are read; any other status falls through with no
                        // message to the user.
                        String result = response.body().string();
                        // The body carries the decryption key, so only the status is logged
                        Log.e("GroupDescActivity", "onResponse: " + response.code());
                        JSONObject jsonObject = new JSONObject(result);

                        // A reply with randomId is encrypted: encryptData is decrypted with
                        // randomId as the key and replaces the outer object, so msg and code are
                        // read the same way in both cases.
                        if (jsonObject.has("randomId")) {
                            String content = jsonObject.getString("encryptData");
                            String key = jsonObject.getString("randomId");
                            jsonObject = new JSONObject(Aes.aesDecrypt(content, key));
                        }

                        // The server's message is shown whether or not the save succeeded.
                        ToastUtil.showShort(mContext, jsonObject.getString("msg"));
                        if (jsonObject.getInt("code") == 0) {
                            // The caller gets the trimmed text that was sent, not a value echoed
                            // by the server.
                            setResult(1001, new Intent().putExtra("newGroupRemark", remark));
                            finish();
                        }
                    }
                } catch (IOException | JSONException e) {
                    // Reached when the body cannot be read or a field such as msg or code is
                    // missing; the broader catch below shows the same toast for other errors, such
                    // as a decryption failure.
                    ToastUtil.showShort(mContext, "保存失败");
                    e.printStackTrace();
                } catch (Exception e) {
                    ToastUtil.showShort(mContext, "保存失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures are only logged, and the page stays open so the user can
                // press Complete again.
                Log.e("GroupDescActivity", "onFailure: " + t.getMessage());

            }
        });
    }

}
