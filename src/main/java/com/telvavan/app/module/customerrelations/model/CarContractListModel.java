/*
 * Fetches the car sales contracts that match a ContractListRequest and returns them as
 * ContractBean objects through a DataCallback. The request is serialized to JSON and posted
 * asynchronously. The response is unwrapped from its encrypted envelope when randomId is present.
 * On code 0, the entries under data.list are mapped by parseContractList, which reads every field
 * with optX, so missing keys fall back to defaults. Non-2xx statuses, server messages and
 * exceptions all reach onFailure as strings.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.module.customerrelations.contract.ContractListContract;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.request.ContractListRequest;
import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarContractListModel implements ContractListContract.Model {

    private Context context;

    public CarContractListModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadContractList(ContractListRequest request, DataCallback<List<ContractBean>> callback) {
        // Logs the serialized request; the same serialization is repeated below for the body.
        Log.e("CarContractListModel", "getCarRecordList: " + GsonUtil.toJsonWithNull(request));

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                GsonUtil.toJsonWithNull(request));
        ApiClient.getInstance().getApiService()
                .listCarSalesContracts(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A non-2xx status or a bad body is reported through onFailure.
                            if (response.isSuccessful()) {
                                // string() consumes the body, so it is read only once.
                                String data = response.body().string();

                                JSONObject json = new JSONObject(data);
                                // Encrypted payloads are decrypted with the response's randomId
                                if (json.has("randomId")) {
                                    String encryptData = json.getString("encryptData");
                                    String randomId = json.getString("randomId");
                                    String jsonDecrypt = Aes.aesDecrypt(encryptData, randomId);
                                    json = new JSONObject(jsonDecrypt);
                                }
                                if (json.getInt("code") == 0) {
                                    JSONObject jsonObject = json.getJSONObject("data");
                                    // The entries sit under data.list; if "list" is missing,
                                    // getJSONArray throws and onFailure is called.
                                    List<ContractBean> contractBeans = parseContractList(jsonObject.getJSONArray("list"));
                                    // The list may be empty, or shorter than the array if
                                    // parseContractList stopped early.
                                    callback.onSuccess(contractBeans);
                                } else {
                                    // A nonzero code reports only the server's msg.
                                    callback.onFailure(json.getString("msg"));
                                }
                            } else {
                                // The status line is passed as text, e.g. a 404 gives "HTTP 404
                                // Not Found".
                                callback.onFailure("HTTP " + response.code() + " " + response.message());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailure(e.getMessage());
                        }
                    }

                    // Transport failures are logged and reported through onFailure.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("CarContractListModel", "getCarRecordList_onFailure: " + t.getMessage());
                        callback.onFailure(t.getMessage());
                    }
                });
    }

    /**
     * Maps each array entry to a bean with summary fields only, and unlike the detail parser no
     * key is required. If an entry cannot be read as an object, the loop stops and the beans built
     * before it are returned.
     */
    private List<ContractBean> parseContractList(JSONArray jsonArray) {
        List<ContractBean> contractBeans = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                ContractBean contractBean = new ContractBean();
                contractBean.setContractId(jsonObject.optString("contractId"));
                contractBean.setVin(jsonObject.optString("vin"));
                contractBean.setContractNum(jsonObject.optString("contractNum"));
                // The name comes from customerName here, while the detail parser reads realName.
                contractBean.setCustomerName(jsonObject.optString("customerName"));
                contractBean.setPortrait(jsonObject.optString("portrait"));
                contractBean.setSex(jsonObject.optInt("sex"));
                contractBean.setContractNum(jsonObject.optString("contractNum"));
                contractBean.setFinalAuditState(jsonObject.optInt("finalAuditState"));
                contractBean.setInvalidAuditState(jsonObject.optInt("invalidAuditState"));
                contractBean.setContractAuditState(jsonObject.optInt("contractAuditState"));
                contractBean.setModifyAuditState(jsonObject.optInt("modifyAuditState"));
                contractBean.setPayState(jsonObject.optInt("payState"));
                contractBean.setCarBrand(jsonObject.optString("carBrand"));
                contractBean.setCarSeries(jsonObject.optString("carSeries"));
                contractBean.setCarModel(jsonObject.optString("carModel"));
                contractBean.setCarColor(jsonObject.optString("carColor"));
                contractBean.setIsHandle(jsonObject.optInt("isHandle"));
                contractBean.setComplaintState(jsonObject.optInt("complaintState"));
                contractBean.setSaleName(jsonObject.optString("saleName"));
                contractBean.setAssignationState(jsonObject.optInt("assignationState"));
                // A missing delivery date reads as 0.
                contractBean.setDeliveryDate(jsonObject.optLong("deliveryDate"));
                contractBeans.add(contractBean);
            }
        } catch (Exception e) {
            // The failure is only printed, and the caller still gets onSuccess with the entries
            // parsed so far.
            e.printStackTrace();
        }

        return contractBeans;
    }
}
