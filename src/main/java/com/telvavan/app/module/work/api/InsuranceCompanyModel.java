/*
 * Fetches every insurance company for one business unit and delivers them as a list of
 * InsuranceCompanyBean through a DataCallback. loadInsuranceCompanies posts the filter as JSON,
 * unwraps a reply that may be encrypted, and checks the reply's code. On code 0 it hands the data
 * object to parseInsuranceCompanies, which maps the list array entry by entry. A failure at any
 * step becomes onFailure with a message.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.work.bean.InsuranceCompanyBean;
import com.telvavan.app.module.work.contract.InsuranceCompanyContract;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InsuranceCompanyModel implements InsuranceCompanyContract.InsuranceCompanyModel {
    private Context context;

    public InsuranceCompanyModel(Context context) {
        this.context = context;
    }

    /**
     * Sends {"max": 99999, "bUnitId": id}; the large max asks the server for the whole list in a
     * single page rather than in pages.
     */
    @Override
    public void loadInsuranceCompanies(long bUnitId, final DataCallback<List<InsuranceCompanyBean>> callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("max", 99999);   //获取全部
        params.put("bUnitId", bUnitId);
        JSONObject jsonObject = new JSONObject(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        ApiClient.getInstance().getApiService().listInsuranceCompanies(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // string() consumes the body, so the body is read once and kept in
                        // resultStr.
                        String resultStr = response.body().string();
                        Log.e("InsuranceCompanyModel","onResponse: "+resultStr);
                        JSONObject resultJson = new JSONObject(resultStr);
                        // When randomId is present, encryptData is decrypted with it and the
                        // result replaces the outer object, so the code check below applies to
                        // plain and wrapped replies alike.
                        if(resultJson.has("randomId")){
                            String encryptData = resultJson.getString("encryptData");
                            String randomId = resultJson.getString("randomId");
                            String result = Aes.aesDecrypt(encryptData,randomId);
                            resultJson = new JSONObject(result);
                        }
                        // A missing code throws into the catch below, while a nonzero code reports
                        // the server's msg.
                        int code = resultJson.getInt("code");
                        if (code == 0) {
                            //成功，获取保险公司列表
                            JSONObject data = resultJson.getJSONObject("data");
                            callback.onSuccess(parseInsuranceCompanies(data));
                        } else {
                            //失败
                            callback.onFailure(resultJson.getString("msg"));
                        }
                    } else {
                        // A non-2xx status passes the HTTP status message from the response.
                        callback.onFailure(response.message());
                    }
                } catch (IOException | JSONException e) {
                    // Errors here are printed and reported through onFailure, also on malformed or
                    // undecryptable data.
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures pass the throwable's own message, which can be null.
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Reads data.list in order and builds one bean per entry, so an empty array gives an empty
     * list rather than null. A missing list, name or id throws JSONException to onResponse, so one
     * bad entry fails the whole load. getString turns a numeric id into text, so an id of 12 is
     * stored as "12".
     */
    private List<InsuranceCompanyBean> parseInsuranceCompanies(JSONObject data) throws JSONException {
        JSONArray companiesList = data.getJSONArray("list");
        List<InsuranceCompanyBean> companies = new ArrayList<>();
        for (int i = 0; i < companiesList.length(); i++) {
            JSONObject companiesObject = companiesList.getJSONObject(i);
            InsuranceCompanyBean bean = new InsuranceCompanyBean();
            bean.setName(companiesObject.getString("name"));
            bean.setId(companiesObject.getString("id"));
            companies.add(bean);
        }

        return companies;
    }
}
