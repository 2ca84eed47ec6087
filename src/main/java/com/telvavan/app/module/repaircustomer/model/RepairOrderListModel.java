/*
 * Loads repair-order or construction records, chosen by the request's queryType, and returns them
 * through a CodedCallback. The request is serialised to JSON and posted to listRepairOrders or
 * listConstructions, and both replies go through one handler. That handler unwraps an optional
 * encrypted envelope and, on code 0, sends data.list through parseRepairOrderList. It forwards
 * other server codes with msg and uses 104 for HTTP, parse and transport failures.
 */
package com.telvavan.app.module.repaircustomer.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.common.request.CommonListRequest;
import com.telvavan.app.module.repaircustomer.api.RepairOrderListContract;
import com.telvavan.app.module.repaircustomer.bean.RepairOrderRecordBean;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairOrderListModel implements RepairOrderListContract.RepairOrderListModel {
    private Context context;

    public RepairOrderListModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadRepairOrders(CommonListRequest request, final CodedCallback<List<RepairOrderRecordBean>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        // queryType 0 selects repair orders, and every other value, such as 1 or -1, selects
        // constructions, so both endpoints must answer with records in the layout parsed below.
        Call<ResponseBody> call = request.getQueryType() == 0 ? ApiClient.getInstance().getApiService().listRepairOrders(body) :
                ApiClient.getInstance().getApiService().listConstructions(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("RepairOrderListModel", "onResponse " + s);
                        JSONObject json = new JSONObject(s);
                        // an encrypted response wraps the real payload in encryptData
                        if (json.has("randomId")) {
                            String encryptData = json.getString("encryptData");
                            String rand = json.getString("randomId");
                            // With randomId present, encryptData is required, and the decrypted
                            // text must be a JSON object with code, msg and data.
                            json = new JSONObject(Aes.aesDecrypt(encryptData, rand));
                        }
                        int code = json.getInt("code");
                        if (code == 0) { //请求成功
                            json = json.getJSONObject("data");
                            // data.list is required on code 0; an absent key throws and ends in
                            // onError 104 without calling onSuccess.
                            JSONArray array = json.getJSONArray("list");
                            List<RepairOrderRecordBean> records = parseRepairOrderList(array);
                            callback.onSuccess(records);
                        } else {
                            // A nonzero server code reaches onError unchanged, together with the
                            // server's msg, which must also be present.
                            callback.onError(code,json.getString("msg"));
                        }

                    } else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairOrderListModel", "onFailure: " + t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }

    /**
     * Required keys (getString) stop the loop when they are missing, and the error is passed on
     * instead of a partial list. Numeric and date keys default to 0.
     */
    private List<RepairOrderRecordBean> parseRepairOrderList(JSONArray array) {
        List<RepairOrderRecordBean> records = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                RepairOrderRecordBean record = new RepairOrderRecordBean();
                JSONObject object = array.getJSONObject(i);
                record.setRepairOrderNum(object.getString("repairOrderNum"));
                record.setRepairOrderId(object.getString("repairOrderId"));
                // numberPlate is required in this list, unlike in the customer list, where it is
                // read with optString.
                record.setNumberPlate(object.getString("numberPlate"));
                record.setCustomerName(object.getString("customerName"));
                record.setCustomerId(object.getString("customerId"));
                record.setCustomerLevel(object.optInt("customerLevel"));
                record.setCustomerPortrait(object.getString("customerPortrait"));
                record.setCompleteDate(object.optLong("completeDate"));
                record.setPredictDate(object.optLong("predictDate"));
                record.setVin(object.getString("vin"));
                // The state text and state number are read separately: repairStateStr is required,
                // while repairState falls back to 0. qualityStateStr and qualityState follow the
                // same split.
                record.setRepairStateStr(object.getString("repairStateStr"));
                record.setRepairState(object.optInt("repairState"));
                record.setQualityStateStr(object.getString("qualityStateStr"));
                record.setQualityState(object.optInt("qualityState"));
                record.setOrderType(object.optInt("orderType"));
                // staffName is the only optional text key here; an absent value is stored as an
                // empty string.
                record.setStaffName(object.optString("staffName"));
                record.setNewItem(object.optInt("newItem"));
                // optLong also accepts a numeric string, so "mileage":"12000" is stored as 12000;
                // an absent mileage is 0.
                record.setMileage(object.optLong("mileage"));
                record.setInvalidAuditState(object.optInt("invalidAuditState"));
                records.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping into an unchecked exception lets the failure leave this method and reach
            // the broad catch in onResponse, so a single bad record fails the whole load.
            throw new IllegalStateException(e);
        }
        return records;
    }
}
