/*
 * Sends a request to change a staff member's phone number and reports the server's message back.
 * changePhone builds a JSON body from staffId and newPhoneNum, posts it asynchronously, and
 * unwraps an optional encrypted envelope. It then calls onSuccess with msg when code is 0, and
 * onFailure with msg otherwise. Non-2xx statuses, network errors and parse errors go to onFailure
 * with their own message.
 */
package com.telvavan.app.module.user;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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

public class PhoneChangeModelImpl implements UserContract.PhoneChangeModel {
    private Context context;

    public PhoneChangeModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void changePhone(long staffId, String newPhoneNum, DataCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // JSONObject writes the boxed staffId as a JSON number and newPhoneNum as a string.
        params.put("staffId", staffId);
        params.put("newPhoneNum", newPhoneNum);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().setMobile(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Non-2xx responses and parse errors report their message through
                    // onFailure.
                    if (response.isSuccessful()) {
                        String responseStr = response.body().string();
                        Log.e("UserInfoModel", "onResponse: "+ responseStr);
                        JSONObject jsonObject = new JSONObject(responseStr);
                        //返回信息被加密时,解密并引用解密后的数据
                        if(jsonObject.has("randomId")){
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),jsonObject.getString("randomId")));
                        }
                        // There is no separate 401 branch here, so any nonzero code, including
                        // 401, is reported through onFailure.
                        if (jsonObject.getInt("code") == 0) {
                            // The success value is the server's message text; no other data is
                            // returned.
                            callback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e){
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Throwable.getMessage can be null, so the view may receive a null message.
                callback.onFailure(t.getMessage());
            }
        });
    }
}
