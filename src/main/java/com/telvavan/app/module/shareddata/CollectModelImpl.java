/*
 * Sends collect and uncollect requests for an article and reports the server's message string.
 * Both methods serialize the request as JSON, enqueue it, unwrap an encrypted envelope when
 * randomId is present, and treat code 0 as success. Unlike the article model, failures report the
 * raw HTTP status message or exception message rather than a localized string. The Context is
 * stored but not read here.
 */
package com.telvavan.app.module.shareddata;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.shareddata.request.ArticleCollectRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectModelImpl implements CollectContract.CollectModel {
    private Context context;

    public CollectModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void collectArticle(ArticleCollectRequest request, final DataCallback<String> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().collectArticle(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx HTTP response reports the HTTP status message through onFailure.
                    if (response.isSuccessful()) {
                        // string() decodes with the response's declared charset and consumes the
                        // body, so it can be read only once.
                        String json = response.body().string();
                        Log.e("CollectionModel", "collectArticle: " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        // The payload is decrypted with randomId and reparsed before "code" is
                        // checked.
                        if (jsonObject.has("randomId")) {
                            String randomKey = jsonObject.getString("randomId");
                            String encryptData = jsonObject.getString("encryptData");
                            json = Aes.aesDecrypt(encryptData, randomKey);
                            jsonObject = new JSONObject(json);
                        }
                        if (jsonObject.getInt("code") == 0) {
                            // On success the server's "msg" is passed on. A missing msg throws and
                            // ends in onFailure with the exception message.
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
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("CollectionModel", "onFailure: " + t.getMessage());
                // Transport failures likewise pass only the throwable's message.
                callback.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void uncollectArticle(ArticleCollectRequest request, final DataCallback<String> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().disCollectArticle(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);

                        if (jsonObject.has("randomId")) {
                            String randomKey = jsonObject.getString("randomId");
                            String encryptData = jsonObject.getString("encryptData");
                            json = Aes.aesDecrypt(encryptData, randomKey);
                            jsonObject = new JSONObject(json);
                        }
                        if (jsonObject.getInt("code") == 0) {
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
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("CollectionModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }
}
