/*
 * Loads one sales order by id and delivers it as an OrderBean. loadOrder calls showSaleOrder on
 * the finance client and unwraps a reply that may be encrypted. On code 0 it hands the whole reply
 * to parseOrder. parseOrder reads the header, car and customer fields of the data object, then its
 * insurance, revenue and cost rows, in that order. A nonzero code reports the server's msg; every
 * other failure, a parse error included, reports the localized network-error string from the
 * stored Context.
 */
package com.telvavan.app.module.work.api;

import android.content.Context;

import okhttp3.ResponseBody;

import com.telvavan.app.R;
import com.telvavan.app.api.DataCallback;
import com.telvavan.app.api.FinanceClient;
import com.telvavan.app.module.work.bean.CostTypeBean;
import com.telvavan.app.module.work.bean.IncomeTypeBean;
import com.telvavan.app.module.work.bean.InsuranceCategoryBean;
import com.telvavan.app.module.work.bean.OrderBean;
import com.telvavan.app.module.work.contract.OrderDetailContract;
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

public class OrderModel implements OrderDetailContract.OrderDetailModel {
    /**
     * Resolves the network-error string on every failure path except a nonzero code.
     */
    private Context context;

    public OrderModel(Context context) {
        this.context = context;
    }

    /**
     * The order id is passed to showSaleOrder unchanged. The caller receives onSuccess with a
     * complete bean or onFailure with a message, never a partly parsed order.
     */
    @Override
    public void loadOrder(String orderID, final DataCallback<OrderBean> callback) {
        FinanceClient.getInstance().getApiService().showSaleOrder(orderID).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any non-2xx reply is reported through onFailure.
                    if (response.isSuccessful()) {
                        // string() consumes the body, so it is read once and then parsed from
                        // resultStr.
                        String resultStr = response.body().string();
                        JSONObject resultJson = new JSONObject(resultStr);
                        // When randomId is present, encryptData is decrypted with it and the
                        // result is reparsed, so the code and data checks below see plain content.
                        if(resultJson.has("randomId")){
                            String encryptData = resultJson.getString("encryptData");
                            String randomId = resultJson.getString("randomId");
                            String result = Aes.aesDecrypt(encryptData,randomId);
                            resultJson = new JSONObject(result);
                        }
                        // A missing code throws into the catch and becomes the network error,
                        // while a nonzero code passes the server's msg.
                        int code = resultJson.getInt("code");
                        if (code == 0) {
                            //成功，获取工单基本信息
                            callback.onSuccess(parseOrder(resultJson));
                        } else {
                            //失败
                            callback.onFailure(resultJson.getString("msg"));
                        }
                    } else {
                        callback.onFailure(context.getString(R.string.error_network_request));
                    }
                } catch (IOException | JSONException e) {
                    // Parse and decrypt errors are printed and reported through onFailure.
                    e.printStackTrace();
                    callback.onFailure(context.getString(R.string.error_network_request));
                } catch (Exception e) {
                    // Catches the IllegalStateException raised by parseOrder, so a missing or
                    // mistyped field reaches the user as the network-error text.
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
     * Returns a filled bean; a missing key fails the parse instead of leaving the fields and lists
     * after it unset.
     */
    private OrderBean parseOrder(JSONObject resultJson) {
        OrderBean order = new OrderBean();
        try {
            // The data object is looked up inside the full reply, and its absence fails the parse
            // like any other missing key.
            JSONObject jsonObject = resultJson.getJSONObject("data");
            order.setId(jsonObject.getString("id"));  //订单id
            order.setOrderNo(jsonObject.getString("orderNo"));      //单号
            order.setOrderDate(jsonObject.getLong("orderDate"));    //日期
            order.setOrderTypeName(jsonObject.getString("orderTypeName"));  //订单类型
            // getInt also accepts numeric text such as "2" but throws on non-numeric text, which
            // fails the order.
            order.setOrderTypeKey(jsonObject.getInt("orderTypeKey"));
            order.setSalesman(jsonObject.getString("salesman"));
            // Here salesmanId uses getLong, so a missing salesman id fails the whole order.
            order.setSalesmanId(jsonObject.getLong("salesmanId"));
            // The server's insuranceCompanyKey is stored as the company id, as text.
            order.setInsuranceCompanyId(jsonObject.getString("insuranceCompanyKey"));
            order.setInsuranceCompanyName(jsonObject.getString("insuranceCompanyName"));
            order.setProfit(jsonObject.getString("profit"));  //利润
            order.setRevenueAmount(jsonObject.getString("revenueAmount"));  //收入合计
            order.setCostAmount(jsonObject.getString("costAmount"));    //成本合计
            order.setModifyCount(jsonObject.getInt("modifyCount"));     //修改次数
            order.setIsModify(jsonObject.getInt("isModify"));     //是否修改
            // The car names and their ids are all read with getString, so an id sent as the number
            // 7 is stored as "7".
            order.setCarBrand(jsonObject.getString("carBrand"));    //车品牌
            order.setCarSerie(jsonObject.getString("carSerie"));    //车系
            order.setCarModel(jsonObject.getString("carModel"));
            order.setCarColor(jsonObject.getString("carColor")); //颜色
            order.setCarBrandId(jsonObject.getString("carBrandId"));
            order.setCarModelId(jsonObject.getString("carModelId"));
            order.setCarSerieId(jsonObject.getString("carSerieId"));
            order.setCarColorId(jsonObject.getString("carColorId"));
            order.setCustomerName(jsonObject.getString("customerName"));
            order.setFromDeptId(jsonObject.getLong("fromDeptId"));  //部门id
            order.setFromDeptName(jsonObject.getString("fromDeptName"));

            //保险项目
            JSONArray insuranceTypeList = jsonObject.getJSONArray("InsuranceIncomeList");
            List<InsuranceCategoryBean> insuranceTypes = new ArrayList<>();
            for (int i = 0; i < insuranceTypeList.length(); i++) {
                InsuranceCategoryBean item = new InsuranceCategoryBean();
                JSONObject object = insuranceTypeList.getJSONObject(i);
                // Each insurance row maps insuranceTypeId and insuranceTypeName onto the bean's id
                // and name.
                item.setId(object.getString("insuranceTypeId"));
                item.setName(object.getString("insuranceTypeName"));
                // limitDate must be numeric; a missing value fails the parse.
                item.setLimitDate(object.getLong("limitDate"));
                insuranceTypes.add(item);
            }
            order.setInsuranceTypes(insuranceTypes);

            //收支项目
            JSONArray revenueList = jsonObject.getJSONArray("revenueList");
            List<IncomeTypeBean> revenueTypes = new ArrayList<>();
            // Revenue rows keep the server's order, typeName becomes the name, and an empty array
            // gives an empty list.
            for (int i = 0; i < revenueList.length(); i++) {
                IncomeTypeBean incomeTypeBean = new IncomeTypeBean();
                JSONObject revenueObject = revenueList.getJSONObject(i);
                incomeTypeBean.setId(revenueObject.getString("id"));
                incomeTypeBean.setName(revenueObject.getString("typeName"));
                incomeTypeBean.setAmount(revenueObject.getString("amount"));
                revenueTypes.add(incomeTypeBean);
            }
            order.setRevenueList(revenueTypes);

            // Cost rows are read only after revenue rows succeed.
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
            order.setCostList(costTypes);

        } catch (JSONException e) {
            e.printStackTrace();
            // The unchecked wrapper propagates to onResponse, whose catch of Exception reports it
            // through onFailure.
            throw new IllegalStateException(e);
        }
        return order;
    }
}
