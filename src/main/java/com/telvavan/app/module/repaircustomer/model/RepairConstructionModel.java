/*
 * Fetches and changes one repair order's construction data over the app's API. Each public method
 * turns its request object into JSON with GsonUtil, keeping null fields, and posts it as a UTF-8
 * body through the shared ApiClient service. The reply comes back through the given DataCallback.
 * Every reply uses the same envelope. If it carries randomId, the real envelope is first decrypted
 * from encryptData. A code of 0 means success, and any other code passes the server's msg to
 * onFailure. Only the detail load builds a bean, through parseRepairOrderRecord; the two state
 * changes hand back the server's msg text.
 */
package com.telvavan.app.module.repaircustomer.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.api.RepairOrderContract;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.bean.SuggestProjectBean;
import com.telvavan.app.module.repaircustomer.request.ConstructionStateChangeRequest;
import com.telvavan.app.module.repaircustomer.request.QualityStateChangeRequest;
import com.telvavan.app.module.repaircustomer.request.RepairOrderDetailRequest;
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

public class RepairConstructionModel implements RepairOrderContract.RepairOrderModel {

    /**
     * Used only to look up the localized network error string that every failure path reports,
     * unless the server supplied its own msg.
     */
    private Context context;
    public RepairConstructionModel(Context context) {
        this.context = context;
    }

