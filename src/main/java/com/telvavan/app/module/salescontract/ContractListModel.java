/*
 * Fetches a list of sales contracts, with the endpoint chosen by the request's data type, and
 * turns the reply into ContractBean objects. The request is serialized to JSON and posted
 * asynchronously. The reply is decrypted first when it carries randomId; then code 0 leads to
 * parsing data.list. Any other outcome goes to the CodedCallback: the server code for server
 * errors, or 104 for HTTP, transport and parse errors. ContractListPresenter supplies the callback
 * and forwards the result to the view.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;
import android.util.Log;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.module.salescontract.request.ContractListRequest;
import com.telvavan.app.utils.Aes;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractListModel implements ContractListContract.ContractListModelApi {
    private Context context;

    public ContractListModel(Context context) {
        this.context = context;
    }

    @Override
    public void getContractList(ContractListRequest contractListRequest, final CodedCallback<List<ContractBean>> callback) {
        // The whole request is logged at error level before sending, so its JSON appears in logcat
        // on every call.
        Log.e("ContractListModel", "getContractList: ContractListRequest " + GsonUtil.toJsonWithNull(contractListRequest));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.toJsonWithNull(contractListRequest));
        Call<ResponseBody> call = null;
        // Three data types have their own list endpoint. Every other value falls through to
        // listCarNumContracts, so call is never null after the switch.
        switch (contractListRequest.getDataType()) {
            case SalesContractConstant.DATA_TYPE_INSURANCE:
                call = ApiClient.getInstance().getApiService().listInsuranceContracts(body);
                break;
            case SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS:
                call = ApiClient.getInstance().getApiService().listMortgageContracts(body);
                break;
            case SalesContractConstant.DATA_TYPE_CONTRACT_BOUTIQUES_INSTALL:
                call = ApiClient.getInstance().getApiService().listBoutiqueContractInstalls(body);
                break;
            default:
                call = ApiClient.getInstance().getApiService().listCarNumContracts(body);
                break;

        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response, or any exception while decrypting or parsing, is reported
                // through onError with code 104.
                try {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // Encrypted replies carry encryptData and randomId. The decrypted text
                        // replaces the outer object, so the code, msg and data reads below need no
                        // second path.
                        if (jsonObject.has("randomId")) {
                            String encryptData = jsonObject.getString("encryptData");
                            String randomId = jsonObject.getString("randomId");
                            result = Aes.aesDecrypt(encryptData, randomId);
                            jsonObject = new JSONObject(result);
                        }
                        // Non-zero codes are passed on as the server sent them; 104 is used only
                        // for failures detected on this side.
                        int res = jsonObject.getInt("code");
                        if (res == 0) {
                            // A reply with code 0 but without data or data.list throws here and is
                            // reported as 104 with the exception message.
                            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                            List<ContractBean> contractBeanList = parseContractList(jsonArray);
                            callback.onSuccess(contractBeanList);
                        } else {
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

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures such as no connection or a timeout are logged and reported
                // with code 104.
                Log.e("ContractListModel", "getContractList_onFailure: " + t.getMessage());
                callback.onError(104, t.getMessage());

            }
        });
    }

    /**
     * Fields read with getString, getInt or getLong (contractId, vin, contractNum, customerName,
     * payState, deliveryDate) are required. A missing one throws and stops the loop, and the
     * contracts parsed before it are returned. Fields read with opt methods are optional: ints
     * default to 0, strings to an empty string, and boutiqueInstallCount to NaN.
     */
    private List<ContractBean> parseContractList(JSONArray jsonArray) {
        List<ContractBean> contractBeanList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objectTemp = jsonArray.getJSONObject(i);
                ContractBean contractBean = new ContractBean();
                contractBean.setContractId(objectTemp.getString("contractId"));
                contractBean.setVin(objectTemp.getString("vin"));
                contractBean.setContractNum(objectTemp.getString("contractNum"));
                contractBean.setCustomerName(objectTemp.getString("customerName"));
                contractBean.setFinalAuditState(objectTemp.optInt("finalAuditState"));
                contractBean.setInsuranceContractId(objectTemp.optString("insuranceContractId"));
                contractBean.setInsuranceAuditState(objectTemp.optInt("insuranceAuditState"));
                contractBean.setInsuranceState(objectTemp.optInt("insuranceState"));
                contractBean.setInvalidAuditState(objectTemp.optInt("invalidAuditState"));
                contractBean.setPayState(objectTemp.getInt("payState"));
                contractBean.setDeliveryDate(objectTemp.getLong("deliveryDate"));
                contractBean.setState(objectTemp.optInt("state"));
                contractBean.setCarNumState(objectTemp.optInt("carNumState"));
                contractBean.setCarPurchaseState(objectTemp.optInt("carPurchaseState"));
                contractBean.setCarBrand(objectTemp.optString("carBrand"));
                contractBean.setCarSeries(objectTemp.optString("carSeries"));
                contractBean.setCarModel(objectTemp.optString("carModel"));
                contractBean.setCarColor(objectTemp.optString("carColor"));
                contractBean.setBoutiqueInstallCount(objectTemp.optDouble("boutiqueInstallCount"));
                contractBean.setIsInstall(objectTemp.optInt("isInstall"));
                contractBeanList.add(contractBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contractBeanList;
    }
}
