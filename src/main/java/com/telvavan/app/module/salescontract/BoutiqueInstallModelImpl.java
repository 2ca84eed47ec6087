/*
 * Fetches and submits boutique installation agreement data over Retrofit, delivering the outcome
 * through a CodedCallback. Both calls run asynchronously and share one response path. They read
 * the body, decrypt it when it carries a randomId, then treat code 0 as success and any other code
 * as an error carrying the server's code and msg. HTTP failures, parsing or decryption errors and
 * network failures all surface as code 104, so a caller cannot tell them apart by code alone.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.BoutiqueInstallContract.BoutiqueInstallModel;
import com.telvavan.app.module.salescontract.bean.ContractBoutiqueInstall;
import com.telvavan.app.module.salescontract.request.BoutiquesInstallReq;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 精品安装协议模块Model层实现
 */
public class BoutiqueInstallModelImpl implements BoutiqueInstallModel {

    private Context context;

    public BoutiqueInstallModelImpl(Context context) {
        this.context = context;
    }

    /**
     * 获取精品安装详情
     */
    @Override
    public void fetchBoutiqueInstallDetail(String saleFlowId, final CodedCallback<ContractBoutiqueInstall> callback) {
        //封装参数
        Map<String, Object> jsonParams = new HashMap<>();
        // The request body pairs the current user's id from CacheManager, sent as curStaffId, with
        // the contract id, sent as carSalesContractId.
        jsonParams.put("curStaffId", CacheManager.getInstance().getCurrentUserId());
        jsonParams.put("carSalesContractId", saleFlowId);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), (new JSONObject(jsonParams)).toString());
        ApiClient.getInstance().getApiService().showBoutiqueContractList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Non-2xx responses are reported through onError with code 104.
                    if(response.isSuccessful()){
                        // The body can be read only once, so the raw text is captured here before
                        // parsing.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        // 加密响应需先解密
                        if (jsonObject.has("randomId")) {
                            // An encrypted envelope carries the key material in randomId and the
                            // ciphertext in encryptData. The decrypted text replaces the envelope
                            // and is then checked exactly like a plain reply.
                            String randomId = jsonObject.getString("randomId");
                            String aes = jsonObject.getString("encryptData");
                            jsonObject = new JSONObject(Aes.aesDecrypt(aes,randomId));
                        }
                        if (jsonObject.getInt("code") == 0){
                            // The record sits two levels down, under data.info; a missing data or
                            // info object throws and ends in the 104 path below.
                            JSONObject info = jsonObject.getJSONObject("data").getJSONObject("info");
                            callback.onSuccess(GsonUtil.toObject(info.toString(),ContractBoutiqueInstall.class));
                        }else {
                            // A non-zero code is passed through unchanged together with the
                            // server's msg text.
                            callback.onError(jsonObject.getInt("code"),jsonObject.getString("msg"));
                        }
                    }else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from reading, decrypting, JSON parsing or Gson mapping is
                    // mapped to 104 with the exception's message.
                    callback.onError(104, e.getMessage());
                }
            }

            // Network failures are logged and reported with code 104.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                Log.e("BoutiquesInstallModel", "boutiquesInstallDetail_onFailure: "+t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }
    /**
     * 提交精品安装
     */
    @Override
    public void submitBoutiqueInstall(BoutiquesInstallReq dataReq, final CodedCallback<String> callback) {

        // Unlike the fetch, the whole request object is serialised by Gson, so its field names
        // become the JSON keys.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJson(dataReq));
        ApiClient.getInstance().getApiService().installBoutique(requestBody).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.isSuccessful()){
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        // 加密响应需先解密
                        if (jsonObject.has("randomId")) {
                            String randomId = jsonObject.getString("randomId");
                            String aes = jsonObject.getString("encryptData");
                            jsonObject = new JSONObject(Aes.aesDecrypt(aes,randomId));
                        }
                        if (jsonObject.getInt("code") == 0){
                            // Success carries only the server's msg string, which the presenter
                            // shows as the saved message.
                            callback.onSuccess(jsonObject.getString("msg"));
                        }else {
                            callback.onError(jsonObject.getInt("code"),jsonObject.getString("msg"));
                        }
                    }else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // This failure is logged under the same tag as the fetch, with a method label that
                // tells the two apart.
                Log.e("BoutiquesInstallModel", "boutiqueInstall_onFailure: "+t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }}
