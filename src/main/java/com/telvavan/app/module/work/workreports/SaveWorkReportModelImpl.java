/*
 * Sends work-report saves and batch image deletions to the server through the shared ApiClient,
 * and turns each asynchronous reply into callback calls. Both methods post a JSON body. On a
 * successful HTTP reply they parse the text as JSON, replace it with the decrypted encryptData
 * when a randomId field is present, then read code and msg, where code 0 counts as success.
 * Transport failures, error statuses and parse or decryption errors map to the localized
 * network-error string from the held Context, except that a failed delete call passes the
 * throwable's own message.
 */
package com.telvavan.app.module.work.workreports;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.request.SaveWorkReportRequest;
import com.telvavan.app.module.work.workreports.callback.ReportCallback;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveWorkReportModelImpl implements SaveWorkReportContract.SaveWorkReportModel {

    /**
     * Used only to look up the network-error string resource.
     */
    private Context context;

    public SaveWorkReportModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void saveWorkReport(SaveWorkReportRequest request, ReportCallback<String> callback) {
        // GsonUtil serializes the whole request object; deleteImages instead builds its body from
        // a map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));

        // enqueue returns at once, and exactly one of onResponse or onFailure runs later, so no
        // result exists when saveWorkReport returns.
        ApiClient.getInstance().getApiService().saveWorkReport(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status or empty body reports the network error, as a transport failure does.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onFailure(context.getString(R.string.error_network_request));
                    return;
                }
                try {
                    // bytes() consumes the body, so it can be read only once, and the text is
                    // decoded as UTF-8 whatever charset the reply declares.
                    String result = new String(response.body().bytes(), "UTF-8");
                    Log.e("SaveWorkReportModel", "callCreateWorkReport--onResponse: " + result);
                    JSONObject object = new JSONObject(result);
                    // An encrypted reply carries randomId and encryptData, and the decrypted text
                    // replaces object, so code and msg below are read from the inner JSON; a
                    // missing encryptData throws JSONException and ends as onFailure.
                    if (object.has("randomId")) {
                        String randomId = object.getString("randomId");
                        String content = object.getString("encryptData");
                        object = new JSONObject(Aes.aesDecrypt(content, randomId));
                    }
                    // getInt and getString throw when code or msg is absent, and the catch below
                    // then reports the network error instead of a server message.
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Only code 0 is success; any other code goes to onError unchanged, together
                    // with the server's msg.
                    if (code == 0) {
                        callback.onSuccess(msg);
                    } else {
                        callback.onError(msg, code);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The throwable is dropped and only the generic string is reported.
                callback.onFailure(context.getString(R.string.error_network_request));

            }
        });

    }

    @Override
    public void deleteImages(String urlKeys, final DataCallback<String> callback) {
        // urlKeys goes unchanged as one string value under imgUrls; this method does no splitting
        // or joining of keys.
        Map<String, String> params = new HashMap<>();
        params.put("imgUrls", urlKeys);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().deleteImagesBatch(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An error status reports the network error, as save does.
                    if (response.isSuccessful() && response.body() != null) {
                        // string() decodes with the charset from the reply's Content-Type, unlike
                        // the fixed UTF-8 used in saveWorkReport.
                        String result = response.body().string();
                        Log.e("SaveWorkReportModel", "onResponse: imgBatchDelete--" + result);
                        JSONObject object = new JSONObject(result);

                        if (object.has("randomId")) {
                            String randomId = object.getString("randomId");
                            String content = object.getString("encryptData");
                            object = new JSONObject(Aes.aesDecrypt(content, randomId));
                        }
                        int code = object.getInt("code");

                        // On code 0 the server's msg goes to onSuccess, and otherwise to
                        // onFailure; the code itself is not passed on.
                        if (code == 0) {
                            callback.onSuccess(object.getString("msg"));
                        } else {
                            callback.onFailure(object.getString("msg"));
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("SaveWorkReportModel", "onFailure: " + t.getMessage());
                // Unlike the save path, the throwable's own message reaches the caller here, and
                // Throwable.getMessage can be null.
                callback.onFailure(t.getMessage());
            }
        });
    }
}
