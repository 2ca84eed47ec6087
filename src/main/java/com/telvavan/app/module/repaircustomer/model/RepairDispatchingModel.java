/*
 * Loads after-sale repair groups with their work stations and sends a repair dispatch, each as an
 * asynchronous JSON post whose reply may arrive in an encrypted envelope. loadRepairGroups builds
 * its body from bUnitId and saleGroupType. On code 0 it passes data.list to parseRepairGroupList,
 * which builds each RepairGroupBean together with its nested WorkStation list. dispatchRepair
 * serialises its request object and returns the server's msg on success. Every failure in this
 * class reaches DataCallback.onFailure as a message string only, with no numeric code.
 */
package com.telvavan.app.module.repaircustomer.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.repaircustomer.api.RepairGroupContract;
import com.telvavan.app.module.repaircustomer.bean.RepairGroupBean;
import com.telvavan.app.module.repaircustomer.bean.WorkStation;
import com.telvavan.app.module.repaircustomer.request.RepairDispatchReq;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairDispatchingModel implements RepairGroupContract.RepairGroupModel {
    private Context context;

    public RepairDispatchingModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadRepairGroups(long bUnitId, int saleGroupType, final DataCallback<List<RepairGroupBean>> callback) {
        // The raw map holds a long and an int as values, and JSONObject writes both as numbers;
        // for example, bUnitId 12 and saleGroupType 1 become {"bUnitId":12,"saleGroupType":1}, in
        // no fixed key order.
        HashMap map = new HashMap<>();
        map.put("bUnitId", bUnitId);
        map.put("saleGroupType", saleGroupType);
        JSONObject json = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        ApiClient.getInstance().getApiService().listAfterSaleGroups(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("RepairDispatchingModel", "onResponse " + s);
                        JSONObject json = new JSONObject(s);
                        // an encrypted response wraps the real payload in encryptData
                        if (json.has("randomId")) {
                            String encryptData = json.getString("encryptData");
                            String rand = json.getString("randomId");
                            // When randomId is present, encryptData is required, and the decrypted
                            // text must parse as a JSON object with the same code, msg and data
                            // keys as a plain reply.
                            json = new JSONObject(Aes.aesDecrypt(encryptData, rand));
                        }
                        int code = json.getInt("code");
                        if (code == 0) { //请求成功
                            // data and its list array are required on code 0; without them parsing
                            // throws, and the catch below reports it.
                            json = json.getJSONObject("data");
                            JSONArray array = json.getJSONArray("list");
                            // A group list that fails partway is reported through onFailure.
                            List<RepairGroupBean> groups = parseRepairGroupList(array);
                            callback.onSuccess(groups);
                        } else {
                            callback.onFailure(json.getString("msg"));
                        }

                    } else {
                        // A non-2xx status passes only the HTTP reason phrase, not the body, to
                        // onFailure.
                        callback.onFailure(response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("RepairDispatchingModel", "onFailure: " + t.getMessage());
                // Transport failures and cancelled calls end here; the message handed on is
                // whatever the Throwable carries and may be null.
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Each group needs afterSaleGroupId, afterSaleGroupName and a repairAreaList array. If any is
     * missing, parsing stops and the error is passed on to the caller.
     */
    private List<RepairGroupBean> parseRepairGroupList(JSONArray array) {
        List<RepairGroupBean> groups = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                RepairGroupBean group = new RepairGroupBean();
                group.setAfterSaleGroupId(object.getString("afterSaleGroupId"));
                String groupName = object.getString("afterSaleGroupName");
                // The group name is trimmed before storing, so " Bay A " becomes "Bay A", while
                // the group id is kept as sent.
                group.setAfterSaleGroupName(groupName.trim());

                List<WorkStation> workStations = new ArrayList<>();
                // repairAreaList must be present even when empty; an empty array gives the group
                // an empty station list rather than none.
                JSONArray stationArray = object.getJSONArray("repairAreaList");
                for (int j = 0; j < stationArray.length(); j++) {
                    WorkStation workStation = new WorkStation();
                    JSONObject stationObject = stationArray.getJSONObject(j);
                    // areaNum is trimmed like the group name. A missing areaNum or repairAreaId
                    // ends the whole parse, not just this station.
                    workStation.setAreaNum(stationObject.getString("areaNum").trim());
                    workStation.setRepairAreaId(stationObject.getString("repairAreaId"));
                    workStations.add(workStation);
                }
                // The station list is attached only after all its entries have parsed.
                group.setRepairAreaList(workStations);
                groups.add(group);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a list entry that is not an object, is wrapped and rethrown,
            // so the method returns either every group or nothing.
            throw new IllegalStateException(e);
        }
        return groups;
    }

    @Override
    public void dispatchRepair(RepairDispatchReq request, final DataCallback<String> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().dispatchRepairOrder(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String s = response.body().string();
                        Log.e("RepairDispatchingModel", "onResponse " + s);
                        JSONObject json = new JSONObject(s);
                        // an encrypted response wraps the real payload in encryptData
                        if (json.has("randomId")) {
                            String encryptData = json.getString("encryptData");
                            String rand = json.getString("randomId");
                            json = new JSONObject(Aes.aesDecrypt(encryptData, rand));
                        }
                        int code = json.getInt("code");
                        if (code == 0) { //请求成功
                            // On success the result is the msg text, not data, so msg must be
                            // present even for code 0; without it the reply is reported through
                            // onFailure.
                            callback.onSuccess(json.getString("msg"));
                        } else {
                            callback.onFailure(json.getString("msg"));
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
                Log.e("RepairDispatchingModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }
}
