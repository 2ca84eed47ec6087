/*
 * Posts a version check to the server and turns the reply into an AppVersionBean for the caller's
 * DataCallback. requestVersion sends a small JSON body. The asynchronous Retrofit callback then
 * reads the reply, decrypts it first when it carries randomId, checks the code field and hands the
 * data object to parseVersion. Each outcome ends in a callback call: onSuccess with the bean, or
 * onFailure with the server msg, the HTTP status message, an exception message or a transport
 * error message.
 */
package com.telvavan.app.module.common;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.AppVersionBean;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppVersionModelImpl implements AppVersionContract.AppVersionModel {

    private Context context;

    public AppVersionModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void requestVersion(final DataCallback<AppVersionBean> callback) {
        // Once serialized by JSONObject, the body sent is {"type":1}.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().checkAppVersion(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A non-2xx reply passes the HTTP status message to onFailure.
                            if (response.isSuccessful()) {
                                String json = response.body().string();
                                JSONObject jsonObject = new JSONObject(json);
                                // An encrypted reply carries randomId next to encryptData, and
                                // both are passed to Aes.aesDecrypt. The decrypted text is parsed
                                // and replaces the outer object, so the code check below reads the
                                // inner reply. A plain reply is used as it is.
                                if (jsonObject.has("randomId")) {
                                    String randomId = jsonObject
                                            .getString("randomId");
                                    jsonObject = new JSONObject(Aes
                                            .aesDecrypt(
                                                    jsonObject.getString("encryptData"),
                                                    randomId));
                                }
                                // Only code 0 counts as success; any other value sends the
                                // server's msg to onFailure. A missing code, data or msg field
                                // throws JSONException, which the catch below reports.
                                if (jsonObject.getInt("code") == 0) {
                                    JSONObject data = jsonObject
                                            .getJSONObject("data");
                                    // parseVersion wraps a missing required field in a
                                    // RuntimeException, and the catch (Exception) branch turns it
                                    // into onFailure. That message is the wrapped JSONException's
                                    // toString().
                                    AppVersionBean versionBean = parseVersion(data);
                                    callback.onSuccess(versionBean);
                                } else {
                                    callback.onFailure(jsonObject.getString("msg"));
                                }
                            } else {
                                callback.onFailure(response.message());
                            }
                        } catch (IOException   | JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(e.getMessage());
                        }catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Connection errors and timeouts arrive here instead of onResponse, and
                        // only the throwable's message reaches the caller.
                        Log.e("AppVersionModel", "onFailure: "+t.getMessage());
                        callback.onFailure(t.getMessage());
                    }
                });
    }


    /**
     * appVersion, desc and webUrl are required; if one is missing an unchecked exception is
     * thrown and no bean is returned.
     */
    private AppVersionBean parseVersion(JSONObject jsonObject) {
        AppVersionBean appVersionBean = new AppVersionBean();
        try {
            appVersionBean.setAppVersion(jsonObject.getString("appVersion"));
            appVersionBean.setDesc(jsonObject.getString("desc"));
            appVersionBean.setWebUrl(jsonObject.getString("webUrl"));
            // isForce and lastForceVersion are optional; when absent they default to false and the
            // empty string.
            appVersionBean.setForce(jsonObject.optBoolean("isForce"));
            appVersionBean.setLastForceVersion(jsonObject.optString("lastForceVersion"));
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return appVersionBean;
    }
}
