/*
 * Fetches repair-order records for a history list and the full detail of one order, each as an
 * asynchronous JSON post whose reply may arrive in an encrypted envelope. loadRepairRecords
 * serialises its request and maps data.list to light RepairOrderRecordBean entries.
 * loadRepairRecord posts curStaffId and repairOrderId and passes data to parseRepairRecordDetail.
 * That parser fills one bean from scalar keys, Gson-converted item lists and two hand-parsed lists
 * of complaints and service scores. The list call reports server and exception messages, while the
 * detail call replaces every non-server failure with a localised network-error string read through
 * the stored Context.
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
import com.telvavan.app.module.customerrelations.bean.CusComplaintsBean;
import com.telvavan.app.module.customerrelations.bean.CusNonScoreItem;
import com.telvavan.app.module.customerrelations.bean.CusServingScore;
import com.telvavan.app.module.repaircustomer.api.RepairRecordContract;
import com.telvavan.app.module.repaircustomer.bean.CouponBean;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairInsuranceCompany;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderOtherItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.bean.RepairPackageItem;
import com.telvavan.app.module.repaircustomer.bean.SuggestProjectBean;
import com.telvavan.app.module.repaircustomer.request.RepairRecordListRequest;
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

public class RepairRecordModel implements RepairRecordContract.RepairRecordModel {
    /**
     * Read only by loadRepairRecord, to fetch the localised network-error text for its failure
     * paths.
     */
    private Context context;

    public RepairRecordModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadRepairRecords(RepairRecordListRequest request, final DataCallback<List<RepairOrderRecordBean>> callback) {
        // The whole request object is serialised and posted to listAllRepairOrders; failures are
        // reported as messages without codes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().listAllRepairOrders(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("RepairRecordModel", "onResponse " + s);
                        JSONObject json = new JSONObject(s);
                        // an encrypted response wraps the real payload in encryptData
                        if (json.has("randomId")) {
                            String encryptData = json.getString("encryptData");
                            String rand = json.getString("randomId");
                            // With randomId present, encryptData is required, and the decrypted
                            // text must be a JSON object with code, msg and data, since the reads
                            // below do not change for encrypted replies.
                            json = new JSONObject(Aes.aesDecrypt(encryptData, rand));
                        }
                        int code = json.getInt("code");
                        if (code == 0) { //请求成功
                            json = json.getJSONObject("data");
                            // data.list is required on code 0; without it the JSONException skips
                            // onSuccess and ends in onFailure.
                            JSONArray array = json.getJSONArray("list");
                            List<RepairOrderRecordBean> records = parseRepairRecordList(array);
                            callback.onSuccess(records);
                        } else {
                            callback.onFailure(json.getString("msg"));
                        }

                    } else {
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Catches the IllegalStateException from parseRepairRecordList; its message is
                    // the cause's text, e.g. "org.json.JSONException: No value for repairOrderId".
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairRecordModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Keeps five fields per entry for the history list. repairOrderNum and repairOrderId are
     * required, and a missing one aborts the whole list, while mileage, completeDate and isHandle
     * default to 0 when absent.
     */
    private List<RepairOrderRecordBean> parseRepairRecordList(JSONArray array) {
        List<RepairOrderRecordBean> records = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                RepairOrderRecordBean record = new RepairOrderRecordBean();
                record.setMileage(object.optLong("mileage"));
                record.setRepairOrderNum(object.getString("repairOrderNum"));
                record.setRepairOrderId(object.getString("repairOrderId"));
                record.setCompleteDate(object.optLong("completeDate"));
                record.setIsHandle(object.optInt("isHandle"));
                records.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown unchecked, so the failure reaches the broad catch in onResponse and becomes
            // onFailure instead of a shorter list.
            throw new IllegalStateException(e);
        }
        return records;
    }

    @Override
    public void loadRepairRecord(String curStaffId, String repairOrderId, final DataCallback<RepairOrderRecordBean> callback) {
        // The body carries just curStaffId and repairOrderId, both as strings.
        Map map = new HashMap();
        map.put("curStaffId", curStaffId);
        map.put("repairOrderId", repairOrderId);
        JSONObject json = new JSONObject(map);
        Log.e("RepairRecordModel", "repairRecordDetail: ====" + json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        ApiClient.getInstance().getApiService().showRepairOrder(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("RepairRecordModel", "onResponse " + s);
                        JSONObject json = new JSONObject(s);
                        // an encrypted response wraps the real payload in encryptData
                        if (json.has("randomId")) {
                            String encryptData = json.getString("encryptData");
                            String rand = json.getString("randomId");
                            json = new JSONObject(Aes.aesDecrypt(encryptData, rand));
                        }
                        int code = json.getInt("code");
                        if (code == 0) { //请求成功
                            json = json.getJSONObject("data");
                            // parseRepairRecordDetail handles its own JSONExceptions, so only
                            // unchecked exceptions from it reach the catches below.
                            RepairOrderRecordBean bean = parseRepairRecordDetail(json);
                            callback.onSuccess(bean);
                        } else {
                            // Only a nonzero server code passes its own msg; every other failure
                            // in this call is shown as the same localised network-error text.
                            callback.onFailure(json.getString("msg"));
                        }

                    } else {
                        // The HTTP status is dropped here, so the caller sees the same text as for
                        // a parse or transport failure.
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairRecordModel", "onFailure: " + t.getMessage());
                // Transport failures also become the localised text; the Throwable's message is
                // only logged.
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Reads one order's detail in statement order. A JSONException from any required read stops
     * filling and is only printed, so the bean is still returned with the fields set before it and
     * the rest unset, and loadRepairRecord reports it as success. Unchecked exceptions, such as
     * ones raised while Gson converts a list, are not caught here.
     */
    private RepairOrderRecordBean parseRepairRecordDetail(JSONObject json) {
        RepairOrderRecordBean bean = new RepairOrderRecordBean();
        try {
            bean.setRepairOrderNum(json.getString("repairOrderNum"));
            bean.setRepairOrderId(json.getString("repairOrderId"));
            bean.setVin(json.getString("vin"));
            bean.setbUnitId(json.optLong("bUnitId"));
            bean.setRepairState(json.optInt("repairState"));
            bean.setRepairStateStr(json.optString("repairStateStr"));
            bean.setQualityState(json.optInt("qualityState"));
            bean.setQualityStateStr(json.optString("qualityStateStr"));
            bean.setInvalidAuditState(json.optInt("invalidAuditState"));
            bean.setPredictDate(json.optLong("predictDate"));
            bean.setCreateDate(json.optLong("createDate"));
            bean.setCompleteDate(json.optLong("completeDate"));
            bean.setNumberPlate(json.getString("numberPlate"));
            bean.setCustomerName(json.optString("customerName"));
            bean.setInsuranceName(json.optString("insuranceName"));
            bean.setCustomerId(json.getString("customerId"));
            bean.setCustomerLevel(json.optInt("customerLevel"));
            bean.setCustomerPhoneNum(json.getString("customerPhoneNum"));
            bean.setCustomerPortrait(json.getString("customerPortrait"));
            bean.setCustomerSex(json.optInt("customerSex"));
            bean.setSenderPhone(json.getString("senderPhone"));
            bean.setSender(json.getString("sender"));
            bean.setPayStateStr(json.getString("payStateStr"));
            bean.setPayState(json.optInt("payState"));
            bean.setPayType(json.optInt("payType"));
            bean.setPayTypeStr(json.getString("payTypeStr"));
            bean.setReceivableAmount(json.optLong("receivableAmount"));
            bean.setPaidedAmount(json.optLong("paidedAmount"));
            // mileage is required here, while both list parsers read it with optLong; an absent or
            // non-numeric mileage stops filling at this point.
            bean.setMileage(json.getLong("mileage"));
            bean.setOrderType(json.optInt("orderType"));
            bean.setStaffName(json.optString("staffName"));
            bean.setRemark(json.optString("remark"));
            bean.setRepairBusinessType(json.optInt("repairBusinessType"));
            bean.setRepairBusinessTypeStr(json.optString("repairBusinessTypeStr"));

            // The four order item arrays are required. Each is turned back into JSON text and
            // converted by GsonUtil.toObject with a TypeToken, whose anonymous subclass keeps the
            // element type that a plain List.class would lose.
            bean.setRepairOrderItemList((List<RepairOrderItem>)
                    GsonUtil.toObject(json.getJSONArray("repairOrderItemList").toString(),
                            new TypeToken<List<RepairOrderItem>>() {
                            }.getType()));
            bean.setRepairOrderAccessoriesList((List<RepairAccessoriesItem>)
                    GsonUtil.toObject(json.getJSONArray("repairOrderAccessoriesList").toString(),
                            new TypeToken<List<RepairAccessoriesItem>>() {
                            }.getType()));
            bean.setRepairOrderBoutiquesList((List<RepairBoutiquesItem>)
                    GsonUtil.toObject(json.getJSONArray("repairOrderBoutiquesList").toString(),
                            new TypeToken<List<RepairBoutiquesItem>>() {
                            }.getType()));
            bean.setRepairOrderOtherInfoList((List<RepairOrderOtherItem>)
                    GsonUtil.toObject(json.getJSONArray("repairOrderOtherInfoList").toString(),
                            new TypeToken<List<RepairOrderOtherItem>>() {
                            }.getType()));
            // These arrays are optional; an absent key is read as an empty list.
            bean.setSuggestProjects((List<SuggestProjectBean>)
                    GsonUtil.toObject(json.optString("suggestProjects", "[]"),
                            new TypeToken<List<SuggestProjectBean>>() {
                            }.getType()));
            // optString returns a present array's JSON text, so present and absent keys go through
            // the same conversion; the "[]" default applies only when the key is missing.
            bean.setRepairInsuranceCompanys((List<RepairInsuranceCompany>) GsonUtil.toObject(
                    json.optString("repairInsuranceCompanys", "[]"),
                    new TypeToken<List<RepairInsuranceCompany>>() {
                    }.getType()));

            // The key repairOrderCouponList feeds setRepairOrderCoupons; the names differ, so
            // renaming one side alone breaks this mapping.
            bean.setRepairOrderCoupons((List<CouponBean>) GsonUtil.toObject(
                    json.optString("repairOrderCouponList", "[]"),
                    new TypeToken<List<CouponBean>>() {
                    }.getType()));
            bean.setRepairPackageItemList((List<RepairPackageItem>) GsonUtil.toObject(
                    json.optString("repairPackageItemList", "[]"),
                    new TypeToken<List<RepairPackageItem>>() {
                    }.getType()));


            //投诉记录
            JSONArray complaintArray = json.optJSONArray("complaintRecords");
            // optJSONArray gives null for an absent key or a non-array value, and the loop
            // condition tests for null, so complaintRecords is then set to an empty list rather
            // than null.
            List<CusComplaintsBean> complaints = new ArrayList<>();
            for (int i = 0; complaintArray != null && i < complaintArray.length(); i++) {
                CusComplaintsBean complaint = new CusComplaintsBean();
                JSONObject itemObj = complaintArray.getJSONObject(i);
                // Within each complaint, id, orderId, content and feedback are required; a missing
                // one stops the whole detail parse here, leaving this list and every later one
                // unset on the bean.
                complaint.setId(itemObj.getString("id"));
                complaint.setOrderId(itemObj.getString("orderId"));
                complaint.setComplaintState(itemObj.optInt("complaintState"));
                complaint.setComplaintType(itemObj.optInt("complaintType"));
                complaint.setContent(itemObj.getString("content"));
                complaint.setFeedback(itemObj.getString("feedback"));
                // complaintState, complaintType and both dates default to 0 when absent.
                complaint.setCreateDate(itemObj.optLong("createDate"));
                complaint.setHandleDate(itemObj.optLong("handleDate"));
                complaints.add(complaint);
            }
            bean.setComplaintRecords(complaints);

            //服务评分
            JSONArray servingArray = json.optJSONArray("customerServingItemScores");
            // Service scores use the same null-tolerant loop; only id is required in each entry.
            List<CusServingScore> servingScores = new ArrayList<>();
            for (int i = 0; servingArray != null && i < servingArray.length(); i++) {
                CusServingScore scoreItem = new CusServingScore();
                JSONObject itemObj = servingArray.getJSONObject(i);
                scoreItem.setId(itemObj.getString("id"));
                scoreItem.setContent(itemObj.optString("content"));
                scoreItem.setName(itemObj.optString("name"));
                // optDouble returns NaN, not 0, for an absent score, and the float cast keeps it
                // NaN, so a missing score and a score of 0 stay distinguishable.
                scoreItem.setScore((float) itemObj.optDouble("score"));
                scoreItem.setScoreTotal((float) itemObj.optDouble("scoreTotal"));
                servingScores.add(scoreItem);
            }
            bean.setCustomerServingItemScores(servingScores);

            // customerServingItemNonScores is required and read last, so when it is absent every
            // earlier field has been set and only this list is left unset.
            bean.setCustomerServingItemNonScores((List<CusNonScoreItem>) GsonUtil.toObject(
                    json.getJSONArray("customerServingItemNonScores").toString(),
                    new TypeToken<List<CusNonScoreItem>>() {
                    }.getType()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
