/*
 * Sends SMS verification codes and checks them against the backend. requestVerificationCode posts
 * phoneNum and type and returns the server's validateToken. verifyCode posts phone, code and type,
 * plus that token when present, and returns the server message. Both unwrap an optionally
 * encrypted JSON reply the same way and treat code 0 as success. A non-zero code reports the
 * server's msg, and other failures mostly report the localized error_network_request string.
 */
package com.telvavan.app.module.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Class: VerificationModel
 * @Description: 短信验证码
 */
public class VerificationModel implements VerificationContract.VerificationModelApi  {
    /**
     * Used only to resolve error_network_request for failure callbacks.
     */
    private Context context;

    public VerificationModel(Context context) {
        this.context=context;
    }

    @Override
    public void requestVerificationCode(String phone,int type,final DataCallback<String> callback) {
        // The body is {"phoneNum": phone, "type": type}, sent as UTF-8 JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNum", phone);
        params.put("type", type);

        JSONObject jsonObject=new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        ApiClient.getInstance().getApiService().sendValidateCode(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // A non-2xx response is reported as a network failure.
                    if (response.isSuccessful()) {
                        // The body bytes are decoded explicitly as UTF-8 rather than with the
                        // response's declared charset.
                        String json = new String(response.body().bytes(), "UTF-8");
                        Log.e("VerificationCodeModel", "onResponse: " + response.code());
                        JSONObject result = new JSONObject(json);
                        // When randomId is present, Aes.aesDecrypt of encryptData with randomId is
                        // parsed and replaces the outer object before code is read.
                        if (result.has("randomId")){
                            result =new JSONObject(Aes.aesDecrypt(result.getString("encryptData"),result.getString("randomId")));
                        }
                        int code = result.getInt("code");
                        if (code == 0) {
                            // token stays null when the reply has no data object. When data exists
                            // but lacks validateToken, optString yields an empty string instead,
                            // so callers may see either form for "no token".
                            String token=null;
                            JSONObject data;
                            if (result.has("data")){
                                data= result.getJSONObject("data");
                                token= data.optString("validateToken");
                            }

                            callback.onSuccess(token);
                        } else {
                            callback.onFailure(result.getString("msg"));
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike verifyCode, a transport failure here passes the throwable's own message,
                // which can be null.
                callback.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void verifyCode(String phone, String code, int type,String validateToken,final DataCallback<String> callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("phoneNum", phone);
        params.put("code", code);
        params.put("type", type);

        // validateToken is sent only when it is neither null nor empty, so a code can be checked
        // without one.
        if (!TextUtils.isEmpty(validateToken)) params.put("validateToken",validateToken);

        JSONObject jsonObject=new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        ApiClient.getInstance().getApiService().checkValidateCode(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // As in requestVerificationCode, a non-2xx reply is reported as a network failure.
                if (response.isSuccessful())
                    try {
                        String json = new String(response.body().bytes(), "UTF-8");
                        JSONObject result = new JSONObject(json);

                        if (result.has("randomId")){
                            result =new JSONObject(Aes.aesDecrypt(result.getString("encryptData"),result.getString("randomId")));
                        }

                        int code = result.getInt("code");
                        if (code == 0) {
                            // Success requires "msg". If it is missing, a JSONException is logged
                            // and a failure is reported.
                            String msg = result.getString("msg");
                            callback.onSuccess(msg);
                        } else {
                            callback.onFailure(result.getString("msg"));

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_network_request));
                    } catch (JSONException e) {

                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }catch (Exception e){
                        e.printStackTrace();
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                else
                    callback.onFailure(context.getString(R.string.error_network_request));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures report the localized error_network_request string and drop
                // the throwable.
                callback.onFailure(context.getString(R.string.error_network_request));

            }
        });
    }

}
