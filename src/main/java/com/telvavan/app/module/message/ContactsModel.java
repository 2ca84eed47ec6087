/*
 * Fetches a contact list from the server for a SelectContactsRequest and turns it into a list of
 * beans whose kind depends on the request type. fetchContacts builds a JSON body from the request
 * and enqueues an asynchronous call. When the response arrives, it unwraps an encrypted envelope
 * if there is one, checks the code, and hands the data object to one of four parsers. Each parser
 * reads data.list item by item into new beans, and the list or an error message goes to the
 * caller's DataCallback.
 */
package com.telvavan.app.module.message;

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
import com.telvavan.app.module.addressbook.request.SelectContactsRequest;
import com.telvavan.app.module.work.bean.RangeDepBean;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.module.work.bean.RangeUnitBean;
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

/**
 * SelectContact
 */
public class ContactsModel implements ContactsContract.Model {

    private Context context;

    public ContactsModel(Context context) {
        this.context = context;
    }

    @Override
    public void fetchContacts(SelectContactsRequest request, final DataCallback callback) {
        // Copied into a final local because the anonymous callback below reads it later to pick
        // the parser.
        final int type = request.getType();
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffId", request.getStaffId());
        params.put("type", request.getType());
        // GroupNum is sent only when it is neither null nor empty, while idStr and keyWord are
        // sent whenever they are non-null, so an empty keyWord "" still goes out but an empty
        // GroupNum does not.
        if (!TextUtils.isEmpty(request.getGroupNum())) {
            params.put("GroupNum", request.getGroupNum());
        }
        if (request.getIdStr() != null){
            params.put("idStr", request.getIdStr());
        }
        if (request.getKeyWord() != null) {
            params.put("keyWord", request.getKeyWord());
        }
        // max is fixed at 9999 and offset comes from the request, so one call asks for up to 9999
        // items starting at that offset.
        params.put("max", 9999);
        params.put("offset", request.getOffset());
        // With no optional fields the body looks like
        // {"staffId":…,"type":2,"max":9999,"offset":0}.
        JSONObject jsonObject = new JSONObject(params);
        Log.e("SelectContactModel", "callGetContactList: " + jsonObject.toString() );
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // enqueue runs the request asynchronously, so fetchContacts returns at once and the result
        // arrives later through one of the two methods below.
        ApiClient.getInstance().getApiService().getContactList(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // A non-2xx status goes to onFailure with the HTTP status message, and the
                    // body is read only for successful responses.
                    if (response.isSuccessful()){
                        String result = response.body().string();
                        Log.e("SelectContactModel", "onResponse: " + result );
                        JSONObject jsonObject = new JSONObject(result);
                        // When the envelope carries randomId, the real envelope is the text
                        // Aes.aesDecrypt returns for encryptData and randomId, parsed again as
                        // JSON; otherwise the plain envelope is used as it is.
                        if (jsonObject.has("randomId")){
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),
                                    jsonObject.getString("randomId")));
                        }
                        // code 0 means success; any other code passes the server's msg text on as
                        // the failure.
                        if (jsonObject.getInt("code") == 0){
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The request type picks the parser: 0 regions, 1 units, 2
                            // departments, and 3 through 6 staff, so a type 5 request yields a
                            // List<RangeStaffBean>.
                            switch (type) {
                                case 0:
                                    callback.onSuccess(parseRegions(data));
                                    break;
                                case 1:
                                    callback.onSuccess(parseUnits(data));
                                    break;
                                case 2:
                                    callback.onSuccess(parseDepartments(data));
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    callback.onSuccess(parseStaff(data));
                                    break;
                            }
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        callback.onFailure(response.message());
                    }
                }catch (IOException | JSONException e){
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                Log.e("SelectContactModel", "onFailure: " + t.getMessage());
                // Transport failures such as no connection or a timeout pass on the throwable's
                // message, which may be null.
                callback.onFailure(t.getMessage());
            }
        });

    }

    @Nullable
    private List<RegionBean> parseRegions(JSONObject data) {
        try {
            JSONArray jsonArray = data.getJSONArray("list");
            List<RegionBean>   beans = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                RegionBean bean = new RegionBean();
                JSONObject object = jsonArray.getJSONObject(i);
                bean.setId(object.getLong("id") );
                bean.setRegStr(object.getString("regStr"));
                bean.setCount(object.getInt("staffCount"));
                bean.setChecked(false);
                beans.add(bean);
            }
            return beans;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    private List<RangeUnitBean> parseUnits(JSONObject data) {
        try {
            JSONArray jsonArray = data.getJSONArray("list");
            List<RangeUnitBean> beans = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                RangeUnitBean bean = new RangeUnitBean();
                JSONObject object = jsonArray.getJSONObject(i);
                bean.setId(object.getLong("id"));
                bean.setRegId(object.getLong("regId"));
                bean.setName(object.getString("name"));
                bean.setCount(object.getInt("staffCount"));
                beans.add(bean);
            }
            return beans;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    private List<RangeDepBean> parseDepartments(JSONObject data) {
        try {
            JSONArray jsonArray = data.getJSONArray("list");
            List<RangeDepBean> beans = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                RangeDepBean bean = new RangeDepBean();
                JSONObject object = jsonArray.getJSONObject(i);
                bean.setBusId(object.getLong("busId"));
                bean.setDepId(object.getLong("depId"));
                bean.setRegId(object.getLong("regId"));
                bean.setRegStr(object.getString("regStr"));
                bean.setDepName(object.getString("depName"));
                bean.setBusName(object.getString("busName"));
                bean.setCount(object.getInt("staffCount"));
                beans.add(bean);

            }
            return beans;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The list is created before the try, unlike in the other parsers, so a JSON error at item
     * index k returns the k staff already parsed instead of null; if the third item is bad, two
     * beans come back.
     */
    private List<RangeStaffBean> parseStaff(JSONObject data) {
        List<RangeStaffBean> beans = new ArrayList<>();
        try {
            JSONArray jsonArray = data.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                RangeStaffBean bean = new RangeStaffBean();
                JSONObject object = jsonArray.getJSONObject(i);
                bean.setId(object.getLong("id"));
                bean.setRealName(object.getString("realName"));
                bean.setRegStr(object.getString("regStr"));
                bean.setPosName(object.getString("posName"));
                bean.setPortrait(object.getString("portrait"));
                // The server's huanxinUser field is stored as the bean's HuanxinId.
                bean.setHuanxinId(object.getString("huanxinUser"));
                bean.setRegId(object.getLong("regId"));
                bean.setBusId(object.getLong("busId"));
                bean.setDepId(object.getLong("depId"));
                beans.add(bean);
            }
            return beans;
        } catch (JSONException e) {
            e.printStackTrace();
            return beans;
        }
    }




}
