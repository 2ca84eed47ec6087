/*
 * Sends a new announcement to the server and reports the outcome through a DataCallback.
 * releaseAnnouncement packs its arguments into a JSON body and enqueues the saveMessage call
 * through the shared ApiClient. When the response arrives, it unwraps an envelope that may be
 * encrypted and then reads code and msg. A code of 0 passes msg to onSuccess. Every other outcome
 * ends in onFailure: a non-zero code, an HTTP error, an empty body, a parse exception or a
 * transport failure.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;
import android.util.Log;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.contract.ReleaseAnnouncementContract;
import com.telvavan.app.utils.Aes;

import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布公告：保存消息（标题、内容、摘要、封面、类型与发送范围）
 */
public class ReleaseAnnouncementModel implements ReleaseAnnouncementContract.ReleaseAnnouncementModel {

    /**
     * Used only to resolve the generic network-error string that is passed to onFailure.
     */
    private Context context;

    public ReleaseAnnouncementModel(Context context) {
        this.context = context;
    }

    @Override
    public void releaseAnnouncement(long userId, int messageType, int dataType, String title, String content,
                                    String abstractContent, String coverBase64, String coverFileName, String sendList,
                                    final DataCallback<String> callback) {
        // The keys are the server's field names, not the parameter names: userId goes out as
        // staffId, messageType as msgTypeId, abstractContent as summary, coverBase64 as coverImg
        // and coverFileName as fileName.
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffId", userId);
        params.put("msgTypeId", messageType);
        params.put("dataType", dataType);
        params.put("title", title);
        params.put("content", content);
        params.put("summary", abstractContent);
        params.put("coverImg", coverBase64);
        params.put("fileName", coverFileName);
        // sendList is a String, so JSONObject writes it as a JSON string value, not as a nested
        // array, even when its text is itself JSON.
        params.put("sendList", sendList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().saveMessage(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status or a missing body reports the generic network message, not any
                // text from the server.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onFailure(context.getString(R.string.error_network_request));
                    return;
                }
                try {
                    // string() consumes the body, so the text is read once into rawData and reused
                    // for both logging and parsing.
                    String rawData = response.body().string();
                    Log.e("ReleaseAnnouncement", "onResponse: " + rawData);
                    JSONObject json = new JSONObject(rawData);
                    // When the envelope has randomId, the real payload is encryptData decrypted
                    // with randomId, and it replaces json. Otherwise the plain body is used
                    // directly. Either way, the result must contain code and msg.
                    if (json.has("randomId")) {
                        json = new JSONObject(Aes.aesDecrypt(json.getString("encryptData"), json.getString("randomId")));
                    }
                    // Example: {"code":0,"msg":"ok"} calls onSuccess("ok"), while
                    // {"code":1,"msg":"x"} calls onFailure("x").
                    if (json.getInt("code") == 0) {
                        callback.onSuccess(json.getString("msg"));
                    } else {
                        callback.onFailure(json.getString("msg"));
                    }
                } catch (Exception e) {
                    // A missing key, malformed JSON or a decryption error all fall back to the
                    // generic network message.
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport-level failures, such as no connection or a timeout, carry no server
                // message and get the generic one.
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }
}
