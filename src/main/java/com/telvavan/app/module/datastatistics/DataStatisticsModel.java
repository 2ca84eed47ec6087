/*
 * Fetches chart statistics for the data-statistics screens and turns them into bean lists. Each
 * public method converts the request bean to JSON with GsonUtil.toJsonWithNull, sends it to one
 * FinanceClient endpoint without blocking, and handles the reply the same way. It reads the body,
 * decrypts it when it has "randomId", checks "code", extracts the payload and hands it to a
 * private parser. A parser returns null when a required key is missing, and the caller turns that
 * into a fixed failure message. Every other problem also reaches DataCallback.onFailure as a
 * message.
 */
package com.telvavan.app.module.datastatistics;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.DataCallback;
import com.telvavan.app.api.FinanceClient;
import com.telvavan.app.module.datastatistics.bean.BarChartDataBean;
import com.telvavan.app.module.datastatistics.bean.CarModelDataBean;
import com.telvavan.app.module.datastatistics.bean.DataStatisticsRequestBean;
import com.telvavan.app.module.datastatistics.bean.LineChartDataBean;
import com.telvavan.app.module.datastatistics.bean.LineChartValueBean;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model side of ChartAnalysisContract. The presenter passes one DataCallback per request and
 * receives only bean lists or message strings, never Retrofit or JSON objects.
 */
public class DataStatisticsModel implements ChartAnalysisContract.ChartAnalysisModel {
    private Context context;

    public DataStatisticsModel(Context context) {
        this.context = context;
    }

