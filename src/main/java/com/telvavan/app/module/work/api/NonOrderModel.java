/*
 * Backs the non-order flow sheet screen: it loads departments, staff, and income or cost types
 * through ApiClient, and it saves or checks a flow sheet through FinanceClient. Every call is
 * enqueued asynchronously and answers once on a DataCallback, with either onSuccess or onFailure.
 * Each response follows the same path: read the body, unwrap an Aes envelope when randomId is
 * present, then treat code 0 as success and any other code as a failure that carries the server's
 * msg. The four lookup loads pass on raw HTTP, exception or transport messages, while saveNonOrder
 * and loadCheckOrder replace those with the localized network error text.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.api.FinanceClient;
import com.telvavan.app.module.addressbook.bean.DepartmentBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.work.bean.CheckOrderBean;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.NonOrderBean;
import com.telvavan.app.module.work.contract.NonOrderContract;
import com.telvavan.app.utils.Aes;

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

public class NonOrderModel implements NonOrderContract.NonOrderModel {

    /**
     * Read only by saveNonOrder and loadCheckOrder, to get the localized network error text.
     */
    private Context context;

    public NonOrderModel(Context context) {
        this.context = context;
    }

    /**
     * Posts the business unit and staff ids to the contacts department list and reports the parsed
     * departments through the callback.
     */
    @Override
    public void loadDepartments(long businessUnitId,long staffId, final DataCallback<List<DepartmentBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("businessUnitId", businessUnitId);
        params.put("staffId",staffId);
        // Asks for up to 99999 rows in one request; no offset is sent, so no paging is done here.
        params.put("max", 99999);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), (new JSONObject(params)).toString());

        Call<ResponseBody> request = ApiClient.getInstance().getApiService().listDepartmentsForContacts(body);
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // When the HTTP status is not successful, or parsing throws, the failure is
                // reported through onFailure.
                try {
                    if (response.isSuccessful()) {
                        String rawData = response.body().string();
                        // The raw response is logged before decryption, so an encrypted envelope
                        // appears in the log as received.
                        Log.e("CreateNonOrderReportM", "onResponse: " + rawData);
                        JSONObject jsonObject = new JSONObject(rawData);
                        if (jsonObject.has("randomId")) {
                            // When randomId is present, the real payload is encryptData decrypted
                            // with randomId. code and msg are then read from that inner object.
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // parseDepartments returns null instead of throwing when a field is
                            // missing, so a malformed list reaches the caller as onSuccess(null),
                            // not onFailure.
                            callback.onSuccess(parseDepartments(jsonObject));
                        } else {
                            // A nonzero code fails with the server's msg. If msg itself is
                            // missing, the JSONException branch reports the parser's message
                            // instead.
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        // The HTTP status message is passed on as the failure text, with no
                        // localized wording.
                        callback.onFailure(response.message());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    // The exception message goes to the callback unchanged.
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("CreateNonOrderReportM", "onFailure: " + t.getMessage());
                // Transport failures such as a timeout reach the callback with the Throwable's
                // message.
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Maps each data.list entry's id, name and depNum onto a DepartmentBean. Any JSONException
     * discards the whole list and returns null.
     */
    public List<DepartmentBean> parseDepartments(JSONObject json) {
        try {
            JSONObject data = json.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("list");
            List<DepartmentBean> departments = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                DepartmentBean departmentBean = new DepartmentBean();
                JSONObject obj = jsonArray.getJSONObject(i);
                departmentBean.setId(obj.getLong("id"));
                departmentBean.setDepartmentName(obj.getString("name"));
                departmentBean.setDepartmentNum(obj.getString("depNum"));
                departments.add(departmentBean);
            }
            return departments;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the address-book staff of one department within a business unit.
     */
    @Override
    public void loadStaff(long departmentId, long businessUnitId, final DataCallback<List<StaffBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Both ids are always sent, even when zero, unlike the optional filters in the
        // announcement request.
        params.put("departmentId", departmentId);
        params.put("businessUnitId", businessUnitId);
        params.put("max", 99999);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), (new JSONObject(params)).toString());

        Call<ResponseBody> request = ApiClient.getInstance().getApiService().listAddressBookStaff(body);
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String rawData = response.body().string();
                        Log.e("CreateNonOrderReportM", "onResponse: " + rawData);
                        JSONObject jsonObject = new JSONObject(rawData);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // parseStaff returns null on a missing field, and that null then
                            // arrives through onSuccess rather than onFailure.
                            callback.onSuccess(parseStaff(jsonObject));
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                Log.e("CreateNonOrderReportM", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The address-book staff list answers under data.list, as its other caller reads it. It
     * returns null on any missing field.
     */
    public List<StaffBean> parseStaff(JSONObject json) {
        try {
            JSONArray jsonArray = json.getJSONObject("data").getJSONArray("list");
            List<StaffBean> staffs = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                StaffBean staffBean = new StaffBean();
                JSONObject obj = jsonArray.getJSONObject(i);
                // Only staffId and realName are set on each StaffBean here.
                staffBean.setStaffId(obj.getLong("staffId"));
                staffBean.setRealName(obj.getString("realName"));
                staffs.add(staffBean);
            }
            return staffs;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads income types either for one department or for the whole business unit, depending on
     * departmentId.
     */
    @Override
    public void loadIncomeTypes(long departmentId, final DataCallback<List<IncomeTypeBean>> callback) {
        Call<ResponseBody> request;
        // A nonzero department posts depaId to the department type list; zero falls back to the
        // business-unit list, which takes no body. For example, departmentId 12 posts depaId 12
        // and max 99999.
        if (departmentId != 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("depaId", departmentId);
            params.put("max", 99999);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), (new JSONObject(params)).toString());

            request = ApiClient.getInstance().getApiService().listDepIncomeTypes(body);
        } else {
            request = ApiClient.getInstance().getApiService().listBusUnitIncomeTypes();
        }
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String rawData = response.body().string();
                        Log.e("CreateNonOrderReportM", "onResponse: " + rawData);

                        JSONObject jsonObject = new JSONObject(rawData);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // getJSONObject throws when data is absent, and that JSONException
                            // ends in onFailure with its message.
                            callback.onSuccess(parseIncomeTypes(jsonObject.getJSONObject("data")));
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                // Unlike the department and staff loads, transport failures here are passed on
                // without being logged.
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Ids are read as strings here, while departments and staff use longs. A missing field throws
     * to the caller, which reports it through onFailure.
     */
    private List<IncomeTypeBean> parseIncomeTypes(JSONObject data) throws JSONException {
        JSONArray jsonArray = data.getJSONArray("list");
        List<IncomeTypeBean> incomeTypes = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObj = jsonArray.getJSONObject(i);
            IncomeTypeBean incomeType = new IncomeTypeBean();
            incomeType.setName(jObj.getString("name"));
            incomeType.setId(jObj.getString("id"));
            incomeTypes.add(incomeType);
        }
        return incomeTypes;
    }

    /**
     * Loads cost types, with the department or business-unit list chosen the same way as for
     * income types.
     */
    @Override
    public void loadCostTypes(long departmentId, final DataCallback<List<CostTypeBean>> callback) {
        Call<ResponseBody> request;
        // A nonzero department posts depaId to the department cost-type list; zero uses the
        // business-unit list, which takes no body.
        if (departmentId != 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("depaId", departmentId);
            params.put("max", 99999);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), (new JSONObject(params)).toString());
            request = ApiClient.getInstance().getApiService().listDepCostTypes(body);
        } else {
            request = ApiClient.getInstance().getApiService().listBusUnitCostTypes();
        }

        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String rawData = response.body().string();
                        Log.e("CreateNonOrderReportM", "onResponse: " + rawData);

                        JSONObject jsonObject = new JSONObject(rawData);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            callback.onSuccess(parseCostTypes(jsonObject.getJSONObject("data")));
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Mirrors parseIncomeTypes: id and name are read as strings, and a missing field throws to
     * onResponse, which reports it through onFailure.
     */
    private List<CostTypeBean> parseCostTypes(JSONObject data) throws JSONException {
        JSONArray jsonArray = data.getJSONArray("list");
        List<CostTypeBean> costTypes = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObj = jsonArray.getJSONObject(i);
            CostTypeBean costType = new CostTypeBean();
            costType.setName(jObj.getString("name"));
            costType.setId(jObj.getString("id"));
            costTypes.add(costType);
        }
        return costTypes;
    }

    /**
     * Serializes the flow sheet, with its cost and revenue lines, into one JSON body and posts it
     * through FinanceClient.
     */
    @Override
    public void saveNonOrder(NonOrderBean bean, final DataCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        // id is sent only when it is non-empty, so a bean without an id produces a body with no id
        // key at all.
        if (!TextUtils.isEmpty(bean.getId())) {
            params.put("id", bean.getId());
        }
        // The header fields are copied as the bean holds them, with no checks.
        params.put("flowNo", bean.getFlowNo());
        params.put("flowDate", bean.getFlowDate());
        params.put("flowDateType", bean.getFlowDateType());
        params.put("recoderId", bean.getRecordId());
        params.put("recoder", bean.getRecoder());
        params.put("customerName", bean.getCustomerName());
        params.put("fromDeptId", bean.getFromDeptId());
        params.put("fromDeptName", bean.getFromDeptName());
        // A null salesman name is sent as an empty string; salesmanId is sent as the bean holds
        // it.
        params.put("salesman", bean.getSalesman() != null ? bean.getSalesman() : "");
        params.put("salesmanId", bean.getSalesmanId());

        // A null cost list leaves costList out of the body, while an empty list sends an empty
        // array. Each cost type becomes an object with typeId, typeName and amount.
        if (bean.getCostList() != null) {
            List<Map<String, Object>> costParams = new ArrayList<>();
            for (CostTypeBean costTypeBean : bean.getCostList()) {
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", costTypeBean.getId());
                map.put("typeName", costTypeBean.getName());
                // amount is taken from each line as it is; no totals are computed here.
                map.put("amount", costTypeBean.getAmount());
                costParams.add(map);
            }
            params.put("costList", costParams);
        }

        // Revenue lines use the same three keys as cost lines, taken from the income types. A null
        // revenue list leaves revenueList out of the body.
        if (bean.getRevenueList() != null) {
            List<Map<String, Object>> revenuParams = new ArrayList<>();
            for (IncomeTypeBean incomeType : bean.getRevenueList()) {
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", incomeType.getId());
                map.put("typeName", incomeType.getName());
                map.put("amount", incomeType.getAmount());
                revenuParams.add(map);
            }
            params.put("revenueList", revenuParams);
        }

        // The logged JSON is built separately from the same map as the body below, so the two show
        // the same fields.
        Log.e("CreateNonOrderReportM", "saveOrder: " + new JSONObject(params).toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), (new JSONObject(params)).toString());
        Call<ResponseBody> request = FinanceClient.getInstance().getApiService().saveFlowSheet(body);
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String rawData = response.body().string();
                        JSONObject jsonObject = new JSONObject(rawData);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // On success the server's msg text is the result handed to the caller,
                            // not an id or a bean.
                            callback.onSuccess(jsonObject.getString("msg"));
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        // Apart from a nonzero server code, every failure of the save, whether
                        // HTTP, parse or transport, shows the same localized network error text.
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
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * Fetches the modification fields of one flow sheet by its id.
     */
    @Override
    public void loadCheckOrder(String orderId, final DataCallback<CheckOrderBean> callback) {
        // orderId is passed to the service call as given; no body is built.
        Call<ResponseBody> request = FinanceClient.getInstance().getApiService().checkFlowSheet(orderId);
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String rawData = response.body().string();
                        JSONObject jsonObject = new JSONObject(rawData);
                        if (jsonObject.has("randomId")) {
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"), jsonObject.getString("randomId")));
                        }
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            // parseCheckOrder throws IllegalStateException on a missing field, and
                            // the catch (Exception) below turns that into the localized error.
                            callback.onSuccess(parseCheckOrder(jsonObject));
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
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
                callback.onFailure(context.getString(R.string.error_network_request));
            }
        });
    }

    /**
     * If a field is missing, the parse fails, so no bean with only the fields read before it is
     * returned.
     */
    private CheckOrderBean parseCheckOrder(JSONObject json) {
        CheckOrderBean orderData = new CheckOrderBean();
        try {
            JSONObject obj = json.getJSONObject("data");
            // modifyType, modifyDate and modifyCount are all required; modifyDate is read as a
            // long.
            orderData.setModifyType(obj.getInt("modifyType"));
            orderData.setModifyDate(obj.getLong("modifyDate"));
            orderData.setModifyCount(obj.getInt("modifyCount"));
        } catch (JSONException e) {
            e.printStackTrace();
            // The unchecked wrap carries the JSONException out to the catch (Exception) in
            // onResponse.
            throw new IllegalStateException(e);
        }
        return orderData;
    }
}
