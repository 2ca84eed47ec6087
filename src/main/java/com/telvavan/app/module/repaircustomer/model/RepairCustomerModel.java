/*
 * Loads and edits after-sale customer data: the customer detail view, the staff list for
 * reassignment, the consultant change, and the customer portrait. Each network call posts a UTF-8
 * JSON body through ApiClient. Replies use the envelope the construction model also reads: decrypt
 * from encryptData when randomId is present, then treat code 0 as success. Failures here carry the
 * server's msg, Retrofit's HTTP reason phrase, or an exception message rather than a fixed
 * localized string. uploadFile needs the key and token that fetchUploadToken returns.
 * loadCustomerDetail alone reports through a CodedCallback, which also receives a numeric code.
 */
package com.telvavan.app.module.repaircustomer.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.api.UploadConfig;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.repaircustomer.api.RepairCustomerContract;
import com.telvavan.app.module.repaircustomer.bean.RepairCustomerBean;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.bean.RepairVisitRecordBean;
import com.telvavan.app.module.repaircustomer.request.RepairCustomerDetailReq;
import com.telvavan.app.module.repaircustomer.response.RepairCustomerDetailRes;
import com.telvavan.app.module.repaircustomer.response.RepairRecordListRes;
import com.telvavan.app.module.repaircustomer.response.RepairVisitRecordListRes;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.io.File;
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

public class RepairCustomerModel implements RepairCustomerContract.RepairCustomerModel {
    private Context context;

    public RepairCustomerModel(Context context) {
        this.context = context;
    }

