/*
 * Loads one car sales contract and turns its JSON into a ContractBean for a DataCallback.
 * loadContract picks the endpoint from type, enqueues the call, unwraps an encrypted envelope when
 * randomId is present, and on code 0 passes the data object to parseContractInfo. That parser
 * copies scalar fields one by one with org.json, converts several nested lists with GsonUtil and
 * TypeToken, and builds the complaint and score entries by hand. Any failure inside it surfaces as
 * an IllegalStateException, which the response handler turns into onFailure.
 */
package com.telvavan.app.module.customerrelations.model;

import android.content.Context;
import android.util.Log;

import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;
import com.telvavan.app.module.customerrelations.bean.CusComplaintsBean;
import com.telvavan.app.module.customerrelations.bean.CusNonScoreItem;
import com.telvavan.app.module.customerrelations.bean.CusServingScore;
import com.telvavan.app.module.customerrelations.contract.ContractQueryContract;
import com.telvavan.app.module.repaircustomer.bean.RepairBoutiquesItem;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.ContractOtherFeesItem;
import com.telvavan.app.module.salescontract.bean.InsuranceItem;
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

public class CarContractInfoModel implements ContractQueryContract.Model {

    private Context context;

    public CarContractInfoModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadContract(String contractId, int type, DataCallback<ContractBean> callback) {
        // Assigned in exactly one branch below, so it is definitely set before enqueue.
        Call<ResponseBody> call ;
        // A type of 2 selects the modify endpoint; any other value, such as 0 or 1, loads the
        // plain contract.
        if (type == 2) {
            call = ApiClient.getInstance().getApiService().showCarSalesContractModify(contractId);
        } else {
            call = ApiClient.getInstance().getApiService().showCarSalesContract(contractId);
        }
        call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A non-2xx status gives no callback; a bad body or a parse error reports a failure.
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
                                    // parseContractInfo throws rather than return a partial bean,
                                    // so onSuccess is reached only when every required field
                                    // parsed.
                                    ContractBean contractBean = parseContractInfo(jsonObject);
                                    callback.onSuccess(contractBean);
                                } else {
                                    // A nonzero code reports only the server's msg; the code
                                    // itself is not passed on.
                                    callback.onFailure(json.getString("msg"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Covers JSON errors, failed decrypts and the parser's
                            // IllegalStateException. For the parser's exception, getMessage is the
                            // cause's toString, that is the JSONException class name followed by
                            // its own text.
                            callback.onFailure(e.getMessage());
                        }
                    }

                    // Transport failures are logged and passed on to the callback.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("CarContractInfoModel", "getCarContractInfo_onFailure: " + t.getMessage());
                        callback.onFailure(t.getMessage());
                    }
                });
    }

    /**
     * Fields read with getX are required. If one is missing, the parse fails, so no partly filled
     * bean is returned. Fields read with optX fall back to 0, "" or NaN.
     */
    private ContractBean parseContractInfo(JSONObject jsonObject) {
        // Filled in place; the bean is returned only if the whole try block completes.
        ContractBean contractBean = new ContractBean();

        try {
            contractBean.setContractId(jsonObject.optString("contractId"));
            contractBean.setCreateDate(jsonObject.optLong("createDate"));
            contractBean.setContractAuditDate(jsonObject.optLong("contractAuditDate"));
            contractBean.setContractAuditState(jsonObject.optInt("contractAuditState"));
            contractBean.setContractId(jsonObject.optString("contractId"));
            // vin is the first required field, so a response without vin aborts the whole parse
            // here.
            contractBean.setVin(jsonObject.getString("vin"));
            // The customer name is read from the key realName, while the list parser reads
            // customerName.
            contractBean.setCustomerName(jsonObject.optString("realName"));
            contractBean.setPhoneNum(jsonObject.optString("phoneNum"));
            contractBean.setbUnitName(jsonObject.optString("bUnitName"));
            contractBean.setSaleName(jsonObject.optString("saleName"));
            contractBean.setContractNum(jsonObject.getString("contractNum"));
            contractBean.setFinalAuditState(jsonObject.optInt("finalAuditState"));
            contractBean.setInvalidAuditState(jsonObject.optInt("invalidAuditState"));
            contractBean.setInvalidRemark(jsonObject.optString("invalidRemark"));
            contractBean.setModifyRemark(jsonObject.optString("modifyRemark"));
            contractBean.setMortgageState(jsonObject.optInt("mortgageState"));
            contractBean.setCarPurchaseState(jsonObject.optInt("carPurchaseState"));
            contractBean.setCarNumState(jsonObject.optInt("carNumState"));
            contractBean.setInsuranceState(jsonObject.optInt("insuranceState"));
            // payState and deliveryDate are required, unlike the other state and date fields
            // around them, which default to 0.
            contractBean.setPayState(jsonObject.getInt("payState"));
            contractBean.setDeliveryDate(jsonObject.getLong("deliveryDate"));
            contractBean.setPaymentWay(jsonObject.optInt("paymentWay"));
            contractBean.setContractType(jsonObject.optInt("contractType"));
            contractBean.setInvoiceState(jsonObject.optInt("invoiceState"));
            // The five car descriptors from numberPlate to carColor are all required.
            contractBean.setNumberPlate(jsonObject.getString("numberPlate"));
            contractBean.setCarBrand(jsonObject.getString("carBrand"));
            contractBean.setCarSeries(jsonObject.getString("carSeries"));
            contractBean.setCarModel(jsonObject.getString("carModel"));
            contractBean.setCarColor(jsonObject.getString("carColor"));
            contractBean.setCodicil1(jsonObject.optString("codicil1"));
            contractBean.setCodicil2(jsonObject.optString("codicil2"));
            contractBean.setRemark(jsonObject.optString("remark"));
            // Amounts are read with optLong, so a missing amount is 0 and a decimal value is
            // truncated, e.g. 99.9 gives 99.
            contractBean.setContractBalance(jsonObject.optLong("contractBalance"));
            contractBean.setRetailPrice(jsonObject.optLong("retailPrice"));
            contractBean.setContractAmount(jsonObject.optLong("contractAmount"));
            contractBean.setInvoiceCarAmount(jsonObject.optLong("invoiceCarAmount"));
            contractBean.setPaidAmount(jsonObject.optLong("paidAmount"));
            contractBean.setReceivableAmount(jsonObject.optLong("receivableAmount"));
            contractBean.setUncollectedAmount(jsonObject.optLong("uncollectedAmount"));
            contractBean.setCarAmount(jsonObject.optLong("carAmount"));
            contractBean.setBoutiqueAmount(jsonObject.optLong("boutiqueAmount"));
            contractBean.setP_boutiqueAmount(jsonObject.optLong("p_boutiqueAmount"));
            contractBean.setOtherAmount(jsonObject.optLong("otherAmount"));
            contractBean.setP_otherAmount(jsonObject.optLong("p_otherAmount"));
            contractBean.setCarNumAmount(jsonObject.optLong("carNumAmount"));
            contractBean.setCarPurchaseTaxAmount(jsonObject.optLong("carPurchaseTaxAmount"));
            contractBean.setCarShipTaxType(jsonObject.optString("carShipTaxType"));
            contractBean.setCompulsoryInsuranceType(jsonObject.optString("compulsoryInsuranceType"));
            contractBean.setCommercialInsuranceType(jsonObject.optString("commercialInsuranceType"));
            contractBean.setCarNumType(jsonObject.optString("carNumType"));
            contractBean.setCarPurchaseTaxType(jsonObject.optString("carPurchaseTaxType"));
            contractBean.setMortgageCostType(jsonObject.optString("mortgageCostType"));
            // Counts use optDouble, so a missing count becomes NaN rather than 0.
            contractBean.setBoutiqueInstallCount(jsonObject.optDouble("boutiqueInstallCount"));
            contractBean.setBoutiqueConcreteOutCount(jsonObject.optDouble("boutiqueConcreteOutCount"));
            contractBean.setStockState(jsonObject.optInt("stockState"));
            contractBean.setOutStockDate(jsonObject.optLong("outStockDate"));
            contractBean.setIsCarInvoiceFinish(jsonObject.optInt("isCarInvoiceFinish"));
            contractBean.setInvoiceCarDate(jsonObject.optLong("invoiceCarDate"));
            contractBean.setAssignationState(jsonObject.optInt("assignationState"));
            contractBean.setAssgnationDate(jsonObject.optLong("assgnationDate"));
            contractBean.setInsuranceNum(jsonObject.optString("insuranceNum"));
            contractBean.setCarShipTaxTag(jsonObject.optInt("carShipTaxTag"));
            contractBean.setCarShipTaxAmount(jsonObject.optLong("carShipTaxAmount"));
            contractBean.setCompulsoryInsuranceAmount(jsonObject.optLong("compulsoryInsuranceAmount"));
            contractBean.setCommercialInsuranceAmount(jsonObject.optLong("commercialInsuranceAmount"));
            contractBean.setCompulsoryInsuranceTag(jsonObject.optInt("compulsoryInsuranceTag"));
            contractBean.setMortgageAmount(jsonObject.optLong("mortgageAmount"));
            contractBean.setMortgagePeriod(jsonObject.optInt("mortgagePeriod"));
            contractBean.setMortgageHandlingAmount(jsonObject.optLong("mortgageHandlingAmount"));

            // optJSONArray returns null for a missing key; a missing insurance list is skipped.
            JSONArray insuranceList = jsonObject.optJSONArray("insuranceList");
            // Without this list, the bean's insurance items are left unset rather than set to an
            // empty list.
            if (insuranceList != null) {
                // The array is turned back into text for Gson; the anonymous TypeToken carries the
                // List<InsuranceItem> element type that a plain List class would lose.
                List<InsuranceItem> insuranceItems = GsonUtil.toObject(insuranceList.toString(),
                        new TypeToken<List<InsuranceItem>>(){}.getType());
                contractBean.setInsuranceItems(insuranceItems);
            }

            // Boutique entries are converted the same way, into RepairBoutiquesItem objects.
            List<RepairBoutiquesItem> repairBoutiquesItems = GsonUtil.toObject(jsonObject.optJSONArray("boutiqueContractList").toString(),
                    new TypeToken<List<RepairBoutiquesItem>>(){}.getType());
            contractBean.setBoutiqueContractList(repairBoutiquesItems);

            // Other-fee entries become ContractOtherFeesItem objects via the same Gson round trip.
            List<ContractOtherFeesItem> contractOtherFeesItems = GsonUtil.toObject(jsonObject.optJSONArray("otherInfoContractList").toString(),
                    new TypeToken<List<ContractOtherFeesItem>>(){}.getType());
            contractBean.setOtherInfoContractList(contractOtherFeesItems);

            // complaintRecords is required; an empty array yields an empty list.
            JSONArray jsonArray = jsonObject.getJSONArray("complaintRecords");
            List<CusComplaintsBean> cusComplaintsBeans = new ArrayList<>();
            // In each entry id, orderId, content and feedback are required; state, type and the
            // two dates default to 0.
            for (int i = 0; i < jsonArray.length(); i++) {
                CusComplaintsBean cusComplaintsBean = new CusComplaintsBean();
                JSONObject complaintJson = jsonArray.getJSONObject(i);
                cusComplaintsBean.setId(complaintJson.getString("id"));
                cusComplaintsBean.setOrderId(complaintJson.getString("orderId"));
                cusComplaintsBean.setComplaintState(complaintJson.optInt("complaintState"));
                cusComplaintsBean.setComplaintType(complaintJson.optInt("complaintType"));
                cusComplaintsBean.setContent(complaintJson.getString("content"));
                cusComplaintsBean.setFeedback(complaintJson.getString("feedback"));
                cusComplaintsBean.setCreateDate(complaintJson.optLong("createDate"));
                cusComplaintsBean.setHandleDate(complaintJson.optLong("handleDate"));
                cusComplaintsBeans.add(cusComplaintsBean);
            }
            contractBean.setComplaintRecords(cusComplaintsBeans);

            // The score list is required too, and is built by hand like the complaints.
            JSONArray customerServingItemScores = jsonObject.getJSONArray("customerServingItemScores");
            List<CusServingScore> cusServingScores = new ArrayList<>();
            for (int i = 0; i < customerServingItemScores.length(); i++) {
                CusServingScore cusServingScore = new CusServingScore();
                JSONObject scoreJson = customerServingItemScores.getJSONObject(i);
                cusServingScore.setId(scoreJson.getString("id"));
                cusServingScore.setContent(scoreJson.optString("content"));
                cusServingScore.setName(scoreJson.optString("name"));
                // optDouble gives NaN for a missing score and the float cast keeps it NaN; a
                // present 4.5 becomes 4.5f.
                cusServingScore.setScore((float) scoreJson.optDouble("score"));
                cusServingScore.setScoreTotal((float) scoreJson.optDouble("scoreTotal"));
                cusServingScores.add(cusServingScore);
            }
            contractBean.setCustomerServingItemScores(cusServingScores);
            JSONArray customerServingItemNonScores = jsonObject.getJSONArray("customerServingItemNonScores");
            // Non-score items skip manual mapping and go straight through Gson.
            List<CusNonScoreItem> cusNonScoreItems = GsonUtil.toObject(customerServingItemNonScores.toString(),
                    new TypeToken<List<CusNonScoreItem>>(){}.getType());
            contractBean.setCustomerServingItemNonScores(cusNonScoreItems);
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping in an unchecked exception keeps the method free of a throws clause; the
            // catch in onResponse reports it through onFailure.
            throw new IllegalStateException(e);

        }

        // Reached only when every required field and list parsed.
        return contractBean;
    }
}
