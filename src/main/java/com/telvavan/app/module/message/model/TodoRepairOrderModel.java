/*
 * Loads a repair order's full record for review and sends audit decisions on it.
 * getRepairOrderRecord picks one of two endpoints by modifyAuditState and unwraps an optionally
 * encrypted reply. On code 0 it hands "data" to parseRepairOrderRecord, which copies order,
 * customer and car fields into a RepairOrderRecordBean and fills three item lists through helpers
 * that each append a summed totals row. auditRepairOrder and auditModifyRepairOrder post an
 * AuditReq and return the server's "msg". Non-zero server codes are forwarded unchanged, while
 * transport, HTTP-status and reply-handler exceptions become code 104.
 */
package com.telvavan.app.module.message.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.message.callback.RepairOrderContract;
import com.telvavan.app.module.message.request.AuditReq;
import com.telvavan.app.module.repaircustomer.bean.CouponBean;
import com.telvavan.app.module.repaircustomer.bean.RepairAccessoriesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderOtherItem;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.module.repaircustomer.bean.RepairPackageItem;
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

public class TodoRepairOrderModel implements RepairOrderContract.Model {
    /**
     * Used only to look up the error_network_request string that accompanies code 104.
     */
    private Context context;

    public TodoRepairOrderModel(Context context) {
        this.context = context;
    }

