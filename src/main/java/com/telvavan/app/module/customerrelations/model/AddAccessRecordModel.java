/*
 * Saves a new visit record and reports the created record's id through a DataCallback. The request
 * is sent as JSON to one of two save endpoints, chosen by whether it names a repair order. The
 * response is unwrapped from its encrypted envelope when randomId is present and then checked for
 * code 0. On success a VisitRecordBean is built from the returned id plus the access type taken
 * from the request, not from the server. Server messages and local exceptions both go to onFailure
 * as a plain string.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.module.customerrelations.contract.AddAccessRecordContract;
import com.telvavan.app.module.customerrelations.request.AddAccessRecordRequest;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAccessRecordModel implements AddAccessRecordContract.Model {

    private Context context;

    public AddAccessRecordModel(Context context) {
        this.context = context;
    }

    @Override
    public void addAccessRecord(AddAccessRecordRequest request, DataCallback<VisitRecordBean> callback) {
        // The same request is serialized twice with GsonUtil.toJsonWithNull, once here for the
        // body and again for the log line below.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        Log.e("AddAccessRecordModel", "addAccessRecord: " + GsonUtil.toJsonWithNull(request));
        // Records tied to a repair order go to the after-sale endpoint
        Call<ResponseBody> call = TextUtils.isEmpty(request.getRepairOrderId()) ?
                ApiClient.getInstance().getApiService().saveAccessCustomerRecord(requestBody) :
                ApiClient.getInstance().getApiService().saveAfterSaleVisitRecord(requestBody);
        // Runs asynchronously; the callback fires once the chosen save call completes.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // string() consumes the body, so it is read exactly once here.
                        String json = response.body().string();
                        Log.e("AddAccessRecordModel", "onResponse " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        // Encrypted payloads are decrypted with the response's randomId
                        if (jsonObject.has("randomId")) {
                            String data = jsonObject.getString("encryptData");
                            String randomId = jsonObject.getString("randomId");
                            String jsonDecrypt = Aes.aesDecrypt(data, randomId);
                            jsonObject = new JSONObject(jsonDecrypt);
                        }
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            // Only the id and the access type are set; every other bean field
                            // keeps its default.
                            VisitRecordBean bean = new VisitRecordBean();
                            // The id key depends on the endpoint: "accessCustomerRecordId" for
                            // plain records, "afterSaleVisitRecordId" for repair-order records. If
                            // the key is missing, getString throws and the caller gets
                            // onFailure.
                            bean.setId(jsonObjectData.getString(TextUtils.isEmpty(request.getRepairOrderId()) ? "accessCustomerRecordId" :
                                    "afterSaleVisitRecordId"));
                            // The access type is echoed from the request, since the server
                            // response is not read for it.
                            bean.setAccessType(request.getAccessType());
                            callback.onSuccess(bean);
                        } else {
                            // Only msg reaches the caller and the numeric code is dropped; a
                            // missing msg throws into the catch below.
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    }
                } catch (IOException | JSONException e) {
                    // JSON errors, a failed decrypt and any other exception all end in onFailure
                    // with the exception's message, which may be null.
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("AddAccessRecordModel", "onFailure: " + t.getMessage());
                // Transport errors reach the same onFailure as server errors, with the throwable's
                // message.
                callback.onFailure(t.getMessage());
            }
        });
    }
}
