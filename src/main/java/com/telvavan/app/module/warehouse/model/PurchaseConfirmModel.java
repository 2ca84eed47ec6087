/*
 * Saves and submits orders to the server. savePurchaseOrder compares the request's data type with
 * DATA_TYPE_BOUTIQUES to choose between the boutique and accessories in-order save endpoints.
 * submitPurchaseOrder compares it with DATA_TYPE_BOUTIQUES_INVENTORY to choose between the
 * boutique and accessories inventory-order save endpoints. Both send the whole request as JSON and
 * unwrap an encrypted randomId reply. On code 0 they pass the server's msg to
 * CodedCallback.onSuccess, and on any other code they pass that code to onError. HTTP, transport
 * and parse errors go to onError with 104.
 */
package com.telvavan.app.module.warehouse.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.warehouse.bean.WarehouseConstant;
import com.telvavan.app.module.warehouse.contract.PurchaseOrderSaveContract;
import com.telvavan.app.module.warehouse.request.PurchaseOrderSaveRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only the Context given to the constructor; each call is independent of the others.
 */
public class PurchaseConfirmModel implements PurchaseOrderSaveContract.PurchaseOrderSaveModel {
    private Context context;

    public PurchaseConfirmModel(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void savePurchaseOrder(PurchaseOrderSaveRequest request, CodedCallback<String> codedCallback) {
        //根据request.getDataType()判断走哪个接口
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

        // The whole request object becomes the body; its data type also chooses the endpoint
        // below.
        String json = GsonUtil.toJsonWithNull(request);
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Call<ResponseBody> call;
        // Any value other than DATA_TYPE_BOUTIQUES falls to the accessories in-order endpoint.
        if (request.getDataType() == WarehouseConstant.DATA_TYPE_BOUTIQUES) {
            call = ApiClient.getInstance().getApiService().saveBoutiqueInOrder(requestBody);
        } else {
            call = ApiClient.getInstance().getApiService().saveAccessoriesInOrder(requestBody);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("PurchaseConfirmModel", "onResponse " + s);
                        JSONObject jsonObject = new JSONObject(s);
                        // When randomId is present, encryptData is decrypted with it as the key
                        // and the result replaces the outer object before code is read.
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String key = jsonObject.getString("randomId");
                            String dData = Aes.aesDecrypt(encryptData, key);
                            jsonObject = new JSONObject(dData);
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // On success the callback receives only the server's msg text; no data
                            // field is read.
                            codedCallback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            // The nonzero server code is passed as it is; a reply without msg
                            // throws and is reported with 104 instead.
                            codedCallback.onError(code, jsonObject.getString("msg"));
                        }
                    } else {
                        // For a non-2xx status only the HTTP status message reaches the callback.
                        codedCallback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    // Parse or decrypt errors are reported with onError(104), as a network
                    // failure is.
                    e.printStackTrace();
                    codedCallback.onError(104, e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("PurchaseConfirmModel", "onFailure: " + t.getMessage());
                codedCallback.onError(104, t.getMessage());
            }
        });
    }

    @Override
    public void submitPurchaseOrder(PurchaseOrderSaveRequest request, CodedCallback<String> codedCallback) {
        //根据request.getDataType()判断走哪个接口
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

        String json = GsonUtil.toJsonWithNull(request);
        RequestBody requestBody = RequestBody.create(mediaType, json);
        Call<ResponseBody> call;
        // This branch compares with DATA_TYPE_BOUTIQUES_INVENTORY; any other value goes to the
        // accessories inventory endpoint.
        if (request.getDataType() == WarehouseConstant.DATA_TYPE_BOUTIQUES_INVENTORY) {
            call = ApiClient.getInstance().getApiService().saveBoutiqueInventoryOrder(requestBody);
        } else {
            call = ApiClient.getInstance().getApiService().saveAccessoriesInventoryOrder(requestBody);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("PurchaseConfirmModel", "onResponse: " + s);
                        JSONObject jsonObject = new JSONObject(s);
                        // Unwraps encrypted replies the same way as savePurchaseOrder.
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String key = jsonObject.getString("randomId");
                            String dData = Aes.aesDecrypt(encryptData, key);
                            jsonObject = new JSONObject(dData);
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // As in savePurchaseOrder, only msg is passed on for code 0, and a
                            // nonzero code goes to onError unchanged.
                            codedCallback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            codedCallback.onError(code, jsonObject.getString("msg"));
                        }
                    } else {
                        codedCallback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    codedCallback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("PurchaseConfirmModel", "onFailure: " + t.getMessage());
                codedCallback.onError(104, t.getMessage());
            }
        });
    }
}
