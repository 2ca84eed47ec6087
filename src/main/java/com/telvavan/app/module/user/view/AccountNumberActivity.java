/*
 * Shows the signed-in account's number and lets the user start changing it after re-entering their
 * password. On open, the login number from LoginHelper is stored in phoneNumber and shown in both
 * text views. The screen also registers with EventBus so a later update event can refresh them,
 * and onDestroy unregisters. Tapping change opens a dialog whose password is hashed with
 * FormatUtils.sha1Base64 and sent with the number to checkPassword. A reply code of 0, read after
 * optional AES decryption, dismisses the dialog and opens ChangePhoneNumberActivity with the
 * number; any other outcome shows a toast.
 */
package com.telvavan.app.module.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AccountNumberActivity extends BaseActivity {

    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    /**
     * Login number currently on screen. It is sent in the password check and passed on to the next
     * screen, so it is re-read whenever the update event arrives.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_number);
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so registering is skipped
        // if it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        phoneNumber = LoginHelper.getInstance(getApplicationContext()).getLoginNum();
        tvAccountNumber.setText(phoneNumber);
        tvPhoneNumber.setText(phoneNumber);
    }

    /**
     * Both buttons reach this method through the binding class, and the view id picks the action.
     */
    @OnClick({R.id.btn_back, R.id.btn_change_phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_change_phone_number:
                showVerifyPasswordDialog();
                break;
        }
    }

    /**
     * Kept as a field so onVerifySuccess, which runs later from the network callback, can dismiss
     * it. Each tap on change builds a new dialog and overwrites this reference.
     */
    private AlertDialog verifyDialog;
    private void showVerifyPasswordDialog() {
        verifyDialog = new AlertDialog.Builder(mContext, R.style.dialogStyle).create();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_contain_edittext, null);
        TextView title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView message = (TextView) inflate.findViewById(R.id.tv_message);
        Button negativeButton = (Button) inflate.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) inflate.findViewById(R.id.positiveButton);
        final EditText passwordEdit = (EditText) inflate.findViewById(R.id.edit_text);
        // Text class with the password variation masks the typed characters.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setHint(R.string.msg_input_your_password);
        title.setText(R.string.verify_the_original_pwd);
        // The shared dialog layout has a message line that this prompt does not use.
        message.setVisibility(View.GONE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is rejected here with a toast and never reaches the server.
                if (!TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    try {
                        // The password is hashed before sending. If the digest algorithm is
                        // unavailable, the exception is only reported to Bugly and logged, so no
                        // request goes out and the dialog stays open.
                        verifyPassword(phoneNumber, FormatUtils.sha1Base64(passwordEdit.getText().toString()));
                    } catch (NoSuchAlgorithmException e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(mContext, R.string.msg_input_your_password, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Cancel only closes the dialog and sends nothing.
        negativeButton.setOnClickListener(v -> verifyDialog.dismiss());

        verifyDialog.setView(inflate);
        verifyDialog.getWindow().setContentView(inflate);
        verifyDialog.show();
    }

    /**
     * Called for every posted DataMap, but only the update-success name is acted on. The login
     * number is read again so the screen matches the newly changed number.
     */
    @Subscribe
    public void onEventHandle(DataMap data) {
        if ("ACTION_UPDATE_PHONE_NUMBER_SUCCESS".equals(data.getName())) {
            phoneNumber = LoginHelper.getInstance(getApplicationContext()).getLoginNum();
            tvAccountNumber.setText(phoneNumber);
            tvPhoneNumber.setText(phoneNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached only when the server's code is 0. The number passed on is the one that was just
     * verified.
     */
    private void onVerifySuccess() {
        if (verifyDialog != null) {
            verifyDialog.dismiss();
        }
        ToastUtil.showShort(mContext, "验证成功");
        Intent intent = new Intent(mContext, ChangePhoneNumberActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        startActivity(intent);
    }

    /**
     * Sends {"phoneNum": ..., "password": ...} as a UTF-8 JSON body and handles the reply
     * asynchronously. Retrofit on Android delivers the callbacks on the main thread by default,
     * which is why they can show toasts and start activities directly.
     */
    public void verifyPassword(String phoneNum, String password){
        Map params = new HashMap();
        params.put("phoneNum", phoneNum);
        params.put("password", password);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        ApiClient.getInstance().getApiService().checkPassword(body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject jsonObject;
                try {
                    if (response.isSuccessful()) {
                        // The body can be read only once, so it is parsed into a single object
                        // that both branches below use.
                        JSONObject result = new JSONObject(response.body().string());
                        // Encrypted responses carry the payload in "encryptData", keyed by "randomId"
                        if (result.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(result.getString("encryptData"), result.getString("randomId")));
                        } else {
                            jsonObject = result;
                        }
                        // Example: {"code":0} opens the next screen, while {"code":1,"msg":"..."}
                        // shows that msg text instead.
                        if (jsonObject.getInt("code") == 0) {
                            onVerifySuccess();
                        } else {
                            ToastUtil.showShort(mContext, jsonObject.getString("msg"));
                        }
                    } else {
                        // HTTP responses outside the 2xx range get the generic error toast, and
                        // the body is not read.
                        Toast.makeText(mContext, R.string.error_request, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, R.string.error_request, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, R.string.error_request, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, R.string.error_request, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when the request cannot be completed, for example when the network is
                // down.
                Toast.makeText(mContext, R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
