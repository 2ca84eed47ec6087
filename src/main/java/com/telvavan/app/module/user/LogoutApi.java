/*
 * Ends the login session on the server and then on the device. logout posts the token to
 * deleteLoginToken. Only after the reply decodes to code 0 does clearUserCache wipe the
 * LoginHelper state and the cached current user, and only then does the server's msg go to
 * onSuccess. A server error code, an HTTP error or a transport failure leaves local state
 * untouched and reports through onFailure.
 */
package com.telvavan.app.module.user;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.Aes;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutApi implements LogoutContract.LogoutModel {

    private Context context;

    public LogoutApi(Context context) {
        this.context = context;
    }

    @Override
    public void logout(String token, DataCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        JSONObject object = new JSONObject(params);
        String requestJson = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        ApiClient.getInstance().getApiService().deleteLoginToken(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Non-2xx replies and exceptions report their message through onFailure.
                    if (response.isSuccessful()) {
                        // The body can be read only once, so its text is kept for both the log and
                        // the parse.
                        String result = response.body().string();
                        Log.e("UserInfoModel", "onResponse: " + result );
                        JSONObject object = new JSONObject(result);
                        // If randomId is present, the decrypted encryptData replaces the object
                        // before code is checked.
                        if (object.has("randomId")) {
                            object = new JSONObject(Aes.aesDecrypt(object.getString("encryptData"),object.getString("randomId")));
                        }
                        if (object.getInt("code") == 0) {
                            // Local state is cleared before onSuccess, so by the time the view is
                            // told of success the device no longer holds the logged-in user.
                            clearUserCache();
                            callback.onSuccess(object.getString("msg"));
                        } else {
                            callback.onFailure(object.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    // One catch covers I/O, JSON and decryption errors alike. An exception thrown
                    // inside clearUserCache also lands here and is reported as a failure.
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable tr) {
                // A transport failure leaves the local session as it was.
                callback.onFailure(tr.getMessage());
            }
        });
    }

    /**
     * Clears the LoginHelper login state first, then the current user held by CacheManager.
     */
    private void clearUserCache(){
        LoginHelper.getInstance(context).logout();
        CacheManager.getInstance().clearCurrentUser();
    }

}
