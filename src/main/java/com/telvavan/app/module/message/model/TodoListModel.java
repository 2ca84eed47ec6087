package com.telvavan.app.module.message.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.bean.TodoItemBean;
import com.telvavan.app.module.message.callback.TodoListContract;
import com.telvavan.app.module.message.request.TodoListRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodoListModel implements TodoListContract.Model {
    private Context context;

    public TodoListModel(Context context) {
        this.context = context;
    }


    @Override
    public void getTodoList(TodoListRequest request, CodedCallback<List<TodoItemBean>> callback) {
        Log.e("TodoListModel", "backlogList: " + GsonUtil.toJsonWithNull(request));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        //请求access json方式
        ApiClient.getInstance().getApiService().listBackLogs(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Unsuccessful HTTP statuses and any parse failure are reported through
                    // onError with code 104.
                    if (response.isSuccessful()) {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            List<TodoItemBean> todoItemBeanList = GsonUtil.toObject(jsonObject.getJSONObject("data").getJSONArray("list").toString(), new TypeToken<List<TodoItemBean>>() {
                            }.getType());
                            callback.onSuccess(todoItemBeanList);
                        } else {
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

            // Called when there is no HTTP response at all. Only t.getMessage() is logged before
            // the caller gets code 104.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("TodoListModel", "onFailure: " + t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }


}
