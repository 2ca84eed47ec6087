/*
 * Loads brand, series, model and color lists from four endpoints and delivers each list
 * asynchronously to a DataCallback. Every loader builds a JSON body from a map and enqueues the
 * Retrofit call. Its onResponse then follows the same path: read the body, unwrap an envelope
 * carrying randomId, require code 0, and convert data.list. Brands, series and colors go through
 * small parsers that keep only name and id, while models are mapped by GsonUtil. The loaders share
 * no state; series, models and colors each take a brand or series id as a string, the same type
 * the parsers store as bean ids.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;
import com.telvavan.app.module.customerrelations.contract.CarSelectionContract;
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

public class CarInfoModel implements CarSelectionContract.Model {

    private Context context;

    public CarInfoModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadCarBrands(int type, long businessId, DataCallback<List<CarBrandBean>> callback) {
        // Keys are the server's field names, so type 2 and businessId 8 give a body such as
        // {"type":2,"busId":8,"saleState":1,"max":99999}. Key order can differ because HashMap has
        // no fixed order.
        Map<String, Object> paramMap = new HashMap<>();
        //资源类型
        paramMap.put("type", type);
        //表头组织id
        paramMap.put("busId", businessId);
        //销售状态
        paramMap.put("saleState", 1);
        paramMap.put("max", 99999);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(paramMap).toString());

        // The call runs asynchronously, and its result comes back only through the callback below.
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listCarBrands(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx response reports the HTTP status message through onFailure.
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("CarInfoModel", "onResponse: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        //加密对象解密

                        if (jsonObject.has("randomId")) {
                            // An envelope with randomId is replaced by the JSON parsed from
                            // Aes.aesDecrypt(encryptData, randomId) before code or data is read.
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),
                                    jsonObject.getString("randomId")));
                        }

                        // Any code other than 0 passes msg to onFailure. If msg is also missing,
                        // getString throws and the catch reports that exception instead.
                        if (jsonObject.getInt("code") == 0) {
                            List<CarBrandBean> brands = parseBrands(jsonObject.getJSONObject("data"));
                            callback.onSuccess(brands);

                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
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
                // Transport errors such as no connection or a timeout arrive here, and only the
                // throwable's message is passed on.
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Reads data.list and keeps only name and id from each entry. [{"name":"A","id":"3"}] gives
     * one bean with name A and id 3. An entry missing either key throws JSONException, and the
     * whole load fails in onResponse. An empty array gives an empty list, which still goes to
     * onSuccess.
     */
    private List<CarBrandBean> parseBrands(JSONObject data) throws JSONException {
        JSONArray array = data.getJSONArray("list");
        List<CarBrandBean> brands = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            CarBrandBean bean = new CarBrandBean();
            bean.setName(object.getString("name"));
            bean.setId(object.getString("id"));

            brands.add(bean);
        }
        return brands;
    }

    @Override
    public void loadCarSeries(String brandId, DataCallback<List<CarSeriesBean>> callback) {
        // Only the brand id selects the series; saleState and max carry the same fixed values that
        // the brand request sends.
        Map<String, Object> paramMap = new HashMap<>();
        //品牌id
        paramMap.put("carBrandId", brandId);
        //销售状态
        paramMap.put("saleState", 1);
        paramMap.put("max", 99999);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(paramMap).toString());

        // The reply is handled as in loadCarBrands, except that data.list goes through
        // parseSeries.
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listCarSeries(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("CarInfoModel", "onResponse: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        //加密对象解密

                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),
                                    jsonObject.getString("randomId")));
                        }

                        if (jsonObject.getInt("code") == 0) {
                            List<CarSeriesBean> series = parseSeries(jsonObject.getJSONObject("data"));
                            callback.onSuccess(series);

                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        // As in the other loaders of this class, the HTTP reason text from
                        // response.message() is passed on, not the numeric status code.
                        callback.onFailure(response.message());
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
     * Converts entries the same way as parseBrands: name and id are required strings, and a single
     * bad entry fails the whole list.
     */
    private List<CarSeriesBean> parseSeries(JSONObject data) throws JSONException {
        JSONArray array = data.getJSONArray("list");
        List<CarSeriesBean> series = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            CarSeriesBean bean = new CarSeriesBean();
            bean.setName(object.getString("name"));
            bean.setId(object.getString("id"));

            series.add(bean);
        }
        return series;
    }

    @Override
    public void loadCarModels(String seriesId, long buId, DataCallback<List<CarModelBean>> callback) {
        // This body adds the organisation id under bUnitId, while loadCarBrands sends its
        // organisation id under busId. The two keys are not interchangeable.
        Map<String, Object> paramMap = new HashMap<>();
        //车系id
        paramMap.put("carSeriesId", seriesId);
        //销售状态
        paramMap.put("saleState", 1);
        //表头组织id
        paramMap.put("bUnitId", buId);
        paramMap.put("max", 99999);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(paramMap).toString());

        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listCarModels(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("CarInfoModel", "onResponse: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        //加密对象解密

                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),
                                    jsonObject.getString("randomId")));
                        }

                        if (jsonObject.getInt("code") == 0) {
                            // There is no hand-written parser here. data.list is serialized back
                            // to text and passed to GsonUtil.toObject, and the anonymous TypeToken
                            // subclass captures List<CarModelBean> so the element type survives
                            // erasure. The mapping therefore follows CarModelBean's fields rather
                            // than explicit key reads.
                            List<CarModelBean> models = GsonUtil.toObject(jsonObject.getJSONObject("data").getJSONArray("list").toString(), new TypeToken<List<CarModelBean>>() {
                            }.getType());
                            callback.onSuccess(models);

                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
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
    public void loadCarColors(String brandId, DataCallback<List<CarColorBean>> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        // The brand id is sent under the key "carBrandId"; the server reads it from that key.
        paramMap.put("carBrandId", brandId);
        paramMap.put("max", 99999);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(paramMap).toString());

        // Colors come from listCarProValues and, unlike the other three loaders, the request
        // carries no saleState. The reply goes through parseColors.
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listCarProValues(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("CarInfoModel", "onResponse: " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        //加密对象解密

                        if (jsonObject.has("randomId")) {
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
                        callback.onFailure(response.message());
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
     * Uses the same name and id extraction as parseBrands and parseSeries, producing CarColorBean
     * entries.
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
}
