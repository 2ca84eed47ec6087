/*
 * Runs the six customer-analysis queries against the server and turns each reply into bean lists.
 * Every public method serializes the request bean with GsonUtil.toJsonWithNull and posts it as a
 * JSON body through ApiClient's service, then handles the reply in a Retrofit callback. If the
 * reply carries randomId, the decrypted encryptData replaces it. Code 0 then selects data.list,
 * and a private parse helper maps that array to beans in array order. Outcomes go to
 * callback.onSuccess or callback.onFailure, with HTTP errors, non-zero codes, transport failures
 * and parse failures all reported as a message string.
 */
package com.telvavan.app.module.datastatistics;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.datastatistics.bean.BarChartDataBean;
import com.telvavan.app.module.datastatistics.bean.CustomerAccessTypeAnalysisBean;
import com.telvavan.app.module.datastatistics.bean.CustomerChartValueBean;
import com.telvavan.app.module.datastatistics.bean.CustomerLineChartDataBean;
import com.telvavan.app.module.datastatistics.bean.DataStatisticsRequestBean;
import com.telvavan.app.module.datastatistics.bean.PieChartDataBean;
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
 * 客户分析页面请求管理
 */
public class CustomerAnalysisModelImpl implements CustomerAnalysisContract.CustomerAnalysisModel {

    private Context context;

    public CustomerAnalysisModelImpl(Context context){
        this.context = context;
    }