    /**
     * Both endpoints' replies go through the same parsing, so both must return the "data" layout
     * that parseRepairOrderRecord reads.
     */
    @Override
    public void getRepairOrderRecord(long staffId, String repairOrderId, int modifyAuditState, CodedCallback<RepairOrderRecordBean> callback) {

        // These params are only used by the POST variant. When modifyAuditState is 2 the record is
        // fetched by id alone and this body is not sent.
        Map<String, Object> params = new HashMap<>();
        // The same staffId is sent under both "staffId" and "curStaffId".
        params.put("staffId", staffId);
        params.put("curStaffId", staffId);
        params.put("repairOrderId", repairOrderId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(params).toString());
        Call<ResponseBody> call;
        if (modifyAuditState == 2) {
            call = ApiClient.getInstance().getApiService().showRepairOrderModify(repairOrderId);
        } else {
            call = ApiClient.getInstance().getApiService().showRepairOrder(requestBody);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            // getJSONObject("data") throws if "data" is missing or not an object,
                            // which ends in 104. Errors inside the record, however, are caught by
                            // parseRepairOrderRecord itself, so onSuccess can receive a partly
                            // filled bean.
                            RepairOrderRecordBean repairOrderRecordBean = parseRepairOrderRecord(jsonObject.getJSONObject("data"));
                            callback.onSuccess(repairOrderRecordBean);
                        } else {
                            callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("TodoRepairOrderModel", "onFailure: " + t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Copies the reply's "data" into a new RepairOrderRecordBean field by field, in a fixed order.
     * The whole body sits inside one try that catches JSONException and NullPointerException. The
     * first required key that is missing stops parsing there, as does a nested object that is
     * absent but dereferenced. The bean is then returned holding only the fields set before that
     * point. Required keys include repairOrderNum, repairOrderId, the item arrays and
     * repairOrderCoupons.
     */
    private RepairOrderRecordBean parseRepairOrderRecord(JSONObject data) {
        RepairOrderRecordBean repairOrderRecordBean = new RepairOrderRecordBean();
        try {
            repairOrderRecordBean.setModifyRemark(data.optString("modifyRemark"));
            //维修工单信息
            JSONObject repairOrderInfo = data.optJSONObject("repairOrderInfo");
            // repairOrderInfo comes from optJSONObject, so when it is absent this call throws
            // NullPointerException. In that case only modifyRemark has been set. A missing
            // "repairOrderNum" throws JSONException instead.
            repairOrderRecordBean.setRepairOrderNum(repairOrderInfo.getString("repairOrderNum"));
            repairOrderRecordBean.setRepairOrderId(repairOrderInfo.getString("repairOrderId"));
            // Unlike the two ids above, these fields are optional: a missing key gives 0 or an
            // empty string.
            repairOrderRecordBean.setbUnitId(repairOrderInfo.optLong("bUnitId"));
            repairOrderRecordBean.setbUnitName(repairOrderInfo.optString("bUnitName"));
            repairOrderRecordBean.setRepairState(repairOrderInfo.optInt("repairState"));
            repairOrderRecordBean.setInStockDate(repairOrderInfo.optLong("inStockDate"));
            repairOrderRecordBean.setRepairStateStr(repairOrderInfo.optString("repairStateStr"));
            repairOrderRecordBean.setPayStateStr(repairOrderInfo.optString("payStateStr"));
            repairOrderRecordBean.setPayState(repairOrderInfo.optInt("payState"));
            repairOrderRecordBean.setPayType(repairOrderInfo.optInt("payType"));
            repairOrderRecordBean.setPayTypeStr(repairOrderInfo.optString("payTypeStr"));
            repairOrderRecordBean.setOrderType(repairOrderInfo.optInt("orderType"));
            repairOrderRecordBean.setStaffName(repairOrderInfo.optString("staffName"));
            repairOrderRecordBean.setRepairBusinessType(repairOrderInfo.optInt("repairBusinessType"));
            repairOrderRecordBean.setRepairBusinessTypeStr(repairOrderInfo.optString("repairBusinessTypeStr"));
            // receivableAmount and paidedAmount are stored as read, while the three amounts below
            // are divided by 10000.
            repairOrderRecordBean.setReceivableAmount(repairOrderInfo.optLong("receivableAmount"));
            repairOrderRecordBean.setPaidedAmount(repairOrderInfo.optLong("paidedAmount"));
            // optDouble returns NaN for a missing key, and NaN stays NaN after division. A present
            // value is scaled, for example 1250000 becomes 125.0.
            repairOrderRecordBean.setUncollectedAmount(repairOrderInfo.optDouble("uncollectedAmount") / 10000);//未收款金额
            repairOrderRecordBean.setPackageAmount(repairOrderInfo.optDouble("packageAmount") / 10000); //套餐预收款金额
            repairOrderRecordBean.setDeductibleTotalAmount(repairOrderInfo.optDouble("deductibleTotalAmount") /10000);//可抵扣总金额

            // The customer block is read only if "customerInfo" exists and has at least one key. A
            // non-object value there throws JSONException and stops parsing. Otherwise the
            // customer type is set to 2 and the other customer fields stay unset.
            if (data.has("customerInfo") && data.getJSONObject("customerInfo").length() > 0) {
                Log.e("TodoRepairOrderModel", "parseRepairOrderResult: ===");
                JSONObject customerInfo = data.optJSONObject("customerInfo");
                repairOrderRecordBean.setCustomerType(customerInfo.optInt("type"));
                repairOrderRecordBean.setCustomerName(customerInfo.optString("realName"));
                repairOrderRecordBean.setCustomerId(customerInfo.optString("customerId"));
                repairOrderRecordBean.setCustomerLevel(customerInfo.optInt("customerLevel"));
                repairOrderRecordBean.setCustomerPhoneNum(customerInfo.optString("phoneNum1"));
            } else {
                repairOrderRecordBean.setCustomerType(2);
            }

            // repairCarInfo is looked up with optJSONObject but dereferenced at once. If it is
            // missing, NullPointerException is thrown here and the car, item, coupon and package
            // fields stay unset.
            JSONObject repairCarInfo = data.optJSONObject("repairCarInfo");
            repairOrderRecordBean.setPredictDate(repairCarInfo.optLong("predictDate"));
            repairOrderRecordBean.setCompleteDate(repairCarInfo.optLong("completeDate"));
            repairOrderRecordBean.setVin(repairOrderInfo.optString("vin"));
            repairOrderRecordBean.setNumberPlate(repairCarInfo.optString("numberPlate"));
            repairOrderRecordBean.setCarBrand(repairCarInfo.optString("carBrand"));
            repairOrderRecordBean.setCarSeries(repairCarInfo.optString("carSeries"));
            repairOrderRecordBean.setCarModel(repairCarInfo.optString("carModel"));
            repairOrderRecordBean.setCarColor(repairCarInfo.optString("carColor"));
            // The four item arrays are required. If one is missing, getJSONArray throws, and that
            // list and every later one are left unset in the bean.
            JSONArray repairOrderItemListJsonArray = data.getJSONArray("repairOrderItemList");
            repairOrderRecordBean.setRepairOrderItemList(parseRepairOrderItems(repairOrderItemListJsonArray));
            JSONArray repairOrderAccessoriesListJSONArray = data.getJSONArray("repairOrderAccessoriesList");
            repairOrderRecordBean.setRepairOrderAccessoriesList(parseRepairAccessoriesItems(repairOrderAccessoriesListJSONArray));
            JSONArray repairOrderBoutiquesListJSONArray = data.getJSONArray("repairOrderBoutiquesList");
            repairOrderRecordBean.setRepairOrderBoutiquesList(parseRepairBoutiquesItems(repairOrderBoutiquesListJSONArray));
            JSONArray repairOrderOtherInfoListJsonArray = data.getJSONArray("repairOrderOtherInfoList");
            List<RepairOrderOtherItem> repairOrderOtherItemList = new ArrayList<>();
            // Other-info rows are copied by hand, keeping only otherInfoName and receivableAmount.
            // Unlike the three helper-built lists, no totals row is added here.
            for (int i = 0; i < repairOrderOtherInfoListJsonArray.length(); i++) {
                RepairOrderOtherItem orderOtherItem = new RepairOrderOtherItem();
                JSONObject jsonObject = repairOrderOtherInfoListJsonArray.getJSONObject(i);
                orderOtherItem.setOtherInfoName(jsonObject.optString("otherInfoName"));
                orderOtherItem.setReceivableAmount(jsonObject.optLong("receivableAmount"));
                repairOrderOtherItemList.add(orderOtherItem);
            }
            repairOrderRecordBean.setRepairOrderOtherInfoList(repairOrderOtherItemList);
            //抵扣券
            JSONArray repairOrderCoupons = data.getJSONArray("repairOrderCoupons");
            // Coupons are converted as a whole by GsonUtil.toObject, with no totals row.
            List<CouponBean> couponBeanList = GsonUtil.toObject(repairOrderCoupons.toString(), new TypeToken<List<CouponBean>>() {
            }.getType());
            repairOrderRecordBean.setRepairOrderCoupons(couponBeanList);
            //套餐预收款
            JSONArray repairPackageItemListJSONArray = data.optJSONArray("repairPackageItemList");
            // repairPackageItemList is fetched with optJSONArray. When it is absent, toString()
            // throws NullPointerException, which is caught below, and the bean keeps every field
            // set before this point.
            List<RepairPackageItem> repairPackageItemList = GsonUtil.toObject(repairPackageItemListJSONArray.toString(), new TypeToken<List<RepairPackageItem>>() {
            }.getType());
            repairOrderRecordBean.setRepairPackageItemList(repairPackageItemList);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return repairOrderRecordBean;
    }

    /**
     * 维修项目列表
     */
    private List<RepairOrderItem> parseRepairOrderItems(JSONArray jsonArray) throws NullPointerException {
        // Converts the array with GsonUtil. If the result is non-empty, appends a row named "合计"
        // holding the sums of hourly wage amount and hourly wage deal amount, so n items come back
        // as n+1 entries. For example, items with 100.0/80.0 and 50.0/45.0 gain a final row with
        // 150.0/125.0. An empty or null result is returned with no totals row.
        List<RepairOrderItem> repairOrderItems = GsonUtil.toObject(jsonArray.toString(), new TypeToken<List<RepairOrderItem>>() {
        }.getType());
        if (repairOrderItems != null && repairOrderItems.size() > 0) {
            double hourlyWageAmountTotal = 0;
            double hourlyWageDealAmountTotal = 0;
            for (RepairOrderItem repairOrderItem : repairOrderItems) {
                hourlyWageAmountTotal += repairOrderItem.getHourlyWageAmount();  //工时金额
                hourlyWageDealAmountTotal += repairOrderItem.getHourlyWageDealAmount(); //成交工时金额
            }
            RepairOrderItem repairOrderItem = new RepairOrderItem();
            repairOrderItem.setRepairOrderItemName("合计");
            repairOrderItem.setHourlyWageAmount(hourlyWageAmountTotal);  //工时金额
            repairOrderItem.setHourlyWageDealAmount(hourlyWageDealAmountTotal);  // 成交工时金额
            repairOrderItems.add(repairOrderItem);
        }
        return repairOrderItems;
    }

    /**
     * 配件维修项目列表
     */
    private List<RepairAccessoriesItem> parseRepairAccessoriesItems(JSONArray jsonArray) throws NullPointerException {
        // Same pattern for accessories: a non-empty list gets a "合计" row holding the summed retail
        // amount and deal amount. For example, retail amounts 30 and 20 give 50.0. No other field
        // of that row is set.
        List<RepairAccessoriesItem> repairAccessoriesItems = GsonUtil.toObject(jsonArray.toString(), new TypeToken<List<RepairAccessoriesItem>>() {
        }.getType());
        if (repairAccessoriesItems != null && repairAccessoriesItems.size() > 0) {
            double retailAmountTotal = 0;
            double dealAmountTotal = 0;
            for (RepairAccessoriesItem repairAccessoriesItem : repairAccessoriesItems) {
                retailAmountTotal += repairAccessoriesItem.getRetailAmount();  //零售金额
                dealAmountTotal += repairAccessoriesItem.getDealAmount(); //成交金额
            }
            RepairAccessoriesItem repairAccessoriesItem = new RepairAccessoriesItem();
            repairAccessoriesItem.setAccessoriesName("合计");
            repairAccessoriesItem.setRetailAmount(retailAmountTotal);
            repairAccessoriesItem.setDealAmount(dealAmountTotal);
            repairAccessoriesItems.add(repairAccessoriesItem);
        }
        return repairAccessoriesItems;
    }

    /**
     * 精品项目列表
     */
    private List<RepairBoutiquesItem> parseRepairBoutiquesItems(JSONArray jsonArray) throws NullPointerException {
        // Boutiques get the same kind of "合计" row, here summing three amounts: retail, deal and
        // hourly wage.
        List<RepairBoutiquesItem> repairBoutiquesItems = GsonUtil.toObject(jsonArray.toString(), new TypeToken<List<RepairBoutiquesItem>>() {
        }.getType());

        if (repairBoutiquesItems != null && repairBoutiquesItems.size() > 0) {
            double retailAmountTotal = 0;
            double dealAmountTotal = 0;
            double hourlyWageAmountTotal = 0;
            for (RepairBoutiquesItem repairBoutiquesItem : repairBoutiquesItems) {
                retailAmountTotal += repairBoutiquesItem.getRetailAmount();  //零售金额
                dealAmountTotal += repairBoutiquesItem.getDealAmount(); //成交金额
                hourlyWageAmountTotal += repairBoutiquesItem.getHourlyWageAmount(); //工时金额
            }
            RepairBoutiquesItem repairBoutiquesItem = new RepairBoutiquesItem();
            repairBoutiquesItem.setBoutiqueName("合计");
            repairBoutiquesItem.setRetailAmount(retailAmountTotal);
            repairBoutiquesItem.setDealAmount(dealAmountTotal);
            repairBoutiquesItem.setHourlyWageAmount(hourlyWageAmountTotal);
            repairBoutiquesItems.add(repairBoutiquesItem);
        }
        return repairBoutiquesItems;
    }

    /**
     * Submits a repair-order audit to auditRepairOrder. Code 0 passes the server's "msg" to
     * onSuccess, and any other code passes that code and "msg" to onError.
     */
    @Override
    public void auditRepairOrder(AuditReq auditReq, CodedCallback<String> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(auditReq));
        ApiClient.getInstance().getApiService().auditRepairOrder(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // A non-2xx status, or a reply that fails to parse or decrypt, is
                        // reported through onError with code 104.
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        // When "randomId" is present, "code" and "msg" are read from the decrypted
                        // "encryptData" rather than from the outer object.
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        if (jsonObject.getInt("code") == 0) {
                            callback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("TodoRepairOrderModel", "onFailure: " + t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }

    @Override
    public void auditModifyRepairOrder(AuditReq auditReq, CodedCallback<String> callback) {
        // The modify audit uses the same AuditReq body as audit; only the endpoint differs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(auditReq));
        ApiClient.getInstance().getApiService().auditModifyOrder(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        // Only the exact code 0 means success. For example, {"code":5,"msg":"x"}
                        // gives onError(5, "x").
                        if (jsonObject.getInt("code") == 0) {
                            callback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onError(104, context.getString(R.string.error_network_request));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, context.getString(R.string.error_network_request));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("TodoRepairOrderModel", "onFailure: " + t.getMessage());
                callback.onError(104, context.getString(R.string.error_network_request));
            }
        });
    }
}
