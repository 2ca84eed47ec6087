/*
 * Fetches the customers being accessed for one staff member and hands them to a DataCallback.
 * loadCustomerAccessings posts the staff id as a JSON body, and Retrofit's enqueue later runs
 * onResponse or onFailure. onResponse unwraps a reply envelope that carries randomId, checks code,
 * and sends data.list through parseAccessingList. Results reach the caller as onSuccess with the
 * list, or as onFailure with the server msg, an HTTP status text or an exception message.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.customerrelations.contract.CustomerAccessingContract;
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

public class AccessingListModel implements CustomerAccessingContract.Model {

    private Context context;

    public AccessingListModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadCustomerAccessings(long staffId, DataCallback<List<CustomerAccessingBean>> callback) {
        // The map becomes a JSON object, so staffId 15 gives the body {"staffId":15}.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("staffId", staffId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(paramMap).toString());

        // enqueue returns at once, and the outcome arrives later in one of the two overrides
        // below.
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().listAccessingCustomers(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body in one go and can throw IOException, which
                        // the first catch handles.
                        String result = response.body().string();
                        Log.e("TestCarListModel", "accessingList onResponse " + result);
                        JSONObject jsonObject = new JSONObject(result);
                        //加密对象解密

                        if (jsonObject.has("randomId")) {
                            // When randomId is present, encryptData and randomId are passed to
                            // Aes.aesDecrypt and the returned text is parsed as the new
                            // jsonObject, so code, msg and data are read from it instead of the
                            // outer object.
                            jsonObject = new JSONObject(Aes.aesDecrypt(jsonObject.getString("encryptData"),
                                    jsonObject.getString("randomId")));
                        }

                        // Only code 0 counts as success: {"code":3,"msg":"x"} sends "x" to
                        // onFailure. A reply without code throws JSONException and lands in the
                        // catch.
                        if (jsonObject.getInt("code") == 0) {
                            List<CustomerAccessingBean> accessingList = parseAccessingList(jsonObject.getJSONObject("data").getJSONArray("list"));
                            callback.onSuccess(accessingList);

                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
                        }
                    } else {
                        // A 500 reply, for example, reaches the caller as "HTTP 500".
                        callback.onFailure("HTTP " + response.code());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }

            // Network failure is logged and passed to the callback.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("TestCarListModel", "onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Builds beans from the array; a bad entry fails the whole parse, so no shorter, partial list
     * is returned.
     */
    private List<CustomerAccessingBean> parseAccessingList(JSONArray data) {
        List<CustomerAccessingBean> accessingList = new ArrayList<>();

        try {
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                CustomerAccessingBean bean = new CustomerAccessingBean();
                // getString and getLong throw when the key is absent, so these fields must be
                // present in every record.
                bean.setAccessCustomerRecordId(object.getString("accessCustomerRecordId"));
                bean.setCustomerId(object.getString("customerId"));
                bean.setStartDate(object.getLong("startDate"));
                bean.setConsultantInfoId(object.getLong("consultantInfoId"));
                bean.setTempCustomerType(object.getInt("tempCustomerType"));
                // optLong yields 0 when a test-drive time is absent, so records without a test
                // drive still parse.
                bean.setTestDriveStartDate(object.optLong("testDriveStartDate"));
                bean.setTestDriveEndDate(object.optLong("testDriveEndDate"));
                // The remaining get calls are required: a record without any of them fails the
                // parse.
                bean.setTestDriveId(object.getString("testDriveId"));
                bean.setPortrait(object.getString("portrait"));
                bean.setRealName(object.getString("realName"));
                bean.setCustomerTempNum(object.getString("customerTempNum"));
                // createDate is read with optLong as well and becomes 0 when missing.
                bean.setCreateDate(object.optLong("createDate"));

                accessingList.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The unchecked wrapper leaves the method without a throws clause. onResponse's catch
            // of Exception turns it into onFailure.
            throw new IllegalStateException(e);
        }

        return accessingList;
    }
}