    /**
     * Logs the serialized request at error level under the CustomerAnalysisModel tag, then sends
     * the same JSON as the body.
     */
    @Override
    public void getCustomerLineData(DataStatisticsRequestBean requestBean, final DataCallback<List<CustomerLineChartDataBean>> callback) {
        Log.e("CustomerAnalysisModel", "getCustomerLineData: " + GsonUtil.toJsonWithNull(requestBean).toString());
        // The media type marks the body as JSON in UTF-8, and the text is the bean as serialized
        // by GsonUtil.toJsonWithNull.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        // enqueue returns at once and onResponse or onFailure below runs later, so the caller gets
        // its data only through the callback.
        ApiClient.getInstance().getApiService().getCustomerLineData(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // isSuccessful is true only for HTTP 2xx; any other status skips parsing and
                    // reports response.message() instead.
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory and can be consumed only once,
                        // so the text is parsed here a single time.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // An encrypted reply is recognised by its randomId key. Its encryptData
                        // text is decrypted with randomId as the second argument, and the result
                        // must be a JSON object carrying the same code, msg and data keys as a
                        // plain reply, because it replaces the outer object for every check below.
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        // Code 0 means success. Any other value sends the server's msg text to
                        // onFailure, and a missing msg key throws and is caught below.
                        if (jsonObject.getInt("code") == 0) {
                            // Expects data to be an object holding a list array; a missing data or
                            // list key throws JSONException before any parsing starts.
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // The parse helper returns null on malformed items, and that null is
                            // reported through onFailure.
                            List<CustomerLineChartDataBean> list = parseCustomerLineList(dataObj.getJSONArray("list"));
                            if (list != null) {
                                callback.onSuccess(list);
                            } else {
                                callback.onFailure("data parse error");
                            }
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    // Exceptions, including a failed decrypt or missing keys, are printed and
                    // reported through onFailure.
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
                // Transport-level failures such as no connection or a timeout arrive here.
                // t.getMessage() may be null, and that null is passed on as the error text.
                Log.e("CustomerAnalysisModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }


    /**
     * Maps each outer item to a CustomerLineChartDataBean labelled by its dateTime, holding one
     * CustomerChartValueBean per entry of its inner list. For example, an item with a dateTime and
     * a two-entry list gives one bean with two points. The outer dateTime, the inner list, and
     * each entry's id, count and dateTime are required. A missing one throws, and the whole result
     * becomes null rather than the item being skipped.
     */
    private List<CustomerLineChartDataBean> parseCustomerLineList(JSONArray array){
        try {
            List<CustomerLineChartDataBean> lineChartDataBeanList = new ArrayList<CustomerLineChartDataBean>();
            CustomerLineChartDataBean customerLineChartDataBean;
            List<CustomerChartValueBean> customerChartValueBeanList;
            CustomerChartValueBean customerChartValueBean;
            JSONObject object;
            JSONObject childObject;
            JSONArray jsonArray;
            // An empty array ends the loop at once and returns an empty list, which the caller
            // treats as success, not failure.
            for(int i = 0; i < array.length(); i++){
                customerLineChartDataBean = new CustomerLineChartDataBean();
                object = array.getJSONObject(i);
                customerLineChartDataBean.setLabel(object.getString("dateTime"));
                // A fresh inner list per item keeps each label's points separate; reusing one list
                // would put every item's points into every bean.
                customerChartValueBeanList = new ArrayList<>();
                jsonArray = object.getJSONArray("list");
                for(int j = 0; j < jsonArray.length(); j++){
                    childObject = jsonArray.getJSONObject(j);
                    customerChartValueBean = new CustomerChartValueBean();
                    // id is read as a long and count as an int, and a count that is not numeric
                    // throws and fails the whole parse.
                    customerChartValueBean.setId(childObject.getLong("id"));
                    customerChartValueBean.setCount(childObject.getInt("count"));
                    customerChartValueBean.setDateTime(childObject.getString("dateTime"));
                    // name is optional: optString yields an empty string when the key is absent,
                    // so an entry without a name still parses.
                    customerChartValueBean.setName(childObject.optString("name"));
                    customerChartValueBeanList.add(customerChartValueBean);
                }
                customerLineChartDataBean.setValue(customerChartValueBeanList);
                lineChartDataBeanList.add(customerLineChartDataBean);
            }
            // This return is reached only when every item parsed; any JSONException skips to the
            // null return below.
            return lineChartDataBeanList;
        } catch (JSONException e) {
            // The stack trace is printed and the exception dropped, so only the null return tells
            // the caller something failed.
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void getCustomerLevelData(DataStatisticsRequestBean requestBean, final DataCallback<List<BarChartDataBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        ApiClient.getInstance().getApiService().getCustomerLevelData(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Same decrypt-then-check sequence as getCustomerLineData: the decrypted
                        // text replaces the outer object so the code check reads the inner reply.
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // parseCustomerLevelList yields null only when a level name is missing
                            // or an item is not an object.
                            List<BarChartDataBean> list = parseCustomerLevelList(dataObj.getJSONArray("list"));
                            if (list != null) {
                                callback.onSuccess(list);
                            } else {
                                callback.onFailure("data parse error");
                            }
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                Log.e("CustomerAnalysisModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Builds one bar per item. The level name is required and gets the suffix 级, so
     * customerLevelName 3 becomes the label 3级. count uses optLong, so a missing or non-numeric
     * count becomes 0 instead of failing.
     */
    private List<BarChartDataBean> parseCustomerLevelList(JSONArray array){
        try {
            List<BarChartDataBean> lineChartDataBeanList = new ArrayList<BarChartDataBean>();
            BarChartDataBean barChartDataBean;
            JSONObject object;
            for(int i = 0; i < array.length(); i++){
                barChartDataBean = new BarChartDataBean();
                object = array.getJSONObject(i);
                barChartDataBean.setName(object.getString("customerLevelName") + "级");
                barChartDataBean.setValue(object.optLong("count"));
                lineChartDataBeanList.add(barChartDataBean);
            }
            return lineChartDataBeanList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getCustomerSourceData(DataStatisticsRequestBean requestBean, final DataCallback<List<BarChartDataBean>> callback) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        ApiClient.getInstance().getApiService().getCustomerSourceData(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // A list of bars with empty names or zero values still counts as
                            // success, because parseCustomerSourceList fills defaults rather than
                            // failing.
                            List<BarChartDataBean> list = parseCustomerSourceList(dataObj.getJSONArray("list"));
                            if (list != null) {
                                callback.onSuccess(list);
                            } else {
                                callback.onFailure("data parse error");
                            }
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                Log.e("CustomerAnalysisModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Both fields are read with opt methods, so a missing name becomes an empty string and a
     * missing count becomes 0. Only an element that is not a JSON object makes getJSONObject throw
     * and the helper return null.
     */
    private List<BarChartDataBean> parseCustomerSourceList(JSONArray array){
        try {
            List<BarChartDataBean> lineChartDataBeanList = new ArrayList<BarChartDataBean>();
            BarChartDataBean barChartDataBean;
            JSONObject object;
            for(int i = 0; i < array.length(); i++){
                barChartDataBean = new BarChartDataBean();
                object = array.getJSONObject(i);
                barChartDataBean.setName(object.optString("customerSourceName"));
                barChartDataBean.setValue(object.optLong("count"));
                lineChartDataBeanList.add(barChartDataBean);
            }
            return lineChartDataBeanList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getCarPieData(DataStatisticsRequestBean requestBean, final DataCallback<List<PieChartDataBean>> callback) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        ApiClient.getInstance().getApiService().getCustomerLikeCarData(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // A null list here means at least one slice lacked carName, count or
                            // percent.
                            List<PieChartDataBean> list = parseCarPieList(dataObj.getJSONArray("list"));
                            if (list != null) {
                                callback.onSuccess(list);
                            } else {
                                callback.onFailure("data parse error");
                            }
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                Log.e("CustomerAnalysisModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Every slice needs carName, count and percent, and one missing key nulls the whole result.
     * percent is stored as the server sends it and is not recomputed from the counts.
     */
    private List<PieChartDataBean> parseCarPieList(JSONArray array){
        try {
            List<PieChartDataBean> pieChartDataBeanList = new ArrayList<PieChartDataBean>();
            PieChartDataBean pieChartDataBean;
            JSONObject object;
            for(int i = 0; i < array.length(); i++){
                pieChartDataBean = new PieChartDataBean();
                object = array.getJSONObject(i);
                pieChartDataBean.setName(object.getString("carName"));
                // count is read as an int and percent as a double; a string value is accepted only
                // if it parses as a number.
                pieChartDataBean.setValue(object.getInt("count"));
                pieChartDataBean.setPercent(object.getDouble("percent"));
                pieChartDataBeanList.add(pieChartDataBean);
            }
            return pieChartDataBeanList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void getCustomerChartData(DataStatisticsRequestBean requestBean, final DataCallback<List<CustomerChartValueBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        ApiClient.getInstance().getApiService().getCustomerReceptionData(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            List<CustomerChartValueBean> list = parseCustomerChartList(dataObj.getJSONArray("list"));
                            if (list != null) {
                                callback.onSuccess(list);
                            } else {
                                callback.onFailure("data parse error");
                            }
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                Log.e("CustomerAnalysisModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Reads only id and count, both required, so name and dateTime on these beans are left unset
     * here.
     */
    private List<CustomerChartValueBean> parseCustomerChartList(JSONArray array){
        try {
            List<CustomerChartValueBean> lineChartDataBeanList = new ArrayList<CustomerChartValueBean>();
            CustomerChartValueBean customerChartValueBean;
            JSONObject object;
            for(int i = 0; i < array.length(); i++){
                customerChartValueBean = new CustomerChartValueBean();
                object = array.getJSONObject(i);
                customerChartValueBean.setId(object.getLong("id"));
                customerChartValueBean.setCount(object.getInt("count"));
                lineChartDataBeanList.add(customerChartValueBean);
            }
            return lineChartDataBeanList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void getCustomerAccessTypeData(DataStatisticsRequestBean requestBean, final DataCallback<List<CustomerAccessTypeAnalysisBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(requestBean).toString());
        ApiClient.getInstance().getApiService().getCustomerAccessTypeData(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // On success the callback gets one bean per list item, in array order.
                            List<CustomerAccessTypeAnalysisBean> list = parseCustomerAccessTypeList(dataObj.getJSONArray("list"));
                            if (list != null) {
                                callback.onSuccess(list);
                            } else {
                                callback.onFailure("data parse error");
                            }
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                Log.e("CustomerAnalysisModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Each item must carry all sixteen keys read below. A single missing or mistyped key aborts
     * the loop, and the caller reports data parse error instead of a partial list.
     */
    private List<CustomerAccessTypeAnalysisBean> parseCustomerAccessTypeList(JSONArray array){
        try {
            List<CustomerAccessTypeAnalysisBean> lineChartDataBeanList = new ArrayList<CustomerAccessTypeAnalysisBean>();
            CustomerAccessTypeAnalysisBean customerAccessTypeAnalysisBean;
            JSONObject object;
            for(int i = 0; i < array.length(); i++){
                customerAccessTypeAnalysisBean = new CustomerAccessTypeAnalysisBean();
                object = array.getJSONObject(i);
                // id is read as a long and the counts that follow as ints.
                customerAccessTypeAnalysisBean.setId(object.getLong("id"));
                customerAccessTypeAnalysisBean.setName(object.getString("name"));
                customerAccessTypeAnalysisBean.setVisitCount(object.getInt("visitCount"));
                customerAccessTypeAnalysisBean.setAutoShowCount(object.getInt("autoShowCount"));
                customerAccessTypeAnalysisBean.setTelephoneCount(object.getInt("telephoneCount"));
                customerAccessTypeAnalysisBean.setSaleAccessCount(object.getInt("saleAccessCount"));
                customerAccessTypeAnalysisBean.setTestDriveCount(object.getInt("testDriveCount"));

                // totalCount is taken from the server, not summed from the per-type counts above.
                customerAccessTypeAnalysisBean.setTotalCount(object.getInt("totalCount"));
                customerAccessTypeAnalysisBean.setFirstComeStroeCount(object.getInt("firstComeStroeCount"));
                customerAccessTypeAnalysisBean.setInviteComeStroeCount(object.getInt("inviteComeStroeCount"));
                // Durations and the test-drive percentage are kept as strings exactly as sent, so
                // any formatting comes from the server. getString also accepts numbers and turns
                // them into text.
                customerAccessTypeAnalysisBean.setTestDriveAvgDuration(object.getString("testDriveAvgDuration"));
                customerAccessTypeAnalysisBean.setSaleAccessAvgDuration(object.getString("saleAccessAvgDuration"));
                customerAccessTypeAnalysisBean.setTelephoneAvgDuration(object.getString("telephoneAvgDuration"));
                customerAccessTypeAnalysisBean.setAutoShowAvgDuration(object.getString("autoShowAvgDuration"));
                customerAccessTypeAnalysisBean.setVisitAvgDuration(object.getString("visitAvgDuration"));
                customerAccessTypeAnalysisBean.setTestDrivePercent(object.getString("testDrivePercent"));
                lineChartDataBeanList.add(customerAccessTypeAnalysisBean);
            }
            return lineChartDataBeanList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