    /**
     * Loads one order's full detail. With code 0, the data object is handed to
     * parseRepairOrderRecord and the resulting bean goes to onSuccess. With a nonzero code, the
     * server's msg goes to onFailure.
     */
    @Override
    public void loadRepairOrderDetail(RepairOrderDetailRequest request, final DataCallback<RepairOrderRecordBean> dataCallback){
        String toJson = GsonUtil.toJsonWithNull(request);
        Log.e("RepairConstructionModel","repairConstructionDetail: "+toJson);
        // The JSON text is sent as the raw request body with an explicit UTF-8 charset, so the
        // server receives exactly what GsonUtil produced.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), toJson);
        ApiClient.getInstance().getApiService().getRepairOrderDetail(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx HTTP reply reports the localized network error string through
                    // onFailure.
                    if (response.isSuccessful()) {
                        // string() reads the whole body at once and closes it, so the body cannot
                        // be read a second time further down.
                        String result =response.body().string();
                        Log.e("RepairConstructionModel","onResponse "+result);
                        JSONObject responseObj = new JSONObject(result);
                        // An encrypted reply is detected only by the presence of randomId. The
                        // decrypted text must itself be a full envelope with code, msg and data,
                        // because the lines below read from the replaced object.
                        if (responseObj.has("randomId")) {
                            responseObj = new JSONObject(Aes.aesDecrypt(
                                    responseObj.getString("encryptData"),
                                    responseObj.getString("randomId")));
                        }
                        // getInt throws JSONException when code is missing or not numeric. The
                        // catch below then reports the generic network error instead of any server
                        // message.
                        if (responseObj.getInt("code")==0) {
                            JSONObject jsonObject = responseObj.getJSONObject("data");
                            // parseRepairOrderRecord swallows its own JSONException, so a reply
                            // missing a required key still reaches onSuccess with a partly filled
                            // bean.
                            RepairOrderRecordBean repairOrderRecordBean = parseRepairOrderRecord(jsonObject);
                            dataCallback.onSuccess(repairOrderRecordBean);
                        }else {
                            dataCallback.onFailure(responseObj.getString("msg"));
                        }
                    } else {
                        dataCallback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    dataCallback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFailure(context.getString(R.string.error_network_request));
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairConstructionModel","onFailure: "+t.getMessage());
                dataCallback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Copies the detail JSON into a RepairOrderRecordBean key by key. Keys read with get* are
     * required: a missing one throws JSONException, which is caught at the end, so every field
     * after it keeps its default. Keys read with opt* fall back to an empty string, 0, false, or
     * NaN for doubles. For example, if vin is absent, the bean keeps repairOrderNum and
     * repairOrderId but nothing later, including both lists.
     */
    private RepairOrderRecordBean parseRepairOrderRecord(JSONObject jsonObject) {
        RepairOrderRecordBean bean = new RepairOrderRecordBean();
        try {
            bean.setRepairOrderNum(jsonObject.optString("repairOrderNum"));
            bean.setRepairOrderId(jsonObject.getString("repairOrderId"));
            bean.setVin(jsonObject.getString("vin"));
            bean.setbUnitId(jsonObject.optLong("bUnitId"));
            bean.setRepairState(jsonObject.optInt("repairState"));
            bean.setRepairStateStr(jsonObject.optString("repairStateStr"));
            bean.setQualityState(jsonObject.optInt("qualityState"));
            bean.setQualityStateStr(jsonObject.optString("qualityStateStr"));
            bean.setInvalidAuditState(jsonObject.optInt("invalidAuditState"));
            // predictDate and createDate are required and must be numbers or numeric strings; any
            // other value stops the parse here.
            bean.setPredictDate(jsonObject.getLong("predictDate"));
            bean.setCreateDate(jsonObject.getLong("createDate"));
            bean.setNumberPlate(jsonObject.getString("numberPlate"));

            bean.setCustomerName(jsonObject.getString("customerName"));
            bean.setCustomerId(jsonObject.getString("customerId"));
            bean.setCustomerLevel(jsonObject.optInt("customerLevel"));
            bean.setCustomerPhoneNum(jsonObject.getString("customerPhoneNum"));
            bean.setCustomerPortrait(jsonObject.getString("customerPortrait"));
            bean.setCustomerSex(jsonObject.optInt("customerSex"));
            bean.setSenderPhone(jsonObject.getString("senderPhone"));
            bean.setSender(jsonObject.getString("sender"));
            bean.setPayState(jsonObject.optInt("payState"));
            bean.setPayType(jsonObject.optInt("payType"));
            // Amounts and mileage are read as longs, so optLong truncates a fractional value: 12.5
            // becomes 12.
            bean.setReceivableAmount(jsonObject.optLong("receivableAmount"));
            bean.setPaidedAmount(jsonObject.optLong("paidedAmount"));
            bean.setMileage(jsonObject.optLong("mileage"));
            // The server key is isInvalid while the setter is setInvalid. It reads as false when
            // absent.
            bean.setInvalid(jsonObject.optBoolean("isInvalid"));
            bean.setStaffName(jsonObject.optString("staffName"));
            // The item array is required. Without repairOrderItemList, parsing stops here and
            // neither list is set on the bean.
            JSONArray jsonArray = jsonObject.getJSONArray("repairOrderItemList");
            List<RepairOrderItem> list = new ArrayList<>();
            // Each element must be a JSON object. An element that is not one stops the whole
            // parse, and the items gathered so far are never set.
            for (int i = 0; i < jsonArray.length(); i++) {
                RepairOrderItem item = new RepairOrderItem();
                JSONObject itemObject = jsonArray.getJSONObject(i);
                item.setItemState(itemObject.optInt("itemState"));
                item.setItemStateStr(itemObject.optString("itemStateStr"));
                // optDouble gives NaN for a missing workingHours, and the float cast keeps NaN, so
                // a missing value shows up as NaN rather than 0.
                item.setWorkingHours((float) itemObject.optDouble("workingHours"));
                // repairOrderItemId is the only key required in every item entry.
                item.setRepairOrderItemId(itemObject.getString("repairOrderItemId"));
                item.setRepairOrderItemName(itemObject.optString("repairOrderItemName"));
                item.setRepairItemNum(itemObject.optString("repairItemNum"));
                item.setQualityState(itemObject.optInt("qualityState"));
                item.setModify(itemObject.optBoolean("isModify"));
                item.setIsAppend(itemObject.optInt("isAppend"));
                item.setIsDel(itemObject.optInt("isDel"));
                item.setState(itemObject.optInt("state"));
                list.add(item);
            }
            bean.setRepairOrderItemList(list);
            JSONArray accessoryArray = jsonObject.getJSONArray("repairOrderAccessoriesList");
            List<RepairAccessoriesItem> accessoryList = new ArrayList<>();
            for (int i = 0; i < accessoryArray.length(); i++) {
                RepairAccessoriesItem item = new RepairAccessoriesItem();
                JSONObject accessoryObject = accessoryArray.getJSONObject(i);
                // Both the accessory name and the accessory number are required in every accessory
                // entry.
                item.setAccessoriesName(accessoryObject.getString("accessoriesName"));
                item.setAccessoriesNum(accessoryObject.getString("accessoriesNum"));
                // Counts are kept as doubles, so fractional quantities survive. A missing count
                // becomes NaN.
                item.setOutCount(accessoryObject.optDouble("outCount"));
                item.setSaleCount(accessoryObject.optDouble("saleCount"));
                item.setIsAppend(accessoryObject.optInt("isAppend"));
                item.setIsDel(accessoryObject.optInt("isDel"));
                accessoryList.add(item);
            }
            bean.setRepairOrderAccessoriesList(accessoryList);
            // "suggestProjects" is optional; an absent key is read as an empty list.
            bean.setSuggestProjects((List<SuggestProjectBean>) GsonUtil.toObject(jsonObject.optString("suggestProjects", "[]"),new TypeToken<List<SuggestProjectBean>>(){}.getType()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always returns a bean and never null, even when parsing stopped early.
        return bean;
    }

    /**
     * Sends a construction state change. With code 0, the server's msg becomes the success value,
     * so the caller gets text back rather than an updated order.
     */
    @Override
    public void changeConstructionState(ConstructionStateChangeRequest request, final DataCallback<String> dataCallback){
        String toJson = GsonUtil.toJsonWithNull(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), toJson);
        ApiClient.getInstance().getApiService().changeConstructionState(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result =response.body().string();
                        Log.e("RepairConstructionModel","onResponse "+result);
                        JSONObject responseObj = new JSONObject(result);
                        if (responseObj.has("randomId")) {
                            responseObj = new JSONObject(Aes.aesDecrypt(
                                    responseObj.getString("encryptData"),
                                    responseObj.getString("randomId")));
                        }
                        if (responseObj.getInt("code")==0) {
                            // msg is required even on success. A reply with code 0 but no msg
                            // throws here and is reported as the network error.
                            dataCallback.onSuccess(responseObj.getString("msg"));
                        }else {
                            dataCallback.onFailure(responseObj.getString("msg"));
                        }
                    } else {
                        dataCallback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    dataCallback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFailure(context.getString(R.string.error_network_request));
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairConstructionModel","onFailure: "+t.getMessage());
                dataCallback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Follows the same flow as changeConstructionState, but for a quality state change, and logs
     * the outgoing JSON before sending it.
     */
    @Override
    public void changeQualityState(QualityStateChangeRequest request, final DataCallback<String> dataCallback){
        String toJson = GsonUtil.toJsonWithNull(request);
        Log.e("RepairConstructionModel","qualityInspectionStateChange: "+toJson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), toJson);
        ApiClient.getInstance().getApiService().changeQualityState(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result =response.body().string();
                        Log.e("RepairConstructionModel","onResponse "+result);
                        JSONObject responseObj = new JSONObject(result);
                        if (responseObj.has("randomId")) {
                            // As in the other calls, decryption replaces the whole envelope, so
                            // code and msg are read from the decrypted object.
                            responseObj = new JSONObject(Aes.aesDecrypt(
                                    responseObj.getString("encryptData"),
                                    responseObj.getString("randomId")));
                        }
                        if (responseObj.getInt("code")==0) {
                            dataCallback.onSuccess(responseObj.getString("msg"));
                        }else {
                            dataCallback.onFailure(responseObj.getString("msg"));
                        }
                    } else {
                        dataCallback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    dataCallback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onFailure(context.getString(R.string.error_network_request));
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairConstructionModel","onFailure: "+t.getMessage());
                dataCallback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }
}
