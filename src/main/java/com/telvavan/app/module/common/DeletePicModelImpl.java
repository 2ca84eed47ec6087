/*
 * Asks the server to delete a batch of images and reports the outcome as a message string.
 * deletePics sends the image URL string in one JSON field. The asynchronous callback reads the
 * reply, decrypts it first when it carries randomId, and calls onSuccess or onFailure with the
 * server's msg. Parse errors, other exceptions and transport errors all end in onFailure with
 * their message.
 */
package com.telvavan.app.module.common;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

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
 * 删除服务器图片实现类
 */
public class DeletePicModelImpl implements DeletePicContract.DeletePicModel {

    private Context context;

    public DeletePicModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void deletePics(String imgUrls, final DataCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // imgUrls goes into the body as one string, exactly as given, with no splitting or
        // checking here; an empty string is sent as {"imgUrls":""}.
        params.put("imgUrls", imgUrls);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().deleteImagesBatch(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A missing body or a non-2xx reply is reported as a failure.
                            if (response.isSuccessful() && response.body() != null) {
                                String json = response.body().string();
                                Log.e("DeleltePicModel", "onResponse: imgBatchDelete--" + json);
                                JSONObject jsonObject = new JSONObject(json);
                                // Encrypted replies carry randomId and encryptData, and the
                                // decrypted text replaces the outer object before the code check.
                                if (jsonObject.has("randomId")) {
                                    String randomId = jsonObject
                                            .getString("randomId");
                                    jsonObject = new JSONObject(Aes
                                            .aesDecrypt(
                                                    jsonObject.getString("encryptData"),
                                                    randomId));
                                }
                                // Both branches read msg, so a code 0 reply without msg throws
                                // JSONException and is reported through onFailure instead of
                                // onSuccess.
                                if (jsonObject.getInt("code") == 0) {
                                    // 成功
                                    callback.onSuccess(jsonObject.getString("msg"));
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
                        // Transport failures are logged and reported to the callback.
                        Log.e("DeleltePicModel", "onFailure: "+t.getMessage());
                        callback.onFailure(t.getMessage());
                    }
                });
    }
}
