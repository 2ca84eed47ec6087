package com.telvavan.app.module.message.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.bean.TodoCountBean;
import com.telvavan.app.module.message.callback.TodoCountContract;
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

public class TodoCountModel implements TodoCountContract.Model {
    private Context context;

    public TodoCountModel(Context context) {
        this.context = context;
    }

    /**
     * Asynchronous: the method returns before the request completes, and the bean or the error
     * arrives later through callback.
     */
    @Override
    public void getTodoCount(long staffId, CodedCallback<TodoCountBean> callback) {
        // The same staffId is sent under both "staffId" and "curStaffId". For example, staffId 42
        // gives a body holding "staffId":42 and "curStaffId":42, in whatever order the HashMap
        // yields its keys.
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", staffId);
        params.put("curStaffId", staffId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().getBackLogCount(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // A non-2xx status is reported through onError with code 104.
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("randomId")) {
                            // Encrypted replies are unwrapped before "code" is read. A missing
                            // "encryptData" key throws JSONException, reported below.
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            // On success "data" must be a JSON object. If it is absent or is
                            // another type, getJSONObject throws, and onError gets code 104.
                            TodoCountBean todoCountBean = GsonUtil.toObject(jsonObject.getJSONObject("data").toString(), TodoCountBean.class);
                            callback.onSuccess(todoCountBean);
                        } else {
                            // Non-zero codes reach the caller unchanged together with the server's
                            // text. Only local failures use 104.
                            callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("TodoCountModel", "onFailure: " + t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }
}
