/*
 * Looks up the customer and car record for one number plate and delivers it through a
 * DataCallback. loadCustomerCarInfo posts the plate as a JSON body and unwraps a reply that may be
 * encrypted. When the reply's code is 0, it maps the reply's data object onto a
 * CustomerCarInfoBean. The stored Context is read only to supply the localized network-error text
 * when the request itself fails.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.bean.CustomerCarInfoBean;
import com.telvavan.app.module.work.contract.CustomerCarContract;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 查询车辆信息
 */

public class CarInfoModel implements CustomerCarContract.CustomerCarModel {
    /**
     * Read only in onFailure, to load the localized network-error string.
     */
    private Context context;

    public CarInfoModel(Context context) {
        this.context = context;
    }

    /**
     * Sends {"numberPlate": plate} and answers asynchronously in one of three ways: onSuccess with
     * a bean, onSuccess with null when the plate has no record, or onFailure with a message.
     */
    @Override
    public void loadCustomerCarInfo(String numberPlate, final DataCallback<CustomerCarInfoBean> callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("numberPlate", numberPlate);
        JSONObject jsonObject = new JSONObject(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        ApiClient.getInstance().getApiService().getCustomerByNumberPlate(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response reports the HTTP status message through onFailure.
                if (response.isSuccessful()) {
                    JSONObject resultJson = null;
                    try {
                        // The whole body is read as UTF-8 bytes and kept in resultStr, because an
                        // OkHttp response body can be consumed only once.
                        String resultStr = new String(response.body().bytes(), "UTF-8");
                        Log.e("InquireCarInfoModel","onResponse: "+resultStr);
                        resultJson = new JSONObject(resultStr);
                        // A reply that carries randomId is an envelope: its encryptData and
                        // randomId go to Aes.aesDecrypt, and the returned text is parsed as the
                        // real reply, so the code below reads plain and wrapped replies the same
                        // way.
                        if(resultJson.has("randomId")){
                            String encryptData = resultJson.getString("encryptData");
                            String randomId = resultJson.getString("randomId");
                            String result = Aes.aesDecrypt(encryptData,randomId);
                            resultJson = new JSONObject(result);
                        }

                        // A missing code throws into the catch and becomes onFailure with the
                        // exception's message, while a nonzero code passes the server's msg
                        // instead.
                        int code = resultJson.getInt("code");
                        if (code == 0) {
                            // data must be a JSON object, and an empty object {} is the no-match
                            // case, so callers must null-check the bean they receive.
                            JSONObject data = resultJson.getJSONObject("data");
                            if (data.length() == 0) {
                                //该车牌号不存在
                                callback.onSuccess(null);
                            } else {
                                //根据车牌号查询成功获取司机基本信息
                                CustomerCarInfoBean bean = new CustomerCarInfoBean();
                                // getString throws on a missing key and turns a numeric value into
                                // text, so a phoneNum sent as 5 is stored as "5".
                                bean.setbUnitName(data.getString("bUnitName"));
                                bean.setCustomerName(data.getString("customerName"));
                                bean.setInsuranceCompany(data.getString("insuranceCompany"));
                                bean.setPhoneNum(data.getString("phoneNum"));
                                // getLong throws if repairDate is missing or not numeric, and that
                                // failure is reported by the catch below through onFailure.
                                bean.setRepairDate(data.getLong("repairDate"));
                                callback.onSuccess(bean);
                            }
                        } else {
                            //失败
                            callback.onFailure(resultJson.getString("msg"));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    callback.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as a lost connection, a timeout or a cancelled call
                // ignore t and report the fixed localized string.
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }
}
