/*
 * Fetches the test cars that belong to one business unit and returns them as a list of TestCarBean
 * through a DataCallback. loadTestCars posts a JSON filter, then, on the asynchronous response,
 * unwraps an optionally encrypted envelope, checks its code and hands data.list to parseTestCars.
 * Server messages, HTTP status text, parse errors and transport errors all go to onFailure, each
 * with its own text rather than a shared string.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.TestCarBean;
import com.telvavan.app.module.customerrelations.contract.TestCarContract;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestCarListModel implements TestCarContract.Model {
    private Context context;

    public TestCarListModel(Context context) {
        this.context = context;
    }


    @Override
    public void loadTestCars(long branchId, DataCallback<List<TestCarBean>> callback) {
        // The body is built from a map, so new JSONObject(paramsMap) yields
        // {"bUnitId":<branchId>,"max":999}; the limit is fixed and no further pages are requested.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bUnitId", branchId);
        paramsMap.put("max", 999);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(paramsMap).toString());

        ApiClient.getInstance().getApiService().listTestCars(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // string() reads and closes the whole body, so it can be consumed only
                        // once; the result is reused for both logging and parsing.
                        String result = response.body().string();
                        Log.e("TestCarListModel", "onResponse " + result);

                        JSONObject jsonObject = new JSONObject(result);
                        // An envelope with randomId carries the real payload in encryptData, which
                        // Aes.aesDecrypt turns back into JSON; without it the body already is that
                        // JSON, so the code check below sees one shape either way.
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String randomId = jsonObject.getString("randomId");
                            String originalResult = Aes.aesDecrypt(encryptData, randomId);
                            jsonObject = new JSONObject(originalResult);
                        }
                        // A missing code throws JSONException and ends in onFailure; any nonzero
                        // code is a server-side rejection whose msg is passed on.
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            JSONArray carArray = dataObj.getJSONArray("list");
                            callback.onSuccess(parseTestCars(carArray));
                        } else {
                            String msg = jsonObject.getString("msg");
                            callback.onFailure(msg);
                        }
                    } else {
                        // Non-2xx replies report status and reason, so a 404 with reason Not Found
                        // becomes "404 Not Found".
                        callback.onFailure(response.code() + " " + response.message());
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
                Log.e("TestCarListModel", "onFailure: " + t.getMessage());
                // Transport failures such as timeouts arrive here; t.getMessage() can be null, and
                // that null is passed on unchanged.
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Builds beans in array order. If one entry lacks a required field, the whole parse fails, so
     * no partial list is returned.
     */
    private List<TestCarBean> parseTestCars(JSONArray array) {
        List<TestCarBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                TestCarBean bean = new TestCarBean();
                bean.setbUnitId(jsonObject.getLong("bUnitId"));
                bean.setId(jsonObject.getString("id"));
                bean.setCarBrandId(jsonObject.getString("carBrandId"));
                bean.setCarSeriesId(jsonObject.getString("carSeriesId"));
                bean.setCarModelId(jsonObject.getString("carModelId"));
                bean.setCarBrandName(jsonObject.getString("carBrandName"));
                bean.setCarSeriesName(jsonObject.getString("carSeriesName"));
                bean.setCarModelName(jsonObject.getString("carModelName"));
                // keyNum and numberPlate are optional: optString gives an empty string when the
                // key is absent, while the getters above throw and abort the whole list.
                bean.setKeyNum(jsonObject.optString("keyNum"));
                bean.setNumberPlate(jsonObject.optString("numberPlate"));
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return list;
    }




}
