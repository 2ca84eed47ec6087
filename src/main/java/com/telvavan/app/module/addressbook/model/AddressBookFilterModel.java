/*
 * Loads the three filter lists of the address book: regions, business units and departments. Each
 * list is fetched by posting a serialized AddressBookRequest and parsing data.list from the reply.
 * Every call runs the same pipeline: build a JSON body with GsonUtil, enqueue the call, unwrap an
 * encrypted reply when randomId is present, check code, parse the list into beans, then report
 * through a DataCallback. Each successfully parsed list gets a synthetic first entry with id 0,
 * the localized all string and checked set, so it starts with all selected. The three calls are
 * independent and share only the context used for that label.
 */
package com.telvavan.app.module.addressbook.model;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.addressbook.bean.BusinessUnitBean;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.addressbook.contract.FilterContract;
import com.telvavan.app.module.addressbook.request.AddressBookRequest;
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
 * 通讯录筛选条件（区域、单位、部门）
 *
 */
public class AddressBookFilterModel implements FilterContract.FilterModel {

    /**
     * Used only to resolve the all label for the first entry of each parsed list.
     */
    private Context context;

    public AddressBookFilterModel(Context context) {
        this.context = context;
    }

    @Override
    public void getRegionList(AddressBookRequest request, final DataCallback<List<RegionBean>> callback) {
        // The request object is serialized by GsonUtil.toJsonWithNull and posted with a UTF-8 JSON
        // media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().listRegions(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // Read once into a string, because an OkHttp response body can't be
                        // consumed twice.
                        String string = response.body().string();
                        Log.e("AddressBookFilterModel", "getRegionList: " + string);
                        JSONObject root = new JSONObject(string);
                        // An encrypted reply carries randomId and encryptData. The decrypted text
                        // replaces root, so code, data and msg come from the inner object, while a
                        // plain reply is used as it is.
                        if (root.has("randomId")) {
                            String randomId = root.getString("randomId");
                            String encryptData = root.getString("encryptData");

                            String decryptData = Aes.aesDecrypt(encryptData, randomId);
                            root = new JSONObject(decryptData);
                        }
                        // A missing code, data or list throws JSONException, which is caught below
                        // and reported with its message.
                        int code = root.getInt("code");
                        if (code == 0) {
                            JSONObject data = root.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            List<RegionBean> regionList = parseRegionList(list);
                            // If parseRegionList hit a JSON error it returned null, and that null
                            // is what onSuccess receives here.
                            callback.onSuccess(regionList);
                        } else {
                            String msg = root.getString("msg");
                            callback.onFailure(msg);
                        }
                    } else {
                        // A non-2xx HTTP status reports the response's status message rather than
                        // a server msg.
                        callback.onFailure(response.message());
                    }
                } catch (IOException e) {
                    // All three catch blocks behave the same way and report the exception message,
                    // which may be null. Because the callbacks run inside the try, an exception
                    // thrown from onSuccess also ends up here as onFailure.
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
                // Failures of the call itself are logged and passed on with the Throwable's
                // message.
                Log.e("AddressBookFilterModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Builds one RegionBean per element, with id and regStr required and count optional, then
     * inserts the all entry at index 0. Example: a reply list of two regions yields three beans,
     * [all with id 0 and checked, region 1, region 2]. A missing id or regStr in any element makes
     * the whole method return null.
     */
    private List<RegionBean> parseRegionList(JSONArray jsonArray) {
        try {
            List<RegionBean> regionList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                RegionBean regionBean = new RegionBean();
                JSONObject object = jsonArray.getJSONObject(i);
                regionBean.setId(object.getLong("id"));
                regionBean.setRegStr(object.getString("regStr"));
                regionList.add(regionBean);
                // setCount after add still reaches the listed bean, since the list holds the same
                // reference. optInt yields 0 when count is absent or not numeric.
                regionBean.setCount(object.optInt("count"));
            }
            RegionBean regionBean = new RegionBean();
            // Id 0 marks the all entry, while the server entries keep their own ids.
            regionBean.setId(0L);
            regionBean.setRegStr(context.getString(R.string.all));
            regionBean.setChecked(true);
            // Inserting at index 0 shifts every server entry up by one, so list position p holds
            // server element p - 1.
            regionList.add(0, regionBean);
            return regionList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getUnitList(AddressBookRequest request, final DataCallback<List<BusinessUnitBean>> callback) {
        // Same request and reply handling as getRegionList, sent to listBusinessUnits and parsed
        // by parseUnitList.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().listBusinessUnits(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String string = response.body().string();
                        Log.e("AddressBookFilterModel", "getUnitList: " + string);

                        JSONObject root = new JSONObject(string);
                        if (root.has("randomId")) {
                            String randomId = root.getString("randomId");
                            String encryptData = root.getString("encryptData");

                            String decryptData = Aes.aesDecrypt(encryptData, randomId);
                            root = new JSONObject(decryptData);
                        }
                        int code = root.getInt("code");
                        if (code == 0) {
                            JSONObject data = root.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            List<BusinessUnitBean> unitList = parseUnitList(list);
                            callback.onSuccess(unitList);
                        } else {
                            String msg = root.getString("msg");
                            callback.onFailure(msg);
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
                Log.e("AddressBookFilterModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Requires id, managerId, address, name and iconUrl in every element, with count optional. A
     * missing required field returns null for the whole list. Otherwise the list is built like
     * parseRegionList, including the all entry at index 0 with id 0 and checked set.
     */
    private List<BusinessUnitBean> parseUnitList(JSONArray jsonArray) {
        try {
            List<BusinessUnitBean> unitList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                BusinessUnitBean unitBean = new BusinessUnitBean();
                JSONObject object = jsonArray.getJSONObject(i);
                unitBean.setId(object.getLong("id"));
                unitBean.setManagerId(object.getLong("managerId"));
                unitBean.setAddress(object.getString("address"));
                unitBean.setName(object.getString("name"));
                unitBean.setIconUrl(object.getString("iconUrl"));
                unitList.add(unitBean);
                unitBean.setCount(object.optInt("count"));
            }
            BusinessUnitBean unitBean = new BusinessUnitBean();
            unitBean.setId(0L);
            unitBean.setName(context.getString(R.string.all));
            unitBean.setChecked(true);
            unitList.add(0, unitBean);
            return unitList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getDepartmentList(AddressBookRequest request, final DataCallback<List<DepartmentBean>> callback) {
        // Same pipeline as the other two lists, sent to listDepartmentsForContacts and parsed by
        // parseDepartmentList.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        Log.e("AddressBookFilterModel", "getDepartmentList: " + GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService().listDepartmentsForContacts(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String string = response.body().string();
                        Log.e("AddressBookFilterModel", "getDepartmentList: " + string);
                        JSONObject root = new JSONObject(string);
                        if (root.has("randomId")) {
                            String randomId = root.getString("randomId");
                            String encryptData = root.getString("encryptData");

                            String decryptData = Aes.aesDecrypt(encryptData, randomId);
                            root = new JSONObject(decryptData);
                        }
                        int code = root.getInt("code");
                        if (code == 0) {
                            JSONObject data = root.getJSONObject("data");
                            JSONArray list = data.getJSONArray("list");
                            List<DepartmentBean> departmentList = parseDepartmentList(list);
                            callback.onSuccess(departmentList);
                        } else {
                            String msg = root.getString("msg");
                            callback.onFailure(msg);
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
                Log.e("AddressBookFilterModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Requires id, name, depNum, iconUrl and regionInfo in every element, and the server's name
     * field is stored as departmentName. The all entry is added at index 0 like in the other two
     * lists, and any JSON error returns null.
     */
    private List<DepartmentBean> parseDepartmentList(JSONArray jsonArray) {
        try {
            List<DepartmentBean> departmentList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                DepartmentBean departmentBean = new DepartmentBean();
                JSONObject object = jsonArray.getJSONObject(i);
                departmentBean.setId(object.getLong("id"));
                departmentBean.setDepartmentName(object.getString("name"));
                departmentBean.setDepartmentNum(object.getString("depNum"));
                departmentBean.setIconUrl(object.getString("iconUrl"));
                departmentBean.setRegionInfo(object.getString("regionInfo"));
                departmentList.add(departmentBean);
                departmentBean.setCount(object.optInt("count"));
            }

            DepartmentBean departmentBean = new DepartmentBean();
            departmentBean.setId(0L);
            departmentBean.setDepartmentName(context.getString(R.string.all));
            departmentBean.setChecked(true);
            departmentList.add(0, departmentBean);
            return departmentList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
