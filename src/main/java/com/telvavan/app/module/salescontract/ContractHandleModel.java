/*
 * Sends contract handling saves and financial-organization lookups to the server as asynchronous
 * Retrofit calls obtained from ApiClient. Each request object is turned into a JSON request body
 * by GsonUtil. Every response is read the same way. A body carrying randomId is first decrypted
 * with Aes from its encryptData. Then the code field decides the outcome: 0 means success, and
 * anything else passes the server's code or msg on. Results reach the caller only through the
 * supplied callback, which ContractHandlePresenter provides.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;
import android.util.Log;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.FinancialOrgBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractHandleModel implements MortgageContract.MortgageModel {

    private Context context;

    public ContractHandleModel(Context context) {
        this.context = context;
    }

    /**
     * Chooses the endpoint by dataType: insurance, mortgage loans, licence plate or purchase tax.
     * The call is assigned only for these four values, so dataType must be one of them before
     * enqueue is reached.
     */
    @Override
    public void saveContractHandling(ContractBean contractBean, int dataType, final CodedCallback<String> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(contractBean));
        Call<ResponseBody> call = null;
        if (dataType == SalesContractConstant.DATA_TYPE_INSURANCE) {
            call = ApiClient.getInstance().getApiService().submitInsuranceContractAudit(body);
        } else if (dataType == SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS) {
            call = ApiClient.getInstance().getApiService().finishMortgageContract(body);
        } else if (dataType == SalesContractConstant.DATA_TYPE_LICENCE_PLATE) {
            call = ApiClient.getInstance().getApiService().finishCarNumContract(body);
        } else if (dataType == SalesContractConstant.DATA_TYPE_PURCHASE_TAX) {
            call = ApiClient.getInstance().getApiService().finishCarPurchase(body);
        }

        // enqueue returns at once, and the result arrives later in onResponse or onFailure.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful HTTP status or any parse or decrypt exception is reported
                // through onError with code 104.
                try {
                    if (response.isSuccessful()) {
                        // The body string can be read only once, so it is kept in result and
                        // reused for parsing.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // An encrypted envelope is unwrapped here: encryptData is decrypted with
                        // randomId and the plain text is parsed again. The code and msg reads
                        // below then work the same for plain and encrypted replies.
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String randomId = jsonObject.getString("randomId");
                            result = Aes.aesDecrypt(encryptData, randomId);
                            jsonObject = new JSONObject(result);
                        }
                        // A missing code field throws JSONException, which the catch turns into
                        // error 104. On code 0 only the msg text is handed to onSuccess, and the
                        // data part is not read.
                        int res = jsonObject.getInt("code");
                        if (res == 0) {
                            String msg = jsonObject.getString("msg");
                            callback.onSuccess(msg);
                        } else {
                            // Server codes pass through unchanged, e.g. a reply with code 5
                            // reaches onError as 5, not 104.
                            callback.onError(jsonObject.getInt("code"), jsonObject.getString("msg"));

                        }
                    } else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(104, e.getMessage());
                }
            }

            // Transport failures are logged and reported with code 104.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ContractHandleModel", "saveInsurancePolicy_onFailure: " + t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }

    /**
     * Posts {"bUnitId": unitId} and, on code 0, expects the list under data.list. DataCallback
     * carries no code, so every failure (HTTP, server or parse) reaches onFailure as a message
     * only.
     */
    @Override
    public void fetchFinancialOrgs(long unitId, final DataCallback<List<FinancialOrgBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("bUnitId", unitId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(params));
        ApiClient.getInstance().getApiService().listFinancialOrgs(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String randomId = jsonObject.getString("randomId");
                            result = Aes.aesDecrypt(encryptData, randomId);
                            jsonObject = new JSONObject(result);
                        }
                        int res = jsonObject.getInt("code");
                        if (res == 0) {
                            // If data or list is absent, getJSONObject or getJSONArray throws, and
                            // the catch reports the exception message instead of an empty list.
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                            List<FinancialOrgBean> items = parseFinancialOrgList(jsonArray);
                            callback.onSuccess(items);
                        } else {
                            callback.onFailure(jsonObject.getString("msg"));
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
                Log.e("ContractHandleModel", "financialOrgList_onFailure: " + t.getMessage());
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Builds one FinancialOrgBean per array entry from its id and name strings. An empty array
     * gives an empty list. If an entry lacks either field, the exception ends the loop, and the
     * entries read before it are still returned.
     */
    private List<FinancialOrgBean> parseFinancialOrgList(JSONArray jsonArray) {
        List<FinancialOrgBean> items = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objectTemp = jsonArray.getJSONObject(i);
                FinancialOrgBean item = new FinancialOrgBean();
                item.setId(objectTemp.getString("id"));
                item.setName(objectTemp.getString("name"));
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}