    @Override
    public void getLineChartData(DataStatisticsRequestBean requestBean, DataCallback<List<LineChartDataBean>> callback) {
        // Builds the POST body from the request bean's JSON string, labeled as UTF-8 JSON. Every
        // request method below builds its body the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        // enqueue returns at once and the result arrives later in onResponse or onFailure. Callers
        // therefore get nothing back when this method returns and must wait for the callback.
        FinanceClient.getInstance().getApiService().getIntegrativeRevenueLineChart(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx response is reported through onFailure with the HTTP status
                    // message.
                    if (response.isSuccessful()) {
                        // An OkHttp body can be consumed only once, so the text is read a single
                        // time into result and all parsing works from that string.
                        String result = response.body().string();
                        JSONObject objectResult = new JSONObject(result);
                        // Encrypted replies wrap the real object. When "randomId" is present, the
                        // decrypted "encryptData" string replaces objectResult, so every later
                        // lookup reads the decrypted JSON. A missing "encryptData" throws
                        // JSONException, which ends in onFailure.
                        if (objectResult.has("randomId")) {
                            objectResult = new JSONObject(Aes.aesDecrypt(objectResult.getString("encryptData"), objectResult.getString("randomId")));
                        }
                        // A missing "code" key throws JSONException. That exception is caught
                        // below and reported through onFailure.
                        if(objectResult.getInt("code") == 0){
                            // Line chart data sits directly under "data" as an array. The bar
                            // chart and car model endpoints nest their array under data.list
                            // instead.
                            JSONArray jsonArray = objectResult.getJSONArray("data");
                            List<LineChartDataBean> data = parseLineChartData(jsonArray);
                            if (data != null) {
                                // onSuccess is called inside this try block. If the caller's
                                // handler throws, the catch blocks below catch it and also report
                                // it through onFailure.
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure("Invalid line chart data");
                            }
                        }else{
                            // A nonzero code means the server rejected the request, and its "msg"
                            // text is passed on unchanged. If "msg" is absent, getString throws
                            // and the JSONException message is reported instead.
                            callback.onFailure(objectResult.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Retrofit calls this for transport problems such as no connection, a timeout or
                // cancellation. HTTP error statuses still arrive in onResponse and are handled
                // there.
                Log.e("DataStatisticsModel", "onFailure: "+t.getMessage() );
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Shared by the line chart and trend chart endpoints. The expected shape is [{label,
     * value:[{id, revenueTotal, costTotal, profit?, name?}]}]. Returns null if any required key is
     * missing, and callers then report onFailure. An empty array yields an empty list.
     */
    private List<LineChartDataBean> parseLineChartData(JSONArray jsonArray) {
        try {
            List<LineChartDataBean> list = new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++) {
                LineChartDataBean bean = new LineChartDataBean();
                // getJSONObject throws if an element is not an object, which discards the whole
                // list instead of skipping that item.
                JSONObject itemObject = jsonArray.getJSONObject(i);
                bean.setLabel(itemObject.getString("label"));
                List<LineChartValueBean> valueBeans = new ArrayList<>();
                // A series without a "value" array fails the whole parse. An empty "value" array
                // gives a series with no points.
                JSONArray valueArray = itemObject.getJSONArray("value");
                for(int j=0;j<valueArray.length();j++) {
                    JSONObject valueObject = valueArray.getJSONObject(j);
                    LineChartValueBean valueBean = new LineChartValueBean();
                    // getLong accepts numeric strings and truncates fractions, so a revenueTotal
                    // of 1234.56 becomes 1234.
                    valueBean.setId(valueObject.getLong("id"));
                    valueBean.setRevenueTotal(valueObject.getLong("revenueTotal"));
                    valueBean.setCostTotal(valueObject.getLong("costTotal"));
                    // profit and name are optional: a missing profit becomes 0 and a missing name
                    // becomes an empty string. id, revenueTotal and costTotal are required.
                    valueBean.setProfit(valueObject.optLong("profit"));
                    valueBean.setName(valueObject.optString("name"));
                    valueBeans.add(valueBean);
                }
                bean.setValue(valueBeans);
                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException. Callers report this null through onFailure.
        return null;
    }

    /**
     * Revenue by category. The payload is data.list and is parsed by parseRevenueBarChart;
     * getRankChartData uses the same parser on a different endpoint.
     */
    @Override
    public void getBarChartData(DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        FinanceClient.getInstance().getApiService().getRevenueAmountChart(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        // Logs the raw body at error level, still encrypted if the server sent it
                        // wrapped. The other request methods here do not log successful responses.
                        Log.e("DataStatisticsModel", "onResponse Income: "+result );
                        JSONObject objectResult = new JSONObject(result);
                        if (objectResult.has("randomId")) {
                            objectResult = new JSONObject(Aes.aesDecrypt(objectResult.getString("encryptData"), objectResult.getString("randomId")));
                        }
                        if(objectResult.getInt("code") == 0){
                            // getJSONObject("data") throws if "data" is an array or missing, so
                            // this endpoint must return an object that holds a "list" array.
                            JSONObject objectData = objectResult.getJSONObject("data");
                            JSONArray jsonArray = objectData.getJSONArray("list");
                            List<BarChartDataBean> data = parseRevenueBarChart(jsonArray);
                            if (data != null) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure("Invalid bar chart data");
                            }
                        }else{
                            callback.onFailure(objectResult.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("DataStatisticsModel", "onFailure: "+t.getMessage() );
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Maps each {revenueName, revenue} item to a BarChartDataBean. revenueName is required, but
     * revenue uses optLong, so a missing or non-numeric value becomes 0 instead of failing the
     * list. Example: [{"revenueName":"A","revenue":12.9},{"revenueName":"B"}] gives A=12 and B=0.
     */
    private List<BarChartDataBean> parseRevenueBarChart(JSONArray jsonArray) {
        try {
            List<BarChartDataBean> list = new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++) {
                BarChartDataBean bean = new BarChartDataBean();
                JSONObject itemObject = jsonArray.getJSONObject(i);
                bean.setName(itemObject.getString("revenueName"));
                bean.setValue(itemObject.optLong("revenue"));
                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cost by category. It follows the same flow as getBarChartData but calls the cost endpoint
     * and parses with parseCostBarChart; getCompareChartData reuses that parser.
     */
    @Override
    public void getBarChartSummary(DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        FinanceClient.getInstance().getApiService().getCostAmountChart(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        JSONObject objectResult = new JSONObject(result);
                        if (objectResult.has("randomId")) {
                            objectResult = new JSONObject(Aes.aesDecrypt(objectResult.getString("encryptData"), objectResult.getString("randomId")));
                        }
                        // The payload path is the same as for the revenue chart, data.list, so the
                        // same shape checks apply.
                        if(objectResult.getInt("code") == 0){
                            JSONObject objectData = objectResult.getJSONObject("data");
                            JSONArray jsonArray = objectData.getJSONArray("list");
                            List<BarChartDataBean> data = parseCostBarChart(jsonArray);
                            if (data != null) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure("Invalid bar chart data");
                            }
                        }else{
                            callback.onFailure(objectResult.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("DataStatisticsModel", "onFailure: "+t.getMessage() );
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Maps each {costName, cost} item to a BarChartDataBean. Unlike the revenue parser, cost is
     * read with getLong, so an item without a numeric cost makes the whole result null and the
     * request fails with "Invalid bar chart data".
     */
    private List<BarChartDataBean> parseCostBarChart(JSONArray jsonArray) {
        try {
            List<BarChartDataBean> list = new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++) {
                BarChartDataBean bean = new BarChartDataBean();
                JSONObject itemObject = jsonArray.getJSONObject(i);
                bean.setName(itemObject.getString("costName"));
                // Fractions are truncated here as well, so a cost of 99.9 is stored as 99.
                bean.setValue(itemObject.getLong("cost"));
                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same reply shape as getLineChartData, an array directly under "data", and the same parser.
     * Only the endpoint and the failure text differ.
     */
    @Override
    public void getTrendChartData(DataStatisticsRequestBean requestBean, DataCallback<List<LineChartDataBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        FinanceClient.getInstance().getApiService().getSaleOrderLineChart(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        JSONObject objectResult = new JSONObject(result);
                        if (objectResult.has("randomId")) {
                            objectResult = new JSONObject(Aes.aesDecrypt(objectResult.getString("encryptData"), objectResult.getString("randomId")));
                        }
                        if(objectResult.getInt("code") == 0){
                            // If this endpoint ever returns an object here instead of an array,
                            // getJSONArray throws and the request ends in onFailure.
                            JSONArray jsonArray = objectResult.getJSONArray("data");
                            List<LineChartDataBean> data = parseLineChartData(jsonArray);
                            if (data != null) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure("Invalid trend chart data");
                            }
                        }else{
                            callback.onFailure(objectResult.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("DataStatisticsModel", "onFailure: "+t.getMessage() );
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Uses the revenue-type endpoint with parseRevenueBarChart, so every item needs revenueName
     * while revenue may be missing and then counts as 0.
     */
    @Override
    public void getRankChartData(DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        FinanceClient.getInstance().getApiService().getSaleOrderRevenueType(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        JSONObject objectResult = new JSONObject(result);
                        if (objectResult.has("randomId")) {
                            objectResult = new JSONObject(Aes.aesDecrypt(objectResult.getString("encryptData"), objectResult.getString("randomId")));
                        }
                        if(objectResult.getInt("code") == 0){
                            JSONObject objectData = objectResult.getJSONObject("data");
                            JSONArray jsonArray = objectData.getJSONArray("list");
                            // The parser returns null only on a missing revenueName or a
                            // non-object element.
                            List<BarChartDataBean> data = parseRevenueBarChart(jsonArray);
                            if (data != null) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure("Invalid bar chart data");
                            }
                        }else{
                            callback.onFailure(objectResult.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("DataStatisticsModel", "onFailure: "+t.getMessage() );
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Uses the cost-type endpoint with parseCostBarChart, so every item needs both costName and a
     * numeric cost.
     */
    @Override
    public void getCompareChartData(DataStatisticsRequestBean requestBean, DataCallback<List<BarChartDataBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        FinanceClient.getInstance().getApiService().getSaleOrderCostType(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        JSONObject objectResult = new JSONObject(result);
                        if (objectResult.has("randomId")) {
                            objectResult = new JSONObject(Aes.aesDecrypt(objectResult.getString("encryptData"), objectResult.getString("randomId")));
                        }
                        if(objectResult.getInt("code") == 0){
                            JSONObject objectData = objectResult.getJSONObject("data");
                            JSONArray jsonArray = objectData.getJSONArray("list");
                            // One item lacking cost turns the whole response into the "Invalid bar
                            // chart data" failure.
                            List<BarChartDataBean> data = parseCostBarChart(jsonArray);
                            if (data != null) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure("Invalid bar chart data");
                            }
                        }else{
                            callback.onFailure(objectResult.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }



            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("DataStatisticsModel", "onFailure: "+t.getMessage() );
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Reads data.list like the bar chart methods but builds a CarModelDataBean from each item.
     */
    @Override
    public void getCarModelData(DataStatisticsRequestBean requestBean, DataCallback<List<CarModelDataBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        FinanceClient.getInstance().getApiService().getSaleOrderRevenueCostByCarModel(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        JSONObject objectResult = new JSONObject(result);
                        if (objectResult.has("randomId")) {
                            objectResult = new JSONObject(Aes.aesDecrypt(objectResult.getString("encryptData"), objectResult.getString("randomId")));
                        }
                        if(objectResult.getInt("code") == 0){
                            JSONObject objectData = objectResult.getJSONObject("data");
                            JSONArray jsonArray = objectData.getJSONArray("list");
                            List<CarModelDataBean> data = parseCarModelData(jsonArray);
                            if (data != null) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure("Invalid car model data");
                            }
                        }else{
                            callback.onFailure(objectResult.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("DataStatisticsModel", "onFailure: "+t.getMessage() );
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * All eight keys are required; a missing key or a non-numeric percent or amount makes the
     * result null. Values are read as doubles, so unlike the line chart amounts they keep
     * fractions: a revenue of 1234.56 stays 1234.56.
     */
    private List<CarModelDataBean> parseCarModelData(JSONArray jsonArray) {
        try {
            List<CarModelDataBean> list = new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++) {
                CarModelDataBean bean = new CarModelDataBean();
                JSONObject itemObject = jsonArray.getJSONObject(i);
                bean.setCarBrand(itemObject.getString("carBrand"));
                bean.setCarSerie(itemObject.getString("carSerie"));
                bean.setCarModel(itemObject.getString("carModel"));
                bean.setRevenuePercent(itemObject.getDouble("revenuePercent"));
                bean.setCostPercent(itemObject.getDouble("costPercent"));
                bean.setRevenue(itemObject.getDouble("revenue"));
                bean.setCost(itemObject.getDouble("cost"));
                bean.setProfit(itemObject.getDouble("profit"));

                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
