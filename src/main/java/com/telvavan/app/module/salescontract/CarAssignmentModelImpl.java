/*
 * Fetches and submits car assignment agreement data over Retrofit and reports the result through a
 * CodedCallback. Each response is read once, decrypted first when it carries a randomId, and then
 * judged by its code field. A code of 0 means success, and anything else becomes an error with the
 * server's code and msg. HTTP errors, exceptions while parsing and network failures are all
 * reported as code 104.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.CarAssignmentContract.CarAssignmentModel;
import com.telvavan.app.module.salescontract.bean.ContractCarAssignment;
import com.telvavan.app.module.salescontract.request.CarAssignmentReq;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车辆分配协议模块Model层实现
 */
public class CarAssignmentModelImpl implements CarAssignmentModel {

    private Context context;

    public CarAssignmentModelImpl(Context context) {
        this.context = context;
    }

    /**
     * 获取车辆分配详情
     */
    @Override
    public void fetchCarAssignmentDetail(String id, final CodedCallback<ContractCarAssignment> callback) {
        // The id goes to the endpoint as a plain argument; unlike the boutique fetch, no JSON body
        // and no staff id are sent.
        ApiClient.getInstance().getApiService().showContractAssignCar(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Non-2xx responses are reported through onError with code 104.
                    if(response.isSuccessful()){
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        // 加密响应需先解密
                        if (jsonObject.has("randomId")) {
                            // When randomId is present, encryptData is decrypted with it, and the
                            // result replaces the outer object before code is read.
                            String randomId = jsonObject.getString("randomId");
                            String aes = jsonObject.getString("encryptData");
                            jsonObject = new JSONObject(Aes.aesDecrypt(aes,randomId));
                        }
                        if (jsonObject.getInt("code") == 0){
                            // The whole data object is mapped by Gson, whereas the boutique detail
                            // reads data.info; a missing data key throws and is reported as 104.
                            callback.onSuccess(GsonUtil.toObject(jsonObject.get("data").toString(),ContractCarAssignment.class));
                        }else {
                            // A non-zero server code is passed on as is; for example, a response
                            // with code 5 reaches onError as 5 with its msg.
                            callback.onError(jsonObject.getInt("code"),jsonObject.getString("msg"));
                        }
                    }else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers failures from reading the body, decrypting, JSON parsing and Gson
                    // mapping alike.
                    callback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // This is logged with the fetch label so it can be told apart from the submit
                // failure below.
                Log.e("CarAssignmentModel", "carAssignationDetail_onFailure: "+t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }
    /**
     * 提交车辆分配
     */
    @Override
    public void submitCarAssignment(CarAssignmentReq dataReq, final CodedCallback<String> callback) {

        // The request is serialised with Gson, so the JSON keys follow the CarAssignmentReq field
        // names.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJson(dataReq));
        ApiClient.getInstance().getApiService().assignOrReleaseCar(requestBody).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.isSuccessful()){
                        // The body is captured as text because its stream can be consumed only
                        // once.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        // 加密响应需先解密
                        if (jsonObject.has("randomId")) {
                            String randomId = jsonObject.getString("randomId");
                            String aes = jsonObject.getString("encryptData");
                            jsonObject = new JSONObject(Aes.aesDecrypt(aes,randomId));
                        }
                        if (jsonObject.getInt("code") == 0){
                            // Success returns only the server's msg string.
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

            // Network failures are logged and reported with code 104.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("CarAssignmentModel", "carAssignation_onFailure: "+t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }
}
