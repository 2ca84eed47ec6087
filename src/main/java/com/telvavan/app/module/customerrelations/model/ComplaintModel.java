/*
 * Sends feedback text for one complaint and reports the outcome through a DataCallback<String>.
 * submitComplaintFeedback serializes the feedback and complaint id with GsonUtil.toJsonWithNull
 * and enqueues handleComplaint. onResponse unwraps an envelope carrying randomId and then checks
 * code. On code 0 the server's msg string is the success value, so the caller receives text rather
 * than a parsed object.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.contract.TextPairContract;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintModel implements TextPairContract.Model {

    private Context context;

    public ComplaintModel(Context context) {
        this.context = context;
    }

    @Override
    public void submitComplaintFeedback(String feedback, String complaintId, DataCallback<String> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        //反馈内容
        paramMap.put("feedback", feedback);
        paramMap.put("id", complaintId);
        // This body comes from GsonUtil.toJsonWithNull instead of the JSONObject conversion the
        // list loaders use, producing {"feedback":...,"id":...}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(paramMap));

        Call<ResponseBody> call = ApiClient.getInstance().getApiService().handleComplaint(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Non-2xx replies are reported through the failure callback.
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("CarContractInfoModel", "handleComplaint " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        //加密对象解密

                        if (jsonObject.has("randomId")) {
                            // If randomId is present, the object parsed from
                            // Aes.aesDecrypt(encryptData, randomId) replaces the outer reply
                            // before code is read.
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),
                                    jsonObject.getString("randomId")));
                        }

                        if (jsonObject.getInt("code") == 0) {
                            // Both branches send msg; only code decides which callback gets it.
                            // Code 0 with msg "ok" calls onSuccess("ok").
                            String msg = jsonObject.getString("msg");
                            callback.onSuccess(msg);

                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure is logged and reported through the caller's failure callback.
                Log.e("CarContractInfoModel", "handleComplaint: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }
}
