/*
 * Loads one sales contract detail and turns it into a ContractBean for the presenter.
 * fetchContractDetail picks the endpoint by type: insurance and mortgage go by contract id, and
 * every other type goes through the car-number endpoint with a JSON body. All three then share one
 * response handler. That handler decrypts a response that has a randomId, checks code, and passes
 * the data object and the same type to buildContractBean. buildContractBean fills the common
 * fields and then the fields of that type. Failures reported by this class use either the server's
 * code or 104.
 */
package com.telvavan.app.module.salescontract;

import android.content.Context;
import android.util.Log;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import com.telvavan.app.api.ApiClient;
import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.salescontract.ContractDetailContract.ContractDetailModel;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.InsuranceItem;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.utils.Aes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 购车详情页Model层实现
 */
public class ContractDetailModelImpl implements ContractDetailModel {

    private Context context;

    public ContractDetailModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void fetchContractDetail(String contractId,final int type, final CodedCallback<ContractBean> callback) {
        // Exactly one of the three branches assigns the call that is enqueued below.
        Call<ResponseBody> call = null;
        if(type==SalesContractConstant.DATA_TYPE_INSURANCE){
            call = ApiClient.getInstance().getApiService().showInsuranceContract(contractId);
        }else if(type==SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS){
            call = ApiClient.getInstance().getApiService().showMortgageContract(contractId);
        }else{
            // Any type other than insurance or mortgage lands here, so unknown types are also sent
            // to the car-number endpoint.
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("contractId", contractId);
            // 类型3对应接口类型1，其余为2
            jsonParams.put("type",type==SalesContractConstant.DATA_TYPE_LICENCE_PLATE?1:2);
            // The map is turned into JSON with org.json, so both values go out as plain JSON
            // fields, with no staff id.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"), (new JSONObject(jsonParams)).toString());
            call = ApiClient.getInstance().getApiService().showCarNumContract(requestBody);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Non-2xx responses are reported through onError with code 104.
                    if(response.isSuccessful()){
                        // The body is read once as text, since the response body cannot be read
                        // again.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        // 加密响应需先解密
                        if (jsonObject.has("randomId")) {
                            String randomId = jsonObject.getString("randomId");
                            String aes = jsonObject.getString("encryptData");
                            jsonObject = new JSONObject(Aes.aesDecrypt(aes,randomId));
                        }
                        if (jsonObject.getInt("code") == 0){
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The same type that chose the endpoint decides which extra fields
                            // buildContractBean reads.
                            callback.onSuccess(buildContractBean(type,data));
                        }else {
                            callback.onError(jsonObject.getInt("code"),jsonObject.getString("msg"));
                        }
                    }else {
                        callback.onError(104, response.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reading, decryption and JSON errors here all become code 104.
                    callback.onError(104, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                Log.e("ContractDetailModel", "getDetailInfo_onFailure: "+t.getMessage());
                callback.onError(104, t.getMessage());
            }
        });
    }
    /**
     * Builds the bean in one try block. The optX reads give a default when a key is missing (0 for
     * numbers, an empty string for text), while the getX reads throw. A throw is caught here and
     * stops the filling, and the bean is returned with only the fields set before it, so the
     * caller still reports success. For example, a reply without payState keeps every field from
     * bUnitId to invalidAuditState and leaves the rest unset.
     */
    private ContractBean buildContractBean(int type,JSONObject data) {
        ContractBean item = new ContractBean();
        try {
            item.setbUnitId(data.optLong("bUnitId"));
            item.setContractId(data.optString("contractId"));
            item.setVin(data.getString("vin"));
            item.setContractNum(data.getString("contractNum"));
            item.setCustomerName(data.getString("customerName"));
            item.setFinalAuditState(data.optInt("finalAuditState"));
            item.setInvalidAuditState(data.optInt("invalidAuditState"));
            item.setPayState(data.getInt("payState"));
            // deliveryDate is read as a long, so the server must send it as a number.
            item.setDeliveryDate(data.getLong("deliveryDate"));
            item.setState(data.optInt("state"));
            item.setImagePrefix(data.optString("imagePrefix"));
            item.setRemark(data.optString("remark"));
            item.setIdCard(data.getString("idCard"));
            item.setPhoneNum(data.getString("phoneNum"));
            item.setNumberPlate(data.optString("numberPlate"));
            item.setCarBrand(data.optString("carBrand"));
            item.setCarSeries(data.optString("carSeries"));
            item.setCarModel(data.optString("carModel"));
            item.setCarColor(data.optString("carColor"));
            item.setbUnitName(data.optString("bUnitName"));
            item.setSaleName(data.optString("saleName"));
            item.setCustomerAddress(data.optString("customerAddress"));

            // attachmentList is required; each entry is kept as its string value in server order.
            JSONArray jsonArray = data.getJSONArray("attachmentList");

            List<String> attachmentList = new ArrayList<>();

            for (int j = 0; j < jsonArray.length(); j++) {
                String bean = jsonArray.getString(j);
                attachmentList.add(bean);
            }

            item.setAttachmentList(attachmentList);
            // Insurance replies add the policy numbers, the tax and compulsory-insurance amounts,
            // the policy dates and the item list.
            if(type==SalesContractConstant.DATA_TYPE_INSURANCE){
                item.setInsuranceContractId(data.optString("insuranceContractId"));
                item.setInsuranceAuditState(data.optInt("insuranceAuditState"));
                item.setInsuranceNum(data.optString("insuranceNum"));
                item.setCommercialInsuranceNum(data.optString("commercialInsuranceNum"));
                item.setInsuranceCompany(data.optString("insuranceCompany"));
                item.setInsuranceCompanyId(data.optString("insuranceCompanyId"));
                // carShipTaxTag and compulsoryInsuranceTag are required, unlike the amounts beside
                // them, which default to 0.
                item.setCarShipTaxTag(data.getInt("carShipTaxTag"));
                item.setCarShipTaxAmount(data.optLong("carShipTaxAmount"));
                item.setCompulsoryInsuranceAmount(data.optLong("compulsoryInsuranceAmount"));
                item.setCompulsoryInsuranceTag(data.getInt("compulsoryInsuranceTag"));
                item.setInsuranceStartDate(data.getLong("insuranceStartDate"));
                item.setInsuranceEndDate(data.getLong("insuranceEndDate"));

                List<InsuranceItem> itemList = new ArrayList<>();
                JSONArray dataArray = data.getJSONArray("insuranceItems");
                // Each insurance item needs id, name and insuredRemark; insuredAmount falls back
                // to 0 when absent.
                for (int i = 0; i < dataArray.length(); i++) {
                    InsuranceItem bean = new InsuranceItem();
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    bean.setId(jsonObject.getString("id"));
                    bean.setName(jsonObject.getString("name"));
                    bean.setInsuredAmount(jsonObject.optLong("insuredAmount"));
                    bean.setInsuredRemark(jsonObject.getString("insuredRemark"));
                    itemList.add(bean);
                }
                item.setInsuranceItems(itemList);
            }else if(type==SalesContractConstant.DATA_TYPE_MORTGAGE_LOANS){
                item.setMortgagePeriod(data.optInt("mortgagePeriod"));
                item.setFinancialOrgName(data.getString("financialOrgName"));
                item.setMortgageAmount(data.optLong("mortgageAmount"));
                item.setMortgageCostAmount(data.optLong("mortgageCostAmount"));
                item.setApprovalAmount(data.optLong("approvalAmount"));
                item.setApprovalDate(data.optLong("approvalDate"));
            }else{
                item.setCarNumState(data.optInt("carNumState"));
                item.setCarPurchaseState(data.optInt("carPurchaseState"));
                item.setHandleDate(data.optLong("handleDate"));
                item.setCarNumCostAmount(data.optLong("carNumCostAmount"));
                item.setCarPurchaseTaxAmount(data.optLong("carPurchaseTaxAmount"));
            }
        } catch (Exception e) {
            // The exception is only printed; the partly filled bean is still returned.
            e.printStackTrace();
        }
        return item;
    }
}
