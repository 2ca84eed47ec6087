/*
 * Supports quick contract creation by loading two option lists for a brand and submitting the
 * contract request. loadCarColors and loadColorOptions post the same carBrandId and max body to
 * two different endpoints. Both pass data.list through parseColors, so each list arrives as
 * CarColorBean name and id pairs. createQuickContract serializes a QuickCreateContractReq with
 * GsonUtil and passes the returned contract id to onSuccess. All three calls run through
 * Retrofit's enqueue, unwrap an envelope carrying randomId, treat only code 0 as success, and
 * report non-2xx replies as text like "HTTP 404".
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.customerrelations.contract.QuickCreateContractContract;
import com.telvavan.app.module.customerrelations.request.QuickCreateContractReq;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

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

public class CreateContractModel implements QuickCreateContractContract.Model {

    private Context context;

    public CreateContractModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadCarColors(String brandId, DataCallback<List<CarColorBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // The brand id goes out under "carBrandId", the key this endpoint reads.
        paramMap.put("carBrandId", brandId);
        paramMap.put("max", 99999);
        // brandId is a String, so brand "12" gives {"carBrandId":"12","max":99999}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(paramMap).toString());

        // This is the same endpoint and body that CarInfoModel.loadCarColors uses.
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listCarProValues(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Non-2xx replies are reported through onFailure.
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("CreateContractModel", "onResponse: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        //加密对象解密

                        if (jsonObject.has("randomId")) {
                            // With randomId present, the object parsed from
                            // Aes.aesDecrypt(encryptData, randomId) replaces the outer reply
                            // before code or data is read.
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),
                                    jsonObject.getString("randomId")));
                        }

                        if (jsonObject.getInt("code") == 0) {
                            List<CarColorBean> colors = parseColors(jsonObject.getJSONObject("data"));
                            callback.onSuccess(colors);

                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        // This model sends the numeric status, for example "HTTP 404".
                        // CarInfoModel passes response.message() instead.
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
                callback.onFailure(t.getMessage());
            }
        });

    }

    @Override
    public void loadColorOptions(String brandId, DataCallback<List<CarColorBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // The body is identical to the one loadCarColors sends; only the endpoint,
        // listCarUpholsteryValues, differs.
        paramMap.put("carBrandId", brandId);
        paramMap.put("max", 99999);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(paramMap).toString());

        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listCarUpholsteryValues(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("CreateContractModel", "onResponse: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        //加密对象解密

                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),
                                    jsonObject.getString("randomId")));
                        }

                        if (jsonObject.getInt("code") == 0) {
                            // This reply is parsed with parseColors into CarColorBean as well, so
                            // its entries need string name and id just like the color list.
                            List<CarColorBean> colors = parseColors(jsonObject.getJSONObject("data"));
                            callback.onSuccess(colors);

                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                callback.onFailure(t.getMessage());
            }
        });

    }

    /**
     * Each entry must carry name and id. One without either throws JSONException, and onResponse
     * then fails the whole list. An empty array gives an empty list, which is passed to onSuccess.
     */
    private List<CarColorBean> parseColors(JSONObject data) throws JSONException {
        JSONArray array = data.getJSONArray("list");
        List<CarColorBean> colors = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            CarColorBean bean = new CarColorBean();
            bean.setName(object.getString("name"));
            bean.setId(object.getString("id"));

            colors.add(bean);
        }
        return colors;
    }

    @Override
    public void createQuickContract(QuickCreateContractReq contractReq, DataCallback<String> callback) {
        // The whole request object is serialized, so the JSON keys come from
        // QuickCreateContractReq's fields rather than from a hand-built map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(contractReq));

        Call<ResponseBody> call = ApiClient.getInstance().getApiService().quickSaveCarSalesContract(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("CreateContractModel", "quickContractSave: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        //加密对象解密

                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),
                                    jsonObject.getString("randomId")));
                        }

                        if (jsonObject.getInt("code") == 0) {
                            // On success the new contract id is read as a string from data.id; a
                            // reply without it is caught and reported through onFailure.
                            String contractId = jsonObject.getJSONObject("data").getString("id");
                            callback.onSuccess(contractId);

                        } else {
                            // A non-zero code returns the server's msg. If msg is also missing,
                            // getString throws and the catch reports that exception text instead.
                            callback.onFailure(jsonObject.getString("msg"));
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
                // Transport failures pass only the throwable's message. Unlike the response path,
                // nothing is logged here.
                callback.onFailure(t.getMessage());
            }
        });

    }
}
