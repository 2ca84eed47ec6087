/*
 * Sends collect, uncollect and collect-and-read status requests for a message and staff id, and
 * turns each reply into a DataCallback call. Every method builds the same JSON body, enqueues it
 * on ApiClient's service, decrypts the reply when it is wrapped, then checks its code. Code 0 is
 * success, and any other code passes the server's msg to onFailure. Errors of transport, HTTP
 * status or parsing also go to onFailure.
 */
package com.telvavan.app.module.message;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.message.result.IsCollectAndReadResult;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionModel implements CollectionContract.Model {

    private Context context;

    public CollectionModel(Context context) {
        this.context = context;
    }

    @Override
    public void requestCollect(long msgId, long staffId, DataCallback<String> callback) {
        // Both ids go into the body as JSON numbers, for example {"msgId":12,"staffId":7}; key
        // order in the output follows the HashMap and is not fixed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("msgId", msgId);
        params.put("staffId", staffId);
        JSONObject json = new JSONObject(params);
        Log.e("CollectionModel", "collectMsg: " + json);
        // The media type declares UTF-8 JSON, matching the string body built from the JSONObject.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        // enqueue returns at once and the reply arrives later in onResponse or onFailure, so
        // callers must not expect the callback before this method returns.
        ApiClient.getInstance().getApiService().collectMessage(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                // The body is read into a string once; an OkHttp response body
                                // cannot be read a second time.
                                String jsonStr = response.body().string();
                                Log.e("CollectionModel", "collectMsg: " + jsonStr);
                                JSONObject obj = new JSONObject(jsonStr);
                                // 拿到加密数据
                                if (obj.has("randomId")) {
                                    String data = obj.getString("encryptData");
                                    String randomId = obj.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(data, randomId);
                                    obj = new JSONObject(decryptData);
                                }
                                // getInt throws when code is missing or not numeric, which lands
                                // in the JSONException branch and reports the parser's message.
                                int code = obj.getInt("code");
                                if (code == 0) {
                                    String msg = obj.getString("msg");
                                    callback.onSuccess(msg);
                                } else {
                                    String resultMsg = obj.getString("msg");
                                    callback.onFailure(resultMsg);
                                }
                            } else {
                                // A non-2xx status becomes text such as "HTTP 500", and the body
                                // is not read in that case.
                                callback.onFailure("HTTP " + response.code());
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

    @Override
    public void requestDisCollect(long msgId, long staffId, DataCallback<String> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("msgId", msgId);
        params.put("staffId", staffId);
        JSONObject json = new JSONObject(params);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        ApiClient.getInstance().getApiService().disCollectMessage(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String jsonStr = response.body().string();
                                Log.e("CollectionModel", "disCollectMsg: " + jsonStr);
                                JSONObject obj = new JSONObject(jsonStr);
                                // 拿到加密数据
                                if (obj.has("randomId")) {
                                    String data = obj.getString("encryptData");
                                    String randomId = obj.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(data, randomId);
                                    obj = new JSONObject(decryptData);
                                }
                                int code = obj.getInt("code");
                                // Success passes the server's msg text on, not a flag; the
                                // presenter forwards it to onDisCollectSuccess.
                                if (code == 0) {
                                    String msg = obj.getString("msg");
                                    callback.onSuccess(msg);
                                } else {
                                    String resultMsg = obj.getString("msg");
                                    callback.onFailure(resultMsg);
                                }
                            } else {
                                callback.onFailure("HTTP " + response.code());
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

    @Override
    public void requestCollectAndRead(long msgId, long staffId, DataCallback<IsCollectAndReadResult> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("msgId", msgId);
        params.put("staffId", staffId);
        JSONObject json = new JSONObject(params);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        ApiClient.getInstance().getApiService().isCollectAndReadMessage(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                String jsonStr = response.body().string();
                                Log.e("CollectionModel", "isCollectAndReadMsg: " + jsonStr);
                                JSONObject obj = new JSONObject(jsonStr);
                                // 拿到加密数据
                                if (obj.has("randomId")) {
                                    String data = obj.getString("encryptData");
                                    String randomId = obj.getString("randomId");
                                    String decryptData = Aes.aesDecrypt(data, randomId);
                                    obj = new JSONObject(decryptData);
                                }
                                int code = obj.getInt("code");
                                if (code == 0) {
                                    // data must be present as an object, or the JSONException
                                    // branch reports failure.
                                    JSONObject jsonData = obj.getJSONObject("data");
                                    IsCollectAndReadResult result = new IsCollectAndReadResult();
                                    // readedCount and isCollect are required and throw if absent,
                                    // while acceptCount defaults to 0. For example,
                                    // {"readedCount":3,"isCollect":1} gives 3 read, 0 accepted and
                                    // a collected value of 1.
                                    result.setReadedCount(jsonData.getInt("readedCount"));
                                    result.setAcceptCount(jsonData.optInt("acceptCount"));
                                    result.setIsCollected(jsonData.getInt("isCollect"));
                                    callback.onSuccess(result);
                                } else {
                                    String resultMsg = obj.getString("msg");
                                    callback.onFailure(resultMsg);
                                }
                            } else {
                                callback.onFailure("HTTP " + response.code());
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
