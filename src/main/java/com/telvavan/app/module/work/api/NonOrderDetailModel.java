/*
 * Loads one non-order finance flow sheet by its id and delivers it as a NonOrderBean. loadNonOrder
 * calls showFlowSheet on the finance client and unwraps a reply that may be encrypted. On code 0
 * it passes the whole reply to parseNonOrder, which reads the header fields of the data object and
 * then its revenue and cost rows. A nonzero code reports the server's msg. Every other failure
 * reports the same localized network-error string, taken from the stored Context.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;

import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.api.FinanceClient;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.NonOrderBean;
import com.telvavan.app.module.work.contract.NonOrderDetailContract;
import com.telvavan.app.utils.Aes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NonOrderDetailModel implements NonOrderDetailContract.NonOrderDetailModel {
    /**
     * Used on every failure path except a nonzero code, to resolve the network-error string.
     */
    private Context context;

    public NonOrderDetailModel(Context context) {
        this.context = context;
    }

    /**
     * The flow id is passed to showFlowSheet exactly as given, with no JSON body built here. The
     * caller gets onSuccess with a fully parsed bean or onFailure with a message.
     */
    @Override
    public void loadNonOrder(String flowId, final DataCallback<NonOrderBean> callback) {
        FinanceClient.getInstance().getApiService().showFlowSheet(flowId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-successful HTTP status is reported through onFailure.
                    if (response.isSuccessful()) {
                        // string() reads and consumes the body, so all later parsing works from
                        // resultStr.
                        String resultStr = response.body().string();
                        JSONObject resultJson = new JSONObject(resultStr);
                        // A reply carrying randomId holds its real content in encryptData, which
                        // is decrypted and reparsed before the code is read.
                        if(resultJson.has("randomId")){
                            String encryptData = resultJson.getString("encryptData");
                            String randomId = resultJson.getString("randomId");
                            String result = Aes.aesDecrypt(encryptData,randomId);
                            resultJson = new JSONObject(result);
                        }
                        // A missing code throws and becomes the generic network error, while a
                        // nonzero code passes msg.
                        int code = resultJson.getInt("code");
                        if (code == 0) {
                            //成功，获取非工单基本信息
                            callback.onSuccess(parseNonOrder(resultJson));
                        } else {
                            //失败
                            callback.onFailure(resultJson.getString("msg"));
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    // Exceptions are printed and reported through onFailure.
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    // Also catches the IllegalStateException that parseNonOrder throws on a
                    // malformed data object, so a bad field reaches the user as the network-error
                    // text instead of escaping the callback.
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
     * Never returns null: a JSONException fails the parse, so no partly filled bean is
     * returned.
     */
    private NonOrderBean parseNonOrder(JSONObject resultJson) {
        NonOrderBean nonOrderBean = new NonOrderBean();
        try {
            // The caller passes the full reply, and the data object is looked up here; a missing
            // data object also fails the parse.
            JSONObject jsonObject = resultJson.getJSONObject("data");
            // Each getX throws on a missing key, which fails the parse.
            nonOrderBean.setId(jsonObject.getString("id"));  //非工单id
            nonOrderBean.setFlowNo(jsonObject.getString("flowNo"));  //单号
            // getLong accepts a number or numeric text, so "1500" becomes 1500, and it throws on
            // anything else.
            nonOrderBean.setFlowDate(jsonObject.getLong("flowDate"));//日期
            nonOrderBean.setSalesman(jsonObject.getString("salesman"));
            // salesmanId uses optLong instead, so a missing or non-numeric value becomes 0 rather
            // than failing the parse.
            nonOrderBean.setSalesmanId(jsonObject.optLong("salesmanId"));
            // Amounts are kept as text; getString turns a number such as 12.5 into "12.5".
            nonOrderBean.setProfit(jsonObject.getString("profit"));  //利润
            nonOrderBean.setRevenueAmount(jsonObject.getString("revenueAmount"));  //收入合计
            nonOrderBean.setCostAmount(jsonObject.getString("costAmount"));    //成本合计
            nonOrderBean.setModifyCount(jsonObject.getInt("modifyCount"));     //修改次数
            nonOrderBean.setIsModify(jsonObject.getInt("isModify"));     //是否修改
            nonOrderBean.setCustomerName(jsonObject.getString("customerName"));
            nonOrderBean.setFromDeptId(jsonObject.getLong("fromDeptId"));  //部门id
            nonOrderBean.setFromDeptName(jsonObject.getString("fromDeptName"));

            //收支项目
            JSONArray revenueList = jsonObject.getJSONArray("revenueList");
            List<IncomeTypeBean> revenueTypes = new ArrayList<>();
            // Rows keep the server's order, an empty array gives an empty list, and each row's
            // typeName becomes the bean's name.
            for (int i = 0; i < revenueList.length(); i++) {
                IncomeTypeBean incomeTypeBean = new IncomeTypeBean();
                JSONObject revenueObject = revenueList.getJSONObject(i);
                incomeTypeBean.setId(revenueObject.getString("id"));
                incomeTypeBean.setName(revenueObject.getString("typeName"));
                incomeTypeBean.setAmount(revenueObject.getString("amount"));
                revenueTypes.add(incomeTypeBean);
            }
            nonOrderBean.setRevenueList(revenueTypes);

            // costList is required just like revenueList, so a missing array throws even when the
            // sheet has no costs.
            JSONArray costList = jsonObject.getJSONArray("costList");
            List<CostTypeBean> costTypes = new ArrayList<>();
            for (int i = 0; i < costList.length(); i++) {
                CostTypeBean costTypeBean = new CostTypeBean();
                JSONObject costObject = costList.getJSONObject(i);
                costTypeBean.setId(costObject.getString("id"));
                costTypeBean.setName(costObject.getString("typeName"));
                costTypeBean.setAmount(costObject.getString("amount"));
                costTypes.add(costTypeBean);
            }
            nonOrderBean.setCostList(costTypes);

        } catch (JSONException e) {
            e.printStackTrace();
            // The unchecked wrapper escapes to onResponse, whose catch of Exception turns it into
            // onFailure with the network-error string.
            throw new IllegalStateException(e);
        }
        return nonOrderBean;
    }
}