    /**
     * Loads the customer detail and splits data with parseCustomerDetail. Every error goes to
     * onError with a code. A server rejection passes the server's own nonzero code and its msg.
     * Local or transport failures pass -1 with the reason phrase, the exception message or the
     * Throwable's message, any of which may be null. This lets callers tell the two kinds apart.
     */
    @Override
    public void loadCustomerDetail(RepairCustomerDetailReq req, final CodedCallback<RepairCustomerDetailRes> callback){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(req));
        Log.e("RepairCustomerDetail","customerDetail: "+ GsonUtil.toJsonWithNull(req));
        ApiClient.getInstance().getApiService().showCustomerRepairOrder(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result =response.body().string();
                        Log.e("RepairCustomerDetail","onResponse: "+result);
                        JSONObject responseObj = new JSONObject(result);
                        if (responseObj.has("randomId")) {
                            responseObj = new JSONObject(Aes.aesDecrypt(
                                    responseObj.getString("encryptData"),
                                    responseObj.getString("randomId")));
                        }
                        // code is kept in a local so the same value can be passed on to onError.
                        int code = responseObj.getInt("code");
                        if (code==0) {
                            JSONObject jsonObject = responseObj.getJSONObject("data");
                            RepairCustomerDetailRes res = parseCustomerDetail(jsonObject);
                            callback.onSuccess(res);
                        }else {
                            callback.onError(code,responseObj.getString("msg"));
                        }
                    } else {
                        // response.message() is the HTTP reason phrase, which can be empty, for
                        // example on HTTP/2 replies.
                        callback.onError(-1,response.message());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onError(-1,e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(-1,e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairCustomerDetail","onFailure: "+t.getMessage());
                callback.onError(-1,t.getMessage());
            }
        });
    }

    /**
     * Splits data into three parts. repairOrder becomes the customer info through Gson.
     * afterSaleVisitRecordMap and repairOrderRecordMap each become a count plus a list. Every
     * Exception is caught, so a failure in one part leaves that part and every later part unset.
     * The result object is still returned and is never null.
     */
    private RepairCustomerDetailRes parseCustomerDetail(JSONObject jsonObject) {
        RepairCustomerDetailRes res = new RepairCustomerDetailRes();
        try {
            JSONObject repairOrderJson = jsonObject.getJSONObject("repairOrder");
            Log.e("RepairCustomerDetail","RepairCustomerInfo: "+repairOrderJson.toString());
            // getString throws when customerSex is absent, which leaves all three parts unset. An
            // empty value is replaced with the string "1" before mapping.
            if (TextUtils.isEmpty(repairOrderJson.getString("customerSex"))) {
                repairOrderJson.put("customerSex","1");
            }
            // Gson maps the possibly patched repairOrder text, so the filled-in customerSex
            // reaches RepairCustomerBean.
            RepairCustomerBean repairCustomerInfo = (RepairCustomerBean) GsonUtil.toObject(repairOrderJson.toString(), RepairCustomerBean.class);
            res.setRepairCustomerInfo(repairCustomerInfo);

            JSONObject visitRecordMap = jsonObject.getJSONObject("afterSaleVisitRecordMap");
            RepairVisitRecordListRes visitRecordListRes = new RepairVisitRecordListRes();
            // count comes from the server, not from the list size, so the two can differ.
            visitRecordListRes.setCount(visitRecordMap.getInt("count"));
            List<RepairVisitRecordBean> visitRecordBeans = new ArrayList<>();
            // The list array is looked up again on every pass. A missing list throws before the
            // first iteration and drops this part and the next.
            for (int i = 0; i < visitRecordMap.getJSONArray("list").length(); i++) {
                JSONObject obj = visitRecordMap.getJSONArray("list").getJSONObject(i);
                RepairVisitRecordBean bean = new RepairVisitRecordBean();
                // accessType is optional, but id, startDate, endDate, whatDay, recordContent,
                // repairOrderId and duration are all required. One missing key in any entry drops
                // the visit part and the repair record part.
                bean.setAccessType(obj.optInt("accessType"));
                bean.setId(obj.getString("id"));
                bean.setStartDate(obj.getLong("startDate"));
                bean.setEndDate(obj.getLong("endDate"));
                bean.setWhatDay(obj.getString("whatDay"));
                bean.setRecordContent(obj.getString("recordContent"));
                bean.setRepairOrderId(obj.getString("repairOrderId"));
                bean.setDuration(obj.getString("duration"));
                visitRecordBeans.add(bean);
            }
            visitRecordListRes.setList(visitRecordBeans);
            res.setAfterSaleVisitRecordMap(visitRecordListRes);

            JSONObject repairRecordMap = jsonObject.getJSONObject("repairOrderRecordMap");
            RepairRecordListRes repairRecordListRes = new RepairRecordListRes();
            repairRecordListRes.setCount(repairRecordMap.getInt("count"));
            List<RepairOrderRecordBean> repairOrderRecordBeans = new ArrayList<>();
            for (int i = 0; i < repairRecordMap.getJSONArray("list").length(); i++) {
                JSONObject recordObject = repairRecordMap.getJSONArray("list").getJSONObject(i);
                // Only summary fields are copied here, all through opt* reads, so no key in an
                // entry is required; missing ones become an empty string or 0.
                RepairOrderRecordBean bean = new RepairOrderRecordBean();
                bean.setMileage(recordObject.optLong("mileage"));
                bean.setRepairOrderNum(recordObject.optString("repairOrderNum"));
                bean.setRepairOrderId(recordObject.optString("repairOrderId"));
                bean.setCompleteDate(recordObject.optLong("completeDate"));
                bean.setIsHandle(recordObject.optInt("isHandle"));
                bean.setComplaintState(recordObject.optInt("complaintState"));
                repairOrderRecordBeans.add(bean);
            }
            repairRecordListRes.setList(repairOrderRecordBeans);
            res.setRepairOrderRecordMap(repairRecordListRes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Requests the after-sale staff list for a business unit. The body is built by hand from the
     * two ids, sent as bUnitId and staffId, rather than from a request object.
     */
    @Override
    public void loadStaffList(long bUnitId, long operateStaffId, final DataCallback<List<StaffBean>> callback){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bUnitId",bUnitId);
        paramsMap.put("staffId",operateStaffId);
        JSONObject jsonObject = new JSONObject(paramsMap);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        ApiClient.getInstance().getApiService().getAfterSaleData(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("RepairCustomerDetail","getAfterSalesmanList: "+result);

                        JSONObject responseObj = new JSONObject(result);
                        if (responseObj.has("randomId")) {
                            responseObj = new JSONObject(Aes.aesDecrypt(
                                    responseObj.getString("encryptData"),
                                    responseObj.getString("randomId")));
                        }
                        if (responseObj.getInt("code")==0) {
                            JSONObject dataObj = responseObj.getJSONObject("data");
                            JSONArray staffArray = dataObj.getJSONArray("list");
                            // parseStaffList rethrows a bad entry as IllegalStateException. The
                            // generic catch turns that into onFailure with the wrapper's message,
                            // which is the JSONException's toString and so starts with its class
                            // name.
                            List<StaffBean> staffList = parseStaffList(staffArray);
                            callback.onSuccess(staffList);
                        }else {
                            callback.onFailure(responseObj.getString("msg"));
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
                Log.e("RepairCustomerDetail","onFailure: "+t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The server keys "id" and "name" map to staffId and realName. A bad entry stops the loop and
     * is passed on to the caller instead of the entries parsed before it.
     */
    private List<StaffBean> parseStaffList(JSONArray staffArray){
        List<StaffBean> staffBeans = new ArrayList<>();
        try {
            for (int i = 0; i < staffArray.length(); i++) {
                StaffBean bean = new StaffBean();
                JSONObject staffObj = staffArray.getJSONObject(i);
                // getLong accepts a numeric id or a numeric string; any other value throws and
                // ends the loop.
                bean.setStaffId(staffObj.getLong("id"));
                bean.setRealName(staffObj.getString("name"));
                bean.setJobStatus(staffObj.optInt("jobStatus"));
                staffBeans.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        return staffBeans;
    }

    /**
     * Moves a customer from one consultant to another. On success the server's msg is reported,
     * and msg is required even when code is 0.
     */
    @Override
    public void changeAfterSalesConsultant(long fromStaffId,long toStaffId,String customerId,final DataCallback<String> callback){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("fromStaffId",fromStaffId);
        paramsMap.put("toStaffId",toStaffId);
        paramsMap.put("customerId",customerId);
        JSONObject jsonObject = new JSONObject(paramsMap);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // Logs the outgoing JSON before the call is enqueued, so the request is visible even if no
        // reply ever arrives.
        Log.e("RepairCustomerDetail","changeAfterSalesman:----------- "+jsonObject.toString());
        ApiClient.getInstance().getApiService().changeRepairOrderAfterSale(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("RepairCustomerDetail", "changeAfterSalesman: "+result);
                        JSONObject responseObj = new JSONObject(result);
                        if (responseObj.has("randomId")) {
                            responseObj = new JSONObject(Aes.aesDecrypt(
                                    responseObj.getString("encryptData"),
                                    responseObj.getString("randomId")));
                        }
                        if (responseObj.getInt("code")==0) {
                            callback.onSuccess(responseObj.getString("msg"));
                        }else{
                            callback.onFailure(responseObj.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (IOException|JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairCustomerDetail","onFailure: "+t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Saves a customer's portrait. On success, the portrait value the server returns inside data
     * goes to onSuccess, not the value passed in. A reply without data.portrait throws and is
     * reported as a failure.
     */
    @Override
    public void updateCustomer(String customerId,String portrait,final DataCallback<String> callback){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("customerId",customerId);
        paramsMap.put("portrait",portrait);
        JSONObject jsonObject = new JSONObject(paramsMap);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        Log.e("RepairCustomerDetail","customerSavePortrait: "+jsonObject.toString());
        ApiClient.getInstance().getApiService().saveCustomerPortrait(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("RepairCustomerDetail","customerSavePortrait "+result);
                        JSONObject responseObj = new JSONObject(result);
                        if (responseObj.has("randomId")) {
                            responseObj = new JSONObject(Aes.aesDecrypt(
                                    responseObj.getString("encryptData"),
                                    responseObj.getString("randomId")));
                        }
                        if (responseObj.getInt("code")==0) {
                            JSONObject data = responseObj.getJSONObject("data");
                            callback.onSuccess(data.getString("portrait"));
                        }else{
                            callback.onFailure(responseObj.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairCustomerDetail","onFailure: "+t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Asks the server for an upload key and token for one customer. Both data.key and data.token
     * are required, and together they form the pair that uploadFile takes.
     */
    @Override
    public void fetchUploadToken(String customerId,final DataCallback<GetUpTokenResult> callback){
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("customerId",customerId);
        JSONObject jsonObject = new JSONObject(paramsMap);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        ApiClient.getInstance().getApiService().getUploadToken(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.e("RepairCustomerDetail", "onResponse: "+result);
                        JSONObject obj = new JSONObject(result);
                        if (obj.has("randomId")) {
                            // The decrypted text replaces the envelope, so code, msg and data are
                            // read from it rather than from the outer reply.
                            obj = new JSONObject(Aes.aesDecrypt(
                                    obj.getString("encryptData"),obj.getString("randomId")));
                        }
                        if (obj.getInt("code")==0) {
                            JSONObject jsonObj = obj.getJSONObject("data");
                            GetUpTokenResult getUpTokenResult = new GetUpTokenResult();
                            getUpTokenResult.setKey(jsonObj.getString("key"));
                            getUpTokenResult.setToken(jsonObj.getString("token"));
                            callback.onSuccess(getUpTokenResult);
                        }else {
                            callback.onFailure(obj.getString("msg"));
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
                Log.e("RepairCustomerDetail", "onFailure: "+t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Uploads headFile to Qiniu under the given key and token. On success the key is returned; on
     * failure the upload's error text.
     */
    @Override
    public void uploadFile(File headFile,String token,String key,final DataCallback<String> callback){
        // A new UploadManager is built from UploadConfig.build() on every upload; none is kept
        // between calls.
        UploadManager uploadManager = new UploadManager(UploadConfig.build());
        // The final null is the upload options argument, so Qiniu's default options apply.
        uploadManager.put(headFile, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            callback.onSuccess(key);
                            Log.e("qiniu", "Upload Success");
                        } else {
                            Log.e("qiniu", "Upload Fail");
                            callback.onFailure(info.error);
                            //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                        }
                        // This runs after the callback, so whatever the callback does happens
                        // before the full ResponseInfo and the server JSON are logged.
                        Log.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }
}
