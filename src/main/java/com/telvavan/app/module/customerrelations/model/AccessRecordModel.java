/*
 * Fetches customer visit records from the API, either a list for one consultant or a single record
 * by id, and hands the result to a CodedCallback. Both calls are enqueued asynchronously through
 * the shared ApiClient service. Each response body is read as JSON, unwrapped from an encrypted
 * envelope when it carries randomId, and checked for code 0. Only then is it parsed with GsonUtil
 * into a typed response whose data part goes to onSuccess. Server codes, HTTP statuses and local
 * failures all arrive through onError as an int code plus a message.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.VisitRecordContract;
import com.telvavan.app.module.customerrelations.response.AccessRecordDetailResponse;
import com.telvavan.app.module.customerrelations.response.AccessRecordListResponse;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessRecordModel implements VisitRecordContract.Model {

    private Context context;

    public AccessRecordModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadVisitRecords(long consultantInfoId, CodedCallback<List<VisitRecordBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        // The id goes in as a JSON number, so a consultantInfoId of 42 becomes the body
        // {"consultantInfoId":42}.
        map.put("consultantInfoId", consultantInfoId);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                (new JSONObject(map)).toString());
        // enqueue returns at once and the callback below runs when the request completes, so this
        // method never returns the records itself.
        ApiClient.getInstance().getApiService()
                .listAccessCustomerRecords(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // On a parse error, a missing "code" or a failed decrypt the failure is
                        // printed and reported through onError with the code 104.
                        try {
                            // A non-2xx HTTP status is reported with its status code; only
                            // transport failures reach onFailure.
                            if (response.isSuccessful()) {
                                // OkHttp's string() reads the whole body and closes it, so it can
                                // be read only once; the raw text is kept in json for the Gson
                                // fallback below.
                                String json = response.body().string();
                                Log.e("AccessRecordModel", "onResponse " + json);
                                JSONObject jsonObject = new JSONObject(json);
                                // Stays null for a plain payload; the success branch uses it to
                                // choose between decrypted and raw text.
                                String jsonDecrypt = null;
                                // Encrypted payloads are decrypted with the response's randomId
                                if (jsonObject.has("randomId")) {
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    // From here on, code and msg are read from the decrypted
                                    // object, not from the envelope.
                                    jsonDecrypt = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(jsonDecrypt);
                                }
                                if (jsonObject.getInt("code") == 0) {
                                    AccessRecordListResponse accessRecordListResponse =
                                            GsonUtil.toObject(!TextUtils.isEmpty(jsonDecrypt) ? jsonDecrypt : json, AccessRecordListResponse.class);
                                    callback.onSuccess(accessRecordListResponse.getData());
                                } else {
                                    // A nonzero server code is passed on unchanged with the
                                    // server's msg; if msg is absent, getString throws and the
                                    // catch reports code 104 instead.
                                    callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                                }
                            } else {
                                callback.onError(response.code(), response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("AccessRecordModel", "onFailure: " + t.getMessage());
                        // Uses the same code 104 as the local parse failures above, so the message
                        // is the only thing that tells them apart.
                        callback.onError(104, t.getMessage());
                    }
                });
    }

    @Override
    public void loadVisitRecord(String recordId, CodedCallback<VisitRecordBean> callback) {
        // recordId is handed straight to the service call; unlike the list call, no JSON body is
        // built here.
        ApiClient.getInstance().getApiService()
                .showAccessCustomerRecord(recordId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // As in the list call, a non-2xx status is reported with its status code.
                            if (response.isSuccessful()) {
                                String json = response.body().string();
                                Log.e("AccessRecordModel", "onResponse " + json);
                                JSONObject jsonObject = new JSONObject(json);
                                String jsonDecrypt = null;
                                if (jsonObject.has("randomId")) {
                                    String encryptData = jsonObject.getString("encryptData");
                                    String randomId = jsonObject.getString("randomId");
                                    jsonDecrypt = Aes.aesDecrypt(encryptData, randomId);
                                    jsonObject = new JSONObject(jsonDecrypt);
                                }
                                if (jsonObject.getInt("code") == 0) {
                                    AccessRecordDetailResponse detailResponse = GsonUtil.toObject(
                                            !TextUtils.isEmpty(jsonDecrypt) ? jsonDecrypt : json, AccessRecordDetailResponse.class);
                                    // Only the data part of the detail response reaches the
                                    // caller.
                                    callback.onSuccess(detailResponse.getData());
                                } else {
                                    callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                                }

                            } else {
                                callback.onError(response.code(), response.message());
                            }
                        } catch (IOException | JSONException e) {
                            // Both catch branches report the same way: code 104 with the
                            // exception's message, which may be null.
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(104, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("AccessRecordModel", "onFailure: " + t.getMessage());
                        callback.onError(104, t.getMessage());
                    }
                });
    }
}
