/*
 * Loads one level of an organisation tree used to choose a range of staff: regions, units,
 * departments or staff, chosen by the type argument. loadRangeList posts the filter and sort
 * options as JSON and unwraps a reply that may be encrypted. On code 0 it sends the data object to
 * the parser that matches type. Each parser turns data.list into a list of its own bean type, so
 * the single raw DataCallback receives a differently typed list for each type.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.work.bean.RangeDepBean;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.module.work.bean.RangeUnitBean;
import com.telvavan.app.module.work.contract.ServiceRecordContract;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RangeModel implements ServiceRecordContract.ServiceRecordModel{

    private Context context;

    public RangeModel(Context context) {
        this.context = context;
    }

    /**
     * type picks both the server query and the parser: 0 for regions, 1 for units, 2 for
     * departments, 3 for staff. Because DataCallback is raw, the caller must cast the result to
     * the list type it asked for; type 2, for example, yields List<RangeDepBean>.
     */
    @Override
    public void loadRangeList(long staffId, final int type, String idStr, int paged, int offset, String orderBy, String sortedBy, final DataCallback callback) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("staffId", staffId);
        params.put("type", type);
        // TextUtils.isEmpty is true for both null and "", so either one leaves idStr out of the
        // request.
        if (!TextUtils.isEmpty(idStr)) {
            params.put("idStr", idStr);
        }
        // The page size is fixed at 99999 so the whole level is loaded at once; the offset argument
        // does not affect it.
        params.put("max", 99999);   //获取全部
        params.put("offset", offset);
        // orderBy is sent under the key sort and sortedBy under desc, both passed as given.
        params.put("sort", orderBy);
        params.put("desc", sortedBy);
        JSONObject jsonObject = new JSONObject(params);
        Log.e("ConversationModel","callSendMessageList: "+jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        ApiClient.getInstance().getApiService().getStaffAndGroupList(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // string() consumes the body, so it is read once and kept for parsing.
                        String resultStr = response.body().string();
                        Log.e("ConversationModel","onResponse: "+resultStr);
                        JSONObject resultJson = new JSONObject(resultStr);
                        // A reply carrying randomId is decrypted from encryptData and reparsed
                        // before its code is checked.
                        if(resultJson.has("randomId")){
                            String encryptData = resultJson.getString("encryptData");
                            String randomId = resultJson.getString("randomId");
                            String result = Aes.aesDecrypt(encryptData,randomId);
                            resultJson = new JSONObject(result);
                        }
                        int code = resultJson.getInt("code");
                        if (code == 0) {
                            // type is final so the anonymous callback can read it, and its value
                            // is the one that was sent in the request.
                            switch (type) {
                                case 0:
                                    // Each parser gets the "data" object; a missing "data" throws
                                    // here and is reported below.
                                    callback.onSuccess(parseRegions(resultJson.getJSONObject("data")));
                                    break;
                                case 1:
                                    callback.onSuccess(parseUnits(resultJson.getJSONObject("data")));
                                    break;
                                case 2:
                                    callback.onSuccess(parseDepartments(resultJson.getJSONObject("data")));
                                    break;
                                case 3:
                                    callback.onSuccess(parseStaff(resultJson.getJSONObject("data")));
                                    break;
                            }
                        } else {
                            //失败
                            callback.onFailure(resultJson.getString("msg"));
                        }
                    } else {
                        // A non-2xx status passes the HTTP status message.
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    // Every exception is printed and reported through onFailure.
                    e.printStackTrace();
                    // Exception messages can be null, and onFailure then receives null.
                    callback.onFailure(e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ConversationModel","onFailure: "+t.getMessage());
                // Transport failures are logged and pass the throwable's message.
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Returns null on any JSONException, such as a missing list or staffCount, so the type-0
     * caller gets onSuccess(null) rather than onFailure. An empty array yields an empty list.
     */
    @Nullable
    private List<RegionBean> parseRegions(JSONObject data) {
        List<RegionBean> regions = null;
        try {
            JSONArray list = data.getJSONArray("list");
            regions = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                RegionBean region = new RegionBean();
                JSONObject jsonObject = list.getJSONObject(i);
                // Each entry's staffCount is stored as the region's count.
                region.setId(jsonObject.getLong("id"));
                region.setRegStr(jsonObject.getString("regStr"));
                region.setCount(jsonObject.getInt("staffCount"));
                //第一次加载数据，默认为未选中状态
                region.setChecked(false);
                regions.add(region);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return regions;
    }

    /**
     * Follows the same null-on-error rule as parseRegions: one bad entry discards the whole list,
     * and onSuccess receives null. regId links each unit to its region.
     */
    @Nullable
    private List<RangeUnitBean> parseUnits(JSONObject data) {
        List<RangeUnitBean> units = null;
        try {
            JSONArray list = data.getJSONArray("list");
            units = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                RangeUnitBean unit = new RangeUnitBean();
                JSONObject jsonObject = list.getJSONObject(i);
                unit.setId(jsonObject.getLong("id"));
                unit.setRegId(jsonObject.getLong("regId"));
                unit.setName(jsonObject.getString("name"));
                unit.setCount(jsonObject.getInt("staffCount"));
                units.add(unit);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return units;
    }

    /**
     * Follows the same null-on-error rule. Each entry copies three ids (busId, depId, regId),
     * three names (regStr, depName, busName) and staffCount, and all of them are required.
     */
    @Nullable
    private List<RangeDepBean> parseDepartments(JSONObject data) {
        List<RangeDepBean> units = null;
        try {
            JSONArray list = data.getJSONArray("list");
            units = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                RangeDepBean dep = new RangeDepBean();
                JSONObject jsonObject = list.getJSONObject(i);
                dep.setBusId(jsonObject.getLong("busId"));
                dep.setDepId(jsonObject.getLong("depId"));
                dep.setRegId(jsonObject.getLong("regId"));
                dep.setRegStr(jsonObject.getString("regStr"));
                dep.setDepName(jsonObject.getString("depName"));
                dep.setBusName(jsonObject.getString("busName"));
                dep.setCount(jsonObject.getInt("staffCount"));
                units.add(dep);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return units;
    }

    /**
     * Unlike the other parsers, never returns null: an error fails the parse, so no staff parsed
     * before the bad entry are returned.
     */
    private List<RangeStaffBean> parseStaff(JSONObject data) {
        // The list exists before parsing starts, so an empty array returns an empty list.
        List<RangeStaffBean> staffList = new ArrayList<>();
        try {
            JSONArray list = data.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                RangeStaffBean staff = new RangeStaffBean();
                JSONObject jsonObject = list.getJSONObject(i);
                // Every field is required; portrait is read with getString, so an entry without a
                // portrait fails the whole staff list.
                staff.setId(jsonObject.getLong("id"));
                staff.setRealName(jsonObject.getString("realName"));
                staff.setRegStr(jsonObject.getString("regStr"));
                staff.setPosName(jsonObject.getString("posName"));
                staff.setPortrait(jsonObject.getString("portrait"));
                staff.setRegId(jsonObject.getLong("regId"));
                staff.setBusId(jsonObject.getLong("busId"));
                staff.setDepId(jsonObject.getLong("depId"));
                staffList.add(staff);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The wrapper's message is the JSONException's toString, and onResponse's catch of
            // Exception passes it to onFailure.
            throw new IllegalStateException(e);
        }
        return staffList;
    }
}
