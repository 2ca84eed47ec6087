/*
 * Loads after-sale visit records for a repair order. loadVisitRecordList posts customerId,
 * repairOrderId and bUnitId and returns the records, and loadVisitRecord posts one
 * afterSaleVisitRecordId and returns its details. Parameters go into a map that is turned into a
 * JSON body, and replies that carry randomId are decrypted from encryptData before the code is
 * read. The list call maps only the data object with Gson, while the detail call maps the whole
 * reply. Network failures report a fixed string resource through the stored Context, while HTTP
 * and parse errors report their own message.
 */
package com.telvavan.app.module.repaircustomer.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.response.AccessRecordDetailResponse;
import com.telvavan.app.module.repaircustomer.api.VisitRecordContract;
import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;
import com.telvavan.app.module.repaircustomer.response.RepairVisitRecordListRes;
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

public class RepairVisitRecordModel implements VisitRecordContract.VisitRecordModel {

    private Context context;

    public RepairVisitRecordModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadVisitRecordList(String customerId, String repairOrderId, String bUnitId, DataCallback<List<RepairVisitRecordBean>> dataCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("repairOrderId", repairOrderId);
        params.put("bUnitId", bUnitId);
        // The JSONObject is built twice from the same map, so the logged text matches the body
        // that is sent.
        Log.e("AccessRecordModel", "accessRecordList: " + new JSONObject(params).toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());

        ApiClient.getInstance().getApiService().listAfterSaleVisitRecords(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String res = response.body().string();
                        Log.e("AccessRecordModel", "onResponse " + res);
                        JSONObject jsonObject = new JSONObject(res);
                        // encrypted responses carry the payload in encryptData
                        if (jsonObject.has("randomId")) {
                            res = Aes.aesDecrypt(
                                    jsonObject.getString("encryptData"), jsonObject.getString("randomId"));
                            jsonObject = new JSONObject(res);
                        }
                        // Only code 0 leads to Gson mapping; other codes pass the server's msg.
                        if (jsonObject.getInt("code") == 0) {
                            // Only the data object is mapped, so RepairVisitRecordListRes
                            // describes the contents of data, not the envelope around it.
                            RepairVisitRecordListRes visitResponse = GsonUtil.toObject(jsonObject.getJSONObject("data").toString(),
                                    RepairVisitRecordListRes.class);
                            dataCallback.onSuccess(visitResponse.getList());
                        } else {
                            dataCallback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        // A non-2xx status passes the HTTP reason phrase, unlike network failures,
                        // which use the fixed string.
                        dataCallback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("AccessRecordModel", "onFailure: " + t.getMessage());
                // Uses the fixed network error string instead of the throwable's message, which
                // needs the Context from the constructor.
                dataCallback.onFailure(context.getString(R.string.error_network_request));
            }
        });

    }

    @Override
    public void loadVisitRecord(String afterSaleVisitRecordId, DataCallback<VisitRecordBean> dataCallback) {
        Map<String, Object> params = new HashMap<>();
        // Only the record id is sent; the customer and order ids are not needed for the detail
        // call.
        params.put("afterSaleVisitRecordId", afterSaleVisitRecordId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                new JSONObject(params).toString());
        ApiClient.getInstance().getApiService().showAfterSaleVisitRecord(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String res = response.body().string();
                        Log.e("AccessRecordModel", "onResponse " + res);
                        JSONObject jsonObject = new JSONObject(res);
                        // aesdat stays null for unencrypted replies, so the Gson step below falls
                        // back to the raw text.
                        String aesdat = null;
                        if (jsonObject.has("randomId")) {
                            aesdat = Aes.aesDecrypt(
                                    jsonObject.getString("encryptData"), jsonObject.getString("randomId"));
                            // Decrypts the same input again into res, so for an encrypted reply
                            // aesdat and res hold the same text.
                            res = Aes.aesDecrypt(
                                    jsonObject.getString("encryptData"), jsonObject.getString("randomId"));
                            jsonObject = new JSONObject(res);
                        }
                        if (jsonObject.getInt("code") == 0) {
                            // The whole reply, code and msg included, goes to Gson, and the
                            // result's getData is handed on. For a plaintext reply, res is still
                            // the original text.
                            AccessRecordDetailResponse visitResponse = GsonUtil.toObject(!TextUtils.isEmpty(aesdat) ? aesdat : res,
                                    AccessRecordDetailResponse.class);
                            dataCallback.onSuccess(visitResponse.getData());
                        } else {
                            dataCallback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        dataCallback.onFailure(response.message());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    dataCallback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("AccessRecordModel", "onFailure: " + t.getMessage());
                // As in the list load, a network failure is reported to the caller with a fixed
                // message.
                dataCallback.onFailure(context.getString(R.string.error_network_request));

            }
        });
    }
}
